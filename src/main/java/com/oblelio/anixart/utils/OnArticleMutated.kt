/*
 * Pairs a Long article id with a nullable ArticleMutation, both read-only.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.utils.events.mutation.ArticleMutation

class OnArticleMutated(val articleId: Long, val mutation: ArticleMutation?)
