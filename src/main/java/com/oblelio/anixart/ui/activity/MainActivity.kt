/*
 * Builds five tab stacks in FragNavController and binds the bottom bar to them: feed, home and
 * discover, then bookmarks and profile, or two sign-in pages for a guest. Back presses, dialog and
 * sheet results and deep-link intents are all routed to whichever stack is current. The activity
 * is on the event bus from early in onCreate until onDestroy. Its subscribers turn each posted
 * event into a presenter call, a dialog, a bottom sheet, a pushed page or a system request. The
 * MainView methods near the end are the presenter's path back, showing loading, error and update
 * prompts.
 */
package com.oblelio.anixart.ui.activity

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import android.os.Environment
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.listeners3.BottomSheetClickListener
import app.listeners3.BottomSheetReleaseVideoClickListener
import app.listeners3.ExternalLinkClickListener
import app.listeners3.MainNavListener
import app.listeners3.ReleaseListClickListener
import billing.BillingService
import app.ui.dispatch.MultiActionListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import app.listeners3.ReleaseVideoClickListener
import app.listeners3.SocialLinkClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ActivityMainBinding
import com.oblelio.anixart.databinding.BottomSheetReleaseInfoBinding
import com.oblelio.anixart.databinding.BottomSheetReleaseVideoBinding
import com.oblelio.anixart.databinding.BottomSheetSocialBinding
import com.oblelio.anixart.fragnav.FragNavController
import com.oblelio.anixart.fragnav.FragNavSwitchController
import com.oblelio.anixart.fragnav.tabhistory.UniqueTabHistoryStrategy
import com.oblelio.anixart.presentation.main.ActionPresenter
import com.oblelio.anixart.presentation.main.MainPresenter
import com.oblelio.anixart.presentation.main.MainView
import com.oblelio.anixart.ui.bottom.BaseBottomFragment
import com.oblelio.anixart.ui.dialog.BaseDialogFragment
import com.oblelio.anixart.ui.fragment.BackPressedListener
import com.oblelio.anixart.ui.fragment.FragmentNavigation
import com.oblelio.anixart.ui.fragment.main.NeedAuthFragment
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.fragment.main.bookmarks.BookmarkTabsFragment
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.comments.collection.CollectionCommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.discover.DiscoverFragment
import com.oblelio.anixart.ui.fragment.main.feed.FeedFragment
import com.oblelio.anixart.ui.fragment.main.home.HomeFragment
import com.oblelio.anixart.ui.fragment.main.notifications.NotificationsFragment
import com.oblelio.anixart.ui.fragment.main.preference.MainPreferenceFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileBadgeFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.ui.fragment.main.search.CollectionSearchFragment
import com.oblelio.anixart.ui.fragment.main.search.FeedSearchFragment
import com.oblelio.anixart.ui.fragment.main.search.ReleaseSearchFragment
import com.oblelio.anixart.utils.Common
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnAddFavorite
import com.oblelio.anixart.utils.OnAddFavoriteCollection
import com.oblelio.anixart.utils.OnAddToList
import com.oblelio.anixart.utils.OnBottomNavigation
import com.oblelio.anixart.utils.OnBottomSheet
import com.oblelio.anixart.utils.OnBottomSheetProfileSocial
import com.oblelio.anixart.utils.OnBottomSheetReleaseVideo
import com.oblelio.anixart.utils.OnCollectionRules
import com.oblelio.anixart.utils.OnCommentingRules
import com.oblelio.anixart.utils.OnDeleteFavorite
import com.oblelio.anixart.utils.OnDeleteFavoriteCollection
import com.oblelio.anixart.utils.OnDonate
import com.oblelio.anixart.utils.OnDeleteHistory
import com.oblelio.anixart.utils.OnDownloadImage
import com.oblelio.anixart.utils.OnExternalLink
import com.oblelio.anixart.utils.OnGoogleBind
import com.oblelio.anixart.utils.OnGoogleUnbind
import com.oblelio.anixart.utils.OnInnerTab
import com.oblelio.anixart.utils.OnLogOut
import com.oblelio.anixart.utils.OnNotification
import com.oblelio.anixart.utils.OnOpenNotifications
import com.oblelio.anixart.utils.OnOpenPreferences
import com.oblelio.anixart.utils.OnPageNoConnection
import com.oblelio.anixart.utils.OnProfileSocial
import com.oblelio.anixart.utils.OnReleaseVideoAddFavorite
import com.oblelio.anixart.utils.OnReleaseVideoDeleteFavorite
import com.oblelio.anixart.utils.OnSearch
import com.oblelio.anixart.utils.OnSnackbar
import com.oblelio.anixart.utils.OnSoftInputMode
import com.oblelio.anixart.utils.OnVkUnbind
import com.oblelio.anixart.utils.PermissionsManager
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.unregisterEventBus
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import dagger.Lazy
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The host of every screen: one fragment stack per bottom tab, navigation for the fragments, the
 * UI events they post, deep links, and the results of dialogs and sheets.
 */
class MainActivity : Hilt_MainActivity(), MainView, FragmentNavigation, FragNavSwitchController,
    BaseDialogFragment.BaseDialogListener, BaseBottomFragment.BaseBottomSheetListener {

    /**
     * Lazy, so the presenter is built only when moxyPresenter first asks for it, after injection
     * has filled this field.
     */
    @Inject
    lateinit var presenterProvider: Lazy<MainPresenter>
    /**
     * Moxy creates it from presenterProvider and keeps it for this view. Its prefs and
     * notifications are read throughout the activity.
     */
    val presenter by moxyPresenter { presenterProvider.get() }
    val actionPresenter = ActionPresenter(this)

    /**
     * Set in onCreate before anything reads it. The bottom bar and the container that snackbars
     * anchor to are both reached through it.
     */
    lateinit var binding: ActivityMainBinding
    // Built on first use: the start itself needs no sign-in.
    val firebaseAuth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }
    /**
     * Assigned in onCreate. Navigation, search, saving state and the notification badge all go
     * through it, so none of them may run before onCreate.
     */
    lateinit var fragNavController: FragNavController

    // Set while a screen asks for permissions through the activity; MainNavListener passes results on.
    var permissionsManager: PermissionsManager? = null
    private var loadingDialog: AlertDialog? = null

    // Tab order of the bottom navigation; the index is the FragNav stack index.
    private val tabIds = intArrayOf(R.id.tab_feed, R.id.tab_home, R.id.tab_discover, R.id.tab_bookmarks, R.id.tab_profile)

    // The bookmarks page's inner tab shown last (OnInnerTab), which its search searches within.
    private var innerTab = "INNER_TAB_NONE"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The menu must exist before the listeners below, which look item ids up in tabIds.
        binding.bottomNavigation.inflateMenu(R.menu.main_navigation)
        // Before the first page and the deep link post to it.
        registerEventBus(this)
        // Five roots, one per tab in tabIds order. initialize(0, ...) starts on the feed stack and
        // is given savedInstanceState, the bundle onSaveInstanceState wrote into.
        // UniqueTabHistoryStrategy is given this activity, whose switchTab moves the bar
        // selection.
        fragNavController = FragNavController(supportFragmentManager, R.id.container).apply {
            rootFragments = listOf(FeedFragment(), HomeFragment(), DiscoverFragment()) + ownRootFragments()
            navigationStrategy = UniqueTabHistoryStrategy(this@MainActivity)
            initialize(0, savedInstanceState)
        }
        // Selecting an item switches to the stack at the item's position in tabIds; for example,
        // tab_discover gives 2. Returning true keeps the item shown as selected.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            fragNavController.switchTab(tabIds.indexOf(item.itemId))
            true
        }
        // Tapping the tab already shown does not switch stacks; MainNavListener handles it
        // instead.
        binding.bottomNavigation.setOnItemReselectedListener(MainNavListener(this, 0))

        // Enabled for the activity's whole life and tied to its lifecycle, so back presses reach
        // navigateBack rather than the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })

        // After a recreation the intent is the one already handled, so opening it again would push
        // its page a second time.
        if (savedInstanceState == null) openDeepLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent delivered to the running activity pushes its page onto the current tab's
        // stack.
        openDeepLink(intent)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered to an activity that is
        // being torn down.
        unregisterEventBus(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored in the same bundle after the activity's own state; onCreate hands that bundle
        // back to initialize.
        fragNavController.onSaveInstanceState(outState)
    }

    /**
     * Push notifications and shortcuts open a screen by TYPE_VALUE and ID_VALUE.
     */
    private fun openDeepLink(intent: Intent?) {
        // Only a null intent stops here. A missing ID_VALUE reads as 0, and the type still decides
        // what opens.
        val id = intent?.getLongExtra("ID_VALUE", 0L) ?: return
        // A comment link opens the thread of its parent comment (the comment itself when it is
        // no reply), loaded directly, with the row back to what it is left on.
        val commentId = intent.getLongExtra("COMMENT_ID_VALUE", 0L).takeIf { it > 0 }
        // For COMMENT_ID_VALUE 7 and PARENT_COMMENT_ID_VALUE 3, the thread is 3 and the row is 7.
        // With no parent the thread is 7. With neither, the thread is 0 and commentId is null.
        val threadId = intent.getLongExtra("PARENT_COMMENT_ID_VALUE", 0L).takeIf { it > 0 } ?: commentId ?: 0L
        // A missing or unknown TYPE_VALUE matches no branch, so an intent without these extras
        // opens nothing beyond the first tab.
        when (intent.getStringExtra("TYPE_VALUE")) {
            "DEEP_LINK_TYPE_ARTICLE" -> navigateTo(ArticleFragment.newInstance(id))
            "DEEP_LINK_TYPE_RELEASE_COMMENT" -> navigateTo(ReleaseCommentRepliesFragment.newInstance(id, threadId, commentId, false, true))
            "DEEP_LINK_TYPE_COLLECTION_COMMENT" -> navigateTo(CollectionCommentRepliesFragment.newInstance(id, threadId, commentId, false, true))
            "DEEP_LINK_TYPE_ARTICLE_COMMENT" -> navigateTo(ArticleCommentRepliesFragment.newInstance(id, threadId, commentId, false, true))
            "DEEP_LINK_TYPE_COLLECTION" -> navigateTo(CollectionFragment.newInstance(id))
            "DEEP_LINK_TYPE_PROFILE" -> navigateTo(ProfileFragment.newInstance(id))
            "DEEP_LINK_TYPE_PROFILE_BADGE" -> navigateTo(ProfileBadgeFragment())
            "DEEP_LINK_TYPE_RELEASE" -> navigateTo(ReleaseFragment.newInstance(id))
        }
    }

    /**
     * Pushes onto the stack of the tab shown; the other tabs keep their own stacks untouched.
     */
    override fun navigateTo(fragment: Fragment) {
        fragNavController.pushFragment(fragment)
    }

    override fun navigateBack() {
        // The top page gets the first say: when its onBackPressed returns true, nothing else
        // happens.
        val current = fragNavController.currentFrag
        if (current is BackPressedListener && current.onBackPressed()) return
        // The bar comes back with the page below, unless that page hides it again as it is shown.
        binding.bottomNavigation.visibility = View.VISIBLE
        // When popFragment returns false, nothing was popped and back closes the activity.
        if (!fragNavController.popFragment()) finish()
    }

    override fun popToRoot() {
        fragNavController.clearStack()
    }

    override fun switchTab(index: Int) {
        // Goes through the bar rather than fragNavController, so one selection both highlights the
        // item and switches the stack. For example, index 3 selects tab_bookmarks, which the
        // listener maps back to stack 3.
        binding.bottomNavigation.selectedItemId = tabIds[index]
    }

    // Dialogs and sheets are shown by screens, but report to the activity: the result goes on to
    // the screen on top, which opened them.
    override fun onDialogResult(data: Intent, tag: String?, action: String): Boolean {
        // Only the page on top of the current stack is asked. A page that is not a listener, or
        // that declines, yields false.
        val fragment = fragNavController.currentFrag
        return fragment is BaseDialogFragment.BaseDialogListener && fragment.onDialogResult(data, tag, action)
    }

    override fun onBottomSheetResult(from: Intent, to: String?, action: String): Boolean {
        // Same routing as onDialogResult, for bottom sheets.
        val fragment = fragNavController.currentFrag
        return fragment is BaseBottomFragment.BaseBottomSheetListener && fragment.onBottomSheetResult(from, to, action)
    }

    /**
     * A tab's search bar: the feed searches its articles, home and discover search releases, the
     * bookmarks search within the inner tab shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearch(event: OnSearch) {
        // A null query searches for the empty string.
        val query = event.query ?: ""
        // Branches on the current stack: 0 is the feed, 1 is home and 3 is bookmarks, while 2 and
        // 4 both fall to the discover release search. On stack 3 with innerTab
        // INNER_TAB_BOOKMARKS_COLLECTIONS, collections are searched; any other inner tab searches
        // releases.
        navigateTo(when (fragNavController.currentStackIndex) {
            0 -> FeedSearchFragment.newInstance(query)
            1 -> ReleaseSearchFragment.newInstance(query, 0, "TAB_HOME", innerTab)
            3 -> if (innerTab == "INNER_TAB_BOOKMARKS_COLLECTIONS") CollectionSearchFragment.newInstance(query, "TAB_BOOKMARKS", innerTab)
                else ReleaseSearchFragment.newInstance(query, 0, "TAB_BOOKMARKS", innerTab)
            else -> ReleaseSearchFragment.newInstance(query, 0, "TAB_DISCOVER", innerTab)
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInnerTab(event: OnInnerTab) {
        // Kept across tab switches until the next OnInnerTab event; it holds INNER_TAB_NONE until
        // the first one.
        innerTab = event.selectedInnerTab
    }

    // The bookmarks and the own profile; a guest has neither and is asked to sign in there.
    private fun ownRootFragments(): List<Fragment> =
        if (presenter.prefs.isGuest()) listOf(NeedAuthFragment(), NeedAuthFragment())
        else listOf(BookmarkTabsFragment(), ProfileFragment.newInstance(presenter.prefs.getProfileId()))

    // The release page's favourite and list buttons post these; the presenter makes the calls.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddFavorite(event: OnAddFavorite) {
        // An event without a release is dropped; the other release and video subscribers below do
        // the same.
        event.release?.let { presenter.onAddFavorite(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteFavorite(event: OnDeleteFavorite) {
        event.release?.let { presenter.onDeleteFavorite(it) }
    }

    /** The list chooser: position 0 takes the release out of its list, 1 to 5 are the list statuses. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddToList(event: OnAddToList) {
        val release = event.release ?: return
        val items = arrayOf(getString(R.string.profile_list_none)) + resources.getStringArray(R.array.profile_lists)
        // Starts at the current status so the dialog checks it; for example, status 2 checks
        // items[2], the second entry of profile_lists. The IntRef goes to ReleaseListClickListener
        // together with the status as it was before.
        val selection = Ref.IntRef().apply { element = release.profileListStatus }
        MaterialAlertDialogBuilder(this)
            .setSingleChoiceItems(items, selection.element, ReleaseListClickListener(selection, this, release, release.profileListStatus, items))
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenPreferences(event: OnOpenPreferences) {
        navigateTo(MainPreferenceFragment())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenNotifications(event: OnOpenNotifications) {
        navigateTo(NotificationsFragment())
        // Opening the list counts as reading it, so the presenter is told at once.
        presenter.onNotificationsRead()
    }

    // The session ends and the app starts over at its start screen, which leads to sign-in.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogOut(event: OnLogOut) {
        presenter.onSignOut()
        // CLEAR_TASK together with NEW_TASK drops every activity of this task before the launcher
        // activity starts. If the package has no launch intent, the activity only finishes.
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddFavoriteCollection(event: OnAddFavoriteCollection) {
        event.collection?.let { presenter.onAddFavoriteCollection(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteFavoriteCollection(event: OnDeleteFavoriteCollection) {
        presenter.onDeleteFavoriteCollection(event.collection)
    }

    // The unbind confirmations (DialogClickHandler) post these.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVkUnbind(event: OnVkUnbind) = presenter.onVkUnbind()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoogleUnbind(event: OnGoogleUnbind) = presenter.onGoogleUnbind()

    // The account settings' bind entries. The Google account signs in to Firebase, whose ID token
    // the presenter binds (MultiActionListener, then MainPresenterCallback).
    private val googleBind = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        // A failed sign-in task and a missing token both end in onGoogleBindFailed, without any
        // Firebase call.
        val idToken = if (account.isSuccessful) account.result.idToken else null
        if (idToken == null) return@registerForActivityResult onGoogleBindFailed()
        @Suppress("UNCHECKED_CAST")
        val task = firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)) as Task<Any?>
        task.addOnCompleteListener(MultiActionListener(24, task, this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoogleBind(event: OnGoogleBind) {
        // The ID token is requested for the web client id, which the GoogleAuthProvider credential
        // needs. The email is requested as well.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // The result comes back to googleBind above.
        googleBind.launch(GoogleSignIn.getClient(this, options).signInIntent)
    }

    fun bindVk() {
        // A successful login hands only the access token string to the presenter. A failure shows
        // the error dialog, and its error code is not used.
        VK.login(this, object : VKAuthCallback {
            override fun onLogin(token: VKAccessToken) = presenter.onVkBind(token.accessToken)

            override fun onLoginFailed(errorCode: Int) = showVkError()
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomNavigation(event: OnBottomNavigation) {
        // GONE also frees the bar's space. navigateBack makes the bar visible again whenever the
        // top page does not take the back press.
        binding.bottomNavigation.visibility = if (event.enabled) android.view.View.VISIBLE else android.view.View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSnackbar(event: OnSnackbar) {
        // Anchored to the fragment container; a null message shows as empty.
        Snackbar.make(binding.container, event.message ?: "", Snackbar.LENGTH_SHORT).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSoftInputMode(event: OnSoftInputMode) {
        // The mode is passed straight to the window and stays until another event changes it.
        window.setSoftInputMode(event.mode)
    }

    // A donation buys the sponsorship through the store's billing (a stand-in, see the README);
    // once paid, the profile info brings the sponsor flag.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonate(event: OnDonate) {
        if (BillingService.purchase("sponsorship")) presenter.onProfileInfo()
        else DialogUtils.showToast(this, getString(R.string.donation_unpaid), Toast.LENGTH_SHORT)
    }

    // Links out of the app are confirmed first.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExternalLink(event: OnExternalLink) {
        // With no title, the URL serves as both title and message. Cancel only dismisses, while
        // continue hands the event to ExternalLinkClickListener.
        MaterialAlertDialogBuilder(this)
            .setTitle(event.title ?: event.url)
            .setMessage(event.url)
            .setPositiveButton(R.string.text_continue, ExternalLinkClickListener(this, event, 0))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    // The release sheet (a release card's long press): its rows post the history, list and
    // favourite events, which the subscribers here hand to the presenter.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomSheet(event: OnBottomSheet) {
        // No sheet opens without a release.
        val release = event.release ?: return
        val dialog = BottomSheetDialog(this)
        val sheet = BottomSheetReleaseInfoBinding.inflate(layoutInflater)
        sheet.title.text = release.titleRu
        // Formatted with one decimal in the default locale, so 8.46 gives 8.5. A null grade leaves
        // the text empty.
        sheet.grade.text = release.grade?.let { String.format("%.1f", it) }
        // A missing count shows as ?, so 12 released of an unknown total reads 12 / ?.
        sheet.episodes.text = "${release.episodesReleased ?: "?"} / ${release.episodesTotal ?: "?"}"
        // Statuses 1 to 5 pick profile_lists entries 0 to 4. Status 0, or any out-of-range value,
        // gives null and an empty text.
        sheet.tvList.text = resources.getStringArray(R.array.profile_lists).getOrNull(release.profileListStatus - 1)
        // Exactly one of the two favourite rows shows, chosen by isFavorite. The history row shows
        // only for a viewed release.
        sheet.addToFavorite.visibility = if (release.isFavorite) View.GONE else View.VISIBLE
        sheet.removeFromFavorite.visibility = if (release.isFavorite) View.VISIBLE else View.GONE
        sheet.removeFromHistory.visibility = if (release.isViewed) View.VISIBLE else View.GONE
        sheet.removeFromHistory.setOnClickListener(BottomSheetClickListener(event, dialog, 0))
        sheet.addToList.setOnClickListener(BottomSheetClickListener(event, dialog, 1))
        sheet.removeFromFavorite.setOnClickListener(BottomSheetClickListener(event, dialog, 2))
        // Adding calls the subscriber directly instead of posting to the bus, then closes the
        // sheet.
        sheet.addToFavorite.setOnClickListener { onAddFavorite(OnAddFavorite(release)); dialog.cancel() }
        sheet.close.setOnClickListener { dialog.cancel() }
        dialog.setContentView(sheet.root)
        dialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteHistory(event: OnDeleteHistory) {
        event.release?.let { presenter.onDeleteHistory(it) }
    }

    // A video's long press: open its release or its link, copy the link, keep it as a favourite.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomSheetReleaseVideo(event: OnBottomSheetReleaseVideo) {
        // No sheet opens without a video. The text rows show empty when the release, category or
        // author is missing.
        val video = event.releaseVideo ?: return
        val dialog = BottomSheetDialog(this)
        val sheet = BottomSheetReleaseVideoBinding.inflate(layoutInflater)
        sheet.releaseVideoTitle.text = video.title
        sheet.releaseTitle.text = video.release?.titleRu
        sheet.releaseVideoCategory.text = video.category?.name
        sheet.releaseVideoLogin.text = video.profile?.login
        // Opening the release is offered only when the video has one.
        sheet.releaseVideoOpenRelease.visibility = if (video.release != null) View.VISIBLE else View.GONE
        sheet.releaseVideoAddToFavorite.visibility = if (video.isFavorite) View.GONE else View.VISIBLE
        sheet.releaseVideoRemoveFromFavorite.visibility = if (video.isFavorite) View.VISIBLE else View.GONE
        // Modes 0, 1 and 2 of ReleaseVideoClickListener sit on the open-release, open-link and
        // copy-link rows. The two favourite rows use BottomSheetReleaseVideoClickListener with
        // modes 0 and 1.
        sheet.releaseVideoOpenRelease.setOnClickListener(ReleaseVideoClickListener(this, event, dialog, 0))
        sheet.releaseVideoOpenLink.setOnClickListener(ReleaseVideoClickListener(this, event, dialog, 1))
        sheet.releaseVideoCopyLink.setOnClickListener(ReleaseVideoClickListener(this, event, dialog, 2))
        sheet.releaseVideoAddToFavorite.setOnClickListener(BottomSheetReleaseVideoClickListener(event, dialog, 0))
        sheet.releaseVideoRemoveFromFavorite.setOnClickListener(BottomSheetReleaseVideoClickListener(event, dialog, 1))
        sheet.close.setOnClickListener { dialog.cancel() }
        dialog.setContentView(sheet.root)
        dialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReleaseVideoAddFavorite(event: OnReleaseVideoAddFavorite) {
        event.releaseVideo?.let { presenter.onReleaseVideoAddFavorite(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReleaseVideoDeleteFavorite(event: OnReleaseVideoDeleteFavorite) {
        event.releaseVideo?.let { presenter.onReleaseVideoDeleteFavorite(it) }
    }

    // A friend's social button: the presenter fetches the pages and posts them for the sheet.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileSocial(event: OnProfileSocial) = presenter.onProfileSocial(event.profileId)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomSheetProfileSocial(event: OnBottomSheetProfileSocial) {
        val dialog = BottomSheetDialog(this)
        val sheet = BottomSheetSocialBinding.inflate(layoutInflater)
        // The page order matches the row order below, and a row's index is the mode its
        // SocialLinkClickListener gets: vkPage 0, tgPage 1, instPage 2, ttPage 3, discordPage 4.
        val pages = listOf(event.vkPage, event.tgPage, event.instPage, event.ttPage, event.discordPage)
        // A row shows only when its page is non-empty; with only tgPage set, only socialTelegram
        // (mode 1) is visible.
        listOf(sheet.socialVk, sheet.socialTelegram, sheet.socialInstagram, sheet.socialTiktok, sheet.socialDiscord)
            .forEachIndexed { mode, row ->
                row.visibility = if (pages[mode].isNullOrEmpty()) View.GONE else View.VISIBLE
                row.setOnClickListener(SocialLinkClickListener(this, event, dialog, mode))
            }
        // The error text shows when every page is null or empty, so the sheet never opens with no
        // rows at all.
        sheet.error.visibility = if (pages.all { it.isNullOrEmpty() }) View.VISIBLE else View.GONE
        sheet.close.setOnClickListener { dialog.cancel() }
        dialog.setContentView(sheet.root)
        dialog.show()
    }

    // The commenting and collection rules open the site's rules page, as the channel editor's do.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentingRules(event: OnCommentingRules) = Common.openUrl(this, Common.joinUrl(presenter.prefs.getBaseUrl(), "rules"))

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionRules(event: OnCollectionRules) = Common.openUrl(this, Common.joinUrl(presenter.prefs.getBaseUrl(), "rules"))

    // An error view's help: the page that the config names for a lost connection, when it names one.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageNoConnection(event: OnPageNoConnection) {
        // A missing or empty PAGE_NO_CONNECTION_URL opens nothing.
        presenter.prefs.preferences.getString("PAGE_NO_CONNECTION_URL", null)?.takeIf { it.isNotEmpty() }?.let { Common.openUrl(this, it) }
    }

    // The image viewer's download button: the system downloads the image into Pictures.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadImage(event: OnDownloadImage) {
        // The file is named after the URL's last path segment, so .../img/cover.jpg saves as
        // cover.jpg in Pictures; with no segment it is named image. The notification stays visible
        // and reports completion.
        val uri = Uri.parse(event.url)
        val request = DownloadManager.Request(uri)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, uri.lastPathSegment ?: "image")
        // The request is handed to the system, and no result is tracked here.
        getSystemService(DownloadManager::class.java).enqueue(request)
    }

    // A push arrived: the unread count is fetched again.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotification(event: OnNotification) = presenter.onNotificationCount()

    override fun showLoading() {
        // One dialog is built on first use and then reused. hideLoadingView only dismisses it, so
        // the next showLoading shows the same instance.
        if (loadingDialog == null) loadingDialog = DialogUtils.createLoadingDialog(this)
        loadingDialog?.show()
    }

    override fun hideLoadingView() {
        loadingDialog?.dismiss()
    }

    /**
     * The six error callbacks here all show the same generic error dialog.
     */
    override fun showError() = DialogUtils.showErrorDialog(this)

    override fun showUnbindError() = DialogUtils.showErrorDialog(this)

    override fun onGoogleBindFailed() = DialogUtils.showErrorDialog(this)

    override fun onFirebaseAuthFailed() = DialogUtils.showErrorDialog(this)

    override fun showVkError() = DialogUtils.showErrorDialog(this)

    override fun showVkUnbindError() = DialogUtils.showErrorDialog(this)

    /**
     * Both conflict callbacks show the same error_social_bound_elsewhere text.
     */
    override fun showBindConflict() =
        DialogUtils.showMessage(this, getString(R.string.error), getString(R.string.error_social_bound_elsewhere), null)

    override fun showVkBoundElsewhere() =
        DialogUtils.showMessage(this, getString(R.string.error), getString(R.string.error_social_bound_elsewhere), null)

    // The discover tab's notifications entry carries the unread count.
    override fun updateNotificationBadge() {
        (fragNavController.rootFragments.getOrNull(2) as? DiscoverFragment)?.showNotificationCount(presenter.notifications.count)
    }

    override fun showBanned() =
        DialogUtils.showMessage(this, getString(R.string.error), getString(R.string.error_account_banned), null)

    override fun showForceUpdate() {
        // UpdateActivity replaces this one. Because finish removes this activity, back from the
        // update screen does not return here.
        startActivity(Intent(this, UpdateActivity::class.java))
        finish()
    }

    override fun showUpdateAvailable() {
        // Optional update: the long snackbar's action opens UpdateActivity while this activity
        // stays below it.
        Snackbar.make(binding.container, R.string.update_download_message, Snackbar.LENGTH_LONG)
            .setAction(R.string.update_download) { startActivity(Intent(this, UpdateActivity::class.java)) }
            .show()
    }
}
