/*
 * Shows a paged list of releases, whose rows come from the presenter's uiController, with
 * pull-to-refresh, a retry row and a loading bar. The scroll listener asks for the next page only
 * while presenter.hasMore is true. onRefresh resets that listener before reloading, so paging
 * starts over. showReleaseTypes opens a checklist of the release's episode types from
 * presenter.uiLogic, writes the choice into uiLogic.chosen and then calls onReleaseTypeEdit. The
 * view callbacks use binding?. and so do nothing once the view is gone.
 */
package com.oblelio.anixart.ui.fragment.main.preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.collection.listener.ListenerDispatcher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentReleaseTypeNotificationPreferencesBinding
import com.oblelio.anixart.presentation.main.preference.ProfileReleaseNotificationPreferencesPresenter
import com.oblelio.anixart.presentation.main.preference.ProfileReleaseNotificationPreferencesView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnContentPaddings
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.postEvent
import com.oblelio.anixart.utils.show
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The releases with their own notification settings; each row's button picks which episode types of
 * that release notify.
 */
@AndroidEntryPoint
class ProfileReleaseNotificationPreferencesFragment :
    Hilt_ProfileReleaseNotificationPreferencesFragment<FragmentReleaseTypeNotificationPreferencesBinding>(FragmentReleaseTypeNotificationPreferencesBinding::class),
    ProfileReleaseNotificationPreferencesView {

    @Inject
    lateinit var presenterProvider: Lazy<ProfileReleaseNotificationPreferencesPresenter>

    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * It is created in onCreateView and read by onRefresh, so onRefresh must not run before the
     * view exists.
     */
    lateinit var scrollListener: EndlessRecyclerViewScrollListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The !! asserts that the binding exists after super.onCreateView. The later callbacks use
        // ?. because they may run after the view is gone.
        val binding = binding!!
        binding.backButton.setOnClickListener { navigation.navigateBack() }
        binding.recyclerView.run {
            scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore() {
                    // hasMore stops further requests once the last page has arrived.
                    if (presenter.hasMore) presenter.loadMore()
                }
            }
            addOnScrollListener(scrollListener)
            setController(presenter.uiController)
        }
        binding.refresh.run {
            setColorSchemeResources(R.color.refresh_progress)
            setProgressBackgroundColorSchemeResource(R.color.refresh_background)
            setOnRefreshListener(ListenerDispatcher(this@ProfileReleaseNotificationPreferencesFragment, 26))
        }
        // The error row shows only after a failed load.
        binding.error.container.hide()
        binding.error.repeatButton.onClick {
            // The row is hidden before the retry, so a retry that fails again shows it anew
            // through onFailed.
            binding.error.container.hide()
            onRefresh()
        }
        postEvent(OnContentPaddings(binding.recyclerView, 0))
        return binding.root
    }

    fun onRefresh() {
        // resetState runs before the reload, so the listener's paging state starts over with the
        // new first page.
        scrollListener.resetState()
        presenter.onRefresh()
    }

    override fun showLoadingView() {
        binding?.progressBar?.show()
    }

    override fun hideLoadingView() {
        binding?.progressBar?.hide()
    }

    override fun hideRefreshView() {
        binding?.refresh?.isRefreshing = false
    }

    override fun showReleaseTypeLoading() {
        // Loading of the release types shares the list's progress bar.
        binding?.progressBar?.show()
    }

    override fun hideReleaseTypeLoading() {
        binding?.progressBar?.hide()
    }

    /**
     * The choice is saved only with at least one type; the presenter keeps it per release.
     */
    override fun showReleaseTypes(releaseId: Long) {
        val context = context ?: return
        val logic = presenter.uiLogic
        // A release with no saved choice starts with every box unchecked.
        val chosen = logic.chosen[releaseId].orEmpty()
        // typeIds and typeNames are parallel. For example, ids [1, 2, 3] with chosen {2} give
        // [false, true, false].
        val checked = BooleanArray(logic.typeIds.size) { logic.typeIds[it].toLong() in chosen }
        MaterialAlertDialogBuilder(context)
            .setTitle(getString(R.string.release_notification_types))
            .setMultiChoiceItems(logic.typeNames, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(getString(R.string.save)) { dialog, _ ->
                if (checked.none { it }) {
                    DialogUtils.showToast(context, getString(R.string.notifications_no_list_selected), 0)
                } else {
                    // For example, ids [1, 2, 3] with checked [true, false, true] store {1, 3}.
                    logic.chosen[releaseId] = logic.typeIds.filterIndexed { index, _ -> checked[index] }.map { it.toLong() }.toSet()
                    presenter.onReleaseTypeEdit()
                }
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    override fun onFailed() {
        // Shows the error row with its retry button.
        binding?.error?.container?.show()
    }
}
