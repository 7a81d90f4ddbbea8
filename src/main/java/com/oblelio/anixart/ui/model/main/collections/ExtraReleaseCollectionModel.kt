/*
 * Renders the header row above a release's collections: a total line filled from count, and a sort
 * picker whose label follows sort. Each bind builds a fresh PopupMenu from the sort menu resource.
 * A tap on the picker shows that menu through MenuPopupHelper, with a MultiActionListener that
 * receives this model and the binding.
 */
package com.oblelio.anixart.ui.model.main.collections

import android.view.Gravity
import androidx.annotation.LayoutRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import app.ui.dispatch.MultiActionListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemExtraReleaseCollectionsBinding
import com.oblelio.anixart.ui.controller.main.release.ReleaseCollectionsUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.onClick

/**
 * Header of the collections holding a release: their total and the sort menu (popular first or
 * recent first).
 */
abstract class ExtraReleaseCollectionModel(
    @LayoutRes layoutRes: Int,
) : ViewBindingModel<ItemExtraReleaseCollectionsBinding>(layoutRes) {

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_extra_release_collections

    /**
     * A lateinit read before assignment throws UninitializedPropertyAccessException; bind passes
     * the whole model onward rather than reading this field.
     */
    lateinit var listener: ReleaseCollectionsUiController.Listener
    var count: Long = 0
    // The presenter's sort code: 1 popular first, 5 recent first.
    var sort: Int = 1

    override fun bind(binding: ItemExtraReleaseCollectionsBinding) {
        val ctx = binding.root.context
        binding.extra.text = ctx.getString(R.string.total_count).format(count)

        val spinner = binding.spinner
        val popup = PopupMenu(ctx, spinner, 0)
        popup.menuInflater.inflate(R.menu.release_collections_sort, popup.menu)
        // Only 5 picks the recent label; every other value, including the default 1, shows the
        // popular-first title.
        binding.selectedSort.text = popup.menu.findItem(if (sort == 5) R.id.recent else R.id.popular_first).title

        spinner.onClick {
            popup.setOnMenuItemClickListener(MultiActionListener(5, this, binding))
            // Showing through MenuPopupHelper rather than popup.show() lets icons be forced and
            // the popup anchored to the end. The cast relies on AppCompat's PopupMenu backing its
            // menu with a MenuBuilder.
            val helper = MenuPopupHelper(ctx, popup.menu as MenuBuilder, binding.spinner)
            helper.setForceShowIcon(true)
            helper.setGravity(Gravity.END)
            helper.show()
        }
    }
}
