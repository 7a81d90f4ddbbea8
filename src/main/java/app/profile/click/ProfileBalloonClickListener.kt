package app.profile.click

import android.view.View
import com.oblelio.anixart.ui.model.main.profile.ProfileHeaderTopModelGroup

class ProfileBalloonClickListener(
    private val expanded: Boolean,
    private val group: ProfileHeaderTopModelGroup
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When expanded, this opens the rating. Otherwise it shows the balloon below the clicked
        // view, and skips the call if there is no balloon.
        if(expanded)
            group.listener.onRatingClick()
        else group.ratingBalloon?.showAlignBottom(v!!, 0)
    }
}
