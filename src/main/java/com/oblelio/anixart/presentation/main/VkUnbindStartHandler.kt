/*
 * Start callback for VK unbinding that only puts the view into its loading state.
 */
package com.oblelio.anixart.presentation.main

internal class VkUnbindStartHandler(private val presenter: MainPresenter) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        presenter.viewState.showLoading()
    }
}
