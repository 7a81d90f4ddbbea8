package com.oblelio.anixart.ui.fragment.main.preference

import android.text.Editable
import android.text.TextWatcher
import com.oblelio.anixart.ui.logic.main.profile.ProfilePreferenceUiLogic

/**
 * Keeps the status being typed in the change dialog; the dialog's save button checks and saves it.
 */
class ProfileStatusTextWatcher(val uiLogic: ProfilePreferenceUiLogic) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        uiLogic.status = s?.toString() ?: ""
    }
}
