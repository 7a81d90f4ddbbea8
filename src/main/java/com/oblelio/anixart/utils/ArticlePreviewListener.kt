package com.oblelio.anixart.utils

import com.oblelio.anixart.ui.model.main.articles.ArticlePreviewModelGroup

/**
 * Single listener type combining the preview group, block and article event callbacks.
 */
interface ArticlePreviewListener :
    ArticlePreviewModelGroup.Listener,
    ArticleBlockModelsListener,
    ArticleEventListener
