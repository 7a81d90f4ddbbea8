/*
 * Applies the server's reply to a vote on an article. Codes 2 and 402 only report a limit or a ban
 * to the view. Any other reply with isSuccess adjusts the article's vote count and stored vote in
 * place, then redraws the list through updateState.
 */
package com.oblelio.anixart.presentation.main.search.feed

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.network.Response

internal class VoteArticleResult(
    private val presenter: FeedSearchPresenter,
    private val article: Article,
    private val voteType: Int
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        with(t as Response) {
            when (code) {
                2 -> {
                    presenter.viewState.voteNegativeLimitReached()
                }

                402 -> {
                    presenter.viewState.voteBanned()
                }

                else -> {
                    if (isSuccess) {
                        var incrementVoteCount = 0
                        var newVote = voteType

                        // 1 is a down vote, 2 an up vote; voting the same way again removes the vote
                        when (article.vote) {
                            0 -> when (voteType) {
                                1 -> incrementVoteCount = -1
                                2 -> incrementVoteCount = 1
                            }

                            1 -> when (voteType) {
                                1 -> {
                                    incrementVoteCount = 1
                                    newVote = 0
                                }
                                2 -> incrementVoteCount = 2
                            }

                            2 -> when (voteType) {
                                1 -> incrementVoteCount = -2
                                2 -> {
                                    incrementVoteCount = -1
                                    newVote = 0
                                }
                            }
                        }

                        // Any pairing not listed, such as a stored vote of 3, leaves the count as
                        // it is but still stores voteType as the vote.
                        article.voteCount += incrementVoteCount
                        article.vote = newVote

                        presenter.updateState()
                    }
                }
            }
        }
    }

}
