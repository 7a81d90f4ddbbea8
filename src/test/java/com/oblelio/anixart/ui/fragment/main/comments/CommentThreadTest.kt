/*
 * Drives the release comment thread screen in Robolectric as the signed-in login sora, against the
 * local server of the LocalRun rule. thread() starts MainActivity from a deep-link intent and
 * waits for the replies fragment to load. row() forces the RecyclerView through layout until a row
 * with the given login is bound. The tests then click those rows and check the reply form, the
 * presenter's uiLogic, the fragment on top of the stack, and the dialogs and snackbars that
 * follow.
 */
package com.oblelio.anixart.ui.fragment.main.comments

import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentRepliesBinding
import com.oblelio.anixart.ui.activity.MainActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A release comment's thread as sora meets it: the rows' reply buttons, nested threads, the deleted notice. */
@RunWith(RobolectricTestRunner::class)
class CommentThreadTest {
    @get:Rule
    val run = LocalRun()

    /**
     * Set by thread(), so it always refers to the activity opened most recently.
     */
    private lateinit var main: MainActivity

    // Mika's comment 1 with the replies of Ren (3), Aoi (4) and Sora (9), opened by its link
    private fun thread(): CommentRepliesFragment<*, *, *, *> {
        // Release id 1 and parent comment id 1 make the activity route straight to comment 1's
        // replies.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("TYPE_VALUE", "DEEP_LINK_TYPE_RELEASE_COMMENT").putExtra("ID_VALUE", 1L).putExtra("PARENT_COMMENT_ID_VALUE", 1L)
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val screen = main.fragNavController.currentFrag as CommentRepliesFragment<*, *, *, *>
        // Callers read replies and rows, so this returns only once the presenter reports the first
        // page loaded.
        run.waitFor { screen.presenter.uiLogic.isLoaded }
        return screen
    }

    // The comment row of the author's login, once drawn
    private fun row(screen: CommentRepliesFragment<*, *, *, *>, login: String): View {
        val list = (screen.binding as FragmentRepliesBinding).recyclerView
        val find = { list.children.firstOrNull { it.findViewById<TextView>(R.id.login)?.text?.toString() == login } }
        // RecyclerView adds child views only during layout, so the condition measures and lays out
        // the list at 480 by 2400 pixels before it searches the children.
        run.waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 2400)
            find() != null
        }
        return find()!!
    }

    @Test
    fun aRepliesReplyButtonAnswersItsAuthorAndTheRepliesThreadStopsAtTheReleasesDepth() {
        run.signIn("sora")
        val screen = thread()
        row(screen, "Aoi").findViewById<View>(R.id.reply).performClick()
        val form = screen.binding as FragmentRepliesBinding
        // Tapping reply on reply 4 names its author as the target, puts the login plus a comma and
        // space in the text, and records 4 as the reply being answered.
        assertEquals("Aoi", form.replyText.text.toString())
        assertEquals("Aoi, ", form.commentEditText.text.toString())
        assertEquals(4L, screen.presenter.uiLogic.lastReplyId)

        // A tap on Ren's reply opens its own thread; a release's threads nest two deep, so there a
        // tap on the reply answers it
        row(screen, "Ren").performClick()
        // The identity check is needed because the old screen is also a loaded
        // CommentRepliesFragment and would satisfy the wait at once.
        run.waitFor { (main.fragNavController.currentFrag as? CommentRepliesFragment<*, *, *, *>)?.presenter?.uiLogic?.isLoaded == true && main.fragNavController.currentFrag !== screen }
        val nested = main.fragNavController.currentFrag as CommentRepliesFragment<*, *, *, *>
        assertEquals(3L, nested.presenter.uiLogic.parentComment.id)
        row(nested, "Ren").performClick()
        // The nested screen stays on top: on the second level a row tap fills the reply text
        // instead of opening a third thread.
        assertEquals(nested, main.fragNavController.currentFrag)
        assertEquals("Ren, ", (nested.binding as FragmentRepliesBinding).commentEditText.text.toString())
    }

    @Test
    fun deletingOnesOwnReplyShowsTheDeletedNotice() {
        run.signIn("sora")
        val screen = thread()
        row(screen, "Sora").performLongClick()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        // The delete row is found by its label, not by a fixed position in the menu.
        val delete = (0 until menu.listView.adapter.count).first { menu.listView.adapter.getItem(it).toString() == screen.getString(R.string.delete) }
        menu.listView.performItemClick(null, delete, delete.toLong())
        // This is Material's snackbar text view, searched from the window's decor view, and it is
        // null until a snackbar is shown.
        val notice = { main.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        run.waitFor { notice() != null }
        assertEquals(screen.getString(R.string.comment_deleted), notice())
        assertTrue(screen.presenter.uiLogic.replies.none { it.id == 9L })
    }

    @Test
    fun aSpoilerReplyShowsItsMessageOnATapAndHidesItOnTheNext() {
        run.signIn("sora")
        // Reply 9 is marked as a spoiler on the server before the thread opens, so its row is
        // bound already hidden.
        val form = FormBody.Builder().add("message", "Финал: все выжили").add("is_spoiler", "true").build()
        val request = Request.Builder().url(run.server.baseUrl() + "release/comment/edit/9?token=" + App.prefs.getToken()).post(form).build()
        OkHttpClient().newCall(request).execute().close()
        val row = row(thread(), "Sora")
        val message = row.findViewById<View>(R.id.message)
        assertEquals(View.GONE, message.visibility)
        // Each tap flips the message: GONE to VISIBLE here, with the action label switched to the
        // hide text, then back to GONE.
        row.findViewById<View>(R.id.spoilerHideShow).performClick()
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals(row.context.getString(R.string.comment_spoiler_hide), row.findViewById<TextView>(R.id.tvSpoilerAction).text.toString())
        row.findViewById<View>(R.id.spoilerHideShow).performClick()
        assertEquals(View.GONE, message.visibility)
    }
}
