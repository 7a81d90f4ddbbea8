/*
 * Buffers the reposts list presenter's calls for its screen. Each ArticleRepostsView method builds
 * a matching command, registers it with viewCommands, forwards the call to every attached view and
 * then reports it applied. If no view is attached, the method returns before afterApply, and the
 * queued command waits for Moxy to apply it on the next attach. Every command uses
 * OneExecutionStateStrategy, so once applied it is dropped, and a recreated screen does not repeat
 * navigation such as opening a profile or the repost sheet. Commands with arguments keep them as
 * properties for that delayed apply.
 */
package com.oblelio.anixart.presentation.main.articles.reposts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Hand-kept view state of ArticleRepostsView: every command is delivered once.
 */
open class `ArticleRepostsView$$State` : MvpViewState<ArticleRepostsView>(), ArticleRepostsView {

    /**
     * The same pattern repeats for all seventeen methods; only the command class and the forwarded
     * call change.
     */
    override fun showProgress() {
        ShowProgressCommand().run {
            // beforeApply must come first because it puts the command in the queue before any view
            // is checked, which is what lets a detached screen receive it later.
            viewCommands.beforeApply(this)
            // run is inline, so this return exits showProgress outright, and afterApply below is
            // never reached while no view is attached.
            if (hasNotView()) return
            for (view in views) {
                view.showProgress()
            }
            // For the one-execution strategy this removes the command from the queue, since every
            // current view has already run it.
            viewCommands.afterApply(this)
        }
    }

    override fun hideProgress() {
        HideProgressCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.hideProgress()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Refreshing has its own show and hide pair, separate from progress; each is an independent
     * command, so hiding one leaves the other untouched.
     */
    override fun showRefreshing() {
        ShowRefreshingCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.showRefreshing()
            }
            viewCommands.afterApply(this)
        }
    }

    override fun hideRefreshing() {
        HideRefreshingCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.hideRefreshing()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The profile id is captured in OpenProfileCommand before the view check, so the same id is
     * used whether the call is forwarded now or on attach.
     */
    override fun openProfile(profileId: Long) {
        OpenProfileCommand(profileId).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.openProfile(profileId)
            }
            viewCommands.afterApply(this)
        }
    }

    override fun openArticle(id: Long) {
        OpenArticleCommand(id).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.openArticle(id)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * openArticle and openRepostedArticle both take a Long id but reach different view methods, so
     * calling one in place of the other changes what the view is asked to open.
     */
    override fun openRepostedArticle(id: Long) {
        OpenRepostedArticleCommand(id).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.openRepostedArticle(id)
            }
            viewCommands.afterApply(this)
        }
    }

    override fun openChannel(id: Long) {
        OpenChannelCommand(id).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.openChannel(id)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The parameter is named tag here and tagName in OpenTagSearchCommand; the value passes
     * through unchanged.
     */
    override fun openTagSearch(tag: String) {
        OpenTagSearchCommand(tag).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.openTagSearch(tag)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * All three values are stored in OpenLinkCommand, and embed stays nullable end to end, so a
     * null is forwarded as null.
     */
    override fun openLink(url: String, serviceName: String, embed: String?) {
        OpenLinkCommand(url, serviceName, embed).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.openLink(url, serviceName, embed)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The article id is queued with the command, so a sheet request made while detached is still
     * delivered once, with that id.
     */
    override fun showRepostSheet(articleId: Long) {
        ShowRepostSheetCommand(articleId).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.showRepostSheet(articleId)
            }
            viewCommands.afterApply(this)
        }
    }

    override fun showConnectionError() {
        ShowConnectionErrorCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.showConnectionError()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * reloadPage and the connection, vote and auth notices carry no data; their commands exist
     * only so the call can be queued.
     */
    override fun reloadPage() {
        ReloadPageCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.reloadPage()
            }
            viewCommands.afterApply(this)
        }
    }

    override fun showNegativeVoteLimitReached() {
        ShowNegativeVoteLimitReachedCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.showNegativeVoteLimitReached()
            }
            viewCommands.afterApply(this)
        }
    }

    override fun showVoteBanned() {
        ShowVoteBannedCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.showVoteBanned()
            }
            viewCommands.afterApply(this)
        }
    }

    override fun showNeedAuth() {
        ShowNeedAuthCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.showNeedAuth()
            }
            viewCommands.afterApply(this)
        }
    }

    override fun onFailed() {
        OnFailedCommand().run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) {
                view.onFailed()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Each inner command pairs a tag string with OneExecutionStateStrategy, and the tag matches
     * the name of the method it forwards.
     */
    inner class ShowProgressCommand() :
        ViewCommand<ArticleRepostsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostsView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand() :
        ViewCommand<ArticleRepostsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostsView) {
            view.hideProgress()
        }
    }

    inner class ShowRefreshingCommand() :
        ViewCommand<ArticleRepostsView>("showRefreshing", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostsView) {
            view.showRefreshing()
        }
    }

    inner class HideRefreshingCommand() :
        ViewCommand<ArticleRepostsView>("hideRefreshing", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostsView) {
            view.hideRefreshing()
        }
    }

    /**
     * Commands that carry arguments keep them in vals. When apply runs later, possibly on a
     * different view, it uses the values from the original call.
     */
    inner class OpenProfileCommand(val profileId: Long) :
        ViewCommand<ArticleRepostsView>("openProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostsView) {
            view.openProfile(profileId)
        }
    }

    inner class OpenArticleCommand(val id: Long) :
        ViewCommand<ArticleRepostsView>("openArticle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostsView) {
            view.openArticle(id)
        }
    }

    inner class OpenRepostedArticleCommand(val id: Long) :
        ViewCommand<ArticleRepostsView>("openRepostedArticle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostsView) {
            view.openRepostedArticle(id)
        }
    }

    inner class OpenChannelCommand(val id: Long) :
        ViewCommand<ArticleRepostsView>("openChannel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostsView) {
            view.openChannel(id)
        }
    }

    /**
     * Only the property name differs from the interface parameter; apply passes the value straight
     * to openTagSearch.
     */
    inner class OpenTagSearchCommand(val tagName: String) :
        ViewCommand<ArticleRepostsView>("openTagSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostsView) {
            view.openTagSearch(tagName)
        }
    }

    /**
     * The three properties keep the order of openLink's parameters, and apply passes them in that
     * order.
     */
    inner class OpenLinkCommand(val url: String, val serviceName: String, val embed: String?) :
        ViewCommand<ArticleRepostsView>("openLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostsView) {
            view.openLink(url, serviceName, embed)
        }
    }

    /**
     * On replay, articleId is read from this property and not from the presenter, so the id stays
     * the one given in the original call.
     */
    inner class ShowRepostSheetCommand(val articleId: Long) :
        ViewCommand<ArticleRepostsView>("showRepostSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostsView) {
            view.showRepostSheet(articleId)
        }
    }

    inner class ShowConnectionErrorCommand() :
        ViewCommand<ArticleRepostsView>("showConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostsView) {
            view.showConnectionError()
        }
    }

    inner class ReloadPageCommand() :
        ViewCommand<ArticleRepostsView>("reloadPage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostsView) {
            view.reloadPage()
        }
    }

    inner class ShowNegativeVoteLimitReachedCommand() :
        ViewCommand<ArticleRepostsView>("showNegativeVoteLimitReached", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostsView) {
            view.showNegativeVoteLimitReached()
        }
    }

    inner class ShowVoteBannedCommand() :
        ViewCommand<ArticleRepostsView>("showVoteBanned", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostsView) {
            view.showVoteBanned()
        }
    }

    inner class ShowNeedAuthCommand() :
        ViewCommand<ArticleRepostsView>("showNeedAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostsView) {
            view.showNeedAuth()
        }
    }

    /**
     * onFailed is queued like the rest, so a failure reported while the screen is detached is
     * still shown once after it attaches.
     */
    inner class OnFailedCommand() :
        ViewCommand<ArticleRepostsView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleRepostsView) {
            view.onFailed()
        }
    }

}
