package com.oblelio.anixart.utils.events

/**
 * A marker event with no fields; only its class matters for delivery.
 */
class OnCommentingRules
