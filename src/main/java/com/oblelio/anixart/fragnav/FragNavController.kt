package com.oblelio.anixart.fragnav

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.oblelio.anixart.fragnav.tabhistory.CurrentTabHistoryController
import com.oblelio.anixart.fragnav.tabhistory.CurrentTabStrategy
import com.oblelio.anixart.fragnav.tabhistory.FragNavTabHistoryController
import com.oblelio.anixart.fragnav.tabhistory.NavigationStrategy
import com.oblelio.anixart.fragnav.tabhistory.UniqueTabHistoryController
import com.oblelio.anixart.fragnav.tabhistory.UniqueTabHistoryStrategy

/**
 * One fragment stack per bottom tab in a single container. Only the top fragment of the current
 * stack is shown; the others stay in the FragmentManager hidden, found again by their tags, so each
 * page hears onHiddenChanged when it is covered and when it comes back.
 */
class FragNavController(
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int
) {
    var rootFragments: List<Fragment> = emptyList()
    var navigationStrategy: NavigationStrategy = CurrentTabStrategy()

    var currentStackIndex = 0
        private set

    private val stacks = ArrayList<ArrayList<String>>()
    private var tagCount = 0
    private lateinit var tabHistoryController: FragNavTabHistoryController

    val currentFrag: Fragment?
        get() = stacks.getOrNull(currentStackIndex)?.lastOrNull()?.let { fragmentManager.findFragmentByTag(it) }

    val isRootFragment: Boolean
        get() = (stacks.getOrNull(currentStackIndex)?.size ?: 0) <= 1

    fun initialize(index: Int = 0, savedInstanceState: Bundle? = null) {
        val popController = DefaultFragNavPopController()
        tabHistoryController = when (val strategy = navigationStrategy) {
            is UniqueTabHistoryStrategy -> UniqueTabHistoryController(popController, strategy.switchController)
            else -> CurrentTabHistoryController(popController)
        }
        stacks.clear()
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_CURRENT_STACK)) {
            // The fragments themselves were restored by the FragmentManager; only their order is ours.
            currentStackIndex = savedInstanceState.getInt(EXTRA_CURRENT_STACK)
            tagCount = savedInstanceState.getInt(EXTRA_TAG_COUNT)
            for (i in rootFragments.indices) {
                stacks.add(savedInstanceState.getStringArrayList(EXTRA_STACK + i) ?: ArrayList())
            }
            tabHistoryController.restoreState(savedInstanceState)
            return
        }
        repeat(rootFragments.size) { stacks.add(ArrayList()) }
        currentStackIndex = index
        val transaction = fragmentManager.beginTransaction()
        addRoot(index, transaction)
        transaction.commitNow()
        tabHistoryController.onTabSelected(index)
    }

    fun switchTab(index: Int) {
        if (index == currentStackIndex) return
        val transaction = fragmentManager.beginTransaction()
        currentFrag?.let { transaction.hide(it) }
        currentStackIndex = index
        val stack = stacks[index]
        val top = stack.lastOrNull()?.let { fragmentManager.findFragmentByTag(it) }
        if (top == null) {
            stack.clear()
            addRoot(index, transaction)
        } else {
            transaction.show(top)
        }
        transaction.commitNow()
        tabHistoryController.onTabSelected(index)
    }

    fun pushFragment(fragment: Fragment) {
        // The covered page hears that it is hidden before the new one starts, so what the new one
        // asks of the host (the bottom bar, the soft input) stands.
        currentFrag?.let { fragmentManager.beginTransaction().hide(it).commitNow() }
        val transaction = fragmentManager.beginTransaction()
        val tag = nextTag()
        stacks[currentStackIndex].add(tag)
        transaction.add(containerId, fragment, tag)
        transaction.commitNow()
    }

    /**
     * Back: pops within the current tab, or goes back across tabs as the navigation strategy keeps
     * them. False when there is nothing to go back to.
     */
    fun popFragment(): Boolean = tabHistoryController.goBack()

    /** Pops the current tab down to its root fragment. */
    fun clearStack() {
        popFragments(Int.MAX_VALUE)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(EXTRA_CURRENT_STACK, currentStackIndex)
        outState.putInt(EXTRA_TAG_COUNT, tagCount)
        stacks.forEachIndexed { i, stack -> outState.putStringArrayList(EXTRA_STACK + i, stack) }
        tabHistoryController.saveState(outState)
    }

    private fun popFragments(depth: Int): Int {
        val stack = stacks.getOrNull(currentStackIndex) ?: return 0
        val count = minOf(depth, stack.size - 1)
        if (count <= 0) return 0
        val transaction = fragmentManager.beginTransaction()
        repeat(count) {
            fragmentManager.findFragmentByTag(stack.removeAt(stack.lastIndex))?.let { transaction.remove(it) }
        }
        fragmentManager.findFragmentByTag(stack.last())?.let { transaction.show(it) }
        transaction.commitNow()
        return count
    }

    private fun addRoot(index: Int, transaction: androidx.fragment.app.FragmentTransaction) {
        val tag = nextTag()
        stacks[index].add(tag)
        transaction.add(containerId, rootFragments[index], tag)
    }

    private fun nextTag() = "fragnav_" + tagCount++

    /** Handed to the tab history controllers, which pop through it. */
    inner class DefaultFragNavPopController {
        fun popFragments(popDepth: Int): Int = this@FragNavController.popFragments(popDepth)
    }

    companion object {
        private const val EXTRA_CURRENT_STACK = "EXTRA_CURRENT_STACK"
        private const val EXTRA_TAG_COUNT = "EXTRA_TAG_COUNT"
        private const val EXTRA_STACK = "EXTRA_STACK_"
    }
}
