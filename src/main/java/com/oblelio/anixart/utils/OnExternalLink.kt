/*
 * Requires a url; code and title are optional and default to null when omitted.
 */
package com.oblelio.anixart.utils

class OnExternalLink(val url: String, val code: Int? = null, val title: String? = null)
