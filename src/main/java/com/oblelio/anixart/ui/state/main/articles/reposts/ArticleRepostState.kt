package com.oblelio.anixart.ui.state.main.articles.reposts

import com.oblelio.anixart.ui.state.BaseState

/** The state of the blog creation and repost dialogs; they keep nothing beyond BaseState's. */
class ArticleRepostState : BaseState()
