/*
 * Keeps a class-keyed method map and an extension that climbs genericSuperclass until it reaches a
 * parameterized supertype.
 */
package com.oblelio.anixart.ui.model

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

val bindingCache = ConcurrentHashMap<Class<*>, Method>()

fun Class<*>.resolveParameterizedSuperclass(): ParameterizedType {
    val superclass = genericSuperclass
    // With no parameterized ancestor, the climb reaches a null superclass and the cast throws.
    return superclass as? ParameterizedType ?: superclass.let { it as Class<*> }.resolveParameterizedSuperclass()
}
