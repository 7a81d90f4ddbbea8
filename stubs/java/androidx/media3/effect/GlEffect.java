/*
 * Stand-in for androidx.media3.effect.GlEffect (media3-effect), which the registry does not serve at
 * the media3 version the app uses (1.4.1). Only the member the app calls: the video enhancement
 * effect (AnixAnime4KEffect) builds its shader program through it.
 */
package androidx.media3.effect;

import android.content.Context;

import androidx.media3.common.Effect;
import androidx.media3.common.VideoFrameProcessingException;

public interface GlEffect extends Effect {
    GlShaderProgram toGlShaderProgram(Context context, boolean useHdr) throws VideoFrameProcessingException;
}
