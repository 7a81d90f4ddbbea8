package com.oblelio.anixart.presentation.main

import moxy.MvpView

/**
 * View of NoOpPresenter: it takes no commands.
 */
interface NoOpView : MvpView
