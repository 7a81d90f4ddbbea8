/*
 * Stand-in for androidx.media3.effect.BaseGlShaderProgram (media3-effect), which the registry does
 * not serve at the media3 version the app uses (1.4.1). A shader program sizes its output once per
 * input size (configure) and draws each frame into it (drawFrame). Only the members the app's
 * shader program calls or overrides; no frame pipeline here drives them.
 */
package androidx.media3.effect;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Size;

public abstract class BaseGlShaderProgram implements GlShaderProgram {
    protected final boolean useHighPrecisionColorComponents;

    public BaseGlShaderProgram(boolean useHighPrecisionColorComponents) {
        this.useHighPrecisionColorComponents = useHighPrecisionColorComponents;
    }

    public abstract Size configure(int inputWidth, int inputHeight) throws VideoFrameProcessingException;

    public abstract void drawFrame(int inputTexId, long presentationTimeUs) throws VideoFrameProcessingException;

    @Override
    public void release() throws VideoFrameProcessingException {
    }
}
