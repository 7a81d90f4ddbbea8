package com.oblelio.anixart.utils.events

/**
 * It carries no data, so subscribers react to the event type alone.
 */
class OnCollectionRules
