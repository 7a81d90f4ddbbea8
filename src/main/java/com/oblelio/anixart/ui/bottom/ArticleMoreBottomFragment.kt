/*
 * Shows a bottom sheet of actions for a single article and forwards each tap elsewhere. onCreate
 * reads the article and two availability flags from the arguments, and onViewCreated uses those
 * values, the article's pin and mute state, the channel's role checks and the stored privilege
 * level to show or hide each row. Most rows get an ArticleMoreClick that holds this fragment and
 * an integer code. The presenter reports back through the ArticleMoreView methods below, which
 * show dialogs or toasts and close the sheet. The article must be set before the view is created,
 * and presenterLazy must be set before the presenter is first read.
 */
package com.oblelio.anixart.ui.bottom

import actionclicks.ActionClick
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import articlemore.ArticleMoreClick
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.App
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.databinding.BottomSheetArticleMoreBinding
import com.oblelio.anixart.presentation.main.articles.more.ArticleMorePresenter
import com.oblelio.anixart.presentation.main.articles.more.ArticleMoreView
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.visibleIf
import com.oblelio.anixart.utils.visibleIfWithGravity
import dagger.Lazy
import moxy.ktx.moxyPresenter
import viewclicks.ViewClick

class ArticleMoreBottomFragment(
) : Hilt_ArticleMoreBottomFragment<BottomSheetArticleMoreBinding>(BottomSheetArticleMoreBinding::class),
    ArticleMoreView {

    /**
     * Set only in onCreate. If the arguments lack an Article under ARTICLE_VALUE, it stays unset
     * and the first read in onViewCreated throws.
     */
    lateinit var article: Article
    /**
     * Both flags default to false, so the pin, unpin, mute and unmute rows stay hidden unless the
     * arguments turn them on.
     */
    private var isPinOrUnpinAvailable: Boolean = false
    private var isMuteOrUnmuteAvailable: Boolean = false

    lateinit var presenterLazy: Lazy<ArticleMorePresenter>
    /**
     * The moxy delegate builds the presenter through presenterLazy.get(), so presenterLazy must
     * already be assigned at that point.
     */
    val presenter by moxyPresenter { presenterLazy.get() }

    /**
     * Built once, on first use, and reused by showLoadingView and hideLoadingView. It stays null if
     * there was no context at that moment.
     */
    private val alertDialog: AlertDialog? by lazy {
        context?.let { MaterialAlertDialogBuilder(it).create() }
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A safe cast, so a value of the wrong type gives null and leaves article unset
            // instead of throwing here.
            val article = it.getSerializable("ARTICLE_VALUE") as? Article
            if (article != null) {
                this.article = article
            }
            this.isPinOrUnpinAvailable =
                it.getBoolean("IS_PIN_OR_UNPIN_AVAILABLE", false)
            this.isMuteOrUnmuteAvailable =
                it.getBoolean("IS_MUTE_OR_UNMUTE_AVAILABLE", false)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The privilege level is read once for each view creation and is used only by the boost
        // row's check against 3.
        val prefs: Prefs = App.prefs
        val permissionLevel = prefs.getPrivilegeLevel()

        binding!!.apply {
            // Pin and unpin exclude each other through isPinned, and both need the flag and an
            // administrator channel. For example, with the flag on, isPinned false and an admin
            // channel, pin is shown and unpin is hidden.
            pinArticle.apply {
                visibleIf(
                    v = this,
                    cond = isPinOrUnpinAvailable &&
                            !article.isPinned &&
                            article.channel.isAdministratorOrHigher(),
                    keep = false
                )
                setOnClickListener(ArticleMoreClick(this@ArticleMoreBottomFragment, 3))
            }
            unpinArticle.apply {
                visibleIf(
                    v = this,
                    cond = isPinOrUnpinAvailable &&
                            article.isPinned &&
                            article.channel.isAdministratorOrHigher(),
                    keep = false
                )
                setOnClickListener(ArticleMoreClick(this@ArticleMoreBottomFragment, 5))
            }
            // Save and unsave get no visibility rule here, so they keep whatever the layout gives
            // them.
            saveInFavorites.setOnClickListener(ArticleMoreClick(this@ArticleMoreBottomFragment, 6))
            unsaveFromFavorites.setOnClickListener(ArticleMoreClick(this@ArticleMoreBottomFragment, 7))
            // Edit and delete share the same condition, so they always appear together.
            editArticle.apply {
                visibleIf(
                    v = this,
                    cond = article.channel.isAdministratorOrHigher(),
                    keep = false
                )
                setOnClickListener(ArticleMoreClick(this@ArticleMoreBottomFragment, 8))
            }
            deleteArticle.apply {
                visibleIf(
                    v = this,
                    cond = article.channel.isAdministratorOrHigher(),
                    keep = false
                )
                setOnClickListener(ArticleMoreClick(this@ArticleMoreBottomFragment, 9))
            }
            reportArticle.setOnClickListener(ArticleMoreClick(this@ArticleMoreBottomFragment, 0))
            // Copy link goes through ViewClick with code 1 and the view itself instead of through
            // ArticleMoreClick.
            copyLink.setOnClickListener(ViewClick(1, copyLink, this@ArticleMoreBottomFragment))
            // Mute and unmute are hidden for the creator's own channel and exclude each other
            // through isMuted.
            muteArticle.apply {
                visibleIf(
                    v = this,
                    cond = isMuteOrUnmuteAvailable && !article.channel.isCreator() && !article.isMuted,
                    keep = false
                )
                setOnClickListener(ArticleMoreClick(this@ArticleMoreBottomFragment, 1))
            }
            unmuteArticle.apply {
                visibleIf(
                    v = this,
                    cond = isMuteOrUnmuteAvailable && !article.channel.isCreator() && article.isMuted,
                    keep = false
                )
                setOnClickListener(ArticleMoreClick(this@ArticleMoreBottomFragment, 2))
            }
            // Hide is shown only when the channel reports isCreator, which is the opposite of the
            // mute rows' condition.
            hideArticle.apply {
                visibleIfWithGravity(
                    v = this,
                    gravity = 6,
                    cond = article.channel.isCreator()
                )
                setOnClickListener(ArticleMoreClick(this@ArticleMoreBottomFragment, 4))
            }
            // Boost appears only at privilege level 3 or above. Its ActionClick gets no reference
            // to this fragment.
            articleBoost.apply {
                visibleIf(
                    v = this,
                    cond = permissionLevel >= 3,
                    keep = false
                )
                setOnClickListener(ActionClick(1))
            }
        }
    }

    override fun showBanned() {
        // Does nothing when the fragment has no context. The OK button has a null listener, so it
        // only closes the dialog.
        context?.let {
            MaterialAlertDialogBuilder(it).apply {
                setTitle(R.string.error)
                setMessage(getString(R.string.comment_banned))
                setPositiveButton(getString(R.string.ok), null)
            }.show()
        }
    }

    override fun showLoadingView() {
        // Shows the single cached dialog, or does nothing if it could not be built.
        alertDialog?.show()
    }

    override fun hideLoadingView() {
        alertDialog?.dismiss()
    }

    override fun onFailed() {
        DialogUtils.showToast(
            context,
            getString(R.string.something_went_wrong),
            0
        )
    }

    override fun showInvalidArticle() {
        DialogUtils.showToast(
            context,
            getString(R.string.error_article_not_found),
            0
        )
    }

    /**
     * Deletion only closes the sheet.
     */
    override fun showArticleDeleted() {
        dismiss()
    }

    override fun showIsPinnedEdited(isPinned: Boolean) {
        // Stores the new pin state on the local article before closing.
        article.isPinned = isPinned
        dismiss()
    }

    override fun showMutedOrUnmuted(isMuted: Boolean) {
        DialogUtils.showToast(
            context,
            if (isMuted) {
                getString(R.string.article_muted)
            } else {
                getString(R.string.article_unmuted)
            },
            0
        )
        dismiss()
    }

}
