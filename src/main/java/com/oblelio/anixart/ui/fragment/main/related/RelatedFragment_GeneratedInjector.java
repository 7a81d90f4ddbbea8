package com.oblelio.anixart.ui.fragment.main.related;

/**
 * The fragment component implements this to inject RelatedFragment's members.
 */
public interface RelatedFragment_GeneratedInjector {
  void inject(RelatedFragment relatedFragment);
}
