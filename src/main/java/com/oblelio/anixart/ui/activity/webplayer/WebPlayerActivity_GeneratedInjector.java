/*
 * Interface through which the activity component injects a WebPlayerActivity.
 */
package com.oblelio.anixart.ui.activity.webplayer;

public interface WebPlayerActivity_GeneratedInjector {
  void inject(WebPlayerActivity webPlayerActivity);
}
