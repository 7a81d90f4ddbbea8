/*
 * Pins CommonTabFragment to FragmentTabBinding so subclasses need not pass a binding class.
 */
package com.oblelio.anixart.ui.fragment.main

import com.oblelio.anixart.databinding.FragmentTabBinding

abstract class TabFragment : CommonTabFragment<FragmentTabBinding>(FragmentTabBinding::class)
