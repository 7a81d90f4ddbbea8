package com.oblelio.anixart.ui.fragment.main.release

import at.blogc.android.views.ExpandableTextView
import com.oblelio.anixart.R

/**
 * Both callbacks only swap the expand button's label; neither changes the expandable text.
 */
fun ReleaseHeaderExpandListener(fragment: ReleaseFragment): ExpandableTextView.SimpleOnExpandListener {  return object : ExpandableTextView.SimpleOnExpandListener() {
		override fun onExpand(view: ExpandableTextView) {
			fragment.binding!!.info.expand.setText(R.string.expand_hide)
		}

		override fun onCollapse(view: ExpandableTextView) {
			fragment.binding!!.info.expand.setText(R.string.expand_show_more)
		}
	}
}
