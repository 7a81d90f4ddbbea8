/*
 * Epoxy model for a ScreenshotCarousel built in code, holding an ArrayList of child models and an
 * optional padding. No method here changes flags, models or padding, so callers write these public
 * fields directly before addTo, and bit 0 must be set or addTo throws. Both binds choose their
 * padding and view-count branches from the bits. The state checks before and after bind, the
 * unbind clear, the full span and the saved view state follow the same rules as the recommended
 * carousel model.
 */
package com.oblelio.anixart.ui.model.main.release.carousel

import android.view.ViewGroup
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

open class ScreenshotCarouselModel_ : EpoxyModel<ScreenshotCarousel>(), GeneratedModel<ScreenshotCarousel> {
    @JvmField
    var models: ArrayList<out EpoxyModel<*>>? = null
    @JvmField
    var padding: Carousel.Padding? = null
    /**
     * No method here sets a bit, so bit 0 must be set through this public field before addTo runs,
     * or addTo throws.
     */
    @JvmField
    val flags = BitSet(7)
    /**
     * paddingDp keeps -1 unless a caller writes the field. The final else branch of bind passes it
     * to setPaddingDp.
     */
    @JvmField
    var paddingDp = -1


    /**
     * The check comes after addInternal and addWithDebugValidation, so a model missing its models throws after being
     * added.
     */
    final override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!flags.get(0)) {
            throw IllegalStateException("A value is required for setModels")
        }
    }

    final override fun handlePostBind(carousel: ScreenshotCarousel, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    final override fun handlePreBind(holder: EpoxyViewHolder, carousel: ScreenshotCarousel, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    final override fun unbind(carousel: ScreenshotCarousel) {
        // Carousel.clear empties the carousel when the view is unbound.
        carousel.clear()
    }

    /**
     * The padding priority is bit 1 padding first, then resource 0 for bit 5, then paddingDp.
     * models!! throws NullPointerException if the field is still null, even when bit 0 was set.
     */
    final override fun bind(view: ScreenshotCarousel) {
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
     * Against a same-class previous model only changed padding, view count and models are
     * reapplied. Any other previous model gets a full bind.
     */
    final override fun bind(view: ScreenshotCarousel, previousModel: EpoxyModel<*>) {
        if (previousModel !is ScreenshotCarouselModel_) {
            bind(view)
            return
        }
        // With bit 1 on both models, padding is reapplied only if it changed. With bit 1 only on
        // this model, it is always applied.
        if (flags.get(1)) {
            if (previousModel.flags.get(1)) {
                if (padding != previousModel.padding) {
                    view.setPadding(padding)
                }
            } else {
                view.setPadding(padding)
            }
        } else if (!flags.get(5)) {
            // With bit 6, paddingDp is reapplied only if it differs. For example, 8 against a
            // previous 8 skips the call.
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
        // An ArrayList equal element by element to the previous one skips setModels.
        if (models != previousModel.models) {
            view.setModels(models!!)
        }
    }

    final override fun hashCode(): Int {
        // The hash mixes the base hash, models and padding, then adds paddingDp last with no
        // multiplier.
        var result = super.hashCode() * 28629151
        result = (result + (models?.hashCode() ?: 0)) * 31
        return (result + (padding?.hashCode() ?: 0)) * 28629151 + paddingDp
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only the same class can be equal. Base state, models, padding and paddingDp must then
        // all match.
        if (other !is ScreenshotCarouselModel_) {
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
        return "ScreenshotCarouselModel_{" +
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

    final override fun buildView(parent: ViewGroup): ScreenshotCarousel {
        val view = ScreenshotCarousel(parent.context)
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
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    final override fun getViewType(): Int {
        return 0
    }

    /**
     * The return type is EpoxyModel, so a chained call after id(id) no longer has this class's
     * type.
     */
    final override fun id(id: Long): EpoxyModel<ScreenshotCarousel> {
        super.id(id)
        return this
    }

    /**
     * Returning true asks Epoxy to save and restore the carousel's view state, such as its scroll
     * position.
     */
    final override fun shouldSaveViewState(): Boolean {
        return true
    }
}
