/*
 * Wraps a nullable message String, so anything reading it must handle null.
 */
package com.oblelio.anixart.utils

class OnSnackbar(val message: String?)
