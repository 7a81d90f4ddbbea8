/*
 * Listener that performs the one-time injection of a SwiftPlayerActivity: it marks the owner
 * injected before asking its component, cast to the injector interface, to fill the fields.
 */
package com.oblelio.anixart.ui.activity.swiftplayer;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SwiftPlayerActivity$1 implements OnContextAvailableListener {
  public final SwiftPlayerActivity owner;

  public Hilt_SwiftPlayerActivity$1(SwiftPlayerActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (owner.injected) {
      return;
    }
    owner.injected = true;
    ((SwiftPlayerActivity_GeneratedInjector) owner.generatedComponent()).inject(owner);
  }
}
