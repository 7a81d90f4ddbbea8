package com.oblelio.anixart.ui.fragment.main.schedule;

/**
 * The fragment component implements this to inject ScheduleFragment's members.
 */
public interface ScheduleFragment_GeneratedInjector {
  void inject(ScheduleFragment scheduleFragment);
}
