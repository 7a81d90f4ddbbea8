package com.oblelio.anixart.utils

import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.listeners2.DispatchClickListener
import com.oblelio.anixart.Prefs

/**
 * A root page's search bar icon from the config (SEARCH_BAR_ICON_*, which MainPresenterOnConfigInfo1
 * stores): hidden while unset, else shown with its action through DispatchClickListener's table for
 * the page's kind (6 bookmarks, 9 discover, 11 home, any other the profile).
 */
fun Fragment.showSearchBarIcon(button: ImageView, kind: Int) {
    val preferences = Prefs(requireContext()).preferences
    val iconUrl = preferences.getString("SEARCH_BAR_ICON_URL", "") ?: ""
    if (iconUrl.isEmpty()) {
        button.hide()
        return
    }
    loadImage(iconUrl, button)
    if (!preferences.getBoolean("SEARCH_BAR_ICON_TINT", true)) button.imageTintList = null
    button.setOnClickListener(DispatchClickListener(
        preferences.getString("SEARCH_BAR_ICON_ACTION", "") ?: "", this,
        preferences.getString("SEARCH_BAR_ICON_VALUE", "") ?: "", kind))
}
