/*
 * Forwards a checkbox toggle to a ChooseGenresPresenterListener, passing the model's id together
 * with the new checked state.
 */
package app.listeners

import android.widget.CompoundButton
import com.oblelio.anixart.presentation.main.genres.ChooseGenresPresenterListener
import com.oblelio.anixart.ui.model.common.CheckboxModel

class CheckedChangeListener(val model: CheckboxModel, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Both branches make the same cast and call, so every kind value behaves alike; a listener
        // that is not a ChooseGenresPresenterListener throws ClassCastException on toggle.
        when (kind) {
            0 -> {
                val listener: Any = model.listener
                val id: Int = model.id
                (listener as ChooseGenresPresenterListener).onCheckChanged(id, isChecked)
            }

            else -> {
                val listener2: Any = model.listener
                val id2: Int = model.id
                (listener2 as ChooseGenresPresenterListener).onCheckChanged(id2, isChecked)
            }
        }
    }
}
