package com.oblelio.anixart.utils.events.mutation

/** A change made to an article on one screen, for the other screens that hold a copy. */
class ArticleMutation(val isRemoved: Boolean = false)
