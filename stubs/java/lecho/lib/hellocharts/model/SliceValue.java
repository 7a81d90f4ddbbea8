// Stand-in for hellocharts (com.github.lecho:hellocharts-library). The registry serves it, but it is
// built on the pre-AndroidX support library, which can't be linked beside AndroidX here (their
// resources clash), so its chart can't be inflated. Only what the app calls: a pie slice.
package lecho.lib.hellocharts.model;

public class SliceValue {
    private final float value;
    private final int color;

    public SliceValue(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
