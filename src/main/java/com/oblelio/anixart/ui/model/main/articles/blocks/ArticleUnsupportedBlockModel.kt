/*
 * Binds a block with no data whose only behaviour is its update button, which starts
 * UpdateActivity from the view's own context. Since the model has no fields, every instance binds
 * the same way, and no payload rebind is overridden.
 */
package com.oblelio.anixart.ui.model.main.articles.blocks

import android.content.Intent
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.databinding.ItemArticleUnsupportedBlockBinding
import com.oblelio.anixart.ui.activity.UpdateActivity
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.onClick

@EpoxyModelClass
abstract class ArticleUnsupportedBlockModel(
    @LayoutRes layoutId: Int,
) : ViewBindingModel<ItemArticleUnsupportedBlockBinding>(layoutId) {

    override fun bind(binding: ItemArticleUnsupportedBlockBinding) {
        with(binding) {
            val ctx = root.context
            update.onClick {
                ctx.startActivity(Intent(ctx, UpdateActivity::class.java))
            }
        }
    }
}
