/*
 * A profile's social page links, each a nullable String that stays null when it is not sent.
 */
package com.oblelio.anixart.network.response.profile

import com.oblelio.anixart.network.Response

class ProfileSocialResponse : Response() {
    var vkPage: String? = null
    var tgPage: String? = null
    var instPage: String? = null
    var ttPage: String? = null
    var discordPage: String? = null
}
