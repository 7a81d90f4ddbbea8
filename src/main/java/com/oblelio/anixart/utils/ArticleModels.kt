/*
 * Turns an article, and an optional reposted article, into the Epoxy rows of its body, and swaps a
 * listed article between its preview and full forms. buildArticleModels adds block rows through
 * addBlockModels and inserts an expand row at the position the article computes. It then adds the
 * repost header followed by the repost's capped blocks or a deleted row, and every id includes the
 * outer article id. toggleArticle works on the caller's list and expanded set: collapsing is
 * immediate, while expanding waits for the repository fetch and redraws only if the article is
 * still listed.
 */
package com.oblelio.anixart.utils

import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import com.oblelio.anixart.articles.models.ArticleBlock
import com.oblelio.anixart.articles.models.data.ArticleDelimiterData
import com.oblelio.anixart.articles.models.data.ArticleEmbedData
import com.oblelio.anixart.articles.models.data.ArticleHeaderData
import com.oblelio.anixart.articles.models.data.ArticleListData
import com.oblelio.anixart.articles.models.data.ArticleMediaData
import com.oblelio.anixart.articles.models.data.ArticleParagraphData
import com.oblelio.anixart.articles.models.data.ArticleQuoteData
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.ui.model.main.articles.ArticleDeletedModel_
import com.oblelio.anixart.ui.model.main.articles.ArticleExpandModel_
import com.oblelio.anixart.ui.model.main.articles.ArticleRepostModel_
import com.oblelio.anixart.ui.model.main.articles.blocks.ArticleDelimiterBlockModel_
import com.oblelio.anixart.ui.model.main.articles.blocks.ArticleEmbedBlockModel_
import com.oblelio.anixart.ui.model.main.articles.blocks.ArticleHeaderBlockModel_
import com.oblelio.anixart.ui.model.main.articles.blocks.ArticleListBlockModel_
import com.oblelio.anixart.ui.model.main.articles.blocks.ArticleMediaBlockModel_
import com.oblelio.anixart.ui.model.main.articles.blocks.ArticleParagraphBlockModel_
import com.oblelio.anixart.ui.model.main.articles.blocks.ArticleQuoteBlockModel_
import com.oblelio.anixart.ui.model.main.articles.blocks.ArticleUnsupportedBlockModel_

/**
 * The body rows of one article: its blocks with an expand (preview) or collapse row after the
 * text, then the reposted article (its header row and at most [repostBlockLimit] of its blocks),
 * or a deleted row when the repost is gone. Ids carry the article id, so an article and its
 * repost can share one list.
 */
fun buildArticleModels(
    article: Article,
    repostArticle: Article?,
    query: String? = null,
    isPreview: Boolean = false,
    isCollapsible: Boolean = false,
    listener: ArticleBlockModelsListener,
    repostBlockLimit: Int = 20
): ArrayList<EpoxyModel<*>> {
    val models = ArrayList<EpoxyModel<*>>()
    // Text is selectable only when the article is shown whole, never in a preview.
    addBlockModels(models, article, article.payload.blocks, query, !isPreview, listener)

    // Shortened previews open the article; a full article that can be shortened offers collapse
    if (isPreview && article.isExpandAvailable || !isPreview && isCollapsible) {
        // The row is inserted before any repost rows exist, so it can only land among the
        // article's own blocks. coerceIn clamps the computed position: a position of 12 with 5
        // block rows inserts at 5, the end, and a negative one at 0.
        val position = article.calculateExpandPosition(!isPreview && isCollapsible)
        // expanded is true for a full article's collapse row and false for a preview's expand row.
        models.add(
            position.coerceIn(0, models.size),
            ArticleExpandModel_()
                .id("expand_${article.id}")
                .articleId(article.id)
                .expanded(!isPreview)
                .listener(listener)
        )
    }

    if (repostArticle != null) {
        // All header fields come from the repost's channel. The id pairs both article ids, so the
        // same repost under two articles stays distinct.
        val channel = repostArticle.channel
        models.add(
            ArticleRepostModel_(R.layout.item_article_repost)
                .id("repost_${article.id}_${repostArticle.id}")
                // The header opens a blog as a profile, any other channel as a channel
                .isSubscribed(channel.isBlog)
                .channelId(channel.blogOrChannelId)
                .articleId(repostArticle.id)
                .channelTitle(channel.title)
                .avatarUrl(channel.avatar)
                .mediaId(channel.badgeId)
                .description(channel.badgeName)
                .mediaType(channel.badgeType)
                .mediaUrl(channel.badgeUrl)
                .showBadge(channel.isVerified)
                .createdAt(repostArticle.creationDate)
                .listener(listener)
        )
        // A deleted repost keeps its header but shows a deleted row instead of its blocks.
        if (repostArticle.isDeleted) {
            models.add(ArticleDeletedModel_().id("deleted_${article.id}_${repostArticle.id}").listener(listener))
        } else {
            val blocks = repostArticle.payload.blocks
            // start marks where the repost's blocks begin, so the loop below rewrites only their
            // ids.
            val start = models.size
            // Repost blocks are never selectable and are capped: with the default limit of 20 and
            // 35 blocks, only blocks 0 to 19 appear.
            addBlockModels(models, repostArticle, blocks.take(repostBlockLimit), query, false, listener)
            // Re-keys each repost block with the outer article id, so one repost shown under two
            // articles in the same list gives no duplicate ids.
            for (i in start until models.size) models[i].id("repost_${article.id}", models[i].id())
            // An expand row follows when blocks were cut off, for example 35 against a limit of
            // 20, or when the repost reports more to show. It carries the repost's id and is
            // always in the not-expanded state.
            if (blocks.size > repostBlockLimit || repostArticle.isExpandAvailable) {
                models.add(
                    ArticleExpandModel_()
                        .id("expand_${article.id}_${repostArticle.id}")
                        .articleId(repostArticle.id)
                        .expanded(false)
                        .listener(listener)
                )
            }
        }
    } else if (article.containsRepostArticle) {
        // The article says it contains a repost but none came with it, so the repost is shown as
        // deleted.
        models.add(ArticleDeletedModel_().id("deleted_repost_${article.id}").listener(listener))
    }
    return models
}

/**
 * Appends one row per block, in order. Unknown block types get an unsupported row, so the number
 * of rows always equals the number of blocks.
 */
private fun addBlockModels(
    models: MutableList<EpoxyModel<*>>,
    article: Article,
    blocks: List<ArticleBlock<*>>,
    query: String?,
    selectable: Boolean,
    listener: ArticleBlockModelsListener
) {
    // The id joins the article id, the index and the block id, so equal block ids at different
    // positions stay distinct.
    blocks.forEachIndexed { index, block ->
        val id = "block_${article.id}_${index}_${block.id}"
        // A block reports its article, so a tap on a preview's text opens that article
        val blockId = article.id
        // selectable reaches only paragraph, header, quote and list rows. Media rows get no
        // listener, and their layout is the item count capped at 3, so 5 items give 3.
        val model: EpoxyModel<*> = when (val data = block.data) {
            is ArticleParagraphData -> ArticleParagraphBlockModel_(R.layout.item_article_paragraph_block)
                .id(id).blockId(blockId).text(data.text).highlightQuery(query)
                .textSelectable(selectable).listener(listener)
            is ArticleHeaderData -> ArticleHeaderBlockModel_(R.layout.item_article_header_block)
                .id(id).blockId(blockId).text(data.text).query(query)
                .selectable(selectable).listener(listener)
            is ArticleQuoteData -> ArticleQuoteBlockModel_(R.layout.item_article_quote_block)
                .id(id).blockId(blockId).text(data.text).caption(data.caption)
                .alignment(data.alignment).textSelectable(selectable).listener(listener)
            is ArticleListData -> ArticleListBlockModel_(R.layout.item_article_list_block)
                .id(id).blockId(blockId).style(data.style).items(data.items)
                .selectable(selectable).listener(listener)
            is ArticleDelimiterData -> ArticleDelimiterBlockModel_(R.layout.item_article_delimiter_block)
                .id(id).blockId(blockId).listener(listener)
            is ArticleEmbedData -> ArticleEmbedBlockModel_(R.layout.item_article_embed_block)
                .id(id).blockId(blockId).url(data.url).service(data.service).siteName(data.siteName)
                .title(data.title).subtitle(data.description).width(data.width).height(data.height)
                .imageUrl(data.image).linkUrl(data.embed).listener(listener)
            is ArticleMediaData -> ArticleMediaBlockModel_(R.layout.item_article_media_block)
                .id(id).blockId(blockId).media(data.items)
                .apply { layout = minOf(data.items.size, 3) }
            else -> ArticleUnsupportedBlockModel_(R.layout.item_article_unsupported_block).id(id)
        }
        models.add(model)
    }
}

/**
 * Expands a listed preview in place with the whole article from the server, or collapses it back to
 * its preview, and redraws; false when the id is not a listed article (a repost's), which opens it.
 */
fun ArticleRepository.toggleArticle(
    articles: MutableList<Article>,
    expandedArticles: MutableSet<Article>,
    articleId: Long,
    expand: Boolean,
    redraw: () -> Unit
): Boolean {
    val index = articles.indexOfFirst { it.id == articleId }
    if (index < 0) return false
    // The entry leaves the expanded set before it is replaced, because after replacement
    // articles[index] is the preview copy and would no longer match.
    if (!expand) {
        expandedArticles.remove(articles[index])
        articles[index] = articles[index].copyForPreview()
        redraw()
        return true
    }
    // Returns true at once, and the list changes later in the subscriber. Errors are only printed,
    // so a failed expand leaves the preview in place.
    getArticle(articleId).subscribe({ response ->
        val article = response.article ?: return@subscribe
        // The index is looked up again because the list may have changed while the request ran; an
        // article that is no longer listed is dropped.
        val at = articles.indexOfFirst { it.id == articleId }
        if (at < 0) return@subscribe
        articles[at] = article
        // The stored object joins the set, so a later collapse removes this same instance.
        expandedArticles.add(article)
        redraw()
    }, { it.printStackTrace() })
    return true
}
