/*
 * Listener that injects a KodikAdActivity a single time: the owner's injected flag is set before
 * the component is cast to the injector interface, so a repeated callback returns early.
 */
package com.oblelio.anixart.ui.activity.kodik;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_KodikAdActivity$1 implements OnContextAvailableListener {
  public final KodikAdActivity owner;

  public Hilt_KodikAdActivity$1(KodikAdActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (owner.injected) {
      return;
    }
    owner.injected = true;
    ((KodikAdActivity_GeneratedInjector) owner.generatedComponent()).inject(owner);
  }
}
