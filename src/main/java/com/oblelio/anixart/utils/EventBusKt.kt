@file:JvmName("EventBusKt")

package com.oblelio.anixart.utils

import org.greenrobot.eventbus.EventBus

/**
 * Every subscriber is registered through EventBus.getDefault(), the same call the other two helpers use.
 */
fun registerEventBus(subscriber: Any) = EventBus.getDefault().register(subscriber)

/**
 * Pairs with registerEventBus; it goes through the same EventBus.getDefault() call so both act alike.
 */
fun unregisterEventBus(subscriber: Any) = EventBus.getDefault().unregister(subscriber)

/**
 * The event is accepted as nullable Any, and its runtime class picks which subscribers receive it.
 */
fun postEvent(event: Any?) = EventBus.getDefault().post(event)
