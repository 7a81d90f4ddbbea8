/*
 * Binds one column of a watch chart, made of a count label, a vertical bar scaled against maxCount
 * and a day.month date label. The full bind sets all three. The diffing bind adds code 0 when
 * count changes, 1 when maxCount changes and 2 when date changes, and the payload bind redraws
 * only what those codes affect.
 */
package com.oblelio.anixart.ui.model.main.profile

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemWatchDynamicsBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.dp

@EpoxyModelClass
abstract class WatchDynamicsModel(layoutRes: Int) :
    ViewBindingModel<ItemWatchDynamicsBinding>(layoutRes) {

    @EpoxyAttribute var count: Int = 0
    @EpoxyAttribute var maxCount: Int = 0
    @EpoxyAttribute var date: Long = 0

    override fun bind(view: ItemWatchDynamicsBinding, payloads: List<Any>) {
        if (payloads.contains(0)) {
            view.count.text = count.toString()
        }

        // The bar is resized for payload 0 or 1, which are set when count or maxCount changes.
        if (payloads.contains(0) || payloads.contains(1)) {
            view.bar.apply {
                val layoutParams = layoutParams
                // The height is dp(100) × count / maxCount, floored at dp(10). With count 3 and
                // maxCount 12 the bar is a quarter of dp(100), and a count of 0 still gives a
                // dp(10) stub. The division is done in Double, so a zero maxCount does not throw.
                layoutParams.height = maxOf((view.root.dp(100) * count / (maxCount.toDouble())).toInt(), view.root.dp(10))
                // The params are assigned back to the view so that the new height is applied.
                // Changing the field alone would not request a new layout.
                this.layoutParams = layoutParams
            }
        }

        if (payloads.contains(2)) {
            // The date is formatted with the "dd.MM" pattern, giving day and month with no year.
            view.date.text = Time.formatDate(date, "dd.MM")
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_watch_dynamics

    override fun bind(view: ItemWatchDynamicsBinding) {
        view.count.text = count.toString()

        view.bar.apply {
            val layoutParams = layoutParams
            layoutParams.height = maxOf((view.root.dp(100) * count / (maxCount.toDouble())).toInt(), view.root.dp(10))
            this.layoutParams = layoutParams
        }

        view.date.text = Time.formatDate(date, "dd.MM")
    }

    override fun bind(view: ItemWatchDynamicsBinding, previouslyBoundModel: EpoxyModel<*>) {
        val payloads = ArrayList<Any>()
        if (previouslyBoundModel is WatchDynamicsModel) {
            if (count != previouslyBoundModel.count) payloads.add(0)
            if (maxCount != previouslyBoundModel.maxCount) payloads.add(1)
            if (date != previouslyBoundModel.date) payloads.add(2)

            // An empty payload list means nothing changed, and then the views are left as they
            // are.
            if (payloads.isNotEmpty()) bind(view, payloads)
        }
    }
}
