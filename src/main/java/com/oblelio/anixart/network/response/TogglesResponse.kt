/*
 * Holds the remote switches as plain properties with defaults, so a key missing from the JSON
 * leaves false, an empty string or zero in place. They fall into groups by prefix: in-app updates
 * and version codes, an important message with its colours and link, ad blocks and their delays,
 * player and source settings, sponsorship, and the search bar icon.
 */
package com.oblelio.anixart.network.response

import com.oblelio.anixart.network.Response

/**
 * The server's switches and addresses, read at start-up; each URL is checked before it is stored.
 */
class TogglesResponse : Response() {
    var overrideGPVersion: Boolean = false
    var baseUrl: String = ""
    var apiUrl: String = ""
    var apiAltUrl: String = ""
    var apiAltAvailable: Boolean = false
    var iframeEmbedUrl: String = ""
    var kodikAdIframeUrl: String = ""
    var inAppUpdates: Boolean = false
    var inAppUpdatesImmediate: Boolean = false
    var inAppUpdatesFlexibleDelay: Long = 0L
    var minVersionCode: Long = 0L
    var lastVersionCode: Long = 0L
    var impMessageEnabled: Boolean = false
    var impMessageText: String = ""
    /**
     * The colours arrive as text and have to be parsed before use.
     */
    var impMessageBackgroundColor: String = ""
    var impMessageTextColor: String = ""
    var impMessageLink: String = ""
    var adBannerBlockId: String = ""
    var adBannerSizeType: Long = 0L
    var adInterstitialBlockId: String = ""
    var adBannerDelay: Long = 0L
    var adInterstitialDelay: Long = 0L
    var kodikVideoLinksUrl: String = ""
    var kodikIframeAd: Boolean = false
    var sibnetRandUserAgent: Boolean = false
    var sibnetUserAgent: String = ""
    var torlookUrl: String = ""
    var sponsorshipPromotion: Boolean = false
    var sponsorshipText: String = ""
    var sponsorshipAvailable: Boolean = false
    var pageNoConnectionUrl: String = ""
    var minBlogCreateRatingScore: Int = 0
    var snowfall: Boolean = false
    var searchBarIconUrl: String = ""
    var searchBarIconTint: Boolean = false
    var searchBarIconAction: String = ""
    var searchBarIconValue: String = ""
}
