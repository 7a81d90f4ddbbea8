/*
 * Holds one article as Jackson reads and writes it, along with its channel, author, optional
 * reposted article and block payload. The payload drives the expand logic: isExpandAvailable
 * decides whether expanding applies, and calculateExpandPosition finds where the expand point goes
 * by skipping trailing media and embed blocks. copyForPreview builds a new Article whose payload
 * is cut down to a preview. equals compares ids and counters, and hashCode depends only on id, so
 * equal articles always hash alike.
 */
package com.oblelio.anixart.database.entity.article

import com.fasterxml.jackson.annotation.JsonIdentityInfo
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.ObjectIdGenerators
import com.oblelio.anixart.articles.models.ArticleEmbedBlock
import com.oblelio.anixart.articles.models.ArticleMediaBlock
import com.oblelio.anixart.articles.models.ArticlePayload
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.comment.Commentable
import com.oblelio.anixart.database.entity.profile.Profile
import java.io.Serializable

@JsonIdentityInfo(generator = ObjectIdGenerators.IntSequenceGenerator::class, property = "@id")
@JsonIgnoreProperties(ignoreUnknown = true)
class Article : Commentable, Serializable {
    /**
     * id and commentCount implement Commentable.
     */
    override var id: Long = 0
    /**
     * channel and payload are lateinit, so reading either before it is set throws; equals,
     * isExpandAvailable, calculateExpandPosition and copyForPreview all read one of them.
     */
    lateinit var channel: Channel
    var author: Profile? = null
    @get:JsonProperty("repost_article")
    var repostArticle: Article? = null
    /**
     * When this is true while repostArticle is null, isExpandAvailable is true whatever the
     * payload says.
     */
    @get:JsonProperty("contains_repost_article")
    var containsRepostArticle: Boolean = false
    lateinit var payload: ArticlePayload
    @get:JsonProperty("creation_date")
    var creationDate: Long = 0
    @get:JsonProperty("last_update_date")
    var lastUpdateDate: Long = 0
    @get:JsonProperty("comment_count")
    override var commentCount: Long = 0
    @get:JsonProperty("repost_count")
    var repostCount: Long = 0
    @get:JsonProperty("vote_count")
    var voteCount: Int = 0
    var vote: Int = 0
    @get:JsonProperty("is_deleted")
    var isDeleted: Boolean = false
    @get:JsonProperty("is_pinned")
    var isPinned: Boolean = false
    @get:JsonProperty("is_muted")
    var isMuted: Boolean = false

    /**
     * && binds tighter than ||, so this reads as (containsRepostArticle && repostArticle == null)
     * || payload.isExpandAvailable.
     */
    @get:JsonIgnore
    val isExpandAvailable: Boolean
        get() = containsRepostArticle && repostArticle == null || payload.isExpandAvailable

    // Position right after the last block that is neither media nor embed
    fun calculateExpandPosition(isCollapseAvailable: Boolean = false): Int {
        // Returns -1 when neither expanding nor collapsing applies; otherwise the result lies in
        // 0..blocks.size.
        if (!isExpandAvailable && !isCollapseAvailable) return -1
        var position = payload.blocks.size
        // Example: for blocks [text, image, embed], position starts at 3, the embed makes it 2,
        // the image makes it 1, and the text stops the loop, giving 1; if every block is media the
        // result is 0.
        for (i in position - 1 downTo 0) {
            val block = payload.blocks[i]
            if (block is ArticleMediaBlock || block is ArticleEmbedBlock) position--
            else break
        }
        return position
    }

    fun copyForPreview(): Article {
        // A null preview falls back to the full payload. containsRepostArticle keeps its
        // default in the copy.
        val payloadPreview = payload.createPreview(repostArticle != null)
            ?: payload
        // The copy shares the same channel, author and repostArticle object references; only the
        // payload may differ.
        return Article().apply {
            id = this@Article.id
            channel = this@Article.channel
            author = this@Article.author
            repostArticle = this@Article.repostArticle
            payload = payloadPreview
            creationDate = this@Article.creationDate
            lastUpdateDate = this@Article.lastUpdateDate
            commentCount = this@Article.commentCount
            repostCount = this@Article.repostCount
            voteCount = this@Article.voteCount
            vote = this@Article.vote
            isDeleted = this@Article.isDeleted
            isPinned = this@Article.isPinned
            isMuted = this@Article.isMuted
        }
    }

    /**
     * payload, repostArticle, containsRepostArticle, isPinned and isMuted are not compared, and
     * channel and author are matched by id only.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class is required, so an instance of a subclass never equals an Article.
        if (null == other || Article::class.java != other.javaClass) return false
        other as Article
        if (id != other.id) return false
        if (channel.id != other.channel.id) return false
        if (author?.id != other.author?.id) return false
        if (creationDate != other.creationDate) return false
        if (lastUpdateDate != other.lastUpdateDate) return false
        if (commentCount != other.commentCount) return false
        if (repostCount != other.repostCount) return false
        if (voteCount != other.voteCount) return false
        if (vote != other.vote) return false
        return isDeleted == other.isDeleted
    }

    /**
     * Folds the 64-bit id into 32 bits, e.g. id 0x1_0000_0002 gives 0x1_0000_0003, which truncates
     * to 3.
     */
    override fun hashCode(): Int = (id xor (id ushr 32)).toInt()
}
