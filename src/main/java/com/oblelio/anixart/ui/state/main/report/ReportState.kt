/*
 * Holds a report form: the target entity, the chosen reason id, the reason list and a sent flag.
 */
package com.oblelio.anixart.ui.state.main.report

import com.oblelio.anixart.ui.state.BaseState
import java.io.Serializable

class ReportState : BaseState() {
    lateinit var targetEntity: Serializable
    var reasonId: Int = 0
    lateinit var reasons: ArrayList<Any>
    var sent: Boolean = false
}
