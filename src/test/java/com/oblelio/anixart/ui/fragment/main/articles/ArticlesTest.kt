/*
 * Runs article flows end to end against the local server of the LocalRun rule: feed votes, a
 * deep-linked article and its deletion, publishing through the editor and its preview, feed
 * search, reposts and channel suggestions. Each test signs in, opens the main screen and drives
 * the app through presenter listeners or view clicks. It waits on presenter state and then checks
 * the same change on the server through the JSON read by the server helper. Several assertions
 * rely on ids 1 to 4 being taken before a test starts, so the new articles get ids 5 and 6.
 */
package com.oblelio.anixart.ui.fragment.main.articles

import android.view.View
import android.widget.TextView
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.articles.models.data.ArticleParagraphData
import com.oblelio.anixart.databinding.FragmentArticleBinding
import com.oblelio.anixart.databinding.FragmentArticlePreviewBinding
import com.oblelio.anixart.databinding.FragmentArticleRepostsBinding
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.fragment.main.articles.editor.ArticleEditorFragment
import com.oblelio.anixart.ui.fragment.main.articles.editor.preview.ArticlePreviewFragment
import com.oblelio.anixart.ui.fragment.main.articles.suggestions.ArticleSuggestionsFragment
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.ui.fragment.main.feed.FeedFragment
import com.oblelio.anixart.ui.fragment.main.feed.my.MyFeedTabFragment
import com.oblelio.anixart.ui.fragment.main.search.FeedSearchFragment
import androidx.recyclerview.widget.RecyclerView
import com.oblelio.anixart.ui.bottom.ArticleRepostBottomFragment
import com.oblelio.anixart.ui.fragment.main.articles.reposts.ArticleRepostsFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Articles and the feed as a signed-in user meets them on the main screen: the feed tab, an article
 * opened by deep link, the editor and its preview, the feed search; the local server holds the result.
 */
@RunWith(RobolectricTestRunner::class)
class ArticlesTest {
    /**
     * The rule supplies the server, sign-in, the main activity and the waits. It must be public
     * and exposed through its getter for JUnit.
     */
    @get:Rule
    val run = LocalRun()

    /**
     * Waits for the feed page tagged f0 to attach and then for its first article load, so callers
     * get a filled list.
     */
    private fun feedTab(main: MainActivity): MyFeedTabFragment {
        val feed = main.fragNavController.currentFrag as FeedFragment
        run.waitFor { feed.childFragmentManager.findFragmentByTag("f0") != null }
        val tab = feed.childFragmentManager.findFragmentByTag("f0") as MyFeedTabFragment
        run.waitFor { tab.presenter.uiLogic.articles.isNotEmpty() }
        return tab
    }

    /**
     * Builds a GET from path plus the current token and reads the whole body into a Jackson tree.
     * use closes the response even if parsing throws. The path must carry no query of its own,
     * since ?token= is appended to it.
     */
    private fun server(path: String): JsonNode {
        val request = Request.Builder().url(run.server.baseUrl() + path + "?token=" + App.prefs.getToken()).build()
        return OkHttpClient().newCall(request).execute().use { jacksonObjectMapper().readTree(it.body!!.string()) }
    }

    // The channel page's list gets no height under Robolectric: lay it out as a phone screen would
    private fun laidOut(list: RecyclerView): RecyclerView {
        // This version lays out at 1600 pixels tall, against 2400 in the rows tests.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        return list
    }

    /**
     * Returns the text of the first block. The cast throws ClassCastException if that block is not
     * a paragraph.
     */
    private fun text(payloadOwner: com.oblelio.anixart.database.entity.article.Article) =
        (payloadOwner.payload.blocks.first().data as ArticleParagraphData).text

    @Test
    fun theFeedShowsTheArticlesOfSubscribedChannelsAndTakesVotes() {
        run.signIn("sora")
        val tab = feedTab(run.main())
        // Sora subscribes to channel 1 and Mika's blog, not to Ren Reviews (article 4)
        assertEquals(listOf(3L, 2L, 1L), tab.presenter.uiLogic.articles.map { it.id })

        // An up vote as the row's vote button sends it; the same vote again takes it back
        tab.presenter.listener.onArticleAction(2, 2L)
        // The article is fetched once and then polled, so the test relies on the vote updating
        // this same object in place.
        val article = tab.presenter.uiLogic.articles.first { it.id == 2L }
        // After action 2, the object's vote reads 2 and its count 1. The second identical action
        // brings vote and server count back to 0, so it withdraws the vote.
        run.waitFor { article.vote == 2 }
        assertEquals(1, article.voteCount)
        // Checking the server as well shows the vote was stored, not only drawn.
        assertEquals(1, server("article/2")["article"]["vote_count"].asInt())
        tab.presenter.listener.onArticleAction(2, 2L)
        run.waitFor { article.vote == 0 }
        assertEquals(0, server("article/2")["article"]["vote_count"].asInt())
    }

    @Test
    fun aDeepLinkOpensTheArticleWhichItsAuthorDeletes() {
        run.signIn("sora")
        // run.main with the article deep-link type and id 1 is expected to leave an
        // ArticleFragment on top.
        val article = run.main("DEEP_LINK_TYPE_ARTICLE", 1L).fragNavController.currentFrag as ArticleFragment
        run.waitFor { article.presenter.uiLogic.article != null }
        assertTrue(text(article.presenter.uiLogic.article!!).startsWith("Spring season preview"))

        // The delete confirmation's positive button calls the presenter
        article.presenter.deleteArticle()
        // The article stays in uiLogic but is marked deleted, so the wait polls isDeleted rather
        // than null.
        run.waitFor { article.presenter.uiLogic.article!!.isDeleted }
        assertTrue(server("article/1")["article"]["is_deleted"].asBoolean())
        // The latest list counts 3 of the four articles, so the deleted one no longer counts.
        assertEquals(3, server("article/latest/all/0")["total_count"].asInt())
    }

    @Test
    fun anUnknownArticleShowsNotFound() {
        run.signIn("sora")
        // Id 99 matches no article on the server, so the load is expected to fail.
        val article = run.main("DEEP_LINK_TYPE_ARTICLE", 99L).fragNavController.currentFrag as ArticleFragment
        // The binding is cast to FragmentArticleBinding to reach the not-found view, which turns
        // visible once that load fails.
        val binding = article.binding as FragmentArticleBinding
        run.waitFor { binding.articleNotFound.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.articleNotFound.visibility)
    }

    @Test
    fun anArticleWrittenFromTheFeedIsPublishedThroughThePreview() {
        run.signIn("mika")
        val main = run.main()
        val tab = feedTab(main)
        // The create action is only sent once the feed has loaded the signed-in account's blog.
        run.waitFor { tab.presenter.uiLogic.blog != null }
        tab.presenter.listener.onCreateClick()
        run.waitFor { main.fragNavController.currentFrag is ArticleEditorFragment }
        val editor = main.fragNavController.currentFrag as ArticleEditorFragment

        // What the editor page hands the app when the user goes on to the preview
        editor.onCreateOrEditArticle("""{"time":1,"version":"2.26.5","block_count":1,""" +
            """"blocks":[{"id":"x","type":"paragraph","data":{"text":"Hello from the editor","text_length":21}}]}""")
        // onCreateOrEditArticle takes the editor JSON as a string and is expected to push the
        // preview.
        run.waitFor { main.fragNavController.currentFrag is ArticlePreviewFragment }
        val preview = main.fragNavController.currentFrag as ArticlePreviewFragment
        (preview.binding as FragmentArticlePreviewBinding).createOrEditButton.performClick()
        // Publishing from the preview ends on the new article's own page.
        run.waitFor { (main.fragNavController.currentFrag as? ArticleFragment)?.presenter?.uiLogic?.article != null }
        assertEquals(5L, (main.fragNavController.currentFrag as ArticleFragment).presenter.uiLogic.article!!.id)
        val published = server("article/5")["article"]
        // The published article sits in channel 2, and its first block carries the editor's text
        // unchanged.
        assertEquals(2, published["channel"]["id"].asInt())
        assertEquals("Hello from the editor", published["payload"]["blocks"][0]["data"]["text"].asText())
    }

    @Test
    fun theFeedSearchFindsArticlesAndChannels() {
        run.signIn("sora")
        val main = run.main()
        // onTagClick with a bare word opens the feed search for that word.
        feedTab(main).presenter.listener.onTagClick("season")
        run.waitFor { main.fragNavController.currentFrag is FeedSearchFragment }
        val search = main.fragNavController.currentFrag as FeedSearchFragment
        run.waitFor { search.presenter.uiLogic.isLoaded }
        // Only article 1 matches "season" among articles, and only Season Notes among channels;
        // the uiLogic lists are read under the names they carry.
        assertEquals(listOf(1L), search.presenter.uiLogic.comments.map { it.id })
        assertEquals(listOf("Season Notes"), search.presenter.uiLogic.reposts.map { it.title })
    }

    @Test
    fun anArticleIsRepostedToAChannelPickedInTheRepostSheet() {
        run.signIn("sora")
        val tab = feedTab(run.main())
        // The row's repost button
        tab.presenter.listener.onCommentClick(3L)
        // The sheet is added to the tab's child fragment manager under ARTICLE_REPOST_TAG.
        run.waitFor { tab.childFragmentManager.findFragmentByTag("ARTICLE_REPOST_TAG") != null }
        val sheet = tab.childFragmentManager.findFragmentByTag("ARTICLE_REPOST_TAG") as ArticleRepostBottomFragment
        val channels = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The channel rows must be bound before the first one can be tapped.
        run.waitFor { channels.childCount > 0 }
        // Sora publishes in one channel only: Season Notes
        channels.getChildAt(0).performClick()
        // btnCreate sends the repost. Polling article/5 until its code is 0 waits for the server
        // to store the new article.
        sheet.requireView().findViewById<View>(R.id.btnCreate).performClick()
        run.waitFor { server("article/5")["code"].asInt() == 0 }

        val repost = server("article/5")["article"]
        // The repost lives in channel 1 and points at article 3, whose repost_count rises to 1.
        assertEquals(1, repost["channel"]["id"].asInt())
        assertEquals(3, repost["repost_article"]["id"].asInt())
        assertEquals(1, server("article/3")["article"]["repost_count"].asInt())
    }

    @Test
    fun theArticleMenuListsItsRepostsInTheSortPickedInTheHeader() {
        run.signIn("sora")
        // Two reposts of Mika's article 3 in Season Notes, a second apart
        repost(3L)
        // The pause spaces the two reposts, so newest-first gives 6 then 5 and oldest-first gives
        // 5 then 6.
        Thread.sleep(1100)
        repost(3L)
        val main = run.main("DEEP_LINK_TYPE_ARTICLE", 3L)
        val article = main.fragNavController.currentFrag as ArticleFragment
        run.waitFor { article.presenter.uiLogic.article != null }
        (article.binding as FragmentArticleBinding).moreButton.performClick()
        // The menu entry is matched by its literal title, so the test depends on the app's Russian
        // strings.
        run.choose("Репосты")
        run.waitFor { (main.fragNavController.currentFrag as? ArticleRepostsFragment)?.presenter?.uiLogic?.isLoaded == true }
        val reposts = main.fragNavController.currentFrag as ArticleRepostsFragment
        // The default order lists repost 6 before repost 5.
        assertEquals(listOf(6L, 5L), reposts.presenter.uiLogic.articles.map { it.id })

        val list = (reposts.binding as FragmentArticleRepostsBinding).recyclerView
        // The sort header is itself a list row, so the list must be laid out before spinner and
        // selectedSort can be found.
        run.waitFor { laidOut(list).findViewById<View>(R.id.spinner) != null }
        assertEquals("Сначала новые", list.findViewById<TextView>(R.id.selectedSort).text.toString())
        list.findViewById<View>(R.id.spinner).performClick()
        run.choose("Сначала старые")
        // The wait compares the whole id list, because the old order stays in place until the
        // reload after the new sort finishes.
        run.waitFor { reposts.presenter.uiLogic.articles.map { it.id } == listOf(5L, 6L) }
        assertEquals(listOf(5L, 6L), reposts.presenter.uiLogic.articles.map { it.id })
        // The header label gets its own wait, since it can be rebound after the data changes.
        run.waitFor { laidOut(list).findViewById<TextView>(R.id.selectedSort)?.text.toString() == "Сначала старые" }
        assertEquals("Сначала старые", list.findViewById<TextView>(R.id.selectedSort).text.toString())
    }

    private fun repost(id: Long) {
        // POSTs an empty body to create an article in channel 1 that reposts the given id, under
        // the token of the last signIn.
        val request = Request.Builder().url(run.server.baseUrl() + "article/create/1?token=" + App.prefs.getToken() + "&repost_article_id=" + id)
            .post(ByteArray(0).toRequestBody()).build()
        OkHttpClient().newCall(request).execute().close()
    }

    @Test
    fun aChannelCreatorPublishesOneSuggestionAndDeclinesTheOther() {
        run.signIn("sora")
        val main = run.main()
        feedTab(main).presenter.listener.onChannelNavigate(1L, false)
        run.waitFor { main.fragNavController.currentFrag is ChannelFragment }
        val page = main.fragNavController.currentFrag as ChannelFragment
        run.waitFor { page.presenter.uiLogic.suggestionCount > 0 }
        // Channel 1 starts with exactly two pending suggestions.
        assertEquals(2L, page.presenter.uiLogic.suggestionCount)
        // The suggestions entry is a row of the channel list, so the list is laid out before the
        // lookup.
        val rows = laidOut(page.requireView().findViewById(R.id.recyclerView))
        rows.findViewById<View>(R.id.suggestions).performClick()
        run.waitFor { main.fragNavController.currentFrag is ArticleSuggestionsFragment }
        val list = main.fragNavController.currentFrag!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        run.waitFor { laidOut(list).findViewById<View>(R.id.accept) != null }

        // Newest first: Aoi's suggestion (2) is published, then Ren's (1) declined
        val shown = list.childCount
        list.findViewById<View>(R.id.accept).performClick()
        // Accepting removes that row, so the child count falls below the count taken before the
        // tap.
        run.waitFor { laidOut(list).childCount < shown }
        // The accepted suggestion becomes article 5, with author id 4.
        assertEquals(4, server("article/5")["article"]["author"]["id"].asInt())
        // With one row left, findViewById reaches that row's deny button.
        list.findViewById<View>(R.id.deny).performClick()
        // Polls until the server answers code 2 for suggestion 1.
        run.waitFor { server("article/suggestion/1")["code"].asInt() == 2 }
        assertEquals(2, server("article/suggestion/1")["code"].asInt())
        // After one accept and one deny, channel 1 has no suggestions left.
        assertEquals(0, server("channel/1")["suggestion_count"].asInt())
    }
}
