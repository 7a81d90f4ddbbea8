/*
 * Unbind result that carries a nullable profile alongside the base fields.
 */
package com.oblelio.anixart.network.response.profile

import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.Response

class VkUnbindResponse : Response() {
    var profile: Profile? = null
}
