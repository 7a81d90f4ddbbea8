/*
 * Renders one list row for a release the user has voted on: its title, episode progress, release
 * rating, cover image, watch-status chip, the user's own score with its date, a hint and a badge.
 * The full bind draws every view from the model's fields and wires the buttons to the Listener,
 * passing the model's id(). The diffing bind compares against the previously bound model and hands
 * integer codes to the payload bind, which redraws only the views tied to those codes.
 * bindEpisodes is shared by both drawing paths, and unbind clears the root click, root long-click
 * and remove-button handlers.
 */
package com.oblelio.anixart.ui.model.main.profile.vote

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemSyvaVexBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.formatDecimal
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.setGone
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.setVisibleIf
import com.oblelio.anixart.utils.setVisibleOrGone
import com.oblelio.anixart.utils.setVisibleWithCode
import app.helpers.AppHelpers
import app.text.setCountAndHide

/**
 * Abstract, so a subclass supplies the concrete model; layoutId goes to ViewBindingModel. Every
 * public field is read by the full bind, and each one has its own change code in the diffing bind,
 * so a new field needs both a code and a payload branch to refresh in place.
 */
abstract class SyvaVexModel(layoutId: Int) : ViewBindingModel<ItemSyvaVexBinding>(layoutId) {
    var title: String? = null
    var rating: Double? = null
    var imageUrl: String? = null
    var watchedEpisodes: Int? = null
    var totalEpisodes: Int? = null
    /**
     * Controls only the small icon view, not the row itself.
     */
    var visible: Boolean = false
    var userRating: Int? = null
    /**
     * 0 is treated as "no date" by the payload path, which then leaves the old date text; the full
     * bind formats whatever value is here.
     */
    var timestamp: Long = 0
    var showBadge = false
    var showHint = false

    /**
     * 0 hides the status chip, and 1 to 5 pick its label and tint; these are the same numbers the
     * five status buttons send to onStatusChanged. Any other nonzero value shows the chip but
     * leaves its text and tint as they were.
     */
    var status: Int = 0

    /**
     * Read only inside click handlers, so it must be assigned before the user can tap the row; an
     * unassigned lateinit throws at the moment of the click, not at bind time.
     */
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.item_release_vote

    override fun bind(binding: ItemSyvaVexBinding, previouslyBoundModel: EpoxyModel<*>) {
        // Collects the change codes that are passed as payloads to the payload bind below.
        val binds = ArrayList<Int>()

        // Runs only when the previous model is a SyvaVexModel. Each field that differs adds a
        // code, 0 title to 10 badge, and the payload bind redraws just those views. Fields are
        // compared with equals, so a Double rating that stays 4.5 adds nothing.
        if (previouslyBoundModel is SyvaVexModel) {
            val previousModel = previouslyBoundModel
            if (title != previousModel.title) binds.add(0)
            if (watchedEpisodes != previousModel.watchedEpisodes) binds.add(1)
            if (totalEpisodes != previousModel.totalEpisodes) binds.add(2)
            if (rating != previousModel.rating) binds.add(3)
            if (imageUrl != previousModel.imageUrl) binds.add(4)
            if (visible != previousModel.visible) binds.add(5)
            if (status != previousModel.status) binds.add(6)
            if (userRating != previousModel.userRating) binds.add(7)
            if (timestamp != previousModel.timestamp) binds.add(8)
            if (showHint != previousModel.showHint) binds.add(9)
            if (showBadge != previousModel.showBadge) binds.add(10)

            if (binds.isNotEmpty()) {
                // For example, if only status moved from 2 to 3, binds is [6] and just the chip is
                // redrawn, as "просмотрено" with the blue tint. When nothing differs, or the
                // previous model is another type, this overload draws nothing.
                bind(binding, binds)
            }
        }
    }

    override fun bind(binding: ItemSyvaVexBinding, payloads: List<Any>) {
        val context = binding.root.context

        // Название
        if (payloads.contains(0)) {
            // Null and empty titles both fall back to the "Без названия" placeholder.
            if (title.isNullOrEmpty()) binding.titleText.text = "Без названия" else binding.titleText.text = title
        }

        // Количество эпизодов
        if (payloads.contains(1)) {
            bindEpisodes(binding)
        }
        // Codes 1 and 2 write the same episode line, so a change to either count
        // refreshes the whole line.
        if (payloads.contains(2)) {
            bindEpisodes(binding)
        }

        // Рейтинг release
        if (payloads.contains(3)) {
            // A null rating skips the write, so text from an earlier value stays on screen.
            rating?.let {
                val text = formatDecimal(it)
                binding.releaseRating.setText(text)
            }
        }

        // Изображение
        if (payloads.contains(4)) {
            loadImage(imageUrl, binding.image)
        }

        // Значок
        if (payloads.contains(5)) {
            binding.icon.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // Статус
        if (payloads.contains(6)) {
            // Shows the chip first, then the when below sets its label and tint.
            if (status != 0) {
                setVisibleIf(binding.statusLayout, true)
                when (status) {
                    1 -> {
                        // The value returned by setTextAndTint is used to resolve white_alpha_75,
                        // so every status gets the same text colour over a different background
                        // tint.
                        AppHelpers.setTextAndTint(binding.statusText, "смотрю", binding.root, R.color.green_alpha, binding.statusLayout)
                            .let { color ->
                                binding.statusText.setTextColor(color.getColor(R.color.white_alpha_75))
                            }
                    }
                    2 -> {
                        AppHelpers.setTextAndTint(binding.statusText, "в планах", binding.root, R.color.purple_alpha, binding.statusLayout)
                            .let { color ->
                                binding.statusText.setTextColor(color.getColor(R.color.white_alpha_75))
                            }
                    }
                    3 -> {
                        AppHelpers.setTextAndTint(
                            binding.statusText,
                            "просмотрено",
                            binding.root,
                            R.color.blue_alpha,
                            binding.statusLayout
                        ).let { color ->
                            binding.statusText.setTextColor(color.getColor(R.color.white_alpha_75))
                        }
                    }
                    4 -> {
                        AppHelpers.setTextAndTint(
                            binding.statusText,
                            "отложено",
                            binding.root,
                            R.color.yellow_alpha,
                            binding.statusLayout
                        ).let { color ->
                            binding.statusText.setTextColor(color.getColor(R.color.white_alpha_75))
                        }
                    }
                    5 -> {
                        AppHelpers.setTextAndTint(
                            binding.statusText,
                            "брошено",
                            binding.root,
                            R.color.red_alpha,
                            binding.statusLayout
                        ).let { color ->
                            binding.statusText.setTextColor(color.getColor(R.color.white_alpha_75))
                        }
                    }
                }
            } else {
                setVisibleIf(binding.statusLayout, false)
            }
        }

        // Оценка пользователя
        if (payloads.contains(7)) {
            // A score of 0 skips the whole block, visibility included. Null passes this check and
            // hides both voteLayout and voteInfo.
            if (userRating != 0) {
                // Блок оценки
                binding.voteLayout.setVisibleWithCode(6, userRating != null)

                // Рейтинг и ползунок
                binding.voteInfo.setVisibleOrGone(userRating != null, false)

                // Runs only for a non-null score. On API 28 the bar is hidden and the replacement
                // view shown, yet the bar's rating is still set.
                userRating?.let {
                    // На Android 9 RatingBar заменяется другим представлением
                    if (Build.VERSION.SDK_INT == 28) {
                        binding.ratingBar.setGone()
                        binding.ratingBarReplacement.setVisible()
                    }

                    // Установка рейтинга
                    binding.ratingBar.rating = it.toFloat()
                    // Fills the rating_text format string with the integer score.
                    binding.ratingText.text = String.format(context.getString(R.string.rating_text), it)
                }
            }
        }

        // Дата оценки
        if (payloads.contains(8)) {
            // Unlike the full bind, a zero timestamp leaves the previous date text untouched.
            if (timestamp != 0L) {
                binding.dateText.text = Time.formatTimestamp(context, timestamp)
            }
        }

        // Подсказка
        if (payloads.contains(9)) {
            binding.hint.setVisibleOrGone(showHint, false)
        }

        if (payloads.contains(10)) {
            binding.badge.setVisibleOrGone(showBadge, false)
        }
    }

    /**
     * The full bind repaints every view, whatever changed. Unlike the payload path, it does not
     * special-case a userRating of 0, so a 0 score shows the vote block with an empty bar.
     */
    override fun bind(binding: ItemSyvaVexBinding) {
        val context = binding.root.context

        // Local copies of the mutable properties let Kotlin smart-cast them, for example using
        // rating as a non-null Double at formatDecimal.
        val visible = visible
        val status = status
        val title = title
        val rating = rating
        val userRating = userRating
        val timestamp = timestamp
        val showBadge = showBadge

        // Значок
        binding.icon.visibility = if (visible) View.VISIBLE else View.GONE

        // Статус
        if (status != 0) {
            setVisibleIf(binding.statusLayout, true)
            when (status) {
                1 -> {
                    AppHelpers.setTextAndTint(binding.statusText, "смотрю", binding.root, R.color.green_alpha, binding.statusLayout)
                        .let { color ->
                            binding.statusText.setTextColor(color.getColor(R.color.white_alpha_75))
                        }
                }
                2 -> {
                    AppHelpers.setTextAndTint(binding.statusText, "в планах", binding.root, R.color.purple_alpha, binding.statusLayout)
                        .let { color ->
                            binding.statusText.setTextColor(color.getColor(R.color.white_alpha_75))
                        }
                }
                3 -> {
                    AppHelpers.setTextAndTint(binding.statusText, "просмотрено", binding.root, R.color.blue_alpha, binding.statusLayout)
                        .let { color ->
                            binding.statusText.setTextColor(color.getColor(R.color.white_alpha_75))
                        }
                }
                4 -> {
                    AppHelpers.setTextAndTint(binding.statusText, "отложено", binding.root, R.color.yellow_alpha, binding.statusLayout)
                        .let { color ->
                            binding.statusText.setTextColor(color.getColor(R.color.white_alpha_75))
                        }
                }
                5 -> {
                    AppHelpers.setTextAndTint(binding.statusText, "брошено", binding.root, R.color.red_alpha, binding.statusLayout)
                        .let { color ->
                            binding.statusText.setTextColor(color.getColor(R.color.white_alpha_75))
                        }
                }
            }
        } else {
            setVisibleIf(binding.statusLayout, false)
        }

        // Название
        if (title.isNullOrEmpty()) binding.titleText.text = "Без названия" else binding.titleText.text = title

        // Количество эпизодов
        bindEpisodes(binding)

        // Подсказка
        binding.hint.setVisibleOrGone(showHint, false)

        // Рейтинг release
        if (rating != null) {
            // A null rating leaves releaseRating as it was, which may be text from a row recycled
            // from another release.
            val text = formatDecimal(rating)
            binding.releaseRating.setText(text)
        }

        // Изображение
        loadImage(imageUrl, binding.image)

        // Оценка пользователя
        binding.voteLayout.setVisibleWithCode(6, userRating != null)
        // voteInfo shares voteLayout's condition, so both show or hide together with the score.
        binding.voteInfo.setVisibleOrGone(userRating != null, false)

        // The badge is drawn only here and on code 10; showBadge does not affect any other view.
        binding.badge.setVisibleOrGone(showBadge, false)

        userRating?.let {
            // На Android 9 RatingBar заменяется другим представлением
            if (Build.VERSION.SDK_INT == 28) {
                binding.ratingBar.setGone()
                binding.ratingBarReplacement.setVisible()
            }

            // Установка рейтинга
            binding.ratingBar.rating = it.toFloat()
            // Same formatting as the payload path, so both bind routes produce identical score
            // text.
            binding.ratingText.text = String.format(context.getString(R.string.rating_text), it)
        }

        // Дата оценки
        binding.dateText.text = Time.formatTimestamp(context, timestamp)

        // Кнопка "Смотрю"
        binding.watchingButton.onClick {
            // The haptic pulse fires before the callback, so the tap is felt even if the
            // listener's work is slow.
            binding.watchingButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // Status 1 matches chip case 1 ("смотрю"). The buttons below send 2 to 5 in the same
            // order as the chip cases.
            listener.onStatusChanged(1, id())
        }

        // Кнопка "В планах"
        binding.plannedButton.onClick {
            binding.plannedButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            listener.onStatusChanged(2, id())
        }

        // Кнопка "Просмотрено"
        binding.watchedButton.onClick {
            binding.watchedButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            listener.onStatusChanged(3, id())
        }

        // Кнопка "Отложено"
        binding.holdOnButton.onClick {
            binding.holdOnButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            listener.onStatusChanged(4, id())
        }

        // Кнопка "Брошено"
        binding.droppedButton.onClick {
            binding.droppedButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            listener.onStatusChanged(5, id())
        }

        // Нажатие по body
        binding.body.onClick { listener.onBodyClick(id()) }

        // Нажатие по release
        binding.root.onClick { listener.onItemClick(id()) }

        // Длительное нажатие по release
        binding.root.setOnLongClickListener {
            // Long-pressing the row triggers the same removal callback as the remove button.
            listener.onRemoveClick(id())
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }

        // Кнопка удалить
        binding.removeButton.onClick { listener.onRemoveClick(id()) }
    }

    /**
     * Picks one of five episode layouts from the two counts. With 12 watched of 12,
     * setCountAndHide gets the total and " эп". With 3 of 12, the text is "3 из 12 эп". With 3 and
     * an unknown total, setCountAndHide gets 3 and " из ? эп". With an unknown watched count and
     * 12, the text is "? из 12 эп". With both null, the text and its divider are gone.
     */
    private fun bindEpisodes(binding: ItemSyvaVexBinding) {
        // Local copies let the null checks below smart-cast the two Int? properties.
        val watchedEpisodes = watchedEpisodes
        val totalEpisodes = totalEpisodes
        // Equality is checked before the general case so a finished release shows only the total,
        // not "12 из 12".
        if (watchedEpisodes != null && totalEpisodes != null && watchedEpisodes == totalEpisodes) {
            totalEpisodes.setCountAndHide(" эп", binding.episodes, binding.episodes, binding.episodesDivider)
        } else if (watchedEpisodes != null && totalEpisodes != null) {
            binding.episodes.text = "$watchedEpisodes из $totalEpisodes эп"
            binding.episodes.setVisible()
            binding.episodesDivider.setVisible()
        } else if (watchedEpisodes != null && totalEpisodes == null) {
            watchedEpisodes.setCountAndHide(" из ? эп", binding.episodes, binding.episodes, binding.episodesDivider)
        } else if (watchedEpisodes == null && totalEpisodes != null) {
            binding.episodes.text = "? из $totalEpisodes эп"
            binding.episodes.setVisible()
            binding.episodesDivider.setVisible()
        } else {
            binding.episodes.setGone()
            binding.episodesDivider.setGone()
        }
    }

    /**
     * Clears only the root click, root long-click and remove-button handlers. The status buttons
     * and body keep their handlers until the next full bind sets them again.
     */
    override fun unbind(binding: ItemSyvaVexBinding) {
        binding.root.setOnClickListener(null)
        binding.root.setOnLongClickListener(null)
        binding.removeButton.setOnClickListener(null)
    }

    /**
     * Every callback receives the model's id() as releaseId, so the model's id must be the
     * release's id for these callbacks to reach the right release.
     */
    interface Listener {
        fun onRemoveClick(releaseId: Long)
        fun onStatusChanged(status: Int, releaseId: Long)
        fun onItemClick(releaseId: Long)
        fun onBodyClick(releaseId: Long)
    }
}
