/*
 * Applies an Anime4K-style edge refinement, deblur and sharpening pass to each video frame on the
 * GPU through Media3's shader program base class. configure compiles the GLSL program, binds a
 * full-screen quad and fixes every tuning uniform for the given frame size, returning that same
 * size so output matches input. drawFrame then binds the incoming texture to sampler unit 0 and
 * draws the quad, so configure must run before it. release deletes the program only if configure
 * assigned it, and GL or program failures in configure or drawFrame surface as
 * VideoFrameProcessingException.
 */
package com.oblelio.anixart.ui.activity.swiftplayer.effects

import android.opengl.GLES20
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.util.GlProgram
import androidx.media3.common.util.GlUtil
import androidx.media3.common.util.Size
import androidx.media3.effect.BaseGlShaderProgram

/**
 * useHdr goes only to the base class; the shader treats each channel as a 0..1 value and clamps
 * its intermediate and final colors to that range.
 */
class AnixAnime4KShaderProgram(useHdr: Boolean) : BaseGlShaderProgram(useHdr) {

    /**
     * Assigned in configure; release checks isInitialized because g may never have run.
     */
    lateinit var glProgram: GlProgram

    /**
     * Compiles the program and sets all uniforms once for the given input size; drawFrame relies
     * entirely on the state this leaves in glProgram.
     */
    override fun configure(width: Int, height: Int): Size {
        // Any failure here, including a shader compile or link error raised while building
        // GlProgram, is rethrown below as VideoFrameProcessingException.
        try {
            // The fragment shader runs three stages per pixel. First, luma gradients over a 3x3
            // neighborhood give a Sobel-like edge norm clamped to 0..1, mapped by a fifth-degree
            // polynomial to an edge weight dval; below uEdgeThreshold the pixel only blends partly
            // toward a Laplacian deblur, otherwise it interpolates toward the neighbors against
            // the gradient direction, weighted by dval, then blends with the deblur by
            // uDeblurIntensity. Second, it adds the difference from the 8-neighbor mean, scaled by
            // edge strength. Third, it pulls results back toward the original in flat areas with
            // big luma jumps, and near white.
            glProgram = GlProgram("""
            attribute vec4 aFramePosition;
            attribute vec4 aTexSamplingCoord;
            varying vec2 vTexSamplingCoord;
            
            void main() {
                gl_Position = aFramePosition;
                vTexSamplingCoord = aTexSamplingCoord.xy;
            }
        """, """
            precision highp float;
            
            uniform sampler2D uTexSampler;
            varying vec2 vTexSamplingCoord;
            uniform vec2 uTexelSize;
            uniform float uRefineStrength;
            uniform float uRefineBias;
            uniform float uEdgeThreshold;
            uniform float uDeblurIntensity;
            uniform float uSharpeningStrength;
            
            float get_luma(vec4 rgba) {
                return dot(vec4(0.299, 0.587, 0.114, 0.0), rgba);
            }
            
            float anime4k_power_function(float x) {
                const float P5 =  11.68129591;
                const float P4 = -42.46906057;
                const float P3 =  60.28286266;
                const float P2 = -41.84451327;
                const float P1 =  14.05517353;
                const float P0 =  -1.081521930;
                
                float x2 = x * x;
                float x3 = x2 * x;
                float x4 = x2 * x2;
                float x5 = x2 * x3;
                
                return P5*x5 + P4*x4 + P3*x3 + P2*x2 + P1*x + P0;
            }
            
            vec2 computeInitialLumaGradients(vec2 pos) {
                vec2 d = uTexelSize;
                
                float l = get_luma(texture2D(uTexSampler, pos + vec2(-d.x, 0.0)));
                float c = get_luma(texture2D(uTexSampler, pos));
                float r = get_luma(texture2D(uTexSampler, pos + vec2( d.x, 0.0)));
                
                float xgrad = r - l;
                
                float ygrad = l + c + c + r;
                
                return vec2(xgrad, ygrad);
            }
            
            vec2 computeSobelNormAndDval(vec2 pos, vec2 initialGrad) {
                vec2 d = uTexelSize;
                
                vec2 tGrad = computeInitialLumaGradients(pos + vec2(0.0, -d.y));
                vec2 bGrad = computeInitialLumaGradients(pos + vec2(0.0,  d.y));
                float tx = tGrad.x;
                float cx = initialGrad.x; 
                float bx = bGrad.x;
                
                float ty = tGrad.y;
                float by = bGrad.y;
                
                float xgrad = (tx + cx + cx + bx);
                float ygrad = (-ty + by);
                
                float sobel_norm = clamp(sqrt(xgrad * xgrad + ygrad * ygrad), 0.0, 1.0);
                
                float dval = clamp(
                    anime4k_power_function(sobel_norm) * uRefineStrength + uRefineBias, 
                    0.0, 
                    1.0
                );
                
                return vec2(sobel_norm, dval);
            }
            
            vec2 computeDirectionalGradients(vec2 pos, float dval) {
                if (dval < uEdgeThreshold) {
                    return vec2(0.0, 0.0);
                }
                
                vec2 d = uTexelSize;
                
                float l = get_luma(texture2D(uTexSampler, pos + vec2(-d.x, 0.0)));
                float c = get_luma(texture2D(uTexSampler, pos));
                float r = get_luma(texture2D(uTexSampler, pos + vec2( d.x, 0.0)));
                
                float xgrad = r - l;
                float ygrad = get_luma(texture2D(uTexSampler, pos + vec2(0.0,  d.y)))
                            - get_luma(texture2D(uTexSampler, pos + vec2(0.0, -d.y)));
                
                return vec2(xgrad, ygrad);
            }
            
            vec2 normalizeDirectionalGradients(vec2 dirGrad) {
                float norm = sqrt(dirGrad.x * dirGrad.x + dirGrad.y * dirGrad.y);
                if (norm <= 0.001) {
                    return vec2(0.0, 0.0);
                }
                return dirGrad / norm;
            }
            
            vec4 advancedDeblur(vec2 pos) {
                vec4 center = texture2D(uTexSampler, pos);
                vec2 d = uTexelSize;
                
                vec4 top    = texture2D(uTexSampler, pos + vec2( 0.0, -d.y));
                vec4 bottom = texture2D(uTexSampler, pos + vec2( 0.0,  d.y));
                vec4 left   = texture2D(uTexSampler, pos + vec2(-d.x,  0.0));
                vec4 right  = texture2D(uTexSampler, pos + vec2( d.x,  0.0));
                
                vec4 laplacian = (top + bottom + left + right) - 4.0 * center;
                
                float blurStrength = length(laplacian.rgb);
                
                float adaptiveDeblur = mix(uSharpeningStrength, uSharpeningStrength * 2.0, 
                                         min(blurStrength * 5.0, 1.0));
                
                vec4 deblurred = center - laplacian * adaptiveDeblur;
                
                return clamp(deblurred, 0.0, 1.0);
            }
            
            vec4 deblurDirectionalInterpolation(vec2 pos) {
                vec4 originalColor = texture2D(uTexSampler, pos);
                
                vec2 initialGrad = computeInitialLumaGradients(pos);
                vec2 sobelAndDval = computeSobelNormAndDval(pos, initialGrad);
                float dval = sobelAndDval.y;
                
                if (dval < uEdgeThreshold) {
                    return mix(originalColor, advancedDeblur(pos), uDeblurIntensity * 0.3);
                }
                
                vec2 dirGrad = computeDirectionalGradients(pos, dval);
                vec2 normalizedGrad = normalizeDirectionalGradients(dirGrad);
                
                if (abs(normalizedGrad.x) + abs(normalizedGrad.y) <= 0.0001) {
                    return mix(originalColor, advancedDeblur(pos), uDeblurIntensity * 0.5);
                }
                
                float xpos = -sign(normalizedGrad.x);
                float ypos = -sign(normalizedGrad.y);
                
                vec4 xval = texture2D(uTexSampler, pos + vec2(uTexelSize.x * xpos, 0.0));
                vec4 yval = texture2D(uTexSampler, pos + vec2(0.0, uTexelSize.y * ypos));
                
                float xyratio = abs(normalizedGrad.x) / (abs(normalizedGrad.x) + abs(normalizedGrad.y));
                
                vec4 interpolated = xyratio * xval + (1.0 - xyratio) * yval;
                
                vec4 deblurred = advancedDeblur(pos);
                
                vec4 anime4kResult = interpolated * dval + originalColor * (1.0 - dval);
                
                return mix(anime4kResult, deblurred, uDeblurIntensity);
            }
            
            vec4 enhanceSharpness(vec4 color, vec2 pos) {
                vec2 d = uTexelSize;
                
                vec4 center = color;
                vec4 blur = (
                    texture2D(uTexSampler, pos + vec2(-d.x, -d.y)) +
                    texture2D(uTexSampler, pos + vec2( 0.0, -d.y)) +
                    texture2D(uTexSampler, pos + vec2( d.x, -d.y)) +
                    texture2D(uTexSampler, pos + vec2(-d.x,  0.0)) +
                    texture2D(uTexSampler, pos + vec2( d.x,  0.0)) +
                    texture2D(uTexSampler, pos + vec2(-d.x,  d.y)) +
                    texture2D(uTexSampler, pos + vec2( 0.0,  d.y)) +
                    texture2D(uTexSampler, pos + vec2( d.x,  d.y))
                ) / 8.0;
                
                vec4 highFreq = center - blur;
                
                float edgeStrength = computeSobelNormAndDval(pos, computeInitialLumaGradients(pos)).x;
                float adaptiveSharpness = mix(uSharpeningStrength * 0.5, uSharpeningStrength, 
                                            min(edgeStrength * 3.0, 1.0));
                
                return clamp(center + highFreq * adaptiveSharpness, 0.0, 1.0);
            }
            
            vec4 artifactProtection(vec4 enhanced, vec4 original, vec2 pos) {
                vec2 d = uTexelSize;
                float centerLuma = get_luma(original);
                
                float variation = 0.0;
                variation += abs(get_luma(texture2D(uTexSampler, pos + vec2( d.x, 0.0))) - centerLuma);
                variation += abs(get_luma(texture2D(uTexSampler, pos + vec2(-d.x, 0.0))) - centerLuma);
                variation += abs(get_luma(texture2D(uTexSampler, pos + vec2(0.0,  d.y))) - centerLuma);
                variation += abs(get_luma(texture2D(uTexSampler, pos + vec2(0.0, -d.y))) - centerLuma);
                variation /= 4.0;
                
                float lumaChange = abs(get_luma(enhanced) - get_luma(original));
                
                if (variation < 0.05 && lumaChange > 0.2) {
                    return mix(original, enhanced, 0.5);
                }
                
                if (any(greaterThan(enhanced.rgb, vec3(0.95)))) {
                    return mix(enhanced, original, 0.3);
                }
                
                return enhanced;
            }
            
            void main() {
                vec4 originalColor = texture2D(uTexSampler, vTexSamplingCoord);
                vec4 deblurResult = deblurDirectionalInterpolation(vTexSamplingCoord);
                vec4 sharpenedResult = enhanceSharpness(deblurResult, vTexSamplingCoord);
                vec4 protectedResult = artifactProtection(sharpenedResult, originalColor, vTexSamplingCoord);
                
                gl_FragColor = protectedResult;
            }
        """)

            // Both attribute names must match the declarations in the vertex shader, which passes
            // the position straight through as clip space.
            glProgram.getAttributeArrayLocationAndEnable("aFramePosition")
            glProgram.getAttributeArrayLocationAndEnable("aTexSamplingCoord")

            // Four clip-space corners covering the whole viewport, in strip order: bottom-left,
            // bottom-right, top-left, top-right. The draw in drawFrame relies on exactly four vertices in
            // this order.
            glProgram.setBufferAttribute("aFramePosition", floatArrayOf(
                -1.0f, -1.0f, 0.0f, 1.0f,
                 1.0f, -1.0f, 0.0f, 1.0f,
                -1.0f,  1.0f, 0.0f, 1.0f,
                 1.0f,  1.0f, 0.0f, 1.0f
            ), 4)

            // Texture coordinates pair vertex for vertex with the positions above, mapping the
            // full 0..1 texture onto the quad without flipping; only xy reaches the fragment
            // shader.
            glProgram.setBufferAttribute("aTexSamplingCoord", floatArrayOf(
                0.0f, 0.0f, 0.0f, 1.0f,
                1.0f, 0.0f, 0.0f, 1.0f,
                0.0f, 1.0f, 0.0f, 1.0f,
                1.0f, 1.0f, 0.0f, 1.0f
            ), 4)

            // One texel in texture coordinates, used as the step for every neighbor lookup in the
            // shader: a 1920x1080 frame gives about (0.000521, 0.000926). A different input size
            // needs configure to run again.
            glProgram.setFloatsUniform("uTexelSize", floatArrayOf(1.0f / width, 1.0f / height))
            // With strength 1 and bias 0, dval is the polynomial of the edge norm clamped to 0..1:
            // a norm of 0 evaluates to about -1.08 and clamps to 0, while a norm of 1 gives about
            // 0.62.
            glProgram.setFloatUniform("uRefineStrength", 1.0f)
            glProgram.setFloatUniform("uRefineBias", 0.0f)
            // Pixels whose dval falls below 0.1 skip directional interpolation and get only the
            // light deblur blend; edge pixels whose normalized gradient collapses to zero (raw
            // norm 0.001 or less) get a 50%-scaled blend instead.
            glProgram.setFloatUniform("uEdgeThreshold", 0.1f)
            // A flat pixel moves 0.8 * 0.3 = 24% toward the deblurred color, and an edge pixel
            // ends up 80% deblurred and 20% from the directional interpolation.
            glProgram.setFloatUniform("uDeblurIntensity", 0.8f)
            // Deblur strength scales from 0.3 to 0.6 with the Laplacian's color length times 5, so
            // a length of 0.1 gives mix(0.3, 0.6, 0.5) = 0.45; sharpening scales from 0.15 to 0.3
            // with three times the edge norm.
            glProgram.setFloatUniform("uSharpeningStrength", 0.3f)

            // Output keeps the input dimensions because the shader filters each pixel in place
            // without resampling.
            return Size(width, height)
        } catch (e: Exception) {
            throw VideoFrameProcessingException("Failed to configure shader", e)
        }
    }

    /**
     * If configure never ran, reading the lateinit glProgram throws
     * UninitializedPropertyAccessException, which the catch wraps like any GL failure. Every frame
     * uses the same fixed uniforms, so the output depends only on the texture contents.
     */
    override fun drawFrame(textureId: Int, presentationTimeUs: Long) {
        try {
            // The program is made current first, because GL uniform and attribute bindings apply
            // to the program in use.
            glProgram.use()

            // The texture id arrives with each frame, so it is bound to texture unit 0 here rather
            // than in configure.
            glProgram.setSamplerTexIdUniform("uTexSampler", textureId, 0)

            // Pushes the attribute buffers and uniform values recorded in configure, plus the
            // sampler set above, to GL.
            glProgram.bindAttributesAndUniforms()

            // The four strip vertices set in configure form two triangles that cover the whole output.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            // Turns any GL error left by the draw into an exception, which the catch then wraps.
            GlUtil.checkGlError()
        } catch (e: Exception) {
            throw VideoFrameProcessingException("Failed to draw frame in shader", e)
        }
    }

    override fun release() {
        // The base class resources are released before the program check, whether or not configure
        // ever ran.
        super.release()
        // Without a prior configure call there is no program to delete.
        if (::glProgram.isInitialized) {
            try {
                glProgram.delete()
            } catch (e: Exception) {
                // Deleting the program is best-effort.
            }
        }
    }
}
