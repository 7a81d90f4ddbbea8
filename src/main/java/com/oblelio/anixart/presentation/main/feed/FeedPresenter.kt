/*
 * Feed presenter that hands BasePresenter a fresh FeedState and adds nothing but the prefs
 * property.
 */
package com.oblelio.anixart.presentation.main.feed

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.ui.state.main.feed.FeedState
import moxy.InjectViewState

@InjectViewState
class FeedPresenter(val prefs: Prefs) : BasePresenter<FeedState, FeedView>(FeedState())
