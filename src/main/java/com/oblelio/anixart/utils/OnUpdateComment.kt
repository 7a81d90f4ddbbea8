/*
 * Holds a Comment<*> and an enabled flag; the type parameter T is bounded by Comment<*>.
 */
package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.comment.Comment

class OnUpdateComment<T : Comment<*>>(val comment: Comment<*>, val enabled: Boolean)
