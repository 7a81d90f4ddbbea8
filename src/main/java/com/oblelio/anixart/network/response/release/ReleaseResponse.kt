/*
 * Single release result; release is null when it is absent.
 */
package com.oblelio.anixart.network.response.release

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.Response

class ReleaseResponse : Response() {
    var release: Release? = null
}
