package com.oblelio.anixart.ui.logic.main.channels.editor

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.ui.state.BaseState
import java.io.File

/** UI логика редактора канала. */
class ChannelEditorUiLogic : BaseState() {
    var channelId: Long? = null
    /**
     * isNew is stored apart from channelId, and nothing here keeps the two consistent.
     */
    var isNew: Boolean = false
    var channel: Channel? = null
    var avatarFile: File? = null
    var coverFile: File? = null

    /** Which image the picker and cropper are working on. */
    var editingCover: Boolean = false
    var editingAvatar: Boolean = false

    var isFetching: Boolean = false
}
