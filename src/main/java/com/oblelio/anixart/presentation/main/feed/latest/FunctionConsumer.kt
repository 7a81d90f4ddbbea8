package com.oblelio.anixart.presentation.main.feed.latest

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

// Adapts the presenter's update-check callback to an Rx Consumer.
class FunctionConsumer : Consumer<Any> {
	@JvmField
	val function: Function1<Any, Unit> = LatestFeedTabPresenterStartUpdatesChecker4
	
	@Override
	override fun accept(obj: Any) {
		// Every emitted value is passed on unchanged, and the Unit result is dropped.
		function.invoke(obj)
	}
}
