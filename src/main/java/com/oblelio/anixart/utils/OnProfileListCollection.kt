/*
 * Extends OnEventIdentifiable with a non-null Collection alongside the nullable identifier.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.collection.Collection

class OnProfileListCollection(identifier: String?, val collection: Collection)
    : OnEventIdentifiable(identifier)
