/*
 * Stateless class: construction takes no arguments and stores nothing.
 */
package com.oblelio.anixart.utils

class OnGoogleAuthentication
