package com.oblelio.anixart.ui.logic.main.comments.release

import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.logic.main.comments.CommentsUiLogic

/** UI логика комментариев релиза. */
class ReleaseCommentsUiLogic : CommentsUiLogic<Release, ReleaseComment>()
