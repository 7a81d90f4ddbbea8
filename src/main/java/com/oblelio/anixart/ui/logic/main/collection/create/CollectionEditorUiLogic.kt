/*
 * Holds the state of a collection editor: the collection being edited, its typed title and
 * description, a picked cover file, the selected releases, and saving and loading flags.
 */
package com.oblelio.anixart.ui.logic.main.collection.create

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState
import java.io.File

/** UI логика редактора подборки. */
class CollectionEditorUiLogic : BaseState() {
    var collectionId: Long? = null
    var isEditing: Boolean = false
    var collection: Collection? = null
    var title: String = ""
    var description: String = ""
    var coverFile: File? = null
    var isSaving: Boolean = false
    /**
     * Must be assigned before first read, or lateinit access throws.
     */
    lateinit var selectedItems: ArrayList<Release>

    var lastUpdateTime: Long = 0L
    var isLoading: Boolean = false
}
