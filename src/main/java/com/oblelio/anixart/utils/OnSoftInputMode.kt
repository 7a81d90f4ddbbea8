/*
 * Carries one Int mode; the class places no limit on its value.
 */
package com.oblelio.anixart.utils

class OnSoftInputMode(val mode: Int)
