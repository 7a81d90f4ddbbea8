/*
 * Wraps a nullable ReleaseVideo, the same shape as OnReleaseVideoAddFavorite.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.release.video.ReleaseVideo

class OnReleaseVideoDeleteFavorite(val releaseVideo: ReleaseVideo?)
