/*
 * Binds one release card in an Epoxy list: title, cover, rating, description, episode count,
 * announcement line, watch status badge, pin icon and marker. The full bind fills every view from
 * the model's fields. The payload bind redraws only the views tied to the change indices 0 to 11.
 * The bind that receives the previous model compares the two field by field and chooses between
 * the other two. An announced release (status 3) swaps the normal layout for an announcement label
 * with a date or season text, and cuts the description to three lines.
 */
package com.oblelio.anixart.ui.model.common

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemReleaseBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.formatNumber
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.setVisibleWith
import com.oblelio.anixart.utils.show

/**
 * Holds the values shown on the card as plain mutable fields. Each field has its own change index
 * in the diff bind, from title (0) to pinned (11).
 */
abstract class ReleaseModel(layoutRes: Int) :
    ViewBindingModel<ItemReleaseBinding>(layoutRes) {
    @JvmField
    var title: String? = null

    @JvmField
    var episodeNumber: Int? = null

    @JvmField
    var totalEpisodes: Int? = null

    @JvmField
    var rating: Double? = null

    @JvmField
    var description: String? = null

    @JvmField
    var imageUrl: String? = null

    @JvmField
    var year: String? = null

    /**
     * 0 means no season. Only 1 to 4 give a season word in the announcement text.
     */
    @JvmField
    var season: Int = 0

    /**
     * 0 means no air date. Any other value is passed to Time.format as the announcement date, but
     * only for a release with status 3.
     */
    @JvmField
    var airDate: Long = 0L

    /**
     * The value 3 is the only one acted on. It turns the card into announcement mode and changes
     * the episode and description rules.
     */
    @JvmField
    var releaseStatus: Long? = null

    /**
     * When true the marker is shown. When false it is set to GONE, so it takes no space in the
     * layout.
     */
    @JvmField
    var visible: Boolean = false

    /**
     * 0 hides the watch status badge. Each of 1 to 5 picks its own label and badge tint.
     */
    @JvmField
    var watchStatus: Int = 0

    @JvmField
    var pinned: Boolean = false

    /**
     * Read only when a click handler fires, so it must be set before the user taps the card.
     * Reading it while unset throws.
     */
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.item_release

    /**
     * Sets every view from scratch. It runs for a fresh view, when the previous model has another
     * type, or when no compared field differs.
     */
    override fun bind(binding: ItemReleaseBinding) {
        val ctx = binding.root.context
        // Copies the mutable fields into locals so Kotlin can smart-cast the nullable ones in the
        // checks below.
        val title = title
        val episodeNumber = episodeNumber
        val totalEpisodes = totalEpisodes
        val rating = rating
        val releaseStatus = releaseStatus
        val season = season
        val year = year
        val description = description
        val visible = visible
        val watchStatus = watchStatus

        run {
            binding.marker.setVisibility(
                if (visible) View.VISIBLE else View.GONE
            )
        }

        val tvGroup = binding.announceLabel
        val tvAnons = binding.releaseInfo
        val tvDescription = binding.description

        // Status 3 marks an announced release
        when {
            // Announced with a known air date: the info line shows that date, and the description
            // is limited to three lines.
            releaseStatus != null &&
                    releaseStatus == 3L &&
                    airDate != 0L -> {
                tvDescription.maxLines = 3

                tvAnons.show()
                tvGroup.show()
                tvGroup.text = "Анонс"


                tvAnons.text = Time.format(
                    airDate,
                    "d MMM yyyy г."
                )
            }

            // Announced without an air date: the info line shows the season word plus a space,
            // then the year followed by "г.". Season 3 with no year gives the summer word with a
            // trailing space. Season 0 with an empty year gives nothing, so the coming_soon string
            // is used.
            releaseStatus != null && releaseStatus == 3L -> {
                tvDescription.maxLines = 3

                tvAnons.show()
                tvGroup.show()
                tvGroup.text = "Анонс"

                var seasonAndYear = ""
                season.let {
                    if (it in 1..4) {
                        seasonAndYear += when (it) {
                            1 -> "зима"
                            2 -> "весна"
                            3 -> "лето"
                            4 -> "осень"
                            else -> ""
                        } + " "
                    }
                }
                year?.let { if (it.isNotEmpty()) seasonAndYear += "$it г." }

                if (seasonAndYear.isNotEmpty()) {
                    tvAnons.text = seasonAndYear
                } else {
                    tvAnons.text = ctx.getString(R.string.coming_soon)
                }
            }

            else -> {
                // Any other status gives the normal card: four description lines and no
                // announcement views.
                tvDescription.maxLines = 4

                tvDescription.show()
                tvAnons.hide()
                tvGroup.hide()
            }
        }

        val llWatchStatus = binding.watchStatusLayout
        run {
            // A nonzero value outside 1 to 5 shows the badge but leaves its text and tint as they
            // were.
            if (watchStatus != 0) {
                llWatchStatus.setVisible(true)
                val tvWatchStatus = binding.watchStatusText
                when (watchStatus) {
                    // Each case sets the label and badge tint through setTextAndTint, then colors
                    // the text white_alpha_75 using the context it returns.
                    1 -> tvWatchStatus.setTextColor(
                        setTextAndTint(
                            tvWatchStatus,
                            "смотрю",
                            binding.root,
                            R.color.green_alpha,
                            llWatchStatus
                        ).getColor(R.color.white_alpha_75)
                    )

                    2 -> tvWatchStatus.setTextColor(
                        setTextAndTint(
                            tvWatchStatus,
                            "в планах",
                            binding.root,
                            R.color.purple_alpha,
                            llWatchStatus
                        ).getColor(R.color.white_alpha_75)
                    )

                    3 -> tvWatchStatus.setTextColor(
                        setTextAndTint(
                            tvWatchStatus,
                            "просмотрено",
                            binding.root,
                            R.color.blue_alpha,
                            llWatchStatus
                        ).getColor(R.color.white_alpha_75)
                    )

                    4 -> tvWatchStatus.setTextColor(
                        setTextAndTint(
                            tvWatchStatus,
                            "отложено",
                            binding.root,
                            R.color.yellow_alpha,
                            llWatchStatus
                        ).getColor(R.color.white_alpha_75)
                    )

                    5 -> tvWatchStatus.setTextColor(
                        setTextAndTint(
                            tvWatchStatus,
                            "брошено",
                            binding.root,
                            R.color.red_alpha,
                            llWatchStatus
                        ).getColor(R.color.white_alpha_75)
                    )
                }
            } else llWatchStatus.setVisible(false)
        }

        run {
            binding.title.apply {
                // A null or empty title shows the fixed untitled text.
                if (!title.isNullOrEmpty()) text = title
                else text = "Без названия"
            }
        }

        run {
            val tvDiv = binding.episodesSeparator
            val tvEpisode = binding.episodes
            // && binds tighter than ||, so this reads as (both counts known and equal) or (status
            // 3). For example, 12 and 12 give "12 эп", and an announced release with no total
            // gives "? эп".
            when {
                episodeNumber != null &&
                        totalEpisodes != null &&
                        episodeNumber == totalEpisodes ||
                        releaseStatus != null &&
                        releaseStatus == 3L -> {
                    tvEpisode.text = totalEpisodes?.let { "$it эп" } ?: "? эп"
                    tvEpisode.show()
                    tvDiv.show()
                }

                // Both counts known and different: 5 and 12 give "5 из 12 эп".
                episodeNumber != null &&
                        totalEpisodes != null -> {
                    // @formatter:off
                    tvEpisode.text = "$episodeNumber из $totalEpisodes эп"
                    // @formatter:on
                    tvEpisode.show()
                    tvDiv.show()
                }

                // Only the current episode is known: 5 gives "5 из ? эп".
                episodeNumber != null &&
                        totalEpisodes == null -> {
                    // @formatter:off
                    tvEpisode.text = "$episodeNumber из ? эп"
                    // @formatter:on
                    tvEpisode.show()
                    tvDiv.show()
                }

                // Only the total is known: 12 gives "? из 12 эп".
                episodeNumber == null &&
                        totalEpisodes != null -> {
                    // @formatter:off
                    tvEpisode.text = "? из $totalEpisodes эп"
                    // @formatter:on
                    tvEpisode.show()
                    tvDiv.show()
                }

                else -> {
                    // Neither count is known and the release is not announced, so the count and
                    // its separator are hidden together.
                    tvEpisode.hide()
                    tvDiv.hide()
                }
            }
        }

        binding.pinIcon.setVisibleWith(pinned, false)
        // A null rating clears the text. Any other value is shown in the form formatNumber
        // returns.
        binding.rating.text = rating?.let { formatNumber(it) }

        run {
            // An announced release shows its description even when it is null or empty. So the
            // not-specified text appears only for releases that are not announced.
            if (!description.isNullOrEmpty() ||
                releaseStatus != null && releaseStatus == 3L
            ) {
                binding.description.text = description
            } else {
                binding.description.text = binding.root.context.getString(R.string.description_not_specified)
            }
        }

        imageUrl.let { loadImage(it, binding.image) }

        binding.root.run {
            // A tap reports onItemClick with the model id. A long press reports onButtonClick, the
            // same callback as the action button, and returns true to consume the event.
            onClick { listener.onItemClick(this@ReleaseModel.id()) }
            setOnLongClickListener {
                listener.onButtonClick(this@ReleaseModel.id())
                true
            }
        }

        binding.actionButton.onClick { listener.onButtonClick(id()) }
    }

    // @formatter:off
    override fun bind(binding: ItemReleaseBinding, payloads: List<Any>) {
        // @formatter:on
        val ctx = binding.root.context
        val tvAnons = binding.releaseInfo

        // Each index comes from the diff bind below, and only the views tied to a listed index are
        // touched. For example, the list [3] rewrites only the rating text.
        if (payloads.contains(0))
            binding.title.text = if (!title.isNullOrEmpty()) title else "Без названия"

        // The episode text depends on both counts and the status. So episode number (1), total (2)
        // and status (8) all rerun bindEpisodes.
        if (payloads.contains(1) || payloads.contains(8))
            bindEpisodes(binding)

        if (payloads.contains(2))
            bindEpisodes(binding)

        if (payloads.contains(3))
            binding.rating.text = rating?.let { formatNumber(it) }

        // Status (8) reruns this too, because an announced release skips the not-specified
        // fallback.
        if (payloads.contains(4) || payloads.contains(8))
            if (!description.isNullOrEmpty() ||
                releaseStatus != null && releaseStatus == 3L
            ) {
                binding.description.text = description
            } else {
                binding.description.text = binding.root.context.getString(R.string.description_not_specified)
            }


        // A changed cover URL reloads only the image.
        if (payloads.contains(5))
            binding.image.apply { imageUrl.let { loadImage(it, this) } }


        // 6 (year) and 7 (season) both rebuild the season and year text. An empty result leaves
        // the current text in place, and an announced release with an air date keeps that date.
        if ((payloads.contains(6) || payloads.contains(7)) && !(releaseStatus == 3L && airDate != 0L))
            tvAnons.apply {
                var seasonAndYear = ""
                season.let {
                    if (it in 1..4) {
                        seasonAndYear += when (it) {
                            1 -> "зима"
                            2 -> "весна"
                            3 -> "лето"
                            4 -> "осень"
                            else -> ""
                        } + " "
                    }
                }
                year?.let { if (it.isNotEmpty()) seasonAndYear += "$it г." }

                if (seasonAndYear.isNotEmpty()) text = seasonAndYear
            }

        // This runs after the season and year block above, so a status change overwrites whatever
        // that block wrote. Its branches match the full bind.
        if (payloads.contains(8))
            when {
                releaseStatus != null &&
                        releaseStatus == 3L &&
                        airDate != 0L -> {
                    tvAnons.show()
                    binding.announceLabel.show()
                    binding.announceLabel.text = "Анонс"

                    tvAnons.text = Time.format(
                        airDate,
                        "d MMM yyyy г."
                    )

                    binding.description.apply {
                        maxLines = 3
                    }
                }

                releaseStatus != null &&
                        releaseStatus == 3L -> {
                    tvAnons.show()
                    binding.announceLabel.show()
                    binding.announceLabel.text = "Анонс"

                    var seasonAndYear = ""
                    season.let {
                        if (it in 1..4) {
                            seasonAndYear += when (it) {
                                1 -> "зима"
                                2 -> "весна"
                                3 -> "лето"
                                4 -> "осень"
                                else -> ""
                            } + " "
                        }
                    }
                    year?.let { if (it.isNotEmpty()) seasonAndYear += "$it г." }

                    if (seasonAndYear.isNotEmpty()) tvAnons.text = seasonAndYear
                    else tvAnons.text = ctx.getString(R.string.coming_soon)

                    binding.description.apply {
                        maxLines = 3
                    }
                }

                else -> {
                    tvAnons.hide()
                    binding.announceLabel.hide()
                    binding.description.apply {
                        maxLines = 4
                        show()
                    }
                }
            }


        // Same marker rule as the full bind.
        if (payloads.contains(9))
            binding.marker.setVisibility(
                if (visible) View.VISIBLE else View.GONE
            )

        if (payloads.contains(10))
            // Same badge logic as the full bind, with the layout itself passed as the badge to
            // tint.
            binding.watchStatusLayout.run {
                if (watchStatus != 0) {
                    setVisible(true)
                    val tvWatchStatus = binding.watchStatusText
                    when (watchStatus) {
                        1 -> tvWatchStatus.setTextColor(
                            setTextAndTint(
                                tvWatchStatus,
                                "смотрю",
                                binding.root,
                                R.color.green_alpha,
                                this
                            ).getColor(R.color.white_alpha_75)
                        )

                        2 -> tvWatchStatus.setTextColor(
                            setTextAndTint(
                                tvWatchStatus,
                                "в планах",
                                binding.root,
                                R.color.purple_alpha,
                                this
                            ).getColor(R.color.white_alpha_75)
                        )

                        3 -> tvWatchStatus.setTextColor(
                            setTextAndTint(
                                tvWatchStatus,
                                "просмотрено",
                                binding.root,
                                R.color.blue_alpha,
                                this
                            ).getColor(R.color.white_alpha_75)
                        )

                        4 -> tvWatchStatus.setTextColor(
                            setTextAndTint(
                                tvWatchStatus,
                                "отложено",
                                binding.root,
                                R.color.yellow_alpha,
                                this
                            ).getColor(R.color.white_alpha_75)
                        )

                        5 -> tvWatchStatus.setTextColor(
                            setTextAndTint(
                                tvWatchStatus,
                                "брошено",
                                binding.root,
                                R.color.red_alpha,
                                this
                            ).getColor(R.color.white_alpha_75)
                        )
                    }
                } else setVisible(false)
            }
        // Pin visibility follows the same call as in the full bind.
        if (payloads.contains(11))
            binding.pinIcon.setVisibleWith(pinned, false)
    }

    // @formatter:off
    override fun bind(binding: ItemReleaseBinding, previous: EpoxyModel<*>) {
        // @formatter:on
        val changes = mutableListOf<Int>()
        // Each field that differs from the previous model adds its index. A change in only title
        // and pinned gives [0, 11], so only those views are redrawn. With no differences, or a
        // previous model of another type, the full bind runs instead.
        if (previous is ReleaseModel) {
            if (title != previous.title)
                changes.add(0)
            if (episodeNumber != previous.episodeNumber)
                changes.add(1)
            if (totalEpisodes != previous.totalEpisodes)
                changes.add(2)
            if (rating != previous.rating)
                changes.add(3)
            if (description != previous.description)
                changes.add(4)
            if (imageUrl != previous.imageUrl)
                changes.add(5)
            if (year != previous.year)
                changes.add(6)
            if (season != previous.season)
                changes.add(7)
            if (releaseStatus != previous.releaseStatus)
                changes.add(8)
            if (visible != previous.visible)
                changes.add(9)
            if (watchStatus != previous.watchStatus)
                changes.add(10)
            if (pinned != previous.pinned)
                changes.add(11)

            if (changes.isNotEmpty())
                bind(binding, changes)
            else bind(binding)
        } else bind(binding)
    }

    // @formatter:off
    override fun unbind(binding: ItemReleaseBinding) {
        // @formatter:on
        binding.root.run {
            // Removes the click handlers, together with the action button's below, so a recycled
            // view no longer calls into this model's listener.
            setOnClickListener(null)
            setOnLongClickListener(null)
        }
        binding.actionButton.setOnClickListener(null)
    }

    // Shows the watch status label, tints its badge and returns the context for the text color lookup
    private fun setTextAndTint(
        textView: TextView,
        text: String,
        root: View,
        colorRes: Int,
        badge: View
    ): Context {
        textView.text = text
        val context = root.context
        // ColorStateList.valueOf gives one color for every state, so the badge tint does not
        // change when it is pressed or disabled.
        badge.backgroundTintList = ColorStateList.valueOf(context.getColor(colorRes))
        return context
    }

    // Shows the episode count the same way bind does, or hides it with its separator when neither count is known
    private fun bindEpisodes(binding: ItemReleaseBinding) {
        val episodeNumber = episodeNumber
        val totalEpisodes = totalEpisodes
        val releaseStatus = releaseStatus
        val text = when {
            // Same precedence as in bind: equal counts or status 3 show the total alone. A single
            // known count fills the other side with "?", so null and 12 give "? из 12 эп".
            episodeNumber != null && totalEpisodes != null && episodeNumber == totalEpisodes ||
                    releaseStatus != null && releaseStatus == 3L -> totalEpisodes?.let { "$it эп" } ?: "? эп"
            episodeNumber != null || totalEpisodes != null -> "${episodeNumber ?: "?"} из ${totalEpisodes ?: "?"} эп"
            else -> null
        }
        if (text != null) {
            binding.episodes.text = text
            binding.episodes.show()
            binding.episodesSeparator.show()
        } else {
            binding.episodes.hide()
            binding.episodesSeparator.hide()
        }
    }

    /**
     * Both callbacks receive the Epoxy model id. onItemClick fires on a tap; onButtonClick fires
     * on a long press or an action button tap.
     */
    interface Listener {
        fun onItemClick(id: Long)
        fun onButtonClick(id: Long)
    }
}
