/*
 * Wraps a nullable Release that stays fixed after construction.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.release.Release

class OnDeleteHistory(val release: Release?)
