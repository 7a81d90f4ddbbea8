/*
 * A single stateless object that posts a fresh OnCommentingRules event on every click.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.view.View
import com.oblelio.anixart.utils.OnCommentingRules
import com.oblelio.anixart.utils.postEvent

object ReleaseCommentingRulesClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        postEvent(OnCommentingRules())
    }
}
