/*
 * Wraps a nullable Profile; no separate id field is stored alongside it.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.profile.Profile

class OnUpdateProfileBlock(val profile: Profile?)
