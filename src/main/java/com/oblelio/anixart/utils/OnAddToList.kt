/*
 * Wraps a nullable Release that stays fixed once the object is built.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.release.Release

class OnAddToList(val release: Release?)
