/*
 * Wraps a nullable ReleaseVideo that is read-only after the object is created.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.release.video.ReleaseVideo

class OnBottomSheetReleaseVideo(val releaseVideo: ReleaseVideo?)
