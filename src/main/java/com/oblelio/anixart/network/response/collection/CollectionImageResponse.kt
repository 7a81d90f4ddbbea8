/*
 * Collection image result that holds one nullable URL.
 */
package com.oblelio.anixart.network.response.collection

import com.oblelio.anixart.network.Response

class CollectionImageResponse : Response() {
    var url: String? = null
}
