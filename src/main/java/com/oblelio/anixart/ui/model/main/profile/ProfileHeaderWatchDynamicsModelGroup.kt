/*
 * Binds the watch-dynamics header group. A more-details button opens the watch-dynamics statistics
 * screen through SectionRouter and is shown only when watchCount is above zero. The horizontal
 * chart scrolls to its right end after layout. onUnbind removes the button's click listener.
 */
package com.oblelio.anixart.ui.model.main.profile

import android.view.View
import android.widget.HorizontalScrollView

import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemProfileHeaderWatchDynamicsBinding
import com.oblelio.anixart.ui.model.ViewBindingModelGroup
import com.oblelio.anixart.utils.setVisible

abstract class ProfileHeaderWatchDynamicsModelGroup(
    layout: Int,
    models: List<EpoxyModel<*>>,
) : ViewBindingModelGroup<ItemProfileHeaderWatchDynamicsBinding>(layout, models) {

    @JvmField
    var watchCount = 0

    override fun bind(binding: ItemProfileHeaderWatchDynamicsBinding) {
        val root = binding.root
        val context = root.context
        binding.moreDetails.setOnClickListener {
            SectionRouter.goToStatisticWatchDynamics(context)
        }
        // A count of zero or less hides the button without animation.
        binding.moreDetails.setVisible(watchCount > 0, false)

        // Scroll the chart to its latest entries once laid out
        val scrollView = root.findViewById<HorizontalScrollView>(R.id.horizontalScrollView)
        // post runs the scroll after the pending layout pass, so fullScroll works on measured
        // content and lands on the latest entries.
        scrollView.post { scrollView.fullScroll(View.FOCUS_RIGHT) }
    }

    override fun onUnbind(binding: ItemProfileHeaderWatchDynamicsBinding) {
        binding.moreDetails.setOnClickListener(null)
    }
}
