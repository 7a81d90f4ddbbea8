/*
 * A back-press lambda for the crop screen that reports a cancelled result through the activity.
 */
package app.ui.callback

import androidx.activity.OnBackPressedCallback
import com.canhub.cropper.CropImageActivity

class CropBackPressCallback(val activity: CropImageActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.setResultCancel()
    }
}
