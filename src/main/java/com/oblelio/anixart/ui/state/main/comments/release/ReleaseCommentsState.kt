/*
 * Binds the comments-list state to releases and their comments, with no members of its own.
 */
package com.oblelio.anixart.ui.state.main.comments.release

import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.main.comments.CommentsState

class ReleaseCommentsState : CommentsState<Release, ReleaseComment>()
