/*
 * Holds a release schedule as seven separate lists, one per weekday. Each is lateinit and must be
 * assigned before it is read.
 */
package com.oblelio.anixart.ui.state.main.schedule

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

class ScheduleState : BaseState() {
    lateinit var monday: ArrayList<Release>
    lateinit var tuesday: ArrayList<Release>
    lateinit var wednesday: ArrayList<Release>
    lateinit var thursday: ArrayList<Release>
    lateinit var friday: ArrayList<Release>
    lateinit var saturday: ArrayList<Release>
    lateinit var sunday: ArrayList<Release>
}
