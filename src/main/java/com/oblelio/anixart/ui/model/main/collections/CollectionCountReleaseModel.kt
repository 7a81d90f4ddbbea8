/*
 * Epoxy model for the collection statistics block: a formatted release total, a count for each
 * watch status, and a horizontal bar whose segments get LinearLayout weights in proportion to each
 * status. bind reads the counts, works out how many releases have no status, sets the weights and
 * then asks the bar container to lay out again. Whether the stats layout shows depends on a stored
 * preference, and the toggle's click goes through a DispatchingClickListener built with this
 * model.
 */
package com.oblelio.anixart.ui.model.main.collections

import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.App
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemCollectionStatsBinding
import com.oblelio.anixart.ui.controller.main.collection.CollectionUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.formatCount
import com.oblelio.anixart.utils.setViewVisibility
import app.ui.dialog.DispatchingClickListener

@EpoxyModelClass
abstract class CollectionCountReleaseModel(layoutRes: Int) :
    ViewBindingModel<ItemCollectionStatsBinding>(layoutRes) {

    @JvmField
    var releaseCount: Long = 0
    @JvmField
    var watchingCount: Long = 0
    @JvmField
    var plannedCount: Long = 0
    @JvmField
    var completedCount: Long = 0
    @JvmField
    var onHoldCount: Long = 0
    @JvmField
    var droppedCount: Long = 0
    @JvmField
    var listener: CollectionUiController.Listener? = null

    override fun getDefaultLayout() = R.layout.item_collection_stats

    override fun bind(binding: ItemCollectionStatsBinding) {
        val context = binding.root.context

        // The toggle's visibility depends on whether the collection has at most one release.
        binding.statsToggle.setViewVisibility(6, (releaseCount <= 1))

        binding.statsLayout.setViewVisibility(6, App.Companion.prefs.isCollectionStatsHidden())

        // Общее количество элементов для расчёта весов
        val totalStats = watchingCount + plannedCount + completedCount + onHoldCount + droppedCount

        val releases =
            String.format(context.getString(R.string.collection_release_count), releaseCount)

        binding.releaseCountText.text = releases
        binding.watchingCountText.text = formatCount(watchingCount)
        binding.plannedCountText.text = formatCount(plannedCount)
        binding.completedCountText.text = formatCount(completedCount)
        binding.onHoldCountText.text = formatCount(onHoldCount)
        binding.droppedCountText.text = formatCount(droppedCount)

        // Counts the releases that sit in no status. When the statuses add up to more than
        // releaseCount this is negative, and its segment gets weight 0.
        val otherCount =
            (releaseCount - watchingCount - plannedCount - completedCount - onHoldCount - droppedCount)

        // Вычисляем веса для сегментов
        val otherWeight: Float
        val watchWeight: Float
        val planWeight: Float
        val complWeight: Float
        val holdWeight: Float
        val dropWeight: Float

        // Weights are whole percentages of totalStats from Long integer division, converted
        // afterwards. Example: releaseCount 6, watching 3 and planned 1 give totalStats 4 and
        // otherCount 2, so other is 50, watching 75 and planned 25. The other segment is measured
        // against totalStats rather than releaseCount, so the weights need not sum to 100.
        if (totalStats > 0) {
            otherWeight = if (otherCount > 0) (100 * otherCount / totalStats).toFloat() else 0f
            watchWeight =
                if (watchingCount > 0) (100 * watchingCount / totalStats).toFloat() else 0f
            planWeight = if (plannedCount > 0) (100 * plannedCount / totalStats).toFloat() else 0f
            complWeight =
                if (completedCount > 0) (100 * completedCount / totalStats).toFloat() else 0f
            holdWeight = if (onHoldCount > 0) (100 * onHoldCount / totalStats).toFloat() else 0f
            dropWeight = if (droppedCount > 0) (100 * droppedCount / totalStats).toFloat() else 0f
        } else {
            // Если тотал НОЛЬ, весь вес получает сегмент «другие»
            otherWeight = 1f
            watchWeight = 0f
            planWeight = 0f
            complWeight = 0f
            holdWeight = 0f
            dropWeight = 0f
        }

        // Применяем веса к сегментам
        (binding.otherBar.layoutParams as LinearLayout.LayoutParams).weight = otherWeight
        (binding.watchingBar.layoutParams as LinearLayout.LayoutParams).weight = watchWeight
        (binding.plannedBar.layoutParams as LinearLayout.LayoutParams).weight = planWeight
        (binding.completedBar.layoutParams as LinearLayout.LayoutParams).weight = complWeight
        (binding.onHoldBar.layoutParams as LinearLayout.LayoutParams).weight = holdWeight
        (binding.droppedBar.layoutParams as LinearLayout.LayoutParams).weight = dropWeight


        // Обработчик нажатия
        binding.statsToggle.setOnClickListener(DispatchingClickListener(this, 20))
        // The weights are written into the existing LayoutParams objects, which does not schedule
        // a layout pass by itself, so this request makes the bar pick them up.
        binding.barsLayout.requestLayout()
    }

}
