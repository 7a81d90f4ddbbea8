/*
 * Editor check result that carries a nullable media upload token.
 */
package com.oblelio.anixart.network.response.articles

import com.oblelio.anixart.network.Response

class EditorAvailableResponse : Response() {
    var mediaUploadToken: String? = null
}
