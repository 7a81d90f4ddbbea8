package com.oblelio.anixart.utils.events

/**
 * selectedInnerTab is a non-null String that is passed through unchecked.
 */
class OnInnerTab(val selectedInnerTab: String)
