/*
 * Epoxy model for a comments block that shows its "show all" control only when more than three
 * comments exist. The full bind, the diff bind against a previous model and the payload bind all
 * end in setupCommentsShowAll, so visibility and the click handler are always set up in one place.
 * `listener` must be assigned before the control is tapped.
 */
package com.oblelio.anixart.ui.model.main.comments

import android.view.View
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.databinding.ItemCommentsBinding
import com.oblelio.anixart.ui.controller.main.articles.ArticleUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.onClick
import io.appmetrica.analytics.AppMetrica

abstract class CommentsModel(
    @LayoutRes layoutRes: Int,
) : ViewBindingModel<ItemCommentsBinding>(layoutRes) {
    var commentsCount: Long = 0
    /**
     * Read only inside the click handler, so it must be set before a tap on "show all", or the
     * lateinit access throws.
     */
    lateinit var listener: ArticleUiController.Listener

    interface Listener {
        fun onShowAllClicked()
    }

    /**
     * Clears both click handlers so a recycled view does not keep calling into this model.
     */
    override fun unbind(binding: ItemCommentsBinding) {
        binding.root.setOnClickListener(null)
        binding.commentsShowAll.setOnClickListener(null)
    }

    fun setupCommentsShowAll(binding: ItemCommentsBinding) {
        val showAll = binding.commentsShowAll
        // The control appears only above three: a count of 3 gives GONE, a count of 4 gives
        // VISIBLE with the click handler attached.
        if (commentsCount > 3) {
            showAll.visibility = View.VISIBLE
            showAll.onClick {
                AppMetrica.reportEvent("Переход в раздел Комментарии")
                listener.onShowAllClicked()
            }
        } else {
            showAll.visibility = View.GONE
        }
    }

    override fun bind(binding: ItemCommentsBinding) {
        setupCommentsShowAll(binding)
    }

    /**
     * Only commentsCount is compared; nothing is rebound when it is unchanged or when the previous
     * model is not a CommentsModel.
     */
    override fun bind(binding: ItemCommentsBinding, previousModel: EpoxyModel<*>) {
        val changed = mutableListOf<Int>()
        if (previousModel is CommentsModel) {
            if (this.commentsCount != previousModel.commentsCount) changed += F_COMMENTS_COUNT
            if (changed.isNotEmpty() && changed.contains(F_COMMENTS_COUNT)) setupCommentsShowAll(binding)
        }
    }

    override fun bind(binding: ItemCommentsBinding, payloads: List<Any>) {
        if (payloads.contains(F_COMMENTS_COUNT)) {
            setupCommentsShowAll(binding)
        }
    }

    private companion object {
        /**
         * Payload key that the payload bind looks for; the diff bind uses it to record a count
         * change.
         */
        private const val F_COMMENTS_COUNT = 0
    }
}
