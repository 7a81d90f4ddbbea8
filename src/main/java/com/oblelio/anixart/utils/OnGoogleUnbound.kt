/*
 * Declares an empty class whose type alone distinguishes its instances.
 */
package com.oblelio.anixart.utils

class OnGoogleUnbound
