/*
 * Votes list for a collection comment, with all behaviour taken from its generic base.
 */
package com.oblelio.anixart.ui.fragment.main.comments.collection

import com.oblelio.anixart.database.entity.comment.collection.CollectionComment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollectionCommentVotesFragment : Hilt_CollectionCommentVotesFragment<CollectionComment>()
