/*
 * Wraps a single release video so it travels as one message object.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.release.video.ReleaseVideo

class OnFetchReleaseVideo(val releaseVideo: ReleaseVideo)
