package com.oblelio.anixart.ui.logic.main.comments

import com.oblelio.anixart.ui.state.BaseState

/** UI логика списка голосов комментария. */
class CommentVotesUiLogic : BaseState() {
    var commentId: Long = 0
    var page: Int = 0
    var totalPages: Int = 0
    /**
     * lateinit: any read before assignment throws.
     */
    lateinit var votes: ArrayList<Any>
    var lastVoteId: Long = 0

    var isLoading: Boolean = false
    // 0 all, 1 negative, 2 positive, as the sort menu lists them.
    var sort: Int = 0
}
