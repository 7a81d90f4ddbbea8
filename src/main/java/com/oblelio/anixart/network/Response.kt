package com.oblelio.anixart.network

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Base of every API answer. Code 0 is success; other codes are per endpoint, and 402 is the
 * permanent ban. Unknown fields are ignored, so subclasses read only what they declare.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class Response {
    var code: Int = 0

    @get:JsonIgnore
    val isSuccess: Boolean
        get() = code == 0

    @get:JsonIgnore
    val isFailed: Boolean
        get() = code != 0

    @get:JsonIgnore
    val isPermBannedCode: Boolean
        get() = code == PERM_BANNED

    companion object {
        const val PERM_BANNED = 402
    }
}
