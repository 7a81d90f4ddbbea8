/*
 * Bundles five nullable page strings into one message; any may be absent.
 */
package com.oblelio.anixart.utils

class OnBottomSheetProfileSocial(
    val vkPage: String?,
    val tgPage: String?,
    val instPage: String?,
    val ttPage: String?,
    val discordPage: String?
)
