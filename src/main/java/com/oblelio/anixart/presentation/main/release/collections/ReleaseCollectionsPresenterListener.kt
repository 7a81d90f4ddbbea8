package com.oblelio.anixart.presentation.main.release.collections

import com.oblelio.anixart.ui.controller.main.release.ReleaseCollectionsUiController

/**
 * The list's row listener, which also hands its rows the presenter behind it.
 */
abstract class ReleaseCollectionsPresenterListener(val presenter: ReleaseCollectionsPresenter) : ReleaseCollectionsUiController.Listener
