/*
 * Wraps a nullable Release; anything reading it must check it for null.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.release.Release

class OnBottomSheet(val release: Release?)
