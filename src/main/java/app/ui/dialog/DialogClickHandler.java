package app.ui.dialog;

import android.content.DialogInterface;

import com.oblelio.anixart.ui.activity.MainActivity;
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment;
import com.oblelio.anixart.ui.fragment.main.articles.editor.ArticleEditorFragment;
import com.oblelio.anixart.ui.fragment.main.episodes.EpisodesFragment;
import com.oblelio.anixart.ui.fragment.main.filter.FilterFragment;
import com.oblelio.anixart.ui.fragment.main.home.CustomFilterTabFragment;
import com.oblelio.anixart.ui.fragment.main.preference.ChangeLoginPreferenceFragment;
import com.oblelio.anixart.ui.fragment.main.preference.PlaybackPreferenceFragment;
import com.oblelio.anixart.ui.fragment.main.preference.ProfilePreferenceFragment;
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment;
import com.oblelio.anixart.ui.fragment.main.profile.ProfileSocialFragment;
import com.oblelio.anixart.ui.fragment.main.profile.videos.ProfileReleaseVideoAppealsFragment;
import com.oblelio.anixart.ui.fragment.main.profile.videos.ProfileReleaseVideosAllFragment;
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment;
import com.oblelio.anixart.ui.fragment.main.streaming.ReleaseStreamingPlatformFragment;
import com.oblelio.anixart.utils.EventBusKt;
import com.oblelio.anixart.utils.OnGoogleUnbind;
import com.oblelio.anixart.utils.OnLogOut;
import com.oblelio.anixart.utils.OnVkUnbind;

import kotlin.reflect.KProperty;

/**
 * One click listener shared by many dialogs. The action fixed at construction selects the branch,
 * and which is ignored throughout.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int action;

    public DialogClickHandler(int action) {
        this.action = action;
    }

    // Unused no-op click handler
    private final void ignoreClick(DialogInterface dialogInterface, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // cancel() also runs the dialog's OnCancelListener before closing it, while dismiss() only
        // closes it. Keep each branch's choice when editing.
        switch (this.action) {
            case 0: {
                final DialogInterface dialog = dialogInterface;
                final ReleaseStreamingPlatformFragment.Companion companion = ReleaseStreamingPlatformFragment.Companion;
                dialog.cancel();
                break;
            }
            case 1: {
                dialogInterface.cancel();
                break;
            }
            case 2: {
                // This branch does nothing itself, so the click has no effect beyond what the
                // dialog does on its own.
                break;
            }
            case 3: {
                final DialogInterface dialog = dialogInterface;
                final ArticleFragment.Companion companion = ArticleFragment.Companion;
                dialog.cancel();
                break;
            }
            case 4: {
                final DialogInterface dialog = dialogInterface;
                final ArticleFragment.Companion companion = ArticleFragment.Companion;
                dialog.dismiss();
                break;
            }
            case 5: {
                final DialogInterface dialog = dialogInterface;
                final ArticleEditorFragment.Companion companion = ArticleEditorFragment.Companion;
                dialog.dismiss();
                break;
            }
            case 6: {
                dialogInterface.dismiss();
                break;
            }
            case 7: {
                dialogInterface.dismiss();
                break;
            }
            case 8: {
                final DialogInterface dialog = dialogInterface;
                final EpisodesFragment.Companion companion = EpisodesFragment.Companion;
                dialog.dismiss();
                break;
            }
            case 9: {
                dialogInterface.dismiss();
                break;
            }
            case 10: {
                final DialogInterface dialog = dialogInterface;
                final FilterFragment.Companion companion = FilterFragment.Companion;
                dialog.cancel();
                break;
            }
            case 11: {
                final KProperty[] properties = CustomFilterTabFragment.$$delegatedProperties;
                dialogInterface.dismiss();
                break;
            }
            case 12: {
                final KProperty[] properties = ChangeLoginPreferenceFragment.$$delegatedProperties;
                dialogInterface.dismiss();
                break;
            }
            case 13: {
                final KProperty[] properties = PlaybackPreferenceFragment.$$delegatedProperties;
                dialogInterface.cancel();
                break;
            }
            case 14: {
                final KProperty[] properties = ProfilePreferenceFragment.$$delegatedProperties;
                dialogInterface.dismiss();
                // Dismisses first, then posts OnLogOut. This is the only branch that both closes
                // the dialog and posts an event.
                EventBusKt.postEvent(new OnLogOut());
                break;
            }
            case 15: {
                final KProperty[] properties = ProfilePreferenceFragment.$$delegatedProperties;
                dialogInterface.dismiss();
                break;
            }
            case 16: {
                final KProperty[] properties = ProfilePreferenceFragment.$$delegatedProperties;
                // Cases 16 and 17 only post an unbind event; neither closes the dialog itself.
                EventBusKt.postEvent(new OnVkUnbind());
                break;
            }
            case 17: {
                final KProperty[] properties = ProfilePreferenceFragment.$$delegatedProperties;
                EventBusKt.postEvent(new OnGoogleUnbind());
                break;
            }
            case 18: {
                final KProperty[] properties = ProfilePreferenceFragment.$$delegatedProperties;
                dialogInterface.dismiss();
                break;
            }
            case 19: {
                final KProperty[] properties = MainActivity.$$delegatedProperties;
                dialogInterface.dismiss();
                break;
            }
            case 20: {
                final KProperty[] properties = MainActivity.$$delegatedProperties;
                dialogInterface.dismiss();
                break;
            }
            case 21: {
                final KProperty[] properties = MainActivity.$$delegatedProperties;
                dialogInterface.dismiss();
                break;
            }
            case 22: {
                final KProperty[] properties = MainActivity.$$delegatedProperties;
                dialogInterface.dismiss();
                break;
            }
            case 23: {
                dialogInterface.cancel();
                break;
            }
            case 24: {
                dialogInterface.cancel();
                break;
            }
            case 25: {
                final DialogInterface dialog = dialogInterface;
                final ProfileFragment.Companion companion = ProfileFragment.Companion;
                dialog.dismiss();
                break;
            }
            case 26: {
                final KProperty[] properties = ProfileSocialFragment.$$delegatedProperties;
                dialogInterface.cancel();
                break;
            }
            case 27: {
                final KProperty[] properties = ProfileReleaseVideoAppealsFragment.$$delegatedProperties;
                dialogInterface.cancel();
                break;
            }
            case 28: {
                final DialogInterface dialog = dialogInterface;
                final ProfileReleaseVideosAllFragment.Companion companion = ProfileReleaseVideosAllFragment.Companion;
                dialog.cancel();
                break;
            }
            // Every action not listed above, including out-of-range values, ends here and
            // dismisses.
            default: {
                final DialogInterface dialog = dialogInterface;
                final ReleaseFragment.Companion companion = ReleaseFragment.Companion;
                dialog.dismiss();
                break;
            }
        }
    }
}
