/*
 * Takes no constructor arguments and holds no state of its own.
 */
package com.oblelio.anixart.utils

class OnGoogleUnbind
