/*
 * Result type of ReleaseStreamingPlatformApi; platforms defaults to an empty list when it is not
 * sent.
 */
package com.oblelio.anixart.network.response.release.streaming

import com.oblelio.anixart.database.entity.release.streaming.ReleaseStreamingPlatform
import com.oblelio.anixart.network.Response

class ReleaseStreamingPlatformResponse : Response() {
    var platforms: List<ReleaseStreamingPlatform> = emptyList()
}
