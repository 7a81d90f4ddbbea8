/*
 * Holds one block record with its reason, permanence flag, added and expiry timestamps and whether
 * the reason may be shown; repeated references serialize as an integer "@id".
 */
package com.oblelio.anixart.database.entity.channel

import com.fasterxml.jackson.annotation.JsonIdentityInfo
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.ObjectIdGenerators
import java.io.Serializable

@JsonIdentityInfo(generator = ObjectIdGenerators.IntSequenceGenerator::class, property = "@id")
class ChannelBlock : Serializable {
    var reason: String? = null
    @get:JsonProperty("is_perm_blocked")
    var isPermBlocked: Boolean = false
    @get:JsonProperty("added_date")
    var addedDate: Long = 0
    @get:JsonProperty("expire_date")
    var expireDate: Long = 0
    @get:JsonProperty("is_reason_showing_enabled")
    var isReasonShowingEnabled: Boolean = false
}
