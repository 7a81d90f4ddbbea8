/*
 * Pairs a Long profileId with a nullable Badge, both read-only.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.profile.Badge

class OnUpdateProfileBadge(val profileId: Long, val badge: Badge?)
