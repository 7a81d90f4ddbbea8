/*
 * Wraps a nullable Release; no other data travels with it.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.release.Release

class OnReleaseDeleteVote(val release: Release?)
