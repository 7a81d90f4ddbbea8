/*
 * Empty class: no data is carried beyond the type itself.
 */
package com.oblelio.anixart.utils

class OnNotification
