/*
 * Transparent overlay layout that shows an image position counter and a download button, with its
 * top bar padded below the status bar through WindowInsetsListener.
 */
package com.oblelio.anixart.ui.view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.oblelio.anixart.databinding.ViewImageOverlayBinding
import com.oblelio.anixart.utils.OnDownloadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import org.greenrobot.eventbus.EventBus

class ImageOverlayView(context: Context) : ConstraintLayout(context, null, 0) {
    val binding: ViewImageOverlayBinding =
        ViewImageOverlayBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(0)
        setOnApplyWindowInsetsListener(WindowInsetsListener(this, WindowInsetsListener.setStatusBarPadding))
    }

    fun update(index: Int, count: Int, imageUrl: String) {
        // Because index is zero-based, index 2 of 5 reads "3 из 5", and the counter is hidden when
        // there is only one image.
        binding.counter.text = "${index + 1}" + " из " + "$count"
        binding.counter.setVisible(count > 1, false)

        // Each update binds the download button to the URL from this call, which it posts as
        // OnDownloadImage on the default EventBus.
        binding.download.onClick { EventBus.getDefault().post(OnDownloadImage(imageUrl)) }
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
