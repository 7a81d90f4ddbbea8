/*
 * Reply holding one list of releases for each day, Monday through Sunday; every list starts empty,
 * so a day that was never set reads as an empty list, not null.
 */
package com.oblelio.anixart.network.response.schedule

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.Response

/**
 * The week's releases by the weekday their episodes come out.
 */
class ScheduleResponse : Response() {
    var monday: List<Release> = emptyList()
    var tuesday: List<Release> = emptyList()
    var wednesday: List<Release> = emptyList()
    var thursday: List<Release> = emptyList()
    var friday: List<Release> = emptyList()
    var saturday: List<Release> = emptyList()
    var sunday: List<Release> = emptyList()
}
