/*
 * Listener that injects a WebPlayerActivity exactly once, setting the owner's injected flag and
 * then calling inject on the activity component after casting it to the injector interface.
 */
package com.oblelio.anixart.ui.activity.webplayer;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_WebPlayerActivity$1 implements OnContextAvailableListener {
  public final WebPlayerActivity owner;

  public Hilt_WebPlayerActivity$1(WebPlayerActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (owner.injected) {
      return;
    }
    owner.injected = true;
    ((WebPlayerActivity_GeneratedInjector) owner.generatedComponent()).inject(owner);
  }
}
