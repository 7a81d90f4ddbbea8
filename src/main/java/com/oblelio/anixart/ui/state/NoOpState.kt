/*
 * A state that needs no loading, so it starts out marked as loaded.
 */
package com.oblelio.anixart.ui.state

class NoOpState : BaseState() {
    init { isLoaded = true }
}
