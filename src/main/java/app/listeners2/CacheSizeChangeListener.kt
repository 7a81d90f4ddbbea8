package app.listeners2

import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.Slider
import com.oblelio.anixart.ui.dialog.CacheSizeDialogFragment

class CacheSizeChangeListener(
    val fragment: CacheSizeDialogFragment
) : BaseOnChangeListener {

    /**
     * value is truncated to an index, so 2.0 selects the third option.
     */
    override fun a(slider: Any, value: Float) {
        slider as Slider
        fragment.applySliderValue(
            (CacheSizeDialogFragment.cacheSizeOptions[value.toInt()] as Number).toLong()
        )
    }
}
