/*
 * Error callback for VK binding that shows the VK error on the view, then prints the Throwable's
 * stack trace.
 */
package com.oblelio.anixart.presentation.main

internal class VkBindErrorHandler(private val presenter: MainPresenter) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val throwable = p1 as Throwable
        presenter.viewState.showVkError()
        throwable.printStackTrace()
    }
}
