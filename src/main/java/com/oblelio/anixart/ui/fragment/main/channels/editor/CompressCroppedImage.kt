/*
 * Compresses a cropped image and, if the result is at most 1 MiB, stores it on the fragment's
 * ChannelEditorUiLogic as the cover or avatar according to the editing flags, then redraws the
 * image rows. Larger results only show a too-large toast.
 */
package com.oblelio.anixart.ui.fragment.main.channels.editor

import android.content.Context
import android.widget.Toast
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.logic.main.channels.editor.ChannelEditorUiLogic
import com.oblelio.anixart.utils.DialogUtils
import id.zelory.compressor.Compressor
import java.io.File

suspend fun compressCroppedImage(
    context: Context,
    file: File,
    fragment: ChannelEditorFragment
) {
    val compressedFile = Compressor.compress(context, file)
    val compressedFileSize = compressedFile.length()

    // Compressed images larger than 1 MiB are rejected
    if (compressedFileSize <= 1024 * 1024) {
        val presenter = fragment.presenter
        val uiLogic = presenter.uiLogic as ChannelEditorUiLogic

        if (uiLogic.editingCover) {
            uiLogic.coverFile = compressedFile
        } else if (uiLogic.editingAvatar) {
            uiLogic.avatarFile = compressedFile
        }

        // Both flags are cleared after storing, so the next pick must set one again. If neither
        // flag was set, the compressed file is simply not kept.
        uiLogic.editingCover = false
        uiLogic.editingAvatar = false

        fragment.updateImageViews()
    } else {
        DialogUtils.showToast(
            context,
            fragment.getString(R.string.error_file_too_large),
            Toast.LENGTH_SHORT
        )
    }
}
