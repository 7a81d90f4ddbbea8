/*
 * Serializable base for screen state objects, carrying a shared isLoaded flag.
 */
package com.oblelio.anixart.ui.state

import java.io.Serializable

abstract class BaseState : Serializable {
    var isLoaded: Boolean = false
}
