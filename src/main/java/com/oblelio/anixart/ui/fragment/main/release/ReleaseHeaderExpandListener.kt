package com.oblelio.anixart.ui.fragment.main.release

import at.blogc.android.views.ExpandableTextView
import com.oblelio.anixart.R

/**
 * Both callbacks only swap the announcementLayout label; neither changes the expandable text.
 */
fun ReleaseHeaderExpandListener(fragment: ReleaseFragment): ExpandableTextView.SimpleOnExpandListener {  return object : ExpandableTextView.SimpleOnExpandListener() {
		override fun a(view: ExpandableTextView) {
			fragment.binding!!.info.announcementLayout.setText(R.string.expand_hide)
		}

		override fun b(view: ExpandableTextView) {
			fragment.binding!!.info.announcementLayout.setText(R.string.expand_show_more)
		}
	}
}
