/*
 * Wraps a nullable ReleaseVideo, the same shape as OnReleaseVideoDeleteFavorite.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.release.video.ReleaseVideo

class OnReleaseVideoAddFavorite(val releaseVideo: ReleaseVideo?)
