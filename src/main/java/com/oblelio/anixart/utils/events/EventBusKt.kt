@file:JvmName("EventBusKt")

package com.oblelio.anixart.utils.events

import org.greenrobot.eventbus.EventBus

/**
 * Every subscriber is registered through EventBus.b(), the same call the other two helpers use.
 */
fun register(subscriber: Any) = EventBus.b().i(subscriber)

/**
 * Pairs with register; it goes through the same EventBus.b() call so both act alike.
 */
fun unregister(subscriber: Any) = EventBus.b().k(subscriber)

/**
 * The event is accepted as nullable Any, and its runtime class picks which subscribers receive it.
 */
fun post(event: Any?) = EventBus.b().e(event)
