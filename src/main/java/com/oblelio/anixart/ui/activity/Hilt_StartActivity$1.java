/*
 * Injects StartActivity once, when its context first becomes available. The injected flag is set
 * before the inject call, so a second notification returns at once.
 */
package com.oblelio.anixart.ui.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_StartActivity$1 implements OnContextAvailableListener {
  public final StartActivity owner;

  public Hilt_StartActivity$1(StartActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (owner.injected) {
      return;
    }
    owner.injected = true;
    ((StartActivity_GeneratedInjector) owner.generatedComponent()).inject(owner);
  }
}
