package com.oblelio.anixart.ui.model.main.bookmarks

import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemBookmarksEmptyBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.visible

@EpoxyModelClass
abstract class EmptyBookmarksModel(layoutRes: Int) : ViewBindingModel<ItemBookmarksEmptyBinding>(layoutRes) {
    @EpoxyAttribute @JvmField var payload: Any? = null
    @EpoxyAttribute @JvmField @StringRes var messageRes: Int = 0
    @EpoxyAttribute @JvmField @StringRes var secondaryMessageRes: Int? = null
    @EpoxyAttribute @JvmField var filtered: Boolean = false

    interface Listener {
        fun onActionClick()
    }

    public override fun getDefaultLayout(): Int = R.layout.item_bookmarks_empty

    override fun bind(binding: ItemBookmarksEmptyBinding): Unit = with(binding) {
        empty.text = root.context.getString(messageRes)

        // The click reaches a listener only when the payload implements Listener. Any other
        // payload, or null, makes it a no-op.
        filterReset.setOnClickListener {
            (payload as? Listener)?.onActionClick()
        }

        val context = root.context
        // Filtered mode shows the reset button and fixed no-results text, ignoring
        // secondaryMessageRes. When secondaryMessageRes is null, the suggestion text is not set.
        if (filtered) {
            filterReset.visible(filtered, false)
            suggestion.text = context.getString(R.string.bookmarks_filter_no_results)
        } else {
            secondaryMessageRes?.let {
                suggestion.text = context.getString(it)
            }
        }
    }
}
