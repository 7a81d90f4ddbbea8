/*
 * Media3 video effect that always builds an AnixAnime4KShaderProgram with HDR off, whatever useHdr
 * and context are passed.
 */
package com.oblelio.anixart.ui.activity.swiftplayer.effects

import android.content.Context
import androidx.media3.effect.GlEffect
import androidx.media3.effect.GlShaderProgram

class AnixAnime4KEffect : GlEffect {
    override fun toGlShaderProgram(context: Context, useHdr: Boolean): GlShaderProgram {
        return AnixAnime4KShaderProgram(false)
    }
}
