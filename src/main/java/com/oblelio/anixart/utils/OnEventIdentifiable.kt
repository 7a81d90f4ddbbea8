/*
 * Abstract base that stores a nullable identifier, which subclasses pass up through their
 * constructors.
 */
package com.oblelio.anixart.utils

abstract class OnEventIdentifiable(val identifier: String?)
