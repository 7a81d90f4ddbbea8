package com.oblelio.anixart.utils.ui.snowfall

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.random.Random

/** One falling flake; SnowfallView's update pass (DispatchRunnable kind 20) moves it. */
class Snowflake(val params: Params) {
    /** The size of the parent view and how flakes look. */
    class Params(
        val parentWidth: Int,
        val parentHeight: Int,
        val fadingEnabled: Boolean,
        val alphaMin: Int = 150,
        val alphaMax: Int = 250,
        val sizeMin: Int = 2,
        val sizeMax: Int = 8,
        val speedMin: Int = 2,
        val speedMax: Int = 8
    )

    var size = 0
    var alpha = 0
    var positionX = 0
    var positionY = 0
    var speedX = 0
    var speedY = 0
    var keepFalling = true
    var finished = false
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; style = Paint.Style.FILL }

    init {
        reset(null)
    }

    /** A new flake at a random place; positionY puts it at that height instead (above the top when negative). */
    fun reset(positionY: Int?) {
        size = Random.nextInt(params.sizeMin, params.sizeMax + 1)
        alpha = Random.nextInt(params.alphaMin, params.alphaMax + 1)
        paint.alpha = alpha
        speedY = Random.nextInt(params.speedMin, params.speedMax + 1)
        speedX = Random.nextInt(-1, 2)
        positionX = Random.nextInt(params.parentWidth.coerceAtLeast(1))
        this.positionY = positionY ?: (Random.nextInt(params.parentHeight.coerceAtLeast(1)) - params.parentHeight)
    }

    fun isActive(): Boolean = !finished

    fun draw(canvas: Canvas) {
        canvas.drawCircle(positionX.toFloat(), positionY.toFloat(), size.toFloat(), paint)
    }
}
