/*
 * Steps through pageCount pages, marking each visited page in pageFlags and jumping to an
 * unvisited one once a visited page comes next.
 */
package com.oblelio.anixart.ui.state

import java.io.Serializable

class Pagination : Serializable {
    var pageCount: Int = 0
    var pageFlags: Array<Boolean?> = arrayOfNulls(0)
    var isFinished: Boolean = false
    var previousPage = -1
    var currentPage = 0

    fun moveToNextPage() {
        if (pageCount != 0) {
            previousPage = currentPage
            var nextPage = (previousPage + 1) % pageCount
            val selectedNextPage = pageFlags.getOrNull(nextPage)
            if (selectedNextPage == true) {
                nextPage = pageFlags.indexOf(null)
            }

            if (nextPage != -1) pageFlags[nextPage] = true
            // With no unvisited page left, currentPage becomes pageCount, one past the last index;
            // for example, 3 when all three flags are true.
            currentPage = if (nextPage == -1) pageCount else nextPage
        }
    }
}
