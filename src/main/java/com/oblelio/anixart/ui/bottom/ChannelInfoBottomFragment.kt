/*
 * Bottom sheet built by newInstance with a title and a description in its arguments. onViewCreated
 * shows both, gives each a copy button that puts it on the clipboard, and wires a close button.
 */
package com.oblelio.anixart.ui.bottom

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.BottomSheetChannelInfoBinding
import com.oblelio.anixart.utils.DialogUtils

/**
 * A channel's full title and description, each with a copy button.
 */
class ChannelInfoBottomFragment :
    BaseBottomFragment<BottomSheetChannelInfoBinding>(BottomSheetChannelInfoBinding::class) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // A missing argument shows as empty text rather than failing.
        val title = requireArguments().getString(TITLE_VALUE, "")
        val description = requireArguments().getString(DESCRIPTION_VALUE, "")
        binding.title.text = title
        binding.description.text = description
        binding.copyTitle.setOnClickListener { copy(title) }
        binding.copyDescription.setOnClickListener { copy(description) }
        binding.btnClose.setOnClickListener { dismiss() }
    }

    /**
     * Replaces the clipboard's content with the text as plain text, then confirms with a toast.
     */
    private fun copy(text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("data", text))
        DialogUtils.showToast(context, getString(R.string.copied), 0)
    }

    companion object {
        private const val TITLE_VALUE = "TITLE_VALUE"
        private const val DESCRIPTION_VALUE = "DESCRIPTION_VALUE"

        /**
         * The arguments go under the private keys that onViewCreated reads.
         */
        fun newInstance(title: String, description: String) = ChannelInfoBottomFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE_VALUE, title)
                putString(DESCRIPTION_VALUE, description)
            }
        }
    }
}
