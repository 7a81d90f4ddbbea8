/*
 * Declares a stateless class whose only information is its own type.
 */
package com.oblelio.anixart.utils

class OnFailed
