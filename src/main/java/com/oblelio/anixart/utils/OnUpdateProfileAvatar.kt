/*
 * Pairs a Long profileId with a non-null avatar String, both read-only.
 */
package com.oblelio.anixart.utils

class OnUpdateProfileAvatar(val profileId: Long, val avatar: String)
