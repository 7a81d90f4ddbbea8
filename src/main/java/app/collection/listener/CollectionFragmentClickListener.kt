package app.collection.listener

import android.view.View
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment

class CollectionFragmentClickListener(
    val fragment: CollectionFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every kind pops the current fragment; the !! throws if fragmentNavigation is unset.
        when (kind) {
            0 -> fragment.fragmentNavigation!!.popFragment()
            1 -> fragment.fragmentNavigation!!.popFragment()
            2 -> fragment.fragmentNavigation!!.popFragment()
            else -> fragment.fragmentNavigation!!.popFragment()
        }
    }
}
