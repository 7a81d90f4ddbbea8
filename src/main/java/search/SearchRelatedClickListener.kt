package search

import android.view.View
import com.oblelio.anixart.ui.model.main.search.SearchRelatedModel

/**
 * Every type value, known or not, passes the model's title, id, description and image to its
 * listener; the clicked view is ignored.
 */
class SearchRelatedClickListener(val model: SearchRelatedModel, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                var model_ = model
                model_.listener.onRelatedClick(model_.title ?: "", model_.relatedId, model_.description, model_.imageUrl ?: "")
            }
            1 -> {
                var model_ = model
                model_.listener.onRelatedClick(model_.title ?: "", model_.relatedId, model_.description, model_.imageUrl ?: "")
            }
            else -> {
                var model_ = model
                model_.listener.onRelatedClick(model_.title ?: "", model_.relatedId, model_.description, model_.imageUrl ?: "")
            }
        }
    }
}
