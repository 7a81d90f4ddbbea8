package com.oblelio.anixart.utils

import android.view.View
import com.oblelio.anixart.ui.CustomClickListener

/** A click listener that CustomClickListener lets through at most once per its pause. */
class SetCustomOnClickListener(val action: (View) -> Unit) : CustomClickListener()
