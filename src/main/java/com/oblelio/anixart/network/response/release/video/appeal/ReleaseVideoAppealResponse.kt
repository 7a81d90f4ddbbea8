/*
 * Integer codes for the ways the server can reject a release video appeal: an invalid field, a
 * duplicate or excess appeal, ownership, a missing appeal, or appeals being disabled.
 */
package com.oblelio.anixart.network.response.release.video.appeal

import com.oblelio.anixart.network.Response

class ReleaseVideoAppealResponse : Response() {
    companion object {
        const val INVALID_RELEASE_ID: Int = 2
        const val INVALID_TITLE: Int = 3
        const val INVALID_CATEGORY: Int = 4
        const val INVALID_URL: Int = 5
        const val APPEAL_ALREADY_SENT: Int = 6
        const val TOO_MANY_APPEALS: Int = 7
        const val APPEAL_NOT_OWNED: Int = 8
        const val APPEAL_NOT_FOUND: Int = 9
        const val APPEAL_DISABLED: Int = 10
    }
}
