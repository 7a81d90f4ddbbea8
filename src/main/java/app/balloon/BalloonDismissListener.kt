package app.balloon

class BalloonDismissListener(`object`: Any, kind: Int) :
    android.widget.PopupWindow.OnDismissListener {
    private val kind: Int
    private val `object`: Any
    override fun onDismiss() {
        val view: android.view.View
        when (kind) {
            else -> {
                // The object is a LinearLayout that must have a child at index 0.
                view = (`object` as android.widget.LinearLayout).getChildAt(0)
                view.clearAnimation()
            }
        }
    }

    init {
        this.kind = kind
        this.`object` = `object`
    }
}
