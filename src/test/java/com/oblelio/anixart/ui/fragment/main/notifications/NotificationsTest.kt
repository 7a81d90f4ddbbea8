/*
 * Exercises notifications, profiles, badges and social binding against the local server in
 * Robolectric. The UI is driven through MainActivity's fragments and presenters, while call() asks
 * the same server directly over OkHttp with the stored token. Each test can therefore check both
 * the screen and what the server now holds. openNotifications() reaches NotificationsFragment from
 * the discover tab and returns only after its first load. Several tests swap the stored token or
 * profile id between steps, so the order of sign-ins and token changes decides which account each
 * request uses.
 */
package com.oblelio.anixart.ui.fragment.main.notifications

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogBetaBinding
import com.oblelio.anixart.ui.dialog.BetaDialogFragment
import com.oblelio.anixart.ui.fragment.main.home.HomeFragment
import com.oblelio.anixart.ui.fragment.main.home.HomeTabFragment
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.fragment.main.discover.DiscoverFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileBadgeFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileRoleListFragment
import com.oblelio.anixart.ui.model.main.profile.ProfileBadgeModel
import com.oblelio.anixart.utils.OnVkUnbind
import com.oblelio.anixart.utils.postEvent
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
 * Notifications and the rest of the profile as a user meets them: the unread count on the discover
 * tab, the notifications screen with its kinds and deletes, a profile and its roles, the badges,
 * and unbinding a social account.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * LocalRun provides the server, sign-in, activity start and waitFor for each test.
     */
    @get:Rule
    val run = LocalRun()

    /**
     * Appends the token with "&" when the path already has a query, else "?"; posts when a form is
     * given and sends GET otherwise. The token is read at call time, so a later setToken changes
     * the account asked.
     */
    private fun call(path: String, form: FormBody? = null): JsonNode {
        val url = run.server.baseUrl() + path + (if ('?' in path) "&" else "?") + "token=" + App.prefs.getToken()
        val request = Request.Builder().url(url).apply { if (form != null) post(form) }.build()
        // use closes the response after the body is read and parsed as a Jackson tree; !! fails if
        // there is no body.
        return OkHttpClient().newCall(request).execute().use { jacksonObjectMapper().readTree(it.body!!.string()) }
    }

    /** The discover tab's notifications button, as the user taps it. */
    private fun openNotifications(main: MainActivity): NotificationsFragment {
        main.binding.bottomNavigation.selectedItemId = R.id.tab_discover
        run.waitFor { main.fragNavController.currentFrag is DiscoverFragment }
        (main.fragNavController.currentFrag as DiscoverFragment).binding!!.notificationsButton.performClick()
        // The ?. chain keeps the check false until the notifications fragment is current and has
        // loaded.
        run.waitFor { (main.fragNavController.currentFrag as? NotificationsFragment)?.presenter?.uiLogic?.isLoaded == true }
        return main.fragNavController.currentFrag as NotificationsFragment
    }

    /**
     * Notification ids in the order the presenter holds them.
     */
    private fun shown(fragment: NotificationsFragment) = fragment.presenter.uiLogic.notifications.map { it.id }

    @Test
    fun theDiscoverTabCountsUnreadNotificationsAndOpeningThemReadsThem() {
        run.signIn("sora")
        val main = run.main()
        main.binding.bottomNavigation.selectedItemId = R.id.tab_discover
        run.waitFor { main.fragNavController.currentFrag is DiscoverFragment }
        val count = (main.fragNavController.currentFrag as DiscoverFragment).binding!!.notificationCount
        // Three of the seeded notifications start unread.
        run.waitFor { count.text.toString() == "3" }
        assertEquals("3", count.text.toString())

        val fragment = openNotifications(main)
        // The full list holds nine, ids 1 to 9 in order.
        assertEquals((1L..9L).toList(), shown(fragment))
        // Opening the list reads them: the activity presenter's count drops to zero, and the
        // server reports zero as well.
        run.waitFor { main.presenter.notifications.count == 0L }
        assertEquals(0L, call("notification/count")["notifications"].asLong())
        main.onBackPressedDispatcher.onBackPressed()
        run.waitFor { main.fragNavController.currentFrag is DiscoverFragment }
        // With nothing unread, the count badge is hidden.
        assertEquals(View.GONE, (main.fragNavController.currentFrag as DiscoverFragment).binding!!.notificationCount.visibility)
    }

    @Test
    fun eachKindListsItsOwnNotifications() {
        run.signIn("sora")
        val fragment = openNotifications(run.main())
        // Type 6 narrows the list to ids 5 to 9, and type 5 narrows it to id 1.
        fragment.presenter.listener.setType(6)
        run.waitFor { shown(fragment) == listOf(5L, 6L, 7L, 8L, 9L) }
        assertEquals(listOf(5L, 6L, 7L, 8L, 9L), shown(fragment))
        fragment.presenter.listener.setType(5)
        run.waitFor { shown(fragment) == listOf(1L) }
        assertEquals(listOf(1L), shown(fragment))
    }

    @Test
    fun aLongPressDeletesOneAndTheToolbarDeletesAll() {
        run.signIn("sora")
        val fragment = openNotifications(run.main())
        // The click for id 5 opens a dialog, and its first item deletes that notification.
        fragment.onNotificationClicked(5L)
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        menu.listView.performItemClick(null, 0, 0)
        run.waitFor { 5L !in shown(fragment) && fragment.presenter.uiLogic.isLoaded }
        assertEquals(listOf(1L, 2L, 3L, 4L, 6L, 7L, 8L, 9L), shown(fragment))
        // The server's releaseComments list is then empty.
        assertEquals(0, call("notification/releaseComments/0")["total_count"].asInt())

        // The toolbar's delete asks for confirmation, and the positive button gives it.
        fragment.binding!!.deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.waitFor { shown(fragment).isEmpty() && fragment.presenter.uiLogic.isLoaded }
        assertTrue(shown(fragment).isEmpty())
        // After the delete-all, the server's list is empty too.
        assertEquals(0, call("notification/all/0")["total_count"].asInt())
    }

    @Test
    fun aListThatFailsToLoadShowsTheErrorView() {
        run.signIn("sora")
        val main = run.main()
        // The token is replaced after start, so the notifications request fails and the error view
        // shows.
        App.prefs.setToken("expired")
        main.binding.bottomNavigation.selectedItemId = R.id.tab_discover
        run.waitFor { main.fragNavController.currentFrag is DiscoverFragment }
        (main.fragNavController.currentFrag as DiscoverFragment).binding!!.notificationsButton.performClick()
        run.waitFor { (main.fragNavController.currentFrag as? NotificationsFragment)?.binding?.errorBinding?.root?.visibility == View.VISIBLE }
        val fragment = main.fragNavController.currentFrag as NotificationsFragment
        assertEquals(View.VISIBLE, fragment.binding!!.errorBinding.root.visibility)
    }

    @Test
    fun aProfileLinkOpensTheProfileAndItsRoleListsTheHolders() {
        run.signIn("sora")
        // The deep link opens profile 4 directly.
        val main = run.main("DEEP_LINK_TYPE_PROFILE", 4L)
        val profile = main.fragNavController.currentFrag as ProfileFragment
        run.waitFor { profile.presenter.uiLogic.profile != null }
        assertEquals("Aoi", profile.presenter.uiLogic.profile!!.login)
        assertEquals(listOf("Moderator"), profile.presenter.uiLogic.profile!!.roles.map { it.name })

        // Role id 1 lists its holders.
        profile.showRole(1L)
        run.waitFor { (main.fragNavController.currentFrag as? ProfileRoleListFragment)?.presenter?.uiLogic?.isLoaded == true }
        val roles = main.fragNavController.currentFrag as ProfileRoleListFragment
        assertEquals(listOf("Aoi"), roles.presenter.uiLogic.items.map { it.login })
    }

    @Test
    fun aModeratorsBanReachesTheBannedProfilesMainScreen() {
        run.signIn("sora")
        // The first account's token is kept before the second sign-in replaces it.
        val session = App.prefs.getToken()
        run.signIn("aoi")
        val moderator = run.main("DEEP_LINK_TYPE_PROFILE", 1L)
        // The privilege level is stored after the profile loads, and it must read 3 before the ban
        // is sent.
        run.waitFor { App.prefs.preferences.getLong("PRIVILEGE_LEVEL_ID", 0L) == 3L }
        assertEquals(3L, App.prefs.preferences.getLong("PRIVILEGE_LEVEL_ID", 0L))
        (moderator.fragNavController.currentFrag as ProfileFragment).presenter.onProcessProfile(1L, "spam", null, true)
        // The server is polled until profile 1 reports a permanent ban.
        run.waitFor { call("profile/1")["profile"].path("is_perm_banned").asBoolean() }
        assertTrue(call("profile/1")["profile"].path("is_perm_banned").asBoolean())

        // Sora's session, opened before the ban, meets it on the next start.
        App.prefs.setToken(session)
        // The banned account's token and profile id are restored before the next start.
        App.prefs.setProfileId(1L)
        val main = run.main()
        val message = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        // Starting with the banned session shows a dialog whose message is error_account_banned.
        run.waitFor { message() == main.getString(R.string.error_account_banned) }
        assertEquals(main.getString(R.string.error_account_banned), message())
    }

    @Test
    fun theBadgesLinkPutsABadgeOnAndTakesItOff() {
        run.signIn("sora")
        // With no id, the deep link opens the signed-in account's badges.
        val main = run.main("DEEP_LINK_TYPE_PROFILE_BADGE")
        val badges = main.fragNavController.currentFrag as ProfileBadgeFragment
        // Two badges are seeded.
        run.waitFor { badges.presenter.uiLogic.badges.size == 2 }
        // The model is found in the adapter by title; its listener is what a tap on it calls.
        val model = badges.presenter.controller.adapter.copyOfModels.filterIsInstance<ProfileBadgeModel>().first { it.title == "First steps" }

        model.listener!!.onBadgeSelect(model)
        run.waitFor { badges.presenter.uiLogic.profile?.badge != null }
        // Selecting the badge sets badge 1 on profile 1.
        assertEquals(1L, call("profile/1")["profile"]["badge"]["id"].asLong())

        model.listener!!.onBadgeUnselect(model)
        run.waitFor { badges.presenter.uiLogic.profile?.badge == null }
        // Unselecting sets the badge to JSON null.
        assertTrue(call("profile/1")["profile"]["badge"].isNull)
    }

    @Test
    fun theBetaDialogGrantsItsBadgeOnce() {
        run.signIn("sora")
        val main = run.main()
        main.binding.bottomNavigation.selectedItemId = R.id.tab_home
        // A lambda so that each use re-reads the home fragment's children, which are created after
        // the tab switch.
        val tab = { (main.fragNavController.currentFrag as? HomeFragment)?.childFragmentManager?.fragments?.filterIsInstance<HomeTabFragment>()?.firstOrNull() }
        run.waitFor { tab() != null }
        tab()!!.onBetaPrimaryClick()
        run.waitFor { tab()!!.childFragmentManager.findFragmentByTag("BETA_DIALOG_TAG") != null }
        val beta = tab()!!.childFragmentManager.findFragmentByTag("BETA_DIALOG_TAG") as BetaDialogFragment
        val button = (beta.binding as DialogBetaBinding).positiveButton
        button.performClick()
        // The grant raises the account's badge total to 3, with badge 5 listed first.
        run.waitFor { call("profile/badge/all/0")["total_count"].asInt() == 3 }
        assertEquals(5L, call("profile/badge/all/0")["content"][0]["id"].asLong())

        // Pressing again once the button is enabled brings the already-granted toast.
        run.waitFor { button.isEnabled }
        button.performClick()
        run.waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.achievement_already_granted) }
        assertEquals(main.getString(R.string.achievement_already_granted), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun vkBindsAndTheUnbindConfirmationUnbindsIt() {
        run.signIn("ren")
        val main = run.main()
        // Binds the account to this VK token through the activity presenter.
        main.presenter.onVkBind("local-vk-ren")
        // Once bound, signing in with the token returns code 0 and profile id 3.
        run.waitFor { call("auth/signIn/vk", FormBody.Builder().add("accessToken", "local-vk-ren").build())["code"].asInt() == 0 }
        assertEquals(3L, call("auth/signIn/vk", FormBody.Builder().add("accessToken", "local-vk-ren").build())["profile"]["id"].asLong())

        // Posting the unbind event unbinds; the same sign-in then returns code 3.
        postEvent(OnVkUnbind())
        run.waitFor { call("auth/signIn/vk", FormBody.Builder().add("accessToken", "local-vk-ren").build())["code"].asInt() == 3 }
        assertEquals(3, call("auth/signIn/vk", FormBody.Builder().add("accessToken", "local-vk-ren").build())["code"].asInt())

        // Nothing left to unbind: the error dialog.
        postEvent(OnVkUnbind())
        // A second unbind finds nothing bound, and the dialog shows something_went_wrong.
        val message = { ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text?.toString() }
        run.waitFor { message() == main.getString(R.string.something_went_wrong) }
        assertEquals(main.getString(R.string.something_went_wrong), message())
    }
}
