package com.oblelio.anixart.presentation.main.articles.reposts

import com.oblelio.anixart.ui.controller.main.articles.reposts.ArticleRepostUiController

/**
 * Handed to the channel rows, which reach the presenter through it to change the selection.
 */
class ArticleRepostPresenterListener(val presenter: ArticleRepostPresenter) : ArticleRepostUiController.Listener
