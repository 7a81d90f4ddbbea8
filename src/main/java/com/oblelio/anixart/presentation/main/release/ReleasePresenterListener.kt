package com.oblelio.anixart.presentation.main.release

import com.oblelio.anixart.ui.controller.main.release.ReleaseRecommendedUiController

/**
 * Handed to the release page's rows so a click can reach the presenter that built them.
 */
open class ReleasePresenterListener(val presenter: ReleasePresenter) : ReleaseRecommendedUiController.Listener
