/*
 * Binds a profile statistics card with three parts: a pie chart with five colored counts, a total
 * counter and an approximate watched-time label. A full bind fills all three parts. When Epoxy
 * rebinds over a previous ProfileStatisticsModel, the diffing bind compares each attribute and
 * collects integer payload codes, and the payload bind redraws only the parts those codes map to.
 * Codes 0–4 are the five counts and go to the chart, 6 is totalCount and goes to the total, and 5
 * (displayMode) and 7 (durationSeconds) go to the time label.
 */
package com.oblelio.anixart.ui.model.main.profile

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemProfileContentTabStatisticsBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Plurals
import com.oblelio.anixart.utils.formatNumber
import com.oblelio.anixart.utils.formatTotal
import com.oblelio.anixart.utils.setVisible
import java.util.concurrent.TimeUnit
import lecho.lib.hellocharts.model.PieChartData
import lecho.lib.hellocharts.model.SliceValue

@EpoxyModelClass
abstract class ProfileStatisticsModel(layoutRes: Int) :
    ViewBindingModel<ItemProfileContentTabStatisticsBinding>(layoutRes) {

    /**
     * bindPieChart takes the counts as arguments instead of reading attributes, so it works the
     * same for a full bind and for a payload bind.
     */
    companion object {
        fun bindPieChart(
            view: ItemProfileContentTabStatisticsBinding,
            greenCount: Int, purpleCount: Int, blueCount: Int, yellowCount: Int, redCount: Int
        ) {
            // Each colored count feeds one label: green is watching, purple is plan, blue is
            // completed, yellow is on hold and red is dropped. Labels are set even when a count is
            // zero.
            view.watchingCount.text = formatNumber(greenCount)
            view.planCount.text = formatNumber(purpleCount)
            view.completedCount.text = formatNumber(blueCount)
            view.holdOnCount.text = formatNumber(yellowCount)
            view.droppedCount.text = formatNumber(redCount)

            val values = mutableListOf<SliceValue>()
            val res = view.root.resources

            // Zero counts get no slice, so the chart never holds empty slices. With counts 3, 0,
            // 5, 0, 0, only a green and a blue slice are added.
            if (greenCount != 0) values += SliceValue(greenCount.toFloat(), res.getColor(R.color.green))
            if (purpleCount != 0) values += SliceValue(purpleCount.toFloat(), res.getColor(R.color.purple))
            if (blueCount != 0) values += SliceValue(blueCount.toFloat(), res.getColor(R.color.blue))
            if (yellowCount != 0) values += SliceValue(yellowCount.toFloat(), res.getColor(R.color.yellow))
            if (redCount != 0) values += SliceValue(redCount.toFloat(), res.getColor(R.color.red))

            val data = PieChartData(values)
            data.setCenterCircleScale(0.5f)
            data.setHasCenterCircle(true)

            view.chart.apply {
                isValueTouchEnabled = false
                pieChartData = data
                // When all five counts are zero the value list is empty and the chart is hidden,
                // while the number labels still show zeros.
                setVisible(data.values.isNotEmpty(), false)
            }
        }
    }

    @EpoxyAttribute var greenCount: Int = 0
    @EpoxyAttribute var purpleCount: Int = 0
    @EpoxyAttribute var blueCount: Int = 0
    @EpoxyAttribute var yellowCount: Int = 0
    @EpoxyAttribute var redCount: Int = 0

    @EpoxyAttribute var displayMode: Int = 0
    @EpoxyAttribute var totalCount: Long = 0
    @EpoxyAttribute var durationSeconds: Long = 0

    override fun unbind(view: ItemProfileContentTabStatisticsBinding) {
        view.root.apply {
            setOnClickListener(null)
        }
    }

    override fun bind(view: ItemProfileContentTabStatisticsBinding, payloads: List<Any>) {
        // These codes must match the ones the diffing bind adds below. Any change among codes 0–4
        // redraws the whole chart, because every slice depends on all the counts.
        if (payloads.contains(0) || payloads.contains(1) || payloads.contains(2) || payloads.contains(3) || payloads.contains(4)) bindPieChart(view, greenCount, purpleCount, blueCount, yellowCount, redCount)
        if (payloads.contains(6)) bindTotal(view)
        // The time label depends on both displayMode and durationSeconds, so either code rebuilds
        // it.
        if (payloads.contains(5) || payloads.contains(7)) bindDuration(view)
    }

    override fun bind(view: ItemProfileContentTabStatisticsBinding) {
        bindPieChart(view, greenCount, purpleCount, blueCount, yellowCount, redCount)
        bindTotal(view)
        bindDuration(view)
    }

    fun bindTotal(view: ItemProfileContentTabStatisticsBinding) {
        view.watchedEpisodeCount.text = formatTotal(totalCount)
        // The total row is shown only for a positive total, so zero hides it.
        view.watchedEpisodeCountLayout.setVisible(totalCount > 0, false)
    }

    fun bindDuration(view: ItemProfileContentTabStatisticsBinding) {
        val context = view.root.context
        // displayMode 0 gives a mixed days-and-hours form, and any other mode gives one whole
        // unit. Both start from durationSeconds scaled by 60.
        view.watchedTime.text = if (displayMode == 0) {
            // the stored duration is multiplied by 60 to get seconds
            val seconds = durationSeconds * 60
            var formattedTime = ""
            // If the context is null, formattedTime stays empty and the label reads only "~ ".
            if (context != null) {
                val unit = TimeUnit.SECONDS
                val days = unit.toDays(seconds).toInt()
                // These are remainders after the larger unit. For 1570: seconds is 94200, days is
                // 1, hours is 26 minus 24, which is 2, and minutes is 1570 minus 26×60, which is
                // 10. The text is then days plus hours, and the 10 minutes are dropped.
                val hours = (unit.toHours(seconds) - days * 24).toInt()
                val minutes = (unit.toMinutes(seconds) - unit.toHours(seconds) * 60).toInt()
                formattedTime = if (days > 0) {
                    if (hours > 0) {
                        String.format(Plurals.quantityString(context, days, R.plurals.days)) + " " +
                            String.format(Plurals.quantityString(context, hours, R.plurals.hours))
                    } else {
                        String.format(Plurals.quantityString(context, days, R.plurals.days))
                    }
                } else if (hours > 0) {
                    String.format(Plurals.quantityString(context, hours, R.plurals.hours))
                } else if (minutes > 0) {
                    String.format(Plurals.quantityString(context, minutes, R.plurals.minutes))
                } else {
                    ""
                }
            }
            "~ $formattedTime"
        } else {
            val seconds = durationSeconds * 60
            // Here there are no days: 1570 gives 26 hours, and 45 gives 45 minutes because its
            // hour count is 0.
            val formattedTime = if (context == null) {
                ""
            } else {
                val unit = TimeUnit.SECONDS
                val hours = unit.toHours(seconds).toInt()
                val minutes = unit.toMinutes(seconds).toInt()
                if (hours > 0) {
                    String.format(Plurals.quantityString(context, hours, R.plurals.hours))
                } else {
                    String.format(Plurals.quantityString(context, minutes, R.plurals.minutes))
                }
            }
            "~ $formattedTime"
        }
        // The time row is hidden unless durationSeconds is positive. This hides the "~ " text that
        // a zero duration would produce.
        view.watchedTimeLayout.setVisible(durationSeconds > 0, false)
    }

    /**
     * Only a previous model of the same class is diffed. For any other type nothing is rebound,
     * and an empty payload list also skips the payload bind.
     */
    override fun bind(view: ItemProfileContentTabStatisticsBinding, previouslyBoundModel: EpoxyModel<*>) {
        val payloads = ArrayList<Any>()
        if (previouslyBoundModel is ProfileStatisticsModel) {
            if (greenCount != previouslyBoundModel.greenCount) payloads.add(0)
            if (purpleCount != previouslyBoundModel.purpleCount) payloads.add(1)
            if (blueCount != previouslyBoundModel.blueCount) payloads.add(2)
            if (yellowCount != previouslyBoundModel.yellowCount) payloads.add(3)
            if (redCount != previouslyBoundModel.redCount) payloads.add(4)

            if (displayMode != previouslyBoundModel.displayMode) payloads.add(5)
            if (totalCount != previouslyBoundModel.totalCount) payloads.add(6)
            if (durationSeconds != previouslyBoundModel.durationSeconds) payloads.add(7)

            if (payloads.isNotEmpty()) bind(view, payloads)
        }
    }
}
