/*
 * Holds the cache and superclass climb that ViewBindingModelGroup uses to find and memoize each
 * subclass's bind(View) method.
 */
package com.oblelio.anixart.ui.model

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

val modelBindingCache = ConcurrentHashMap<Class<*>, Method>()

fun Class<*>.resolveModelParameterizedSuperclass(): ParameterizedType {
    val superclass = genericSuperclass
    // A raw superclass is a plain Class, so the search recurses into it.
    return superclass as? ParameterizedType ?: superclass.let { it as Class<*> }.resolveModelParameterizedSuperclass()
}
