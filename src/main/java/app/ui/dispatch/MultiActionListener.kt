/*
 * Routes popup menu clicks, image viewer page changes, image loading, preference changes and
 * clicks, and task completions through one listener class. The constructor's kind picks the
 * branch, and target and extra must hold the objects that branch casts them to, or a
 * ClassCastException is thrown. The menu handlers translate a clicked item id into a numeric sort,
 * filter or type code for a presenter listener, then copy the item title into the bound label. The
 * preference branches decide whether the framework may keep a new value. The completion branches
 * start an ID token request once sign-in succeeds.
 */
package app.ui.dispatch

import app.dispatch.multi.MultiSourceCallback
import confirm.ConfirmClickListener
import app.ui.dialog.DialogClickHandler
import app.helpers.AppHelpers
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.stfalcon.imageviewer.loader.ImageLoader
import com.oblelio.anixart.App
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.ItemExtraBookmarksBinding
import com.oblelio.anixart.databinding.ItemExtraCollectionsBinding
import com.oblelio.anixart.databinding.ItemExtraModelBinding
import com.oblelio.anixart.databinding.ItemExtraNotificationsBinding
import com.oblelio.anixart.databinding.ItemExtraProfileCommentsBinding
import com.oblelio.anixart.databinding.ItemExtraReleaseCollectionsBinding
import com.oblelio.anixart.databinding.ItemExtraVoteBinding
import com.oblelio.anixart.databinding.ItemFeedFilterDateBinding
import com.oblelio.anixart.presentation.auth.AuthCompleteListener
import com.oblelio.anixart.presentation.main.MainPresenterCallback
import com.oblelio.anixart.presentation.main.collection.list.CollectionListPresenterListener
import com.oblelio.anixart.presentation.main.feed.FeedTabPresenterListener
import com.oblelio.anixart.presentation.main.notifications.NotificationsPresenterListener
import com.oblelio.anixart.presentation.main.profile.comments.ProfileCommentsTabPresenterListener
import com.oblelio.anixart.presentation.main.profile.vote.ProfileSyvaVexPresenterListener
import com.oblelio.anixart.presentation.main.release.collections.ReleaseCollectionsPresenterListener
import com.oblelio.anixart.ui.activity.AuthActivity
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.activity.embed.EmbedActivity
import com.oblelio.anixart.ui.dialog.ChangeCustomFilterTabNameDialogFragment
import com.oblelio.anixart.ui.dialog.ChooseTypeDialogFragment
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment
import com.oblelio.anixart.ui.fragment.main.filter.FilterFragment
import com.oblelio.anixart.ui.fragment.main.home.HomeFragment
import com.oblelio.anixart.ui.fragment.main.preference.MainPreferenceFragment
import com.oblelio.anixart.ui.fragment.main.preference.NotificationsPreferenceFragment
import com.oblelio.anixart.ui.fragment.main.preference.PlaybackPreferenceFragment
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.ui.fragment.main.streaming.ReleaseStreamingPlatformFragment
import com.oblelio.anixart.ui.model.main.articles.reposts.ExtraRepostsModel
import com.oblelio.anixart.ui.model.main.bookmarks.ExtraBookmarksModel
import com.oblelio.anixart.ui.model.main.channels.ChannelProfileModel
import com.oblelio.anixart.ui.model.main.collections.ExtraCollectionModel
import com.oblelio.anixart.ui.model.main.collections.ExtraReleaseCollectionModel
import com.oblelio.anixart.ui.model.main.comments.ExtraCommentsModel
import com.oblelio.anixart.ui.model.main.comments.ExtraProfileVotesModel
import com.oblelio.anixart.ui.model.main.feed.FeedFilterDateModel
import com.oblelio.anixart.ui.model.main.notifications.ExtraNotificationsModel
import com.oblelio.anixart.ui.model.main.profile.ProfileHeaderTopModelGroup
import com.oblelio.anixart.ui.model.main.profile.comments.ExtraProfileCommentsModel
import com.oblelio.anixart.ui.model.main.profile.vote.ExtraSyvaVexModel
import com.oblelio.anixart.utils.Common

/**
 * Shared callback implementation; [kind] selects which callback body runs,
 * [target] and [extra] carry the captured values for that body.
 */
class MultiActionListener(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : PopupMenu.OnMenuItemClickListener,
    OnImageChangeListener,
    ImageLoader<Any?>,
    Preference.OnPreferenceChangeListener,
    Preference.OnPreferenceClickListener,
    OnCompleteListener<Any?> {
    /**
     * Always returns true, so every click counts as consumed, whatever the kind or item. Any kind
     * not listed below falls into the final else branch, which expects a ReleaseFragment and a
     * Release.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Each kind casts target and extra in its own order. Kinds 2 and 15 take the binding from
        // target and the model from extra; most of the other menu kinds take the model first.
        when (kind) {
            0 -> {
                // Newest, oldest and popular map to sort codes 1, 2 and 3. For example, tapping
                // oldest calls onSortClick(2).
                val model = target as ExtraRepostsModel
                val binding = extra as ItemExtraModelBinding
                when (item.itemId) {
                    R.id.newest -> {
                        model.listener
                            .onSortClick(1)
                    }

                    R.id.oldest -> {
                        model.listener
                            .onSortClick(2)
                    }

                    R.id.popular -> {
                        model.listener
                            .onSortClick(3)
                    }
                }
                // The label is set after the when, so it takes the clicked item's title even when
                // the id matched none of the branches and no listener was called.
                binding.selectedSort.text = item.title.toString()
            }

            2 -> {
                // Each sort item does three things in order: it sets the direction icon on
                // iconSelectedSort, reports the code to the listener, and applies the same code to
                // the binding. The codes run 1 to 6 in the order profile list, release and title,
                // with descending before ascending. For example, title_asc gives 6.
                val binding = target as ItemExtraBookmarksBinding
                val model = extra as ExtraBookmarksModel
                val imageView = binding.iconSelectedSort
                when (item.itemId) {
                    R.id.profile_list_desc -> {
                        imageView.setImageDrawable(binding.rootView.resources.getDrawable(R.drawable.sort_desc))
                        model.listener.onSortSelected(1)
                        // The with block puts the model in scope, so applySortOption is resolved
                        // as an extension on the binding that the model supplies.
                        with(model) { binding.applySortOption(1) }
                    }

                    R.id.profile_list_asc -> {
                        imageView.setImageDrawable(binding.rootView.resources.getDrawable(R.drawable.sort_asc))
                        model.listener.onSortSelected(2)
                        with(model) { binding.applySortOption(2) }
                    }

                    R.id.release_desc -> {
                        imageView.setImageDrawable(binding.rootView.resources.getDrawable(R.drawable.sort_desc))
                        model.listener.onSortSelected(3)
                        with(model) { binding.applySortOption(3) }
                    }

                    R.id.release_asc -> {
                        imageView.setImageDrawable(binding.rootView.resources.getDrawable(R.drawable.sort_asc))
                        model.listener.onSortSelected(4)
                        with(model) { binding.applySortOption(4) }
                    }

                    R.id.title_desc -> {
                        imageView.setImageDrawable(binding.rootView.resources.getDrawable(R.drawable.sort_desc))
                        model.listener.onSortSelected(5)
                        with(model) { binding.applySortOption(5) }
                    }

                    R.id.title_asc -> {
                        imageView.setImageDrawable(binding.rootView.resources.getDrawable(R.drawable.sort_asc))
                        model.listener.onSortSelected(6)
                        with(model) { binding.applySortOption(6) }
                    }

                    // The filter item only opens search: it leaves the icon and sort state as they
                    // are.
                    R.id.bm_filter -> model.listener.onSearchClick()
                }
            }

            3 -> {
                val model = target as ChannelProfileModel

                // The list supplied in extra gives the position of each menu id. The listener
                // receives that position, not the raw id. For example, if the list holds three ids
                // and the second is clicked, it receives 1; an id not in the list gives -1.
                @Suppress("UNCHECKED_CAST")
                val list = extra as ArrayList<Int>
                // The listener is force-unwrapped, so a model without a listener throws a
                // NullPointerException here.
                model.listener!!.onMenuAction(
                    list.indexOf(item.itemId),
                    model.channelId
                )
            }

            4 -> {
                // Six collection sorts map to codes 1 to 6 in menu order: leaders, popular year,
                // season and week, recent, random. The listener must be a
                // CollectionListPresenterListener, or the cast fails.
                val model = target as ExtraCollectionModel
                val binding = extra as ItemExtraCollectionsBinding
                when (item.itemId) {
                    R.id.leaders -> {
                        (model.listener as CollectionListPresenterListener).onSortChanged(1)
                    }

                    R.id.popular_year -> {
                        (model.listener as CollectionListPresenterListener).onSortChanged(2)
                    }

                    R.id.popular_season -> {
                        (model.listener as CollectionListPresenterListener).onSortChanged(3)
                    }

                    R.id.popular_week -> {
                        (model.listener as CollectionListPresenterListener).onSortChanged(4)
                    }

                    R.id.recent -> {
                        (model.listener as CollectionListPresenterListener).onSortChanged(5)
                    }

                    R.id.random -> {
                        (model.listener as CollectionListPresenterListener).onSortChanged(6)
                    }
                }
                binding.selectedSort.text = item.title.toString()
            }

            5 -> {
                // Rather than calling a listener method, this branch writes the sort straight into
                // the presenter's uiLogic and then asks the view state to refresh, so the refresh
                // reads the new sort. popular_first stores 1 and recent stores 5.
                val model = target as ExtraReleaseCollectionModel
                val binding = extra as ItemExtraReleaseCollectionsBinding
                when (item.itemId) {
                    R.id.popular_first -> {
                        val listener = model.listener
                        val presenter = (listener as ReleaseCollectionsPresenterListener).presenter
                        presenter.uiLogic.sort = 1
                        presenter.viewState.onRefresh()
                    }

                    R.id.recent -> {
                        val listener = model.listener
                        val presenter = (listener as ReleaseCollectionsPresenterListener).presenter
                        presenter.uiLogic.sort = 5
                        presenter.viewState.onRefresh()
                    }
                }
                binding.selectedSort.text = item.title.toString()
            }

            8 -> {
                // Same newest, oldest and popular codes 1 to 3 as kind 0, but delivered through
                // onSortSelected instead of onSortClick.
                val model = target as ExtraCommentsModel
                val binding = extra as ItemExtraModelBinding
                when (item.itemId) {
                    R.id.newest -> {
                        model.listener
                            .onSortSelected(1)
                    }

                    R.id.oldest -> {
                        model.listener
                            .onSortSelected(2)
                    }

                    R.id.popular -> {
                        model.listener
                            .onSortSelected(3)
                    }
                }
                binding.selectedSort.text = item.title.toString()
            }

            9 -> {
                // Vote filters start at 0: all is 0, negative is 1 and positive is 2.
                val model = target as ExtraProfileVotesModel
                val binding = extra as ItemExtraModelBinding
                when (item.itemId) {
                    R.id.all -> {
                        model.listener
                            .onSortSelected(0)
                    }

                    R.id.negative -> {
                        model.listener
                            .onSortSelected(1)
                    }

                    R.id.positive -> {
                        model.listener
                            .onSortSelected(2)
                    }
                }
                binding.selectedSort.text = item.title.toString()
            }

            10 -> {
                // Date ranges map to tab codes 1 to 6, from today to whole_time.
                val model = target as FeedFilterDateModel
                val binding = extra as ItemFeedFilterDateBinding
                when (item.itemId) {
                    R.id.today -> (model.listener as FeedTabPresenterListener).onTabSelected(1)
                    R.id.day -> (model.listener as FeedTabPresenterListener).onTabSelected(2)
                    R.id.week -> (model.listener as FeedTabPresenterListener).onTabSelected(3)
                    R.id.month -> (model.listener as FeedTabPresenterListener).onTabSelected(4)
                    R.id.year -> (model.listener as FeedTabPresenterListener).onTabSelected(5)
                    R.id.whole_time -> (model.listener as FeedTabPresenterListener).onTabSelected(
                        6
                    )
                }
                // This branch writes selectedDate, not selectedSort.
                binding.selectedDate.text = item.title.toString()
            }

            11 -> {
                // Notification types map to codes 1 to 6: all, then episode, release, article,
                // friend and comment.
                val model = target as ExtraNotificationsModel
                val binding = extra as ItemExtraNotificationsBinding
                when (item.itemId) {
                    R.id.all_notifications -> {
                        (model.listener as NotificationsPresenterListener).setType(1)
                    }

                    R.id.only_episode_notifications -> {
                        (model.listener as NotificationsPresenterListener).setType(2)
                    }

                    R.id.only_release_notifications -> {
                        (model.listener as NotificationsPresenterListener).setType(3)
                    }

                    R.id.only_article_notifications -> {
                        (model.listener as NotificationsPresenterListener).setType(4)
                    }

                    R.id.only_friend_notifications -> {
                        (model.listener as NotificationsPresenterListener).setType(5)
                    }

                    R.id.only_comment_notifications -> {
                        (model.listener as NotificationsPresenterListener).setType(6)
                    }
                }
                binding.selectedSort.text = item.title.toString()
            }

            15 -> {
                // Works like kind 5, writing sort codes 1 to 3 into the presenter and refreshing,
                // but it also sets the iconSelectedSort image before each write.
                val binding = target as ItemExtraProfileCommentsBinding
                val model = extra as ExtraProfileCommentsModel
                val imageView = binding.iconSelectedSort
                when (item.itemId) {
                    R.id.newest -> {
                        imageView.setImageDrawable(binding.rootView.resources.getDrawable(R.drawable.sort_desc))

                        val listener = model.listener
                        val presenter = (listener as ProfileCommentsTabPresenterListener).presenter
                        presenter.uiLogic.sort = 1
                        presenter.viewState.onRefresh()
                    }

                    R.id.oldest -> {
                        imageView.setImageDrawable(binding.rootView.resources.getDrawable(R.drawable.sort_desc))

                        val listener = model.listener
                        val presenter = (listener as ProfileCommentsTabPresenterListener).presenter
                        presenter.uiLogic.sort = 2
                        presenter.viewState.onRefresh()
                    }

                    R.id.popular -> {
                        imageView.setImageDrawable(binding.rootView.resources.getDrawable(R.drawable.sort_desc))

                        val listener = model.listener
                        val presenter = (listener as ProfileCommentsTabPresenterListener).presenter
                        presenter.uiLogic.sort = 3
                        presenter.viewState.onRefresh()
                    }
                }
                binding.selectedSort.text = item.title.toString()
            }

            16 -> {
                // Seven vote orders map to codes 1 to 7: descending, ascending, then five stars
                // down to one star. For example, vote_three_star gives 5.
                val model = target as ExtraSyvaVexModel
                val binding = extra as ItemExtraVoteBinding
                when (item.itemId) {
                    R.id.vote_desc -> (model.listener as ProfileSyvaVexPresenterListener)
                        .onSortChanged(1)

                    R.id.vote_asc -> (model.listener as ProfileSyvaVexPresenterListener)
                        .onSortChanged(2)

                    R.id.vote_five_star -> (model.listener as ProfileSyvaVexPresenterListener)
                        .onSortChanged(3)

                    R.id.vote_four_star -> (model.listener as ProfileSyvaVexPresenterListener)
                        .onSortChanged(4)

                    R.id.vote_three_star -> (model.listener as ProfileSyvaVexPresenterListener)
                        .onSortChanged(5)

                    R.id.vote_two_star -> (model.listener as ProfileSyvaVexPresenterListener)
                        .onSortChanged(6)

                    R.id.vote_one_star -> (model.listener as ProfileSyvaVexPresenterListener)
                        .onSortChanged(7)
                }
                binding.selectedSort.text = item.title.toString()
            }

            18 -> {
                // Handles the custom filter tab's menu. One item opens a rename dialog seeded with
                // the stored name; the other opens the filter screen, marked as coming from the
                // custom tab.
                val fragment = target as HomeFragment
                val tabStrip = extra as LinearLayout
                if (item.itemId == R.id.change_tab_name) {
                    // The current name goes into the dialog's arguments under
                    // CURRENT_TAB_NAME_VALUE, so the dialog can show it when it is created.
                    val tabName = fragment.presenter.prefs.getCustomTabName()
                    val changeCustomFilterTabNameDialogFragment = ChangeCustomFilterTabNameDialogFragment()
                    val args = Bundle()
                    args.putString("CURRENT_TAB_NAME_VALUE", tabName)
                    changeCustomFilterTabNameDialogFragment.setArguments(args)
                    changeCustomFilterTabNameDialogFragment.show(fragment.childFragmentManager, "CHANGE_CUSTOM_TAB_NAME_DIALOG_TAG")
                } else if (item.itemId == R.id.settings) {
                    // The navigation is force-unwrapped and must be set before the settings item
                    // is used.
                    val navigation = fragment.navigation!!
                    val filterFragment: Fragment = FilterFragment()
                    val args = Bundle()
                    args.putString("IS_FROM", "IS_FROM_CUSTOM_FILTER_TAB")
                    filterFragment.arguments = args
                    navigation.navigateTo(filterFragment)
                }
                // Runs for every item, even one matching neither id, and clears any animation on
                // the first child of the tab strip. An empty strip makes getChildAt return null
                // and this call throws.
                tabStrip.getChildAt(0).clearAnimation()
            }

            25 -> {
                // The menu title becomes the speed label at once. The item's position in the types
                // array becomes the speed index; an id not in the array stores -1.
                val activity = target as EmbedActivity
                val types = extra as Array<Int>

                activity.binding.controls.speedText.text = item.title.toString()

                val presenter = activity.presenter
                // indexOf compares the boxed Int values by equality, so it finds the clicked id's
                // position in the array.
                val index = types.indexOf(item.itemId)
                val uiLogic = presenter.uiLogic
                val isPlayerReady = uiLogic.isReady
                uiLogic.speedIndex = index
                // Until the player is ready the selection is only remembered.
                if (!isPlayerReady) {
                    uiLogic.isSelectionPending = true
                } else {
                    // Once the player is ready, the view state applies the stored speed index
                    // right away.
                    presenter.viewState.applyPlaybackSpeed()
                }
            }

            else -> {
                // Handles the release menu: watch opens the streaming platform screen for the
                // release, share starts a chooser, shortcut and report go through the presenter.
                val fragment = target as ReleaseFragment
                val release = extra as Release
                if (item.itemId == R.id.watch) {
                    val navigation = fragment.navigation!!
                    val id = release.id
                    navigation.navigateTo(ReleaseStreamingPlatformFragment.newInstance(id, release))
                } else if (item.itemId == R.id.share) {
                    // Sends plain text built from the share_release_text string, filled with the
                    // presenter's release titleRu and the fragment's releaseId. The chooser title
                    // comes from text_share.
                    val sendIntent = Intent()
                    sendIntent.setAction("android.intent.action.SEND")
                    sendIntent.setType("text/plain")
                    sendIntent.putExtra(
                        "android.intent.extra.TEXT",
                        fragment.getString(
                            R.string.share_release_text,
                            fragment.presenter.uiLogic.release.titleRu,
                            fragment.releaseId
                        )
                    )
                    fragment.startActivity(
                        Intent.createChooser(
                            sendIntent,
                            fragment.getString(R.string.text_share)
                        )
                    )
                } else if (item.itemId == R.id.shortcut) {
                    val presenter = fragment.presenter
                    // The shortcut is requested only when uiLogic reports a release. Otherwise the
                    // view state is told the shortcut is unavailable.
                    if (!presenter.uiLogic.hasRelease()) {
                        presenter.viewState.onShortcutUnavailable()
                    } else {
                        presenter.viewState.onAddShortcut(presenter.uiLogic.release)
                    }
                } else if (item.itemId == R.id.report) {
                    // Guests are not sent to reporting; they are shown the auth-required prompt
                    // instead.
                    if (!fragment.presenter.prefs.isGuest()) {
                        val presenter = fragment.presenter
                        presenter.viewState.onReport(release)
                    } else {
                        fragment.showAuthRequired()
                    }
                }
            }
        }
        return true
    }

    /**
     * Keeps the overlay of the open image viewer in step with the page being shown. Kinds 12 and
     * 14 read the overlay from a ChannelFragment or a ProfileHeaderTopModelGroup; every other kind
     * reads it from a CollectionFragment.
     */
    override fun onImageChange(position: Int) {
        when (kind) {
            12 -> {
                val fragment = target as ChannelFragment

                @Suppress("UNCHECKED_CAST")
                val images = extra as ArrayList<String>
                val overlay = fragment.imageOverlay
                if (overlay != null) {
                    // The overlay receives the URL string at the new position. A position past the
                    // end of the list throws IndexOutOfBoundsException. A null overlay skips the
                    // update.
                    overlay.update(0, 0, images[position])
                }
            }

            14 -> {
                val group = target as ProfileHeaderTopModelGroup

                @Suppress("UNCHECKED_CAST")
                val images = extra as ArrayList<String>
                val overlay = group.overlayView
                if (overlay != null) {
                    overlay.update(0, 0, images[position])
                }
            }

            else -> {
                val fragment = target as CollectionFragment

                @Suppress("UNCHECKED_CAST")
                val images = extra as ArrayList<String>
                val overlay = fragment.imageOverlay
                if (overlay != null) {
                    overlay.update(0, 0, images[position])
                }
            }
        }
    }

    /**
     * Decides whether the framework may store a new preference value. Returning false means the
     * preference keeps its old value, so any change has to be made by this code or by a later
     * dialog action.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        // Only the playback branch changes result; kind 20 returns early.
        var result = true
        when (kind) {
            20 -> {
                val listPreference = target as ListPreference
                val fragment = extra as MainPreferenceFragment
                // findIndexOfValue gives the entry's position, or -1 if newValue is not among the
                // entries.
                val i = listPreference.findIndexOfValue(newValue.toString())
                listPreference.setValueIndex(i)
                // Positions 0 to 3 map to the AppCompatDelegate night modes no, yes, follow system
                // and auto battery. Any other index leaves the mode unchanged.
                when (i) {
                    0 -> AppCompatDelegate.setDefaultNightMode(1)
                    1 -> AppCompatDelegate.setDefaultNightMode(2)
                    2 -> AppCompatDelegate.setDefaultNightMode(-1)
                    3 -> AppCompatDelegate.setDefaultNightMode(3)
                }
                // The index itself, not the night mode constant, is stored under NIGHT_MODE.
                // Choosing position 2, for example, stores 2 rather than -1.
                AppHelpers.putIntPref(
                    fragment.presenter.prefs.preferences, "NIGHT_MODE",
                    i
                )
                // Returns false because setValueIndex has already written the value, so the
                // framework must not store it again.
                return false
            }

            else -> {
                val fragment = target as PlaybackPreferenceFragment
                val switchPreference = extra as SwitchPreference
                // Throws IllegalArgumentException for a non-Boolean value; after this check
                // newValue is treated as a Boolean.
                require(newValue is Boolean)
                // When SEARCH_VIDEO_TPP is stored as false or is absent, a change is never
                // accepted directly. Turning it on opens a confirmation dialog, and turning it off
                // is stored by hand. When the flag is already true, the new value is stored and
                // the framework may apply it.
                if (!fragment.presenter.prefs.preferences.getBoolean("SEARCH_VIDEO_TPP", false)) {
                    if (newValue) {
                        val context = fragment.context
                        if (context != null) {
                            // The positive button gets the fragment, the value and the switch, so
                            // that handler can act on the switch after confirmation. With no
                            // context attached, no dialog appears and the change is simply
                            // rejected.
                            val builder = MaterialAlertDialogBuilder(context, 0)
                                .setTitle(fragment.getString(R.string.search_video_title))
                            builder.setMessage(fragment.getString(R.string.search_video_confirm_desc))
                            builder.setPositiveButton(
                                fragment.getString(R.string.yes),
                                ConfirmClickListener(fragment, newValue, switchPreference, 2)
                            )
                            builder.setNegativeButton(
                                fragment.getString(R.string.cancel),
                                DialogClickHandler(13)
                            )
                            builder.show()
                        }
                    } else {
                        // Stores false and unchecks the switch explicitly, since returning false
                        // stops the framework from doing it.
                        fragment.presenter.prefs.setSearchVideoTpp(newValue)
                        switchPreference.isChecked = false
                    }
                    // Set for both the turn-on and turn-off paths, so the switch keeps its current
                    // state until code changes it.
                    result = false
                } else {
                    // Here result stays true, so the framework also updates the switch.
                    fragment.presenter.prefs.setSearchVideoTpp(newValue)
                }
            }
        }
        return result
    }

    /**
     * Ignores kind and opens the notification type chooser. It always returns true, so the click
     * counts as handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target as NotificationsPreferenceFragment

        @Suppress("UNCHECKED_CAST")
        val profileTypeNotificationPreferences = extra as LinkedHashSet<String>
        val types = fragment.types
        val typesValues = fragment.typesValues
        // The fragment's type labels and values become arrays. The selected set from extra is
        // copied into an ArrayList in its insertion order, so the dialog gets its own list.
        ChooseTypeDialogFragment.newInstance(types.toTypedArray(), typesValues.toTypedArray(), ArrayList(profileTypeNotificationPreferences), false)
            .show(fragment.childFragmentManager, "CHOOSE_TYPE_TAG")
        return true
    }

    /**
     * Ignores kind. A non-String image throws ClassCastException at the cast, and a null one fails
     * the cast too.
     */
    override fun loadImage(imageView: ImageView, image: Any?) {
        // The image must be a String URL, resolved against the stored image host.
        val url = image as String
        com.oblelio.anixart.utils.loadImage(Common.getImageUrl(url, App.prefs.imageServer), imageView)
    }

    /**
     * Success is read from the Task held in target, not from the parameter. Kind 23 reports to an
     * AuthActivity presenter; every other kind reports to a MainActivity presenter.
     */
    override fun onComplete(taskAuthResult: Task<Any?>) {
        when (kind) {
            23 -> {
                val activity = extra as AuthActivity
                if ((target as Task<*>).isSuccessful) {
                    // If no user is signed in despite the success, the method returns without
                    // notifying the presenter.
                    val firebaseUser = activity.firebaseAuth.currentUser ?: return
                    val presenter = activity.presenter
                    // Passing true forces a fresh token. The completion listener passes the token
                    // result to the presenter, and failures go to a separate callback.
                    firebaseUser.getIdToken(true)
                        .addOnCompleteListener(AuthCompleteListener(firebaseUser, presenter))
                        .addOnFailureListener(MultiSourceCallback(7))
                } else {
                    // A failed task goes only to the view state's onFirebaseAuthFailed; no token
                    // is requested.
                    activity.presenter.viewState.onFirebaseAuthFailed()
                }
            }

            else -> {
                // Same flow as kind 23, but the token result goes through MainPresenterCallback
                // and failures through a differently configured callback.
                val activity = extra as MainActivity
                if ((target as Task<*>).isSuccessful) {
                    val firebaseUser = activity.firebaseAuth.currentUser ?: return
                    val presenter = activity.presenter
                    firebaseUser.getIdToken(true)
                        .addOnCompleteListener(MainPresenterCallback(presenter))
                        .addOnFailureListener(MultiSourceCallback(16))
                } else {
                    activity.presenter.viewState.onFirebaseAuthFailed()
                }
            }
        }
    }
}
