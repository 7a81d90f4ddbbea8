/*
 * Epoxy model for the header row above a profile's comment list. It shows the total comment count
 * and the title of the current sort option, and it opens the comments_sort menu when the spinner
 * is tapped. The menu's click handler receives the binding and this model, so sortOrder and
 * listener must both be set before bind runs.
 */
package com.oblelio.anixart.ui.model.main.profile.comments

import android.view.Gravity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import app.ui.dispatch.MultiActionListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemExtraProfileCommentsBinding
import com.oblelio.anixart.ui.controller.main.profile.comments.ProfileCommentsTabUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.onClick

@EpoxyModelClass
abstract class ExtraProfileCommentsModel(layoutRes: Int) : ViewBindingModel<ItemExtraProfileCommentsBinding>(layoutRes) {
    @EpoxyAttribute
    @JvmField
    var totalCount: Long = 0

    @EpoxyAttribute
    @JvmField
    var sortOrder: Int = 0

    /**
     * The listener is left out of the model's hash, so a new listener instance alone does not
     * count as a change; being lateinit, it must be set before bind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: ProfileCommentsTabUiController.Listener

    override fun getDefaultLayout(): Int = R.layout.item_extra_profile_comments

    override fun bind(binding: ItemExtraProfileCommentsBinding) {
        val context = binding.rootView.context

        // The total_count string is used as a format pattern with totalCount as its only argument.
        binding.count.text = context.getString(R.string.total_count).format(totalCount)

        // The same inflated menu supplies the selected-sort label now and the popup later, so both
        // always show the same item titles.
        val popMenu = PopupMenu(context, binding.spinner)
        popMenu.menuInflater.inflate(R.menu.comments_sort, popMenu.menu)
        // Sort order is 1-based
        binding.selectedSort.text =
            popMenu.menu.getItem(sortOrder - 1).toString()

        binding.spinner.onClick {
            // Picking an item stores its sort, reloads the comments and shows its title.
            popMenu.setOnMenuItemClickListener(MultiActionListener(15, binding, this))
            // A MenuPopupHelper is used instead of popMenu.show() so the item icons can be forced
            // visible and the popup aligned to the spinner's end edge.
            val menuHelper = MenuPopupHelper(context, popMenu.menu as MenuBuilder, binding.spinner)
            menuHelper.setForceShowIcon(true)
            menuHelper.gravity = Gravity.END
            menuHelper.show()
        }
    }
}
