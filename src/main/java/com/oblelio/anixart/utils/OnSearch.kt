/*
 * The query defaults to an empty String when omitted but still accepts an explicit null.
 */
package com.oblelio.anixart.utils

class OnSearch(val query: String? = "")
