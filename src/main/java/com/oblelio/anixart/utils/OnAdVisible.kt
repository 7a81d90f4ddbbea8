/*
 * Carries one read-only Boolean, visible, set once at construction; no behaviour.
 */
package com.oblelio.anixart.utils

class OnAdVisible(val visible: Boolean)
