/*
 * Holds a discovery screen's content as six separate lists, one per kind of item (releases,
 * articles, collections, channels, comments of any type, channel profiles), with one page number,
 * page count and loading flag shared by all of them.
 */
package com.oblelio.anixart.ui.state.main.discover

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

class DiscoverState : BaseState() {
    var releases = arrayListOf<Release>()
    var articles = arrayListOf<Article>()
    var collections = arrayListOf<Collection>()
    var channels = arrayListOf<Channel>()
    var comments = arrayListOf<Comment<*>>()
    var profiles = arrayListOf<ChannelProfile>()

    var page = 0
    var pageCount = 0
    var isLoading = false
}
