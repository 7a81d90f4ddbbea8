package com.oblelio.anixart.utils.events

/**
 * It has no payload, so subscribers react to the type alone.
 */
class OnGoogleAuthentication
