/*
 * Account bind result that carries a nullable profile.
 */
package com.oblelio.anixart.network.response.profile

import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.Response

class VkBindResponse : Response() {
    var profile: Profile? = null
}
