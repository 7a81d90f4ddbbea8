/*
 * Shows a paged list for one role id taken from the fragment arguments, with a Moxy presenter
 * holding the paging state in uiLogic and the list adapter state in uiController. onCreate enables
 * that logic and requests the first load. onCreateView wires endless scrolling, pull-to-refresh
 * and the error view's retry button. Scrolling near the end bumps the page and loads again, while
 * refresh and retry both go through reload, which clears the paging state first. The view
 * callbacks toggle progress, the refresh spinner and the error screen, and push profile or role
 * screens.
 */
package com.oblelio.anixart.ui.fragment.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentProfileRoleListBinding
import com.oblelio.anixart.presentation.main.ProfileRoleListPresenter
import com.oblelio.anixart.presentation.main.ProfileRoleListView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.utils.OnBottomNavigation
import com.oblelio.anixart.utils.OnContentPaddings
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import app.preference.listeners.FragmentClickListener
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus

class ProfileRoleListFragment : Hilt_ProfileRoleListFragment<FragmentProfileRoleListBinding>(FragmentProfileRoleListBinding::class), ProfileRoleListView {

    @Inject
    lateinit var presenterProvider: Lazy<ProfileRoleListPresenter>
    /**
     * Moxy builds the presenter through the injected Lazy provider, so construction waits until
     * Moxy first asks for it.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    @JvmField
    var roleValue: Long = 0

    /**
     * This is assigned only in onCreateView, so reload must not run before the view exists.
     */
    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    /**
     * Refresh is switched off so a pull cannot start reload behind the error screen; the retry
     * button turns it back on.
     */
    override fun onFailed() {
        binding!!.apply {
            refresh.isEnabled = false
            recyclerView.hide()
            error.container.show()
        }
    }

    fun reload() {
        val binding = binding!!
        binding.recyclerView.show()
        binding.recyclerView.smoothScrollToPosition(0)
        // This resets the listener's own paging so it starts again from the top, in step with page
        // = 0 below.
        endlessRecyclerViewScrollListener.resetState()

        // Reload
        presenter.uiLogic.apply {
            // isEnabled is set in onCreate, so a reload before that does nothing.
            if (isEnabled) {
                page = 0
                lastId = 0
                items.clear()
                // The second argument is true only on this reset path; onCreate and onLoadMore
                // pass false.
                presenter.loadRoles(false, true)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // The event is posted on every visibility change, whether the fragment was hidden or
        // shown.
        EventBus.getDefault().post(OnBottomNavigation(true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getLong gives 0 when the key is absent, so roleValue stays 0 without arguments.
        arguments?.let { roleValue = it.getLong("ROLE_VALUE") }

        val role = roleValue
        presenter.uiLogic.apply {
            roleId = role
            isEnabled = true
        }
        // Passing isEmpty() lets the load tell a first fill from one where the controller already
        // holds items.
        presenter.loadRoles(presenter.uiController.isEmpty(), false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = binding!!

        binding.apply {
            back.setOnClickListener(FragmentClickListener(this@ProfileRoleListFragment, 10))

            // Endless scroll
            recyclerView.apply {
                endlessRecyclerViewScrollListener =
                    object : EndlessRecyclerViewScrollListener(layoutManager) {
                        override fun onLoadMore() {
                            presenter.apply {
                                // The page goes up before the load, so after page 0 the next
                                // request asks for page 1.
                                uiLogic.page++

                                loadRoles(uiController.isEmpty(), false)
                            }
                        }
                    }

                // Setup
                addOnScrollListener(endlessRecyclerViewScrollListener)
                setController(presenter.uiController)
            }

            // Refresh
            refresh.apply {
                setColorSchemeResources(R.color.refresh_progress)
                setProgressBackgroundColorSchemeResource(R.color.refresh_background)
                setOnRefreshListener {
                    reload()
                }
            }

            // Nested
            error.apply {
                helpButton.onClick { }
                repeatButton.onClick {
                    refresh.isEnabled = true
                    error.container.hide()

                    reload()
                }
            }

            EventBus.getDefault().post(OnContentPaddings(recyclerView, 0))
        }

        return binding.root
    }

    override fun showProfile(id: Long) {
        navigation.navigateTo(ProfileFragment.newInstance(id))
    }

    override fun showRole(id: Long) {
        // Opens another copy of this same screen for the chosen role id.
        navigation.navigateTo(newInstance(id))
    }

    override fun showProgressView() {
        binding?.progressBar?.show()
    }

    override fun hideProgressView() {
        binding?.progressBar?.hide()
    }

    override fun showRefreshView() {
        binding?.refresh?.isRefreshing = true
    }

    override fun hideRefreshView() {
        binding?.refresh?.isRefreshing = false
    }

    companion object {
        @JvmStatic
        fun newInstance(role: Long): ProfileRoleListFragment = ProfileRoleListFragment().apply {
            arguments = Bundle().apply {
                // This is the key onCreate reads back into roleValue.
                putLong("ROLE_VALUE", role)
            }
        }
    }
}
