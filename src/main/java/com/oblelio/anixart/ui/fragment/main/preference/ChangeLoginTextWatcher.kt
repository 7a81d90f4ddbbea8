/*
 * Mirrors the login field into the presenter's uiLogic.login after every edit; the other two
 * callbacks do nothing.
 */
package com.oblelio.anixart.ui.fragment.main.preference

import android.text.Editable
import android.text.TextWatcher

class ChangeLoginTextWatcher(
    private val changeLoginPreferenceFragment: ChangeLoginPreferenceFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        changeLoginPreferenceFragment.presenter.uiLogic.login = s.toString()
    }

}
