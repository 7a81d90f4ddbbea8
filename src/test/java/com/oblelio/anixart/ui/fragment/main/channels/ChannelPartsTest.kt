/*
 * Drives four channel screens end to end under Robolectric, against the local server that the
 * LocalRun rule provides: the muted channels list, the cover-type question in the channel editor,
 * a channel's own article search, and blocking a subscriber from the subscriber search. Each test
 * signs in as sora, opens MainActivity through the rule, and reaches a fragment through
 * fragNavController. It then polls with run.waitFor, because loads and clicks finish
 * asynchronously. Server state is checked with raw HTTP through call, which sends the stored
 * token, so signIn must come before any call.
 */
package com.oblelio.anixart.ui.fragment.main.channels

import android.view.View
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.oblelio.anixart.ui.dialog.ChannelBlockDialogFragment
import com.oblelio.anixart.ui.fragment.main.search.ChannelSubscriberSearchFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.view.menu.MenuBuilder
import app.collection.listener.ListenerDispatcher
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogChooseChannelCoverBinding
import com.oblelio.anixart.databinding.FragmentChannelBinding
import com.oblelio.anixart.databinding.FragmentChannelEditorBinding
import com.oblelio.anixart.ui.dialog.ChooseChannelCoverDialogFragment
import com.oblelio.anixart.ui.fragment.main.channels.editor.ChannelEditorFragment
import com.oblelio.anixart.ui.fragment.main.feed.FeedFragment
import com.oblelio.anixart.ui.fragment.main.feed.my.MyFeedTabFragment
import com.oblelio.anixart.ui.fragment.main.search.ArticleSearchFragment
import com.oblelio.anixart.ui.logic.main.search.ArticleSearchUiLogic
import com.oblelio.anixart.ui.fragment.main.channels.mutes.ChannelMutesFragment
import com.oblelio.anixart.ui.fragment.main.search.ChannelSearchFragment
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The channel parts left out before: the muted channels list, the cover question, the article search. */
@RunWith(RobolectricTestRunner::class)
class ChannelPartsTest {
    /**
     * JUnit builds a new instance of the class, and so a new rule, for each test method.
     */
    @get:Rule
    val run = LocalRun()

    /**
     * Sends one request with the stored token as a query parameter and parses the body as a JSON
     * tree. With post=true an empty form body is attached, which makes OkHttp send a POST. The
     * token is read at call time, so requests act as whoever signed in last. A response without a
     * body throws on the !! operator.
     */
    private fun call(path: String, post: Boolean = false) = OkHttpClient().newCall(
        Request.Builder().url(run.server.baseUrl() + path + "?token=" + App.prefs.getToken())
            .apply { if (post) post(FormBody.Builder().build()) }.build()
    ).execute().use { jacksonObjectMapper().readTree(it.body!!.string()) }

    @Test
    fun aMutedChannelsRowLiftsTheMuteAndTheAddButtonOpensTheChannelSearch() {
        // Signing in comes first because both call and the screens read the stored token.
        run.signIn("sora")
        // Sora follows Ren Reviews, which it has muted: the row's unsubscribe button lifts the mute
        call("channel/subscribe/3", post = true)
        val main = run.main()
        main.navigateTo(ChannelMutesFragment())
        // navigateTo finishes asynchronously, so the cast below waits until the mutes fragment is
        // on top.
        run.waitFor { main.fragNavController.currentFrag is ChannelMutesFragment }
        val mutes = main.fragNavController.currentFrag as ChannelMutesFragment
        val list = mutes.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A visible unsubscribe button means a row has been bound, not merely that data arrived.
        run.waitFor { list.findViewById<View>(R.id.unsubscribe)?.visibility == View.VISIBLE }
        // Only channel 3 is muted for sora, so the ui logic holds exactly that id.
        assertEquals(listOf(3L), mutes.presenter.uiLogic.channels.map { it.id })

        // findViewById returns the first match under the RecyclerView, which is the single muted
        // row.
        list.findViewById<View>(R.id.unsubscribe).performClick()
        run.waitFor { mutes.presenter.uiLogic.channels.isEmpty() }
        assertTrue(mutes.presenter.uiLogic.channels.isEmpty())
        // The server is checked separately: page 0 of the mutes list reports a total of zero.
        assertEquals(0, call("channel/mutes/0")["total_count"].asInt())

        // The add button leaves the mutes screen for the channel search.
        mutes.requireView().findViewById<View>(R.id.addButton).performClick()
        run.waitFor { main.fragNavController.currentFrag is ChannelSearchFragment }
        assertTrue(main.fragNavController.currentFrag is ChannelSearchFragment)
    }

    @Test
    fun aCoverRowAsksFirstAndTheQuestionsContinueOpensThePicker() {
        run.signIn("sora")
        val main = run.main()
        // The feed is on top right after start, so this cast needs no wait.
        val feed = main.fragNavController.currentFrag as FeedFragment
        val menu = MenuBuilder(main)
        main.menuInflater.inflate(R.menu.feed_more, menu)
        // The menu is inflated into a MenuBuilder only to obtain a real MenuItem for
        // create_channel, which is handed to a ListenerDispatcher built on the feed with the
        // argument 14.
        ListenerDispatcher(feed, 14).onMenuItemClick(menu.findItem(R.id.create_channel))
        run.waitFor { main.fragNavController.currentFrag is ChannelEditorFragment }
        val editor = main.fragNavController.currentFrag as ChannelEditorFragment
        (editor.binding as FragmentChannelEditorBinding).uploadCoverImage.performClick()
        // The cover upload click shows ChooseChannelCoverDialogFragment in the editor's child
        // fragment manager under this tag.
        run.waitFor { editor.childFragmentManager.findFragmentByTag("CHOOSE_COVER_TYPE_DIALOG") != null }
        val question = editor.childFragmentManager.findFragmentByTag("CHOOSE_COVER_TYPE_DIALOG") as ChooseChannelCoverDialogFragment
        (question.binding as DialogChooseChannelCoverBinding).uploadPicture.performClick()
        // Choosing the upload option dismisses the question, so the tag is gone before the started
        // activity is checked.
        run.waitFor { editor.childFragmentManager.findFragmentByTag("CHOOSE_COVER_TYPE_DIALOG") == null }
        // The picker's path starts by asking for the image permission
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivity?.action)
    }

    @Test
    fun aChannelsSearchButtonSearchesItsOwnArticles() {
        run.signIn("sora")
        // The vote on article 1 is cast over HTTP before the activity starts, so the search later
        // reads it from the server.
        call("article/vote/1/2", post = true)
        val main = run.main()
        val feed = main.fragNavController.currentFrag as FeedFragment
        // The feed's first tab, tagged f0, attaches asynchronously.
        run.waitFor { feed.childFragmentManager.findFragmentByTag("f0") != null }
        (feed.childFragmentManager.findFragmentByTag("f0") as MyFeedTabFragment).presenter.listener.onChannelNavigate(1L, false)
        // onChannelNavigate pushes a ChannelFragment. The wait holds until its ui logic has the
        // channel, so the page is loaded before its search button is clicked.
        run.waitFor { (main.fragNavController.currentFrag as? ChannelFragment)?.presenter?.uiLogic?.channel != null }
        ((main.fragNavController.currentFrag as ChannelFragment).binding as FragmentChannelBinding).search.performClick()
        run.waitFor { main.fragNavController.currentFrag is ArticleSearchFragment }
        val search = main.fragNavController.currentFrag as ArticleSearchFragment
        // The query is submitted through the IME search action, as the keyboard's search key would
        // submit it.
        search.requireView().findViewById<EditText>(R.id.etSearch).apply { setText("es") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A lambda, so each read returns the current articles list rather than one captured before
        // the results arrived.
        val found = { (search.presenter.uiLogic as ArticleSearchUiLogic).articles }
        run.waitFor { found().isNotEmpty() }
        // Mika's blog post matches too, but the search stays in Season Notes
        assertEquals(listOf(1L, 2L), found().map { it.id }.sorted())
        // Found as the signed-in viewer: their up vote shows
        assertEquals(2, found().first { it.id == 1L }.vote)
    }

    @Test
    fun aSubscribersMenuBlocksThemThroughTheDialogAndTheLoadingCloses() {
        run.signIn("sora")
        val main = run.main()
        // newInstance opens channel 1 directly, without going through the feed tab.
        main.navigateTo(ChannelFragment.newInstance(1L))
        run.waitFor { (main.fragNavController.currentFrag as? ChannelFragment)?.presenter?.uiLogic?.channel != null }
        (main.fragNavController.currentFrag as ChannelFragment).requireView().findViewById<View>(R.id.subscriberCount).performClick()
        run.waitFor { main.fragNavController.currentFrag is ChannelSubscriberSearchFragment }
        val search = main.fragNavController.currentFrag as ChannelSubscriberSearchFragment
        search.requireView().findViewById<EditText>(R.id.etSearch).apply { setText("ren") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A visible more button means a result row for the query has been bound.
        run.waitFor { list.findViewById<View>(R.id.more)?.visibility == View.VISIBLE }

        // The row's menu: its one entry for a member is the block
        list.findViewById<View>(R.id.more).performClick()
        // The popup's content view is either the ListView itself or a container whose first child
        // is the ListView. Both shapes are handled so the entry can be clicked.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }
        // performItemClick calls the list's item listener as a tap on position 0 would.
        menu.performItemClick(menu.getChildAt(0), 0, 0L)
        run.waitFor { search.childFragmentManager.findFragmentByTag("CHANNEL_BLOCK_DIALOG_TAG") != null }
        val dialog = search.childFragmentManager.findFragmentByTag("CHANNEL_BLOCK_DIALOG_TAG") as ChannelBlockDialogFragment
        // The reason and the permanent flag are filled before the positive button submits the
        // dialog.
        dialog.binding!!.reason.setText("Spam links")
        dialog.binding!!.isPermBlocked.isChecked = true
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Profile 3 turns blocked in the ui logic once the block request has returned.
        run.waitFor { search.presenter.uiLogic.subscribers.first { it.id == 3L }.isBlocked }
        // The server's block record for profile 3 in channel 1 keeps the typed reason.
        assertEquals("Spam links", call("channel/1/block/3")["channel_block"]["reason"].asText())
        // The block's end hides the loading dialog (ChannelSubscriberSearchAction)
        run.waitFor { ShadowDialog.getShownDialogs().none { it.isShowing } }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }
}
