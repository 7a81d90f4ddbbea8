/*
 * Mutable set of filter criteria plus paging state for a filtered listing. Every criterion starts
 * as null, so an unset bound stays distinct from a real zero.
 */
package com.oblelio.anixart.ui.state.main.filtered

import com.oblelio.anixart.ui.state.BaseState

class FilteredState : BaseState() {
    var minYear: Int? = null
    var maxYear: Int? = null
    var minEpisodes: Int? = null
    var maxEpisodes: Int? = null
    var minScore: Int? = null
    var maxScore: Int? = null
    var startDate: Long? = null
    var endDate: Long? = null
    var genre: Any? = null
    var genres: List<Any>? = null
    var type: Any? = null
    var status: String? = null
    var sort: String? = null
    var selectedIds: ArrayList<Any>? = null
    var isLoading: Boolean = false
    /**
     * The paging and ordering fields start at zero or false rather than null, unlike the criteria
     * above.
     */
    var page: Int = 0
    var query: String? = null
    var season: Any? = null
    var onlyFavorites: Boolean = false
    var sortOrder: Int = 0
}
