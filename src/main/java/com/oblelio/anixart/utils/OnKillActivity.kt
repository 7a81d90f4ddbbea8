/*
 * Abstract and empty, so only a subclass of it can be instantiated.
 */
package com.oblelio.anixart.utils

abstract class OnKillActivity
