/*
 * Routes a tap on a profile header action to one callback on the group's listener, picked by mode:
 * 0 edits the profile, 1 social, 2 friends, and any other value more. Only the edit action reports
 * an analytics event first.
 */
package app.profile.click

import android.view.View
import com.oblelio.anixart.ui.model.main.profile.ProfileHeaderTopModelGroup

import io.appmetrica.analytics.AppMetrica

class ProfileHeaderActionClickListener(private val group: ProfileHeaderTopModelGroup, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                AppMetrica.reportEvent("Переход в раздел Редактирование профиля")
                group.listener.onEditProfileClick()
            }

            1 -> {
                group.listener.onSocialClick()
            }

            2 -> {
                group.listener.onFriendsClick()
            }

            else -> {
                group.listener.onMoreClick()
            }
        }
    }

}
