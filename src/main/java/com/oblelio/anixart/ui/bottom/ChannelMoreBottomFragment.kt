/*
 * Bottom sheet for a channel passed as a Serializable under CHANNEL_VALUE. It builds the channel's
 * link from its id and offers to copy it or share it through the system chooser. It shows the edit
 * entry only to administrators or higher, and that entry opens ChannelEditorFragment in edit mode.
 * Each action dismisses the sheet, and the report and process entries stay hidden.
 */
package com.oblelio.anixart.ui.bottom

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.databinding.BottomSheetChannelMoreBinding
import com.oblelio.anixart.ui.fragment.main.channels.editor.ChannelEditorFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.setVisible

/**
 * The channel page's "more" sheet (argument CHANNEL_VALUE): copy or share the channel's link, and
 * for administrators the editor.
 */
class ChannelMoreBottomFragment :
    BaseBottomFragment<BottomSheetChannelMoreBinding>(BottomSheetChannelMoreBinding::class) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // The argument must hold a Channel; if it is absent, the cast throws.
        val channel = requireArguments().getSerializable("CHANNEL_VALUE") as Channel
        val url = "https://app.example/channel/${channel.id}"

        binding.copyLink.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("data", url))
            DialogUtils.showToast(context, getString(R.string.link_copied), 0)
            dismiss()
        }
        binding.share.setOnClickListener {
            // ACTION_SEND with text/plain lets any sharing app take the link, and the chooser is
            // titled with the channel's title.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, url)
            startActivity(Intent.createChooser(intent, channel.title))
            dismiss()
        }
        binding.edit.setVisible(channel.isAdministratorOrHigher(), true)
        binding.edit.setOnClickListener {
            val fragment = ChannelEditorFragment()
            fragment.arguments = Bundle().apply {
                putLong("CHANNEL_ID_VALUE", channel.id)
                putBoolean("IS_EDIT_MODE_VALUE", true)
            }
            // With no navigation the editor doesn't open, yet the sheet still closes.
            navigation?.navigateTo(fragment)
            dismiss()
        }
        // The app's code holds no report or moderation flow for channels.
        binding.report.hide()
        binding.process.hide()
    }
}
