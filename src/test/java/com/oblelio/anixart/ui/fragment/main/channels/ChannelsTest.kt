/*
 * Walks a signed-in user through channel features under Robolectric, with the local server from
 * LocalRun. It covers the subscription list reached from the feed, subscribing on a channel page,
 * creating a channel with a cover and an avatar, refusing a short title, editing, staff, an error
 * screen when the server is gone, and channel blocks. Private helpers reach the shared screens:
 * feed waits for the feed's first tab, channelPage opens a channel through that tab, menu fires a
 * feed menu item, editor waits for the channel editor, and pick runs the subscriber search. After
 * each UI step, server reads the server's state with the current token. Every UI wait goes through
 * run.waitFor.
 */
package com.oblelio.anixart.ui.fragment.main.channels

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.DialogFragment
import app.collection.listener.ListenerDispatcher
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentChannelBinding
import com.oblelio.anixart.databinding.FragmentChannelEditorBinding
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.fragment.main.channels.blocks.ChannelBlocksFragment
import com.oblelio.anixart.ui.fragment.main.channels.editor.ChannelEditorFragment
import com.oblelio.anixart.ui.fragment.main.channels.editor.CropResultListener
import com.oblelio.anixart.ui.fragment.main.channels.permissions.ChannelPermissionsFragment
import com.oblelio.anixart.ui.fragment.main.feed.FeedFragment
import com.oblelio.anixart.ui.fragment.main.feed.my.MyFeedTabFragment
import com.oblelio.anixart.ui.fragment.main.search.ChannelSubscriberSearchFragment
import com.oblelio.anixart.utils.PermissionsManager
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import javax.imageio.ImageIO
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.shadows.ShadowToast

/**
 * Channels as a signed-in user meets them from the feed: the channel list, a channel page, the
 * channel editor with its images, staff and blocks; the local server holds the result.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelsTest {
    /**
     * JUnit builds a new instance of the class, and so a new rule, for each test method.
     */
    @get:Rule
    val run = LocalRun()

    /**
     * Returns the feed that is on top after start, once its first tab (tag f0) has attached.
     * channelPage and the tab-based tests depend on that wait.
     */
    private fun feed(main: MainActivity): FeedFragment {
        val feed = main.fragNavController.currentFrag as FeedFragment
        run.waitFor { feed.childFragmentManager.findFragmentByTag("f0") != null }
        return feed
    }

    /**
     * Sends a GET, or with post=true a POST with an empty form, to path with the token of whoever
     * signed in last, and parses the JSON body. The token is read per call, so a later signIn
     * changes which user the request acts as.
     */
    private fun server(path: String, post: Boolean = false): JsonNode {
        val request = Request.Builder().url(run.server.baseUrl() + path + "?token=" + App.prefs.getToken())
            .apply { if (post) post(FormBody.Builder().build()) }.build()
        return OkHttpClient().newCall(request).execute().use { jacksonObjectMapper().readTree(it.body!!.string()) }
    }

    // The feed's more menu, as its more button shows it
    private fun menu(main: MainActivity, feed: FeedFragment, item: Int) {
        val menu = MenuBuilder(main)
        // The fragment on top is remembered so that the wait below ends only once a different
        // fragment is on top, which happens when the chosen item opens its screen.
        val shown = main.fragNavController.currentFrag
        main.menuInflater.inflate(R.menu.feed_more, menu)
        // The dispatcher is built on the feed with the argument 14 and given a real MenuItem taken
        // from the inflated feed_more menu.
        ListenerDispatcher(feed, 14).onMenuItemClick(menu.findItem(item))
        run.waitFor { main.fragNavController.currentFrag !== shown }
    }

    /**
     * Opens a channel by id through the first feed tab's listener. It waits until the
     * ChannelFragment's ui logic holds the channel, so callers can use its binding at once.
     */
    private fun channelPage(main: MainActivity, id: Long): ChannelFragment {
        val tab = feed(main).childFragmentManager.findFragmentByTag("f0") as MyFeedTabFragment
        tab.presenter.listener.onChannelNavigate(id, false)
        run.waitFor { (main.fragNavController.currentFrag as? ChannelFragment)?.presenter?.uiLogic?.channel != null }
        return main.fragNavController.currentFrag as ChannelFragment
    }

    /**
     * Waits first for the editor to be on top, then for its ui logic's isFetching to read true,
     * before the tests read or fill its fields.
     */
    private fun editor(main: MainActivity): ChannelEditorFragment {
        run.waitFor { main.fragNavController.currentFrag is ChannelEditorFragment }
        val editor = main.fragNavController.currentFrag as ChannelEditorFragment
        run.waitFor { editor.presenter.uiLogic.isFetching }
        return editor
    }

    // The subscriber picker, searched for a login as the user types it
    private fun pick(main: MainActivity, login: String): ChannelSubscriberSearchFragment {
        run.waitFor { main.fragNavController.currentFrag is ChannelSubscriberSearchFragment }
        val picker = main.fragNavController.currentFrag as ChannelSubscriberSearchFragment
        picker.requireView().findViewById<EditText>(R.id.etSearch).apply { setText(login) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Returns only after at least one subscriber matches, so callers can pick a result at
        // once.
        run.waitFor { picker.presenter.uiLogic.subscribers.isNotEmpty() }
        return picker
    }

    /**
     * The text of the latest toast, or null while none has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun theFeedsShowAllListsTheSubscriptionsWhichTakeUnsubscribeAndSubscribe() {
        run.signIn("sora")
        val main = run.main()
        val tab = feed(main).childFragmentManager.findFragmentByTag("f0") as MyFeedTabFragment
        // The tab's articles are awaited first, so showAll runs on a loaded tab.
        run.waitFor { tab.presenter.uiLogic.articles.isNotEmpty() }
        // showAll on the tab's view state opens the ChannelsFragment that lists the subscriptions.
        tab.presenter.viewState.showAll()
        run.waitFor { (main.fragNavController.currentFrag as? ChannelsFragment)?.presenter?.uiLogic?.isLoaded == true }
        val list = main.fragNavController.currentFrag as ChannelsFragment
        // The seeded subscriptions for sora are channels 1 and 2, in that order.
        assertEquals(listOf(1L, 2L), list.presenter.uiLogic.channels.map { it.id })

        // Called with false, onNotificationsChanged leaves channel 1 unsubscribed, both in the ui
        // logic and on the server.
        list.presenter.listener.onNotificationsChanged(1L, false)
        run.waitFor { !list.presenter.uiLogic.channels[0].isSubscribed }
        assertFalse(server("channel/1")["channel"]["is_subscribed"].asBoolean())
        // onBlockChanged with false subscribes again, and the server's subscriber count returns to
        // 3.
        list.presenter.listener.onBlockChanged(1L, false)
        run.waitFor { list.presenter.uiLogic.channels[0].isSubscribed }
        assertEquals(3, server("channel/1")["channel"]["subscriber_count"].asInt())
    }

    @Test
    fun aChannelPageSubscribesAndUnsubscribes() {
        run.signIn("sora")
        val page = channelPage(run.main(), 3L)
        val binding = page.binding as FragmentChannelBinding
        binding.subscribe.performClick()
        run.waitFor { page.presenter.uiLogic.channel!!.isSubscribed }
        assertTrue(server("channel/3")["channel"]["is_subscribed"].asBoolean())
        binding.unsubscribe.performClick()
        run.waitFor { !page.presenter.uiLogic.channel!!.isSubscribed }
        // After subscribing and then unsubscribing, the server reports one subscriber for channel
        // 3.
        assertEquals(1, server("channel/3")["channel"]["subscriber_count"].asInt())
    }

    @Test
    fun aChannelCreatedFromTheFeedMenuKeepsItsAvatarAndIsAmongOwnChannels() {
        run.signIn("sora")
        val main = run.main()
        val feed = feed(main)
        // Channel creation is reached through the feed's more menu.
        menu(main, feed, R.id.create_channel)
        val editor = editor(main)
        val binding = editor.binding as FragmentChannelEditorBinding

        // The cover button asks first, then a picked PNG goes to the cropper held to the cover's 5:2
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionsManager.IMAGE_PICKER_PERMISSIONS)
        Robolectric.setupContentProvider(Pictures::class.java, "pictures")
        // Maps the png extension to image/png in the shadow MimeTypeMap, for the picked file.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val cover = Uri.parse("content://pictures/cover")
        // The resolver returns three bytes for the cover URI. The cropper intent is only inspected
        // and never run, so the bytes need not form an image.
        shadowOf(main.contentResolver).registerInputStream(cover, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        binding.uploadCoverImage.performClick()
        // The cover click shows the cover-type question. Its positive button continues to the
        // image picker.
        run.waitFor { editor.childFragmentManager.findFragmentByTag("CHOOSE_COVER_TYPE_DIALOG") != null }
        ((editor.childFragmentManager.findFragmentByTag("CHOOSE_COVER_TYPE_DIALOG") as DialogFragment).dialog as AlertDialog)
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The picker's intent is answered with RESULT_OK and the cover URI, as a gallery pick
        // would return it.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(cover))
        // The next activity started for a result is the cropper. Its CropImageOptions travel
        // inside the bundle extra under CROP_IMAGE_EXTRA_BUNDLE.
        val crop = shadowOf(main).nextStartedActivityForResult.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!
            .getParcelable<CropImageOptions>(CropImage.CROP_IMAGE_EXTRA_OPTIONS)!!
        assertTrue(crop.fixAspectRatio)
        // Cover crops are held to a fixed ratio of 5 by 2.
        assertEquals(5 to 2, crop.aspectRatioX to crop.aspectRatioY)

        // The avatar button, then the cropper's result as the crop screen hands it back
        binding.uploadAvatarImageLayout.performClick()
        // A real 200 by 200 RGB PNG written to the cache dir serves as the cropped avatar file.
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.png")
        ImageIO.write(BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", image)
        // The listener is called directly with a CropResult that carries the file's URI as the
        // cropped content and no error, as the crop screen would return it.
        CropResultListener(editor).onActivityResult(
            CropImageView.CropResult(null, null, null, Uri.fromFile(image), null, FloatArray(8), null, null, 0, 1))
        // avatarFile is set once the editor has taken the crop result.
        run.waitFor { editor.presenter.uiLogic.avatarFile != null }

        // The title Film Club passes the editor's title length check, which the next test trips
        // with a shorter title.
        binding.titleEditText.setText("Film Club")
        binding.descriptionEditText.setText("One film a week")
        binding.createOrEditButton.performClick()
        // The success toast marks the end of the create request.
        run.waitFor { toast() == main.getString(R.string.channel_create_success) }
        // The created channel gets id 4, the next after the seeded channels.
        val created = server("channel/4")["channel"]
        assertEquals("Film Club", created["title"].asText())
        assertEquals(2, created["permission"].asInt())
        // The avatar URL contains the new channel's id, so the upload was stored for channel 4.
        assertTrue(created["avatar"].asText().contains("channel/avatar/4"))

        // own_channels lists the user's own channels: seeded channel 1 plus the new channel 4.
        menu(main, feed, R.id.own_channels)
        val own = main.fragNavController.currentFrag as ChannelsFragment
        run.waitFor { own.presenter.uiLogic.isLoaded }
        assertEquals(listOf(1L, 4L), own.presenter.uiLogic.channels.map { it.id })
    }

    @Test
    fun aTooShortTitleIsRefusedBeforeAnyRequest() {
        run.signIn("sora")
        val main = run.main()
        menu(main, feed(main), R.id.create_channel)
        val binding = editor(main).binding as FragmentChannelEditorBinding
        // Film has four characters, which the editor refuses with a toast before sending anything.
        binding.titleEditText.setText("Film")
        binding.createOrEditButton.performClick()
        run.waitFor { toast() != null }
        assertEquals(main.getString(R.string.channel_create_or_edit_invalid_title), toast())
        // Reading channel 4 gives code 2 rather than a channel, so no create request reached the
        // server.
        assertEquals(2, server("channel/4")["code"].asInt())
    }

    @Test
    fun theCreatorEditsTheChannelFromItsPage() {
        run.signIn("sora")
        val main = run.main()
        val page = channelPage(main, 1L)
        (page.binding as FragmentChannelBinding).edit.performClick()
        val editor = editor(main)
        val binding = editor.binding as FragmentChannelEditorBinding
        // Waiting for the loaded title means the fields are filled before the test types over
        // them.
        run.waitFor { binding.titleEditText.text.toString() == "Season Notes" }
        binding.titleEditText.setText("Season Notes Weekly")
        binding.createOrEditButton.performClick()
        run.waitFor { toast() == main.getString(R.string.channel_edit_success) }
        assertEquals("Season Notes Weekly", server("channel/1")["channel"]["title"].asText())
    }

    @Test
    fun anAdministratorWhoseRoleWasTakenAwayMeanwhileIsRefusedTheEdit() {
        run.signIn("sora")
        // sora's token is kept before signing in as mika, so the later raw request acts as the
        // creator.
        val creator = App.prefs.getToken()
        run.signIn("mika")
        val main = run.main()
        (channelPage(main, 1L).binding as FragmentChannelBinding).edit.performClick()
        val editor = editor(main)
        val binding = editor.binding as FragmentChannelEditorBinding
        run.waitFor { binding.titleEditText.text.toString().isNotEmpty() }
        val form = FormBody.Builder().add("profile_id", "2").build()
        // As the creator, this request to channel 1's permission manage endpoint with profile_id 2
        // removes mika's role while her editor stays open. The response is closed unread.
        OkHttpClient().newCall(Request.Builder().url(run.server.baseUrl() + "channel/1/permission/manage?token=" + creator).post(form).build()).execute().close()

        binding.titleEditText.setText("Mika's Season Notes")
        binding.createOrEditButton.performClick()
        // The refused edit shows an error dialog under this tag, and the server keeps the old
        // title.
        run.waitFor { editor.childFragmentManager.findFragmentByTag("CHANNEL_CREATION_EDIT_ERROR_TAG") != null }
        assertTrue(editor.childFragmentManager.findFragmentByTag("CHANNEL_CREATION_EDIT_ERROR_TAG") != null)
        assertEquals("Season Notes", server("channel/1")["channel"]["title"].asText())
    }

    @Test
    fun theCreatorMakesASubscriberAdministratorAndTakesMikasRoleAway() {
        run.signIn("sora")
        val main = run.main()
        (channelPage(main, 1L).binding as FragmentChannelBinding).edit.performClick()
        val binding = editor(main).binding as FragmentChannelEditorBinding
        // The staff entry is clicked only once it is shown.
        run.waitFor { binding.manageLayout.isShown }
        binding.manageLayout.performClick()
        run.waitFor { main.fragNavController.currentFrag is ChannelPermissionsFragment }
        val staff = main.fragNavController.currentFrag as ChannelPermissionsFragment
        run.waitFor { staff.presenter.uiLogic.permissions.isNotEmpty() }
        // The staff list starts with profiles 1 and 2.
        assertEquals(listOf(1L, 2L), staff.presenter.uiLogic.permissions.map { it.id })

        // Add: the subscriber picker hands Ren back to the staff list
        staff.presenter.listener.onAddClicked()
        // The picker searches for ren. onOpenChannel with 3 hands profile 3 back to the staff
        // screen rather than opening a channel.
        val picker = pick(main, "ren")
        picker.presenter.channelSearchListener.onOpenChannel(3L)
        run.waitFor { staff.presenter.uiLogic.permissions.any { it.id == 3L } }
        // onProfileClick on profile 2 takes that profile off the staff.
        staff.presenter.listener.onProfileClick(2L)
        run.waitFor { staff.presenter.uiLogic.permissions.none { it.id == 2L } }
        // The server's permissions list, read by POST, now holds profiles 1 and 3.
        assertEquals(listOf(1L, 3L), server("channel/1/permissions", true).let { it["content"].map { p -> p["id"].asLong() } })
    }

    @Test
    fun aChannelPageShowsItsErrorLayoutWhenTheServerIsGone() {
        run.signIn("sora")
        val main = run.main()
        val tab = feed(main).childFragmentManager.findFragmentByTag("f0") as MyFeedTabFragment
        // The server is stopped before navigating, so the channel load fails.
        run.server.stop()
        tab.presenter.listener.onChannelNavigate(1L, false)
        run.waitFor { main.fragNavController.currentFrag is ChannelFragment }
        val binding = (main.fragNavController.currentFrag as ChannelFragment).binding as FragmentChannelBinding
        // The error layout's container turns visible once the load has failed.
        run.waitFor { binding.error.container.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.error.container.visibility)
    }

    @Test
    fun staffBlockASubscriberThroughTheBlockDialogAndLiftTheBlock() {
        run.signIn("sora")
        val main = run.main()
        (channelPage(main, 1L).binding as FragmentChannelBinding).edit.performClick()
        val binding = editor(main).binding as FragmentChannelEditorBinding
        // The blocked entry is clicked only once it is shown.
        run.waitFor { binding.blocked.isShown }
        binding.blocked.performClick()
        run.waitFor { main.fragNavController.currentFrag is ChannelBlocksFragment }
        val blocks = main.fragNavController.currentFrag as ChannelBlocksFragment
        run.waitFor { blocks.presenter.uiLogic.isLoaded }

        blocks.presenter.listener.onAddClicked()
        val picker = pick(main, "ren")
        // Picking profile 3 in the picker opens the block dialog in the blocks fragment's child
        // fragment manager.
        picker.presenter.channelSearchListener.onOpenChannel(3L)
        run.waitFor { blocks.childFragmentManager.findFragmentByTag("CHANNEL_BLOCK_DIALOG_TAG") != null }
        val dialog = blocks.childFragmentManager.findFragmentByTag("CHANNEL_BLOCK_DIALOG_TAG") as com.oblelio.anixart.ui.dialog.ChannelBlockDialogFragment
        dialog.binding!!.reason.setText("Spam links")
        dialog.binding!!.isPermBlocked.isChecked = true
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The new block appears in the ui logic once the request returns.
        run.waitFor { blocks.presenter.uiLogic.channelBlocks.isNotEmpty() }
        assertEquals("Spam links", server("channel/1/block/3")["channel_block"]["reason"].asText())

        // After onMenuAction with 2 for profile 3, the test expects both the block list and the
        // server's record for that profile to be emptied.
        blocks.presenter.listener.onMenuAction(2, 3L)
        run.waitFor { blocks.presenter.uiLogic.channelBlocks.isEmpty() }
        assertTrue(server("channel/1/block/3")["channel_block"].isNull)
    }

    /** Pictures a gallery hands over: each is a PNG. */
    class Pictures : ContentProvider() {
        /**
         * onCreate returns true, so the provider counts as started. getType answers image/png for
         * any URI.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        /**
         * Nothing is stored: query and insert return null, and delete and update report zero rows.
         * Reading the picture goes through the stream registered on the shadow resolver.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
