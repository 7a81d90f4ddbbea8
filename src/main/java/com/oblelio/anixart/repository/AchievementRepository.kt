/*
 * Holds the achievement API and the prefs, with no methods of its own.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.AchievementApi

class AchievementRepository(
    val api: AchievementApi,
    val prefs: Prefs
)
