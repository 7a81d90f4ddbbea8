package com.oblelio.anixart.ui.logic.main.feed.my

import com.oblelio.anixart.ui.logic.main.feed.FeedTabUiLogic

class MyFeedTabUiLogic : FeedTabUiLogic() {
    var subscriptionCount = 0
    /** Subscriptions made from the recommendation list; one or more shows the Continue button. */
    var continueCount = 0
    var channelsLoaded = false
    var articlesLoaded = false
}
