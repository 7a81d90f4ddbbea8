package com.oblelio.anixart.ui.model

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import java.lang.reflect.Method

/**
 * Base class for Epoxy models drawn through a view binding. The binding is made once per view by
 * the binding class's static bind(View), found from the first type argument, and kept in the
 * view's tag.
 */
abstract class ViewBindingModel<T : ViewBinding>(@LayoutRes private val layoutRes: Int) : EpoxyModel<View>() {

    private val bindingMethod: Method by lazy {
        val clazz = javaClass
        modelBindingCache.getOrPut(clazz) {
            @Suppress("UNCHECKED_CAST")
            (clazz.resolveModelParameterizedSuperclass().actualTypeArguments[0] as Class<ViewBinding>)
                .getDeclaredMethod("bind", View::class.java)
        }
    }

    override fun getDefaultLayout(): Int = layoutRes

    open fun bind(binding: T) {
    }

    /**
     * Called instead of bind(T) when only the parts named by the payloads changed. Without an
     * override the whole row is bound again.
     */
    open fun bind(binding: T, payloads: List<Any>) {
        bind(binding)
    }

    /**
     * Called instead of bind(T) when the row is rebound with the model it showed before, so an
     * override can redraw only what differs.
     */
    open fun bind(binding: T, previouslyBoundModel: EpoxyModel<*>) {
        bind(binding)
    }

    open fun unbind(binding: T) {
    }

    override fun bind(view: View) {
        bind(view.binding())
    }

    override fun bind(view: View, payloads: MutableList<Any>) {
        bind(view.binding(), payloads)
    }

    override fun bind(view: View, previouslyBoundModel: EpoxyModel<*>) {
        bind(view.binding(), previouslyBoundModel)
    }

    override fun unbind(view: View) {
        unbind(view.binding())
    }

    @Suppress("UNCHECKED_CAST")
    private fun View.binding(): T =
        getTag(R.id.epoxy_view_binding) as? T
            ?: (bindingMethod.invoke(null, this) as T).also { setTag(R.id.epoxy_view_binding, it) }
}
