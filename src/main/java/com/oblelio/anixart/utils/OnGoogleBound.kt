/*
 * Empty class with no fields, so every instance is interchangeable.
 */
package com.oblelio.anixart.utils

class OnGoogleBound
