/*
 * On a successful delete response, marks the captured collection as not favorite, lowers its
 * favorite count by one and posts OnFetchCollection with it; an unsuccessful response leaves the
 * collection as it was.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.network.response.collection.FavoriteCollectionDeleteResponse
import com.oblelio.anixart.utils.OnFetchCollection
import com.oblelio.anixart.utils.postEvent

internal class MainPresenterOnDeleteFavoriteCollection1(
    private val collection: Collection
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val response = it as FavoriteCollectionDeleteResponse

        if (response.isSuccess) {
            // Both fields change before the event is posted; the decrement has no lower bound
            // here, e.g. a count of 3 becomes 2.
            collection.run { isFavorite = false; favoriteCount -= 1 }
            postEvent(OnFetchCollection(collection))
        }
    }
}
