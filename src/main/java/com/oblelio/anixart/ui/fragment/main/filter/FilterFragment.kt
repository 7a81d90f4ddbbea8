/*
 * Builds a release filter from text fields, three multi-choice dialogs, a genres dialog and a
 * year-range dialog. Each multi-choice field has a label array, a checked-flags array that its
 * dialog edits in place, and an index-to-label map that apply turns into ids. In custom-tab mode,
 * apply saves a CustomFilter through the presenter, posts a refresh event and goes back, and
 * onCustomFilterLoaded fills the form from the stored filter. Otherwise apply builds a
 * FilterRequest and opens FilteredFragment. The label arrays are set only in onCreate, so they
 * must exist before any dialog or restore runs.
 */
package com.oblelio.anixart.ui.fragment.main.filter

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.filter.FilterDialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.CustomFilter
import com.oblelio.anixart.databinding.DialogChooseYearsBinding
import com.oblelio.anixart.databinding.FragmentFilterBinding
import com.oblelio.anixart.network.request.filter.FilterRequest
import com.oblelio.anixart.presentation.main.filter.FilterPresenter
import com.oblelio.anixart.presentation.main.filter.FilterView
import com.oblelio.anixart.ui.dialog.BaseDialogFragment
import com.oblelio.anixart.ui.dialog.ChooseGenresDialogFragment
import com.oblelio.anixart.ui.fragment.main.filtered.FilteredFragment
import com.oblelio.anixart.utils.OnCustomFilterTabRefresh
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.postEvent
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show
import dagger.Lazy
import java.util.Calendar
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The release filter form. Opened from the custom filter tab (IS_FROM), it edits and saves that
 * tab's filter; otherwise it opens the releases it finds.
 */
class FilterFragment : Hilt_FilterFragment<FragmentFilterBinding>(FragmentFilterBinding::class), FilterView,
    BaseDialogFragment.BaseDialogListener {

    /**
     * Injected on attach; the presenter itself is built the first time filterViewModel is read.
     */
    @Inject
    lateinit var presenterProvider: Lazy<FilterPresenter>
    val filterViewModel by moxyPresenter { presenterProvider.get() }

    // Each multi-choice field: its labels, the dialog's checked flags, and the chosen index -> label.
    lateinit var ageRatings: Array<String>
    /**
     * Empty until onCreate sizes it to the label count. The dialog writes into this same array, so
     * checks carry over from one opening to the next.
     */
    var ageRatingsChecked = BooleanArray(0)
    /**
     * Insertion order is kept, so the ids sent and the joined text follow the order in which items
     * were checked or restored.
     */
    val ageRatingsMap = LinkedHashMap<Int, String>()
    lateinit var types: Array<String>
    var typesChecked = BooleanArray(0)
    val typesMap = LinkedHashMap<Int, String>()
    lateinit var profileLists: Array<String>
    var profileListsChecked = BooleanArray(0)
    val profileListsMap = LinkedHashMap<Int, String>()
    // The genres dialog's choice; none means any genre.
    lateinit var genres: Array<String>
    val selectedGenres = ArrayList<String>()
    /**
     * Counts only while genres are chosen; showGenres turns it off whenever the list is empty.
     */
    var isGenresExcludeModeEnabled = false

    /**
     * Any other value, or no arguments at all, means plain filter mode.
     */
    private val isFromCustomFilterTab: Boolean
        get() = arguments?.getString("IS_FROM") == "IS_FROM_CUSTOM_FILTER_TAB"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ageRatings = resources.getStringArray(R.array.filter_age_ratings)
        ageRatingsChecked = BooleanArray(ageRatings.size)
        types = resources.getStringArray(R.array.filter_types)
        typesChecked = BooleanArray(types.size)
        // In the order of the profile list ids 1 to 5.
        profileLists = arrayOf(
            getString(R.string.tab_title_watching), getString(R.string.tab_title_plans), getString(R.string.tab_title_completed),
            getString(R.string.tab_title_hold_on), getString(R.string.tab_title_dropped)
        )
        profileListsChecked = BooleanArray(profileLists.size)
        genres = resources.getStringArray(R.array.filter_genres)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.titleView.setText(R.string.filter_title)
        binding.progressBar.hide()
        binding.filterHint.root.hide()
        binding.filterGenresWarning.hide()
        binding.backButton.onClick { navigation.navigateBack() }
        // The three choice fields start as no_matter; onCustomFilterLoaded replaces their text
        // only for non-empty choices.
        binding.ageRatingInput.setText(R.string.no_matter, TextView.BufferType.EDITABLE)
        binding.typesInput.setText(R.string.no_matter, TextView.BufferType.EDITABLE)
        binding.profileListExclusionsInput.setText(R.string.no_matter, TextView.BufferType.EDITABLE)
        binding.ageRatingInput.onClick {
            // Each field passes its own arrays and map, so one dialog never touches another
            // field's state.
            showChoice(ageRatings, ageRatingsChecked, ageRatingsMap, FilterDialogClickListener(this, 0), FilterDialogClickListener(this, 1))
        }
        binding.typesInput.onClick {
            showChoice(types, typesChecked, typesMap, FilterSelectionListener(this), FilterDialogClickListener(this, 2))
        }
        binding.profileListExclusionsInput.onClick {
            showChoice(profileLists, profileListsChecked, profileListsMap, FilterDialogClickListener(this, 4), FilterDialogClickListener(this, 5))
        }
        binding.genresInput.onClick {
            // The result comes back through onDialogResult, which checks the action, not this tag.
            ChooseGenresDialogFragment.newInstance(genres, selectedGenres, isGenresExcludeModeEnabled)
                .show(childFragmentManager, "CHOOSE_GENRES")
        }
        binding.yearInput.onClick { showYears() }
        // Called at view creation so the genres text and hint match the kept selection, for
        // example after the view is rebuilt.
        showGenres()
        binding.applyButton.onClick { apply() }
        binding.resetButton.onClick {
            if (isFromCustomFilterTab) {
                // The custom tab's filter is dropped as a whole, after a confirmation.
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.delete)
                    .setPositiveButton(R.string.yes, FilterDialogClickListener(this, 3))
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            } else {
                // These are the neutral-button listeners of the age, type and profile-list
                // dialogs, called directly with no dialog and position 0.
                FilterDialogClickListener(this, 1).onClick(null, 0)
                FilterDialogClickListener(this, 2).onClick(null, 0)
                FilterDialogClickListener(this, 5).onClick(null, 0)
                // With the year text empty, years() returns nulls, so no year range is sent.
                listOf(binding.yearInput, binding.studioInput, binding.sourceInput, binding.countryInput).forEach { it.setText("") }
                selectedGenres.clear()
                // With the list now empty, showGenres also turns exclude mode off.
                showGenres()
            }
        }
        // savedInstanceState is null only on a fresh creation, so a recreated fragment does not
        // load the stored filter over the form again.
        if (isFromCustomFilterTab && savedInstanceState == null) filterViewModel.loadCustomFilter()
    }

    private fun showChoice(
        labels: Array<String>,
        checked: BooleanArray,
        selected: MutableMap<Int, String>,
        onApply: DialogInterface.OnClickListener,
        onReset: DialogInterface.OnClickListener
    ) {
        // The same checked array is given to the dialog and updated in the callback. For example,
        // checking index 2 sets checked[2] and adds 2 → labels[2] to the map, and unchecking it
        // removes that entry.
        MaterialAlertDialogBuilder(requireContext())
            .setMultiChoiceItems(labels, checked) { _, which, isChecked ->
                checked[which] = isChecked
                if (isChecked) selected[which] = labels[which] else selected.remove(which)
            }
            .setPositiveButton(R.string.ok, onApply)
            .setNeutralButton(R.string.no_matter, onReset)
            .show()
    }

    /** The genres dialog's result; an empty choice means any genre, so the exclude mode goes off. */
    override fun onDialogResult(data: Intent, tag: String?, action: String): Boolean {
        // Returns false, changing nothing, for any other action.
        if (action != "CHOOSE_GENRES_CONTINUE_BUTTON") return false
        selectedGenres.clear()
        // A missing extra counts as an empty list, which showGenres treats as any genre.
        selectedGenres.addAll(data.getStringArrayListExtra("SELECTED_GENRES_VALUE").orEmpty())
        isGenresExcludeModeEnabled = data.getBooleanExtra("EXCLUDE_MODE_VALUE", false)
        showGenres()
        return true
    }

    private fun showGenres() {
        val binding = binding ?: return
        if (selectedGenres.isEmpty()) isGenresExcludeModeEnabled = false
        if (selectedGenres.isEmpty()) binding.genresInput.setText(R.string.no_matter, TextView.BufferType.EDITABLE)
        else binding.genresInput.setText(selectedGenres.joinToString(", "), TextView.BufferType.EDITABLE)
        binding.filterGenresHint.setText(if (isGenresExcludeModeEnabled) R.string.filter_genres_exclude else R.string.filter_genres_include)
        // The include/exclude hint shows only while at least one genre is chosen.
        setVisible(binding.filterGenresHint, selectedGenres.isNotEmpty())
    }

    /** The year range: from the first picker's year to the second's, written "from – to". */
    private fun showYears() {
        val years = DialogChooseYearsBinding.inflate(layoutInflater)
        // now is next year and the pickers' upper bound; now - 1, the current year, is the default
        // for a missing end.
        val now = Calendar.getInstance().get(Calendar.YEAR) + 1
        // Read from the field's current text, so the dialog opens at the range already chosen.
        val (from, to) = years()
        listOf(years.intervalStart to (from ?: now - 1), years.intervalEnd to (to ?: now - 1)).forEach { (picker, year) ->
            picker.minValue = FIRST_YEAR
            picker.maxValue = now
            picker.value = year
        }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.choose_years)
            .setView(years.root)
            .setPositiveButton(R.string.ok) { _, _ ->
                val start = minOf(years.intervalStart.value, years.intervalEnd.value)
                val end = maxOf(years.intervalStart.value, years.intervalEnd.value)
                binding?.yearInput?.setText(if (start == end) "$start" else "$start – $end")
            }
            .setNeutralButton(R.string.no_matter) { _, _ -> binding?.yearInput?.setText("") }
            .show()
    }

    /** The year field's range: one year is both ends; none gives nulls. */
    private fun years(): Pair<Int?, Int?> {
        // Takes every run of four digits. "2001 – 2010" gives [2001, 2010], "2005" gives [2005],
        // and blank text gives an empty list; any middle number is ignored. binding!! throws when
        // there is no view.
        val found = Regex("\\d{4}").findAll(textOf(binding!!.yearInput)).map { it.value.toInt() }.toList()
        return found.firstOrNull() to found.lastOrNull()
    }

    /**
     * Null text becomes "", and surrounding spaces are dropped.
     */
    private fun textOf(view: TextView): String = view.text?.toString()?.trim() ?: ""

    private fun apply() {
        val binding = binding!!
        val (startYear, endYear) = years()
        val studio = textOf(binding.studioInput)
        val source = textOf(binding.sourceInput)
        // Blank fields stay "" in the saved filter but are left unset in the request.
        val country = textOf(binding.countryInput)
        // Choices are sent by id, which is the label's index plus one.
        if (isFromCustomFilterTab) {
            val filter = CustomFilter()
            filter.selectedStartYear = startYear
            filter.selectedEndYear = endYear
            // A copy, so later changes to selectedGenres do not reach the saved filter.
            filter.selectedGenres = ArrayList(selectedGenres)
            filter.isGenresExcludeModeEnabled = isGenresExcludeModeEnabled
            filter.selectedStudio = studio
            filter.selectedSource = source
            filter.selectedCountry = country
            // Keys {0, 2} become ["1", "3"].
            filter.selectedTypes = typesMap.keys.map { (it + 1).toString() }
            filter.selectedAgeRatings = ageRatingsMap.keys.map { (it + 1).toString() }
            filter.selectedProfileListExclusions = profileListsMap.keys.map { (it + 1).toString() }
            filterViewModel.saveCustomFilter(filter)
            postEvent(OnCustomFilterTabRefresh())
            navigation.navigateBack()
        } else {
            val request = FilterRequest()
            request.startYear = startYear
            request.endYear = endYear
            request.genres.addAll(selectedGenres)
            request.isGenresExcludeModeEnabled = isGenresExcludeModeEnabled
            if (studio.isNotEmpty()) request.studio = studio
            if (source.isNotEmpty()) request.source = source
            if (country.isNotEmpty()) request.country = country
            // Types are added as Long (it + 1L), ages and list exclusions as Int; keys {0, 2} give
            // 1L and 3L.
            request.types.addAll(typesMap.keys.map { it + 1L })
            request.ageRatings.addAll(ageRatingsMap.keys.map { it + 1 })
            request.profileListExclusions.addAll(profileListsMap.keys.map { it + 1 })
            navigation.navigateTo(FilteredFragment.newInstance(request))
        }
    }

    override fun showLoading() {
        binding?.progressBar?.show()
    }

    override fun hideLoading() {
        binding?.progressBar?.hide()
    }

    /**
     * Fills the form with the saved filter; the dialogs open with its choices checked.
     */
    override fun onCustomFilterLoaded(filter: CustomFilter) {
        val binding = binding ?: return
        val start = filter.selectedStartYear
        val end = filter.selectedEndYear
        // One year, or equal ends, shows as a single year. A missing start leaves the field as it
        // is, even when an end is set.
        if (start != null) binding.yearInput.setText(if (end == null || end == start) "$start" else "$start – $end")
        selectedGenres.clear()
        // Replaces the selection rather than merging it. Exclude mode is set before showGenres,
        // which turns it off again when the list is empty.
        selectedGenres.addAll(filter.selectedGenres)
        isGenresExcludeModeEnabled = filter.isGenresExcludeModeEnabled
        showGenres()
        binding.studioInput.setText(filter.selectedStudio)
        binding.sourceInput.setText(filter.selectedSource)
        binding.countryInput.setText(filter.selectedCountry)
        // restore only adds checks and map entries; checks made earlier stay.
        restore(filter.selectedTypes, types, typesChecked, typesMap)
        restore(filter.selectedAgeRatings, ageRatings, ageRatingsChecked, ageRatingsMap)
        restore(filter.selectedProfileListExclusions, profileLists, profileListsChecked, profileListsMap)
        // A field with an empty map keeps its current text, which is no_matter from onViewCreated.
        listOf(binding.typesInput to typesMap, binding.ageRatingInput to ageRatingsMap, binding.profileListExclusionsInput to profileListsMap)
            .forEach { (input, map) ->
                if (map.isNotEmpty()) input.setText(map.values.joinToString(", "), TextView.BufferType.EDITABLE)
            }
    }

    private fun restore(ids: List<String>, labels: Array<String>, checked: BooleanArray, selected: MutableMap<Int, String>) {
        // With ids ["1", "3", "x", "9"] and five labels, "x" fails toIntOrNull and 9 gives index
        // 8, out of range, so only indices 0 and 2 are checked.
        ids.mapNotNull { it.toIntOrNull()?.minus(1) }.filter { it in labels.indices }.forEach {
            checked[it] = true
            selected[it] = labels[it]
        }
    }

    companion object {
        /**
         * The lowest value both year pickers allow.
         */
        const val FIRST_YEAR = 1950
    }
}
