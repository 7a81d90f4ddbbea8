/*
 * Declares no members; an instance conveys nothing beyond its class.
 */
package com.oblelio.anixart.utils

class OnGoogleBind
