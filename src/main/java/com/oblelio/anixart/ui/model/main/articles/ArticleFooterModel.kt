/*
 * Renders an article's footer row with two counters, a signed rating and a pair of vote buttons,
 * and routes taps to ArticleUiController.Listener. The full bind sets every view and installs all
 * four click handlers. The model-diff bind compares the row with the previous model and hands a
 * list of change codes to the payload bind, which updates only the matching views. Handlers are
 * set only in the full bind and removed in unbind.
 */
package com.oblelio.anixart.ui.model.main.articles

import android.view.HapticFeedbackConstants
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemArticleFooterBinding
import com.oblelio.anixart.ui.controller.main.articles.ArticleUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.formatDigits
import com.oblelio.anixart.utils.getAttrColor
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible

abstract class ArticleFooterModel(layoutRes: Int) : ViewBindingModel<ItemArticleFooterBinding>(layoutRes) {
    @EpoxyAttribute() @JvmField var articleId: Long = 0L
    @EpoxyAttribute @JvmField() var commentsId: Long = 0L
    @EpoxyAttribute @JvmField() var likeCount: Long = 0L
    @EpoxyAttribute @JvmField() var dislikeCount: Long = 0L
    @EpoxyAttribute @JvmField() var rating: Int = 0
    /**
     * A value of 0 shows both vote arrows inactive, 1 lights the minus arrow and 2 lights the plus
     * arrow. Any other value passes false to all four setVisible calls.
     */
    @EpoxyAttribute @JvmField() var voteState: Int = 0
    @EpoxyAttribute @JvmField() var saved: Boolean = false
    @EpoxyAttribute(DoNotHash) lateinit var listener: ArticleUiController.Listener

    final override fun unbind(binding: ItemArticleFooterBinding) = with(binding as ItemArticleFooterBinding) {
        comments.setOnClickListener(null)
        reposts.setOnClickListener(null)
        voteMinus.setOnClickListener(null)
        votePlus.setOnClickListener(null)
    }

    final override fun bind(binding: ItemArticleFooterBinding, payloads: List<Any>) = with(binding) {
        val view = root
        if (payloads.contains(0)) {
            commentCount.text = likeCount.toString()
        }
        if (payloads.contains(1)) {
            repostCount.text = dislikeCount.toString()
        }
        if (payloads.contains(2)) {
            // Any hyphen in the formatted rating is replaced by an en dash (U+2013), so a negative
            // rating shows a typographic minus.
            votes.text = rating.formatDigits().replace("-", "\u2013")
            // Zero uses the theme's tertiary text colour, a positive rating is green and a
            // negative one is red. For example, a rating of 3 is green and -1 is red.
            votes.setTextColor(when {
                rating == 0 -> view.getAttrColor(R.attr.tertiaryTextColor)
                rating > 0 -> view.resources.getColor(R.color.green)
                else -> view.resources.getColor(R.color.red)
            })
        }
        if (payloads.contains(3)) {
            voteMinusInactive.setVisible(voteState == 2 || voteState == 0, false)
            voteMinusActive.setVisible(voteState == 1, false)
            votePlusInactive.setVisible(voteState == 1 || voteState == 0, false)
            votePlusActive.setVisible(voteState == 2, false)
        }
    }

    final override fun bind(binding: ItemArticleFooterBinding) = with(binding) {
        val view = root
        commentCount.text = likeCount.toString()
        repostCount.text = dislikeCount.toString()
        // The text and colour rules here match the payload branch for code 2, so an edit to one
        // must be repeated in the other.
        votes.text = rating.formatDigits().replace("-", "\u2013")
        votes.setTextColor(when {
            rating == 0 -> view.getAttrColor(R.attr.tertiaryTextColor)
            rating > 0 -> view.resources.getColor(R.color.green)
            else -> view.resources.getColor(R.color.red)
        })
        voteMinusInactive.setVisible(voteState == 2 || voteState == 0, false)
        voteMinusActive.setVisible(voteState == 1, false)
        votePlusInactive.setVisible(voteState == 1 || voteState == 0, false)
        votePlusActive.setVisible(voteState == 2, false)
        comments.onClick {
            // Only requires the listener to be set; no action is taken.
            listener
        }
        reposts.onClick {
            listener.onCommentsClick(commentsId)
        }
        voteMinus.onClick {
            voteMinus.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // The vote code passed is 1 for minus and 2 for plus. These are the same values
            // voteState uses to light the minus and plus arrows.
            listener.onButtonClick(1, commentsId)
        }
        votePlus.onClick {
            votePlus.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // Both vote handlers send commentsId as the id argument.
            listener.onButtonClick(2, commentsId)
        }
    }

    final override fun bind(binding: ItemArticleFooterBinding, model: EpoxyModel<*>) {
        // Codes are 0 likeCount, 1 dislikeCount, 2 rating, 3 voteState and 4 saved. articleId and
        // commentsId are not compared, so a change to only those adds no payload. In that case the
        // handlers from the earlier full bind, which read the old model's fields, stay in place.
        val diff = mutableListOf<Int>()
        if (model is ArticleFooterModel) {
            if (likeCount != model.likeCount) diff.add(0)
            if (dislikeCount != model.dislikeCount) diff.add(1)
            if (rating != model.rating) diff.add(2)
            if (voteState != model.voteState) diff.add(3)
            if (saved != model.saved) diff.add(4)
            if (diff.isNotEmpty()) bind(binding, diff)
        }
    }

    interface Listener {
        fun onCommentsClick(articleId: Long)
        fun onButtonClick(type: Int, articleId: Long)
    }
}
