/*
 * Turns an array of genre names into check box rows, one per index, checked when the name is in
 * the selected collection. All three inputs arrive together through setData, which rebuilds the
 * list.
 */
package com.oblelio.anixart.ui.controller.main.genres

import com.oblelio.anixart.R
import com.airbnb.epoxy.Typed3EpoxyController
import com.oblelio.anixart.ui.model.common.CheckboxModel_

/**
 * One check box per genre; a genre is checked when its name is among the selected ones.
 */
class ChooseGenresUiController : Typed3EpoxyController<Array<String>, Collection<Any>, ChooseGenresUiController.Listener>() {

    interface Listener {
        fun onCheckChanged(position: Int, checked: Boolean)
    }

    override fun buildModels(genres: Array<String>, selected: Collection<Any>, listener: Listener) {
        // The index is both the model id and the checkbox id. For example, genres [A, B] with
        // selected {B} give row 0 unchecked and row 1 checked.
        genres.forEachIndexed { position, genre ->
            CheckboxModel_(R.layout.item_checkbox)
                .id(position.toLong())
                .checkboxId(position)
                .title(genre)
                .isChecked(selected.contains(genre))
                .listener(listener)
                .addTo(this)
        }
    }
}
