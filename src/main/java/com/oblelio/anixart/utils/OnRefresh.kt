/*
 * Empty class with no constructor parameters, properties or methods.
 */
package com.oblelio.anixart.utils

class OnRefresh
