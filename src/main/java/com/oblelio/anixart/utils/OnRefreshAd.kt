/*
 * Declares a stateless class, so an instance carries only its type.
 */
package com.oblelio.anixart.utils

class OnRefreshAd
