/*
 * Declares the HorizontalCarousel view that VideoBlockCarouselModel_ builds for each row.
 */
package com.oblelio.anixart.ui.model.main.release.carousel

import android.content.Context
import com.oblelio.anixart.ui.model.HorizontalCarousel

class VideoBlockCarousel(
    context: Context
) : HorizontalCarousel(context)
