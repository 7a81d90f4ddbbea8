/*
 * Searches collections. The search hint depends on the tab and inner tab that newInstance stores.
 * On the first view creation onViewCreated focuses the search field and shows the keyboard, and on
 * every creation it sets up the presenter's CollectionSearchUiLogic before calling super. Choosing
 * a collection hides the keyboard, then either posts the collection over the EventBus and goes
 * back, or opens CollectionFragment. Sticky OnFetchCollection events are handed straight to the
 * presenter.
 */
package com.oblelio.anixart.ui.fragment.main.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.databinding.FragmentSearchBinding
import com.oblelio.anixart.presentation.main.search.collection.CollectionSearchPresenter
import com.oblelio.anixart.presentation.main.search.collection.CollectionSearchView
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment
import com.oblelio.anixart.ui.logic.main.search.CollectionSearchUiLogic
import com.oblelio.anixart.utils.GridHelper
import com.oblelio.anixart.utils.Keyboard
import com.oblelio.anixart.utils.OnFetchCollection
import com.oblelio.anixart.utils.OnSearchCollection
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectionSearchFragment : Hilt_CollectionSearchFragment<CollectionSearchPresenter>(), CollectionSearchView {
    override val searchHint: String
        get() {
            // Only three section tabs and TAB_BOOKMARKS are accepted, and any other tab throws.
            // For example, TAB_BOOKMARKS with INNER_TAB_NONE throws "Invalid inner tab:
            // INNER_TAB_NONE".
            return when (selectedTab) {
                "SECTION_COLLECTIONS" -> {
                    getString(R.string.search_for_collections)
                }

                "SECTION_MY_COLLECTIONS" -> {
                    getString(R.string.search_for_my_collection)
                }

                "TAB_COLLECTIONS_PROFILE" -> {
                    getString(R.string.search_for_collection_by_profile)
                }

                "TAB_BOOKMARKS" -> {
                    when (innerTab) {
                        "INNER_TAB_BOOKMARKS_COLLECTIONS" -> {
                            getString(R.string.search_for_something, getString(R.string.tab_title_collections)).format()
                        }

                        else -> {
                            throw Exception("Invalid inner tab: " + innerTab)
                        }
                    }
                }

                else -> {
                    throw Exception("Invalid tab: " + selectedTab)
                }
            }
        }

    @Inject
    lateinit var presenterProvider: Lazy<CollectionSearchPresenter>
    override val presenter: CollectionSearchPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * The sticky event is delivered on the main thread, even when posted before registration, and
     * goes to the presenter with no checks here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFetchCollection(event: OnFetchCollection) {
        presenter.onFetchCollection(event.collection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Focus and keyboard are handled only while viewCreateCount is 0, so a recreated view does
        // not bring the keyboard up again.
        if (viewCreateCount == 0) {
            (binding!! as FragmentSearchBinding).etSearch.requestFocus()

            // Show the keyboard for the focused search field after a short delay
            (binding!! as FragmentSearchBinding).etSearch.postDelayed({
                // Binding and context are read again inside the delayed callback, because the view
                // may be gone after 50 ms. If either is missing, the keyboard is simply not shown.
                val searchBinding = binding as? FragmentSearchBinding
                val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (searchBinding != null) {
                    inputMethodManager?.showSoftInput(searchBinding.etSearch, InputMethodManager.SHOW_IMPLICIT)
                }
            }, 50)
        }

        (presenter.uiLogic as CollectionSearchUiLogic).collectionId =
            GridHelper(1).getColumnCount(requireContext())
        // A profile's collections are searched under the profile id newInstance stored.
        arguments?.takeIf { it.containsKey("SELECTED_PROFILE_ID") }?.let {
            // The containsKey check leaves categoryId untouched when no profile id was stored,
            // instead of setting getLong's default of 0.
            presenter.uiLogic.categoryId = it.getLong("SELECTED_PROFILE_ID")
        }

        // The base fragment's view setup runs only after the UI logic has its column count and
        // profile id.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun collection(collection: Collection) {
        // The keyboard is hidden before either branch below runs.
        Keyboard.hide(this)
        // In event-only mode the chosen collection goes back over the event bus under
        // eventIdentifier and this screen closes instead of opening the collection.
        if (isEventOnlyRequired) {
            val bus = EventBus.getDefault()
            bus.post(OnSearchCollection(eventIdentifier, collection))
            navigation!!.navigateBack()
            return
        }
        // Both the id and the Collection object are passed to CollectionFragment.
        navigation!!.navigateTo(CollectionFragment.newInstance(collection.id, collection))
    }

    companion object {
        /**
         * profileId, eventIdentifier and isEventOnlyRequired go into the bundle only when
         * non-null. Unlike the channel subscriber screen, isEventOnlyRequired here does not
         * default from eventIdentifier.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            searchQuery: String = "",
            selectedTab: String,
            selectedInnerTab: String,
            profileId: Long? = null,
            eventIdentifier: String? = null,
            isEventOnlyRequired: Boolean? = null
        ): CollectionSearchFragment {
            return CollectionSearchFragment().apply {
                arguments = Bundle().apply {
                    putString("SEARCH_QUERY", searchQuery)
                    putInt("SEARCH_BY", 0)
                    putString("SELECTED_TAB_VALUE", selectedTab)
                    putString("SELECTED_INNER_TAB_VALUE", selectedInnerTab)
                    if (profileId != null) putLong("SELECTED_PROFILE_ID", profileId)
                    eventIdentifier?.let { putString("EVENT_IDENTIFIER", it) }
                    isEventOnlyRequired?.let { putBoolean("IS_EVENT_ONLY_REQUIRED", it) }
                }
            }
        }
    }
}
