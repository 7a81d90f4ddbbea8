/*
 * Holds a paged list of votes on one comment, with the page, total count, last vote id and loading
 * flag.
 */
package com.oblelio.anixart.ui.state.main.comments

import com.oblelio.anixart.ui.state.BaseState

class CommentVotesState : BaseState() {
    var commentId: Long = 0
    var votes = arrayListOf<Any>()
    var page = 0
    var totalCount = 0
    var lastVoteId: Long = 0
    var isLoading = false
}
