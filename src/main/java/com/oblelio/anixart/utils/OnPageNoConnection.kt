/*
 * Declares no members; construction needs no arguments and stores nothing.
 */
package com.oblelio.anixart.utils

class OnPageNoConnection
