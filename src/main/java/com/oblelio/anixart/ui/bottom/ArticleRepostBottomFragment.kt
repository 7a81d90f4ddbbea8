/*
 * A bottom sheet that lets the user pick one of their channels and repost an article into it,
 * either by publishing at once or by opening the article editor. The article id arrives through
 * the fragment arguments, is copied into ArticleRepostUiLogic on first view creation, and the
 * presenter then loads channel pages, with the page counter raised each time the list is scrolled
 * to its end. The presenter drives this view through its callbacks: progress, enabling both
 * buttons once a channel is selected, and error dialogs or toasts. State survives recreation
 * through saveState/restoreState together with the logic's isInitialized flag.
 */
package com.oblelio.anixart.ui.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.BottomSheetArticleRepostBinding
import com.oblelio.anixart.presentation.main.articles.reposts.ArticleRepostPresenter
import com.oblelio.anixart.presentation.main.articles.reposts.ArticleRepostView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.controller.main.articles.reposts.state.ArticleRepostUiControllerState
import com.oblelio.anixart.ui.dialog.SimpleMaterialAlertDialogFragment
import com.oblelio.anixart.ui.fragment.main.articles.editor.ArticleEditorFragment
import com.oblelio.anixart.ui.logic.main.articles.reposts.ArticleRepostUiLogic
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.setDebouncedOnClickListener
import com.oblelio.anixart.utils.show
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

@AndroidEntryPoint
class ArticleRepostBottomFragment :
    Hilt_ArticleRepostBottomFragment<BottomSheetArticleRepostBinding>(BottomSheetArticleRepostBinding::class),
    ArticleRepostView {

    @Inject
    lateinit var presenterProvider: Lazy<ArticleRepostPresenter>

    /**
     * Moxy creates the presenter from the injected provider on first access, so presenterProvider
     * must already be injected by then.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Stays 0 when no arguments were set, and is handed to the ui logic only on the first
     * initialization in onViewCreated.
     */
    private var repostArticleId: Long = 0

    companion object {
        /**
         * The id is stored under the key onCreate reads, so it comes back through the arguments
         * bundle when the fragment is recreated.
         */
        fun newInstance(articleId: Long): ArticleRepostBottomFragment {
            val fragment = ArticleRepostBottomFragment()
            val args = Bundle().apply {
                putLong("REPOST_ARTICLE_ID_VALUE", articleId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            repostArticleId = it.getLong("REPOST_ARTICLE_ID_VALUE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call inflates and stores the binding that the lines below use; its returned
        // view is the same binding root.
        super.onCreateView(inflater, container, savedInstanceState)

        val dialog = dialog as BottomSheetDialog
        // Opens the sheet fully expanded instead of at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding!!.apply {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // Raising page before loadPage makes each scroll to the end fetch the following page
            // instead of the same one again.
            recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(recyclerView.layoutManager) {
                override fun onLoadMore() {
                    (presenter.uiLogic as ArticleRepostUiLogic).page++
                    presenter.loadPage()
                }
            })
            recyclerView.setController(presenter.modelBuilder)
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs before the isInitialized check below, which decides between redrawing and
        // loading.
        savedInstanceState?.let(presenter::restoreState)
        // Both buttons start disabled until the presenter reports a selected channel.
        setSubmitEnabled(null)

        binding!!.apply {
            btnEdit.setTextAppearance(context, R.style.AnixButton_Outlined)
            btnCreate.setTextAppearance(context, R.style.AnixButton_Unelevated)

            btnEdit.setDebouncedOnClickListener {
                val channelId = (presenter.uiLogic as ArticleRepostUiLogic).selectedChannelId
                val channelTitle = (presenter.uiLogic as ArticleRepostUiLogic).selectedChannelTitle
                val channelAvatar = (presenter.uiLogic as ArticleRepostUiLogic).selectedChannelAvatar
                val articleId = (presenter.uiLogic as ArticleRepostUiLogic).repostArticleId
                // With no channel selected the click does nothing.
                if (channelId != null) {
                    // Throws if the host context does not implement FragmentNavigation, since
                    // navigation is then null.
                    navigation!!.navigateTo(
                        ArticleEditorFragment.newInstance(
                            channelId, channelTitle, channelAvatar, null, articleId, false, false
                        )
                    )
                    // Closes the sheet once the editor has been opened.
                    dismiss()
                }
            }
            btnCreate.setDebouncedOnClickListener { presenter.publish() }
        }

        val logic = presenter.uiLogic as ArticleRepostUiLogic
        // Already loaded before: only redraw the list from the kept state
        if (logic.isInitialized) {
            // Rebuilds the list from the channels and selection the logic already holds, without a
            // new request.
            val state = ArticleRepostUiControllerState(
                logic.channels, logic.selectedChannelId, false, presenter.prefs.isAuthorized()
            )
            presenter.modelBuilder.setData(state, presenter.listener)
            return
        }
        // The logic is marked initialized before the first load, so a later recreation of the view
        // takes the redraw branch above.
        logic.repostArticleId = repostArticleId
        logic.isInitialized = true
        presenter.loadPage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes into the same bundle that onViewCreated later hands to
        // restoreState.
        presenter.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onFailed() {
        DialogUtils.showToast(
            context, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT
        )
    }

    override fun setSubmitEnabled(channelId: Long?) {
        binding!!.run {
            // For example, setSubmitEnabled(null) disables both buttons at alpha 0.3, while any
            // channel id enables them at full alpha.
            val isActive = channelId != null
            btnEdit.isEnabled = isActive
            btnEdit.alpha = if (isActive) 1f else 0.3f
            btnCreate.isEnabled = isActive
            btnCreate.alpha = if (isActive) 1f else 0.3f
        }
    }

    override fun showProgress() {
        binding!!.progressBar.show()
    }

    override fun hideProgress() {
        binding!!.progressBar.hide()
    }

    override fun showBannedError() {
        // The three blocking error dialogs share one tag and are all created with
        // canceledOnTouchOutside set to false.
        SimpleMaterialAlertDialogFragment.newInstance(
            title = getString(R.string.error),
            message = getString(R.string.error_article_creation_or_editing_banned),
            positiveButton = getString(R.string.understand),
            canceledOnTouchOutside = false
        ).show(childFragmentManager, "ARTICLE_CREATION_ERROR_TAG")
    }

    override fun showChannelBannedError() {
        SimpleMaterialAlertDialogFragment.newInstance(
            title = getString(R.string.error),
            message = getString(R.string.error_channel_creator_banned),
            positiveButton = getString(R.string.understand),
            canceledOnTouchOutside = false
        ).show(childFragmentManager, "ARTICLE_CREATION_ERROR_TAG")
    }

    override fun showDisabledError() {
        SimpleMaterialAlertDialogFragment.newInstance(
            title = getString(R.string.error),
            message = getString(R.string.error_article_creation_or_editing_temporarily_disabled),
            positiveButton = getString(R.string.understand),
            canceledOnTouchOutside = false
        ).show(childFragmentManager, "ARTICLE_CREATION_ERROR_TAG")
    }

    /**
     * Unlike the three error dialogs, this toast and the success toast also close the sheet.
     */
    override fun showInvalidRepostError() {
        DialogUtils.showToast(
            context, getString(R.string.error_invalid_repost_article), Toast.LENGTH_SHORT
        )
        dismiss()
    }

    override fun showCreateSuccess() {
        DialogUtils.showToast(
            context, getString(R.string.article_create_success), Toast.LENGTH_SHORT
        )
        dismiss()
    }
}
