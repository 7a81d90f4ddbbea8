package listeners

import android.content.DialogInterface
import android.content.Intent
import com.oblelio.anixart.ui.dialog.ChangeCustomFilterTabNameDialogFragment
import kotlin.jvm.internal.Ref

/** Hands the edited custom tab name to the host as "CHANGE_TAB_NAME". The kind is not read. */
class TabNameChangeClickListener(
    val kind: Int,
    val newTabName: Ref.ObjectRef<String>,
    val dialog: ChangeCustomFilterTabNameDialogFragment
) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, which: Int) {
        dialog.dispatchResult(Intent().putExtra("CURRENT_TAB_NAME_VALUE", newTabName.element), "CHANGE_TAB_NAME")
    }
}
