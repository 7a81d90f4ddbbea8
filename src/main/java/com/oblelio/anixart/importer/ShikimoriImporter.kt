package com.oblelio.anixart.importer

/**
 * Entries read from a Shikimori list export: those shown for confirmation wait in pendingItems
 * until ImportConfirmListener moves them to the accepted or the rejected ones.
 */
class ShikimoriImporter : Importer {
    val pendingItems = ArrayList<Any>()
    val acceptedItems = ArrayList<Any>()
    val rejectedItems = ArrayList<Any>()
}
