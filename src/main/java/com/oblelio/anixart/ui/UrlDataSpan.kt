package com.oblelio.anixart.ui

/** Marks the range of a link with its address, for copying it on a long press. */
class UrlDataSpan(val url: String)
