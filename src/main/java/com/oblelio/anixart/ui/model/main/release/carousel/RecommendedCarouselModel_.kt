/*
 * Epoxy model for a RecommendedCarousel built in code: it stores the child models and padding and
 * applies them to the carousel on bind. A BitSet records which setters ran. addTo requires bit 0,
 * and both binds choose their padding and view-count branches from the bits. The setters call
 * onMutation, and handlePreBind and handlePostBind validate that the state has not changed since
 * the model was added, so models and padding belong before addTo. equals and hashCode cover
 * models, padding, paddingDp and the base model's state.
 */
package com.oblelio.anixart.ui.model.main.release.carousel

import android.view.ViewGroup
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

open class RecommendedCarouselModel_ : EpoxyModel<RecommendedCarousel>(), GeneratedModel<RecommendedCarousel> {
    @JvmField
    var models: List<out EpoxyModel<*>>? = null
    @JvmField
    var padding: Carousel.Padding? = null
    /**
     * Bit 0 is set only by setModels and bit 1 only by setPadding. setPadding also clears bits 5
     * and 6, which the two binds read along with bits 3 and 4. The 7 is just a starting size, since a
     * BitSet grows as bits are set.
     */
    @JvmField
    val flags = BitSet(7)
    /**
     * When neither bit 1 nor bit 5 is set, bind passes this value to setPaddingDp. padding()
     * resets it to -1.
     */
    @JvmField
    var paddingDp = -1


    /**
     * The required check runs only after addInternal and addWithDebugValidation, so a model with no setModels call
     * throws after it has been added. setModels(null) still sets bit 0, so it passes here but
     * fails later at models!! in bind.
     */
    final override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!flags.get(0)) {
            throw IllegalStateException("A value is required for setModels")
        }
    }

    final override fun handlePostBind(carousel: RecommendedCarousel, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    final override fun handlePreBind(holder: EpoxyViewHolder, carousel: RecommendedCarousel, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    final override fun unbind(carousel: RecommendedCarousel) {
        // Carousel.clear empties the carousel when the view is unbound.
        carousel.clear()
    }

    /**
     * Padding follows a priority order. Bit 1 applies padding, bit 5 applies padding resource 0,
     * and otherwise paddingDp is applied. For example, after padding(p) only setPadding(p) runs.
     * Fixed size is always off.
     */
    final override fun bind(view: RecommendedCarousel) {
        if (flags.get(1)) {
            view.setPadding(padding)
        } else if (flags.get(5)) {
            view.setPaddingRes(0)
        } else if (flags.get(6)) {
            view.setPaddingDp(paddingDp)
        } else {
            view.setPaddingDp(paddingDp)
        }
        view.setHasFixedSize(false)
        if (flags.get(3)) {
            view.setNumViewsToShowOnScreen(0.0f)
        } else if (flags.get(4)) {
            view.setInitialPrefetchItemCount(0)
        } else {
            view.setNumViewsToShowOnScreen(0.0f)
        }
        view.setModels(models!!)
    }

    /**
     * A previous model of another class gets a full bind. Otherwise only what changed is reapplied.
     */
    final override fun bind(view: RecommendedCarousel, previousModel: EpoxyModel<*>) {
        if (previousModel !is RecommendedCarouselModel_) {
            bind(view)
            return
        }
        // Padding is reapplied only when it differs from the previous model's or comes from
        // another source than before. Two models with bit 1 and equal padding skip the call. With
        // bit 5 set, nothing is reapplied.
        if (flags.get(1)) {
            if (previousModel.flags.get(1)) {
                if (padding != previousModel.padding) {
                    view.setPadding(padding)
                }
            } else {
                view.setPadding(padding)
            }
        } else if (!flags.get(5)) {
            if (flags.get(6)) {
                val paddingDp = paddingDp
                if (paddingDp != previousModel.paddingDp) {
                    view.setPaddingDp(paddingDp)
                }
            } else if (previousModel.flags.get(1) || previousModel.flags.get(5) || previousModel.flags.get(6)) {
                view.setPaddingDp(paddingDp)
            }
        }
        if (flags.get(3)) {
            // The number of views on screen is always 0, so it never differs from the previous model
        } else if (!flags.get(4) && (previousModel.flags.get(3) || previousModel.flags.get(4))) {
            view.setNumViewsToShowOnScreen(0.0f)
        }
        // The lists are compared with equals, so a new list whose elements equal the old ones
        // skips setModels.
        if (models != previousModel.models) {
            view.setModels(models!!)
        }
    }

    fun models(models: List<out EpoxyModel<*>>?): RecommendedCarouselModel_ {
        // The bit is set before onMutation and the assignment, so even a null list counts as set
        // for addTo.
        flags.set(0)
        onMutation()
        this.models = models
        return this
    }

    fun padding(padding: Carousel.Padding?): RecommendedCarouselModel_ {
        // Choosing explicit padding clears the resource and dp bits and resets paddingDp to -1, so
        // both binds take the bit 1 branch.
        flags.set(1)
        flags.clear(5)
        flags.clear(6)
        paddingDp = -1
        onMutation()
        this.padding = padding
        return this
    }

    final override fun hashCode(): Int {
        // The hash mixes the base hash, models and padding with multipliers, then adds paddingDp
        // last with no multiplier.
        var result = super.hashCode() * 28629151
        result = (result + (models?.hashCode() ?: 0)) * 31
        return (result + (padding?.hashCode() ?: 0)) * 28629151 + paddingDp
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RecommendedCarouselModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (models != other.models) {
            return false
        }
        if (padding != other.padding) {
            return false
        }
        return paddingDp == other.paddingDp
    }

    final override fun toString(): String {
        return "RecommendedCarouselModel_{" +
                "models_List=" + models +
                ", padding_Padding=" + padding +
                ", hasFixedSize_Boolean=false" +
                ", numViewsToShowOnScreen_Float=0.0" +
                ", initialPrefetchItemCount_Int=0" +
                ", paddingRes_Int=0" +
                ", paddingDp_Int=" + paddingDp +
                "}" +
                super.toString()
    }

    final override fun buildView(parent: ViewGroup): RecommendedCarousel {
        val view = RecommendedCarousel(parent.context)
        // Nested scrolling is off, and the view wraps its content in both directions.
        view.isNestedScrollingEnabled = false
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Returning totalSpanCount makes the carousel span the full width of a grid layout.
        return totalSpanCount
    }

    final override fun getDefaultLayout(): Int {
        // There is no layout resource, because buildView builds the view.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    final override fun getViewType(): Int {
        return 0
    }

    final override fun id(id: Long): RecommendedCarouselModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): RecommendedCarouselModel_ {
        super.id(key)
        return this
    }

    /**
     * Returning true asks Epoxy to save and restore this carousel's view state, such as its scroll
     * position.
     */
    final override fun shouldSaveViewState(): Boolean {
        return true
    }
}
