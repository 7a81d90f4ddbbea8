// Stand-in for cascade (me.saket.cascade:cascade), which no registry here serves. Only what the app
// calls: a popup menu over an anchor whose items the app inflates into menu, with an item click
// listener, shown by show(); it is drawn as the platform's popup menu (nested cascading and the
// styler's looks are not drawn).
package me.saket.cascade

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu

class CascadePopupMenu @JvmOverloads constructor(
    context: Context,
    anchor: View,
    gravity: Int = Gravity.NO_GRAVITY,
    styler: Styler = Styler()
) {
    private val popup = PopupMenu(context, anchor, gravity)

    val menu: Menu get() = popup.menu

    fun setOnMenuItemClickListener(listener: ((MenuItem) -> Boolean)?) {
        // An item with a sub menu opens it, as cascade does, and is not handed to the listener.
        popup.setOnMenuItemClickListener(listener?.let { l -> PopupMenu.OnMenuItemClickListener { !it.hasSubMenu() && l(it) } })
    }

    fun show() = popup.show()

    /** How the menu looks; the stand-in keeps it without drawing it. */
    class Styler(val background: () -> Drawable? = { null })
}
