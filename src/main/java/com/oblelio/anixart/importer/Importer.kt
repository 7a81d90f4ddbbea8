package com.oblelio.anixart.importer

/**
 * An import of list entries from another site, which the user confirms batch by batch.
 */
interface Importer
