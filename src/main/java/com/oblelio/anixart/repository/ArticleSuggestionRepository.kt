/*
 * Holds the article suggestion API and prefs, both set by field injection, and declares no calls
 * of its own.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.ArticleSuggestionApi
import javax.inject.Inject

class ArticleSuggestionRepository {
    @Inject
    lateinit var articleSuggestionApi: ArticleSuggestionApi
    @Inject
    lateinit var prefs: Prefs
}
