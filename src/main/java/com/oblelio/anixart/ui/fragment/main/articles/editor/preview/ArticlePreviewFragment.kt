/*
 * Shows a preview of an article before it is created, suggested or edited, and reports what
 * happens when it is submitted. onCreate reads article, isSuggestion and isEditMode from the
 * arguments. onViewCreated then sets the title, wires the buttons, attaches the presenter's Epoxy
 * controller and fills the presenter's ArticlePreviewUiLogic once. The presenter calls back
 * through the ArticlePreviewView methods: onLoaded fills the channel header, the error methods
 * show dialogs or toasts, and onArticleCreate or onArticleEdit post ARTICLE_EDITOR_RESULT and
 * navigate back. Moxy keeps the presenter, so its state can outlive a recreated view.
 */
package com.oblelio.anixart.ui.fragment.main.articles.editor.preview

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.fragment.main.articles.editor.ArticleEditorFragment
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.databinding.FragmentArticlePreviewBinding
import com.oblelio.anixart.presentation.main.articles.editor.preview.ArticlePreviewPresenter
import com.oblelio.anixart.presentation.main.articles.editor.preview.ArticlePreviewView
import com.oblelio.anixart.ui.dialog.LoadingDialogFragment
import com.oblelio.anixart.ui.dialog.SimpleMaterialAlertDialogFragment
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.logic.main.articles.preview.ArticlePreviewUiLogic
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnAdVisible
import com.oblelio.anixart.utils.OnBottomNavigation
import com.oblelio.anixart.utils.OnSoftInputMode
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import dagger.Lazy
import javax.inject.Inject
import Q2.ArticlePreviewClickListener
import moxy.ktx.MoxyKtxDelegate
import org.greenrobot.eventbus.EventBus

class ArticlePreviewFragment :
    Hilt_ArticlePreviewFragment<FragmentArticlePreviewBinding>(FragmentArticlePreviewBinding::class),
    ArticlePreviewView {
    /**
     * Set only from the ARTICLE_VALUE argument; when that is missing or not an Article,
     * onViewCreated leaves the presenter's logic unset.
     */
    var article: Article? = null
    var isSuggestion: Boolean = false
    var isEditMode: Boolean = false

    @Inject
    lateinit var presenterProvider: Lazy<ArticlePreviewPresenter>

    /**
     * Moxy keeps one presenter under this key and calls the injected Lazy only when none is
     * stored, so a recreated view gets the same presenter and uiLogic.
     */
    val presenter by MoxyKtxDelegate(
        mvpDelegate,
        ArticlePreviewPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, article stays null and both flags keep their false defaults.
        arguments?.let {
            article = it.getSerializable("ARTICLE_VALUE") as? Article
            isSuggestion = it.getBoolean("IS_SUGGESTION_VALUE", false)
            isEditMode = it.getBoolean("IS_EDIT_MODE_VALUE", false)
        }

        // Posted on the default EventBus for its subscribers: adjust-resize soft input mode, and
        // false for bottom navigation and ad visibility.
        EventBus.getDefault().post(
            OnSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        )
        EventBus.getDefault().post(OnBottomNavigation(false))
        EventBus.getDefault().post(OnAdVisible(false))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Edit mode takes priority: with both flags true, the title is title_article_edit.
        val titleRes: Int = if (isEditMode) {
            R.string.title_article_edit
        } else if (isSuggestion) {
            R.string.title_article_suggest
        } else {
            R.string.title_article_create
        }

        binding!!.titleView.setText(titleRes)

        binding!!.backButton.setOnClickListener(
            ArticlePreviewClickListener(this, 0)
        )

        binding!!.createOrEditButton.setOnClickListener(
            ArticlePreviewClickListener(this, 1)
        )

        val articlesEpoxyRecyclerView: EpoxyRecyclerView =
            binding!!.articleRecyclerView

        articlesEpoxyRecyclerView.setLayoutManager(
            LinearLayoutManager(articlesEpoxyRecyclerView.context)
        )
        articlesEpoxyRecyclerView.setNestedScrollingEnabled(false)
        articlesEpoxyRecyclerView.setItemAnimator(null)
        // The controller belongs to the presenter rather than to this view, so rebuilding the view
        // reattaches the same controller.
        articlesEpoxyRecyclerView.setController(presenter.articleUiController)

        // The saved bundle goes back to the presenter only when the fragment is being recreated.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState)
        }

        val article = article
        if (article != null) {
            val articlePresenter = presenter
            val suggestion = isSuggestion
            val editMode = isEditMode
            // The cast reaches the preview fields of the concrete logic type; it throws if the
            // presenter holds a different type.
            val uiLogic = articlePresenter.uiLogic as ArticlePreviewUiLogic

            // Already holding preview data: only refresh the screen
            if (uiLogic.isInitialized) {
                articlePresenter.viewState.onLoaded()
                articlePresenter.refreshUiState()
                return
            }

            // First time only: keep the original article and a separate preview copy, copy the
            // flags and mark the logic as initialized, so later view creations take the branch
            // above.
            uiLogic.article = article
            uiLogic.previewArticle = article.copyForPreview()
            uiLogic.isSuggestion = suggestion
            uiLogic.isEditMode = editMode
            uiLogic.isDataLoaded = true
            uiLogic.isInitialized = true
            // Here the UI state is refreshed before onLoaded is sent; the initialized branch does
            // it in the other order.
            articlePresenter.refreshUiState()
            articlePresenter.viewState.onLoaded()
        }
    }

    override fun onLoaded() {
        // The channel comes from the preview copy, not from the original article.
        val channel = (presenter.uiLogic as ArticlePreviewUiLogic).previewArticle.channel
        val channelTitle = channel.title
        val channelAvatar = channel.avatar

        val channelAvatarLayout: RelativeLayout =
            binding!!.channelAvatarLayout

        // The channel title is also used as the shared-element transition name of the avatar
        // layout.
        ViewCompat.setTransitionName(channelAvatarLayout, channelTitle)

        channelAvatarLayout.setOnClickListener(
            ArticlePreviewClickListener(this, 2)
        )

        if (channelAvatar != null) {
            loadImage(channelAvatar, binding!!.channelAvatar)
        } else {
            binding!!.channelAvatarLayout.hide()
        }

        loadImage(channel.avatar, binding!!.channelAvatar)
    }

    /**
     * The toast is skipped when the fragment is not attached to a context.
     */
    override fun onInvalidPayload() {
        val ctx = context
        if (ctx != null) {
            val message = getString(R.string.error_invalid_payload)
            DialogUtils.showToast(ctx, message, 0)
        }
    }

    override fun onChannelCreatorBanned() {
        // All three error dialogs use the same ARTICLE_CREATION_ERROR_TAG in the child fragment
        // manager.
        SimpleMaterialAlertDialogFragment.newInstance(
            getString(R.string.error), getString(R.string.error_channel_creator_banned),
            getString(R.string.understand), false
        )
            .show(getChildFragmentManager(), "ARTICLE_CREATION_ERROR_TAG")
    }

    override fun onArticleCreationOrEditingBanned(forSuggestion: Boolean) {
        // forSuggestion selects the suggestion message; otherwise the create-or-edit message is
        // shown.
        val errorResId: Int = if (forSuggestion) {
            R.string.error_article_suggestion_banned
        } else {
            R.string.error_article_creation_or_editing_banned
        }

        SimpleMaterialAlertDialogFragment.newInstance(
            getString(R.string.error), getString(errorResId),
            getString(R.string.understand), false
        )
            .show(getChildFragmentManager(), "ARTICLE_CREATION_ERROR_TAG")
    }

    override fun onArticleCreationOrEditingTemporarilyDisabled(forSuggestion: Boolean) {
        val errorResId: Int = if (forSuggestion) {
            R.string.error_article_suggestion_creation_temporarily_disabled
        } else {
            R.string.error_article_creation_or_editing_temporarily_disabled
        }

        SimpleMaterialAlertDialogFragment.newInstance(
            getString(R.string.error), getString(errorResId),
            getString(R.string.understand), false
        )
            .show(getChildFragmentManager(), "ARTICLE_CREATION_ERROR_TAG")
    }

    override fun showLoadingDialog() {
        val fragmentManager = getChildFragmentManager()

        // Checking the tag keeps repeated calls from stacking dialogs; hideLoadingDialog looks up
        // the same tag.
        if (fragmentManager.findFragmentByTag("LOADING_DIALOG_TAG") == null) {
            LoadingDialogFragment().show(fragmentManager, "LOADING_DIALOG_TAG")
        }
    }

    override fun hideLoadingDialog() {
        val loadingDialogFragment =
            getChildFragmentManager().findFragmentByTag("LOADING_DIALOG_TAG") as? LoadingDialogFragment
        // If no loading dialog is showing, nothing happens.
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss()
        }
    }

    override fun onArticleCreate(id: Long, isSuggestion: Boolean) {
        DialogUtils.showToast(
            this.getContext(),
            this.getString(R.string.article_create_success), 0)

        // The empty result bundle tells the editor under ARTICLE_EDITOR_RESULT that the article
        // was saved, and it is posted before the preview is popped.
        setFragmentResult(ArticleEditorFragment.ARTICLE_EDITOR_RESULT, Bundle(0))
        this.navigation!!.navigateBack()

        // For a regular article, the new article's screen opens right after going back, using the
        // returned id; a suggestion only goes back.
        if (!isSuggestion) {
            this.navigation!!.navigateTo(ArticleFragment.Companion.newInstance(id))
        }
    }

    override fun onArticleEdit() {
        // Same result and back navigation as on creation, but here the toast comes last and is
        // skipped when no context is left.
        setFragmentResult(ArticleEditorFragment.ARTICLE_EDITOR_RESULT, Bundle(0))
        this.navigation!!.navigateBack()

        val ctx = this.context

        if (ctx != null) {
            DialogUtils.showToast(ctx, this.getString(R.string.article_edit_success), 0)
        }
    }

    override fun onFailed() {
        val ctx = this.context

        // The failure toast is shown only while a context is available; the screen stays open.
        if (ctx != null) {
            DialogUtils.showToast(ctx, this.getString(R.string.something_went_wrong), 0)
        }
    }

    companion object
}
