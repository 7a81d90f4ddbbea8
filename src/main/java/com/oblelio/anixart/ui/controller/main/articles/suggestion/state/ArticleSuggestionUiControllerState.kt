/*
 * Carries suggested articles, the signed-in flag and the profile id used for author matching.
 */
package com.oblelio.anixart.ui.controller.main.articles.suggestion.state

import com.oblelio.anixart.database.entity.article.Article

class ArticleSuggestionUiControllerState(
    val currentProfileId: Long,
    val articleSuggestions: ArrayList<Article>,
    val isSignedIn: Boolean
)
