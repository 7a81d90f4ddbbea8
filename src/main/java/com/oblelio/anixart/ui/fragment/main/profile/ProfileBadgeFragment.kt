/*
 * Shows a profile header with its current badge above a paged, pull-to-refresh list of badges,
 * driven by a Moxy presenter that calls back through the ProfileBadgeView methods. Paging state
 * lives in presenter.uiLogic. onCreate marks it initialized and loads the first page before any
 * view exists, the endless scroll listener raises the page and loads more, and resetList zeroes
 * the state and reloads. A failed load swaps the list for an error view whose repeat button
 * restores it. Badges of type 0 show as a static image, while other types play a Lottie animation
 * fetched from the badge URL.
 */
package com.oblelio.anixart.ui.fragment.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieListener
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.profile.Badge
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.databinding.FragmentProfileBadgeBinding
import com.oblelio.anixart.presentation.main.profile.ProfileBadgePresenter
import com.oblelio.anixart.presentation.main.profile.ProfileBadgeView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnBottomNavigation
import com.oblelio.anixart.utils.OnContentPaddings
import com.oblelio.anixart.utils.applyVisibility
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadAvatar
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVerifiedVisible
import com.oblelio.anixart.utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class ProfileBadgeFragment : Hilt_ProfileBadgeFragment<FragmentProfileBadgeBinding>(FragmentProfileBadgeBinding::class), ProfileBadgeView {
    @Inject
    lateinit var presenterProvider: dagger.Lazy<ProfileBadgePresenter>

    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Created in onCreateView and read by resetList, so resetList must not run before the view
     * exists.
     */
    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    override fun showBadge(badge: Badge) {
        presenter.selectBadge(badge)

        val binding = binding!!

        val type = badge.type
        val ivBadge = binding.ivBadge
        val ivBadgeAnim = binding.ivBadgeAnim

        // Type 0 is a static image; every other type is treated as an animation URL.
        if (type == 0) {
            // Stopping the animation before hiding it keeps a previously shown animated badge from
            // running behind the static image.
            ivBadgeAnim.cancelAnimation()
            ivBadgeAnim.hide()

            ivBadge.show()
            loadImage(badge.badgeUrl, ivBadge)
        } else {
            ivBadge.hide()

            ivBadgeAnim.show()
            // A failed download or parse of the animation only shows a short toast; nothing hides
            // the view.
            ivBadgeAnim.setFailureListener(object : LottieListener<Throwable> {
                override fun onResult(result: Throwable) {
                    DialogUtils.showToast(
                        context,
                        getString(R.string.something_went_wrong),
                        0
                    )
                }
            })
            ivBadgeAnim.setAnimationFromUrl(badge.badgeUrl)
            ivBadgeAnim.playAnimation()
        }
    }

    /**
     * Restarts the list from the first page: it scrolls to the top, resets the scroll listener,
     * and clears page, timestamp, last result and cached badges before loading again.
     */
    fun resetList() {
        val binding = binding!!

        binding.recyclerView.show()
        binding.recyclerView.smoothScrollToPosition(0)

        endlessRecyclerViewScrollListener.resetState()

        val uiLogic = presenter.uiLogic
        // Skipped until onCreate has set isInitialized, so a refresh cannot trigger a load before
        // the first one.
        if (uiLogic.isInitialized) {
            uiLogic.page = 0
            uiLogic.timestamp = 0L
            uiLogic.lastResult = null
            uiLogic.badges.clear()
            presenter.loadBadges(false, true)
        }
    }

    override fun showProgress() {
        val binding = binding!!

        binding.progressBar.show()
    }

    override fun hideBadge() {
        presenter.clearBadge()

        val binding = binding!!

        binding.ivBadge.hide()
        binding.ivBadgeAnim.hide()
    }

    override fun hideProgress() {
        val binding = binding!!

        binding.progressBar.hide()
    }

    override fun hideRefresh() {
        val binding = binding!!
        binding.refresh.isRefreshing = false
    }

    override fun showRefresh() {
        val binding = binding!!
        binding.refresh.isRefreshing = true
    }

    /**
     * A null profile leaves every view unchanged.
     */
    override fun showProfile(profile: Profile?) {
        if (profile != null) {
            val binding = binding!!

            binding.ivAvatar.loadAvatar(profile.avatar)
            binding.tvLogin.text = profile.login
            binding.ivVerified.setVerifiedVisible(profile.isVerified, false)

            val badge = profile.badge
            val ivBadge = binding.ivBadge
            val ivBadgeAnim = binding.ivBadgeAnim

            // A missing badge or a null or empty URL hides both badge views.
            if (badge == null || profile.badge?.badgeUrl == null || profile.badge?.badgeUrl?.isEmpty() == true) {
                ivBadge.hide()
                ivBadgeAnim.hide()
            } else {
                // Unlike showBadge, a null type also goes to the animation branch; only a type of
                // exactly 0 shows a static image.
                if (profile.badge?.type == null || profile.badge?.type != 0) {
                    ivBadge.hide()

                    ivBadgeAnim.show()
                    ivBadgeAnim.setFailureListener(object : LottieListener<Throwable> {
                        override fun onResult(result: Throwable) {
                            DialogUtils.showToast(
                                context,
                                getString(R.string.something_went_wrong),
                                0
                            )
                        }
                    })
                    ivBadgeAnim.setAnimationFromUrl(profile.badge?.badgeUrl)
                    ivBadgeAnim.playAnimation()
                } else {
                    ivBadgeAnim.cancelAnimation()
                    ivBadgeAnim.hide()

                    ivBadge.show()
                    loadImage(profile.badge?.badgeUrl, ivBadge)
                }
            }

            // Both get true when the presenter holds no badges yet, so their visibility follows
            // whether the list has loaded anything.
            binding.cardView.applyVisibility(6, presenter.uiLogic.badges.isEmpty())
            binding.separator.applyVisibility(6, presenter.uiLogic.badges.isEmpty())
        }
    }

    override fun showError() {
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = binding!!

        // Listeners

        binding.back.setOnClickListener {
            requireActivity().finish()
        }

        binding.btnInfo.setOnClickListener {
            DialogUtils.showToast(context, getString(R.string.badge_info), 1)
        }

        // Each onLoadMore bumps uiLogic.page before loading, so after the first page, page 0, the
        // next request is page 1.
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(binding.recyclerView.layoutManager, savedInstanceState) {
            override fun onLoadMore() {
                presenter.uiLogic.page++
                presenter.loadBadges()
            }
        }

        binding.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        binding.recyclerView.setController(presenter.controller)

        binding.refresh.setColorSchemeResources(R.color.refresh_progress)
        binding.refresh.setProgressBackgroundColorSchemeResource(R.color.refresh_background)

        binding.refresh.setOnRefreshListener { resetList() }

        binding.error.helpButton.onClick { }
        binding.error.repeatButton.onClick {
            // Undoes onFailed: pull-to-refresh is enabled again and the error view is hidden, and
            // resetList then shows the list.
            binding!!.refresh.isEnabled = true
            binding!!.error.container.hide()
            resetList()
        }

        // Apply content paddings to the list
        EventBus.getDefault().post(OnContentPaddings(binding.recyclerView, 0))

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before the first load so that resetList, which checks this flag, can reload later.
        presenter.uiLogic.isInitialized = true
        presenter.loadBadges()
    }

    override fun onFailed() {
        val binding = binding!!

        // Refresh stays disabled while the error view is up, so only the repeat button can retry.
        binding.refresh.isEnabled = false
        binding.recyclerView.hide()
        binding.error.container.show()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Posts the event whether the fragment was hidden or shown.
        EventBus.getDefault().post(OnBottomNavigation(true))
    }

    companion object
}
