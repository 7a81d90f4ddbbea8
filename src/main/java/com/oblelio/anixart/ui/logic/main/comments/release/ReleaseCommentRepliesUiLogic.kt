package com.oblelio.anixart.ui.logic.main.comments.release

import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.ui.logic.main.comments.CommentRepliesUiLogic

/** UI логика ответов на комментарий релиза. */
class ReleaseCommentRepliesUiLogic : CommentRepliesUiLogic<ReleaseComment>()
