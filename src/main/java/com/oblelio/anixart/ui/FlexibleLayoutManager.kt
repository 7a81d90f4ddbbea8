/*
 * Chooses a RecyclerView layout manager for an Epoxy list: itemType 1 gives a grid whose span
 * count GridHelper works out from viewType and context, and any other value gives a vertical,
 * non-reversed list.
 */
package com.oblelio.anixart.ui

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyController
import com.oblelio.anixart.utils.GridHelper

class FlexibleLayoutManager {
    companion object {
        fun createDefault(context: Context?,
              epoxyController: EpoxyController,
              itemType: Int = 0,
              viewType: Int): LinearLayoutManager{
            if (itemType == 1) {
                val layoutManager = GridHelper(viewType).calculate(context)
                // The controller's spanCount and spanSizeLookup are tied to the same span count as
                // the grid, so each model's span size is measured against the grid's total.
                epoxyController.spanCount = layoutManager.second
                return GridLayoutManager(context, layoutManager.second).also {
                    it.spanSizeLookup = epoxyController.spanSizeLookup
                }
            }
            return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }
}
