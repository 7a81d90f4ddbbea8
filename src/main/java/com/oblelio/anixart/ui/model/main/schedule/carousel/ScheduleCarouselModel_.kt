/*
 * Epoxy model that builds a ScheduleCarousel in code and fills it with a list of child models.
 * Each setter records itself in assignedFields. addTo rejects a model whose models were never set,
 * and both bind paths read those bits to choose one padding call and one sizing call. The full
 * bind pushes every value to the view. The partial bind compares against the previously bound
 * model of this class and only touches what changed or what the previous model had set. Setters
 * must run before the model is added, because the pre- and post-bind hooks check that its state
 * has not moved since then.
 */
package com.oblelio.anixart.ui.model.main.schedule.carousel

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

open class ScheduleCarouselModel_ constructor() : EpoxyModel<ScheduleCarousel>(), GeneratedModel<ScheduleCarousel> {

    /**
     * Child models shown in the carousel; a null value binds as an empty list.
     */
    @JvmField
    var models: List<EpoxyModel<*>>? = null
    @JvmField
    var padding: Carousel.Padding? = null
    /**
     * Stays -1 until a dp padding is chosen, and setPadding puts it back to -1. Bind still passes
     * it when no padding kind was set.
     */
    @JvmField
    var paddingDp: Int = -1

    /**
     * Records which setters ran. Bit 0 is models, 1 padding, 3 views on screen, 4 prefetch count,
     * 5 padding resource and 6 padding dp. the two binds read these bits to pick one padding call and
     * one sizing call.
     */
    @JvmField
    val assignedFields: BitSet = BitSet(7)

    /**
     * Runs after bind; a setter called on this model during bind makes this check fail with the
     * message below.
     */
    override fun handlePostBind(objectToBind: ScheduleCarousel, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Runs before bind and catches setters called after the model was added to the controller.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: ScheduleCarousel, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * The model is handed to the controller before the bit 0 check, so the exception comes after
     * it was already collected.
     */
    override fun addTo(modelCollector: EpoxyController) {
        super.addTo(modelCollector)
        addWithDebugValidation(modelCollector)
        if (!assignedFields.get(0)) {
            throw IllegalStateException("A value is required for setModels")
        }
    }

    /**
     * Equality covers the parent's fields plus models, padding and paddingDp; the fixed values
     * that the binds pass to the view take no part.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ScheduleCarouselModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        val that = other as ScheduleCarouselModel_
        if (models != that.models) {
            return false
        }

        if (padding != that.padding) {
            return false
        }
        if (0f.compareTo(0f) != 0) {
            return false
        }
        if (paddingDp != that.paddingDp) {
            return false
        }
        return true
    }

    /**
     * A null models or padding adds 0, and the default paddingDp of -1 lowers the final sum by
     * one.
     */
    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result: Int = super.hashCode() * 28629151
        result = 31 * (result + (models?.hashCode() ?: 0))
        result = 28629151 * (result + (padding?.hashCode() ?: 0))
        return result + paddingDp
    }

    override fun toString(): String {
        return "ScheduleCarouselModel_{" +
                "models_List=" + models +
                ", padding_Padding=" + padding +
                ", hasFixedSize_Boolean=" + false +
                ", numViewsToShowOnScreen_Float=" + 0f +
                ", initialPrefetchItemCount_Int=" + 0 +
                ", paddingRes_Int=" + 0 +
                ", paddingDp_Int=" + paddingDp +
                "}" +
                super.toString()
    }

    /**
     * Empties the carousel so that a recycled view keeps none of this item's child models.
     */
    override fun unbind(`object`: ScheduleCarousel) {
        `object`.clear()
    }
    /**
     * Padding precedence is padding object, then padding resource, then dp. With no kind set,
     * paddingDp is still passed, so a recycled view drops padding left by an earlier item.
     */
    override fun bind(`object`: ScheduleCarousel) {
        if (assignedFields.get(1)) {
            `object`.setPadding(padding)
        } else if (assignedFields.get(5)) {
            `object`.setPaddingRes(0)
        } else if (assignedFields.get(6)) {
            `object`.setPaddingDp(paddingDp)
        } else {
            `object`.setPaddingDp(paddingDp)
        }
        `object`.setHasFixedSize(false)
        // Bit 3 wins over bit 4. With neither set, the on-screen count is still applied, so the
        // view never keeps an earlier item's sizing.
        if (assignedFields.get(3)) {
            `object`.setNumViewsToShowOnScreen(0f)
        } else if (assignedFields.get(4)) {
            `object`.setInitialPrefetchItemCount(0)
        } else {
            `object`.setNumViewsToShowOnScreen(0f)
        }
        `object`.setModels(models ?: emptyList())
    }

    /**
     * Partial rebind. Against another ScheduleCarouselModel_, only changed values reach the view.
     * Any other kind of previous model gets a full bind.
     */
    override fun bind(`object`: ScheduleCarousel, previousModel: EpoxyModel<*>) {
        if (previousModel !is ScheduleCarouselModel_) {
            bind(`object`)
            return
        }
        val that = previousModel
        // If both models set a padding object, it is pushed only when the two differ. If only this
        // model did, the previous model's other padding kind must be replaced, so it is always
        // pushed.
        if (assignedFields.get(1)) {
            if (that.assignedFields.get(1)) {
                if (padding != that.padding) {
                    `object`.setPadding(padding)
                }
            } else {
                `object`.setPadding(padding)
            }
        } else if (assignedFields.get(5)) {
        } else if (assignedFields.get(6)) {
            // Compared by value only: 8 before and 8 now makes no call. A previous padding object
            // left paddingDp at -1, so a new 12 differs from it and is set.
            if (paddingDp != that.paddingDp) {
                `object`.setPaddingDp(paddingDp)
            }
        } else if (that.assignedFields.get(1) || that.assignedFields.get(5) || that.assignedFields.get(6)) {
            `object`.setPaddingDp(paddingDp)
        }
        if (assignedFields.get(3)) {
            if (0f.compareTo(0f) != 0) {
                `object`.setNumViewsToShowOnScreen(0f)
            }
        } else if (assignedFields.get(4)) {
        } else if (that.assignedFields.get(3) || that.assignedFields.get(4)) {
            `object`.setNumViewsToShowOnScreen(0f)
        }
        // Null-aware list comparison: both null makes no call, and null against a list binds an
        // empty list.
        if (if (models != null) models != that.models else that.models != null) {
            `object`.setModels(models ?: emptyList())
        }
    }

    /**
     * The view is built in code, so no layout is inflated. Both dimensions wrap content, and
     * nested scrolling is off, so the carousel takes no part in nested scrolling with its parent.
     */
    override fun buildView(parent: ViewGroup): ScheduleCarousel {
        val view = ScheduleCarousel(parent.getContext())
        view.setNestedScrollingEnabled(false)
        view.setLayoutParams(ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        return view
    }

    /**
     * Lets Epoxy save and restore this view's state across recycling.
     */
    override fun shouldSaveViewState(): Boolean = true

    override fun getViewType(): Int = 0

    override fun id(id: Long): EpoxyModel<ScheduleCarousel> {
        super.id(id)
        return this
    }

    /**
     * Takes every span, so in a grid the carousel fills a whole row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
        totalSpanCount


    /**
     * Sets bit 0, which addTo requires. A null list still counts as assigned.
     */
    fun setModels(models: List<EpoxyModel<*>>?): ScheduleCarouselModel_ {
        this.assignedFields.set(0)
        this.onMutation()
        this.models = models
        return this
    }

    /**
     * The three padding kinds exclude each other. Setting bit 1, clearing bits 5 and 6 and putting
     * paddingDp back to -1 means the last padding setter called decides what bind uses.
     */
    fun setPadding(padding: Carousel.Padding?): ScheduleCarouselModel_ {
        this.assignedFields.set(1)
        this.assignedFields.clear(5)
        this.assignedFields.clear(6)
        this.paddingDp = -1
        this.onMutation()
        this.padding = padding
        return this
    }

    /**
     * Views come from buildView, so asking for a layout resource fails.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

}
