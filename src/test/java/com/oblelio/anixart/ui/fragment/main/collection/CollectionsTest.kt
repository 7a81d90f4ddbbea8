/*
 * Drives the collection screens under Robolectric against LocalRun's server and its seeded
 * collections 1 to 3. It covers discover's list, a profile's list and a release's list,
 * favourites, creating, editing with a cover, deleting, search, and the private and deleted error
 * screens. Each test stores its MainActivity in main. top reads whichever fragment is on the nav
 * stack at that moment, so casts on it are evaluated afresh after each wait. Views are found by
 * their visible text through row, find and withText. Server state is read back through get, post
 * and search, which all go through call with the signed-in user's token.
 */
package com.oblelio.anixart.ui.fragment.main.collection

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.FragmentCollectionBinding
import com.oblelio.anixart.databinding.FragmentCollectionEditorBinding
import com.oblelio.anixart.databinding.FragmentCollectionsBinding
import com.oblelio.anixart.databinding.FragmentDiscoverBinding
import com.oblelio.anixart.databinding.FragmentSearchBinding
import com.oblelio.anixart.databinding.ItemCollectionEditorHeaderBinding
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.fragment.main.release.ReleaseCollectionsFragment
import com.oblelio.anixart.ui.fragment.main.search.CollectionSearchFragment
import com.oblelio.anixart.ui.fragment.main.search.ProfileSearchFragment
import com.oblelio.anixart.ui.fragment.main.search.ReleaseSearchFragment
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Collections as a user meets them: the lists (all, a profile's, a release's), one collection and
 * its releases, favourites, the editor (create, edit with a cover, delete), search, and the screens
 * for a private or deleted collection; all against the local server's seeded collections.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionsTest {
    /**
     * JUnit builds a new instance of the class, and so a new rule, for each test method.
     */
    @get:Rule
    val run = LocalRun()

    /**
     * A getter, so every read gives the fragment on top at that moment. Reading it before main is
     * assigned throws, because main is lateinit.
     */
    private val top get() = main.fragNavController.currentFrag
    private lateinit var main: MainActivity

    @Test
    fun discoverOpensAllCollectionsAndOneShowsItsReleases() {
        run.signIn("sora")
        main = run.main()
        // Selecting the discover tab on the bottom navigation makes the discover screen the top
        // fragment.
        main.binding.bottomNavigation.selectedItemId = R.id.tab_discover
        // The discover view must exist before its show-all button is reached through the binding.
        run.waitFor { top?.view != null }
        ((top as com.oblelio.anixart.ui.fragment.main.discover.DiscoverFragment).binding as FragmentDiscoverBinding)
            .collectionsWeek.collectionsWeekShowAll.performClick()
        run.waitFor { (top as? CollectionListFragment)?.presenter?.uiLogic?.isLoaded == true }

        // Mika's private collection is not listed for sora.
        val list = top as CollectionListFragment
        assertEquals(listOf(1L, 2L), list.presenter.uiLogic.collections.map { it.id })
        (list.binding as FragmentCollectionsBinding).recyclerView.row("Mika's film shelf").performClick()
        run.waitFor { (top as? CollectionFragment)?.presenter?.uiLogic?.isLoaded == true }

        val page = top as CollectionFragment
        // Collection 2's releases, in their listed order, by their Russian titles.
        assertEquals(listOf("Хроники ветра", "Последний поезд"), page.presenter.uiLogic.releases.map { it.titleRu })
        assertEquals("Mika", (page.binding as FragmentCollectionBinding).creatorLogin.text.toString())
    }

    @Test
    fun theViewersOwnAndAReleasesCollectionsAreListed() {
        run.signIn("mika")
        main = run.main()
        main.navigateTo(CollectionListFragment())
        run.waitFor { (top as? CollectionListFragment)?.presenter?.uiLogic?.isLoaded == true }
        // The list's header opens the viewer's own collections, private ones included.
        val header = ((top as CollectionListFragment).binding as FragmentCollectionsBinding).recyclerView
        // The header row holding myList exists only after the adapter has bound it.
        run.waitFor { header.findViewById<View>(R.id.myList) != null }
        header.findViewById<View>(R.id.myList).performClick()
        run.waitFor { (top as? CollectionProfileListFragment)?.presenter?.uiLogic?.isLoaded == true }
        // mika's own collections are 2 and 3.
        assertEquals(listOf(2L, 3L), (top as CollectionProfileListFragment).presenter.uiLogic.collections.map { it.id })

        // ReleaseCollectionsFragment reads its release as a Serializable under RELEASE_VALUE. Only
        // the id is set, to 2.
        main.navigateTo(ReleaseCollectionsFragment().apply {
            arguments = android.os.Bundle().apply { putSerializable("RELEASE_VALUE", Release().apply { id = 2L }) }
        })
        run.waitFor { (top as? ReleaseCollectionsFragment)?.presenter?.uiLogic?.isLoaded == true }
        // Mika sees her own private collection among those holding the release.
        assertEquals(listOf(1L, 3L), (top as ReleaseCollectionsFragment).presenter.uiLogic.collections.map { (it as com.oblelio.anixart.database.entity.collection.Collection).id })
    }

    @Test
    fun theHeaderButtonAddsAnotherProfilesCollectionToFavouritesAndTakesItOut() {
        run.signIn("sora")
        // Started with the collection deep link type and id 2, the activity opens that
        // collection's page.
        main = run.main("DEEP_LINK_TYPE_COLLECTION", 2L)
        run.waitFor { (top as? CollectionFragment)?.presenter?.uiLogic?.isLoaded == true }
        val page = top as CollectionFragment
        val recycler = (page.binding as FragmentCollectionBinding).recyclerView

        // The header button is found by its favourite label. After the click it shows the remove
        // label instead.
        recycler.find("В избранное")!!.performClick()
        run.waitFor { recycler.find("Убрать из избранного") != null }
        // The collection's favourite count becomes 1.
        assertEquals(1L, page.presenter.uiLogic.currentCollection().favoriteCount)
        // The favourite collections search with an empty query lists only collection 2.
        assertEquals(listOf(2L), search("search/favoriteCollectionsSearch/0", "").map { it["id"].asLong() })

        recycler.find("Убрать из избранного")!!.performClick()
        run.waitFor { recycler.find("В избранное") != null }
        assertTrue(search("search/favoriteCollectionsSearch/0", "").isEmpty())

        // Both releases are loaded; a pull to refresh still reloads, so a favourite added elsewhere shows
        post("collection/favorite/add/2")
        val refresh = (page.binding as FragmentCollectionBinding).refresh
        // isRefreshing is set by hand, as a pull gesture would set it. The wait below expects the
        // reload to clear it.
        refresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        run.waitFor { recycler.find("Убрать из избранного") != null && !refresh.isRefreshing }
        // The favourite added over HTTP shows as count 1 after the reload.
        assertEquals(1L, page.presenter.uiLogic.currentCollection().favoriteCount)
    }

    @Test
    fun theCreateButtonOpensTheEditorThatSavesANewCollection() {
        run.signIn("sora")
        main = run.main()
        main.navigateTo(CollectionListFragment())
        run.waitFor { (top as? CollectionListFragment)?.presenter?.uiLogic?.isLoaded == true }
        ((top as CollectionListFragment).binding as FragmentCollectionsBinding).createButton.performClick()
        run.waitFor { (top as? CollectionEditorFragment)?.view != null }

        val editor = top as CollectionEditorFragment
        // The editor's header is the first child of its RecyclerView. It is bound with
        // ItemCollectionEditorHeaderBinding to reach the title field and the add button.
        val header = ItemCollectionEditorHeaderBinding.bind((editor.binding as FragmentCollectionEditorBinding).recyclerView.getChildAt(0))
        header.titleInput.setText("Rainy day marathon")
        // The header's button opens the release search as a picker, which hands the tapped release back
        header.addItemsButton.performClick()
        run.waitFor { (top as? ReleaseSearchFragment)?.view != null }
        // type submits the query through the IME search action.
        type(top as ReleaseSearchFragment, "поезд")
        ((top as ReleaseSearchFragment).binding as FragmentSearchBinding).recyclerView.row("Последний поезд").performClick()
        // Tapping the release hands it to the editor and returns there, so the editor is on top
        // again.
        assertEquals(editor, top)
        (editor.binding as FragmentCollectionEditorBinding).createOrEditButton.performClick()
        // The create request ends with a toast.
        run.waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(main.getString(R.string.collection_added), ShadowToast.getTextOfLatestToast())
        val created = get("collection/4")["collection"]
        assertEquals("Rainy day marathon", created["title"].asText())
        // New collection 4 holds release 5, the one picked in the search.
        assertEquals(listOf(5L), get("collection/4/releases/0")["content"].map { it["id"].asLong() })
    }

    @Test
    fun theOwnerEditsTheCollectionWithANewCoverThenDeletesIt() {
        run.signIn("sora")
        main = run.main("DEEP_LINK_TYPE_COLLECTION", 1L)
        run.waitFor { (top as? CollectionFragment)?.presenter?.uiLogic?.isLoaded == true }
        ((top as CollectionFragment).binding as FragmentCollectionBinding).recyclerView.find(main.getString(R.string.edit))!!.performClick()
        // The wait ends once isLoading reads true. By then the editor lists the collection's three
        // releases.
        run.waitFor { (top as? CollectionEditorFragment)?.presenter?.uiLogic?.isLoading == true }

        val editor = top as CollectionEditorFragment
        assertEquals(3, editor.presenter.uiLogic.selectedItems.size)
        ItemCollectionEditorHeaderBinding.bind((editor.binding as FragmentCollectionEditorBinding).recyclerView.getChildAt(0))
            .titleInput.setText("Autumn evening picks, renewed")
        // onChooseImage starts the image picker for a result.
        editor.presenter.listener.onChooseImage()
        // The four bytes are compared byte for byte after the upload, so they need not form an
        // image.
        val cover = File(main.cacheDir, "cover.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val pick = shadowOf(main).nextStartedActivityForResult
        // The picker is answered with RESULT_OK and the file URI.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(cover)))
        (editor.binding as FragmentCollectionEditorBinding).createOrEditButton.performClick()
        // The saved collection's image field becomes a text URL once the upload is stored, so the
        // wait keeps polling until then.
        run.waitFor { get("collection/1")["collection"]["image"].isTextual }

        val saved = get("collection/1")["collection"]
        assertEquals("Autumn evening picks, renewed", saved["title"].asText())
        // The stored image is downloaded from its URL to compare its bytes with those written.
        val image = OkHttpClient().newCall(Request.Builder().url(saved["image"].asText()).build()).execute().use { it.body!!.bytes() }
        assertTrue(image.contentEquals(byteArrayOf(1, 2, 3, 4)))

        // After saving, the collection page is on top again.
        run.waitFor { (top as? CollectionFragment)?.view != null }
        ((top as CollectionFragment).binding as FragmentCollectionBinding).recyclerView.row(main.getString(R.string.delete))
            .withText(main.getString(R.string.delete))!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming the dialog's positive button deletes the collection and leaves its page.
        run.waitFor { top !is CollectionFragment }
        // Reading collection 1 afterwards returns code 4 rather than a collection.
        assertEquals(4, get("collection/1")["code"].asInt())
    }

    @Test
    fun collectionAndProfileSearchesFindByName() {
        run.signIn("sora")
        main = run.main()
        main.navigateTo(CollectionListFragment())
        run.waitFor { (top as? CollectionListFragment)?.view != null }
        ((top as CollectionListFragment).binding as FragmentCollectionsBinding).searchButton.performClick()
        run.waitFor { (top as? CollectionSearchFragment)?.view != null }
        // A search for shelf matches only collection 2.
        type(top as CollectionSearchFragment, "shelf")
        run.waitFor { (top as CollectionSearchFragment).presenter.uiLogic.isLoaded }
        assertEquals(listOf(2L), (top as CollectionSearchFragment).presenter.uiLogic.collections.map { it.id })

        // Nothing in the app opens the profile search yet; it is pushed as a screen would be.
        main.navigateTo(ProfileSearchFragment())
        run.waitFor { (top as? ProfileSearchFragment)?.view != null }
        // A search for mi matches only the login Mika.
        type(top as ProfileSearchFragment, "mi")
        run.waitFor { (top as ProfileSearchFragment).presenter.uiLogic.isLoaded }
        assertEquals(listOf("Mika"), (top as ProfileSearchFragment).presenter.uiLogic.profiles.map { it.login })
    }

    @Test
    fun privateAndDeletedCollectionsShowTheirOwnScreensAndTheEditorChecksItsForm() {
        run.signIn("sora")
        main = run.main("DEEP_LINK_TYPE_COLLECTION", 3L)
        // Collection 3 is another profile's private collection, so sora gets the errorPrivate
        // layout.
        run.waitFor { (top as? CollectionFragment)?.binding?.let { (it as FragmentCollectionBinding).errorPrivate.visibility == View.VISIBLE } == true }
        ((top as CollectionFragment).binding as FragmentCollectionBinding).removePrivateFromFavButton.performClick()
        // removePrivateFromFavButton leaves the collection page.
        run.waitFor { top !is CollectionFragment }

        // Collection 1 is deleted through sora's own delete endpoint before it is opened again.
        post("collectionMy/delete/1")
        main.navigateTo(CollectionFragment.newInstance(1L))
        run.waitFor { (top as? CollectionFragment)?.binding?.let { (it as FragmentCollectionBinding).errorDeleted.visibility == View.VISIBLE } == true }

        // A title under 10 characters is refused before any request.
        main.navigateTo(CollectionEditorFragment.newInstance(null))
        run.waitFor { (top as? CollectionEditorFragment)?.view != null }
        ((top as CollectionEditorFragment).binding as FragmentCollectionEditorBinding).createOrEditButton.performClick()
        assertEquals(main.getString(R.string.collection_title_length_error), ShadowToast.getTextOfLatestToast())
        // No collection 4 was created, so reading it does not give code 0.
        assertFalse(get("collection/4")["code"].asInt() == 0)
    }

    /** Types the query into a search screen and presses the keyboard's search key. */
    private fun type(screen: com.oblelio.anixart.ui.fragment.main.search.SearchFragment<*>, query: String) {
        val field = (screen.binding as FragmentSearchBinding).etSearch
        field.setText(query)
        // Setting the text alone is not relied on; the IME search action submits the query.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Searches the list's whole view tree for a shown TextView with exactly this text.
     */
    private fun RecyclerView.find(text: String): View? = (this as View).withText(text)

    /** The list row (a direct child of the list) that shows this text. */
    private fun RecyclerView.row(text: String): View {
        run.waitFor { find(text) != null }
        // Returns the direct child that holds the text, so a click lands on the row and not only
        // on the label.
        return (0 until childCount).map { getChildAt(it) }.first { it.withText(text) != null }
    }

    /**
     * Depth first: a TextView matches only on exact text and only while it is shown. A group
     * returns the first match among its children, in child order.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * A GET with the stored token of the signed-in user.
     */
    private fun get(path: String): JsonNode = call(Request.Builder().url(run.server.baseUrl() + path + "?token=" + App.prefs.getToken()).build())

    /**
     * A POST with an empty body and the stored token.
     */
    private fun post(path: String): JsonNode = call(Request.Builder().url(run.server.baseUrl() + path + "?token=" + App.prefs.getToken())
        .post(ByteArray(0).toRequestBody()).build())

    /**
     * POSTs a JSON body with the query, placed in it as written, and search_by 0, then returns the
     * items of the content array.
     */
    private fun search(path: String, query: String): List<JsonNode> = call(Request.Builder().url(run.server.baseUrl() + path + "?token=" + App.prefs.getToken())
        .post("""{"query":"$query","search_by":0}""".toRequestBody("application/json".toMediaType())).build())["content"].toList()

    /**
     * Executes the request and parses the body as a JSON tree. A response without a body throws on
     * the !! operator.
     */
    private fun call(request: Request): JsonNode =
        OkHttpClient().newCall(request).execute().use { jacksonObjectMapper().readTree(it.body!!.string()) }
}
