/*
 * Wraps a nullable Release, so anything reading it must handle a missing release.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.release.Release

class OnAddFavorite(val release: Release?)
