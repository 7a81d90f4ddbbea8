package com.oblelio.anixart.database.entity.release.video

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * The site a release video is hosted on; its icon stands for the video in compact lists.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ReleaseVideoHosting : Serializable {
    var icon: String? = null
}
