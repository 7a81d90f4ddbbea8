/*
 * Favourite removal result that returns the affected collection, which may be null.
 */
package com.oblelio.anixart.network.response.collection

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.network.Response

class FavoriteCollectionDeleteResponse : Response() {
    var collection: Collection? = null
}
