/*
 * Describes a horizontal channel carousel as an Epoxy model whose view is built in code. Child
 * models are set through models(), and assignedProps records which properties were set, with bit 0
 * for models. Epoxy calls addTo when the model is added, then the full or diffing bind, with pre-
 * and post-bind checks that the model was not changed in between. Padding and visible-count
 * settings are chosen by assignedProps bits, and the carousel is cleared on unbind.
 */
package com.oblelio.anixart.ui.model.main.feed.carousel

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

open class FeedChannelsCarouselModel_ : EpoxyModel<FeedChannelsCarousel>(), GeneratedModel<FeedChannelsCarousel> {
    var models: ArrayList<EpoxyModel<*>>? = null
    /**
     * Bit 0 marks models as set. Bits 1, 5 and 6 pick the padding branch and bits 3 and 4 pick the
     * visible-count branch in both bind methods.
     */
    val assignedProps: BitSet = BitSet(7)
    /**
     * Used as the dp padding whenever neither the bit 1 nor the bit 5 padding branch applies; it
     * also takes part in equals and hashCode.
     */
    val paddingDp: Int = -1

    override fun handlePostBind(carousel: FeedChannelsCarousel, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, carousel: FeedChannelsCarousel, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Requires models() to have been called first; otherwise it throws IllegalStateException,
     * after the model has already been passed to the controller.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!this.assignedProps.get(0)) {
            throw IllegalStateException("A value is required for setModels")
        }
    }

    /**
     * Equal only when the base fields, the models list (element by element) and paddingDp all
     * match, which lets Epoxy skip rebinding an unchanged carousel.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is FeedChannelsCarouselModel_ || !super.equals(other)) {
            return false
        }
        return models == other.models && 0.0f.compareTo(0.0f) == 0 && paddingDp == other.paddingDp
    }

    /**
     * Applies only the settings that differ from the previous carousel model. A previous model of
     * another type falls back to a full bind.
     */
    override fun bind(carousel: FeedChannelsCarousel, previousModel: EpoxyModel<*>) {
        if (previousModel !is FeedChannelsCarouselModel_) {
            bind(carousel)
            return
        }
        // Example: with only bit 0 set now and bit 6 set on the previous model, the padding is
        // reset to paddingDp; with no padding bits on either model, the padding is left alone.
        val previousProps = previousModel.assignedProps
        if (assignedProps.get(1)) {
            if (!previousProps.get(1)) {
                carousel.setPadding(null)
            }
        } else if (!assignedProps.get(5)) {
            if (assignedProps.get(6)) {
                if (paddingDp != previousModel.paddingDp) {
                    carousel.setPaddingDp(paddingDp)
                }
            } else if (previousProps.get(1) || previousProps.get(5) || previousProps.get(6)) {
                carousel.setPaddingDp(paddingDp)
            }
        }
        if (assignedProps.get(3)) {
            if (0.0f.compareTo(0.0f) != 0) {
                carousel.setNumViewsToShowOnScreen(0.0f)
            }
        } else if (!assignedProps.get(4) && (previousProps.get(3) || previousProps.get(4))) {
            carousel.setNumViewsToShowOnScreen(0.0f)
        }
        // Lists are compared element by element, so a new but equal list does not reset the
        // carousel's models.
        if (models != previousModel.models) {
            // addTo makes sure models is set for any model added to a controller.
            carousel.setModels(models!!)
        }
    }

    /**
     * The view is built in code, which is why getDefaultLayout() has no layout resource to return. It is full
     * width, wraps its height, and has nested scrolling disabled.
     */
    override fun buildView(parent: ViewGroup): View {
        val carousel = FeedChannelsCarousel(parent.context)
        carousel.isNestedScrollingEnabled = false
        carousel.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return carousel
    }

    /**
     * Built from the same fields that equals compares, so equal models hash alike.
     */
    override fun hashCode(): Int {
        val result = super.hashCode() * 28629151
        return (result + (models?.hashCode() ?: 0)) * 887503681 + paddingDp
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Takes the full row when used in a grid layout.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun getViewType(): Int = 0

    override fun id(id: Long): FeedChannelsCarouselModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): FeedChannelsCarouselModel_ {
        super.id(key)
        return this
    }

    fun models(models: List<EpoxyModel<*>>): FeedChannelsCarouselModel_ {
        // The flag is set and onMutation is called before the change, so Epoxy can report changes
        // made after the model was added. The list is copied, so later edits to the caller's list
        // do not reach this model.
        assignedProps.set(0)
        onMutation()
        this.models = ArrayList(models)
        return this
    }

    override fun toString(): String {
        return "FeedChannelsCarouselModel_{models_List=" + models +
                ", padding_Padding=null, hasFixedSize_Boolean=false, numViewsToShowOnScreen_Float=0.0, initialPrefetchItemCount_Int=0, paddingRes_Int=0, paddingDp_Int=" +
                paddingDp + "}" + super.toString()
    }

    override fun unbind(carousel: FeedChannelsCarousel) {
        // Drops the child models, so a recycled carousel starts empty for its next bind.
        carousel.clear()
    }

    override fun bind(carousel: FeedChannelsCarousel) {
        // Padding priority: bit 1 gives null padding, then bit 5 gives resource 0, and otherwise
        // paddingDp is used whether or not bit 6 is set.
        if (assignedProps.get(1)) {
            carousel.setPadding(null)
        } else if (assignedProps.get(5)) {
            carousel.setPaddingRes(0)
        } else if (assignedProps.get(6)) {
            carousel.setPaddingDp(paddingDp)
        } else {
            carousel.setPaddingDp(paddingDp)
        }
        carousel.setHasFixedSize(false)
        // Bit 3 sets the visible count and bit 4 the prefetch count; with neither bit set, the
        // visible count is set.
        if (assignedProps.get(3)) {
            carousel.setNumViewsToShowOnScreen(0.0f)
        } else if (assignedProps.get(4)) {
            carousel.setInitialPrefetchItemCount(0)
        } else {
            carousel.setNumViewsToShowOnScreen(0.0f)
        }
        carousel.setModels(models!!)
    }
}
