package com.oblelio.anixart.ui.fragment.main.report;

/**
 * The fragment component implements this to inject ReportFragment's members.
 */
public interface ReportFragment_GeneratedInjector {
  void inject(ReportFragment reportFragment);
}
