package com.oblelio.anixart.ui.fragment.main.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblelio.anixart.databinding.FragmentScheduleBinding
import com.oblelio.anixart.presentation.main.schedule.SchedulePresenter
import com.oblelio.anixart.presentation.main.schedule.ScheduleView
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.utils.OnContentPaddings
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus

class ScheduleFragment :
    Hilt_ScheduleFragment<FragmentScheduleBinding>(FragmentScheduleBinding::class),
    ScheduleView {

    @Inject
    lateinit var presenterProvider: Lazy<SchedulePresenter>

    /**
     * The factory runs only when Moxy creates the presenter, after injection has filled
     * presenterProvider.
     */
    private val presenter: SchedulePresenter by moxyPresenter { presenterProvider.get() }

    override fun showLoading() {
        binding!!.progressBar.show()
    }

    override fun hideLoading() {
        binding!!.progressBar.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate rather than onCreateView, so rebuilding the view does not
        // start another load.
        presenter.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call sets up binding, so it must run before any binding!! access below.
        super.onCreateView(inflater, container, savedInstanceState)
        binding!!.apply {
            back.setOnClickListener {
                navigation!!.goBack()
            }
            error.repeatButton.setOnClickListener {
                presenter.retry()
            }
            recyclerView.setController(presenter.controller)
            // Asks an EventBus subscriber to apply content padding to the list, with 0 as the
            // extra value.
            EventBus.getDefault().post(OnContentPaddings(recyclerView, 0))
        }
        return binding!!.root
    }

    override fun onFailed() {
        // On failure the list is hidden and the error layout with its retry button is shown.
        binding!!.recyclerView.hide()
        binding!!.error.container.show()
    }

    override fun openRelease(targetId: Long) {
        navigation!!.navigateTo(ReleaseFragment.newInstance(targetId))
    }
}
