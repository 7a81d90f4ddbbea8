/*
 * Wraps a single profile so it travels as one message object.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.profile.Profile

class OnFetchProfileBlock(val profile: Profile)
