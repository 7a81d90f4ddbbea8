/*
 * Holds five optional social link strings for a profile, plus visibility and editability flags
 * that are both false by default.
 */
package com.oblelio.anixart.ui.state.main.profile

import com.oblelio.anixart.ui.state.BaseState

class ProfileSocialState : BaseState() {
    var vk: String? = null
    var instagram: String? = null
    var telegram: String? = null
    var discord: String? = null
    var website: String? = null

    var isVisible: Boolean = false
    var isEditable: Boolean = false
}
