/*
 * setData copies the release, its latest videos, its category blocks and the full video list, then
 * requests a build. buildModels adds them in that order and ends with a retry row on error or a
 * loading row while more can load. The outer Listener is adapted at build time into the video-row,
 * section-header and error-row listener types, so rows never hold it directly. The same video can
 * sit in several sections, so each video row's id starts with its section.
 */
package com.oblelio.anixart.ui.controller.main.release

import com.airbnb.epoxy.EpoxyController
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.database.entity.release.video.ReleaseVideoBlock
import com.oblelio.anixart.ui.model.common.ErrorModel
import com.oblelio.anixart.ui.model.common.ErrorModel_
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.common.SectionHeaderModel
import com.oblelio.anixart.ui.model.common.SectionHeaderModel_
import com.oblelio.anixart.ui.model.main.release.VideoListItemModel
import com.oblelio.anixart.ui.model.main.release.VideoListItemModel_

/**
 * A release's videos: the latest ones, then each category block under a header that opens the
 * category, then the full list with a loading or retry row at its end.
 */
class ReleaseVideosUiController : EpoxyController() {

    /**
     * Video rows report the video id. A header reports the action it was given, which is its block
     * index. onRetry comes from the error row.
     */
    interface Listener {
        fun onVideoClick(id: Long)

        fun onCategoryClick(position: Int?)

        fun onVideoMoreClick(id: Long)

        fun onRetry()
    }

    private var release: Release? = null
    private var lastVideos: List<ReleaseVideo> = emptyList()
    private var releaseVideos: List<ReleaseVideo> = emptyList()
    private var blocks: List<ReleaseVideoBlock> = emptyList()
    private var isLoadable = false
    private var isError = false
    private var listener: Listener? = null

    init {
        setDebugLoggingEnabled(false)
        setFilterDuplicates(true)
    }

    /**
     * streamingPlatforms travel with the page's data but have their own screen, so no row here
     * shows them.
     */
    fun setData(
        release: Release?,
        lastVideos: List<ReleaseVideo>,
        releaseVideos: List<ReleaseVideo>,
        blocks: List<ReleaseVideoBlock>,
        streamingPlatforms: List<Any>,
        isLoadable: Boolean,
        isError: Boolean,
        listener: Listener
    ) {
        // Kept for its title, which becomes the subtitle of any video that carries no release of
        // its own.
        this.release = release
        this.lastVideos = ArrayList(lastVideos)
        this.releaseVideos = ArrayList(releaseVideos)
        this.blocks = ArrayList(blocks)
        this.isLoadable = isLoadable
        this.isError = isError
        this.listener = listener
        requestModelBuild()
    }

    fun isEmpty(): Boolean = adapter.itemCount == 0

    override fun buildModels() {
        val listener = listener ?: return
        // Built anew on each pass: item taps go to onVideoClick and the secondary button goes to
        // onVideoMoreClick.
        val videoListener = object : VideoListItemModel.Listener {
            override fun onItemClick(videoId: Long) = listener.onVideoClick(videoId)

            override fun onSecondaryClick(videoId: Long) = listener.onVideoMoreClick(videoId)
        }

        lastVideos.forEach { addVideo("last", it, videoListener) }

        blocks.forEachIndexed { index, block ->
            val header = SectionHeaderModel_()
            // The block's position keys both the header and its videos; block 2 gives "block_2"
            // and video rows "block_2_<id>".
            header.id("block_$index")
            header.titleText = block.category?.name
            // A block without a category still gets a header, with a null title and no button.
            header.setShowButton(block.category != null)
            // The block index is what comes back on a tap, so the host learns the position, not
            // the category itself.
            header.setButtonAction(index)
            header.setListener(object : SectionHeaderModel.Listener {
                override fun onAction(action: Int?) = listener.onCategoryClick(action)
            })
            header.addTo(this)
            block.videos.forEach { addVideo("block_$index", it, videoListener) }
        }

        releaseVideos.forEach { addVideo("all", it, videoListener) }

        if (isError) {
            ErrorModel_()
                .id("error")
                .listener(object : ErrorModel.Listener {
                    override fun onRefresh() = listener.onRetry()
                })
                .addTo(this)
        } else if (isLoadable) {
            LoadingModel_()
                .id("loading")
                .addTo(this)
        }
    }

    /**
     * Joins section and video id, so video 15 in both the latest and full lists becomes "last_15"
     * and "all_15" and both rows survive duplicate filtering. A repeat inside one section keeps
     * only one row.
     */
    private fun addVideo(section: String, video: ReleaseVideo, listener: VideoListItemModel.Listener) {
        // A missing title shows as empty text. Author and avatar come from the video's profile and
        // are null when it has none.
        VideoListItemModel_()
            .id("${section}_${video.id}")
            .videoId(video.id)
            .title(video.title.orEmpty())
            .subtitle(video.release?.titleRu ?: release?.titleRu)
            .author(video.profile?.login)
            .duration(0)
            .label(null)
            .poster(video.image)
            .thumbnailUrl(video.profile?.avatar)
            .listener(listener)
            .addTo(this)
    }
}
