/*
 * Tracks chosen genres against the available genre strings.
 */
package com.oblelio.anixart.ui.state.main.genres

import com.oblelio.anixart.ui.state.BaseState

class ChooseGenresState : BaseState() {
    lateinit var selectedGenres : HashMap<Any, Any>

    lateinit var genres : Array<String>

    fun isAllSelected() = selectedGenres.size == genres.count { !it.contains("@") }
}
