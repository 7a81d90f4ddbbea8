package com.oblelio.anixart.ui.fragment.main.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.helpers.AppHelpers
import app.listeners.LongClickListener
import app.task.DispatchRunnable2
import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.main.home.CustomFilterTabPresenter
import com.oblelio.anixart.ui.dialog.BaseDialogFragment
import com.oblelio.anixart.ui.fragment.main.top.TopTabFragment
import com.oblelio.anixart.ui.tooltip.CustomFilterTabBalloonFactory
import com.oblelio.anixart.utils.OnCustomFilterTabShowHint
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.showSearchBarIcon
import com.oblelio.anixart.utils.unregisterEventBus
import com.skydoves.balloon.Balloon
import dagger.Lazy
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * The home tab host: the custom filter tab first (a long press on it offers renaming and its
 * filter), then releases by status and the top list.
 */
class HomeFragment : Hilt_HomeFragment(), BaseDialogFragment.BaseDialogListener {

    @Inject
    lateinit var presenterProvider: Lazy<CustomFilterTabPresenter>

    /**
     * Only its prefs are read here; the custom tab page has its own attached presenter.
     */
    val presenter: CustomFilterTabPresenter get() = presenterProvider.get()

    val balloon: kotlin.Lazy<Balloon> = lazy { CustomFilterTabBalloonFactory().create(requireContext(), viewLifecycleOwner) }

    /**
     * The tab strip inside the tab layout; null while there is no view.
     */
    val tabContainer: LinearLayout?
        get() = binding?.tabLayout?.getChildAt(0) as? LinearLayout

    override fun getDefaultTab(): Int = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabContainer?.getChildAt(0)?.setOnLongClickListener(LongClickListener(this, 17))
        showSearchBarIcon(binding!!.searchButton, 11)
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        unregisterEventBus(this)
        super.onStop()
    }

    @Subscribe
    fun onShowHint(event: OnCustomFilterTabShowHint) {
        val tabStrip = tabContainer ?: return
        tabStrip.post(DispatchRunnable2(13, this, tabStrip))
    }

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> CustomFilterTabFragment()
        1 -> HomeTabFragment.newInstance(null)
        2 -> HomeTabFragment.newInstance(2L)
        3 -> HomeTabFragment.newInstance(1L)
        4 -> HomeTabFragment.newInstance(3L)
        else -> TopTabFragment()
    }

    override fun getTabTitle(position: Int): String = when (position) {
        0 -> presenter.prefs.getCustomTabName() ?: getString(R.string.home_tab_custom)
        1 -> getString(R.string.home_tab_latest)
        2 -> getString(R.string.home_tab_ongoing)
        3 -> getString(R.string.home_tab_released)
        4 -> getString(R.string.home_tab_announce)
        else -> getString(R.string.top_title)
    }

    /**
     * The rename dialog's result: the name is kept and the first tab shows it.
     */
    override fun onDialogResult(data: Intent, tag: String?, action: String): Boolean {
        if (action != "CHANGE_TAB_NAME") return false
        val name = data.getStringExtra("CURRENT_TAB_NAME_VALUE") ?: return true
        AppHelpers.putStringPref(presenter.prefs.preferences, "CUSTOM_TAB_NAME", name)
        binding?.tabLayout?.getTabAt(0)?.text = name
        return true
    }
}
