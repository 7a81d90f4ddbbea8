/*
 * Binds an Epoxy model group's root view through a generated ViewBinding of type T. A full bind
 * finds T's static bind(View) by reflection, creates the binding and stores it on the root view's
 * tag. Payload binds, per-model hooks and unbind only read that tag, and they skip their hooks
 * when it is absent.
 */
package com.oblelio.anixart.ui.model

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelGroupHolder
import com.oblelio.anixart.R
import java.lang.reflect.Method

/**
 * Base class for EpoxyModelGroups with ViewBinding.
 **/
abstract class ViewBindingModelGroup<T : ViewBinding> : EpoxyModelGroup {

    /**
     * Cached per concrete class; the lock makes the check-then-put in getOrPut a single step.
     */
    val bindingMethod: Lazy<Method> = lazy {
        val clazz = javaClass
        synchronized(modelBindingCache) {
            modelBindingCache.getOrPut(clazz) {
                // For B : A where A : ViewBindingModelGroup<FooBinding>, the walk passes A and
                // yields FooBinding.
                clazz.resolveModelParameterizedSuperclass()
                    .actualTypeArguments[0]
                    .let { it as Class<ViewBinding> }
                    .getDeclaredMethod("bind", View::class.java)
                    ?: throw IllegalStateException("The binder class ${clazz.canonicalName} should have a method bind(View)")
            }
        }
    }

    abstract fun bind(binding: T)

    open fun onModelBound(
        binding: T,
        model: EpoxyModel<*>,
    ) {
    }

    open fun onUnbind(binding: T) {
    }

    open fun onPayloadsBound(
        binding: T,
        payloads: List<Any>
    ) {
    }

    constructor(layoutRes: Int, models: List<EpoxyModel<*>>) : super(layoutRes, models)

    final override fun bind(
        holder: ModelGroupHolder,
    ) {
        super.bind(holder)
        val view = holder.rootView
        // A fresh view gets its binding from the static bind(View), invoked with a null receiver,
        // and the tag then holds it for every later call.
        val binding = (view.getTag(R.id.epoxy_view_binding) as? T)
            ?: (bindingMethod.value.invoke(null, view) as T).also {
                view.setTag(R.id.epoxy_view_binding, it)
            }
        this.bind(binding)
    }

    final override fun bind(
        holder: ModelGroupHolder,
        payloads: MutableList<Any>,
    ) {
        super.bind(holder, payloads)
        // No tag means no full bind has run on this view yet, so onPayloadsBound is skipped.
        val binding = holder.rootView
            .getTag(R.id.epoxy_view_binding) as? T
            ?: return
        onPayloadsBound(binding, payloads)
    }

    override fun bind(
        holder: ModelGroupHolder,
        model: EpoxyModel<*>,
    ) {
        // The hook sees the binding before the superclass binds the group again.
        val binding = holder.rootView
            .getTag(R.id.epoxy_view_binding) as? T
        if (binding != null) {
            onModelBound(binding, model)
        }
        super.bind(holder, model)
    }

    override fun unbind(holder: ModelGroupHolder) {
        // Unbinding twice throws, as the holder's unbindGroup does.
        super.unbind(holder)

        val binding = (holder.rootView.getTag(R.id.epoxy_view_binding) as? T)
            ?: return
        onUnbind(binding)
    }
}
