/*
 * Horizontal carousel type used for video banner item models.
 */
package com.oblelio.anixart.ui.model.main.release.carousel

import android.content.Context
import com.oblelio.anixart.ui.model.HorizontalCarousel

class VideoBannerCarousel(context: Context) : HorizontalCarousel(context)
