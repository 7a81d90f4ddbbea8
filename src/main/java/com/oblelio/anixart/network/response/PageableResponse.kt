package com.oblelio.anixart.network.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.oblelio.anixart.network.Response

/**
 * One page of a list: its items, the count of all items and of all pages, and this page's index.
 */
open class PageableResponse<T> : Response() {
    var content: List<T> = emptyList()

    @JsonProperty("total_count")
    var totalCount: Long = 0

    @JsonProperty("total_page_count")
    var totalPageCount: Int = 0

    @JsonProperty("current_page")
    var currentPage: Int = 0
}
