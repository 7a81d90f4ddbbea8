/*
 * Starts a balloon's animation in two steps: kind 0 only reposts a kind 1 copy to the main looper
 * with zero delay, and kind 1 picks and starts the animation. A resource set on the builder is
 * used directly. Otherwise the choice depends on the builder's animation style ordinal and, for
 * styles 1 and 2, on an orientation ordinal.
 */
package app.balloon

import com.skydoves.balloon.Balloon

class BalloonAnimRunnable(balloon: Balloon, kind: Int) : Runnable {
    private val kind: Int
    private val balloon: Balloon
    override fun run() {
        when (kind) {
            0 -> {
                val animRunnable = BalloonAnimRunnable(balloon, 1)
                val delayedTime: Long = 0L
                // Even with a delay of 0, the kind 1 work runs on a later pass of the main looper
                // rather than inside this call.
                android.os.Handler(android.os.Looper.getMainLooper())
                    .postDelayed(animRunnable, delayedTime)
                return
            }
            else -> {
                val balloon = balloon
                val builder = balloon.c
                var animRes = builder.K
                // Any value other than Integer.MIN_VALUE is loaded directly as an animation
                // resource.
                val animation: android.view.animation.Animation? = if (animRes != Integer.MIN_VALUE) {
                    android.view.animation.AnimationUtils.loadAnimation(balloon.b, animRes)
                } else {
                    // no explicit animation resource: pick one from the animation style and orientation
                    when (builder.J.ordinal) {
                        1 -> {
                            // With this flag set, style 1 picks a heartbeat animation by
                            // orientation ordinal 0 to 3 (for example, 2 gives
                            // balloon_heartbeat_right); without it, the centered heartbeat is
                            // used.
                            if (builder.j) {
                                animRes = when (builder.p.ordinal) {
                                    0 -> com.oblelio.anixart.R.anim.balloon_heartbeat_top
                                    1 -> com.oblelio.anixart.R.anim.balloon_heartbeat_bottom
                                    2 -> com.oblelio.anixart.R.anim.balloon_heartbeat_right
                                    3 -> com.oblelio.anixart.R.anim.balloon_heartbeat_left
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                android.view.animation.AnimationUtils.loadAnimation(
                                    balloon.b,
                                    animRes,
                                )
                            } else {
                                android.view.animation.AnimationUtils.loadAnimation(
                                    balloon.b,
                                    com.oblelio.anixart.R.anim.balloon_heartbeat_center,
                                )
                            }
                        }
                        2 -> {
                            // Style 2 always maps the orientation to a shake animation; an ordinal
                            // above 3 throws NoWhenBranchMatchedException.
                            animRes = when (builder.p.ordinal) {
                                0 -> com.oblelio.anixart.R.anim.balloon_shake_top
                                1 -> com.oblelio.anixart.R.anim.balloon_shake_bottom
                                2 -> com.oblelio.anixart.R.anim.balloon_shake_right
                                3 -> com.oblelio.anixart.R.anim.balloon_shake_left
                                else -> throw NoWhenBranchMatchedException()
                            }
                            android.view.animation.AnimationUtils.loadAnimation(balloon.b, animRes)
                        }
                        3 -> {
                            android.view.animation.AnimationUtils.loadAnimation(
                                balloon.b,
                                com.oblelio.anixart.R.anim.balloon_fade,
                            )
                        }
                        else -> null
                    }
                }
                // Styles other than 1, 2 and 3 yield null, so no animation is started.
                if (animation != null) {
                    balloon.d.b.startAnimation(animation)
                }
                return
            }
        }
    }

    init {
        this.kind = kind
        this.balloon = balloon
    }
}
