/*
 * Holds a non-null Collection, unlike OnAddFavoriteCollection, whose field is nullable.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.collection.Collection

class OnDeleteFavoriteCollection(val collection: Collection)
