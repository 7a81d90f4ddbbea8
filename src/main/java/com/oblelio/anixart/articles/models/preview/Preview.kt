/*
 * Builds an article preview from preview copies of its leading blocks, walking them in order with
 * a level that only rises. Text blocks (header, paragraph, quote, list) fill up to two slots, and
 * the first media or embed block is appended and stops the walk, so results hold at most three
 * blocks.
 */
package com.oblelio.anixart.articles.models.preview

import com.oblelio.anixart.articles.models.ArticleBlock

/*
Preview generator for articles.
Picks at most 3 preview copies of the article's blocks.
 */
class Preview {

    companion object {
        private val TOP_BLOCKS = hashSetOf("header", "paragraph")
        private val MIDDLE_BLOCKS = hashSetOf("header", "paragraph", "quote", "list")
        private val BOTTOM_BLOCKS = hashSetOf("media", "embed")

        private const val MIN_BLOCK_COUNT = 1
        private const val MAX_BLOCK_COUNT = 3

        private const val LEVEL_TOP = 0
        private const val LEVEL_MIDDLE = 1
        private const val LEVEL_BOTTOM = 2

        fun create(articleBlocks: List<ArticleBlock<*>>): List<ArticleBlock<*>> {
            // An empty list is returned unchanged.
            if (articleBlocks.size < MIN_BLOCK_COUNT) {
                return articleBlocks
            }

            val previewBlocks = ArrayList<ArticleBlock<*>>()
            // TOP accepts header or paragraph, MIDDLE accepts any text type, BOTTOM accepts none;
            // e.g. header, paragraph, paragraph, media yields header, paragraph, media.
            var currentLevel = LEVEL_TOP

            for (block in articleBlocks) {
                if (previewBlocks.size >= MAX_BLOCK_COUNT) {
                    break
                }

                // Every block is copied, even ones that end up skipped.
                val copy = (block.copyForPreview())
                val type = copy.name


                // Top and middle blocks fill at most the first two slots
                if (previewBlocks.size < 2) {
                    if (currentLevel == LEVEL_TOP && TOP_BLOCKS.contains(type)) {
                        previewBlocks.add(copy)

                        currentLevel = LEVEL_MIDDLE
                    } else if (currentLevel <= LEVEL_MIDDLE && MIDDLE_BLOCKS.contains(type)) {
                        previewBlocks.add(copy)

                        currentLevel = LEVEL_BOTTOM
                    }
                }

                // Media and embed blocks end the preview wherever they appear
                if (BOTTOM_BLOCKS.contains(type)) {
                    previewBlocks.add(copy)

                    break
                }

            }

            // Writes the chosen blocks to standard output.
            println("preview: $previewBlocks")

            return previewBlocks
        }
    }

}
