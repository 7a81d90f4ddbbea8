/*
 * Holds a release screen's state: the release, genre and tag arrays, selected episodes, several
 * lists with matching loaded flags, and paging counters.
 */
package com.oblelio.anixart.ui.state.main.release

import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

class ReleaseState : BaseState() {
    var releaseId: Long = 0

    lateinit var release: Release

    /**
     * Lets callers check the lateinit release before reading it, because reading it while unset
     * would throw.
     */
    fun hasRelease(): Boolean = ::release.isInitialized

    lateinit var genres: Array<String>
    lateinit var tags: Array<String>
    lateinit var selectedEpisodes: LinkedHashSet<Any>

    var page = 0
    var commentPage = 0
    var lastCommentId: Long = 0
    var episodeCount = 0
    var lastCollectionId: Long = 0
    var endReached = false

    lateinit var videos: ArrayList<Any>
    lateinit var collections: ArrayList<Any>
    lateinit var characters: ArrayList<Any>
    lateinit var staff: ArrayList<Any>
    lateinit var comments: ArrayList<ReleaseComment>

    var commentsLoaded = false
    var videosLoaded = false
    var charactersLoaded = false
    var staffLoaded = false
    var collectionsLoaded = false
    var relatedLoaded = false

    var isVideoAppealAllowed = false
    var recommendedReleases = ArrayList<Release>()
    var relatedReleases = ArrayList<Release>()

    /**
     * Finds the comment by id rather than by identity, so a fresh copy of the same comment still
     * matches. On a match it lowers the release's commentCount and drops the entry; otherwise it
     * changes nothing and returns false.
     */
    fun removeComment(releaseComment: ReleaseComment): Boolean {
        val index = comments.indexOfFirst { it.id == releaseComment.id }
        if (index >= 0) {
            release.commentCount--
            comments.removeAt(index)
        }
        return index >= 0
    }
}
