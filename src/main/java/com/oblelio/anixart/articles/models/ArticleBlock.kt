/*
 * Base class for article content blocks, which Jackson reads polymorphically from the "type"
 * property into one of eight subclasses. A missing or unlisted type becomes
 * ArticleUnsupportedBlock. Each block holds an id, a fixed name and typed data, and the data
 * decides whether the block can expand. mutate replaces the id with a fresh random 10-character id
 * and then mutates the data.
 */
package com.oblelio.anixart.articles.models

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.oblelio.anixart.articles.models.data.ArticleData
import java.io.Serializable
import java.security.SecureRandom
import java.util.Random
import kotlin.math.ceil
import kotlin.math.log2

/**
 * Unknown JSON properties are skipped rather than failing deserialization of the block.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSubTypes(
    JsonSubTypes.Type(ArticleParagraphBlock::class, name = "paragraph"),
    JsonSubTypes.Type(ArticleHeaderBlock::class, name = "header"),
    JsonSubTypes.Type(ArticleQuoteBlock::class, name = "quote"),
    JsonSubTypes.Type(ArticleDelimiterBlock::class, name = "delimiter"),
    JsonSubTypes.Type(ArticleListBlock::class, name = "list"),
    JsonSubTypes.Type(ArticleMediaBlock::class, name = "media"),
    JsonSubTypes.Type(ArticleEmbedBlock::class, name = "embed"),
    JsonSubTypes.Type(ArticleUnsupportedBlock::class, name = "unsupported"),
)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type", defaultImpl = ArticleUnsupportedBlock::class)
abstract class ArticleBlock<T : ArticleData>(
    var id: String,
    val name: String,
    @field:JsonIgnoreProperties(ignoreUnknown = true)
    val data: T,
) : Serializable {
    /**
     * Kept out of JSON because it is derived from data; subclasses may override it.
     */
    @get:JsonIgnore
    open val isExpandAvailable: Boolean
        get() = data.isExpandAvailable()

    /**
     * Numbers for the 64-character alphabet: log2(64) gives 6 bits, and mask = (2 shl 5) - 1 = 63.
     * bytesLength = ceil(1.6 * 63 * 10 / 64) = ceil(15.75) = 16. Every byte masked with 63 lands
     * in 0..63, and each of those indexes exists, so the first 10 of the 16 bytes fill the id. The
     * index check and the outer loop only reject bytes when the alphabet length is not a power of
     * two.
     */
    fun mutate() {
        val random: Random = SecureRandom()
        val numberOfBits = log2(ARTICLE_BLOCK_ID_ALPHABET.length.toDouble()).toInt()
        val mask = (2 shl numberOfBits - 1) - 1
        val bytesLength = ceil(1.6 * mask * ARTICLE_BLOCK_ID_SIZE / ARTICLE_BLOCK_ID_ALPHABET.length).toInt()
        val builder = StringBuilder(ARTICLE_BLOCK_ID_SIZE)
        val randomBytes = ByteArray(bytesLength)
        while (true) {
            random.nextBytes(randomBytes)
            for (i in 0 until bytesLength) {
                val alphabetIndex = randomBytes[i].toInt() and mask
                if (alphabetIndex < ARTICLE_BLOCK_ID_ALPHABET.length) {
                    builder.append(ARTICLE_BLOCK_ID_ALPHABET[alphabetIndex])
                    if (builder.length == ARTICLE_BLOCK_ID_SIZE) {
                        id = builder.toString()
                        data.mutate()
                        return
                    }
                }
            }
        }
    }

    /**
     * Each subclass returns its own type with the same id and the data's own preview copy.
     */
    abstract fun copyForPreview(): ArticleBlock<T>

    override fun toString(): String {
        return data.toString()
    }

    companion object {
        const val ARTICLE_BLOCK_ID_SIZE = 10
        const val ARTICLE_BLOCK_ID_ALPHABET: String = "_-0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
    }
}
