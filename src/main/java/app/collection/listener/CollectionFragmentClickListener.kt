package app.collection.listener

import android.view.View
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment

class CollectionFragmentClickListener(
    val fragment: CollectionFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every kind pops the current fragment; the !! throws if navigation is unset.
        when (kind) {
            0 -> fragment.navigation!!.navigateBack()
            1 -> fragment.navigation!!.navigateBack()
            2 -> fragment.navigation!!.navigateBack()
            else -> fragment.navigation!!.navigateBack()
        }
    }
}
