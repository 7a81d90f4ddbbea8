package app.profile.vote

import com.oblelio.anixart.presentation.main.profile.vote.ProfileSyvaVexPresenter
import com.oblelio.anixart.presentation.main.profile.vote.ProfileSyvaVexView
import io.reactivex.functions.Action

class SyvaVexAction(presenter: ProfileSyvaVexPresenter, kind: Int) : Action {
    private val kind: Int
    private val presenter: ProfileSyvaVexPresenter
    @Throws(Exception::class)
    override fun run() {
        // Both kinds do the same thing: hide loading and then report success. The view state must
        // be a ProfileSyvaVexView or the cast throws.
        when (kind) {
            0 -> {
                (presenter.viewState as ProfileSyvaVexView).hideLoading()
                (presenter.viewState as ProfileSyvaVexView).onSuccess()
            }
            else -> {
                (presenter.viewState as ProfileSyvaVexView).hideLoading()
                (presenter.viewState as ProfileSyvaVexView).onSuccess()
            }
        }
    }

    init {
        this.kind = kind
        this.presenter = presenter
    }
}
