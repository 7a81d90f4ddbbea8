/*
 * Holds an export choice: an optional integer format and a target path.
 */
package com.oblelio.anixart.ui.state.main.export

import com.oblelio.anixart.ui.state.BaseState

class ExportState : BaseState() {
    var format: Int? = null
    var path: String? = null
}
