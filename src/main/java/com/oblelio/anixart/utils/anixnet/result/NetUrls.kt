/*
 * Holds read-only apiUrls, a kotlin.collections.Collection of Strings because no entity Collection
 * is imported here, plus a useCache flag.
 */
package com.oblelio.anixart.utils.anixnet.result

class NetUrls(val apiUrls: Collection<String>, val useCache: Boolean)
