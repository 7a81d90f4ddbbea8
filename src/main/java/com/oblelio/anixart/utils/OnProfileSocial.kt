/*
 * Holds a single Long profileId that is read-only after construction.
 */
package com.oblelio.anixart.utils

class OnProfileSocial(val profileId: Long)
