package com.oblelio.anixart.presentation.main.collection.editor

import com.oblelio.anixart.ui.controller.main.collection.CollectionEditorUiController

/**
 * The editor's row listener, which also hands its rows the presenter behind it.
 */
abstract class CollectionEditorPresenterListener(val presenter: CollectionEditorPresenter) : CollectionEditorUiController.Listener
