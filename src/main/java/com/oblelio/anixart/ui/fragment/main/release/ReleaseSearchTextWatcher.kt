/*
 * Builds a TextWatcher that debounces title search. Each edit clears all pending searchHandler
 * messages and posts searchByTitlesRU 100 ms later, so only an edit followed by a 100 ms pause
 * runs a search.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.text.Editable
import android.text.TextWatcher

fun ReleaseSearchTextWatcher(fragment: ReleaseFragment): TextWatcher {  return object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

		override fun afterTextChanged(s: Editable?) {
			val searchText = s.toString()
			fragment.searchHandler.removeCallbacksAndMessages(null)
			fragment.searchHandler.postDelayed({ fragment.searchByTitlesRU(searchText) }, 100)
		}
	}
}
