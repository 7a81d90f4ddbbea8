/*
 * A dialog key listener that cancels and closes the crop activity when the back key is released.
 */
package app.ui.callback

import android.content.DialogInterface
import android.view.KeyEvent
import com.canhub.cropper.CropImageActivity

class CropKeyListener(val activity: CropImageActivity) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP) {
            activity.setResultCancel()
            activity.finish()
        }
        // Returning true for every key consumes all key events, including the back key press
        // itself.
        return true
    }
}
