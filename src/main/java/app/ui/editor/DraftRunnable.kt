/*
 * Runnable for the article editor fragment that handles a draft string in one of two ways chosen
 * by kind. Kind 0 reads draftData as ArticlePayload JSON. It then asks the presenter's view state
 * to show either an invalid-payload message or a preview Article built from the payload and the
 * channel and repost data held by ArticleEditorUiLogic. Any other kind uses the presence of
 * draftData to toggle the draft info button. Neither branch does anything once the fragment's view
 * is unavailable.
 */
package app.ui.editor

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.oblelio.anixart.articles.models.ArticlePayload
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.databinding.FragmentArticleEditorBinding
import com.oblelio.anixart.presentation.main.articles.editor.ArticleEditorPresenter
import com.oblelio.anixart.ui.fragment.main.articles.editor.ArticleEditorFragment
import com.oblelio.anixart.ui.logic.main.articles.editor.ArticleEditorUiLogic
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show

class DraftRunnable(
    private val fragment: ArticleEditorFragment,
    private val draftData: String?,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // This guard means nothing is done for a fragment whose view is not available when
                // the runnable finally runs.
                if (fragment.isViewAvailable()) {
                    val presenter: ArticleEditorPresenter = fragment.presenter
                    val payload = jacksonObjectMapper().readValue(draftData, ArticlePayload::class.java)
                    // A null result from Jackson, for instance when draftData is the JSON literal
                    // null, is reported as an invalid payload instead of being previewed.
                    if (payload == null) {
                        presenter.viewState.showInvalidPayload()
                    } else {
                        payload.mutate()
                        val uiLogic = presenter.uiLogic as ArticleEditorUiLogic
                        val repostArticle = uiLogic.repostArticle
                        val article = Article()
                        // The preview is a fresh Article: a missing article id becomes 0 and a
                        // missing channel title becomes an empty string, while the channel id and
                        // avatar are copied as they are.
                        article.id = uiLogic.articleId ?: 0L
                        val channel = Channel()
                        channel.id = uiLogic.channelId
                        channel.title = uiLogic.channelTitle.orEmpty()
                        channel.avatar = uiLogic.channelAvatar
                        article.channel = channel
                        article.repostArticle = repostArticle
                        // creationDate is stored in seconds, so 12,345 ms from
                        // System.currentTimeMillis becomes 12 after integer division.
                        article.creationDate = System.currentTimeMillis() / 1000
                        article.payload = payload
                        presenter.viewState.showArticlePreview(article)
                    }
                }
            }
            else -> {
                if (fragment.isViewAvailable()) {
                    // A non-null draftData shows the draft info button and a null one hides it;
                    // the value must parse as a Long for show() to be reached.
                    if (draftData != null) {
                        val presenter = fragment.presenter
                        // бросает NumberFormatException, если строка не число
                        draftData.toLong()
                        presenter.uiLogic as ArticleEditorUiLogic
                        val binding = fragment.binding!! as FragmentArticleEditorBinding
                        binding.draftInfoButton.show()
                    } else {
                        val binding = fragment.binding!! as FragmentArticleEditorBinding
                        binding.draftInfoButton.hide()
                    }
                }
            }
        }
    }
}
