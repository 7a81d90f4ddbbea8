/*
 * Abstract class with no members, so it can only be instantiated through a subclass.
 */
package com.oblelio.anixart.utils

abstract class OnFilter
