/*
 * Reacts to taps on a profile badge item by updating the shown selection through the model and
 * then telling the model's optional listener whether the badge was selected or unselected. The
 * mode chooses between toggling (0), always selecting (1) and always unselecting (other values). A
 * null listener skips the callback, but the selection still updates.
 */
package app.profile.click

import android.view.View
import com.oblelio.anixart.databinding.ItemProfileBadgeBinding
import com.oblelio.anixart.ui.model.main.profile.ProfileBadgeModel

class ProfileBadgeClickListener(
    private val model: ProfileBadgeModel,
    private val binding: ItemProfileBadgeBinding,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Clicking the badge that is already selected clears it
                val isEqual: Boolean = model.selectedId == model.id()
                model.updateSelection(binding)

                if (isEqual) {
                    model.listener?.onBadgeUnselect(model)
                } else {
                    model.listener?.onBadgeSelect(model)
                }
            }

            1 -> {
                model.updateSelection(binding)
                model.listener?.onBadgeSelect(model)
            }

            else -> {
                model.updateSelection(binding)
                model.listener?.onBadgeUnselect(model)
            }
        }
    }
}
