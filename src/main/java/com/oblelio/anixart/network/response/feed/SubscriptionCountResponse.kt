/*
 * Holds one subscription count, bound to the JSON key subscription_count and 0 until it is set.
 */
package com.oblelio.anixart.network.response.feed

import com.fasterxml.jackson.annotation.JsonProperty
import com.oblelio.anixart.network.Response

class SubscriptionCountResponse : Response() {
    @get:JsonProperty("subscription_count")
    var subscriptionCount = 0
}
