/*
 * Tests the comment screens end to end in Robolectric against LocalRun's local server. Deep-link
 * intents open the release, collection and article reply threads, and a direct navigateTo opens
 * the release comment list. Helpers drive the UI: send() fills and submits the reply form, and
 * menu() picks a row of a comment's menu dialog. call() and token() talk to the server directly
 * over OkHttp and parse the JSON with Jackson. Tests use them to set up state the UI would not,
 * such as blocks, spoiler edits and extra comments, and to confirm what the UI's actions changed
 * on the server.
 */
package com.oblelio.anixart.ui.fragment.main.comments

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.DialogCommentProcessBinding
import com.oblelio.anixart.databinding.FragmentCommentsBinding
import com.oblelio.anixart.databinding.FragmentRepliesBinding
import com.oblelio.anixart.databinding.FragmentReportBinding
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.dialog.CommentProcessDialogFragment
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.comments.collection.CollectionCommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentVotesFragment
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentsFragment
import com.oblelio.anixart.ui.fragment.main.report.ReportFragment
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Comments as a user meets them: a comment notification's link opens the thread, the release's
 * comment list, and what the screens' menus and send buttons do against the local server.
 */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    @get:Rule
    val run = LocalRun()

    private lateinit var main: MainActivity

    /** MainActivity opened by a comment notification's link, with the thread it shows once loaded. */
    private fun thread(type: String, id: Long, parent: Long, comment: Long? = null): CommentRepliesFragment<*, *, *, *> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("TYPE_VALUE", type).putExtra("ID_VALUE", id).putExtra("PARENT_COMMENT_ID_VALUE", parent)
        // The comment id extra is added only when given, so threads can open with or without a
        // target comment.
        if (comment != null) intent.putExtra("COMMENT_ID_VALUE", comment)
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val screen = main.fragNavController.currentFrag as CommentRepliesFragment<*, *, *, *>
        // Waiting for the first load lets callers read replies at once.
        run.waitFor { screen.presenter.uiLogic.isLoaded }
        return screen
    }

    /**
     * Ids come in the presenter's current order, which is what the order assertions compare.
     */
    private fun CommentRepliesFragment<*, *, *, *>.replyIds() = presenter.uiLogic.replies.map { it.id }

    private fun CommentRepliesFragment<*, *, *, *>.send(text: String) {
        val form = binding as FragmentRepliesBinding
        form.commentEditText.setText(text)
        form.sendButton.performClick()
    }

    /** Picks a row of the comment's menu by its label, as a tap on it does. */
    private fun CommentRepliesFragment<*, *, *, *>.menu(commentId: Long, label: Int) {
        // The presenter's listener is called directly instead of long-pressing a row, so the
        // comment need not be drawn. The menu is then the latest dialog.
        presenter.listener.onCommentMenuClick(commentId)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        val row = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == getString(label) }
        list.performItemClick(null, row, row.toLong())
        // Some menu rows navigate to a new screen, such as voters or report, and others only close
        // the dialog. Either outcome ends the wait.
        run.waitFor { main.fragNavController.currentFrag != this || !dialog.isShowing }
    }

    /**
     * This is null when the latest dialog is not an AlertDialog or has no message view. Tests use
     * it to read error dialogs.
     */
    private fun latestMessage(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * This signs in over the API with the login and the password formed as the login plus "-pass",
     * and returns the new session token. It does not touch App.prefs, so the app's own session is
     * kept.
     */
    private fun token(login: String): String =
        call("auth/signIn", FormBody.Builder().add("login", login).add("password", "$login-pass").build())["profile_token"].asText()

    /** A request to the server as the given session (the app's own by default). */
    private fun call(path: String, body: okhttp3.RequestBody? = null, token: String = App.prefs.getToken()): JsonNode {
        // The token always travels as a query parameter. A body makes the request a POST,
        // otherwise it is a GET.
        val request = Request.Builder().url(run.server.baseUrl() + path + "?token=" + token)
        if (body != null) request.post(body)
        // use closes the response after its body is parsed into a tree.
        return OkHttpClient().newCall(request.build()).execute().use { jacksonObjectMapper().readTree(it.body!!.string()) }
    }

    private fun json(text: String) = text.toRequestBody("application/json".toMediaType())

    @Test
    fun eachCommentLinkOpensItsThreadWithTheRowBackToWhatItIsLeftOn() {
        run.signIn("sora")
        // This opens release 1 with parent comment 1 and target comment 3.
        val release = thread("DEEP_LINK_TYPE_RELEASE_COMMENT", 1, 1, 3)
        assertTrue(release is ReleaseCommentRepliesFragment)
        assertEquals(1L, release.presenter.uiLogic.parentComment.id)
        // Oldest first: the thread's default order.
        assertEquals(listOf(3L, 4L, 9L), release.replyIds())
        // The link row, the count header, the parent and its three replies.
        assertEquals(6, (release.binding as FragmentRepliesBinding).recyclerView.adapter!!.itemCount)

        // The collection link with parent 5 shows that comment's single reply, 6.
        val collection = thread("DEEP_LINK_TYPE_COLLECTION_COMMENT", 1, 5)
        assertTrue(collection is CollectionCommentRepliesFragment)
        assertEquals(listOf(6L), collection.replyIds())

        // A comment that is no reply opens its own thread; an article's names its channel.
        val article = thread("DEEP_LINK_TYPE_ARTICLE_COMMENT", 1, 0, 7) as ArticleCommentRepliesFragment
        assertEquals(listOf(8L), article.replyIds())
        assertEquals("Season Notes", article.presenter.uiLogic.parentComment.article.channel.title)
    }

    @Test
    fun theReleaseCommentListShowsItsCommentsInTheChosenOrderAndTakesANewOne() {
        run.signIn("sora")
        main = run.main()
        main.navigateTo(ReleaseCommentsFragment.newInstance(1, Release().apply { id = 1 }))
        val list = main.fragNavController.currentFrag as ReleaseCommentsFragment
        run.waitFor { list.presenter.uiLogic.isLoaded }
        // The list loads as comment 2 then comment 1.
        assertEquals(listOf(2L, 1L), list.presenter.uiLogic.comments.map { it.id })

        // The header's sort menu: most popular first.
        list.presenter.listener.onSortSelected(3)
        run.waitFor { list.presenter.uiLogic.comments.size == 2 }
        assertEquals(listOf(1L, 2L), list.presenter.uiLogic.comments.map { it.id })

        val form = list.binding as FragmentCommentsBinding
        form.commentEditText.setText("Пересмотрю весной")
        form.sendButton.performClick()
        // The new comment joins at the head of the list, and the server's total for release 1
        // rises from 2 to 3.
        run.waitFor { list.presenter.uiLogic.comments.size == 3 }
        assertEquals("Пересмотрю весной", list.presenter.uiLogic.comments.first().message)
        assertEquals(3L, call("release/comment/all/1")["total_count"].asLong())
    }

    @Test
    fun aReplySentInTheThreadJoinsIt() {
        run.signIn("sora")
        val screen = thread("DEEP_LINK_TYPE_RELEASE_COMMENT", 1, 1)
        screen.send("Поддерживаю, отличный финал")
        // A sent reply is appended at the end, and the server's reply count for comment 1 goes
        // from 3 to 4.
        run.waitFor { screen.replyIds().size == 4 }
        assertEquals("Поддерживаю, отличный финал", screen.presenter.uiLogic.replies.last().message)
        assertEquals(4L, call("release/comment/replies/1")["total_count"].asLong())
    }

    @Test
    fun theSendButtonTurnsGreyForAShortReplyAndItsTintMovesBackForALongerOne() {
        run.signIn("sora")
        val form = thread("DEEP_LINK_TYPE_RELEASE_COMMENT", 1, 1).binding as FragmentRepliesBinding
        val grey = form.sendButton.resources.getColor(R.color.light_grey)
        form.commentEditText.setText("Да")
        // This advances the main looper's clock by 400 ms, so work posted with a delay after the
        // text change runs before the tint is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(grey, form.sendButton.imageTintList!!.defaultColor)
        // A two-letter reply both greys the button and makes it unclickable. The longer text
        // restores both.
        assertFalse(form.sendButton.isClickable)
        form.commentEditText.setText("Отличный финал")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(form.sendButton.imageTintList!!.defaultColor != grey)
        assertTrue(form.sendButton.isClickable)
    }

    @Test
    fun aVoteCountsAndTheVotersListShowsTheVoter() {
        run.signIn("sora")
        val screen = thread("DEEP_LINK_TYPE_RELEASE_COMMENT", 1, 1)
        // The arguments are the vote value and the comment id. Reply 3 is first in the
        // oldest-first order, so its vote field shows the change.
        screen.presenter.listener.onVoteComment(2, 3)
        run.waitFor { screen.presenter.uiLogic.replies.first().vote == 2 }
        assertEquals(1, call("release/comment/3")["comment"]["vote_count"].asInt())

        screen.menu(3, R.string.voted)
        val voters = main.fragNavController.currentFrag as ReleaseCommentVotesFragment
        run.waitFor { voters.presenter.uiLogic.isLoaded }
        // The voters list holds Profile entries, and the only voter is the signed-in user.
        assertEquals(listOf("Sora"), voters.presenter.uiLogic.votes.map { (it as com.oblelio.anixart.database.entity.profile.Profile).login })
    }

    @Test
    fun theAuthorEditsAndDeletesTheirOwnReply() {
        run.signIn("sora")
        val screen = thread("DEEP_LINK_TYPE_RELEASE_COMMENT", 1, 1)
        screen.menu(9, R.string.edit)
        val edit = ShadowDialog.getLatestDialog() as AlertDialog
        // The edit dialog's own EditText takes the new text, and its positive button submits it.
        edit.findViewById<android.widget.EditText>(R.id.edit_text)!!.setText("Финал хорош, но затянуто")
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The edit is confirmed on the server through is_edited before the text is checked.
        run.waitFor { call("release/comment/9")["comment"]["is_edited"].asBoolean() }
        assertEquals("Финал хорош, но затянуто", call("release/comment/9")["comment"]["message"].asText())

        screen.menu(9, R.string.delete)
        // After the delete, only replies 3 and 4 remain, both in the presenter and in the server's
        // count.
        run.waitFor { screen.replyIds() == listOf(3L, 4L) }
        assertEquals(2L, call("release/comment/replies/1")["total_count"].asLong())
    }

    @Test
    fun aReportOnAnotherUsersCommentIsSentAndAnEmptyOtherReasonIsRefused() {
        run.signIn("sora")
        val screen = thread("DEEP_LINK_TYPE_RELEASE_COMMENT", 1, 1)
        // Reply 4 is not the viewer's own, so reporting it is possible.
        screen.menu(4, R.string.report)
        val report = main.fragNavController.currentFrag as ReportFragment
        val form = report.binding as FragmentReportBinding

        // "Other" (the fifth reason) wants a message.
        form.reason.onItemClickListener.onItemClick(null, null, 4, 4)
        form.reportSend.performClick()
        // An empty "Other" reason is rejected on the client with a toast.
        run.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(report.getString(R.string.report_invalid_message), ShadowToast.getTextOfLatestToast())

        form.reason.onItemClickListener.onItemClick(null, null, 0, 0)
        form.reportSend.performClick()
        // The wait matches the sent text exactly, because the earlier refusal toast is still the
        // latest one until the new toast appears.
        run.waitFor { ShadowToast.getTextOfLatestToast() == report.getString(R.string.report_sent) }
        assertEquals(report.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aModeratorProcessesACommentAndItsBannedAuthorCanNeitherReplyNorVote() {
        // The token is taken before aoi signs in, so ren's session is later reused without a new
        // sign-in.
        val ren = token("ren")
        run.signIn("aoi")
        val screen = thread("DEEP_LINK_TYPE_RELEASE_COMMENT", 1, 1)
        screen.menu(3, R.string.process)
        // The process dialog is a DialogFragment shown in the thread's child fragment manager
        // under that tag.
        val process = screen.childFragmentManager.findFragmentByTag("COMMENT_PROCESS_DIALOG_TAG") as CommentProcessDialogFragment
        val form = process.binding as DialogCommentProcessBinding
        form.message.setText("Скрыто модератором")
        form.cbIsBanned.isChecked = true
        form.banReason.setText("Оскорбления")
        form.banExpires.setText("01.01.2030")
        (process.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The safe calls let the wait poll profile 3 until its ban flag appears.
        run.waitFor { call("profile/3")["profile"]?.get("is_banned")?.asBoolean() == true }
        assertEquals("Скрыто модератором", call("release/comment/3")["comment"]["message"].asText())

        // Ren's session outlives the ban.
        App.prefs.setToken(ren)
        // Switching the stored token and profile id makes the open screen act as the banned user
        // without reloading it.
        App.prefs.setProfileId(3)
        screen.send("Это несправедливо")
        // A banned reply is refused with a dialog, while a banned vote is refused with a toast.
        run.waitFor { latestMessage() == screen.getString(R.string.comment_banned) }
        assertEquals(screen.getString(R.string.comment_banned), latestMessage())
        screen.presenter.listener.onVoteComment(2, 4)
        run.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.error_vote_banned), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aReplyIsRefusedWhenTheAuthorBlockedTheViewerOrOverTheMinuteLimit() {
        run.signIn("sora")
        // Ren's session adds profile 1 to its block list. The viewer then replies in comment 2's
        // thread and gets the block-list error dialog.
        call("profile/blocklist/add/1", FormBody.Builder().build(), token("ren"))
        val screen = thread("DEEP_LINK_TYPE_RELEASE_COMMENT", 1, 2)
        screen.send("Не соглашусь с тобой")
        run.waitFor { latestMessage() == screen.getString(R.string.error_comment_in_block_list) }
        assertEquals(screen.getString(R.string.error_comment_in_block_list), latestMessage())

        // Five top-level comments posted directly by the viewer's session push the next reply,
        // sent through the UI, past the limit.
        repeat(5) { call("release/comment/add/1", json("""{"message": "Комментарий номер $it", "is_spoiler": false}""")) }
        val own = thread("DEEP_LINK_TYPE_RELEASE_COMMENT", 1, 1)
        own.send("Ещё один комментарий")
        run.waitFor { latestMessage() == own.getString(R.string.error_comment_limit_reached) }
        assertEquals(own.getString(R.string.error_comment_limit_reached), latestMessage())
    }

    @Test
    fun downVotesStopAtTheDailyLimit() {
        run.signIn("sora")
        // Four release comment down votes (value 1) and one collection comment down vote use up
        // the limit. This shows both kinds count toward it.
        for (id in listOf(1, 2, 4, 9)) call("release/comment/vote/$id/1", FormBody.Builder().build())
        call("collection/comment/vote/5/1", FormBody.Builder().build())
        val screen = thread("DEEP_LINK_TYPE_RELEASE_COMMENT", 1, 1)
        screen.presenter.listener.onVoteComment(1, 3)
        run.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.error_vote_negative_limit_reached), ShadowToast.getTextOfLatestToast())
        // The refused down vote leaves reply 3's count at 0.
        assertEquals(0, call("release/comment/3")["comment"]["vote_count"].asInt())
    }
}
