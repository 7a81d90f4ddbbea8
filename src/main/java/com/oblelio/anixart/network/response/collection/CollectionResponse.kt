/*
 * Single collection result plus five per-list counts, from watching to dropped, each 0 when it is
 * not sent.
 */
package com.oblelio.anixart.network.response.collection

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.network.Response

class CollectionResponse : Response() {
    var collection: Collection? = null
    var watchingCount: Long = 0L
    var planCount: Long = 0L
    var completedCount: Long = 0L
    var holdOnCount: Long = 0L
    var droppedCount: Long = 0L
}
