/*
 * Shows a bottom sheet listing the release's titleRu, titleOriginal and titleAlt, each with its
 * own copy button. The dialog is shown first and its rows are filled afterwards. Each copy button
 * gets a CopyTitleAction holding its title, the shared clipboard manager and the fragment, and the
 * close button dismisses the sheet.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.BottomSheetTitleInfoBinding
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick

class ReleaseTitleInfoClickListener(
    private val fragment: ReleaseFragment,
    private val release: Release
) : (View) -> Unit {

    override fun invoke(view: View) {
        val titleRu = release.titleRu
        val titleOriginal = release.titleOriginal
        val titleAlt = release.titleAlt

        // Returns without showing anything when the fragment has no context.
        val context = fragment.context ?: return

        val binding = BottomSheetTitleInfoBinding.inflate(fragment.layoutInflater)
        val dialog = BottomSheetDialog(context).apply {
            setContentView(binding.root)
            show()
        }

        // Null and empty titles both hide their whole row rather than showing a blank line.
        if (!titleRu.isNullOrEmpty())
            binding.titleRu.text = titleRu
        else
            binding.titleRuLayout.hide()

        if (!titleOriginal.isNullOrEmpty())
            binding.titleOriginal.text = titleOriginal
        else
            binding.titleOriginalLayout.hide()

        if (!titleAlt.isNullOrEmpty())
            binding.titleAlt.text = titleAlt
        else
            binding.titleAltLayout.hide()

        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Each copy action receives the raw title, which may be null or empty even when its row is
        // hidden.
        binding.copyTitleRu.onClick(
            CopyTitleAction(
                titleRu,
                manager,
                fragment
            )
        )

        binding.copyTitleOriginal.onClick(
            CopyTitleAction(
                titleOriginal,
                manager,
                fragment
            )
        )

        binding.copyTitleAlt.onClick(
            CopyTitleAction(
                titleAlt,
                manager,
                fragment
            )
        )

        binding.close.setOnClickListener { dialog.dismiss() }
    }
}
