package com.oblelio.anixart.ui.state.main.schedule

import com.oblelio.anixart.ui.state.BaseState

class ScheduleState : BaseState() {
    /**
     * One list per weekday; each is lateinit and must be assigned before reading.
     */
    lateinit var monday: ArrayList<Any>
    lateinit var tuesday: ArrayList<Any>
    lateinit var wednesday: ArrayList<Any>
    lateinit var thursday: ArrayList<Any>
    lateinit var friday: ArrayList<Any>
    lateinit var saturday: ArrayList<Any>
    lateinit var sunday: ArrayList<Any>
}
