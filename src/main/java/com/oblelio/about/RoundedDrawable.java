/*
 * GradientDrawable subclass that starts tinted white, fully opaque and not auto-mirrored. fill()
 * then recolors it, rounds its corners, tints it and enables mirroring in one chained call, and
 * AboutDialog uses this for its window background.
 */
package com.oblelio.about;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class RoundedDrawable extends GradientDrawable {
    public RoundedDrawable() {
        this.applyTint(Color.WHITE);
        this.applyOutline(false);
    }
    private void applyTint(int color) {
        this.setTint(color);
        this.setAlpha(255);
    }
    private void applyOutline(boolean mirrored) {
        this.setAutoMirrored(mirrored);
        this.setStroke(0, Color.argb(100, 125, 127, 95));
    }
    /**
     * Radius is in pixels, and the tint is set to the same color as the fill; the drawable itself
     * is returned so the call can be chained.
     */
    public RoundedDrawable fill(int color, int radius) {
        this.setColor(color);
        this.setCornerRadius(radius);
        this.applyTint(color);
        this.applyOutline(true);
        return this;
    }
}
