/*
 * Drives the profile screens end to end under Robolectric against the stub server that the
 * LocalRun rule starts. Each test signs in, opens a profile by its deep link, taps views, then
 * waits with run.waitFor for presenter state, view visibility or the server's own listings to
 * change. call reads the server directly with the token App.prefs holds when it runs, so every
 * test signs in before calling it. Server-side checks poll through ids inside waitFor and then
 * assert the same condition once more.
 */
package com.oblelio.anixart.ui.fragment.main.profile

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.BottomSheetProfileMoreBinding
import com.oblelio.anixart.databinding.FragmentProfileSocialBinding
import com.oblelio.anixart.ui.CustomClickListener
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.bottom.ProfileMoreBottomFragment
import com.oblelio.anixart.ui.fragment.main.profile.friends.ProfileFriendRequestsFragment
import com.oblelio.anixart.ui.fragment.main.profile.friends.ProfileFriendsFragment
import com.oblelio.anixart.ui.fragment.main.profile.vote.ProfileSyvaVexFragment
import java.io.File
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The profile page and its social jobs as a user meets them: a profile with its blog, friend
 * requests from the header and the friends screens, blocking, the login history, the social links
 * and the rated releases.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule
    val run = LocalRun()

    /**
     * Sends GET when form is null and POST with the given form otherwise, and parses the body as a
     * Jackson tree.
     */
    private fun call(path: String, form: FormBody? = null): JsonNode {
        // The token joins with & when path already carries a query and with ? otherwise, so
        // "profile/social/1" becomes base + "profile/social/1?token=…" and "…change?login=Mikan"
        // becomes "…change?login=Mikan&token=…".
        val url = run.server.baseUrl() + path + (if ('?' in path) "&" else "?") + "token=" + App.prefs.getToken()
        val request = Request.Builder().url(url).apply { if (form != null) post(form) }.build()
        // body!! throws if the response has no body; use closes the response once the string is
        // read.
        return OkHttpClient().newCall(request).execute().use { jacksonObjectMapper().readTree(it.body!!.string()) }
    }

    /**
     * Ids of the content array in server order, from a fresh request each time, so a waitFor
     * around it keeps polling until the listing matches.
     */
    private fun ids(path: String) = call(path)["content"].map { it["id"].asLong() }

    /** Profile [id] opened by its link as [login], once the page is drawn. */
    private fun open(login: String, id: Long): Pair<MainActivity, ProfileFragment> {
        // The sign-in has to come before the launch so the page loads as that login.
        run.signIn(login)
        val main = run.main("DEEP_LINK_TYPE_PROFILE", id)
        // The deep link leaves the profile as the current fragment, so the cast throws if anything
        // else is shown.
        val profile = main.fragNavController.currentFrag as ProfileFragment
        // The login view appears only once the header row is bound, so callers can read header
        // views at once; binding and the list are null-checked because they may not exist yet.
        run.waitFor { profile.binding?.recyclerView?.findViewById<View>(R.id.login) != null }
        return main to profile
    }

    /** A view of the page's (or a list's) rows, once bound. */
    private fun <T : View> row(list: RecyclerView, id: Int): T {
        // Rows bind asynchronously after data arrives, so the id is awaited first; findViewById
        // returns the first match in depth-first order among the rows attached now.
        run.waitFor { list.findViewById<T>(id) != null }
        return list.findViewById(id)
    }

    /**
     * binding!! assumes the view exists, which holds after open has waited.
     */
    private fun <T : View> header(profile: ProfileFragment, id: Int): T = row(profile.binding!!.recyclerView, id)

    /** A tap past the half-second pause that the header's friend buttons share with every such button. */
    private fun tap(view: View) {
        // Re-enabling the shared flag before every click lets several taps in one test go through
        // without waiting out that pause.
        CustomClickListener.enabled = true
        view.performClick()
    }

    /**
     * The reified T lets the is-check and cast use the real fragment class; waits until navigation
     * has made a T current.
     */
    private inline fun <reified T> MainActivity.opened(): T {
        run.waitFor { fragNavController.currentFrag is T }
        return fragNavController.currentFrag as T
    }

    private fun more(profile: ProfileFragment): BottomSheetProfileMoreBinding {
        // The sheet is added to the profile's child fragment manager under "PROFILE_MORE_TAG", so
        // it is looked up there.
        header<View>(profile, R.id.btnMore).performClick()
        // The safe cast and ?.binding let the wait run while the sheet is not yet added or its
        // view is not yet created.
        run.waitFor { (profile.childFragmentManager.findFragmentByTag("PROFILE_MORE_TAG") as? ProfileMoreBottomFragment)?.binding != null }
        return (profile.childFragmentManager.findFragmentByTag("PROFILE_MORE_TAG") as ProfileMoreBottomFragment).binding as BottomSheetProfileMoreBinding
    }

    /**
     * Profile 2's login must show as Mika, and every article loaded on the page must come from the
     * blog the server reports for that profile.
     */
    @Test
    fun aProfileWithABlogLoadsWithItsArticles() {
        val (_, profile) = open("sora", 2L)
        assertEquals("Mika", header<TextView>(profile, R.id.login).text.toString())
        val blog = call("channel/profile/2")["channel"]["id"].asLong()
        // Waiting for articles and asserting them non-empty keeps the all check below from passing
        // on an empty list.
        run.waitFor { profile.presenter.uiLogic.articles.isNotEmpty() }
        assertTrue(profile.presenter.uiLogic.articles.isNotEmpty())
        assertTrue(profile.presenter.uiLogic.articles.all { it.channel.id == blog })
    }

    @Test
    fun theHeaderSendsAFriendRequestAndWithdrawsIt() {
        // The add button sends a request, seen on the server as page 0 of the outgoing requests
        // holding exactly profile 2.
        val (_, profile) = open("sora", 2L)
        tap(header<View>(profile, R.id.btnAddFriend))
        run.waitFor { ids("profile/friend/requests/out/0") == listOf(2L) }
        assertEquals(listOf(2L), ids("profile/friend/requests/out/0"))

        // The header swaps to the request-sent button; its view may already be bound but hidden,
        // so visibility is awaited before the tap that withdraws the request.
        val sent = header<View>(profile, R.id.btnRequestSent)
        run.waitFor { sent.visibility == View.VISIBLE }
        tap(sent)
        run.waitFor { ids("profile/friend/requests/out/0").isEmpty() }
        assertTrue(ids("profile/friend/requests/out/0").isEmpty())
    }

    @Test
    fun theHeaderAcceptsAReceivedRequestAndRemovesTheFriend() {
        // Profile 4 already has a request pending to the signed-in login, so the hint shows and
        // the same add button accepts it, which puts 4 in the friends listing.
        val (_, profile) = open("sora", 4L)
        assertEquals(View.VISIBLE, header<View>(profile, R.id.friendRequestHint).visibility)
        tap(header<View>(profile, R.id.btnAddFriend))
        run.waitFor { ids("profile/friend/all/1/0") == listOf(4L) }
        assertEquals(listOf(4L), ids("profile/friend/all/1/0"))

        // After acceptance the delete button becomes visible; tapping it empties the friends
        // listing again.
        val remove = header<View>(profile, R.id.btnDeleteFriend)
        run.waitFor { remove.visibility == View.VISIBLE }
        tap(remove)
        run.waitFor { ids("profile/friend/all/1/0").isEmpty() }
        assertTrue(ids("profile/friend/all/1/0").isEmpty())
    }

    @Test
    fun theFriendsRowOpensTheListAndAFriendsProfile() {
        // Sending a request back to profile 4, which has one pending to this login, makes them
        // friends before the own page opens, so the list then holds that one friend.
        run.signIn("sora")
        call("profile/friend/request/send/4", FormBody.Builder().build())
        val (main, profile) = open("sora", 1L)
        header<View>(profile, R.id.friendsContainer).performClick()
        val friends = main.opened<ProfileFriendsFragment>()
        run.waitFor { friends.presenter.uiLogic.friends.isNotEmpty() }
        assertEquals(listOf("Aoi"), friends.presenter.uiLogic.friends.map { it.login })

        // The avatar being bound means a friend row exists below the request rows, so child 2 is
        // the first friend.
        row<View>(friends.binding!!.recyclerView, R.id.avatar)
        // The own page's two request rows come first.
        friends.binding!!.recyclerView.getChildAt(2).performClick()
        val aoi = main.opened<ProfileFragment>()
        // The profile object is null until loaded, so the id is read only after it is set.
        run.waitFor { aoi.presenter.uiLogic.profile != null }
        assertEquals(4L, aoi.presenter.uiLogic.profile!!.id)
    }

    /** The own friends page's request rows: 0 the received requests, 1 the sent ones. */
    private fun requestsRow(friends: ProfileFriendsFragment, index: Int): View {
        val list = friends.binding!!.recyclerView
        run.waitFor { list.childCount > index && list.getChildAt(index).findViewById<View>(R.id.actionButton) != null }
        return list.getChildAt(index).findViewById(R.id.actionButton)
    }

    @Test
    fun theRequestListsAcceptHideAndCancel() {
        // Seeds a second incoming request from mika to profile 1 and, as sora, an outgoing one to
        // profile 5, so the received list holds two rows and the sent list one.
        run.signIn("mika")
        call("profile/friend/request/send/1", FormBody.Builder().build())
        run.signIn("sora")
        call("profile/friend/request/send/5", FormBody.Builder().build())
        val (main, profile) = open("sora", 1L)
        header<View>(profile, R.id.friendsContainer).performClick()
        val friends = main.opened<ProfileFriendsFragment>()

        requestsRow(friends, 0).performClick()
        val incoming = main.opened<ProfileFriendRequestsFragment>()
        val list = incoming.binding!!.recyclerView
        // Both received requests must be bound before the first can be tapped.
        run.waitFor { list.childCount == 2 }
        // Aoi's seeded request comes first, then Mika's.
        list.getChildAt(0).findViewById<View>(R.id.btnPositive).performClick()
        // Accepting adds profile 4 to the friends listing and drops its row, leaving one.
        run.waitFor { ids("profile/friend/all/1/0") == listOf(4L) }
        assertEquals(listOf(4L), ids("profile/friend/all/1/0"))
        run.waitFor { list.childCount == 1 }
        // The negative button on the remaining row hides that request, emptying the server's
        // incoming listing.
        list.getChildAt(0).findViewById<View>(R.id.btnNegative).performClick()
        run.waitFor { ids("profile/friend/requests/in/0").isEmpty() }
        assertTrue(ids("profile/friend/requests/in/0").isEmpty())

        // Back returns to the friends page, whose row 1 leads to the sent requests.
        main.onBackPressedDispatcher.onBackPressed()
        requestsRow(main.opened<ProfileFriendsFragment>(), 1).performClick()
        val outgoing = main.opened<ProfileFriendRequestsFragment>()
        // The negative button on the single sent request cancels it, emptying the outgoing
        // listing.
        row<View>(outgoing.binding!!.recyclerView, R.id.btnNegative).performClick()
        run.waitFor { ids("profile/friend/requests/out/0").isEmpty() }
        assertTrue(ids("profile/friend/requests/out/0").isEmpty())
    }

    /** Presses "yes" on the confirmation that shows last. */
    private fun confirm() {
        // Waits for a dialog that is showing; the cast throws if the latest dialog is not an
        // androidx AlertDialog.
        run.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theMoreSheetBlocksAndUnblocks() {
        val (main, profile) = open("sora", 2L)
        // Block needs the confirmation before anything reaches the server.
        more(profile).block.performClick()
        confirm()
        // The blocklist is read once after the toast appears rather than polled.
        run.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(listOf(2L), ids("profile/blocklist/all/0"))
        assertEquals(main.getString(R.string.channel_profile_blocked), ShadowToast.getTextOfLatestToast())

        // A newly opened sheet must label the action as unblock, so the blocked state carries into
        // it; pressing it and confirming clears the blocklist.
        val sheet = more(profile)
        assertEquals(main.getString(R.string.unblock), sheet.blockText.text.toString())
        sheet.block.performClick()
        confirm()
        run.waitFor { ids("profile/blocklist/all/0").isEmpty() }
        assertTrue(ids("profile/blocklist/all/0").isEmpty())
    }

    @Test
    fun theMoreSheetOpensTheLoginHistory() {
        // As mika, profile 2 changes its login to Mikan, leaving one recorded change; sora then
        // opens that profile's history.
        run.signIn("mika")
        call("profile/preference/login/change?login=Mikan", FormBody.Builder().build())
        val (main, profile) = open("sora", 2L)
        more(profile).loginHistory.performClick()
        val history = main.opened<ProfileChangeLoginHistoryFragment>()
        run.waitFor { history.presenter.uiLogic.loginChanges.isNotEmpty() }
        // The history must hold exactly one entry, carrying the previous login Mika.
        assertEquals(listOf("Mika"), history.presenter.uiLogic.loginChanges.map { it.login })
    }

    @Test
    fun socialPagesSavedInTheEditorShowOnTheProfile() {
        // Profile 1 is the signed-in user's own page, which shows the add-social button.
        val (main, profile) = open("sora", 1L)
        header<View>(profile, R.id.btnSocialAdd).performClick()
        val editor = main.opened<ProfileSocialFragment>()
        val binding = editor.binding as FragmentProfileSocialBinding
        binding.tgPage.setText("sora_tg")
        binding.save.performClick()
        // The save is polled through the server's social record for profile 1 until tg_page holds
        // the typed value.
        run.waitFor { call("profile/social/1")["tg_page"].asText() == "sora_tg" }
        assertEquals("sora_tg", call("profile/social/1")["tg_page"].asText())

        // Saving returns to the profile page, which is then refreshed so the header shows the new
        // links.
        val page = main.opened<ProfileFragment>()
        page.refresh()
        val telegram = header<View>(page, R.id.btnTelegram)
        run.waitFor { telegram.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, telegram.visibility)
        // The Telegram button shows for the saved page, while Instagram, never set, stays gone.
        assertEquals(View.GONE, header<View>(page, R.id.btnInstagram).visibility)
    }

    @Test
    fun theVotesTabShowsAllTheProfilesRatedReleases() {
        val (main, profile) = open("sora", 2L)
        // Scrolling to position 1 brings the second row into view so its release-votes tab is
        // bound and can be found.
        profile.binding!!.recyclerView.scrollToPosition(1)
        header<View>(profile, R.id.releaseVotes).performClick()
        // The tab click is done once the presenter's selected tab becomes 1; only then is the
        // show-all button awaited and tapped.
        run.waitFor { profile.presenter.uiLogic.selectedProfileInformationTab == 1 }
        header<View>(profile, R.id.showAll).performClick()
        val votes = main.opened<ProfileSyvaVexFragment>()
        run.waitFor { votes.presenter.uiLogic.releases.isNotEmpty() }
        // The full list must hold exactly release 1.
        assertEquals(listOf(1L), votes.presenter.uiLogic.releases.map { it.id })
    }

    @Test
    fun anUnknownProfileShowsTheErrorView() {
        run.signIn("sora")
        // Profile 99 is absent from the seed; binding and error are null-checked because the page
        // may not be built yet.
        val profile = run.main("DEEP_LINK_TYPE_PROFILE", 99L).fragNavController.currentFrag as ProfileFragment
        run.waitFor { profile.binding?.error?.container?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, profile.binding!!.error.container.visibility)
    }

    @Test
    fun aProfileTakingNoRequestsExplainsWhy() {
        // Profile 3 takes no friend requests, so its header shows the disabled add button.
        val (main, profile) = open("sora", 3L)
        header<View>(profile, R.id.btnAddFriendDisabled).performClick()
        // The lambda reads the latest dialog's message afresh on each call, so the wait can poll
        // it.
        val message = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        run.waitFor { message() != null }
        assertEquals(main.getString(R.string.error_profile_friend_requests_disallowed), message())
    }

    @Test
    fun theFriendsOfAProfileHidingThemAreRefused() {
        // Loads the stub server's seed and marks profile 2 as hiding its social data; first throws
        // if the seed has no profile 2.
        val seed = jacksonObjectMapper().readTree(File("stubs/server/seed.json")) as ObjectNode
        (seed["profiles"].first { it["id"].asLong() == 2L } as ObjectNode).put("is_social_hidden", true)
        // The edited seed goes to a temporary file removed when the JVM exits, and the server is
        // started from it before anything else runs.
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        run.start(file)
        val (main, profile) = open("sora", 2L)
        header<View>(profile, R.id.friendsContainer).performClick()
        // The friends screen still opens, but the server refuses the listing and the user sees
        // that refusal as a toast.
        main.opened<ProfileFriendsFragment>()
        run.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(main.getString(R.string.error_not_social), ShadowToast.getTextOfLatestToast())
    }
}
