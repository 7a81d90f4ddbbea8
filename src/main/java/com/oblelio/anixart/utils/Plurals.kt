package com.oblelio.anixart.utils

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

object Plurals {
    /** "%d friends" from the plural resource; with zeroRes, a count of 0 reads that string instead. */
    @JvmStatic
    fun format(context: Context, quantity: Number, @PluralsRes pluralRes: Int, @StringRes zeroRes: Int = 0): String {
        if (quantity.toLong() == 0L && zeroRes != 0) return context.getString(zeroRes)
        return quantityString(context, quantity, pluralRes)
    }

    @JvmStatic
    fun formatPlural(context: Context, quantity: Number, @PluralsRes pluralRes: Int, @StringRes zeroRes: Int = 0): String =
        format(context, quantity, pluralRes, zeroRes)

    @JvmStatic
    fun quantityString(context: Context, quantity: Number, @PluralsRes pluralRes: Int): String {
        // The plural form is chosen by the low 32 bits, the shown number is the whole value.
        return context.resources.getQuantityString(pluralRes, quantity.toInt(), quantity)
    }

    @JvmStatic
    fun quantity(context: Context, quantity: Number, @PluralsRes pluralRes: Int): String =
        quantityString(context, quantity, pluralRes)
}
