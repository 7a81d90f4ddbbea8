/*
 * Adds nothing to OnEventIdentifiable and only forwards the nullable identifier.
 */
package com.oblelio.anixart.utils

class OnSearchProfile(identifier: String?)
    : OnEventIdentifiable(identifier)
