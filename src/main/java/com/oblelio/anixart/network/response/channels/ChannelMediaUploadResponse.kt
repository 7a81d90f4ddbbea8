/*
 * Upload result holding the media URL, which is null when absent.
 */
package com.oblelio.anixart.network.response.channels

import com.oblelio.anixart.network.Response

class ChannelMediaUploadResponse : Response() {
    var url: String? = null
}
