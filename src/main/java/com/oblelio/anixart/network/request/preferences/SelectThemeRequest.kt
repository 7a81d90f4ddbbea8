/*
 * Carries the Long id of the theme chosen as a preference.
 */
package com.oblelio.anixart.network.request.preferences

data class SelectThemeRequest(val id: Long)
