/*
 * Drives article rows on a Robolectric main screen against the local server of the LocalRun rule.
 * Each test signs in, and most publish a five-block article over HTTP. The test then reaches a
 * list through the feed tab, a channel page, a profile or the suggestions screen. Lists are
 * measured and laid out by hand before any row lookup, because rows are only bound after layout.
 * Every step that hands work to the app is followed by run.waitFor on presenter state or on the
 * fragment stack. This way the assertions read state only after the load or the navigation has
 * settled.
 */
package com.oblelio.anixart.ui.fragment.main.articles

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.bottom.ArticleRepostBottomFragment
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentsFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.articles.suggestions.ArticleSuggestionsFragment
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.ui.fragment.main.feed.FeedFragment
import com.oblelio.anixart.ui.fragment.main.feed.my.MyFeedTabFragment
import com.oblelio.anixart.ui.fragment.main.search.FeedSearchFragment
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rows of an article in a list, as sora taps them: expand and collapse, a hashtag, a block. */
@RunWith(RobolectricTestRunner::class)
class ArticleRowsTest {
    /**
     * JUnit reaches a Kotlin rule through its getter, hence the get: target; the rule supplies the
     * server, signIn, main and waitFor used by every test here.
     */
    @get:Rule
    val run = LocalRun()

    // A header and four paragraphs in Season Notes, sora's channel: its preview keeps the first two blocks
    private fun publishLongArticle() {
        val blocks = (1..4).joinToString(",") { """{"id":"p$it","type":"paragraph","data":{"text":"Part $it of the notes","text_length":20}}""" }
        val header = """{"id":"h","type":"header","data":{"text":"#spring notes","level":2,"text_length":13}}"""
        // block_count 5 counts the header plus the four paragraphs; the whole editor JSON goes in
        // one form field named payload.
        val form = FormBody.Builder().add("payload", """{"time":1,"version":"2.26.5","block_count":5,"blocks":[$header,$blocks]}""").build()
        // The token is read at call time, so signIn must run first; the article is created in
        // channel 1 under the account signed in last.
        val request = Request.Builder().url(run.server.baseUrl() + "article/create/1?token=" + App.prefs.getToken()).post(form).build()
        // The response is closed unread: the tests rely only on what the server stores, which the
        // app then loads.
        OkHttpClient().newCall(request).execute().close()
    }

    /**
     * The list gets no usable size under Robolectric, so it is measured at exactly 480 by 2400
     * pixels and laid out at the origin. Only after that does the RecyclerView bind rows that
     * findViewById can reach. It returns the list so calls can chain.
     */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2400)
        return list
    }

    // The expand row's label, tapped, until the listed article shows the given number of blocks
    private fun toggle(list: RecyclerView, articles: () -> List<Article>, label: Int, blocks: Int) {
        // The label is resolved from resources, so the comparison follows whatever string the app
        // shows.
        val text = list.context.getString(label)
        // Laying the list out again on every poll lets rows that arrive after the load get bound.
        // The wait also proves the row is in the opposite state before the tap.
        run.waitFor { laidOut(list).findViewById<TextView>(R.id.expand)?.text == text }
        // findViewById returns the first expand view in view order; the check after it reads
        // articles().first(), so the two must be the same article.
        list.findViewById<TextView>(R.id.expand).performClick()
        // Expanding loads the full payload of 5 blocks (header plus four paragraphs), and
        // collapsing returns to the 2-block preview. The block count is how the test sees the
        // toggle finish.
        run.waitFor { articles().first().payload.blocks.size == blocks }
        assertEquals(blocks, articles().first().payload.blocks.size)
    }

    /**
     * The feed's page is looked up by the tag f0 in the feed's child fragment manager. It can
     * attach after the feed itself, hence the first wait.
     */
    private fun feedTab(main: MainActivity): MyFeedTabFragment {
        val feed = main.fragNavController.currentFrag as FeedFragment
        run.waitFor { feed.childFragmentManager.findFragmentByTag("f0") != null }
        val tab = feed.childFragmentManager.findFragmentByTag("f0") as MyFeedTabFragment
        // The tab is returned only once its presenter holds articles, so callers can click rows
        // without racing the first load.
        run.waitFor { tab.presenter.uiLogic.articles.isNotEmpty() }
        return tab
    }

    @Test
    fun aLongArticleExpandsAndCollapsesInPlaceOnTheFeedAndOnItsChannel() {
        run.signIn("sora")
        // Publishing between signIn and main() puts the new long article into the feed's first
        // load.
        publishLongArticle()
        val main = run.main()
        val tab = feedTab(main)
        val feedList = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        toggle(feedList, { tab.presenter.uiLogic.articles }, R.string.article_expand, 5)
        toggle(feedList, { tab.presenter.uiLogic.articles }, R.string.article_collapse, 2)

        // The article's channel header opens Season Notes, where the same rows act the same way
        laidOut(feedList).findViewById<View>(R.id.channelLayout).performClick()
        // The safe casts keep the poll from throwing while the channel page is still being pushed.
        run.waitFor { (main.fragNavController.currentFrag as? ChannelFragment)?.presenter?.uiLogic?.articles?.isNotEmpty() == true }
        val page = main.fragNavController.currentFrag as ChannelFragment
        val pageList = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The same two toggles through the channel page's own presenter show that its rows expand
        // and collapse as the feed's do.
        toggle(pageList, { page.presenter.uiLogic.articles }, R.string.article_expand, 5)
        toggle(pageList, { page.presenter.uiLogic.articles }, R.string.article_collapse, 2)
    }

    // The shown text view that holds the text (the block rows have no ids)
    private fun text(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> view.children.firstNotNullOfOrNull { text(it, text) }
        else -> null
    }

    // A finger's tap at a point of a text view
    private fun tap(view: TextView, x: Float) {
        // Both events share one down time, so they form a single gesture. They go straight to the
        // text view, so x and y are in its own coordinates. y 2 falls in the first line, and the
        // up comes 50 ms later, well under the long-press timeout.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, 2f, 0))
    }

    @Test
    fun onAChannelAHeadersHashtagOpensTheSearchAndAPreviewsTextTheArticle() {
        run.signIn("sora")
        publishLongArticle()
        val main = run.main()
        // The channel header of the first bound feed row opens the channel page.
        laidOut(feedTab(main).requireView().findViewById(R.id.recyclerView)).findViewById<View>(R.id.channelLayout).performClick()
        run.waitFor { (main.fragNavController.currentFrag as? ChannelFragment)?.presenter?.uiLogic?.articles?.isNotEmpty() == true }
        val list = main.fragNavController.currentFrag!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the header block row is bound, laying the list out again on every poll.
        run.waitFor { text(laidOut(list), "#spring notes") != null }

        // x 2 lands on the start of "#spring notes". The query asserted next is the word after the
        // # sign, without the sign and without the rest of the header.
        tap(text(list, "#spring notes")!!, 2f)
        run.waitFor { main.fragNavController.currentFrag is FeedSearchFragment }
        assertEquals("spring", (main.fragNavController.currentFrag as FeedSearchFragment).presenter.uiLogic.lastQuery)

        // The list reference found earlier is reused after the pop, so the wait lays it out again
        // until the paragraph row is bound.
        main.fragNavController.popFragment()
        run.waitFor { text(laidOut(list), "Part 1 of the notes") != null }
        // x 470 taps the paragraph near the right edge of the 480-pixel list. The test expects a
        // tap on the preview text to open the whole article.
        tap(text(list, "Part 1 of the notes")!!, 470f)
        run.waitFor { (main.fragNavController.currentFrag as? ArticleFragment)?.presenter?.uiLogic?.article != null }
        // Ids 1 to 4 are already taken on the server, so the article published in this test has id
        // 5.
        assertEquals(5L, (main.fragNavController.currentFrag as ArticleFragment).presenter.uiLogic.article!!.id)
    }

    @Test
    fun onAProfileAnArticlesCommentsButtonOpensItsCommentsAndItsRepostsButtonTheRepostSheet() {
        run.signIn("sora")
        // The test casts currentFrag at once, relying on run.main to leave the deep-linked profile
        // 2 on top.
        val main = run.main("DEEP_LINK_TYPE_PROFILE", 2L)
        val profile = main.fragNavController.currentFrag as ProfileFragment
        val list = profile.binding!!.recyclerView
        // The article row's own comments button (the header has one of its own)
        run.waitFor { laidOut(list).findViewById<View>(R.id.reposts) != null }
        // Rows are matched by their reposts view. The comments view is then searched only inside
        // that row, because a lookup across the whole list could reach the header's button first.
        list.children.first { it.findViewById<View>(R.id.reposts) != null }.findViewById<View>(R.id.comments).performClick()
        run.waitFor { main.fragNavController.currentFrag is ArticleCommentsFragment }
        assertTrue(main.fragNavController.currentFrag is ArticleCommentsFragment)

        // After the pop, the wait lays the list out again until the row with a reposts view is
        // bound.
        main.fragNavController.popFragment()
        run.waitFor { laidOut(list).findViewById<View>(R.id.reposts) != null }
        list.findViewById<View>(R.id.reposts).performClick()
        // The repost sheet is added to the profile's child fragment manager under the tag
        // ARTICLE_REPOST_TAG.
        run.waitFor { profile.childFragmentManager.findFragmentByTag("ARTICLE_REPOST_TAG") != null }
        assertTrue(profile.childFragmentManager.findFragmentByTag("ARTICLE_REPOST_TAG") is ArticleRepostBottomFragment)
    }

    @Test
    fun aSignedInStaffMembersSuggestionRowsLeaveTheChannelAvatarOut() {
        run.signIn("sora")
        publishLongArticle()
        val main = run.main()
        laidOut(feedTab(main).requireView().findViewById(R.id.recyclerView)).findViewById<View>(R.id.channelLayout).performClick()
        // This waits on suggestionCount rather than on articles, because the suggestions entry
        // tapped next is what the test needs.
        run.waitFor { (main.fragNavController.currentFrag as? ChannelFragment)?.presenter?.uiLogic?.suggestionCount?.let { it > 0 } == true }
        val page = main.fragNavController.currentFrag!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        run.waitFor { laidOut(page).findViewById<View>(R.id.suggestions) != null }
        page.findViewById<View>(R.id.suggestions).performClick()
        run.waitFor { main.fragNavController.currentFrag is ArticleSuggestionsFragment }
        val list = main.fragNavController.currentFrag!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The avatar view exists in the suggestion row; the assertion checks that it is GONE, not
        // that it is absent.
        run.waitFor { laidOut(list).findViewById<View>(R.id.channelAvatar) != null }
        assertEquals(View.GONE, list.findViewById<View>(R.id.channelAvatar).visibility)
    }
}
