/*
 * Applies the list a user picks for a release in a selection dialog. It stores the choice, asks
 * the presenter to move the release, broadcasts the new status, shows a snackbar, schedules a
 * delayed presenter refresh and closes the dialog.
 */
package app.listeners3

import android.content.DialogInterface
import android.os.Handler
import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.utils.OnFetchProfileListStatus

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

class ReleaseListClickListener(
    val selection: Ref.IntRef,
    val activity: MainActivity,
    val release: Release,
    val position: Int,
    val items: Array<String>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Writing into the shared IntRef lets any code holding the same reference read the chosen
        // index afterwards.
        selection.element = which
        activity.presenter.changeReleaseList(selection.element, release)

        val event = OnFetchProfileListStatus(position, selection.element, release.id)
        EventBus.getDefault().post(event)

        // Selection 0 means the release was taken out of its current list
        val text = if (selection.element == 0) {
            "Удалено из списка " + items[position]
        } else {
            "Добавлено в список " + items[selection.element]
        }

        Snackbar
            .make(activity.findViewById<View>(R.id.container), text, Snackbar.LENGTH_LONG)
            .show()
        // A Handler built without a Looper uses the current thread's Looper, so the refresh runs
        // on the click's thread 3000 ms later.
        Handler().postDelayed(RefreshRunnable(activity, 1), 3000)
        dialog.dismiss()
    }
}
