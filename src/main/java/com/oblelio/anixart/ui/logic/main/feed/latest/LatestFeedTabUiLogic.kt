/*
 * Gives the latest feed tab FeedTabUiLogic's state with nothing added.
 */
package com.oblelio.anixart.ui.logic.main.feed.latest

import com.oblelio.anixart.ui.logic.main.feed.FeedTabUiLogic

class LatestFeedTabUiLogic : FeedTabUiLogic()
