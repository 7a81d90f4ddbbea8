/*
 * Opens profile pages by deep link under Robolectric and follows a section's "all" button, or a
 * release page's video banner, to the screen behind it. It then checks what that screen loads
 * against data first set up through the local server's API. showAll signs in, opens the profile,
 * scrolls the profile list until the chosen section chip is laid out, taps it and then taps "all";
 * opened waits for the expected screen type. call uses the token of whoever signed in last, so the
 * order of signIn and call decides which account a setup request acts for.
 */
package com.oblelio.anixart.ui.fragment.main.profile

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.databinding.BottomSheetProfileMoreBinding
import com.oblelio.anixart.databinding.FragmentProfileVoteBinding
import com.oblelio.anixart.databinding.FragmentReleaseBinding
import com.oblelio.anixart.databinding.FragmentReleaseVideoAppealBinding
import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.bottom.ProfileMoreBottomFragment
import com.oblelio.anixart.ui.fragment.main.profile.comments.ProfileCommentsTabFragment
import com.oblelio.anixart.ui.fragment.main.profile.videos.ProfileReleaseVideoAppealsFragment
import com.oblelio.anixart.ui.fragment.main.profile.videos.ProfileReleaseVideosAllFragment
import com.oblelio.anixart.ui.fragment.main.profile.vote.ProfileReleaseUnvotedFragment
import com.oblelio.anixart.ui.fragment.main.profile.vote.ProfileSyvaVexFragment
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.ui.fragment.main.release.video.appeal.ReleaseVideoAppealFragment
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

/** The profile sections' "all" lists and the pages behind them, opened from a profile page. */
@RunWith(RobolectricTestRunner::class)
class ProfileSectionsTest {
    /**
     * Supplies the local server, sign-in, deep-link launch, choose and the waitFor helper.
     */
    @get:Rule
    val run = LocalRun()

    /**
     * Posts when given a form and otherwise gets; the token is joined with '&' if the path already
     * holds a query and with '?' otherwise.
     */
    private fun call(path: String, form: FormBody? = null): JsonNode {
        val url = run.server.baseUrl() + path + (if ('?' in path) "&" else "?") + "token=" + App.prefs.getToken()
        val request = Request.Builder().url(url).apply { if (form != null) post(form) }.build()
        return OkHttpClient().newCall(request).execute().use { jacksonObjectMapper().readTree(it.body!!.string()) }
    }

    /**
     * An extension on the activity, so a test can chain it straight onto showAll's result; the
     * cast runs only after the wait has seen a T.
     */
    private inline fun <reified T> MainActivity.opened(): T {
        run.waitFor { fragNavController.currentFrag is T }
        return fragNavController.currentFrag as T
    }

    /** Profile [id]'s section [tab] chosen and its "all" pressed, as [login]. */
    private fun showAll(login: String, id: Long, tab: Int): MainActivity {
        // Signs in again even when the test already signed in for setup, so the page opens for
        // this login.
        run.signIn(login)
        // The cast below expects the profile deep link to leave ProfileFragment current with no
        // wait.
        val main = run.main("DEEP_LINK_TYPE_PROFILE", id)
        val profile = main.fragNavController.currentFrag as ProfileFragment
        val list = profile.binding!!.recyclerView
        run.waitFor { list.findViewById<View>(R.id.login) != null }
        // The own page holds more rows above the sections: scroll down until the chips show.
        var position = 0
        // Each failed check raises position and scrolls to position / 8, so the list moves one row
        // every eight polls: polls 1 to 7 stay on row 0 and poll 8 reaches row 1. The false.also
        // keeps the condition false while it scrolls.
        run.waitFor { list.findViewById<View>(tab) != null || false.also { list.scrollToPosition(++position / 8) } }
        list.findViewById<View>(tab).performClick()
        // The sections row is built anew for the chosen tab; bring it back into view.
        run.waitFor { list.findViewById<View>(R.id.showAll) != null || false.also { list.scrollToPosition(position / 8) } }
        list.findViewById<View>(R.id.showAll).performClick()
        return main
    }

    @Test
    fun theVideosAllListsTheProfilesFavouriteVideos() {
        run.signIn("sora")
        // Favourites video 2 for the signed-in account before its profile opens.
        call("release/video/favorite/add/2", FormBody.Builder().build())
        val videos = showAll("sora", 1L, R.id.videos).opened<ProfileReleaseVideosAllFragment>()
        run.waitFor { videos.presenter.uiLogic.videos.isNotEmpty() }
        // The list holds general items, hence the cast to ReleaseVideo for each one.
        assertEquals(listOf(2L), videos.presenter.uiLogic.videos.map { (it as ReleaseVideo).id })
    }

    @Test
    fun theCommentsAllListsTheProfilesCommentsInTheSortPickedInTheHeader() {
        run.signIn("mika")
        // Posted while signed in as mika, whose profile 2 opens below, so it appears on that
        // profile next to comment 1.
        val added = call("release/comment/add/1", FormBody.Builder().add("message", "Второй сезон ещё лучше").build())["comment"]["id"].asLong()
        val comments = showAll("sora", 2L, R.id.comments).opened<ProfileCommentsTabFragment>()
        run.waitFor { comments.presenter.uiLogic.isLoaded }
        // The default order puts the newest first, so the new id comes before 1.
        assertEquals(listOf(added, 1L), comments.presenter.uiLogic.comments!!.map { (it as ReleaseComment).id })

        val list = (comments.binding as FragmentProfileVoteBinding).recyclerView
        run.waitFor { list.findViewById<View>(R.id.spinner) != null }
        list.findViewById<View>(R.id.spinner).performClick()
        // Picks the sort option with this label from the menu the spinner opened.
        run.choose("Сначала старые")
        // Waits for the reloaded list; its order and the header's shown sort are checked
        // afterwards.
        run.waitFor { comments.presenter.uiLogic.comments?.size == 2 }
        assertEquals(listOf(1L, added), comments.presenter.uiLogic.comments!!.map { (it as ReleaseComment).id })
        assertEquals("Сначала старые", list.findViewById<TextView>(R.id.selectedSort).text.toString())
    }

    @Test
    fun aSpoilerCommentsActionShowsItsMessageAndHidesItAgain() {
        run.signIn("mika")
        // Turns comment 1 into a spoiler through the edit endpoint, as the account shown on
        // profile 2.
        call("release/comment/edit/1", FormBody.Builder().add("message", "Финал: все выжили").add("is_spoiler", "true").build())
        val comments = showAll("mika", 2L, R.id.comments).opened<ProfileCommentsTabFragment>()
        val list = (comments.binding as FragmentProfileVoteBinding).recyclerView
        run.waitFor { list.findViewById<View>(R.id.tvSpoilerAction) != null }
        val message = list.findViewById<View>(R.id.message)
        val action = list.findViewById<TextView>(R.id.tvSpoilerAction)
        // The spoiler's message starts hidden, and each tap on the action flips it.
        assertEquals(View.GONE, message.visibility)
        action.performClick()
        assertEquals(View.VISIBLE, message.visibility)
        // While the message shows, the action reads as the hide label.
        assertEquals(comments.getString(R.string.comment_spoiler_hide), action.text.toString())
        action.performClick()
        assertEquals(View.GONE, message.visibility)
    }

    @Test
    fun theOwnVotesPageOpensTheUnratedReleases() {
        // Profile 1 is the signed-in account's own page, the one whose votes page offers the
        // unvoted button.
        val main = showAll("sora", 1L, R.id.releaseVotes)
        val votes = main.opened<ProfileSyvaVexFragment>()
        val list = votes.binding!!.recyclerView
        run.waitFor { list.findViewById<View>(R.id.btnUnvoted) != null }
        list.findViewById<View>(R.id.btnUnvoted).performClick()
        val unvoted = main.opened<ProfileReleaseUnvotedFragment>()
        run.waitFor { unvoted.presenter.uiLogic.isLoaded }
        // Releases 2 and 5 are the unrated ones the server returns for this account.
        assertEquals(listOf(2L, 5L), unvoted.presenter.uiLogic.releases.map { it.id })
    }

    /**
     * A moderator opens profile 2's more sheet, fills in the ban reason and confirms the date
     * picker, then the time picker, with their preset values. The server must then mark the
     * profile banned with that reason and an expiry no earlier than two minutes before the check.
     */
    @Test
    fun aModeratorBansAProfileUntilTheDateAndTimePicked() {
        run.signIn("aoi")
        val main = run.main("DEEP_LINK_TYPE_PROFILE", 2L)
        val profile = main.fragNavController.currentFrag as ProfileFragment
        val list = profile.binding!!.recyclerView
        run.waitFor { list.findViewById<View>(R.id.btnMore) != null }
        list.findViewById<View>(R.id.btnMore).performClick()
        run.waitFor { (profile.childFragmentManager.findFragmentByTag("PROFILE_MORE_TAG") as? ProfileMoreBottomFragment)?.binding != null }
        ((profile.childFragmentManager.findFragmentByTag("PROFILE_MORE_TAG") as ProfileMoreBottomFragment).binding as BottomSheetProfileMoreBinding).process.performClick()
        // The ban form is an AppCompat dialog, recognised by its reason field.
        run.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ban_reason) != null }
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        form.findViewById<TextView>(R.id.ban_reason)!!.text = "Spam"
        // Tapping the expiry field starts the date picker first.
        form.findViewById<View>(R.id.ban_expires)!!.performClick()
        // The date picker, then the time picker, each taken as it opens.
        for (picker in listOf(DatePickerDialog::class.java, TimePickerDialog::class.java)) {
            // isInstance also ignores the previous dialog while the next picker has not opened
            // yet.
            run.waitFor { picker.isInstance(ShadowDialog.getLatestDialog()) }
            (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Confirming both pickers fills the expiry field with text.
        assertTrue(form.findViewById<TextView>(R.id.ban_expires)!!.text.isNotEmpty())
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // is_banned may be missing before the ban lands, hence the safe call.
        run.waitFor { call("profile/2")["profile"]["is_banned"]?.asBoolean() == true }
        val banned = call("profile/2")["profile"]
        assertEquals("Spam", banned["ban_reason"].asText())
        // ban_expires is compared in seconds, and the bound allows two minutes before now, so an
        // expiry taken from the preset date and time still passes.
        assertTrue(banned["ban_expires"].asLong() > System.currentTimeMillis() / 1000 - 120)
    }

    /**
     * Sends a video appeal from release 1's page, which leads to the viewer's appeals list; that
     * list must then hold the sent title.
     */
    @Test
    fun aSentVideoAppealShowsAmongTheViewersAppeals() {
        run.signIn("sora")
        val main = run.main("DEEP_LINK_TYPE_RELEASE", 1L)
        val release = (main.fragNavController.currentFrag as ReleaseFragment).binding as FragmentReleaseBinding
        run.waitFor { release.title.text.isNotEmpty() }
        // The video banner opens the appeal form.
        release.videoBanners.root.performClick()
        val appeal = main.opened<ReleaseVideoAppealFragment>()
        val form = appeal.binding as FragmentReleaseVideoAppealBinding
        run.waitFor { appeal.presenter.uiLogic.categories.isNotEmpty() }
        // Calls the category field's item listener directly with position 0, choosing the first
        // loaded category without opening the dropdown.
        form.releaseVideoCategory.onItemClickListener!!.onItemClick(null, null, 0, 0L)
        form.releaseVideoTitle.setText("Opening, live")
        form.releaseVideoUrl.setText("https://video.example/live")
        form.appeal.performClick()
        // Sending the appeal moves on to the viewer's appeals list.
        val appeals = main.opened<ProfileReleaseVideoAppealsFragment>()
        run.waitFor { appeals.presenter.uiLogic.appeals.isNotEmpty() }
        assertEquals(listOf("Opening, live"), appeals.presenter.uiLogic.appeals.map { (it as ReleaseVideo).title })
    }
}
