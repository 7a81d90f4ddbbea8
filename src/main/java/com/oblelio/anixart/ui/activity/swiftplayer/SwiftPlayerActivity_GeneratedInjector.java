/*
 * Interface through which the activity component injects a SwiftPlayerActivity.
 */
package com.oblelio.anixart.ui.activity.swiftplayer;

public interface SwiftPlayerActivity_GeneratedInjector {
  void inject(SwiftPlayerActivity swiftPlayerActivity);
}
