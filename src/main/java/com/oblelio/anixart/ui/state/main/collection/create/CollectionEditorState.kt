/*
 * Holds the fields of a collection being created or edited: its texts and visibility, the release
 * ids it contains, and a cover file with an upload flag.
 */
package com.oblelio.anixart.ui.state.main.collection.create

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.ui.state.BaseState
import java.io.File

class CollectionEditorState : BaseState() {
    var isEditing = false
    var collectionId: Long? = null
    var title: String? = null
    var description: String? = null
    var isPublic = false
    var lastUpdated: Long = 0
    var collection: Collection? = null
    var releaseIds = arrayListOf<Long>()

    var coverFile: File? = null
    var isUploading = false
}
