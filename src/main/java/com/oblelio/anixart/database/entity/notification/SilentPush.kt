package com.oblelio.anixart.database.entity.notification

/** A data-only push; its type says how to read the rest of the payload (1: new API addresses). */
open class SilentPush {
    var type: Int = 0
}
