/*
 * Feeds release pages, and optionally a release type list, from a reactive stream into the
 * notification preferences presenter. The same object serves as the stream's item consumer and as
 * an action. accept() stores the type names and IDs, appends the releases to the shared item list
 * on the presenter's UI logic, and asks the presenter to render. run() toggles the loading
 * indicators according to mode.
 */
package app.presentation.callback

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.common.TypeResponse
import com.oblelio.anixart.presentation.main.preference.ProfileReleaseNotificationPreferencesPresenter
import com.oblelio.anixart.presentation.main.preference.ProfileReleaseNotificationPreferencesView
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Обработчик загрузки релизов в настройках уведомлений профиля.
 *
 * Как [Consumer] добавляет полученные релизы в UI-логику, а если пришла пара
 * (типы, релизы), ещё и сохраняет названия и идентификаторы типов.
 * Как [Action] обновляет состояние view.
 *
 * @param presenter заполняемый presenter
 * @param mode выбирает действие в [run]
 */
class ReleaseLoadCallback(
    val presenter: ProfileReleaseNotificationPreferencesPresenter,
    val mode: Int
) : Action, Consumer<Any?> {

    /**
     * Mode 0 only shows the loading view; any other mode, for example 1, hides both the loading
     * view and the refresh view.
     */
    override fun run() = when (mode) {
        0 -> (presenter.viewState as ProfileReleaseNotificationPreferencesView).showLoadingView()
        else -> {
            val view = presenter.viewState as ProfileReleaseNotificationPreferencesView
            view.hideLoadingView()
            view.hideRefreshView()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(data: Any?) {
        val logic = presenter.uiLogic
        // Stays empty when data is neither a page nor a pair, so nothing is appended and the
        // presenter is told there is no further page.
        var items: List<Release> = emptyList()
        if (data is PageableResponse<*>) {
            items = (data as PageableResponse<Release>).content
        } else if (data is Pair<*, *>) {
            // Both casts throw ClassCastException if the pair carries other types.
            val typesResponse = data.first as TypeResponse
            val itemsResponse = data.second as PageableResponse<Release>
            items = itemsResponse.content

            // Save type IDs and names
            val names = ArrayList<String>()
            val ids = ArrayList<String>()

            for (type in typesResponse.types) {
                names.add(type.name)
                ids.add(type.id.toString())
            }

            logic.typeNames = names.toTypedArray()
            logic.typeIds = ids.toTypedArray()
        }
        val current = logic.items

        if (!logic.isClean) {
            if (logic.isClean) {
                logic.page = 0
                logic.chosen.clear()
                logic.items.clear()
                logic.isClean = false
            }

            current.addAll(items)
            logic.isClean = true
        } else {
            current.addAll(items)
        }

        // A full page means more may follow: 25 or more items pass true, and 24 pass false.
        ProfileReleaseNotificationPreferencesPresenter.showReleases(presenter, items.size >= 25, 2)
    }
}
