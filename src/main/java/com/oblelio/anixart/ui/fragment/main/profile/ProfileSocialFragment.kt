/*
 * Lets the user edit five social page fields and hands them to the presenter, which answers
 * through the view callbacks. savedPages holds the last loaded or saved values. Back compares
 * savedPages with the trimmed field text and asks before leaving only when the two differ.
 */
package com.oblelio.anixart.ui.fragment.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.callback.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentProfileSocialBinding
import com.oblelio.anixart.presentation.main.profile.ProfileSocialPresenter
import com.oblelio.anixart.presentation.main.profile.ProfileSocialView
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * Edits the signed-in profile's social pages; leaving with unsaved edits asks first.
 */
@AndroidEntryPoint
class ProfileSocialFragment : Hilt_ProfileSocialFragment<FragmentProfileSocialBinding>(FragmentProfileSocialBinding::class),
    ProfileSocialView {

    @Inject
    lateinit var presenterProvider: Lazy<ProfileSocialPresenter>

    val presenter by moxyPresenter { presenterProvider.get() }

    // The pages as last loaded or saved, to tell whether anything was edited.
    var savedPages: List<String> = List(5) { "" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = binding!!
        binding.back.setOnClickListener { onBack() }
        binding.save.setOnClickListener {
            val pages = pages()
            // The presenter gets the pages in the order vk, tg, inst, tt, discord, which is also
            // the order pages() and savedPages use.
            presenter.save(pages[0], pages[1], pages[2], pages[3], pages[4])
        }
        return binding.root
    }

    private fun pages(): List<String> = binding!!.run {
        // Trimmed, so a field holding only spaces reads as "" and counts as unchanged against an
        // empty saved page.
        listOf(vkPage, tgPage, instPage, ttPage, discordPage).map { it.text.toString().trim() }
    }

    private fun onBack() {
        // With no context the dialog cannot be built, so back does nothing.
        val context = context ?: return
        // The lists are compared element by element, so untouched empty fields match the initial
        // five empty strings and back leaves at once.
        if (pages() == savedPages) {
            navigation.navigateBack()
            return
        }
        // Cancel has no listener and only closes the dialog; leaving goes through
        // DialogClickListener.
        MaterialAlertDialogBuilder(context)
            .setMessage(getString(R.string.editor_close_warning))
            .setPositiveButton(getString(R.string.yes), DialogClickListener(this, 20))
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    override fun showLoading() {
        binding?.progressBar?.show()
    }

    override fun hideLoading() {
        binding?.progressBar?.hide()
    }

    override fun onPagesLoaded(vkPage: String, tgPage: String, instPage: String, ttPage: String, discordPage: String) {
        binding?.run {
            this.vkPage.setText(vkPage)
            this.tgPage.setText(tgPage)
            this.instPage.setText(instPage)
            this.ttPage.setText(ttPage)
            this.discordPage.setText(discordPage)
        }
        // Set even when the view is gone, so the next comparison uses the loaded values.
        savedPages = listOf(vkPage, tgPage, instPage, ttPage, discordPage)
    }

    override fun onSaved() {
        // The current fields now count as saved.
        savedPages = pages()
        navigation.navigateBack()
    }

    override fun onFailed() {
        // savedPages is left unchanged, so back still warns about the unsaved edits.
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }
}
