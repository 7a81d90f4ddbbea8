package com.oblelio.anixart.ui.logic.main.report

import com.oblelio.anixart.ui.state.BaseState

/** What is reported: the entity type and id, and the chosen reason (0 while none is). */
class ReportUiLogic : BaseState() {
    var type = 0
    var entityId = 0L
    var reason = 0L
}
