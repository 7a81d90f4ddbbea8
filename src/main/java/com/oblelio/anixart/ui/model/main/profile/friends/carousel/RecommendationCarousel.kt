/*
 * Horizontal carousel type that recommendation models are bound into.
 */
package com.oblelio.anixart.ui.model.main.profile.friends.carousel

import android.content.Context
import com.oblelio.anixart.ui.model.HorizontalCarousel

class RecommendationCarousel(context: Context) : HorizontalCarousel(context)
