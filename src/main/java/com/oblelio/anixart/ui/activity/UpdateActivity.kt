/*
 * Shows the update info the presenter loads. While it loads, the spinner shows and the download
 * button is disabled. onUpdateInfo stores the address, shows the version and enables the button.
 * Tapping the button asks for confirmation in a dialog whose positive button runs
 * UpdateClickListener with this activity. onFailed only shows a toast.
 */
package com.oblelio.anixart.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.listeners3.UpdateClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ActivityUpdateBinding
import com.oblelio.anixart.presentation.main.update.UpdatePresenter
import com.oblelio.anixart.presentation.main.update.UpdateView
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The newest build and the way to download it from the site.
 */
class UpdateActivity : Hilt_UpdateActivity(), UpdateView {

    @Inject
    lateinit var presenterProvider: Lazy<UpdatePresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    lateinit var binding: ActivityUpdateBinding

    /**
     * Empty until onUpdateInfo sets it; it is public, so code outside this class can read it.
     */
    var updateUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.downloadButton.setOnClickListener {
            MaterialAlertDialogBuilder(this)
                .setMessage(R.string.update_download_message)
                .setPositiveButton(R.string.update_download, UpdateClickListener(this, 0))
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        // Posted so the animation starts once the view is laid out.
        binding.animationView.post { binding.animationView.playAnimation() }
    }

    override fun onShowLoadingView() {
        binding.progressBar.visibility = View.VISIBLE
        binding.downloadButton.isEnabled = false
    }

    override fun onHideLoadingView() {
        binding.progressBar.visibility = View.GONE
    }

    override fun onUpdateInfo(lastVersionCode: Long, updateUrl: String) {
        this.updateUrl = updateUrl
        // The version code fills the string's format argument.
        binding.version.text = getString(R.string.update_version, lastVersionCode)
        binding.downloadButton.isEnabled = true
    }

    override fun onFailed() {
        Toast.makeText(this, R.string.error_update_info, Toast.LENGTH_SHORT).show()
    }
}
