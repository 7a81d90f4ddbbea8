/*
 * Stateless helpers that set view text and tint, format HTML, build Material dialogs, post
 * EventBus events, create Retrofit services and save single preference values; they share no state
 * and need no call order.
 */
package app.helpers

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Resources
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.utils.OnAdVisible
import com.oblelio.anixart.utils.OnBottomNavigation
import com.oblelio.anixart.utils.OnPageNoConnection
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import java.util.Arrays

object AppHelpers {
fun setTextAndTint(view: TextView, text: String, layout: View, colorId: Int, tintedLayout: View): Resources {
    view.text = text
    // The color comes from layout's resources but tints tintedLayout, so the two views may differ;
    // those same Resources are returned.
    tintedLayout.backgroundTintList = ColorStateList.valueOf(layout.resources.getColor(colorId))
    return layout.resources
}

/**
 * Arrays.copyOf trims or pads args to argCount: with three args and argCount 2 only two are
 * formatted, argCount 4 adds a null printed as "null", and a negative count throws.
 */
fun formatHtml(argCount: Int, format: String, args: Array<Any?>): Spanned =
    Html.fromHtml(String.format(format, *Arrays.copyOf(args, argCount)))

fun createDialogBuilder(context: Context, themeResId: Int, titleResId: Int, messageResId: Int): MaterialAlertDialogBuilder {
    val builder = MaterialAlertDialogBuilder(context, themeResId)
    builder.setTitle(titleResId)
    builder.setMessage(messageResId)
    return builder
}

fun postAdVisible(navigation: OnBottomNavigation, visible: Boolean): OnAdVisible {
    // Only the navigation event is posted; the returned OnAdVisible is built but left for the
    // caller to use.
    EventBus.getDefault().post(navigation)
    return OnAdVisible(visible)
}

fun createService(retrofit: Retrofit, retrofitName: String, serviceClass: Class<*>, resultName: String): Any =
    retrofit.create(serviceClass)

fun putIntPref(preferences: SharedPreferences, key: String, value: Int) {
    // apply() updates memory at once and writes to disk in the background, reporting no failure.
    preferences.edit().putInt(key, value).apply()
}

fun putStringPref(preferences: SharedPreferences, key: String, value: String) {
    preferences.edit().putString(key, value).apply()
}

fun putBooleanPref(preferences: SharedPreferences, key: String, value: Boolean) {
    preferences.edit().putBoolean(key, value).apply()
}

fun postNoConnection(view: View, viewName: String) {
    val connection = OnPageNoConnection()
    EventBus.getDefault().post(connection)
}

fun setTextConcat(first: Int?, separator: String, second: Int?, view: TextView) {
    // The template prints a null number as "null", so 3, "/", null gives "3/null".
    view.text = "$first$separator$second"
}
}
