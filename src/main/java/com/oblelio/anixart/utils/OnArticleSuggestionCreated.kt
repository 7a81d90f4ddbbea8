/*
 * Wraps an optional article in its own class, so subscribers can receive it by type.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.article.Article

/**
 * article may be null, so subscribers must check it before use.
 */
class OnArticleSuggestionCreated(val article: Article?)
