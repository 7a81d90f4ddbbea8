/*
 * Injects AuthActivity's fields when the activity's context becomes available. The injected flag
 * is set before injecting, so any later context event returns at once.
 */
package com.oblelio.anixart.ui.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AuthActivity$1 implements OnContextAvailableListener {
  public final AuthActivity owner;

  public Hilt_AuthActivity$1(AuthActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (owner.injected) {
      return;
    }
    owner.injected = true;
    ((AuthActivity_GeneratedInjector) owner.generatedComponent()).inject(owner);
  }
}
