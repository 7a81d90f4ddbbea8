/*
 * Horizontal carousel type that holds screenshot item models.
 */
package com.oblelio.anixart.ui.model.main.release.carousel

import android.content.Context
import com.oblelio.anixart.ui.model.HorizontalCarousel

class ScreenshotCarousel(context: Context) : HorizontalCarousel(context)
