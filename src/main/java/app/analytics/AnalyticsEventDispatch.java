/*
 * Serves as a ListenerSet event that picks its work by an integer event type, and as an
 * iteration-finished event that receives the listener together with its FlagSet. In the
 * one-argument invoke, every branch, default included, casts the listener to AnalyticsListener and
 * calls getClass. A listener of another type therefore throws ClassCastException, a null listener
 * throws NullPointerException, and no listener method is called. The two-argument invoke only
 * casts. No field changes after construction, so one instance can be passed to any number of
 * listeners.
 */
package app.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

/** Analytics listener event keyed by an event type; every type only null-checks the listener. */
public final class AnalyticsEventDispatch implements ListenerSet.Event, ListenerSet.IterationFinishedEvent {

    /**
     * Selects the switch branch in invoke; 0 to 28 have their own case except 4, and 4, negative
     * values and values above 28 reach default.
     */
    public final int eventType;

    public AnalyticsEventDispatch(int eventType) {
        this.eventType = eventType;
    }

    /**
     * The flags argument is not read, so the cast is the only effect: a non-AnalyticsListener
     * throws ClassCastException, while a null listener passes the cast without error.
     */
    @Override
    public void invoke(Object listener, FlagSet flags) {
        AnalyticsListener asListener = (AnalyticsListener) listener;
    }

    @Override
    public void invoke(Object listener) {
        // Every branch runs the same cast and getClass, so the eventType value changes nothing
        // observable; for example, eventType 4 or 99 falls to default and behaves exactly like
        // eventType 0.
        switch (this.eventType) {
            case 0:
                ((AnalyticsListener) listener).getClass();
                break;
            case 1:
                ((AnalyticsListener) listener).getClass();
                break;
            case 2:
                ((AnalyticsListener) listener).getClass();
                break;
            case 3:
                ((AnalyticsListener) listener).getClass();
                break;
            case 5:
                ((AnalyticsListener) listener).getClass();
                break;
            case 6:
                ((AnalyticsListener) listener).getClass();
                break;
            case 7:
                ((AnalyticsListener) listener).getClass();
                break;
            case 8:
                ((AnalyticsListener) listener).getClass();
                break;
            case 9:
                ((AnalyticsListener) listener).getClass();
                break;
            case 10:
                ((AnalyticsListener) listener).getClass();
                break;
            case 11:
                ((AnalyticsListener) listener).getClass();
                break;
            case 12:
                ((AnalyticsListener) listener).getClass();
                break;
            case 13:
                ((AnalyticsListener) listener).getClass();
                break;
            case 14:
                ((AnalyticsListener) listener).getClass();
                break;
            case 15:
                ((AnalyticsListener) listener).getClass();
                break;
            case 16:
                ((AnalyticsListener) listener).getClass();
                break;
            case 17:
                ((AnalyticsListener) listener).getClass();
                break;
            case 18:
                ((AnalyticsListener) listener).getClass();
                break;
            case 19:
                ((AnalyticsListener) listener).getClass();
                break;
            case 20:
                ((AnalyticsListener) listener).getClass();
                break;
            case 21:
                ((AnalyticsListener) listener).getClass();
                break;
            case 22:
                ((AnalyticsListener) listener).getClass();
                break;
            case 23:
                ((AnalyticsListener) listener).getClass();
                break;
            case 24:
                ((AnalyticsListener) listener).getClass();
                break;
            case 25:
                ((AnalyticsListener) listener).getClass();
                break;
            case 26:
                ((AnalyticsListener) listener).getClass();
                break;
            case 27:
                ((AnalyticsListener) listener).getClass();
                break;
            case 28:
                ((AnalyticsListener) listener).getClass();
                break;
            default:
                ((AnalyticsListener) listener).getClass();
                break;
        }
    }

}
