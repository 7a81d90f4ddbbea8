package com.oblelio.anixart.ui.fragment.main.channels.editor

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.canhub.cropper.CropImageView
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import java.io.File
import kotlinx.coroutines.launch

class CropResultListener(private val fragment: ChannelEditorFragment) : ActivityResultCallback<Any> {
    override fun onActivityResult(output: Any) {
        // The cast throws ClassCastException if the launcher delivers any other result type.
        val result = output as CropImageView.CropResult
        // A non-null d ends the callback with nothing saved.
        if (result.d != null) return
        fragment.context?.let { ctx ->
            val wrapper = ctx as FragmentContextWrapper
            val uriStr = result.b(wrapper)
            if (uriStr != null) {
                val file = File(uriStr)
                // The save is cancelled if the fragment's lifecycle is destroyed first.
                fragment.lifecycleScope.launch {
                    saveCroppedImage(wrapper, file, fragment)
                }
            }
        }
    }
}
