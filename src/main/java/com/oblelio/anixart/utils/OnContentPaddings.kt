/*
 * Pairs an Android View with an Int padding value, both read-only.
 */
package com.oblelio.anixart.utils

import android.view.View

class OnContentPaddings(val content: View, val padding: Int)
