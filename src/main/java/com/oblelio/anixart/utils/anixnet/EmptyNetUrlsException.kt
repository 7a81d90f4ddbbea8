/*
 * Signals an empty url list, with a fixed message.
 */
package com.oblelio.anixart.utils.anixnet

class EmptyNetUrlsException : Exception("The fetcher returned no urls")
