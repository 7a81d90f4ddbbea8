/*
 * Subclass of OnEventIdentifiable that adds a non-null Release to the identifier.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.release.Release

class OnSearchRelease(identifier: String?, val release: Release)
    : OnEventIdentifiable(identifier)
