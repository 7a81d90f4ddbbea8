/*
 * Handles taps on entries of DiscoverFragment, with the type code choosing which section to open
 * or which notice to show. Codes 0 to 2 push a new fragment through the fragment's navigation, and
 * any other code shows an information dialog.
 */
package discover

import android.os.Bundle
import android.view.View
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.fragment.main.collection.CollectionListFragment
import com.oblelio.anixart.ui.fragment.main.discover.DiscoverFragment
import com.oblelio.anixart.ui.fragment.main.recommendation.RecommendationFragment
import com.oblelio.anixart.ui.fragment.main.watching.WatchingFragment
import io.appmetrica.analytics.AppMetrica
import app.helpers.AppHelpers

class DiscoverClickListener(val fragment: DiscoverFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // navigation is asserted non-null here and in codes 1 and 2, so a tap while it is
                // unset throws NullPointerException.
                var fragment_ = fragment
                fragment_.navigation!!.navigateTo(CollectionListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("SORT_VALUE", 4)
                    }
                })
            }
            1 -> {
                // Codes 1 and 2 report their AppMetrica event before navigating, so the event is
                // sent even if navigation then throws.
                AppMetrica.reportEvent("Переход в раздел Смотрят сейчас")
                var fragment_2 = fragment
                fragment_2.navigation!!.navigateTo(WatchingFragment())
            }
            2 -> {
                AppMetrica.reportEvent("Переход в раздел Рекомендации")
                var fragment_3 = fragment
                fragment_3.navigation!!.navigateTo(RecommendationFragment())
            }
            else -> {
                var fragment_4 = fragment
                // No dialog appears while the fragment has no context. The positive button is
                // given a null listener, so it carries no action of its own.
                fragment_4.context?.let {
                    AppHelpers.createDialogBuilder(it, 0, R.string.information, R.string.no_recommendation_info)
                        .setPositiveButton(it.getString(R.string.understand), null)
                        .show()
                }
            }
        }
    }
}
