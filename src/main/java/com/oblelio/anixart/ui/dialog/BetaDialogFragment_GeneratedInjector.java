package com.oblelio.anixart.ui.dialog;

/**
 * The fragment component implements this to inject BetaDialogFragment's members.
 */
public interface BetaDialogFragment_GeneratedInjector {
  void inject(BetaDialogFragment betaDialogFragment);
}
