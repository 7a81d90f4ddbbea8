/*
 * A single-method contract for anything that can be asked to reload itself.
 */
package com.oblelio.anixart.ui

interface Refreshable {
    fun refresh()
}
