/*
 * Carries StartPresenter's choice to the start screen: showAuth or showMain is queued, run on
 * every attached view, then removed by afterApply, because both use OneExecutionStateStrategy. A
 * choice made before the screen attaches waits in the queue and runs once when it does.
 */
package com.oblelio.anixart.presentation.start;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

// Records StartView commands and replays them to the attached views.
public class StartView$$State extends MvpViewState<StartView> implements StartView {
    @Override
    public void showAuth() {
        ShowAuthCommand command = new ShowAuthCommand();
        viewCommands.beforeApply(command);
        // With no view yet, the return skips afterApply, so the command stays queued for the
        // attach.
        if (hasNotView()) {
            return;
        }
        for (StartView view : views) {
            view.showAuth();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showMain(String route, Long targetId) {
        // route and targetId go into final fields so a delayed run uses this call's values, and
        // targetId may be null.
        ShowMainCommand command = new ShowMainCommand(route, targetId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (StartView view : views) {
            view.showMain(route, targetId);
        }
        viewCommands.afterApply(command);
    }

    public class ShowAuthCommand extends ViewCommand<StartView> {
        ShowAuthCommand() {
            super("showAuth", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StartView mvpView) {
            mvpView.showAuth();
        }
    }

    public class ShowMainCommand extends ViewCommand<StartView> {
        public final String route;
        public final Long targetId;

        ShowMainCommand(String route, Long targetId) {
            super("showMain", OneExecutionStateStrategy.class);
            this.route = route;
            this.targetId = targetId;
        }

        @Override
        public void apply(StartView mvpView) {
            mvpView.showMain(route, targetId);
        }
    }
}
