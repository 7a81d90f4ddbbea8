package app.dispatch.multi

import androidx.preference.Preference

import com.airbnb.epoxy.EpoxyModel
import com.google.android.gms.tasks.OnFailureListener
import com.oblelio.anixart.utils.OnDonate
import com.oblelio.anixart.utils.postEvent

import io.appmetrica.analytics.AppMetrica

/**
 * One object serves several single-method interfaces. Methods that branch use kind to pick a
 * behaviour, and methods that ignore it behave the same for every instance.
 */
class MultiSourceCallback(
    val kind: Int
) : OnFailureListener,
    Preference.OnPreferenceClickListener,
    EpoxyModel.SpanSizeOverrideCallback {

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // The repost rows take the full width for every kind, as ArticleRepostUiController's own
        // override does.
        return totalSpanCount
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Reports a fixed analytics event, then posts OnDonate on the default event bus.
        AppMetrica.reportEvent("\u041f\u0435\u0440\u0435\u0445\u043e\u0434 \u0432 \u0440\u0430\u0437\u0434\u0435\u043b \u0421\u043f\u043e\u043d\u0441\u043e\u0440\u0441\u0442\u0432\u043e")

        postEvent(OnDonate())
        return true
    }

    /**
     * Failures are only printed, never rethrown, for every kind.
     */
    override fun onFailure(exception: Exception) {
        when (kind) {
            7 ->
                exception.printStackTrace()
            else ->
                exception.printStackTrace()
        }
    }
}
