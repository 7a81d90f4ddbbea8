/*
 * Bridges an android.webkit ValueCallback to a Kotlin Function1 by casting each received value to
 * String before invoking it, so a non-String value throws ClassCastException.
 */
package app.embed.handlers;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function1;

public final class StringValueCallback implements ValueCallback {
    public final Function1 callback;

    public StringValueCallback(final Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceiveValue(final Object o) {
        this.callback.invoke((String)o);
    }
}
