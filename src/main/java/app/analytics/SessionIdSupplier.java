/*
 * Combines three roles behind one integer kind. It is a Supplier of random session id strings, a
 * ListenerSet event that only casts and null-checks an AnalyticsListener, and a ValueValidator
 * that routes the object to one of several static check methods. get ignores kind, invoke does the
 * same thing for every kind, and isValid branches on kinds 7 to 28 plus a default. Because kind is
 * fixed at construction, one instance always uses the same validator.
 */
package app.analytics;

import android.util.Base64;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.base.Supplier;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.ArrayVariable;
import com.yandex.div2.BoolVariable;
import com.yandex.div2.ColorVariable;
import com.yandex.div2.DictVariable;
import com.yandex.div2.DivAbsoluteEdgeInsets;
import com.yandex.div2.DivAbsoluteEdgeInsetsTemplate;

/** Supplies random session ids, and acts as a listener event or value validator selected by kind. */
public final class SessionIdSupplier implements ListenerSet.Event, Supplier, ValueValidator {

    public final int kind;

    public SessionIdSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Twelve bytes encode to exactly 16 Base64 characters, because 12 is a multiple of 3 and
        // so no padding is added.
        byte[] randomBytes = new byte[12];
        DefaultPlaybackSessionManager.i.nextBytes(randomBytes);
        // Flag value 10 combines URL_SAFE (8) and NO_WRAP (2), so the id uses '-' and '_' instead
        // of '+' and '/' and ends with no newline.
        return Base64.encodeToString(randomBytes, 10);
    }

    @Override
    public void invoke(Object listener) {
        int kind = this.kind;
        AnalyticsListener asAnalyticsListener = (AnalyticsListener) listener;
        // All six branches do the same cast and getClass, so a non-AnalyticsListener throws
        // ClassCastException and null throws NullPointerException whatever the kind.
        switch (kind) {
            case 0:
                asAnalyticsListener.getClass();
                break;
            case 1:
                asAnalyticsListener.getClass();
                break;
            case 2:
                asAnalyticsListener.getClass();
                break;
            case 3:
                asAnalyticsListener.getClass();
                break;
            case 4:
                asAnalyticsListener.getClass();
                break;
            default:
                asAnalyticsListener.getClass();
                break;
        }
    }

    @Override
    public boolean isValid(Object obj) {
        int kind = this.kind;
        // Kinds 7 to 14 cast the object to String and kinds 15 to 28 cast it to Long. Any other
        // kind, including 0 to 6, falls to default, which also casts to Long, so passing a String
        // with such a kind throws ClassCastException. For example, kind 9 sends "abc" to
        // BoolVariable.b, while kind 3 sends its value to DivAbsoluteEdgeInsetsTemplate.h.
        switch (kind) {
            case 7:
                return ArrayVariable.b((String) obj);
            case 8:
                return ArrayVariable.a((String) obj);
            case 9:
                return BoolVariable.b((String) obj);
            case 10:
                return BoolVariable.a((String) obj);
            case 11:
                return ColorVariable.b((String) obj);
            case 12:
                return ColorVariable.a((String) obj);
            case 13:
                return DictVariable.a((String) obj);
            case 14:
                return DictVariable.b((String) obj);
            case 15:
                return DivAbsoluteEdgeInsets.h((Long) obj);
            case 16:
                return DivAbsoluteEdgeInsets.f((Long) obj);
            case 17:
                return DivAbsoluteEdgeInsets.b((Long) obj);
            case 18:
                return DivAbsoluteEdgeInsets.e((Long) obj);
            case 19:
                return DivAbsoluteEdgeInsets.c((Long) obj);
            case 20:
                return DivAbsoluteEdgeInsets.d((Long) obj);
            case 21:
                return DivAbsoluteEdgeInsets.a((Long) obj);
            case 22:
                return DivAbsoluteEdgeInsets.g((Long) obj);
            case 23:
                return DivAbsoluteEdgeInsetsTemplate.e((Long) obj);
            case 24:
                return DivAbsoluteEdgeInsetsTemplate.a((Long) obj);
            case 25:
                return DivAbsoluteEdgeInsetsTemplate.b((Long) obj);
            case 26:
                return DivAbsoluteEdgeInsetsTemplate.g((Long) obj);
            case 27:
                return DivAbsoluteEdgeInsetsTemplate.c((Long) obj);
            case 28:
                return DivAbsoluteEdgeInsetsTemplate.d((Long) obj);
            default:
                return DivAbsoluteEdgeInsetsTemplate.h((Long) obj);
        }
    }
}
