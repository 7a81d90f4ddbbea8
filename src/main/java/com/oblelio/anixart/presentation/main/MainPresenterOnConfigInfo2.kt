/*
 * Handles a failed config request by resetting the stored last version code to 0, writing fixed
 * defaults for the message, ad, player, search-bar and snowfall keys, and then printing the stack
 * trace. URL keys written by the success handler, such as BASE_URL, API_ALT_URL and
 * IFRAME_EMBED_URL, are not touched here, so values stored earlier stay in effect.
 */
package com.oblelio.anixart.presentation.main

internal class MainPresenterOnConfigInfo2(
    private val presenter: MainPresenter
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // Throws ClassCastException if the value is not a Throwable, before any default is
        // written.
        val throwable = it as Throwable

        // Config request failed: fall back to default values
        with(presenter) {
            prefs.setLastVersionCode(0)

            with(prefs) {
                with(preferences) {
                    edit().putBoolean("IMP_MESSAGE_ENABLED", false).apply()

                    setImpMessageText("")
                    setImpMessageText("")

                    with(preferences) {
                        edit().putString("IMP_MESSAGE_BACKGROUND_COLOR", "").apply()
                        edit().putString("IMP_MESSAGE_TEXT_COLOR", "").apply()
                        edit().putString("AD_BANNER_BLOCK_ID", "YOUR_AD_BANNER_BLOCK_ID").apply()
                        edit().putString("AD_INTERSTITIAL_BLOCK_ID", "YOUR_AD_INTERSTITIAL_BLOCK_ID").apply()
                        // Defaults are a banner delay of 30 and an interstitial delay of 0, stored
                        // as Long like the success path.
                        edit().putLong("AD_BANNER_DELAY", 30).apply()
                        edit().putLong("AD_INTERSTITIAL_DELAY", 0).apply()
                    }

                    edit().putString("KODIK_VIDEO_LINKS_URL", "").apply()
                    edit().putBoolean("KODIK_IFRAME_AD", false).apply()
                    edit().putBoolean("SIBNET_RAND_USER_AGENT", false).apply()
                    edit().putString("SIBNET_USER_AGENT", "").apply()
                    edit().putString("TORLOOK_URL", "https://gw2.torlook.info/").apply()
                    edit().putBoolean("SNOWFALL", false).apply()

                    edit().putString("SEARCH_BAR_ICON_URL", "").apply()
                    edit().putBoolean("SEARCH_BAR_ICON_TINT", true).apply()
                    edit().putString("SEARCH_BAR_ICON_ACTION", "").apply()
                    edit().putString("SEARCH_BAR_ICON_VALUE", "").apply()
                }
            }
        }
        // Printed only after all defaults are written.
        throwable.printStackTrace()
    }
}
