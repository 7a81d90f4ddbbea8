/*
 * Builds a genre picker whose list state lives in the presenter's uiLogic. onCreateDialog fills
 * uiLogic.genres from the arguments and seeds selectedGenres only on a fresh start. It then binds
 * the recycler view to the presenter's controller and asks the presenter to refresh. The exclude
 * switch writes straight into checked. onCheckOrUncheck, the ChooseGenresView callback, updates
 * the select-all label. Save builds an Intent from selectedGenres and checked and passes it to
 * dispatchResult under the key "CHOOSE_GENRES_CONTINUE_BUTTON".
 */
package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners2.MultiClickListener
import app.ui.dialog.DispatchingClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.App
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogChooseGenresBinding
import com.oblelio.anixart.presentation.main.genres.ChooseGenresPresenter
import com.oblelio.anixart.presentation.main.genres.ChooseGenresView
import moxy.ktx.moxyPresenter

/**
 * Choice of genres for a filter, with an "exclude" mode; the choice goes back to the host as a
 * dialog result (names under "SELECTED_GENRES_VALUE", the mode under "EXCLUDE_MODE_VALUE").
 */
class ChooseGenresDialogFragment : BaseDialogFragment<DialogChooseGenresBinding>(), ChooseGenresView {

    /**
     * The presenter comes from Moxy's delegate, which keeps presenters across configuration
     * changes. The seeding below is skipped on a restore and relies on that.
     */
    val presenter by moxyPresenter { ChooseGenresPresenter(App.prefs) }

    /** The exclude mode. */
    var checked = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val uiLogic = presenter.uiLogic
        // genres is assigned on every creation, restored or not, so list positions always follow
        // the argument array.
        uiLogic.genres = args.getStringArray("GENRES_VALUE") ?: emptyArray()
        if (savedInstanceState == null) {
            val selected = args.getStringArrayList("SELECTED_GENRES_VALUE").orEmpty()
            // selectedGenres is keyed by position in genres. With genres [A, B, C] and selected
            // [C, A], entries 0 → A and 2 → C are set. Any name in selected that is not in genres
            // is dropped.
            uiLogic.genres.forEachIndexed { i, genre -> if (genre in selected) uiLogic.selectedGenres[i] = genre }
            checked = args.getBoolean("EXCLUDE_MODE_VALUE")
        }

        val binding = DialogChooseGenresBinding.inflate(layoutInflater)
        this.binding = binding
        binding.swExcludeMode.isChecked = checked
        binding.swExcludeMode.setOnCheckedChangeListener { _, isChecked -> checked = isChecked }
        binding.excludeModeLayout.setOnClickListener(DispatchingClickListener(this, 15))
        binding.selectAll.setOnClickListener(MultiClickListener(2, this, binding.selectAll))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setController(presenter.uiController)
        // The label is set once here from the seeded selection. Later updates arrive through
        // onCheckOrUncheck.
        updateSelectAllView(binding.selectAll)
        presenter.refreshView()

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.choose_genres)
            .setView(binding.rootLayout)
            .setPositiveButton(R.string.save) { _, _ ->
                val intent = Intent()
                    .putStringArrayListExtra("SELECTED_GENRES_VALUE", ArrayList(presenter.uiLogic.selectedGenres.values.map { it.toString() }))
                    .putExtra("EXCLUDE_MODE_VALUE", checked)
                dispatchResult(intent, "CHOOSE_GENRES_CONTINUE_BUTTON")
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    /** "Select all" turns into "deselect all" while every genre is chosen. */
    fun updateSelectAllView(view: TextView) {
        view.setText(if (presenter.uiLogic.isAllSelected()) R.string.deselect_all else R.string.select_all)
    }

    override fun onCheckOrUncheck() {
        // binding is null outside the view's lifetime, and then the callback does nothing.
        binding?.let { updateSelectAllView(it.selectAll) }
    }

    companion object {
        /**
         * selected holds genre names, which are matched against genres by string equality.
         */
        fun newInstance(genres: Array<String>, selected: ArrayList<String>, isExcludeMode: Boolean): ChooseGenresDialogFragment =
            ChooseGenresDialogFragment().apply {
                arguments = Bundle().apply {
                    putStringArray("GENRES_VALUE", genres)
                    putStringArrayList("SELECTED_GENRES_VALUE", selected)
                    putBoolean("EXCLUDE_MODE_VALUE", isExcludeMode)
                }
            }
    }
}
