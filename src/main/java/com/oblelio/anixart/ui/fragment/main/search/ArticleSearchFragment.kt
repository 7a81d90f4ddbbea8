/*
 * Shows article search results and turns the presenter's ArticleSearchView callbacks into
 * navigation, dialogs, toasts or external links. In onCreate the channel id from the arguments is
 * written into the presenter's ArticleSearchUiLogic as sourceId. Embedded media opens in
 * EmbedActivity when an embed value is present; otherwise it is posted as an OnExternalLink event
 * on the default EventBus.
 */
package com.oblelio.anixart.ui.fragment.main.search

import android.content.Intent
import android.os.Bundle
import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.main.search.article.ArticleSearchPresenter
import com.oblelio.anixart.presentation.main.search.article.ArticleSearchView
import com.oblelio.anixart.ui.activity.embed.EmbedActivity
import com.oblelio.anixart.ui.bottom.ArticleRepostBottomFragment
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.logic.main.search.ArticleSearchUiLogic
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnExternalLink
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus

class ArticleSearchFragment: Hilt_ArticleSearchFragment<ArticleSearchPresenter>(),
    ArticleSearchView {

    @Inject
    lateinit var presenterProvider: Lazy<ArticleSearchPresenter>
    override val presenter: ArticleSearchPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Stays 0 when there are no arguments or no CHANNEL_ID_VALUE entry, because Bundle.getLong
     * returns 0 for a missing key, and that 0 is then passed on as sourceId.
     */
    private var channelId: Long = 0

    override fun onProfile(targetId: Long) {
        navigation!!.navigateTo(ProfileFragment.newInstance(targetId))
    }

    override fun onArticle(articleId: Long) {
        navigation!!.navigateTo(ArticleFragment.newInstance(articleId))
    }

    override fun onChannel(channelId: Long) {
        navigation!!.navigateTo(ChannelFragment.newInstance(channelId))
    }

    override fun showNeedAuth() {
        DialogUtils.showNeedAuthDialog(context)
    }

    override fun onEmbed(url: String, service: String?, embed: String?) {
        // With no attached context nothing happens: no activity is started and no event is posted.
        context?.let { ctx ->
            if (embed != null) {
                val intent = Intent(ctx, EmbedActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_TASK_ON_HOME
                    putExtra("SERVICE_VALUE", service).putExtra("EMBED_VALUE", embed)
                }
                startActivity(intent)
            } else {
                OnExternalLink(url)
                    .also { EventBus.getDefault().post(it) }
            }
        }
    }

    override fun onRepost(articleId: Long) {
        ArticleRepostBottomFragment.newInstance(articleId).show(childFragmentManager, "ARTICLE_REPOST_TAG")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, and the cast on the next line throws ClassCastException
        // if uiLogic is not an ArticleSearchUiLogic.
        arguments?.let { channelId = it.getLong("CHANNEL_ID_VALUE") }
        (presenter.uiLogic as ArticleSearchUiLogic).sourceId = channelId
    }

    override fun onArticleComments(articleId: Long) {
        // Comments open the same ArticleFragment screen as onArticle.
        navigation!!.navigateTo(ArticleFragment.newInstance(articleId))
    }

    override fun onVoteNegativeLimitReached() {
        DialogUtils.showToast(context, getString(R.string.error_vote_negative_limit_reached), 0)
    }

    override fun onVoteBanned() {
        DialogUtils.showToast(context, getString(R.string.error_vote_banned), 0)
    }

    override val searchHint: String
        get() = getString(R.string.search_for_articles)

    override val isFiltersVisible: Boolean
        get() = false
    companion object
}
