/*
 * Carries no data; the type alone is the whole message.
 */
package com.oblelio.anixart.utils

class OnVkUnbind
