/*
 * Receives the crop screen's result for the channel editor. When the crop succeeded and a file
 * path can be resolved, it passes that file to compressCroppedImage inside a coroutine tied to the
 * fragment's lifecycle.
 */
package com.oblelio.anixart.ui.fragment.main.channels.editor

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.canhub.cropper.CropImageView
import java.io.File
import kotlinx.coroutines.launch

class CropResultListener(private val fragment: ChannelEditorFragment) : ActivityResultCallback<CropImageView.CropResult> {
    override fun onActivityResult(result: CropImageView.CropResult) {
        // A crop that failed ends the callback with nothing saved.
        if (result.error != null) return
        // A detached fragment has no context, so the result is dropped. A null path from
        // getUriFilePath also skips the launch.
        fragment.context?.let { ctx ->
            val uriStr = result.getUriFilePath(ctx)
            if (uriStr != null) {
                val file = File(uriStr)
                fragment.lifecycleScope.launch {
                    compressCroppedImage(ctx, file, fragment)
                }
            }
        }
    }
}
