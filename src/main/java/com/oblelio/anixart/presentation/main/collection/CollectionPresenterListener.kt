package com.oblelio.anixart.presentation.main.collection

import com.oblelio.anixart.ui.controller.main.collection.CollectionUiController

/**
 * Handed to a collection page's rows so a click can reach the presenter that built them.
 */
abstract class CollectionPresenterListener(val presenter: CollectionPresenter) : CollectionUiController.Listener
