/*
 * Collects a video proposal for a release and shows the outcome on the field it concerns. onCreate
 * gives the release id to the presenter's uiLogic. Picking a category stores it in
 * uiLogic.category by its list position. The send button passes the trimmed title and link to
 * sendAppeal. The presenter answers through the loading callbacks, then through onAppealSent,
 * onAppealError with a response code, or onFailed.
 */
package com.oblelio.anixart.ui.fragment.main.release.video.appeal

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.video.ReleaseVideoCategory
import com.oblelio.anixart.databinding.FragmentReleaseVideoAppealBinding
import com.oblelio.anixart.network.response.release.video.appeal.ReleaseVideoAppealResponse
import com.oblelio.anixart.presentation.main.release.video.appeal.ReleaseVideoAppealPresenter
import com.oblelio.anixart.presentation.main.release.video.appeal.ReleaseVideoAppealView
import com.oblelio.anixart.ui.fragment.main.profile.videos.ProfileReleaseVideoAppealsFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * Proposes a video for a release (argument "ID_VALUE"): category, title, link, send.
 */
@AndroidEntryPoint
class ReleaseVideoAppealFragment : Hilt_ReleaseVideoAppealFragment<FragmentReleaseVideoAppealBinding>(FragmentReleaseVideoAppealBinding::class), ReleaseVideoAppealView {

    /**
     * Lazy defers building the presenter until moxyPresenter's factory first runs.
     */
    @Inject
    lateinit var presenterProvider: Lazy<ReleaseVideoAppealPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before any send can happen; without an "ID_VALUE" argument getLong gives 0.
        presenter.uiLogic.releaseId = requireArguments().getLong("ID_VALUE")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.back.setOnClickListener { navigation.navigateBack() }
        binding.releaseVideoCategory.setOnItemClickListener { _, _, position, _ ->
            presenter.uiLogic.category = presenter.uiLogic.categories.getOrNull(position)
            binding.releaseVideoCategoryLayout.error = null
        }
        binding.appeal.setOnClickListener {
            // Title and link errors are cleared before each send, so only errors from this attempt
            // stay on screen; both texts are trimmed, so "  x " is sent as "x".
            binding.releaseVideoTitleLayout.error = null
            binding.releaseVideoUrlLayout.error = null
            presenter.sendAppeal(
                binding.releaseVideoTitle.text.toString().trim(),
                binding.releaseVideoUrl.text.toString().trim()
            )
        }
        // Categories are requested only while uiLogic holds none.
        if (presenter.uiLogic.categories.isEmpty()) presenter.loadCategories()
    }

    /**
     * The send button is disabled while loading, so a second tap can't start another request.
     */
    override fun onLoading() {
        binding?.apply {
            progressBar.show()
            appeal.isEnabled = false
        }
    }

    override fun onLoadingFinished() {
        binding?.apply {
            progressBar.hide()
            appeal.isEnabled = true
        }
    }

    override fun showCategories(categories: List<ReleaseVideoCategory>) {
        // Click positions index uiLogic.categories, so this list must keep the same order; a null
        // name shows as an empty row.
        binding?.releaseVideoCategory?.setAdapter(
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, categories.map { it.name.orEmpty() })
        )
    }

    override fun onAppealSent() {
        DialogUtils.showToast(context, getString(R.string.appeal_sent), 0)
        // The form is left first, and only then is the viewer's appeals list opened.
        navigation.navigateBack()
        // The sent appeal shows among the viewer's appeals.
        navigation.navigateTo(ProfileReleaseVideoAppealsFragment())
    }

    override fun onAppealError(code: Int) {
        val binding = binding ?: return
        // Validation codes mark the matching field, the limit and disabled codes show a toast, and
        // any other code falls back to onFailed's generic toast.
        when (code) {
            ReleaseVideoAppealResponse.INVALID_TITLE -> binding.releaseVideoTitleLayout.error = getString(R.string.appeal_invalid_title)
            ReleaseVideoAppealResponse.INVALID_CATEGORY -> binding.releaseVideoCategoryLayout.error = getString(R.string.appeal_invalid_category)
            ReleaseVideoAppealResponse.INVALID_URL -> binding.releaseVideoUrlLayout.error = getString(R.string.appeal_invalid_url)
            ReleaseVideoAppealResponse.APPEAL_ALREADY_SENT -> DialogUtils.showToast(context, getString(R.string.appeal_already_sent), 0)
            ReleaseVideoAppealResponse.TOO_MANY_APPEALS -> DialogUtils.showToast(context, getString(R.string.appeal_too_many), 0)
            ReleaseVideoAppealResponse.APPEAL_DISABLED -> DialogUtils.showToast(context, getString(R.string.appeal_disabled), 0)
            else -> onFailed()
        }
    }

    override fun onFailed() {
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }
}
