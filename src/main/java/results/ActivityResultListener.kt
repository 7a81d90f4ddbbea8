package results

import androidx.activity.result.ActivityResultCallback
import com.oblelio.anixart.ui.fragment.main.channels.editor.ChannelEditorFragment

/**
 * Kind 23: the channel editor's image permission request answers through its permissions manager.
 */
class ActivityResultListener(
    val target: Any,
    val kind: Int
) : ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        (target as ChannelEditorFragment).permissionsManager.onPermissionsResult(result)
    }
}
