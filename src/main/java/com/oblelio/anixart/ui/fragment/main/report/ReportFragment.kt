/*
 * Sends a report on a release, collection, article or comment. onCreate reduces the entity
 * argument to its id and stores it, together with the report type, in the presenter's uiLogic.
 * onViewCreated shows the entity's name read-only, fills the reason list and stores the reason the
 * viewer picks. Sending is checked locally for a reason, and only then does the trimmed message go
 * to presenter.report. The outcome comes back through the callbacks below, which show toasts;
 * success also returns to the previous screen.
 */
package com.oblelio.anixart.ui.fragment.main.report

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.FragmentReportBinding
import com.oblelio.anixart.presentation.main.report.ReportPresenter
import com.oblelio.anixart.presentation.main.report.ReportView
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.show
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * Report form for one entity (argument "TYPE_VALUE" with "ENTITY_VALUE"): a reason, a message, send.
 */
@AndroidEntryPoint
class ReportFragment : Hilt_ReportFragment<FragmentReportBinding>(FragmentReportBinding::class), ReportView {

    /**
     * Lazy defers building the presenter until moxyPresenter's factory first runs.
     */
    @Inject
    lateinit var presenterProvider: Lazy<ReportPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // Without a "TYPE_VALUE" argument getInt gives 0.
        presenter.uiLogic.type = arguments.getInt("TYPE_VALUE")
        // Only these four types yield an id; any other type, or no argument at all, gives 0L.
        presenter.uiLogic.entityId = when (val entity = arguments.getSerializable("ENTITY_VALUE")) {
            is Release -> entity.id
            is Collection -> entity.id
            is Article -> entity.id
            is Comment<*> -> entity.id
            else -> 0L
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // The name comes from the same argument as the id, and the field is disabled so it can't
        // be edited.
        binding.targetEntityName.setText(entityName(requireArguments().getSerializable("ENTITY_VALUE")))
        binding.targetEntityName.isEnabled = false
        val reasons = resources.getStringArray(R.array.report_reasons)
        binding.reason.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, reasons))
        // Reasons are stored 1-based: the first row, position 0, becomes 1L, so 0L keeps meaning
        // that no reason is chosen.
        binding.reason.setOnItemClickListener { _, _, position, _ -> presenter.uiLogic.reason = position + 1L }
        binding.back.onClick { navigation.navigateBack() }
        binding.cancel.onClick { navigation.navigateBack() }
        binding.reportSend.onClick {
            // Without a chosen reason no request is made; the same toast also appears through
            // onReasonNotFound.
            if (presenter.uiLogic.reason == 0L) {
                DialogUtils.showToast(context, getString(R.string.report_choose_reason), 0)
            } else {
                presenter.report(binding.message.text.toString().trim())
            }
        }
    }

    /**
     * Releases use titleRu, articles their channel's title and comments their author's login; a
     * null value, or any other type, gives an empty string.
     */
    private fun entityName(entity: Serializable?): String = when (entity) {
        is Release -> entity.titleRu ?: ""
        is Collection -> entity.title ?: ""
        is Article -> entity.channel.title ?: ""
        is Comment<*> -> entity.profile?.login ?: ""
        else -> ""
    }

    /**
     * Send stays disabled while the request runs, so the report can't be sent twice.
     */
    override fun onShowLoading() {
        binding?.apply {
            progressBar.show()
            reportSend.isEnabled = false
        }
    }

    override fun onHideLoading() {
        binding?.apply {
            progressBar.hide()
            reportSend.isEnabled = true
        }
    }

    /**
     * Only success closes the form; the other outcomes leave it open for another try.
     */
    override fun onSuccess() {
        DialogUtils.showToast(context, getString(R.string.report_sent), 0)
        navigation.navigateBack()
    }

    override fun onInvalidMessage() {
        DialogUtils.showToast(context, getString(R.string.report_invalid_message), 0)
    }

    override fun onReasonNotFound() {
        DialogUtils.showToast(context, getString(R.string.report_choose_reason), 0)
    }

    override fun onEntityNotFound() {
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }

    override fun onFailed() {
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }

    companion object {
        /**
         * Stores the type and the entity under the keys that onCreate and onViewCreated read.
         */
        fun newInstance(type: Int, entity: Serializable): ReportFragment = ReportFragment().apply {
            arguments = Bundle().apply {
                putInt("TYPE_VALUE", type)
                putSerializable("ENTITY_VALUE", entity)
            }
        }
    }
}
