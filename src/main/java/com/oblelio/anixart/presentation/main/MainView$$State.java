/*
 * Each MainView call here builds its command, passes it to viewCommands.beforeApply, calls it on
 * every attached view and then runs afterApply. With no view attached it stops after beforeApply,
 * and the stored command waits for the next attach. What stays stored is set by each command's
 * constructor. The two loading commands share the tag loading under AddToEndSingleTagStrategy, so
 * only the latest of them is kept. Badge, ban and forced update use AddToEndSingleStrategy and are
 * replayed to every later view. The others use OneExecutionStateStrategy and are dropped once
 * delivered.
 */
package com.oblelio.anixart.presentation.main;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

// Records MainView commands and replays them to the attached views.
public class MainView$$State extends MvpViewState<MainView> implements MainView {
    /**
     * Replaces any stored hideLoadingView through the shared tag, so a reattach sees only the
     * latest loading change.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        // With no view the command is already stored by beforeApply, so returning here loses
        // nothing.
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the call directly; the command's apply is kept for replay on
        // attach.
        for (MainView view : views) {
            view.showLoading();
        }
        // After delivery the strategy decides: one-shot commands leave the state here, and kept
        // ones stay for the next view.
        viewCommands.afterApply(command);
    }

    /**
     * Example: show then hide while detached leaves only hide stored, so the new activity starts
     * without a loading state.
     */
    @Override
    public void hideLoadingView() {
        HideLoadingViewCommand command = new HideLoadingViewCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView view : views) {
            view.hideLoadingView();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Once delivered it is dropped, so a later view does not repeat it.
     */
    @Override
    public void showError() {
        ShowErrorCommand command = new ShowErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView view : views) {
            view.showError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Runs once like the other messages; the bind conflict and unbind errors are not kept for a
     * recreated activity.
     */
    @Override
    public void showBindConflict() {
        ShowBindConflictCommand command = new ShowBindConflictCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView view : views) {
            view.showBindConflict();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showUnbindError() {
        ShowUnbindErrorCommand command = new ShowUnbindErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView view : views) {
            view.showUnbindError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Each failure message has its own tag, equal to the method name, but with this strategy tags
     * play no part.
     */
    @Override
    public void onGoogleBindFailed() {
        OnGoogleBindFailedCommand command = new OnGoogleBindFailedCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView view : views) {
            view.onGoogleBindFailed();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onFirebaseAuthFailed() {
        OnFirebaseAuthFailedCommand command = new OnFirebaseAuthFailedCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView view : views) {
            view.onFirebaseAuthFailed();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The three VK messages also run once; none replaces another, so several queued while detached
     * all appear.
     */
    @Override
    public void showVkError() {
        ShowVkErrorCommand command = new ShowVkErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView view : views) {
            view.showVkError();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showVkBoundElsewhere() {
        ShowVkBoundElsewhereCommand command = new ShowVkBoundElsewhereCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView view : views) {
            view.showVkBoundElsewhere();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showVkUnbindError() {
        ShowVkUnbindErrorCommand command = new ShowVkUnbindErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView view : views) {
            view.showVkUnbindError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The command carries no count: the view reads it whenever the call arrives, so a replay shows
     * the count at that moment.
     */
    @Override
    public void updateNotificationBadge() {
        UpdateNotificationBadgeCommand command = new UpdateNotificationBadgeCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView view : views) {
            view.updateNotificationBadge();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Kept after delivery, so each recreated activity gets showBanned again; no command in this
     * class removes it.
     */
    @Override
    public void showBanned() {
        // Recorded even with no view, so the first activity to attach is shown the ban.
        ShowBannedCommand command = new ShowBannedCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView view : views) {
            view.showBanned();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Kept like the ban; a second call replaces the stored one instead of adding a copy.
     */
    @Override
    public void showForceUpdate() {
        ShowForceUpdateCommand command = new ShowForceUpdateCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView view : views) {
            view.showForceUpdate();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Unlike the forced update, this one is dropped after delivery and does not return on
     * recreation.
     */
    @Override
    public void showUpdateAvailable() {
        ShowUpdateAvailableCommand command = new ShowUpdateAvailableCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView view : views) {
            view.showUpdateAvailable();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The tag loading is what lets show and hide replace each other; renaming either tag would let
     * both pile up.
     */
    public class ShowLoadingCommand extends ViewCommand<MainView> {
        ShowLoadingCommand() {
            super("loading", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingViewCommand extends ViewCommand<MainView> {
        /**
         * Built with the same tag as ShowLoadingCommand, since the tag strategy matches by tag,
         * not by class.
         */
        HideLoadingViewCommand() {
            super("loading", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.hideLoadingView();
        }
    }

    public class ShowErrorCommand extends ViewCommand<MainView> {
        ShowErrorCommand() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showError();
        }
    }

    public class ShowBindConflictCommand extends ViewCommand<MainView> {
        ShowBindConflictCommand() {
            super("showBindConflict", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showBindConflict();
        }
    }

    public class ShowUnbindErrorCommand extends ViewCommand<MainView> {
        ShowUnbindErrorCommand() {
            super("showUnbindError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showUnbindError();
        }
    }

    /**
     * Its apply only forwards the call, as every command here does.
     */
    public class OnGoogleBindFailedCommand extends ViewCommand<MainView> {
        OnGoogleBindFailedCommand() {
            super("onGoogleBindFailed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.onGoogleBindFailed();
        }
    }

    public class OnFirebaseAuthFailedCommand extends ViewCommand<MainView> {
        OnFirebaseAuthFailedCommand() {
            super("onFirebaseAuthFailed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.onFirebaseAuthFailed();
        }
    }

    public class ShowVkErrorCommand extends ViewCommand<MainView> {
        ShowVkErrorCommand() {
            super("showVkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showVkError();
        }
    }

    public class ShowVkBoundElsewhereCommand extends ViewCommand<MainView> {
        ShowVkBoundElsewhereCommand() {
            super("showVkBoundElsewhere", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showVkBoundElsewhere();
        }
    }

    public class ShowVkUnbindErrorCommand extends ViewCommand<MainView> {
        ShowVkUnbindErrorCommand() {
            super("showVkUnbindError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showVkUnbindError();
        }
    }

    /**
     * AddToEndSingleStrategy matches by class, so many badge updates still leave one stored entry.
     */
    public class UpdateNotificationBadgeCommand extends ViewCommand<MainView> {
        UpdateNotificationBadgeCommand() {
            super("updateNotificationBadge", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.updateNotificationBadge();
        }
    }

    /**
     * The ban command stays stored for the view state's life once recorded.
     */
    public class ShowBannedCommand extends ViewCommand<MainView> {
        ShowBannedCommand() {
            super("showBanned", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showBanned();
        }
    }

    public class ShowForceUpdateCommand extends ViewCommand<MainView> {
        ShowForceUpdateCommand() {
            super("showForceUpdate", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showForceUpdate();
        }
    }

    /**
     * The only update command that runs once.
     */
    public class ShowUpdateAvailableCommand extends ViewCommand<MainView> {
        ShowUpdateAvailableCommand() {
            super("showUpdateAvailable", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showUpdateAvailable();
        }
    }
}
