/*
 * Shows a paged list from the presenter in a pull-to-refresh RecyclerView and lets the user submit
 * a new login through a dialog. The presenter comes from an injected lazy provider through
 * moxyPresenter, and its uiLogic object holds the paging and login state that this fragment, the
 * scroll listener and the text watcher all read or change. onCreate marks uiLogic active and
 * starts the first load. onCreateView wires scrolling, refresh and retry to further loads. The
 * presenter then calls back into the view methods to toggle progress, refreshing, the error panel
 * and the login result messages.
 */
package com.oblelio.anixart.ui.fragment.main.preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogChangeLoginBinding
import com.oblelio.anixart.databinding.FragmentChangeLoginBinding
import com.oblelio.anixart.presentation.main.preference.ChangeLoginPreferencePresenter
import com.oblelio.anixart.presentation.main.preference.ChangeLoginPreferenceView
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnBottomNavigation
import com.oblelio.anixart.utils.OnContentPaddings
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus

class ChangeLoginPreferenceFragment : Hilt_ChangeLoginPreferenceFragment<FragmentChangeLoginBinding>(FragmentChangeLoginBinding::class),
    ChangeLoginPreferenceView {
    @Inject
    lateinit var presenterProvider: Lazy<ChangeLoginPreferencePresenter>

    @Suppress("DEPRECATION")
    val presenter by moxyPresenter { presenterProvider.get() }
    lateinit var endlessRecyclerViewScrollListener: ChangeLoginScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting isActive before the first load matters because reloadList does nothing to
        // uiLogic while it is false.
        presenter.uiLogic.isActive = true
        presenter.loadItems()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Relies on super.onCreateView having set binding; the !! throws if it did not.
        val binding = binding!!

        binding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.recyclerView.run {
            // The field keeps the listener so reloadList can reset it later, and the listener
            // reads this RecyclerView's layoutManager at the moment it is built.
            endlessRecyclerViewScrollListener = ChangeLoginScrollListener(this@ChangeLoginPreferenceFragment, layoutManager)
            addOnScrollListener(endlessRecyclerViewScrollListener)
            setController(presenter.controller)
        }

        binding.refresh.run {
            setColorSchemeResources(R.color.refresh_progress)
            setProgressBackgroundColorSchemeResource(R.color.refresh_background)
            setOnRefreshListener {
                reloadList()
            }
        }

        binding.error.helpButton.onClick { }
        // Undoes what onFailed did by turning pull-to-refresh back on and hiding the error panel,
        // then reloads from the first page.
        binding.error.repeatButton.onClick {
            binding.refresh.isEnabled = true
            binding.error.container.hide()
            reloadList()
        }

        // Hands the RecyclerView to EventBus subscribers so they can apply content paddings to it.
        EventBus.getDefault().post(OnContentPaddings(binding.recyclerView, 0))
        return binding.root
    }

    override fun showLoginChangedMessage() {
        DialogUtils.showToast(context, getString(R.string.login_changed_successfully), 0)
    }

    override fun showLoginTakenError() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(getString(R.string.error))
                .setMessage(getString(R.string.error_login_already_taken))
                .setPositiveButton(getString(R.string.ok), null)
                .show()
        }
    }

    override fun showLoginInvalidError() {
        DialogUtils.showToast(context, getString(R.string.error_login_invalid), 0)
    }

    override fun onChange() {
        context?.let {
            MaterialAlertDialogBuilder(it).run {
                val dialogLoginBinding = DialogChangeLoginBinding.inflate(layoutInflater)
                // Each edit copies the field's text into uiLogic.login.
                dialogLoginBinding.loginEditText.addTextChangedListener(
                    ChangeLoginTextWatcher(this@ChangeLoginPreferenceFragment)
                )
                // Sends the field's current text, not uiLogic.login, to the presenter.
                setPositiveButton(getString(R.string.change)) { _, _ ->
                    presenter.onChangeLogin(dialogLoginBinding.loginEditText.text.toString())
                }
                setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                setView(dialogLoginBinding.root)
                setTitle(getString(R.string.change_login))
                show()
            }
        }
    }

    override fun onFailed() {
        // Disabling refresh while the error panel is shown leaves the retry button as the way to
        // reload.
        binding?.run {
            refresh.isEnabled = false
            recyclerView.hide()
            error.container.show()
        }
    }

    override fun showProgress() {
        binding?.progressBar?.show()
    }

    override fun hideProgress() {
        binding?.progressBar?.hide()
    }

    override fun showRefreshing() {
        binding?.refresh?.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding?.refresh?.isRefreshing = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Posts the same event whether the fragment is being hidden or shown, because hidden is
        // ignored.
        EventBus.getDefault().post(OnBottomNavigation(false))
    }

    /**
     * Called from pull-to-refresh and from the retry button.
     */
    fun reloadList() {
        binding!!.recyclerView.let {
            it.show()
            it.smoothScrollToPosition(0)
            // Clears the endless listener's paging state so it agrees with uiLogic.page being set
            // back to 0.
            endlessRecyclerViewScrollListener.resetState()
        }
        // Reset paging state and reload only once the screen has been activated
        val uiLogic = presenter.uiLogic
        if (uiLogic.isActive) {
            // For example, after pages 0 to 2 have loaded, page is 2. It resets to 0 and the items
            // are cleared, so the next onLoadMore asks for page 1.
            uiLogic.page = 0
            uiLogic.currentLogin = ""
            uiLogic.isLoaded = false
            uiLogic.lastTimestamp = 0L
            uiLogic.items.clear()
            presenter.loadItems(false, true)
        }
    }
}
