/*
 * Handles taps on search screen controls, choosing the action by type code: 0 hides the keyboard
 * and navigates back, 1 hides it, reports an analytics event and opens the filter screen, and any
 * other code clears the search field.
 */
package app.task

import android.view.View
import com.oblelio.anixart.databinding.FragmentSearchBinding
import com.oblelio.anixart.ui.fragment.main.filter.FilterFragment
import com.oblelio.anixart.ui.fragment.main.search.SearchFragment
import com.oblelio.anixart.utils.Keyboard
import io.appmetrica.analytics.AppMetrica

class SearchClickListener(
    val fragment: SearchFragment<*>,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                Keyboard.hide(fragment)
                fragment.navigation!!.navigateBack()
            }
            1 -> {
                Keyboard.hide(fragment)
                // Reports a fixed event name to AppMetrica before navigating.
                AppMetrica.reportEvent("\u041f\u0435\u0440\u0435\u0445\u043e\u0434 \u0432 \u0440\u0430\u0437\u0434\u0435\u043b \u0424\u0438\u043b\u044c\u0442\u0440")
                fragment.navigation!!.navigateTo(FilterFragment())
            }
            else -> (fragment.binding!! as FragmentSearchBinding).etSearch.setText("")
        }
    }
}
