/*
 * Has no fields or methods, so instances differ only by their class.
 */
package com.oblelio.anixart.utils

class OnCommentingRules
