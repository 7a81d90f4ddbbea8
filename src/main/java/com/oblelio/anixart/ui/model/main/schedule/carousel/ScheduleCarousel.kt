/*
 * Horizontal carousel view that adds no code of its own to HorizontalCarousel.
 */
package com.oblelio.anixart.ui.model.main.schedule.carousel

import android.content.Context
import com.oblelio.anixart.ui.model.HorizontalCarousel

class ScheduleCarousel(context: Context) : HorizontalCarousel(context)
