/*
 * Codes for a rejected report: entity not found, invalid message or unknown reason.
 */
package com.oblelio.anixart.network.response.report

import com.oblelio.anixart.network.Response

class ReportResponse : Response() {
    companion object {
        const val INVALID_MESSAGE: Int = 3
        const val REASON_NOT_FOUND: Int = 4
        const val ENTITY_NOT_FOUND: Int = 2
    }
}
