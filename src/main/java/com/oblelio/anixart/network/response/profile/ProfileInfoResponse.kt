/*
 * Profile status fields, each bound to a snake_case JSON key and defaulting to 0 or false.
 */
package com.oblelio.anixart.network.response.profile

import com.fasterxml.jackson.annotation.JsonProperty
import com.oblelio.anixart.network.Response

class ProfileInfoResponse : Response() {
    /**
     * privilegeLevel and sponsorshipExpires are Long while ratingScore is Int, so only the first
     * two hold values beyond the Int range.
     */
    @get:JsonProperty("privilege_level")
    var privilegeLevel: Long = 0

    @get:JsonProperty("rating_score")
    var ratingScore = 0

    @get:JsonProperty("sponsorship_expires")
    var sponsorshipExpires: Long = 0

    @get:JsonProperty("is_perm_banned")
    var isPermBanned = false

    @get:JsonProperty("is_sponsor")
    var isSponsor = false
}
