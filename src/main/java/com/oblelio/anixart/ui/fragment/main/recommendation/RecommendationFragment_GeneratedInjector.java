package com.oblelio.anixart.ui.fragment.main.recommendation;

/**
 * The fragment component implements this to inject RecommendationFragment's members.
 */
public interface RecommendationFragment_GeneratedInjector {
  void inject(RecommendationFragment recommendationFragment);
}
