/*
 * Wraps a nullable Collection entity; anything reading it must allow for null.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.collection.Collection

class OnAddFavoriteCollection(val collection: Collection?)
