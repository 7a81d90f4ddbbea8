/*
 * Returns the regular typeface a DivTypefaceProvider supplies, delegating straight to its
 * getRegular.
 */
package app.typeface;

import android.graphics.Typeface;

import com.yandex.div.core.font.DivTypefaceProvider;

public abstract class TypefaceHelper {

    public static Typeface getRegularTypeface(DivTypefaceProvider provider) {
        return provider.getRegular();
    }
}
