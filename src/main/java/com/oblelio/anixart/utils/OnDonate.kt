/*
 * Empty class: it declares no constructor parameters, fields or methods.
 */
package com.oblelio.anixart.utils

class OnDonate
