/*
 * Holds two Long ids, for the article and the suggestion, plus a nullable ArticleMutation, all
 * read-only.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.utils.events.mutation.ArticleMutation

class OnArticleSuggestionMutated(val articleId: Long,
                                 val suggestionId: Long,
                                 val mutation: ArticleMutation?)
