/*
 * Static no-op bodies for DivVideoAttachable callbacks, each taking the attachable first and
 * callable from Java as static methods through @JvmStatic.
 */
package app.div.player

import com.yandex.div.core.player.DivPlayer
import com.yandex.div.core.player.DivVideoAttachable

// Empty default implementations of the DivVideoAttachable callbacks
object DivVideoAttachableDefaults {

    @JvmStatic
    fun attach(attachable: DivVideoAttachable, player: DivPlayer) {
    }

    @JvmStatic
    fun detach(attachable: DivVideoAttachable) {
    }

    @JvmStatic
    fun getPlayer(attachable: DivVideoAttachable): DivPlayer? {
        // Callers always get null here, so they must cope with having no player.
        return null
    }

    @JvmStatic
    fun setVisible(attachable: DivVideoAttachable, visible: Boolean) {
    }

}
