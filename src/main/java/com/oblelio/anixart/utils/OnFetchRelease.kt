/*
 * Wraps a single release so it travels as one message object.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.release.Release

class OnFetchRelease(val release: Release)
