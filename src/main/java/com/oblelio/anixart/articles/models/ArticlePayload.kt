/*
 * Holds a whole article: a timestamp, a version string, its blocks and block_count. The expand and
 * collapse flags are computed when the payload is constructed. The class builds preview copies
 * through Preview.create, pulls a plain-text snippet from paragraph and header blocks, and
 * serializes itself with Jackson. mutate syncs blockCount with the real block list and gives every
 * block a new id.
 */
package com.oblelio.anixart.articles.models

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.oblelio.anixart.articles.models.data.ArticleHeaderData
import com.oblelio.anixart.articles.models.data.ArticleParagraphData
import com.oblelio.anixart.articles.models.preview.Preview
import java.io.Serializable
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist

data class ArticlePayload(
    val time: Long,
    val version: String,
    val blocks: List<ArticleBlock<*>>,
    @get:JsonProperty("block_count")
    var blockCount: Int,
) : Serializable {
    /**
     * Computed once in the constructor, so a later change to blockCount does not update it. If
     * fewer blocks are loaded than blockCount (for example 3 of 5), the value is true. Otherwise
     * it is true only when some block can expand.
     */
    @get:JsonIgnore
    val isExpandAvailable: Boolean = if (blocks.size >= blockCount)
        blocks.any { it.isExpandAvailable }
    else
        true

    @get:JsonIgnore
    val isCollapseAvailable: Boolean = !isExpandAvailable

    /**
     * Returns null when the preview has no blocks, unless the article contains a repost. The copy
     * keeps time, version and blockCount.
     */
    fun createPreview(containsRepostArticle: Boolean): ArticlePayload? {
        val previewBlocks = Preview.create(blocks)

        if (previewBlocks.isEmpty() && !containsRepostArticle) {
            println("preview blocks is empty")
            return null
        }

        return copy(
            blocks = previewBlocks,
        )
    }

    /**
     * Appends each non-blank paragraph or header text followed by a space. The limit is checked
     * only after a block is added, so the result can exceed it: at 240 characters, a 100-character
     * paragraph gives 341. Jsoup.clean with an empty Safelist then strips all HTML tags.
     */
    fun extractPlainText(maxTextLength: Int = 250): String? {
        val builder = StringBuilder()

        for (block in blocks) {
            when (val data = block.data) {
                is ArticleParagraphData, is ArticleHeaderData -> {
                    val text = when (data) {
                        is ArticleParagraphData -> data.text
                        is ArticleHeaderData -> data.text
                        else -> null
                    }
                    if (!text.isNullOrBlank()) {
                        builder.append(text).append(" ")
                    }
                }
                else -> continue
            }

            if (builder.length > maxTextLength) break
        }

        if (builder.isEmpty()) return null
        return Jsoup.clean(builder.toString().trim(), Safelist())
    }

    @JsonIgnore
    fun isEmpty(): Boolean {
        return blocks.isEmpty()
    }

    /**
     * blockCount is set to the real size first, so the count matches the blocks that get new ids.
     */
    fun mutate() {
        blockCount = blocks.size
        for (block in blocks) {
            block.mutate()
        }
    }

    @JsonIgnore
    fun stringify(): String {
        // Builds a new Kotlin-aware ObjectMapper on every call.
        return jacksonObjectMapper().writeValueAsString(this)
    }

    companion object {
        private const val VERSION = "2.26.5"

        /**
         * Starts with the current time, VERSION, an empty mutable list and a count of 0.
         */
        fun createEmpty(): ArticlePayload {
            return ArticlePayload(
                System.currentTimeMillis(),
                VERSION,
                mutableListOf(),
                0,
            )
        }
    }
}
