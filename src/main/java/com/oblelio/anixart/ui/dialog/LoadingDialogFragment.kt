package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.databinding.DialogLoadingBinding

/**
 * A progress dialog the user can't close; the screen that showed it dismisses it.
 */
class LoadingDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return MaterialAlertDialogBuilder(requireContext())
            .setView(DialogLoadingBinding.inflate(layoutInflater).root)
            .create()
    }
}
