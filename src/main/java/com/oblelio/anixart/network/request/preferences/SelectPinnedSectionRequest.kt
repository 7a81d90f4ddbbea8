/*
 * Carries the integer id of the pinned section to select.
 */
package com.oblelio.anixart.network.request.preferences

data class SelectPinnedSectionRequest(val id: Int)
