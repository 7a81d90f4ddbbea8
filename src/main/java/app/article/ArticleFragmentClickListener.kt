/*
 * Routes taps on the article screen by a kind code fixed at construction. Kind 0 navigates back,
 * kind 1 opens a bottom sheet for choosing the spoiler flag, and every other kind only shows the
 * sign-in prompt to guests. The sheet's radio buttons are preset from the isSpoiler flag in the
 * presenter's ArticleUiLogic. Its two rows get SpoilerToggleListener instances (0 marks spoiler, 1
 * clears it) that share this fragment, the sheet binding and the dialog.
 */
package app.article

import android.widget.CompoundButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblelio.anixart.databinding.BottomSheetSpoilerBinding
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.logic.main.articles.ArticleUiLogic

class ArticleFragmentClickListener(fragment: ArticleFragment, kind: Int) :
    android.view.View.OnClickListener {
    private val kind: Int
    private val fragment: ArticleFragment
    override fun onClick(v: android.view.View) {
        val dialog: com.google.android.material.bottomsheet.BottomSheetDialog
        when (kind) {
            0 -> {
                // This throws if navigation is null.
                fragment.navigation!!.navigateBack()
            }
            1 -> {
                // Guests get the sign-in prompt instead of the spoiler sheet.
                if (fragment.presenter.prefs.isGuest()) {
                    fragment.showNeedAuth()
                    return
                }
                // With no context, as when the fragment is detached, the tap is ignored.
                val dialogContext: android.content.Context = fragment.context ?: return
                val dialogBinding: BottomSheetSpoilerBinding =
                    BottomSheetSpoilerBinding.inflate(
                        fragment.layoutInflater,
                    )
                val isSpoiler: Boolean =
                    (fragment.presenter.uiLogic as ArticleUiLogic).isSpoiler

                val notSpoilerRadioButton: CompoundButton =
                    dialogBinding.rbIsNotSpoiler
                val spoilerRadioButton: CompoundButton =
                    dialogBinding.rbIsSpoiler
                // Exactly one radio button ends up checked; for example, isSpoiler false checks
                // the not-spoiler button and unchecks the spoiler one.
                if (isSpoiler) {
                    spoilerRadioButton.setChecked(true)
                    notSpoilerRadioButton.setChecked(false)
                } else if (!isSpoiler) {
                    notSpoilerRadioButton.setChecked(true)
                    spoilerRadioButton.setChecked(false)
                }
                dialog = BottomSheetDialog(dialogContext)
                dialog.setContentView(dialogBinding.root)
                dialog.show()
                // Row listeners are attached after show(); the isSpoiler row gets kind 0 and the
                // isNotSpoiler row gets kind 1.
                dialogBinding.isSpoiler.setOnClickListener(
                    SpoilerToggleListener(
                        fragment,
                        dialogBinding,
                        dialog,
                        0,
                    ),
                )
                dialogBinding.isNotSpoiler.setOnClickListener(
                    SpoilerToggleListener(
                        fragment,
                        dialogBinding,
                        dialog,
                        1,
                    ),
                )
            }
            else -> {
                // Signed-in users tapping these kinds get no action here.
                if (fragment.presenter.prefs.isGuest()) {
                    fragment.showNeedAuth()
                }
            }
        }
    }

    init {
        this.kind = kind
        this.fragment = fragment
    }
}
