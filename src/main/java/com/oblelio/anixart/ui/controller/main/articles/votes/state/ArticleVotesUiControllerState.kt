/*
 * Carries voter profiles, the total vote count, the vote type shown as sort index, and a loading
 * flag.
 */
package com.oblelio.anixart.ui.controller.main.articles.votes.state

import com.oblelio.anixart.database.entity.profile.Profile

class ArticleVotesUiControllerState(
    val votes: ArrayList<Profile>,
    val voteCount: Long,
    val voteType: Int,
    val isLoading: Boolean
)
