/*
 * Accessibility action that moves a SideSheetBehavior to a fixed state.
 */
package app.sidesheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAccessibilityCommand implements AccessibilityViewCommand {
    public final SideSheetBehavior behavior;

    public final int state;

    public SideSheetAccessibilityCommand(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean a(View view) {
        behavior.w(state);
        // Always reports the action as handled, whatever the behavior does with the state.
        return true;
    }
}
