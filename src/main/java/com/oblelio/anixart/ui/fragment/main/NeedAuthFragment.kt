/*
 * Inflates the need-auth layout and passes regButton clicks to DispatchingClickListener with this
 * fragment and the value 23. The binding exists only between onCreateView and onDestroyView.
 */
package com.oblelio.anixart.ui.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.DispatchingClickListener
import com.oblelio.anixart.databinding.FragmentNeedAuthBinding
import moxy.MvpAppCompatFragment

class NeedAuthFragment : MvpAppCompatFragment() {
    private var binding: FragmentNeedAuthBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNeedAuthBinding.inflate(inflater, container, false).apply {
            regButton.setOnClickListener(DispatchingClickListener(this@NeedAuthFragment, 23))
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views while it has no view hierarchy.
        binding = null
    }
}
