/*
 * Wraps a single collection so it travels as one message object.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.collection.Collection

class OnFetchCollection(val collection: Collection)
