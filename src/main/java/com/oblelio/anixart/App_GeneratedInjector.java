package com.oblelio.anixart;

/**
 * The singleton component implements this; Hilt_App casts it to inject App.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
