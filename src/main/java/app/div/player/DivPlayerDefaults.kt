/*
 * Static no-op bodies for DivPlayer callbacks. Each method takes the player as its first argument,
 * ignores every argument and returns at once. @JvmStatic lets Java code call them as plain static
 * methods.
 */
package app.div.player

import com.yandex.div.core.player.DivPlayer

// Empty default implementations of the DivPlayer callbacks
object DivPlayerDefaults {

    @JvmStatic
    fun stop(player: DivPlayer) {
    }

    @JvmStatic
    fun pause(player: DivPlayer) {
    }

    @JvmStatic
    fun release(player: DivPlayer) {
    }

    @JvmStatic
    fun setMuted(player: DivPlayer, muted: Boolean) {
    }

    @JvmStatic
    fun addObserver(player: DivPlayer, observer: DivPlayer.Observer) {
    }

    @JvmStatic
    fun seekTo(player: DivPlayer, timeMs: Long) {
    }

}
