/*
 * Routes the app's launch. On first creation it reads an optional target from the launch intent (a
 * TYPE_VALUE string and an ID_VALUE long) and hands it to the presenter. The presenter answers
 * through showAuth or showMain, and each answer starts the next screen and finishes this one.
 */
package com.oblelio.anixart.ui.activity

import android.content.Intent
import android.os.Bundle
import com.oblelio.anixart.presentation.start.StartPresenter
import com.oblelio.anixart.presentation.start.StartView
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The launcher: no screen of its own. It hands a push or shortcut target (TYPE_VALUE, ID_VALUE)
 * on to the main screen, or opens sign-in first.
 */
class StartActivity : Hilt_StartActivity(), StartView {
    @Inject
    lateinit var presenterProvider: Lazy<StartPresenter>
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first creation asks the presenter to route, so a recreated activity doesn't
        // start a second screen.
        if (savedInstanceState == null) {
            // hasExtra tells an absent id (null) apart from an id of 0.
            val targetId = if (intent.hasExtra("ID_VALUE")) intent.getLongExtra("ID_VALUE", 0L) else null
            presenter.onStart(intent.getStringExtra("TYPE_VALUE"), targetId)
        }
    }

    override fun showAuth() {
        startActivity(Intent(this, AuthActivity::class.java))
        finish()
    }

    override fun showMain(route: String, targetId: Long?) {
        startActivity(Intent(this, MainActivity::class.java).apply {
            if (route.isNotEmpty()) putExtra("TYPE_VALUE", route)
            if (targetId != null) putExtra("ID_VALUE", targetId)
        })
        finish()
    }
}
