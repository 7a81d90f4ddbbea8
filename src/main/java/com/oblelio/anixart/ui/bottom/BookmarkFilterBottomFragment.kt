/*
 * A bottom sheet with three radio buttons that choose an announce filter value of 0, 1 or 2. The
 * starting value comes from the SELECTED_ANNOUNCE_VALUE argument, and the chosen value is sent
 * back under the same key with the CHOOSE_CONTINUE_BUTTON action. The sheet closes only when the
 * listener accepts the result.
 */
package com.oblelio.anixart.ui.bottom

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblelio.anixart.databinding.BottomSheetBookmarkFilterBinding
import com.oblelio.anixart.utils.onClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookmarkFilterBottomFragment : Hilt_BookmarkFilterBottomFragment<BottomSheetBookmarkFilterBinding>(
    BottomSheetBookmarkFilterBinding::class
) {

    /**
     * 0 means no filter, 1 only announces and 2 without announces, following the radio mapping
     * below. It stays 0 when no argument is given.
     */
    var selectedFilter = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            selectedFilter = it.getInt("SELECTED_ANNOUNCE_VALUE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val dialog = dialog as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            // Any other value checks no button and keeps selectedFilter unchanged. The listener is
            // attached only after this, so the initial check does not go through it.
            when (selectedFilter) {
                0 -> rbNoFilter.isChecked = true
                1 -> rbOnlyAnnounce.isChecked = true
                2 -> rbWithoutAnnounce.isChecked = true
            }

            // Only keeps selectedFilter in step with the checked button. Nothing is sent until
            // btnApply is pressed.
            rgFilter.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    rbNoFilter.id -> selectedFilter = 0
                    rbOnlyAnnounce.id -> selectedFilter = 1
                    rbWithoutAnnounce.id -> selectedFilter = 2
                }
            }
            btnApply.onClick {
                // For example, checking rbWithoutAnnounce and pressing apply sends 2, and the
                // sheet closes only if the listener returns true.
                if (notifyListener(
                        Intent().apply {
                            putExtra("SELECTED_ANNOUNCE_VALUE", selectedFilter)
                        },
                        "CHOOSE_CONTINUE_BUTTON"
                    )
                ) dismiss()
            }
        }
    }
}
