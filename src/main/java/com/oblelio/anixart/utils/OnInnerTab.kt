/*
 * Holds one non-null String, selectedInnerTab, set at construction and read-only.
 */
package com.oblelio.anixart.utils

class OnInnerTab(val selectedInnerTab: String)
