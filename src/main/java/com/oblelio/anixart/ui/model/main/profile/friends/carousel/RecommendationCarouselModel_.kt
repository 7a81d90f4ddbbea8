/*
 * Creates a RecommendationCarousel in code and binds a list of nested Epoxy models into it. The
 * only attribute with a setter is models, and assigning it sets bit 0 of assignedAttributes, which
 * addTo requires. The full bind applies the padding, the fixed-size flag, the visible-count
 * setting and the models. The diff bind, run against a previous instance, reapplies only what
 * differs, and unbind clears the carousel. equals and hashCode cover models and paddingDp_Int,
 * which lets Epoxy's diffing decide whether a rebind is needed.
 */
package com.oblelio.anixart.ui.model.main.profile.friends.carousel

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

open class RecommendationCarouselModel_ : EpoxyModel<RecommendationCarousel>(), GeneratedModel<RecommendationCarousel> {

    /**
     * Any assignment sets bit 0, even an assignment of null, so addTo accepts a null list.
     */
    var models: ArrayList<out EpoxyModel<*>>? = null
        set(value) {
            assignedAttributes.set(0)
            field = value
        }

    /**
     * In this class only the models setter sets a bit, index 0; both binds read indices 1 and 3 to
     * 6 to choose the padding and visible-count calls.
     */
    val assignedAttributes: BitSet = BitSet(7)

    /**
     * Fixed at -1, passed straight to setPaddingDp, and included in equals and hashCode.
     */
    val paddingDp_Int: Int = -1

    override fun handlePostBind(carousel: RecommendationCarousel, i: Int) {
        // Epoxy's check throws with this message if the model's state changed after it was added
        // to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, carousel: RecommendationCarousel, i: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i)
    }

    /**
     * With bits 1 and 5 clear, padding goes through setPaddingDp(paddingDp_Int), and with bits 3
     * and 4 clear the visible count is set to 0.0f.
     */
    override fun bind(`object`: RecommendationCarousel) {
        super.bind(`object`)
        if (assignedAttributes.get(1)) {
            `object`.setPadding(null)
        } else if (assignedAttributes.get(5)) {
            `object`.setPaddingRes(0)
        } else {
            if (assignedAttributes.get(6)) {
                `object`.setPaddingDp(paddingDp_Int)
            } else {
                `object`.setPaddingDp(paddingDp_Int)
            }
        }
        `object`.setHasFixedSize(false)
        if (assignedAttributes.get(3)) {
            `object`.setNumViewsToShowOnScreen(0.0f)
        } else if (assignedAttributes.get(4)) {
            `object`.setInitialPrefetchItemCount(0)
        } else {
            `object`.setNumViewsToShowOnScreen(0.0f)
        }
        // Throws NullPointerException if models is null when the view is bound.
        `object`.setModels(models!!)
    }

    /**
     * Returning true has Epoxy save and restore the carousel's view state, such as its scroll
     * position, across rebinding.
     */
    override fun shouldSaveViewState(): Boolean = true

    /**
     * The required-models check runs after the model has already been added to the controller.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setModels")
        }
    }

    /**
     * The view is built in code with wrap-content margin params and with nested scrolling turned
     * off.
     */
    override fun buildView(parent: ViewGroup): RecommendationCarousel {
        val v = RecommendationCarousel(parent.context)
        v.isNestedScrollingEnabled = false
        v.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return v
    }

    /**
     * If the previous model is of another type, there is nothing to compare against, so a full
     * bind runs.
     */
    override fun bind(`object`: RecommendationCarousel, previousModel: EpoxyModel<*>) {
        if (previousModel !is RecommendationCarouselModel_) {
            bind(`object`)
            return
        }
        val previousModelWithUniqueValues: RecommendationCarouselModel_ = previousModel
        super.bind(`object`)
        val previousAttributes = previousModelWithUniqueValues.assignedAttributes
        if (assignedAttributes.get(1)) {
            if (!previousAttributes.get(1)) {
                `object`.setPadding(null)
            }
        } else if (!assignedAttributes.get(5)) {
            if (assignedAttributes.get(6)) {
                if (paddingDp_Int !=
                    previousModelWithUniqueValues.paddingDp_Int
                ) {
                    `object`.setPaddingDp(paddingDp_Int)
                }
            } else if (
                previousAttributes.get(1) ||
                previousAttributes.get(5) ||
                previousAttributes.get(6)
            ) {
                `object`.setPaddingDp(paddingDp_Int)
            }
        }
        if (assignedAttributes.get(3)) {
            if (java.lang.Float.compare(0.0f, 0.0f) != 0) {
                `object`.setNumViewsToShowOnScreen(0.0f)
            }
        } else if (!assignedAttributes.get(4) &&
            (previousAttributes.get(3) || previousAttributes.get(4))
        ) {
            `object`.setNumViewsToShowOnScreen(0.0f)
        }
        // A change between null and non-null counts as a difference, and a null list is bound as
        // an empty list.
        val models = this.models
        if (
            if (models != null)
                models != previousModelWithUniqueValues.models
            else
                previousModelWithUniqueValues.models != null
        ) {
            `object`.setModels(models ?: emptyList())
        }
    }

    override fun unbind(`object`: RecommendationCarousel) {
        super.unbind(`object`)
        // Clearing releases the nested models so a recycled carousel does not keep showing them.
        `object`.clear()
    }

    /**
     * Only buildView creates this view, so no layout resource exists.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getViewType(): Int = 0

    override fun id(id: Long): RecommendationCarouselModel_ {
        super.id(id)
        return this
    }

    /**
     * Models are compared with equals, so two distinct lists with equal contents count as the same
     * and do not trigger a rebind.
     */
    override fun equals(other: Any?): Boolean {
        if (other !== this) {
            if (other is RecommendationCarouselModel_ && super.equals(other)) {
                val models = this.models
                if ((if (models != null) models == other.models else other.models == null) &&
                    java.lang.Float.compare(0.0f, 0.0f) == 0 &&
                    paddingDp_Int == other.paddingDp_Int
                ) {
                    return true
                }
            }
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // The multipliers are powers of 31, one per generated attribute.
        val result: Int = super.hashCode() * 28629151
        val models = this.models
        return (result + (models?.hashCode() ?: 0)) * 887503681 + paddingDp_Int
    }

    /**
     * Always spans the full row in a grid layout.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
        totalSpanCount

    /**
     * Attributes that have no field are printed with fixed values.
     */
    override fun toString(): String {
        val out = "RecommendationCarouselModel_{" + "models_List=" + models +
                ", padding_Padding=null, hasFixedSize_Boolean=false, numViewsToShowOnScreen_Float=0.0, initialPrefetchItemCount_Int=0, paddingRes_Int=0, paddingDp_Int=" +
                paddingDp_Int + "}" + super.toString()
        return out
    }
}
