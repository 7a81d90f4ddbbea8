/*
 * Base for block payloads: subclasses give a preview copy, may recompute stored counts in
 * mutate(), and may report expandable content.
 */
package com.oblelio.anixart.articles.models.data

import com.fasterxml.jackson.annotation.JsonIgnore
import java.io.Serializable

abstract class ArticleData : Serializable {
    abstract fun copyForPreview(): ArticleData

    open fun mutate() {}

    /**
     * Because this is always false, subclasses that don't override isExpandAvailable() never offer
     * expansion.
     */
    private val isExpandAvailable: Boolean = false

    @JsonIgnore
    open fun isExpandAvailable(): Boolean {
        return isExpandAvailable
    }
}
