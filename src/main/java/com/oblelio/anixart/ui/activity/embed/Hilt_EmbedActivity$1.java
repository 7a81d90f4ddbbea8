/*
 * Listener that runs injection for an EmbedActivity once: it sets the owner's injected flag first,
 * then casts the activity component to the injector interface and calls inject on the owner.
 */
package com.oblelio.anixart.ui.activity.embed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_EmbedActivity$1 implements OnContextAvailableListener {
  public final EmbedActivity owner;

  public Hilt_EmbedActivity$1(EmbedActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (owner.injected) {
      return;
    }
    owner.injected = true;
    ((EmbedActivity_GeneratedInjector) owner.generatedComponent()).inject(owner);
  }
}
