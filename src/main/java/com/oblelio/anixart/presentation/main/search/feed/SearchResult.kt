/*
 * Applies a feed search response to the presenter's uiLogic, then redraws and tells the view that
 * loading finished.
 */
package com.oblelio.anixart.presentation.main.search.feed

import com.oblelio.anixart.network.response.search.FeedSearchResponse

internal class SearchResult(
    private val presenter: FeedSearchPresenter
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        with(t as FeedSearchResponse) {
            val tags = tags
            val channels = channels
            val blogs = blogs
            val articles = articles
            with(presenter.uiLogic) {
                // The tag, channel and blog lists are applied only when all three are present. If
                // a search was already loaded, reset() runs before they are appended, and the
                // channel and blog totals go into minId and maxId as they stand.
                if (tags != null && channels != null && blogs != null) {
                    val posts = tags.content
                    val reposts = channels.content
                    val likes = blogs.content
                    val minId = channels.totalCount
                    val maxId = blogs.totalCount
                    if (isLoaded) {
                        reset()
                    }
                    this.posts.addAll(posts)
                    this.reposts.addAll(reposts)
                    this.likes.addAll(likes)
                    this.minId = minId
                    this.maxId = maxId
                    isLoaded = true
                }
                // Articles are appended without a reset, so a response carrying only articles
                // extends the list already shown.
                if (articles != null) {
                    val comments = articles.content
                    val lastTimestamp = articles.totalCount
                    this.comments.addAll(comments)
                    this.lastTimestamp = lastTimestamp
                    // A page with 25 or more articles sets hasMore to true; a page with 24 sets it
                    // to false.
                    this.hasMore = articles.content.size >= 25
                }
            }
        }
        presenter.updateState()
        presenter.viewState.onLoaded()
    }

}
