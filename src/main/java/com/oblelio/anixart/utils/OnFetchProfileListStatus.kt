/*
 * Bundles a position, a selection and a release id into one message.
 */
package com.oblelio.anixart.utils

class OnFetchProfileListStatus(val position: Int, val selection: Int, val releaseId: Long)
