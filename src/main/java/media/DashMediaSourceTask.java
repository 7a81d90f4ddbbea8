/*
 * Defers one of two calls on a DashMediaSource until run: mode 0 calls s(), and every other mode
 * calls r(false); both fields are final, so one instance always makes the same call.
 */
package media;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class DashMediaSourceTask implements Runnable
{
    public final int mode;
    public final DashMediaSource source;
    
    public DashMediaSourceTask(final DashMediaSource source, final int mode) {
        this.mode = mode;
        this.source = source;
    }
    
    @Override
    public final void run() {
        final int mode = this.mode;
        final DashMediaSource source = this.source;
        switch (mode) {
            default: {
                final int q = DashMediaSource.Q;
                source.r(false);
                break;
            }
            case 0: {
                final int q = DashMediaSource.Q;
                source.s();
                break;
            }
        }
    }
}
