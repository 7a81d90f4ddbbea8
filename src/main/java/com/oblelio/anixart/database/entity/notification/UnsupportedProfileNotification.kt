/*
 * Fallback subclass for unknown notification types; it keeps only the base fields.
 */
package com.oblelio.anixart.database.entity.notification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class UnsupportedProfileNotification : ProfileNotification()
