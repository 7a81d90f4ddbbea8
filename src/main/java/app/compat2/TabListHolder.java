package app.compat2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

import java.util.List;

/** Holds a list that is either delivered as cues or exposed as tabs. */
public final class TabListHolder implements ListenerSet.Event, BaseDivTabbedCardUi.Input {

    public final int kind;
    public final List items;

    /**
     * kind picks the branch in invoke; only 0 delivers items to a Player.Listener as cues.
     */
    public TabListHolder(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * The event time is not kept, and kind is always 1, so invoke takes the analytics branch.
     */
    public TabListHolder(AnalyticsListener.EventTime eventTime, List items) {
        this.kind = 1;
        this.items = items;
    }

    @Override
    public void invoke(Object listener) {
        // Any kind other than 0 casts to AnalyticsListener and calls getClass(), which throws on a
        // null listener; a listener of another type throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Player.Listener) listener).onCues(this.items);
                break;
            default:
                ((AnalyticsListener) listener).getClass();
                break;
        }
    }

    /**
     * List of tab items for this instance of a tab block.
     */
    @Override
    public List getTabs() {
        // The tabs derive from items whatever kind is.
        return DivTabsBinder.b(items);
    }

}
