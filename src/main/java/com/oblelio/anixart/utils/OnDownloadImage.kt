/*
 * Holds one non-null url String, so callers must always supply a value.
 */
package com.oblelio.anixart.utils

class OnDownloadImage(val url: String)
