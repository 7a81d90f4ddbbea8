package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.utils.OnDonate

/**
 * DonateClickListener's modes besides 0 (the sponsorship button, which checks for a guest first)
 * call onAction: it opens the donation straight away.
 */
class ActionPresenter(val activity: MainActivity) {
    fun onAction() = activity.onDonate(OnDonate())
}
