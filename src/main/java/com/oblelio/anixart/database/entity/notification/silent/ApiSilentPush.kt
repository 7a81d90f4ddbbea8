package com.oblelio.anixart.database.entity.notification.silent

import com.google.gson.annotations.SerializedName
import com.oblelio.anixart.database.entity.notification.SilentPush

/** A silent push (type 1) that moves the app to other API addresses. */
class ApiSilentPush : SilentPush() {
    @SerializedName("api_url")
    var apiUrl: String? = null

    @SerializedName("api_alt_url")
    var apiAltUrl: String? = null
}
