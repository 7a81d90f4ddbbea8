/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.oblelio.anixart.utils

class OnNotificationsRead
