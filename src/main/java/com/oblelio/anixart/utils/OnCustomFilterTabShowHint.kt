/*
 * Declares no constructor parameters, fields or methods; only the type itself is available.
 */
package com.oblelio.anixart.utils

class OnCustomFilterTabShowHint
