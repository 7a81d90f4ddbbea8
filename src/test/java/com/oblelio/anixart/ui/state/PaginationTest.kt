/*
 * Checks how moveToNextPage walks three pages from the last: it wraps to 0 and records 2 as
 * previous, skips a page flagged visited, and ends at pageCount once no unvisited page remains.
 */
package com.oblelio.anixart.ui.state

import org.junit.Assert.assertEquals
import org.junit.Test

class PaginationTest {

    @Test
    fun nextPageWrapsSkipsVisitedPagesAndEndsWhenAllAreVisited() {
        val pagination = Pagination().apply {
            pageCount = 3
            pageFlags = arrayOfNulls(3)
            currentPage = 2
        }
        pagination.moveToNextPage()
        assertEquals(0, pagination.currentPage)
        assertEquals(2, pagination.previousPage)

        // page 1 is visited already, so the first unvisited one (2) comes next
        pagination.pageFlags[1] = true
        pagination.moveToNextPage()
        assertEquals(2, pagination.currentPage)

        // No unvisited page remains, so currentPage becomes 3, equal to pageCount.
        pagination.moveToNextPage()
        assertEquals(3, pagination.currentPage)
    }
}
