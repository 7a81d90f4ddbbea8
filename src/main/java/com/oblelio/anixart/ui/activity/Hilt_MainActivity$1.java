/*
 * Injects MainActivity's fields the first time its context becomes available. The injected flag is
 * set before the inject call, so repeated context events return without injecting twice.
 */
package com.oblelio.anixart.ui.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
  public final MainActivity owner;

  public Hilt_MainActivity$1(MainActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (owner.injected) {
      return;
    }
    owner.injected = true;
    ((MainActivity_GeneratedInjector) owner.generatedComponent()).inject(owner);
  }
}
