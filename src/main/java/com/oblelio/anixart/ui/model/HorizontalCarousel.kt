package com.oblelio.anixart.ui.model

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.oblelio.anixart.utils.Views

abstract class HorizontalCarousel(
    context: Context
) : Carousel(context) {

    init {
        // Keeps the carousel out of nested scrolling with its parent.
        isNestedScrollingEnabled = false
    }

    /**
     * Final so subclasses cannot skip this setup. It runs again for every decoration added: the
     * sides get 12 dp of padding, and clipToPadding is turned off.
     */
    final override fun addItemDecoration(decoration: RecyclerView.ItemDecoration) {
        clipToPadding = false
        setPadding(Views.dpToPx(context, 12f), paddingTop, paddingRight, paddingBottom)
        setPadding(paddingLeft, paddingTop, Views.dpToPx(context, 12f), paddingBottom)
        super.addItemDecoration(decoration)
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
}
