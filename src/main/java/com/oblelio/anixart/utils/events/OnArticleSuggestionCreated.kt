package com.oblelio.anixart.utils.events

import com.oblelio.anixart.database.entity.article.Article

class OnArticleSuggestionCreated(val article: Article?)
