/*
 * Injects UpdateActivity once, when its context first becomes available. The injected flag is set
 * before the inject call, so a later notification returns at once.
 */
package com.oblelio.anixart.ui.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_UpdateActivity$1 implements OnContextAvailableListener {
  public final UpdateActivity owner;

  public Hilt_UpdateActivity$1(UpdateActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (owner.injected) {
      return;
    }
    owner.injected = true;
    ((UpdateActivity_GeneratedInjector) owner.generatedComponent()).inject(owner);
  }
}
