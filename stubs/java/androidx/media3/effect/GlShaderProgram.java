/*
 * Stand-in for androidx.media3.effect.GlShaderProgram (media3-effect), which the registry does not
 * serve at the media3 version the app uses (1.4.1). Only the member the app calls.
 */
package androidx.media3.effect;

import androidx.media3.common.VideoFrameProcessingException;

public interface GlShaderProgram {
    void release() throws VideoFrameProcessingException;
}
