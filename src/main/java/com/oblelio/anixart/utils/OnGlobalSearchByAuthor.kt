/*
 * Wraps a nullable author String that is fixed once the object exists.
 */
package com.oblelio.anixart.utils

class OnGlobalSearchByAuthor(val author: String?)
