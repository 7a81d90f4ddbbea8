/*
 * Describes one VideoBlockCarousel row for an Epoxy controller: it holds the child models and
 * padding, builds the carousel in code and applies these attributes to it. Assigning an attribute
 * sets a bit in a BitSet, and both bind methods use those bits to pick the padding and sizing
 * calls. addTo() throws when models was never assigned. On view reuse, bind(view, previousModel)
 * compares values and flags with the earlier model and calls only the setters whose input changed,
 * with models set last. unbind() clears the view before it is recycled.
 */
package com.oblelio.anixart.ui.model.main.release.carousel

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.ArrayList
import java.util.BitSet

/** Generated model implementation for [VideoBlockCarousel] */
open class VideoBlockCarouselModel_ : EpoxyModel<VideoBlockCarousel>(), GeneratedModel<VideoBlockCarousel> {
  /**
   * Required attribute. Its setter sets bit 0 even for null, which satisfies addTo(), but a null
   * list then fails at the !! in bind.
   */
  var models: ArrayList<out EpoxyModel<*>>? = null
    set(value) {
      setFlags.set(0)
      field = value
    }

  /**
   * Bits used below: 0 must be set by the end of addTo(); 1 selects padding, 5 paddingRes and 6
   * paddingDp; 3 selects numViewsToShowOnScreen and 4 the initial prefetch count.
   */
  val setFlags = BitSet(7)

  /**
   * Assigning padding sets bit 1, which makes it win over paddingDp in both bind methods.
   */
  var padding: Carousel.Padding? = null
    set(value) {
      setFlags.set(1)
      field = value
    }

  /**
   * With no padding flag set, this -1 is what bind(view) passes to setPaddingDp.
   */
  var paddingDp: Int = -1

  override fun handlePostBind(previousModelBeingReplaced: VideoBlockCarousel, index: Int) {
    val previousModel = previousModelBeingReplaced as VideoBlockCarousel
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index)
  }

  /**
   * Runs before binding and throws if the model was changed after it was added to the controller.
   */
  override fun handlePreBind(holder: EpoxyViewHolder, lookAheadModelThatWasJustAdded: VideoBlockCarousel, index: Int) {
    val addedduringLookaheadModel = lookAheadModelThatWasJustAdded as VideoBlockCarousel
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.",
        index,
    )
  }

  /**
   * The model is added to the controller before the required-attribute check, so a missing models
   * value throws after registration.
   */
  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
    if (!setFlags.get(0)) throw IllegalStateException("A value is required for setModels")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // A model of another class, or one with different base EpoxyModel state, is never equal.
    if (other !is VideoBlockCarouselModel_ || !super.equals(other)) return false

    if (models != other.models) return false
    if (padding != other.padding) return false
    // numViewsToShowOnScreen is fixed at 0.0
    if (0.0f.compareTo(0.0f) != 0) return false
    if (paddingDp != other.paddingDp) return false

    return true
  }

  /**
   * A previous model of another type gets a full bind through bind(view); otherwise only attributes whose
   * value or chosen flag changed are pushed to the view.
   */
  override fun bind(view: VideoBlockCarousel, previousModel: EpoxyModel<*>) {
    val carousel = view as VideoBlockCarousel
    if (previousModel !is VideoBlockCarouselModel_) {
      bind(carousel)
      return
    }
    // Flags of the previous model show which values it had pushed and which ones this model must
    // reset.
    val previousFlags = previousModel.setFlags
    if (setFlags.get(1)) {
      if (previousFlags.get(1)) {
        if (padding != previousModel.padding) {
          carousel.setPadding(padding)
        }
      } else {
        carousel.setPadding(padding)
      }
    } else if (!setFlags.get(5)) {
      // Only reached when neither bit 1 nor bit 5 is set.
      if (setFlags.get(6)) {
        if (paddingDp != previousModel.paddingDp) {
          carousel.setPaddingDp(paddingDp)
        }
      } else if (previousFlags.get(1) || previousFlags.get(5) || previousFlags.get(6)) {
        // Example: the previous model used a padding resource (bit 5) and this one sets no padding
        // flag, so setPaddingDp(-1) replaces the resource padding.
        carousel.setPaddingDp(paddingDp)
      }
    }
    // When neither model chose a sizing attribute no call is made; when only the previous one did,
    // 0.0f is restored.
    if (setFlags.get(3)) {
      if (0.0f.compareTo(0.0f) != 0) {
        carousel.setNumViewsToShowOnScreen(0.0f)
      }
    } else if (!setFlags.get(4) && (previousFlags.get(3) || previousFlags.get(4))) {
      carousel.setNumViewsToShowOnScreen(0.0f)
    }
    // The lists are compared element by element, so an equal new list skips setModels.
    if (models != previousModel.models) {
      carousel.setModels(models!!)
    }
  }

  override fun buildView(parent: ViewGroup): View {
    val view = VideoBlockCarousel(parent.getContext())
    // Nested scrolling is turned off for this horizontal carousel inside its parent.
    view.setNestedScrollingEnabled(false)
    // -2 is WRAP_CONTENT in both directions.
    view.setLayoutParams(ViewGroup.MarginLayoutParams(-2, -2))
    return view
  }

  override fun hashCode(): Int {
    // the fixed attributes are folded into the multipliers
    var result = super.hashCode() * 28629151
    // The hash covers the same fields that equals() compares, so equal models hash alike.
    result = (result + (models?.hashCode() ?: 0)) * 31
    result = (result + (padding?.hashCode() ?: 0)) * 28629151 + paddingDp
    return result
  }

  /**
   * The view is built in code by buildView(), never inflated from a layout.
   */
  override fun getDefaultLayout(): Int =
      throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  /**
   * The row takes all columns of a grid.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  override fun getViewType(): Int = 0

  /**
   * Returns this so that id() can be chained.
   */
  override fun id(id: Long): EpoxyModel<VideoBlockCarousel> {
    super.id(id)
    return this
  }

  /**
   * Epoxy keeps this view's saved state, such as its scroll position, across recycling.
   */
  override fun shouldSaveViewState(): Boolean = true

  override fun unbind(view: VideoBlockCarousel) {
    // Empties the carousel so a reused view starts with no content.
    view.clear()
  }

  override fun toString(): String =
      "VideoBlockCarouselModel_{" +
          "models_List=" +
          models +
          ", padding_Padding=" +
          padding +
          ", hasFixedSize_Boolean=false" +
          ", numViewsToShowOnScreen_Float=0.0" +
          ", initialPrefetchItemCount_Int=0" +
      ", paddingRes_Int=0" +
          ", paddingDp_Int=" +
          paddingDp +
          "}" +
          super.toString()

  /**
   * Full bind: padding follows the first set flag among 1, 5 and 6, otherwise paddingDp, whose
   * default is -1.
   */
  override fun bind(view: VideoBlockCarousel) {
    if (setFlags.get(1)) {
      view.setPadding(padding)
    } else if (setFlags.get(5)) {
      view.setPaddingRes(0)
    } else if (setFlags.get(6)) {
      view.setPaddingDp(paddingDp)
    } else {
      view.setPaddingDp(paddingDp)
    }
    view.setHasFixedSize(false)
    // Bit 3 and the default case set 0.0f views on screen; only bit 4 sets the prefetch count
    // instead.
    if (setFlags.get(3)) {
      view.setNumViewsToShowOnScreen(0.0f)
    } else if (setFlags.get(4)) {
      view.setInitialPrefetchItemCount(0)
    } else {
      view.setNumViewsToShowOnScreen(0.0f)
    }
    // Children are set only after padding and sizing; a null models throws here.
    view.setModels(models!!)
  }
}
