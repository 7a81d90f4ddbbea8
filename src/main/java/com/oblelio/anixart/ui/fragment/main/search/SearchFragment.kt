/*
 * Runs one search screen over a presenter that the subclass supplies. onCreate copies the
 * arguments into the presenter's uiLogic, and onViewCreated wires the field, buttons, error retry
 * and paged list to that presenter. Queries from the keyboard action, the retry button or onSearch
 * all go to presenter.onQuery, and the SearchView callbacks below show or hide progress and error
 * views in reply.
 */
package com.oblelio.anixart.ui.fragment.main.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.task.SearchClickListener
import com.oblelio.anixart.databinding.FragmentSearchBinding
import com.oblelio.anixart.presentation.main.search.SearchPresenter
import com.oblelio.anixart.presentation.main.search.SearchView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.BaseFragment
import com.oblelio.anixart.utils.Keyboard
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.unregisterEventBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base of the search screens: a search field over one list. Arguments: SEARCH_QUERY, SEARCH_BY,
 * SELECTED_TAB_VALUE, SELECTED_INNER_TAB_VALUE, EVENT_IDENTIFIER, IS_EVENT_ONLY_REQUIRED.
 */
abstract class SearchFragment<P : SearchPresenter<*, *>> :
    BaseFragment<FragmentSearchBinding>(FragmentSearchBinding::class), SearchView {

    /**
     * Read as early as onCreate, so a subclass must have it ready by then.
     */
    abstract val presenter: P

    abstract val searchHint: String

    open val isAutoFocusEnabled: Boolean
        get() = true

    open val isFiltersVisible: Boolean
        get() = true

    /**
     * These defaults stand when an argument is missing.
     */
    var selectedTab = "TAB_HOME"
    var innerTab = "INNER_TAB_NONE"
    var eventIdentifier: String? = null

    // A picker: the chosen item goes back as an event instead of being opened.
    var isEventOnlyRequired = false

    // How many times this fragment's view was created; focus goes to the field only the first time.
    var viewCreateCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            selectedTab = args.getString("SELECTED_TAB_VALUE") ?: selectedTab
            innerTab = args.getString("SELECTED_INNER_TAB_VALUE") ?: innerTab
            eventIdentifier = args.getString("EVENT_IDENTIFIER")
            isEventOnlyRequired = args.getBoolean("IS_EVENT_ONLY_REQUIRED", false)
            // Arguments seed uiLogic only on a fresh start; after a restore they are not written
            // again, so uiLogic keeps what it holds.
            if (savedInstanceState == null) {
                presenter.uiLogic.selectedTab = selectedTab
                presenter.uiLogic.innerTab = innerTab
                // A missing SEARCH_BY gives page 0, and a missing SEARCH_QUERY gives an empty
                // lastQuery, never null.
                presenter.uiLogic.page = args.getInt("SEARCH_BY", 0)
                presenter.uiLogic.lastQuery = args.getString("SEARCH_QUERY") ?: ""
            }
        }
        // Subclasses that follow fetched items hold @Subscribe methods.
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
            registerEventBus(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view was just created, so the binding exists here; the callbacks below use safe
        // calls instead.
        val binding = binding!!
        binding.etSearch.hint = searchHint
        // On later view creations, such as a return from the back stack with viewCreateCount at 1,
        // the field keeps its current text.
        if (viewCreateCount == 0) {
            binding.etSearch.setText(presenter.uiLogic.lastQuery)
        }
        binding.etSearch.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Keyboard.hide(this)
                // Trimmed first, so "  naruto " is sent as "naruto"; returning true consumes the
                // action, and other actions return false and fall through.
                presenter.onQuery(textView.text.toString().trim())
                true
            } else {
                false
            }
        }
        // The codes 0, 1 and 2 tell the shared listener which button was pressed.
        binding.back.setOnClickListener(SearchClickListener(this, 0))
        binding.filter.setOnClickListener(SearchClickListener(this, 1))
        binding.clear.setOnClickListener(SearchClickListener(this, 2))
        binding.filter.setVisible(isFiltersVisible)
        binding.voiceSearch.hide()
        binding.error.root.hide()
        binding.error.repeatButton.onClick {
            binding.error.root.hide()
            // Retry hides the error and reruns the last query as stored in uiLogic.
            presenter.onQuery(presenter.uiLogic.lastQuery)
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setController(presenter.uiController)
        binding.recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                presenter.loadMore()
            }
        })
        if (viewCreateCount == 0 && isAutoFocusEnabled) {
            binding.etSearch.requestFocus()
        }
        // Incremented last, so both first-time checks above see 0 on the first pass.
        viewCreateCount++
    }

    override fun onDestroy() {
        // Guarded because onCreate registers only when the class has @Subscribe methods.
        if (EventBus.getDefault().isRegistered(this)) unregisterEventBus(this)
        super.onDestroy()
    }

    override fun showProgressView() {
        binding?.progressBar?.show()
    }

    override fun hideProgressView() {
        binding?.progressBar?.hide()
    }

    /**
     * There is no separate refresh view, so this hides the same progress bar.
     */
    override fun hideRefreshView() {
        binding?.progressBar?.hide()
    }

    override fun showFailedLayout() {
        binding?.error?.root?.show()
    }

    override fun onLoaded() {
        binding?.error?.root?.hide()
    }

    override fun onSearch(query: String?) {
        // Does nothing if the view is gone; otherwise a null query clears the field and is sent as
        // an empty string.
        val binding = binding ?: return
        binding.etSearch.setText(query)
        presenter.onQuery(query ?: "")
    }
}
