/*
 * Builds the collection editor screen as Epoxy rows. The first row is a header holding the title,
 * description, privacy flag, cover image and release count, and one editable row per attached
 * release follows it. Every input may be null, and nothing is emitted until a Listener is
 * supplied, because the header and release rows both take it for their callbacks.
 */
package com.oblelio.anixart.ui.controller.main.collection

import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.epoxy.Typed8EpoxyControllerNullable
import com.oblelio.anixart.ui.model.main.collections.CollectionReleaseEditableModel_
import com.oblelio.anixart.ui.model.main.editor.CollectionEditorHeaderModel
import com.oblelio.anixart.ui.model.main.editor.CollectionEditorHeaderModel_
import java.io.File

class CollectionEditorUiController : Typed8EpoxyControllerNullable<String, String, Boolean, Collection, File, Long, List<Release>, CollectionEditorUiController.Listener>() {

    interface Listener : CollectionEditorHeaderModel.Listener

    init {
        setDebugLoggingEnabled(false)
    }

    public override fun buildModels(
        title: String?, description: String?, isPrivate: Boolean?, collection: Collection?, imageFile: File?,
        releaseCount: Long?, releases: List<Release>?, listener: Listener?
    ) {
        if (listener != null) {
            // Only the values that are present are applied to the header
            CollectionEditorHeaderModel_()
                .id("collectionEditorHeader")
                .apply {
                    // A null value skips its setter, so the model keeps its default for that
                    // field. The cover can be set from both the collection's image URL and a local
                    // imageFile.
                    title?.let { title(it) }
                    description?.let { description(it) }
                    isPrivate?.let { isPrivate(it) }
                    collection?.let { imageUrl(it.image) }
                    imageFile?.let { imageFile(it) }
                    releaseCount?.let { count(it) }
                }
                .listener(listener)
                .addTo(this)

            // Each release row uses the release id as its model id. isRecommended is true only
            // above 50 votes: 51 votes gives true, and exactly 50 gives false.
            releases?.forEach { release ->
                CollectionReleaseEditableModel_(R.layout.item_release_editable)
                    .id(release.id)
                    .title(release.titleRu)
                    .episodesReleased(release.episodesReleased)
                    .episodesTotal(release.episodesTotal)
                    .grade(release.grade)
                    .description(release.description)
                    .imageUrl(release.image)
                    .isFavorite(release.isFavorite)
                    .profileListStatus(release.profileListStatus)
                    .isRecommended(release.voteCount > 50)
                    .listener(listener)
                    .addTo(this)
            }
        }
    }

    /**
     * Checks the adapter's item count from the last build, so it stays true if no build has yet
     * had a Listener.
     */
    fun isEmpty(): Boolean {
        return adapter.itemCount == 0
    }
}
