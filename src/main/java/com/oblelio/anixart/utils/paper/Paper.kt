package com.oblelio.anixart.utils.paper

import android.content.Context

/**
 * Holds the application context for code that runs outside any component.
 */
object Paper {
    lateinit var context: Context
}
