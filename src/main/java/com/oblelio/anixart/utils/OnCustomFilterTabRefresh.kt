/*
 * Declares a class with no state: an instance carries only its type.
 */
package com.oblelio.anixart.utils

class OnCustomFilterTabRefresh
