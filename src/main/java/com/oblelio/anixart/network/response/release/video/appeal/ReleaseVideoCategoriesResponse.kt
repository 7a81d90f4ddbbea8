/*
 * Response holding the release video categories, a list that starts empty rather than null.
 */
package com.oblelio.anixart.network.response.release.video.appeal

import com.oblelio.anixart.database.entity.release.video.ReleaseVideoCategory
import com.oblelio.anixart.network.Response

class ReleaseVideoCategoriesResponse : Response() {
    var categories: List<ReleaseVideoCategory> = emptyList()
}
