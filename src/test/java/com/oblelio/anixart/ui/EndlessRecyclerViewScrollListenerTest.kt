package com.oblelio.anixart.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A plain Application is enough: the app's own start-up is not under test here.
@Config(application = android.app.Application::class)
class EndlessRecyclerViewScrollListenerTest {

    private class FakeLayoutManager : LinearLayoutManager(RuntimeEnvironment.getApplication()) {
        var count = 0
        var lastVisible = 0
        override fun getItemCount() = count
        override fun findLastVisibleItemPosition() = lastVisible
    }

    @Test
    fun asksOncePerPageNearTheEndAndAgainAfterReset() {
        val layoutManager = FakeLayoutManager()
        var requests = 0
        val listener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                requests++
            }
        }
        val view = RecyclerView(RuntimeEnvironment.getApplication())

        layoutManager.count = 25
        layoutManager.lastVisible = 10
        listener.onScrolled(view, 0, 10)
        assertEquals(0, requests)

        // Within five items of the end: one request, and none again until the page arrives.
        layoutManager.lastVisible = 21
        listener.onScrolled(view, 0, 10)
        listener.onScrolled(view, 0, 10)
        assertEquals(1, requests)

        layoutManager.count = 50
        layoutManager.lastVisible = 46
        listener.onScrolled(view, 0, 10)
        assertEquals(2, requests)

        // After a refresh the list starts over and the first page end asks again.
        listener.resetState()
        layoutManager.count = 25
        layoutManager.lastVisible = 21
        listener.onScrolled(view, 0, 10)
        listener.onScrolled(view, 0, 10)
        assertEquals(3, requests)
    }
}
