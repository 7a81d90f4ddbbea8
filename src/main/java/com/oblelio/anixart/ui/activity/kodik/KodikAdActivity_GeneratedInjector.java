/*
 * Interface through which the activity component injects a KodikAdActivity.
 */
package com.oblelio.anixart.ui.activity.kodik;

public interface KodikAdActivity_GeneratedInjector {
  void inject(KodikAdActivity kodikAdActivity);
}
