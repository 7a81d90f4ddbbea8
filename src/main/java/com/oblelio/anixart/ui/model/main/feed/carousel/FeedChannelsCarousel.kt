/*
 * Horizontal carousel of feed channels. When its layout manager is created, it adds an item
 * decoration with 8 dp start, 16 dp end and 8 dp top spacing, then uses the parent's layout
 * manager.
 */
package com.oblelio.anixart.ui.model.main.feed.carousel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblelio.anixart.ui.model.HorizontalCarousel
import com.oblelio.anixart.utils.Decoration

open class FeedChannelsCarousel(context: Context) : HorizontalCarousel(context) {

    override fun createLayoutManager(): LinearLayoutManager {
        val builder = Decoration.Builder(context)
        builder.type = 1
        builder.spacingStart = dpToPx(8)
        builder.spacingEnd = dpToPx(16)
        builder.spacingTop = dpToPx(8)
        addItemDecoration(builder.ItemDecoration())
        return super.createLayoutManager()
    }
}
