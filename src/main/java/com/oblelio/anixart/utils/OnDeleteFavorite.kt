/*
 * Wraps a nullable Release, the same payload shape as OnAddFavorite.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.release.Release

class OnDeleteFavorite(val release: Release?)
