/*
 * Pairs a Long profileId with a nullable cover String, unlike the non-null avatar in
 * OnUpdateProfileAvatar.
 */
package com.oblelio.anixart.utils

class OnUpdateProfileCover(val profileId: Long, val cover: String?)
