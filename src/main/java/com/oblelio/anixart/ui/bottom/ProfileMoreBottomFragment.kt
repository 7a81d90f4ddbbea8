/*
 * Bottom sheet built by newInstance from a profile id and two flags. Its copy-link and
 * login-history listeners get the id. The process and block entries share one listener class and
 * one intent holding the id, told apart by a number. The block label follows isBlocked, and the
 * block entry is hidden on the user's own profile.
 */
package com.oblelio.anixart.ui.bottom

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.profile.listeners.ProfileActionClickListener
import app.profile.listeners.ProfileCopyClickListener
import app.profile.listeners.ProfileHistoryClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.BottomSheetProfileMoreBinding
import com.oblelio.anixart.utils.setVisible

/**
 * The profile page's "more" sheet: copy link, login history, and for another user's profile
 * block/unblock; the chosen action goes back to the host through notifyListener.
 */
class ProfileMoreBottomFragment :
    BaseBottomFragment<BottomSheetProfileMoreBinding>(BottomSheetProfileMoreBinding::class) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Missing arguments read as 0 and false, so the block entry shows.
        val profileId = args.getLong(PROFILE_ID_VALUE)
        val isBlocked = args.getBoolean(IS_BLOCKED_VALUE)
        val isMyProfile = args.getBoolean(IS_MY_PROFILE_VALUE)
        val binding = binding!!
        // Both action listeners get this same intent, with the id under the public
        // PROFILE_ID_VALUE key.
        val intent = Intent().putExtra(PROFILE_ID_VALUE, profileId)
        binding.copyLink.setOnClickListener(ProfileCopyClickListener(profileId, binding.copyLink, this))
        binding.loginHistory.setOnClickListener(ProfileHistoryClickListener(this, profileId))
        binding.process.setOnClickListener(ProfileActionClickListener(this, intent, 0))
        binding.block.setOnClickListener(ProfileActionClickListener(this, intent, 1))
        binding.blockText.setText(if (isBlocked) R.string.unblock else R.string.block)
        // Only another user's profile offers blocking here; process stays visible either way.
        binding.block.setVisible(!isMyProfile)
    }

    companion object {
        const val PROFILE_ID_VALUE = "PROFILE_ID_VALUE"
        private const val IS_BLOCKED_VALUE = "IS_BLOCKED_VALUE"
        private const val IS_MY_PROFILE_VALUE = "IS_MY_PROFILE_VALUE"

        fun newInstance(profileId: Long, isBlocked: Boolean, isMyProfile: Boolean) = ProfileMoreBottomFragment().apply {
            arguments = Bundle().apply {
                putLong(PROFILE_ID_VALUE, profileId)
                putBoolean(IS_BLOCKED_VALUE, isBlocked)
                putBoolean(IS_MY_PROFILE_VALUE, isMyProfile)
            }
        }
    }
}
