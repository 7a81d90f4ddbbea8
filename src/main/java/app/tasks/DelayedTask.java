/*
 * A Runnable carrying an int value. Depending on kind, it passes that value to a
 * ResourcesCompat.FontCallback or applies it to the view held by a SideSheetBehavior.
 */
package app.tasks;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public DelayedTask(final int n, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
        this.value = n;
    }

    @Override
    public final void run() {
        // Kind 0 casts target to FontCallback. Any other kind casts it to SideSheetBehavior and
        // skips the call when p yields no view.
        switch (this.kind) {
            default: {
                final SideSheetBehavior target = (SideSheetBehavior)this.target;
                final View child = (View)target.p.get();
                if (child != null) {
                    target.z(child, this.value, false);
                    break;
                }
                break;
            }
            case 0: {
                ((ResourcesCompat.FontCallback)this.target).b(this.value);
                break;
            }
        }
    }
}
