/*
 * Epoxy model that only inflates the release-history header layout and binds no data of its own.
 */
package com.oblelio.anixart.ui.model.main.profile

import android.view.View

import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R

abstract class ProfileHeaderReleaseHistoryModel : EpoxyModel<View>() {

    override fun getDefaultLayout(): Int = R.layout.item_profile_header_release_history
}
