/*
 * Refreshes EmbedActivity's progress display once a script evaluation returns its result.
 */
package com.oblelio.anixart.ui.activity.embed

internal class WebPlayerStateCallback(private val activity: EmbedActivity) : Function1<String, Unit> {
    override fun invoke(result: String) {
        activity.updateProgress()
    }

}
