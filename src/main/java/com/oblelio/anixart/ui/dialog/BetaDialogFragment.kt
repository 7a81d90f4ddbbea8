/*
 * Shows a dialog that types its message out in time with an audio clip, then offers contact links
 * and a button that claims a badge through the achievement API. onCreateDialog inflates the
 * binding, hides the extra views, keeps the full message in the text view's tag and starts the
 * player and the typewriter together. If audio setup throws, the text appears at once and the
 * hidden views are animated in one by one. The positive button's request runs on the IO scheduler
 * and its result is handled on the main thread. onDestroy disposes the request and releases the
 * player.
 */
package com.oblelio.anixart.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogBetaBinding
import com.oblelio.anixart.repository.AchievementRepository
import com.oblelio.anixart.utils.Common
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.TypewriterAnimation
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.setClickAction
import com.oblelio.anixart.utils.setListener
import com.oblelio.anixart.utils.show
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BetaDialogFragment : Hilt_BetaDialogFragment<DialogBetaBinding>() {
    companion object {
        /**
         * sounds.random() picks the clip; with a single entry the same clip plays every time.
         */
        private val sounds = listOf(R.raw.sound_beta_1)
    }

    @Inject
    lateinit var achievementRepository: AchievementRepository

    /**
     * Kept so onDestroy can stop and release the player; it is set only after start() succeeds.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Shared by the completion listener and the root tap listener, which both call skipToEnd.
     */
    private var typewriter: TypewriterAnimation? = null
    /**
     * Held so onDestroy can cancel a badge request still in flight.
     */
    private var badgeDisposable: Disposable? = null
    /**
     * Looked up from the inflated root; while it is null, scrollToEnd does nothing.
     */
    var scrollView: NestedScrollView? = null

    /**
     * Suspends only for the 300 ms delay; the 300 ms fade and the 50 px slide run on their own, so
     * the caller's next step starts while they play. Two calls in a row therefore start their
     * animations 300 ms apart.
     */
    private suspend fun prepareAndAnimateView(view: View) {
        view.isInvisible = true
        view.alpha = 0f

        delay(300)

        view.visibility = View.VISIBLE
        val fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
            duration = 300
        }
        val slideUp = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 50f, 0f).apply {
            duration = 300
        }
        AnimatorSet().apply {
            playTogether(fadeIn, slideUp)
            start()
        }
    }

    /**
     * Posting waits until the views just made visible have been laid out, so fullScroll reaches
     * the real bottom.
     */
    private fun scrollToEnd() {
        scrollView?.let { view ->
            view.post {
                view.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        // Null when the fragment has no activity; the method then returns an empty dialog from the
        // builder.
        val inflater = activity?.layoutInflater

        var dialog: AlertDialog? = null

        if (inflater != null) {
            // Stored in binding so the base class clears it in onDestroyView.
            val binding = DialogBetaBinding.inflate(inflater).also { this.binding = it }
            scrollView = binding.root.findViewById(R.id.scroll_view)
            builder.setView(binding.root)

            // Created before the click listeners are set, so negativeButton and the success path
            // can dismiss it.
            dialog = builder.create()

            binding.apply {
                separator.visibility = View.GONE
                contactsContainer.visibility = View.GONE
                buttonsContainer.visibility = View.GONE
                skipText.visibility = View.GONE

                // The full text is kept in the tag while the visible text is typed out
                val fullText = contentText.text.toString()
                contentText.tag = fullText
                contentText.text = ""

                typewriter = TypewriterAnimation(contentText)

                try {
                    val context = requireContext()
                    val audio = sounds.random()

                    // MediaPlayer.create returns null on failure; the next call on mp then throws
                    // and sends control to the catch block's fallback.
                    val mp = MediaPlayer.create(context, audio)

                    iconAudio.show()
                    skipText.show()

                    // The clip's length in milliseconds is passed to the typewriter so the typing
                    // runs for as long as the audio.
                    val duration = mp.duration.toLong()
                    Log.d("BetaDialog", "Audio duration: $duration ms")
                    Log.d("BetaDialog", "Text length: ${fullText.length} chars")

                    typewriter?.startTyping(fullText, duration)

                    // Shows the whole text when the clip ends, in case typing has not finished.
                    mp.setOnCompletionListener {
                        typewriter?.skipToEnd(fullText)
                    }

                    mp.start()
                    mediaPlayer = mp
                } catch (e: Exception) {
                    iconAudio.hide()
                    skipText.hide()

                    contentText.text = fullText

                    // Without audio the remaining views are revealed one after another
                    lifecycleScope.launch {
                        scrollToEnd()
                        delay(150)

                        prepareAndAnimateView(separator)
                        prepareAndAnimateView(contactsContainer)

                        delay(300)
                        scrollToEnd()
                        delay(150)

                        scrollToEnd()
                        delay(150)

                        prepareAndAnimateView(buttonsContainer)
                        delay(300)
                        scrollToEnd()
                    }
                    e.printStackTrace()
                }

                // A tap anywhere ends typing at once, using the full text stored in the tag.
                root.setListener { typewriter?.skipToEnd(contentText.tag.toString()) }
                updatesButton.setOnClickListener {
                    Common.openUrl(requireContext(), "https://updates.example/")
                }
                emailButton.setOnClickListener {
                    Common.openUrl(requireContext(), "https://feedback.example/")
                }
                vkButton.setOnClickListener {
                    Common.openUrl(requireContext(), "https://social.example/")
                }
                negativeButton.setOnClickListener {
                    dialog?.dismiss()
                }
                // The button is disabled and relabelled while the request runs, so it cannot send
                // a second request; both result paths re-enable it and restore its label.
                positiveButton.setClickAction {
                    positiveButton.isEnabled = false
                    val progressText = getString(R.string.loading)
                    positiveButton.text = progressText

                    // The stored token is sent with the request for achievement 5.
                    val token = achievementRepository.prefs.getToken()
                    badgeDisposable = achievementRepository.api.getAchievement(5L, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            positiveButton.isEnabled = true
                            val origText = getString(R.string.get_badge)
                            positiveButton.text = origText

                            // 0 hands the result to the host; 2 and 3 show the already-granted and
                            // not-found messages; any other code shows the generic error.
                            when (response.code) {
                                0 -> {
                                    val intent = Intent()
                                    // dispatchResult relies on onAttach having found a
                                    // BaseDialogListener. The dialog closes only if the listener
                                    // returns true.
                                    val send = dispatchResult(intent, "GET_BADGE_BUTTON")
                                    if (send) {
                                        dialog?.dismiss()
                                    }
                                }

                                3 -> DialogUtils.showToast(
                                    requireContext(),
                                    getString(R.string.achievement_not_found),
                                    Toast.LENGTH_SHORT
                                )

                                2 -> DialogUtils.showToast(
                                    requireContext(),
                                    getString(R.string.achievement_already_granted),
                                    Toast.LENGTH_SHORT
                                )

                                else -> DialogUtils.showToast(
                                    requireContext(),
                                    getString(R.string.achievement_error),
                                    Toast.LENGTH_SHORT
                                )
                            }
                        }, { error ->
                            positiveButton.isEnabled = true
                            val origText = getString(R.string.get_badge)
                            positiveButton.text = origText

                            DialogUtils.showToast(
                                requireContext(),
                                getString(R.string.achievement_error),
                                Toast.LENGTH_SHORT
                            )
                            error.printStackTrace()
                        })
                }
            }
        }

        // Reached with a null dialog only when no inflater was available.
        return dialog ?: builder.create()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the subscriber from touching the binding views after the fragment is
        // gone.
        badgeDisposable?.dispose()
        badgeDisposable = null
        mediaPlayer?.apply {
            // The player is stopped only while it is playing and is then always released.
            if (isPlaying) stop()
            release()
        }
        mediaPlayer = null
    }
}
