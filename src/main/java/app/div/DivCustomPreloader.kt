/*
 * Supplies a static preload hook for custom div elements that ignores the adapter, the element and
 * the callback, and always returns the empty preload reference.
 */
package app.div

import com.yandex.div.core.DivCustomViewAdapter
import com.yandex.div.core.DivPreloader
import com.yandex.div2.DivCustom

abstract class DivCustomPreloader {
    companion object {
        // Nothing is preloaded for custom views by default
        @JvmStatic
        fun preload(
            adapter: DivCustomViewAdapter?,
            div: DivCustom,
            callBack: DivPreloader.Callback
        ): DivPreloader.PreloadReference {
            return DivPreloader.PreloadReference.EMPTY
        }
    }
}
