package com.oblelio.anixart.utils.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip

/** The chip of the filter lists; Material draws its check mark appearing and going. */
class CheckAnimationChip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Chip(context, attrs)
