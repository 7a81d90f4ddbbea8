/*
 * Chooses one of several orderings by the kind given at construction, and each branch casts both
 * arguments to the type it expects, so an instance only works on elements of its kind's type.
 * Kinds 0 to 5 compare fields or array contents directly, and kind 6 delegates to MvpDelegate.a.
 */
package media;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.common.collect.Ordering;
import com.yandex.div.core.state.DivStatePath;

import java.util.Comparator;

import moxy.MvpDelegate;
import moxy.presenter.PresenterField;

public final class MultiComparator implements Comparator
{
    public final int kind;
    
    public MultiComparator(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        final int kind = this.kind;
        // Default result; kind 3 returns it when only the second value is -1, so the -1 stays in
        // front.
        int result = 1;
        if (kind == 0) {
            final BaseUrl baseUrl = (BaseUrl)o;
            final BaseUrl baseUrl2 = (BaseUrl)o2;
            // Ascending by field c, with ties broken by comparing field b.
            final int compared = Integer.compare(baseUrl.c, baseUrl2.c);
            if (compared != 0) {
                return compared;
            }
            return baseUrl.b.compareTo(baseUrl2.b);
        }
        if (kind == 1) {
            final WebvttCueInfo webvttCueInfo = (WebvttCueInfo)o;
            final WebvttCueInfo webvttCueInfo2 = (WebvttCueInfo)o2;
            return Long.compare(webvttCueInfo.b, webvttCueInfo2.b);
        }
        if (kind == 2) {
            final Format format = (Format)o;
            // Reversed subtraction sorts descending by i: an i of 100 against 200 returns 100,
            // placing the 200 first.
            return ((Format)o2).i - format.i;
        }
        if (kind == 3) {
            // -1 sorts before every other value
            final Integer first = (Integer)o;
            final Integer second = (Integer)o2;
            final Ordering ordering = DefaultTrackSelector.i;
            if (first == -1) {
                if (second == -1) {
                    result = 0;
                }
                else {
                    result = -1;
                }
            }
            else if (second != -1) {
                // Neither value is -1, so the order is plain ascending: 3 against 5 gives -2.
                result = first - second;
            }
            return result;
        }
        if (kind == 4) {
            final Integer first = (Integer)o;
            final Integer second = (Integer)o2;
            final Ordering ordering = DefaultTrackSelector.i;
            // Every pair counts as equal, so a stable sort leaves the input order unchanged.
            return 0;
        }
        if (kind == 5) {
            // Shorter arrays first, then element by element
            final byte[] array = (byte[])o;
            final byte[] array2 = (byte[])o2;
            if (array.length == array2.length) {
                for (int index = 0; index < array.length; ++index) {
                    final byte left = array[index];
                    final byte right = array2[index];
                    if (left != right) {
                        // Bytes compare as signed values: {1, 2} against {1, 5} gives -3, and a
                        // byte of 0x80 counts as -128.
                        return left - right;
                    }
                }
                return 0;
            }
            return array.length - array2.length;
        }
        if (kind == 6) {
            return MvpDelegate.a((PresenterField)o, (PresenterField)o2);
        }
        return ((DivStatePath.Companion)null).a((DivStatePath)o, (DivStatePath)o2);
    }
}
