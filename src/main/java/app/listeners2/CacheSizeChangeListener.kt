package app.listeners2

import com.google.android.material.slider.Slider
import com.oblelio.anixart.ui.dialog.CacheSizeDialogFragment

class CacheSizeChangeListener(
    val fragment: CacheSizeDialogFragment
) : Slider.OnChangeListener {

    /**
     * value is truncated to an index, so 2.0 selects the third option.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        fragment.applySliderValue(
            (CacheSizeDialogFragment.cacheSizeOptions[value.toInt()] as Number).toLong()
        )
    }
}
