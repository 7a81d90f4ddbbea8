package com.oblelio.anixart.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/**
 * Asks for permissions through the host's launcher: runs onGrantedAction once all are granted;
 * a refusal the system would no longer ask about runs onDeniedAction.
 */
class PermissionsManager(
    private val permissions: Array<String>,
    private val permissionLauncher: ActivityResultLauncher<Array<String>>,
    private val shouldShowRequestPermissionRationale: (String) -> Boolean,
    private val onGrantedAction: () -> Unit,
    private val onDeniedAction: () -> Unit
) {
    fun request(context: Context) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) onGrantedAction() else permissionLauncher.launch(missing.toTypedArray())
    }

    fun checkPermissions(context: Context) = request(context)

    fun requestPermissions(context: Context) = request(context)

    /** The launcher's answer, permission to granted. */
    fun onPermissionsResult(result: Map<String, Boolean>) {
        when {
            result.values.all { it } -> onGrantedAction()
            result.filterValues { !it }.keys.none { shouldShowRequestPermissionRationale(it) } -> onDeniedAction()
        }
    }

    companion object {
        /** What picking an image from the gallery or the camera needs on this Android version. */
        @JvmField
        val IMAGE_PICKER_PERMISSIONS: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            }

        @JvmField
        val permissions: Array<String> = IMAGE_PICKER_PERMISSIONS
    }
}
