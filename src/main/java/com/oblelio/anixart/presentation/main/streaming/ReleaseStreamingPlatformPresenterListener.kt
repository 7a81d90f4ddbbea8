package com.oblelio.anixart.presentation.main.streaming

/**
 * The platform rows reach the presenter through it.
 */
class ReleaseStreamingPlatformPresenterListener(val presenter: ReleaseStreamingPlatformPresenter)
