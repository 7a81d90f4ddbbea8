/*
 * Handles three UI callbacks with one object: a change to a list preference, a click on the
 * profile status preference, and a choice in an article's popup menu. Each entry point casts the
 * three constructor values to fixed types, so an instance built for one callback throws
 * ClassCastException if another of its callbacks is invoked. A preference change copies the chosen
 * index onto a second list and reports it to the profile presenter. The status click opens an edit
 * dialog tied to the fragment's UI logic, and menu choices navigate, confirm a deletion, copy a
 * link or open a report.
 */
package app.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.databinding.DialogChangeStatusBinding
import com.oblelio.anixart.ui.fragment.FragmentNavigation
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.fragment.main.articles.editor.ArticleEditorFragment
import com.oblelio.anixart.ui.fragment.main.articles.reposts.ArticleRepostsFragment
import com.oblelio.anixart.ui.fragment.main.articles.votes.ArticleVotesFragment
import com.oblelio.anixart.ui.fragment.main.preference.ProfilePreferenceFragment
import com.oblelio.anixart.ui.fragment.main.preference.ProfileStatusTextWatcher
import com.oblelio.anixart.ui.fragment.main.report.ReportFragment
import com.oblelio.anixart.ui.logic.main.profile.ProfilePreferenceUiLogic
import com.oblelio.anixart.utils.DialogUtils
import app.ui.callback.DialogClickListener
import app.ui.dialog.DialogClickHandler
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

/**
 * One holder serves three callback interfaces; the meaning of target, payload and host depends on
 * which entry point is called, and each method casts them to its own types.
 */
class ClickHandler(
    val target:Any?,
    val payload:Any?,
    val host:Any?
): Preference.OnPreferenceClickListener,
    Preference.OnPreferenceChangeListener,
    PopupMenu.OnMenuItemClickListener
{
    override fun onPreferenceChange(
        preference: Preference,
        newValue: Any
    ): Boolean {
        // The index is the position of newValue among the target list's entry values; with entry
        // values "a", "b", "c" and newValue "b", index is 1, and that same index is set on the
        // payload list and given to the presenter.
        val index = (target as ListPreference).findIndexOfValue(newValue.toString())
        (payload as ListPreference).setValueIndex(index)
        (host as ProfilePreferenceFragment).presenter.onPreferenceIndexChanged(index)
        // Returning true lets the preference framework save newValue on the preference that fired
        // the change.
        return true
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target as ProfilePreferenceFragment
        val uiLogic = payload as ProfilePreferenceUiLogic
        val statusPreference = host as Preference
        // If the fragment is detached its context is null, so no dialog opens, yet the click is
        // still reported as handled.
        val context: Context? = fragment.context
        if (context != null) {
            val builder = MaterialAlertDialogBuilder(context)
            val dialogBinding: DialogChangeStatusBinding =
                DialogChangeStatusBinding.inflate(fragment.layoutInflater)
            val length = uiLogic.status.length

            val editText: TextView = dialogBinding.editText
            // An empty status shows the hint instead of an empty field; any other status is put
            // into the field so the user edits the current text.
            if (length == 0) {
                editText.setHint(context.getString(R.string.hint_your_status))
            } else {
                editText.setText(uiLogic.status)
            }

            // The watcher is given the same uiLogic whose status filled the field.
            editText.addTextChangedListener(ProfileStatusTextWatcher(uiLogic))
            // The save listener receives the UI logic, the status preference, the fragment and the
            // context, cast to the Hilt fragment context wrapper, which fails if the context is of
            // any other type.
            builder.setPositiveButton(
                fragment.getString(R.string.save),
                app.article.DialogClickListener(
                    uiLogic,
                    statusPreference,
                    fragment,
                    context as FragmentContextWrapper,
                    6
                )
            )
            builder.setNegativeButton(
                fragment.getString(
                    R.string.cancel
                ), DialogClickHandler(18)
            )
            // The title and view are set on the builder after the buttons, and show() builds and
            // displays the dialog in one call.
            builder.setView(dialogBinding.rootLayout).setTitle(
                fragment.getString(
                    R.string.title_change_status
                )
            ).show()
        }
        return true
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as ArticleFragment
        val article = payload as Article
        val popupMenu = host as PopupMenu
        // Each branch compares the selected item's id with one article menu resource id; an id
        // that matches none falls through to the final return.
        val menuId = item.itemId
        when {
            menuId == R.id.article_votes -> {
                val votesFragment: Fragment = ArticleVotesFragment()
                val bundle = Bundle()
                // Votes and reposts both pass the article id to the new fragment under the key
                // "ARTICLE_ID".
                bundle.putLong("ARTICLE_ID", article.id)
                votesFragment.arguments = bundle
                (fragment.navigation as FragmentNavigation).navigateTo(votesFragment)
                return true
            }
            menuId == R.id.article_reposted -> {
                val repostsFragment: Fragment = ArticleRepostsFragment()
                val bundle = Bundle()
                bundle.putLong("ARTICLE_ID", article.id)
                repostsFragment.arguments = bundle
                (fragment.navigation as FragmentNavigation).navigateTo(repostsFragment)
                return true
            }
            // The editor opens with the article's channel id, title and avatar plus the article
            // id, so it works on this existing article.
            menuId == R.id.article_edit -> {
                (fragment.navigation as FragmentNavigation).navigateTo(ArticleEditorFragment.newInstance(
                    article.channel.id,
                    article.channel.title,
                    article.channel.avatar,
                    article.id,
                    null,
                    false,
                    true
                )
                )
                return true
            }
            // Deletion is not done here: the dialog only asks for confirmation, and the delete
            // button's listener receives the fragment.
            menuId == R.id.article_delete -> {
                val builder =
                    MaterialAlertDialogBuilder(
                        fragment.requireContext()
                    ).setTitle(
                        fragment.getString(
                            R.string.article_delete
                        )
                    )
                val string: String =
                    fragment.getString(R.string.article_delete_sureness)
                builder.setMessage(string)
                builder.setPositiveButton(
                    fragment.getString(R.string.delete),
                    DialogClickListener(fragment,
                        10
                    )
                )
                builder.setNegativeButton(
                    fragment.getString(R.string.cancel),
                    DialogClickHandler(
                        3
                    )
                )
                // A cancelable dialog also closes on back press or an outside tap, in which case
                // neither button listener runs.
                builder.setCancelable(true)
                builder.show()
                return true
            }
            // The link text is the copy-link string resource formatted with the article id, and it
            // is placed on the system clipboard labelled "data".
            menuId == R.id.article_copy_link -> {
                (fragment.requireContext().getSystemService(
                    "clipboard"
                ) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(
                        "data",
                        fragment.getString(
                            R.string.copy_link_article_text,
                            article.id
                        )
                    )
                )
                DialogUtils.showToast(
                    fragment.context,
                    fragment.getString(R.string.copied),
                    0
                )
                // Only the copy-link action closes the popup explicitly.
                popupMenu.dismiss()
                return true
            }
            // The report branch has no return of its own and reaches the final return true.
            menuId == R.id.article_report -> {
                (fragment.navigation as FragmentNavigation).navigateTo(
                    ReportFragment.newInstance(
                        7,
                        article
                    )
                )
            }
        }
        // Ids that match no branch are still reported as handled, so the menu stops looking for
        // another handler.
        return true
    }
}
