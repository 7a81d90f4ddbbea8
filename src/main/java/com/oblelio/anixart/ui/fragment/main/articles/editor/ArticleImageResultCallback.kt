/*
 * Takes the result of an image crop and, when it succeeded, turns it into a local file and loads
 * it in the editor fragment's lifecycle scope; on a crop error, a missing context or a missing
 * file path, it answers the chrome client's pending file chooser with null so the web page is not
 * left waiting.
 */
package com.oblelio.anixart.ui.fragment.main.articles.editor

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.launch
import java.io.File

class ArticleImageResultCallback(val fragment: ArticleEditorFragment) :
    ActivityResultCallback<CropImageView.CropResult> {
    override fun onActivityResult(result: CropImageView.CropResult) {
        // Only a crop without an error goes on to load the image; every early exit below and the
        // error path end with sendFileUris(null).
        if (result.error == null) {
            val context = fragment.getContext() ?: run {
                fragment.swiftChromeClient.sendFileUris(null)
                return
            }
            val path = result.getUriFilePath(context) ?: run {
                fragment.swiftChromeClient.sendFileUris(null)
                return
            }
            val file = File(path)
            val launchContext = fragment.getContext() ?: run {
                fragment.swiftChromeClient.sendFileUris(null)
                return
            }

            // The load runs in the fragment's lifecycleScope, so it is cancelled if the fragment
            // is destroyed before it finishes.
            fragment.lifecycleScope.launch {
                fragment.handleImageLoad(launchContext, file, fragment)
            }
            return
        }
        fragment.swiftChromeClient.sendFileUris(null)
    }
}
