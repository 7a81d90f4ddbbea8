/*
 * Interface through which the activity component injects an EmbedActivity.
 */
package com.oblelio.anixart.ui.activity.embed;

public interface EmbedActivity_GeneratedInjector {
  void inject(EmbedActivity embedActivity);
}
