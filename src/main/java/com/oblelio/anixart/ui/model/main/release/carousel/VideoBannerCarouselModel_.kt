package com.oblelio.anixart.ui.model.main.release.carousel

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/** Generated model implementation for [VideoBannerCarousel] */
open class VideoBannerCarouselModel_ : EpoxyModel<VideoBannerCarousel>(), GeneratedModel<VideoBannerCarousel> {
    var models: List<EpoxyModel<*>>? = null
        private set

    /**
     * A Padding object wins over paddingDp; with neither set, paddingDp's default of -1 is
     * applied.
     */
    var padding: Carousel.Padding? = null
        private set

    var paddingDp: Int = -1
        private set

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // The check runs only after the model has been added to the controller, so a missing
        // models value fails after registration.
        if (models == null) throw IllegalStateException("A value is required for setModels")
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: VideoBannerCarousel, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: VideoBannerCarousel, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): VideoBannerCarouselModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): VideoBannerCarouselModel_ {
        super.id(key)
        return this
    }

    fun models(models: List<EpoxyModel<*>>): VideoBannerCarouselModel_ {
        onMutation()
        this.models = models
        return this
    }

    fun padding(padding: Carousel.Padding?): VideoBannerCarouselModel_ {
        onMutation()
        paddingDp = -1
        this.padding = padding
        return this
    }

    fun paddingDp(paddingDp: Int): VideoBannerCarouselModel_ {
        onMutation()
        padding = null
        this.paddingDp = paddingDp
        return this
    }

    override fun buildView(parent: ViewGroup): View {
        val view = VideoBannerCarousel(parent.context)
        view.isNestedScrollingEnabled = false
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    /**
     * The view is built in code by buildView, never inflated from a layout.
     */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun getViewType(): Int = 0

    override fun shouldSaveViewState(): Boolean = true

    override fun bind(view: VideoBannerCarousel) {
        val padding = padding
        if (padding != null) view.setPadding(padding) else view.setPaddingDp(paddingDp)
        view.setHasFixedSize(false)
        view.setNumViewsToShowOnScreen(0.0f)
        // The models list is applied last, after padding and item-count settings.
        view.setModels(models!!)
    }

    override fun bind(view: VideoBannerCarousel, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is VideoBannerCarouselModel_) {
            bind(view)
            return
        }
        if (padding != previouslyBoundModel.padding || paddingDp != previouslyBoundModel.paddingDp) {
            val padding = padding
            if (padding != null) view.setPadding(padding) else view.setPaddingDp(paddingDp)
        }
        // Compared with equals, so a new list with equal contents skips setModels.
        if (models != previouslyBoundModel.models) {
            view.setModels(models!!)
        }
    }

    override fun unbind(view: VideoBannerCarousel) {
        view.clear()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VideoBannerCarouselModel_ || !super.equals(other)) return false
        return models == other.models && padding == other.padding && paddingDp == other.paddingDp
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (models?.hashCode() ?: 0)
        result = 31 * result + (padding?.hashCode() ?: 0)
        result = 31 * result + paddingDp
        return result
    }

    override fun toString(): String =
        "VideoBannerCarouselModel_{models_List=$models, padding_Padding=$padding, paddingDp_Int=$paddingDp}" + super.toString()
}
