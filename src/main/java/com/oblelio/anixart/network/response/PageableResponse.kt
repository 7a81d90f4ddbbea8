package com.oblelio.anixart.network.response

import com.oblelio.anixart.network.Response

/**
 * One page of a list: its items, the count of all items and of all pages, and this page's index.
 */
open class PageableResponse<T> : Response() {
    var content: List<T> = emptyList()
    var totalCount: Long = 0
    var totalPageCount: Int = 0
    var currentPage: Int = 0

    companion object {
        /** Stands in for a page that could not be had; its code is no success. */
        fun <T> failed(): PageableResponse<T> = PageableResponse<T>().apply { code = -1 }
    }
}
