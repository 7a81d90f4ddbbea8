/*
 * Holds only an injected ScheduleApi and declares no methods.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.network.api.ScheduleApi

import javax.inject.Inject

class ScheduleRepository {
    @Inject
    lateinit var scheduleApi: ScheduleApi
}
