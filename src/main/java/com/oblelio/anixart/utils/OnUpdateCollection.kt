/*
 * Wraps a non-null Collection that is read-only for the object's lifetime.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.collection.Collection

class OnUpdateCollection(val collection: Collection)
