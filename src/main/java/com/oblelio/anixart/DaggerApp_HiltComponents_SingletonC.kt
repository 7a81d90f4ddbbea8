/*
 * Wires the app-wide object graph. One application context module feeds a single component that
 * lazily builds shared Prefs, one OkHttp-backed Retrofit, one Room database, the DAOs taken from
 * that database, one Retrofit service per API interface and one repository per feature. Every
 * binding is a DoubleCheck-wrapped SwitchingProvider whose integer id picks a branch of one when
 * block, so each object is built on its first get() and reused afterwards. Requests flow downward:
 * a repository branch asks for its APIs, DAOs and Prefs; each API branch asks for Retrofit;
 * Retrofit asks for Prefs and the context; each DAO branch asks for the database. Constructing the
 * component builds nothing, so the only required order is builder(),
 * applicationContextModule(...), build(), and then get() on any provider.
 */
package com.oblelio.anixart

import android.os.Build
import androidx.room.Room
import app.helpers.AppHelpers
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.common.collect.ImmutableSet
import com.oblelio.anixart.dagger.module.ApiInterceptor
import com.oblelio.anixart.database.DataManager
import com.oblelio.anixart.database.dao.CustomFilterDao
import com.oblelio.anixart.database.dao.EpisodeDao
import com.oblelio.anixart.database.dao.LastWatchedEpisodeDao
import com.oblelio.anixart.database.dao.SearchDao
import com.oblelio.anixart.database.dao.UserDao
import com.oblelio.anixart.network.api.AchievementApi
import com.oblelio.anixart.network.api.ArticleApi
import com.oblelio.anixart.network.api.ArticleCommentApi
import com.oblelio.anixart.network.api.ArticleSuggestionApi
import com.oblelio.anixart.network.api.AuthApi
import com.oblelio.anixart.network.api.ChannelApi
import com.oblelio.anixart.network.api.CollectionApi
import com.oblelio.anixart.network.api.CollectionCommentApi
import com.oblelio.anixart.network.api.CollectionFavoriteApi
import com.oblelio.anixart.network.api.CollectionMyApi
import com.oblelio.anixart.network.api.ConfigApi
import com.oblelio.anixart.network.api.DiscoverApi
import com.oblelio.anixart.network.api.EpisodeApi
import com.oblelio.anixart.network.api.ExportApi
import com.oblelio.anixart.network.api.FavoriteApi
import com.oblelio.anixart.network.api.FeedApi
import com.oblelio.anixart.network.api.FilterApi
import com.oblelio.anixart.network.api.HistoryApi
import com.oblelio.anixart.network.api.ImportApi
import com.oblelio.anixart.network.api.NotificationApi
import com.oblelio.anixart.network.api.NotificationPreferenceApi
import com.oblelio.anixart.network.api.ProfileApi
import com.oblelio.anixart.network.api.ProfileBadgeApi
import com.oblelio.anixart.network.api.ProfileBlockListApi
import com.oblelio.anixart.network.api.ProfileFriendApi
import com.oblelio.anixart.network.api.ProfileListApi
import com.oblelio.anixart.network.api.ProfilePreferenceApi
import com.oblelio.anixart.network.api.ProfileSyvaVexApi
import com.oblelio.anixart.network.api.ProfileRoleListApi
import com.oblelio.anixart.network.api.RelatedApi
import com.oblelio.anixart.network.api.ReleaseApi
import com.oblelio.anixart.network.api.ReleaseCommentApi
import com.oblelio.anixart.network.api.ReleaseStreamingPlatformApi
import com.oblelio.anixart.network.api.ReleaseVideoApi
import com.oblelio.anixart.network.api.ReleaseVideoAppealApi
import com.oblelio.anixart.network.api.ReleaseVideoFavoriteApi
import com.oblelio.anixart.network.api.ReportApi
import com.oblelio.anixart.network.api.ScheduleApi
import com.oblelio.anixart.network.api.SearchApi
import com.oblelio.anixart.network.api.TypeApi
import com.oblelio.anixart.repository.AchievementRepository
import com.oblelio.anixart.repository.ArticleCommentRepository
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.repository.ArticleSuggestionRepository
import com.oblelio.anixart.repository.AuthRepository
import com.oblelio.anixart.repository.BookmarksRepository
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.repository.CollectionCommentRepository
import com.oblelio.anixart.repository.CollectionRepository
import com.oblelio.anixart.repository.ConfigRepository
import com.oblelio.anixart.repository.DiscoverRepository
import com.oblelio.anixart.repository.EpisodeRepository
import com.oblelio.anixart.repository.ExportRepository
import com.oblelio.anixart.repository.FeedRepository
import com.oblelio.anixart.repository.FilterRepository
import com.oblelio.anixart.repository.HomeRepository
import com.oblelio.anixart.repository.ImportRepository
import com.oblelio.anixart.repository.MainRepository
import com.oblelio.anixart.repository.NotificationPreferenceRepository
import com.oblelio.anixart.repository.NotificationRepository
import com.oblelio.anixart.repository.ProfileBadgeRepository
import com.oblelio.anixart.repository.ProfilePreferenceRepository
import com.oblelio.anixart.repository.ProfileSyvaVexRepository
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.repository.ProfileRoleListRepository
import com.oblelio.anixart.repository.RelatedRepository
import com.oblelio.anixart.repository.ReleaseCommentRepository
import com.oblelio.anixart.repository.ReleaseRepository
import com.oblelio.anixart.repository.ReleaseStreamingPlatformRepository
import com.oblelio.anixart.repository.ReleaseVideoAppealRepository
import com.oblelio.anixart.repository.ReleaseVideoRepository
import com.oblelio.anixart.repository.ReportRepository
import com.oblelio.anixart.repository.ScheduleRepository
import com.oblelio.anixart.repository.SearchRepository
import com.oblelio.anixart.repository.TypeRepository
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Outer holder for the singleton component. It has no state of its own: the static builder() hands
 * out a Builder, and that Builder's build() creates the SingletonCImpl that owns every provider
 * below.
 */
internal class DaggerApp_HiltComponents_SingletonC {

    /**
     * The singleton component. Its constructor only creates the provider fields; no API, database
     * or repository exists until something calls get(). The applicationContextModule it keeps is
     * the single source of the Android context read by the Retrofit, Prefs and database branches.
     */
    internal class SingletonCImpl(val applicationContextModule: ApplicationContextModule) : App_HiltComponents.SingletonC() {

        /**
         * Passed to the child component builders so that services and retained activity components
         * can reach this component's providers.
         */
        val self = this
        /**
         * Each field pairs a SwitchingProvider id with DoubleCheck. The first get() runs that id's
         * branch under a lock, and every later get() returns the same object. Declaration order
         * does not control build order, because the ids are not in field order; the branch for id
         * 2 is what runs. Each id from 0 to 82 appears on exactly one field. Reusing an id on a
         * second field would make both fields build the same kind of object, and one branch would
         * then fail its cast.
         */
        val retrofitProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 2))

        /**
         * Like every API provider, this one resolves through retrofitProvider. All API objects
         * therefore share one Retrofit and one OkHttp client.
         */
        val authApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 1))
        /**
         * Prefs is read by the Retrofit branch (for the base URL) and by every repository branch
         * except ids 79 and 81. The single cached instance is the one all of them see.
         */
        val prefsProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 3))
        /**
         * The one database instance. Exactly five DAO branches (ids 4, 6, 7, 54 and 57) read it.
         * The first of those branches to run opens the database, and the other four reuse it.
         */
        val dataManagerProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 5))
        /**
         * Only the auth repository (id 0) reads this DAO.
         */
        val userDaoProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 4))
        /**
         * Both the auth repository (id 0) and the episode repository (id 30) read this DAO. Being
         * scoped, they receive the same object.
         */
        val episodeDaoProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 6))
        /**
         * Shared by ids 0 and 30 in the same way as the episode DAO.
         */
        val lastWatchedEpisodeDaoProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 7))
        /**
         * Requesting this first starts a chain of builds: authApi, then Retrofit, then Prefs,
         * followed by the user, episode and last-watched DAOs and the database behind them.
         * Whatever is built along the way stays cached for later requests.
         */
        val authRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 0))
        val configApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 9))
        /**
         * Needs configApiProvider (id 9) and Prefs. Both are resolved inside its branch, so
         * declaring it after configApiProvider is not required.
         */
        val configRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 8))
        /**
         * Read by three repositories (ids 10, 30 and 41), all of which get the same HistoryApi
         * object.
         */
        val historyApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 11))
        /**
         * Read by both the main repository (id 10) and the bookmarks repository (id 41).
         */
        val favoriteApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 12))
        /**
         * Read by the main repository (id 10) and the release video repository (id 71).
         */
        val releaseVideoFavoriteApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 13))
        /**
         * Read by ids 10 and 41, like favoriteApiProvider.
         */
        val profileListApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 14))
        /**
         * Combines four APIs and Prefs. Requesting it may build up to four Retrofit services on
         * the spot, depending on which of them are already cached.
         */
        val mainRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 10))
        val releaseApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 16))
        val releaseRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 15))
        val profileApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 18))
        val profileFriendApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 19))
        val profileBlockListApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 20))

        /**
         * Three profile-related APIs plus Prefs go into one repository. The three APIs keep
         * separate providers, so another branch could reuse any one of them.
         */
        val profileRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 17))
        val profilePreferenceApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 22))
        /**
         * Read by the profile preference repository (id 21) and the channel repository (id 32).
         */
        val channelApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 23))
        val profilePreferenceRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 21))
        val collectionApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 25))
        val collectionMyApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 26))
        val collectionFavoriteApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 27))
        val collectionRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 24))
        val notificationApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 29))
        val notificationRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 28))
        val episodeApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 31))
        val episodeRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 30))
        val channelRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 32))
        val articleApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 34))
        val articleRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 33))
        val achievementApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 36))
        val achievementRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 35))
        val articleCommentApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 38))
        val articleCommentRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 37))
        val articleSuggestionApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 40))
        val articleSuggestionRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 39))
        /**
         * Needs no API of its own. It reuses the history, favorite and profile list APIs already
         * shared with the main repository.
         */
        val bookmarksRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 41))
        val collectionCommentApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 43))
        val collectionCommentRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 42))
        val releaseCommentApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 45))
        val releaseCommentRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 44))
        val discoverApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 47))
        val discoverRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 46))
        val typeApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 49))
        val typeRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 48))
        val feedApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 51))
        val feedRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 50))
        val searchApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 53))
        /**
         * The search repository (id 52) is the only reader, and it resolves this DAO after the API
         * and Prefs.
         */
        val searchDaoProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 54))
        val searchRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 52))
        val filterApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 56))
        /**
         * Read by both the home repository (id 55) and the filter repository (id 58), so both work
         * against the same DAO object.
         */
        val customFilterDaoProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 57))
        /**
         * Built from the filter API, the custom filter DAO and Prefs. It shares the first two with
         * filterRepositoryProvider.
         */
        val homeRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 55))
        val filterRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 58))
        val notificationPreferenceApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 60))
        val notificationPreferenceRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 59))
        val importApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 62))
        val importRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 61))
        val exportApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 64))
        val exportRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 63))
        val profileBadgeApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 66))
        val profileBadgeRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 65))
        val profileRoleListApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 68))
        val profileRoleListRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 67))
        val releaseVideoAppealApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 70))
        val releaseVideoAppealRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 69))
        val releaseVideoApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 72))
        val releaseVideoRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 71))
        val profileSyvaVexApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 74))
        val profileSyvaVexRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 73))
        val relatedApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 76))
        val relatedRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 75))
        val reportApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 78))
        val reportRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 77))
        val scheduleApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 80))
        val scheduleRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 79))
        val releaseStreamingPlatformApiProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 82))
        /**
         * Holds the highest id, 82. A SwitchingProvider created with any id above this, or below
         * 0, reaches the else branch and throws AssertionError when get() is called.
         */
        val releaseStreamingPlatformRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(this, 81))

        /**
         * Static accessors that let code outside this class read five of the provider fields:
         * auth, prefs, article, collection and channel. Each accessor returns the DoubleCheck
         * wrapper itself, so objects obtained through it are the same cached instances.
         */
        companion object {

            @JvmStatic
            fun getAuthRepositoryProvider(impl: SingletonCImpl): Provider<Any> =
                impl.authRepositoryProvider

            @JvmStatic
            fun getPrefsProvider(impl: SingletonCImpl): Provider<Any> =
                impl.prefsProvider

            @JvmStatic
            fun getArticleRepositoryProvider(impl: SingletonCImpl): Provider<Any> =
                impl.articleRepositoryProvider

            @JvmStatic
            fun getCollectionRepositoryProvider(impl: SingletonCImpl): Provider<Any> =
                impl.collectionRepositoryProvider

            @JvmStatic
            fun getChannelRepositoryProvider(impl: SingletonCImpl): Provider<Any> =
                impl.channelRepositoryProvider
        }

        /**
         * App declares no injected members, so there is nothing to set.
         */
        override fun injectApp(app: App) {
        }

        /**
         * Every call returns a new service component builder bound to this component, so services
         * resolve singletons from these same providers.
         */
        override fun serviceComponentBuilder(): ServiceComponentBuilder =
            ServiceCBuilder(self)

        /**
         * Returns an empty immutable set, meaning no binding contributes a value to this option.
         */
        override fun getDisableFragmentGetContextFix(): Set<Boolean> =
            ImmutableSet.of()

        /**
         * Like serviceComponentBuilder, this creates a new builder on each call, tied to this
         * component's providers.
         */
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
            ActivityRetainedCBuilder(self)

        // Creates the binding with the given id on first request; each id is cached by DoubleCheck.
        class SwitchingProvider<T>(val impl: SingletonCImpl, val providerId: Int) : Provider<T> {

            // Runs one recipe per call. DoubleCheck makes sure that happens at most once per id as
            // long as the recipe returns. If a recipe throws, nothing is cached, and the next
            // get() on that field runs it again. Dependencies are resolved through impl's scoped
            // fields rather than built directly, which is what makes shared objects such as
            // Retrofit and the database single instances.
            override fun get(): T {
                // Each branch casts the dependencies it fetches to concrete types and then returns
                // the result as T without a check. For example, if authApiProvider were created
                // with id 9, branch 0 would receive a ConfigApi and fail with ClassCastException
                // at the AuthApi cast. The id on each field and the cast in each branch must
                // therefore agree.
                return when (this.providerId) {
                    // Auth repository. All five dependencies are fetched before the repository is
                    // constructed. If any of them fails, the exception leaves this branch before a
                    // partly filled repository can exist.
                    0 -> {
                        val instance = impl.authApiProvider.get()
                        val instance2 = impl.prefsProvider.get()
                        val instance3 = impl.userDaoProvider.get()
                        val instance4 = impl.episodeDaoProvider.get()
                        val instance5 = impl.lastWatchedEpisodeDaoProvider.get()
                        // Constructed empty and filled by property assignment. A repository built
                        // like this is complete only after all five assignments, which happen
                        // before it is returned.
                        val authRepository = AuthRepository()
                        authRepository.api = (instance as AuthApi)
                        authRepository.prefs = (instance2 as Prefs)
                        authRepository.userDao = (instance3 as UserDao)
                        authRepository.episodeDao = (instance4 as EpisodeDao)
                        authRepository.lastWatchedEpisodeDao = (instance5 as LastWatchedEpisodeDao)
                        authRepository as T
                    }

                    // Auth API. Like every API branch, it takes the one cached Retrofit, so the
                    // service uses the shared base URL, converter and call adapter.
                    1 -> {
                        val instance = impl.retrofitProvider.get()
                        val retrofit = instance as Retrofit
                        // Passes the Retrofit, two label strings and the interface class to
                        // AppHelpers.createService. The cast on the next line expects an AuthApi
                        // back.
                        val authApi = AppHelpers.createService(retrofit, "retrofit", AuthApi::class.java, "create(...)")
                        authApi as T
                    }

                    // Retrofit and its HTTP client. Because this branch runs once, every setting
                    // below is fixed for the life of the component: the client, the timeouts, the
                    // header string and the base URL.
                    2 -> {
                        val appContextModule = impl.applicationContextModule
                        // The context comes from the application context module, and the null
                        // check throws NullPointerException if that module gives back null.
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        val builder = OkHttpClient.Builder()
                        // Offers HTTP/2 with HTTP/1.1 as the fallback. OkHttp rejects a protocol
                        // list that lacks HTTP/1.1 unless prior-knowledge HTTP/2 is used, so
                        // dropping HTTP_1_1 here would make the builder throw.
                        builder.protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                        // Formats with the default locale, so the %d number follows that locale's
                        // digits. SDK_INT goes through %s and becomes plain decimal text. For
                        // example, release "14", SDK 34 and ABI "arm64-v8a" give "(Android 14; SDK
                        // 34; arm64-v8a; …)". SUPPORTED_ABIS[0] is the device's most preferred
                        // ABI.
                        val str = String.format("AnixartApp/%s-%d (Android %s; SDK %s; %s; %s %s; %s)",
                            "9.0 BETA 5", 25062213, Build.VERSION.RELEASE, Build.VERSION.SDK_INT,
                            Build.SUPPORTED_ABIS[0], Build.MANUFACTURER, Build.MODEL, Locale.getDefault().language)
                        // All three timeouts below use seconds.
                        val unit = TimeUnit.SECONDS
                        // Connect, write and read each allow 10 seconds. A call whose server stops
                        // sending for longer than the read timeout fails with an I/O error, which
                        // reaches the subscriber.
                        builder.connectTimeout(10L, unit)
                        builder.writeTimeout(10L, unit)
                        builder.readTimeout(10L, unit)
                        // Added as an application interceptor, so it sees each call once, before
                        // OkHttp's own retry and redirect handling. It receives the context and
                        // the string formatted above.
                        builder.addInterceptor(ApiInterceptor(context, str))
                        // Base URL for every API service, from the setting that the config answer
                        // (and a run against a local server) writes. Relative endpoint paths on
                        // the service interfaces resolve against it. The built client is the call
                        // factory, so all services share one connection pool and dispatcher.
                        // Jackson (with the Kotlin module) converts bodies; the RxJava 2 adapter,
                        // created without a scheduler, lets each subscriber choose where calls run.
                        val prefs = impl.prefsProvider.get() as Prefs
                        // prefs.apiUrl is read only here. Since this Retrofit is cached, a value
                        // written to Prefs after the first build does not change the URL the
                        // existing services use. Retrofit's baseUrl throws
                        // IllegalArgumentException if the value is not an HTTP(S) URL or its path
                        // does not end in "/".
                        val builder2 = Retrofit.Builder()
                            .baseUrl(prefs.apiUrl)
                            .client(builder.build())
                            .addConverterFactory(JacksonConverterFactory.create(jacksonObjectMapper()))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        // The built Retrofit is immutable. Each API branch derives its service
                        // from this single object.
                        val retrofit2 = builder2.build()
                        retrofit2 as T
                    }

                    // Prefs. This branch needs only the context, so the Retrofit branch can
                    // request Prefs without forming a cycle.
                    3 -> {
                        val appContextModule2 = impl.applicationContextModule
                        val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule2)
                        Preconditions.checkNotNullFromProvides(context2)
                        // Built with the application context, which lives as long as the process,
                        // so the cached Prefs can outlive any activity.
                        val prefs = Prefs(context2)
                        prefs as T
                    }

                    // User DAO, taken from the shared database instance. The null check throws
                    // NullPointerException if the database returns null for it.
                    4 -> {
                        val instance6 = impl.dataManagerProvider.get()
                        val userDao = (instance6 as DataManager).userDao
                        Preconditions.checkNotNullFromProvides(userDao)
                        userDao as T
                    }

                    // Builds the Room database named "dataManager" with its migrations.
                    5 -> {
                        // The database is created with the application context, so the cached
                        // instance does not hold on to an activity.
                        val appContextModule3 = impl.applicationContextModule
                        val context3 = ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule3)
                        Preconditions.checkNotNullFromProvides(context3)
                        // allowMainThreadQueries turns off Room's check that rejects queries on
                        // the main thread, so every DAO from this database can be called from the
                        // UI thread. The migrations step one version at a time from 2 up to 10.
                        // Room can open a file at any of those versions by chaining the steps. An
                        // on-disk version outside the chain has no path, and with no destructive
                        // fallback set, Room throws when it opens the file.
                        val dataManager = Room.databaseBuilder(context3, DataManager::class.java, "dataManager")
                            .allowMainThreadQueries()
                            .addMigrations(DataManager.MIGRATION_2_TO_3, DataManager.MIGRATION_3_TO_4, DataManager.MIGRATION_4_TO_5, DataManager.MIGRATION_5_TO_6, DataManager.MIGRATION_6_TO_7, DataManager.MIGRATION_7_TO_8, DataManager.MIGRATION_8_TO_9, DataManager.MIGRATION_9_TO_10)
                            .build()
                        // Opening the database file is left to Room's first actual query. This
                        // branch only returns the built instance.
                        dataManager as T
                    }

                    // Episode DAO, read by both the auth repository and the episode repository.
                    6 -> {
                        val instance7 = impl.dataManagerProvider.get()
                        val episodeDao = (instance7 as DataManager).episodeDao
                        Preconditions.checkNotNullFromProvides(episodeDao)
                        episodeDao as T
                    }

                    // Last-watched episode DAO, handled the same way as the episode DAO.
                    7 -> {
                        val instance8 = impl.dataManagerProvider.get()
                        val lastWatchedEpisodeDao = (instance8 as DataManager).lastWatchedEpisodeDao
                        Preconditions.checkNotNullFromProvides(lastWatchedEpisodeDao)
                        lastWatchedEpisodeDao as T
                    }

                    // Config repository, filled by property assignment with the config API and
                    // Prefs.
                    8 -> {
                        val instance9 = impl.configApiProvider.get()
                        val instance10 = impl.prefsProvider.get()
                        val configRepository = ConfigRepository()
                        configRepository.configApi = instance9 as ConfigApi
                        configRepository.prefs = instance10 as Prefs
                        configRepository as T
                    }

                    // Config API, built on the shared Retrofit.
                    9 -> {
                        val instance11 = impl.retrofitProvider.get()
                        val configApi = AppHelpers.createService(instance11 as Retrofit, "retrofit", ConfigApi::class.java, "create(...)")
                        configApi as T
                    }

                    // Main repository. Its four APIs may already be cached if the bookmarks or
                    // release video repositories were built first. If not, they are built here.
                    10 -> {
                        val instance12 = impl.historyApiProvider.get()
                        val instance13 = impl.favoriteApiProvider.get()
                        val instance14 = impl.releaseVideoFavoriteApiProvider.get()
                        val instance15 = impl.profileListApiProvider.get()
                        val instance16 = impl.prefsProvider.get()
                        val mainRepository = MainRepository()
                        mainRepository.historyApi = instance12 as HistoryApi
                        mainRepository.favoriteApi = instance13 as FavoriteApi
                        mainRepository.releaseVideoFavoriteApi = instance14 as ReleaseVideoFavoriteApi
                        mainRepository.profileListApi = instance15 as ProfileListApi
                        mainRepository.prefs = instance16 as Prefs
                        mainRepository as T
                    }

                    // History API, shared by the main, episode and bookmarks repositories.
                    11 -> {
                        val instance17 = impl.retrofitProvider.get()
                        val historyApi = AppHelpers.createService(instance17 as Retrofit, "retrofit", HistoryApi::class.java, "create(...)")
                        historyApi as T
                    }

                    // Favorite API, shared by the main and bookmarks repositories.
                    12 -> {
                        val instance18 = impl.retrofitProvider.get()
                        val favoriteApi = AppHelpers.createService(instance18 as Retrofit, "retrofit", FavoriteApi::class.java, "create(...)")
                        favoriteApi as T
                    }

                    // Release video favorite API, shared by the main and release video
                    // repositories.
                    13 -> {
                        val instance19 = impl.retrofitProvider.get()
                        val releaseVideoFavoriteApi = AppHelpers.createService(instance19 as Retrofit, "retrofit", ReleaseVideoFavoriteApi::class.java, "create(...)")
                        releaseVideoFavoriteApi as T
                    }

                    // Profile list API, shared by the main and bookmarks repositories.
                    14 -> {
                        val instance20 = impl.retrofitProvider.get()
                        val profileListApi = AppHelpers.createService(instance20 as Retrofit, "retrofit", ProfileListApi::class.java, "create(...)")
                        profileListApi as T
                    }

                    // Release repository, with the release API and Prefs.
                    15 -> {
                        val instance21 = impl.releaseApiProvider.get()
                        val instance22 = impl.prefsProvider.get()
                        val releaseRepository = ReleaseRepository()
                        releaseRepository.releaseApi = instance21 as ReleaseApi
                        releaseRepository.prefs = instance22 as Prefs
                        releaseRepository as T
                    }

                    16 -> {
                        val instance23 = impl.retrofitProvider.get()
                        val releaseApi = AppHelpers.createService(instance23 as Retrofit, "retrofit", ReleaseApi::class.java, "create(...)")
                        releaseApi as T
                    }

                    // Profile repository, filled with three APIs and Prefs after construction.
                    17 -> {
                        val instance24 = impl.profileApiProvider.get()
                        val instance25 = impl.profileFriendApiProvider.get()
                        val instance26 = impl.profileBlockListApiProvider.get()
                        val instance27 = impl.prefsProvider.get()
                        val profileRepository = ProfileRepository()
                        profileRepository.profileApi = instance24 as ProfileApi
                        profileRepository.profileFriendApi = instance25 as ProfileFriendApi
                        profileRepository.profileBlockListApi = instance26 as ProfileBlockListApi
                        profileRepository.prefs = instance27 as Prefs
                        profileRepository as T
                    }

                    18 -> {
                        val instance28 = impl.retrofitProvider.get()
                        val profileApi = AppHelpers.createService(instance28 as Retrofit, "retrofit", ProfileApi::class.java, "create(...)")
                        profileApi as T
                    }

                    19 -> {
                        val instance29 = impl.retrofitProvider.get()
                        val profileFriendApi = AppHelpers.createService(instance29 as Retrofit, "retrofit", ProfileFriendApi::class.java, "create(...)")
                        profileFriendApi as T
                    }

                    20 -> {
                        val instance30 = impl.retrofitProvider.get()
                        val profileBlockListApi = AppHelpers.createService(instance30 as Retrofit, "retrofit", ProfileBlockListApi::class.java, "create(...)")
                        profileBlockListApi as T
                    }

                    // Constructor injection. The arguments are positional, in the order API,
                    // channel API, Prefs, so the constructor's parameter order must match.
                    21 -> {
                        val instance31 = impl.profilePreferenceApiProvider.get()
                        val instance32 = impl.channelApiProvider.get()
                        val instance33 = impl.prefsProvider.get()
                        val profilePreferenceRepository = ProfilePreferenceRepository(instance31 as ProfilePreferenceApi, instance32 as ChannelApi, instance33 as Prefs)
                        profilePreferenceRepository as T
                    }

                    22 -> {
                        val instance34 = impl.retrofitProvider.get()
                        val profilePreferenceApi = AppHelpers.createService(instance34 as Retrofit, "retrofit", ProfilePreferenceApi::class.java, "create(...)")
                        profilePreferenceApi as T
                    }

                    // Channel API, also read by the channel repository (id 32).
                    23 -> {
                        val instance35 = impl.retrofitProvider.get()
                        val channelApi = AppHelpers.createService(instance35 as Retrofit, "retrofit", ChannelApi::class.java, "create(...)")
                        channelApi as T
                    }

                    // Collection repository. It has three collection APIs, each with its own
                    // provider and each built on the shared Retrofit.
                    24 -> {
                        val instance36 = impl.collectionApiProvider.get()
                        val instance37 = impl.collectionMyApiProvider.get()
                        val instance38 = impl.collectionFavoriteApiProvider.get()
                        val instance39 = impl.prefsProvider.get()
                        val collectionRepository = CollectionRepository()
                        collectionRepository.collectionApi = instance36 as CollectionApi
                        collectionRepository.collectionMyApi = instance37 as CollectionMyApi
                        collectionRepository.collectionFavoriteApi = instance38 as CollectionFavoriteApi
                        collectionRepository.prefs = instance39 as Prefs
                        collectionRepository as T
                    }

                    25 -> {
                        val instance40 = impl.retrofitProvider.get()
                        val collectionApi = AppHelpers.createService(instance40 as Retrofit, "retrofit", CollectionApi::class.java, "create(...)")
                        collectionApi as T
                    }

                    26 -> {
                        val instance41 = impl.retrofitProvider.get()
                        val collectionMyApi = AppHelpers.createService(instance41 as Retrofit, "retrofit", CollectionMyApi::class.java, "create(...)")
                        collectionMyApi as T
                    }

                    27 -> {
                        val instance42 = impl.retrofitProvider.get()
                        val collectionFavoriteApi = AppHelpers.createService(instance42 as Retrofit, "retrofit", CollectionFavoriteApi::class.java, "create(...)")
                        collectionFavoriteApi as T
                    }

                    // Constructor injection with the notification API first and Prefs second.
                    28 -> {
                        val instance43 = impl.notificationApiProvider.get()
                        val instance44 = impl.prefsProvider.get()
                        val notificationRepository = NotificationRepository(instance43 as NotificationApi, instance44 as Prefs)
                        notificationRepository as T
                    }

                    29 -> {
                        val instance45 = impl.retrofitProvider.get()
                        val notificationApi = AppHelpers.createService(instance45 as Retrofit, "retrofit", NotificationApi::class.java, "create(...)")
                        notificationApi as T
                    }

                    // Constructor injection with five positional arguments: history API, episode
                    // API, Prefs, episode DAO and last-watched DAO. It shares both DAOs and the
                    // history API with other repositories, so writes made through one repository's
                    // DAO reach the same database object the others read.
                    30 -> {
                        val instance46 = impl.historyApiProvider.get()
                        val instance47 = impl.episodeApiProvider.get()
                        val instance48 = impl.prefsProvider.get()
                        val instance49 = impl.episodeDaoProvider.get()
                        val instance50 = impl.lastWatchedEpisodeDaoProvider.get()
                        val episodeRepository = EpisodeRepository(instance46 as HistoryApi, instance47 as EpisodeApi, instance48 as Prefs, instance49 as EpisodeDao, instance50 as LastWatchedEpisodeDao)
                        episodeRepository as T
                    }

                    31 -> {
                        val instance51 = impl.retrofitProvider.get()
                        val episodeApi = AppHelpers.createService(instance51 as Retrofit, "retrofit", EpisodeApi::class.java, "create(...)")
                        episodeApi as T
                    }

                    // Channel repository. It receives the same ChannelApi object as the profile
                    // preference repository.
                    32 -> {
                        val instance52 = impl.channelApiProvider.get()
                        val instance53 = impl.prefsProvider.get()
                        val channelRepository = ChannelRepository()
                        channelRepository.channelApi = instance52 as ChannelApi
                        channelRepository.prefs = instance53 as Prefs
                        channelRepository as T
                    }

                    // Constructor injection with the article API and Prefs.
                    33 -> {
                        val instance54 = impl.articleApiProvider.get()
                        val instance55 = impl.prefsProvider.get()
                        val articleRepository = ArticleRepository(instance54 as ArticleApi, instance55 as Prefs)
                        articleRepository as T
                    }

                    34 -> {
                        val instance56 = impl.retrofitProvider.get()
                        val articleApi = AppHelpers.createService(instance56 as Retrofit, "retrofit", ArticleApi::class.java, "create(...)")
                        articleApi as T
                    }

                    // Constructor injection with the achievement API and Prefs.
                    35 -> {
                        val instance57 = impl.achievementApiProvider.get()
                        val instance58 = impl.prefsProvider.get()
                        val achievementRepository = AchievementRepository(instance57 as AchievementApi, instance58 as Prefs)
                        achievementRepository as T
                    }

                    36 -> {
                        val instance59 = impl.retrofitProvider.get()
                        val achievementApi = AppHelpers.createService(instance59 as Retrofit, "retrofit", AchievementApi::class.java, "create(...)")
                        achievementApi as T
                    }

                    // Article comment repository, filled by property assignment.
                    37 -> {
                        val instance60 = impl.articleCommentApiProvider.get()
                        val instance61 = impl.prefsProvider.get()
                        val articleCommentRepository = ArticleCommentRepository()
                        articleCommentRepository.articleCommentApi = instance60 as ArticleCommentApi
                        articleCommentRepository.prefs = instance61 as Prefs
                        articleCommentRepository as T
                    }

                    38 -> {
                        val instance62 = impl.retrofitProvider.get()
                        val articleCommentApi = AppHelpers.createService(instance62 as Retrofit, "retrofit", ArticleCommentApi::class.java, "create(...)")
                        articleCommentApi as T
                    }

                    // Article suggestion repository, filled by property assignment.
                    39 -> {
                        val instance63 = impl.articleSuggestionApiProvider.get()
                        val instance64 = impl.prefsProvider.get()
                        val repo = ArticleSuggestionRepository()
                        repo.articleSuggestionApi = instance63 as ArticleSuggestionApi
                        repo.prefs = instance64 as Prefs
                        repo as T
                    }

                    40 -> {
                        val instance65 = impl.retrofitProvider.get()
                        val articleSuggestionApi = AppHelpers.createService(instance65 as Retrofit, "retrofit", ArticleSuggestionApi::class.java, "create(...)")
                        articleSuggestionApi as T
                    }

                    // Bookmarks repository. It reuses three APIs also held by the main repository
                    // and builds no API of its own.
                    41 -> {
                        val instance66 = impl.historyApiProvider.get()
                        val instance67 = impl.favoriteApiProvider.get()
                        val instance68 = impl.profileListApiProvider.get()
                        val instance69 = impl.prefsProvider.get()
                        val bookmarksRepository = BookmarksRepository()
                        bookmarksRepository.historyApi = instance66 as HistoryApi
                        bookmarksRepository.favoriteApi = instance67 as FavoriteApi
                        bookmarksRepository.profileListApi = instance68 as ProfileListApi
                        bookmarksRepository.prefs = instance69 as Prefs
                        bookmarksRepository as T
                    }

                    // Collection comment repository, filled with its API and Prefs.
                    42 -> {
                        val instance70 = impl.collectionCommentApiProvider.get()
                        val instance71 = impl.prefsProvider.get()
                        val collectionCommentRepository = CollectionCommentRepository()
                        collectionCommentRepository.collectionCommentApi = instance70 as CollectionCommentApi
                        collectionCommentRepository.prefs = instance71 as Prefs
                        collectionCommentRepository as T
                    }

                    43 -> {
                        val instance72 = impl.retrofitProvider.get()
                        val collectionCommentApi = AppHelpers.createService(instance72 as Retrofit, "retrofit", CollectionCommentApi::class.java, "create(...)")
                        collectionCommentApi as T
                    }

                    // Release comment repository, filled with its API and Prefs.
                    44 -> {
                        val instance73 = impl.releaseCommentApiProvider.get()
                        val instance74 = impl.prefsProvider.get()
                        val releaseCommentRepository = ReleaseCommentRepository()
                        releaseCommentRepository.releaseCommentApi = instance73 as ReleaseCommentApi
                        releaseCommentRepository.prefs = instance74 as Prefs
                        releaseCommentRepository as T
                    }

                    45 -> {
                        val instance75 = impl.retrofitProvider.get()
                        val releaseCommentApi = AppHelpers.createService(instance75 as Retrofit, "retrofit", ReleaseCommentApi::class.java, "create(...)")
                        releaseCommentApi as T
                    }

                    // Discover repository, filled with its API and Prefs.
                    46 -> {
                        val instance76 = impl.discoverApiProvider.get()
                        val instance77 = impl.prefsProvider.get()
                        val discoverRepository = DiscoverRepository()
                        discoverRepository.discoverApi = instance76 as DiscoverApi
                        discoverRepository.prefs = instance77 as Prefs
                        discoverRepository as T
                    }

                    47 -> {
                        val instance78 = impl.retrofitProvider.get()
                        val discoverApi = AppHelpers.createService(instance78 as Retrofit, "retrofit", DiscoverApi::class.java, "create(...)")
                        discoverApi as T
                    }

                    // Type repository, filled with its API and Prefs.
                    48 -> {
                        val instance79 = impl.typeApiProvider.get()
                        val instance80 = impl.prefsProvider.get()
                        val typeRepository = TypeRepository()
                        typeRepository.typeApi = instance79 as TypeApi
                        typeRepository.prefs = instance80 as Prefs
                        typeRepository as T
                    }

                    49 -> {
                        val instance81 = impl.retrofitProvider.get()
                        val typeApi = AppHelpers.createService(instance81 as Retrofit, "retrofit", TypeApi::class.java, "create(...)")
                        typeApi as T
                    }

                    // Feed repository, filled with its API and Prefs.
                    50 -> {
                        val instance82 = impl.feedApiProvider.get()
                        val instance83 = impl.prefsProvider.get()
                        val feedRepository = FeedRepository()
                        feedRepository.feedApi = instance82 as FeedApi
                        feedRepository.prefs = instance83 as Prefs
                        feedRepository as T
                    }

                    51 -> {
                        val instance84 = impl.retrofitProvider.get()
                        val feedApi = AppHelpers.createService(instance84 as Retrofit, "retrofit", FeedApi::class.java, "create(...)")
                        feedApi as T
                    }

                    // Search repository. It is the only branch that reads the search DAO, so this
                    // is the first place that DAO, and possibly the database, gets built.
                    52 -> {
                        val instance85 = impl.searchApiProvider.get()
                        val instance86 = impl.prefsProvider.get()
                        val instance87 = impl.searchDaoProvider.get()
                        val searchRepository = SearchRepository()
                        searchRepository.searchApi = instance85 as SearchApi
                        searchRepository.prefs = instance86 as Prefs
                        searchRepository.searchDao = instance87 as SearchDao
                        searchRepository as T
                    }

                    53 -> {
                        val instance88 = impl.retrofitProvider.get()
                        val searchApi = AppHelpers.createService(instance88 as Retrofit, "retrofit", SearchApi::class.java, "create(...)")
                        searchApi as T
                    }

                    // Search DAO, taken from the shared database. It fails with
                    // NullPointerException if that DAO is null.
                    54 -> {
                        val instance89 = impl.dataManagerProvider.get()
                        val searchDao = (instance89 as DataManager).searchDao
                        Preconditions.checkNotNullFromProvides(searchDao)
                        searchDao as T
                    }

                    // Home repository. It shares both its filter API and its custom filter DAO
                    // with the filter repository.
                    55 -> {
                        val instance90 = impl.filterApiProvider.get()
                        val instance91 = impl.customFilterDaoProvider.get()
                        val instance92 = impl.prefsProvider.get()
                        val homeRepository = HomeRepository()
                        homeRepository.filterApi = instance90 as FilterApi
                        homeRepository.customFilterDao = instance91 as CustomFilterDao
                        homeRepository.prefs = instance92 as Prefs
                        homeRepository as T
                    }

                    56 -> {
                        val instance93 = impl.retrofitProvider.get()
                        val filterApi = AppHelpers.createService(instance93 as Retrofit, "retrofit", FilterApi::class.java, "create(...)")
                        filterApi as T
                    }

                    // Custom filter DAO, taken from the shared database. Both the home and filter
                    // branches read it through this one provider.
                    57 -> {
                        val instance94 = impl.dataManagerProvider.get()
                        val customFilterDao = (instance94 as DataManager).customFilterDao
                        Preconditions.checkNotNullFromProvides(customFilterDao)
                        customFilterDao as T
                    }

                    // Filter repository. The custom filter DAO is fetched last, but it is still
                    // assigned before the repository is returned, so a caller never sees the
                    // repository without it.
                    58 -> {
                        val instance95 = impl.filterApiProvider.get()
                        val instance96 = impl.prefsProvider.get()
                        val filterRepository = FilterRepository()
                        filterRepository.filterApi = instance95 as FilterApi
                        filterRepository.prefs = instance96 as Prefs
                        filterRepository.customFilterDao = impl.customFilterDaoProvider.get() as CustomFilterDao
                        filterRepository as T
                    }

                    // Constructor injection with the notification preference API and Prefs.
                    59 -> {
                        val instance97 = impl.notificationPreferenceApiProvider.get()
                        val instance98 = impl.prefsProvider.get()
                        val notificationPreferenceRepository = NotificationPreferenceRepository(instance97 as NotificationPreferenceApi, instance98 as Prefs)
                        notificationPreferenceRepository as T
                    }

                    60 -> {
                        val instance99 = impl.retrofitProvider.get()
                        val notificationPreferenceApi = AppHelpers.createService(instance99 as Retrofit, "retrofit", NotificationPreferenceApi::class.java, "create(...)")
                        notificationPreferenceApi as T
                    }

                    // Import repository, filled with its API and Prefs.
                    61 -> {
                        val instance100 = impl.importApiProvider.get()
                        val instance101 = impl.prefsProvider.get()
                        val importRepository = ImportRepository()
                        importRepository.importApi = instance100 as ImportApi
                        importRepository.prefs = instance101 as Prefs
                        importRepository as T
                    }

                    62 -> {
                        val instance102 = impl.retrofitProvider.get()
                        val importApi = AppHelpers.createService(instance102 as Retrofit, "retrofit", ImportApi::class.java, "create(...)")
                        importApi as T
                    }

                    // Export repository, filled with its API and Prefs.
                    63 -> {
                        val instance103 = impl.exportApiProvider.get()
                        val instance104 = impl.prefsProvider.get()
                        val exportRepository = ExportRepository()
                        exportRepository.exportApi = instance103 as ExportApi
                        exportRepository.prefs = instance104 as Prefs
                        exportRepository as T
                    }

                    64 -> {
                        val instance105 = impl.retrofitProvider.get()
                        val exportApi = AppHelpers.createService(instance105 as Retrofit, "retrofit", ExportApi::class.java, "create(...)")
                        exportApi as T
                    }

                    // Profile badge repository, filled with its API and Prefs.
                    65 -> {
                        val instance106 = impl.profileBadgeApiProvider.get()
                        val instance107 = impl.prefsProvider.get()
                        val profileBadgeRepository = ProfileBadgeRepository()
                        profileBadgeRepository.profileBadgeApi = instance106 as ProfileBadgeApi
                        profileBadgeRepository.prefs = instance107 as Prefs
                        profileBadgeRepository as T
                    }

                    66 -> {
                        val instance108 = impl.retrofitProvider.get()
                        val profileBadgeApi = AppHelpers.createService(instance108 as Retrofit, "retrofit", ProfileBadgeApi::class.java, "create(...)")
                        profileBadgeApi as T
                    }

                    // Profile role list repository, filled with its API and Prefs.
                    67 -> {
                        val instance109 = impl.profileRoleListApiProvider.get()
                        val instance110 = impl.prefsProvider.get()
                        val profileRoleListRepository = ProfileRoleListRepository()
                        profileRoleListRepository.profileRoleListApi = instance109 as ProfileRoleListApi
                        profileRoleListRepository.prefs = instance110 as Prefs
                        profileRoleListRepository as T
                    }

                    68 -> {
                        val instance111 = impl.retrofitProvider.get()
                        val profileRoleListApi = AppHelpers.createService(instance111 as Retrofit, "retrofit", ProfileRoleListApi::class.java, "create(...)")
                        profileRoleListApi as T
                    }

                    // Release video appeal repository, filled with its API and Prefs.
                    69 -> {
                        val instance112 = impl.releaseVideoAppealApiProvider.get()
                        val instance113 = impl.prefsProvider.get()
                        val releaseVideoAppealRepository = ReleaseVideoAppealRepository()
                        releaseVideoAppealRepository.releaseVideoAppealApi = instance112 as ReleaseVideoAppealApi
                        releaseVideoAppealRepository.prefs = instance113 as Prefs
                        releaseVideoAppealRepository as T
                    }

                    70 -> {
                        val instance114 = impl.retrofitProvider.get()
                        val releaseVideoAppealApi = AppHelpers.createService(instance114 as Retrofit, "retrofit", ReleaseVideoAppealApi::class.java, "create(...)")
                        releaseVideoAppealApi as T
                    }

                    // Release video repository. Its favorite API is the same object the main
                    // repository holds.
                    71 -> {
                        val instance115 = impl.releaseVideoApiProvider.get()
                        val instance116 = impl.releaseVideoFavoriteApiProvider.get()
                        val instance117 = impl.prefsProvider.get()
                        val releaseVideoRepository = ReleaseVideoRepository()
                        releaseVideoRepository.releaseVideoApi = instance115 as ReleaseVideoApi
                        releaseVideoRepository.releaseVideoFavoriteApi = instance116 as ReleaseVideoFavoriteApi
                        releaseVideoRepository.prefs = instance117 as Prefs
                        releaseVideoRepository as T
                    }

                    72 -> {
                        val instance118 = impl.retrofitProvider.get()
                        val releaseVideoApi = AppHelpers.createService(instance118 as Retrofit, "retrofit", ReleaseVideoApi::class.java, "create(...)")
                        releaseVideoApi as T
                    }

                    // Repository built on the ProfileSyvaVex API, with Prefs.
                    73 -> {
                        val instance119 = impl.profileSyvaVexApiProvider.get()
                        val instance120 = impl.prefsProvider.get()
                        val profileSyvaVexRepository = ProfileSyvaVexRepository()
                        profileSyvaVexRepository.profileSyvaVexApi = instance119 as ProfileSyvaVexApi
                        profileSyvaVexRepository.prefs = instance120 as Prefs
                        profileSyvaVexRepository as T
                    }

                    74 -> {
                        val instance121 = impl.retrofitProvider.get()
                        val profileSyvaVexApi = AppHelpers.createService(instance121 as Retrofit, "retrofit", ProfileSyvaVexApi::class.java, "create(...)")
                        profileSyvaVexApi as T
                    }

                    // Related repository, filled with its API and Prefs.
                    75 -> {
                        val instance122 = impl.relatedApiProvider.get()
                        val instance123 = impl.prefsProvider.get()
                        val relatedRepository = RelatedRepository()
                        relatedRepository.relatedApi = instance122 as RelatedApi
                        relatedRepository.prefs = instance123 as Prefs
                        relatedRepository as T
                    }

                    76 -> {
                        val instance124 = impl.retrofitProvider.get()
                        val relatedApi = AppHelpers.createService(instance124 as Retrofit, "retrofit", RelatedApi::class.java, "create(...)")
                        relatedApi as T
                    }

                    // Report repository, filled with its API and Prefs.
                    77 -> {
                        val instance125 = impl.reportApiProvider.get()
                        val instance126 = impl.prefsProvider.get()
                        val reportRepository = ReportRepository()
                        reportRepository.reportApi = instance125 as ReportApi
                        reportRepository.prefs = instance126 as Prefs
                        reportRepository as T
                    }

                    78 -> {
                        val instance127 = impl.retrofitProvider.get()
                        val reportApi = AppHelpers.createService(instance127 as Retrofit, "retrofit", ReportApi::class.java, "create(...)")
                        reportApi as T
                    }

                    // Schedule repository. This branch assigns only the API; Prefs is not fetched
                    // or set here.
                    79 -> {
                        val instance128 = impl.scheduleApiProvider.get()
                        val scheduleRepository = ScheduleRepository()
                        scheduleRepository.scheduleApi = instance128 as ScheduleApi
                        scheduleRepository as T
                    }

                    80 -> {
                        val instance129 = impl.retrofitProvider.get()
                        val scheduleApi = AppHelpers.createService(instance129 as Retrofit, "retrofit", ScheduleApi::class.java, "create(...)")
                        scheduleApi as T
                    }

                    // Streaming platform repository. Like the schedule branch, it assigns only its
                    // API.
                    81 -> {
                        val instance130 = impl.releaseStreamingPlatformApiProvider.get()
                        val releaseStreamingPlatformRepository = ReleaseStreamingPlatformRepository()
                        releaseStreamingPlatformRepository.releaseStreamingPlatformApi = instance130 as ReleaseStreamingPlatformApi
                        releaseStreamingPlatformRepository as T
                    }

                    // The last valid id. Any other id falls to the else branch below and throws
                    // AssertionError carrying the unknown id.
                    82 -> {
                        val instance131 = impl.retrofitProvider.get()
                        val releaseStreamingPlatformApi = AppHelpers.createService(instance131 as Retrofit, "retrofit", ReleaseStreamingPlatformApi::class.java, "create(...)")
                        releaseStreamingPlatformApi as T
                    }

                    else -> throw AssertionError(this.providerId)
                }
            }
        }

    }

    /**
     * Hilt_App builds the singleton component through this, once per process.
     */
    class Builder {
        /**
         * Stays null until the setter is called, and build() refuses to run while it is null.
         */
        var applicationContextModule: ApplicationContextModule? = null

        /**
         * Preconditions.checkNotNull throws NullPointerException on a null argument, so the field
         * can only hold a real module. Returning the same Builder allows chained calls.
         */
        fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
            return this
        }

        /**
         * Each call creates a new SingletonCImpl with its own providers. Two builds from one
         * Builder would share the module but not any cached objects.
         */
        fun build(): App_HiltComponents.SingletonC {
            // Throws IllegalStateException, naming the module class, if the setter was never
            // called.
            val module = checkNotNull(applicationContextModule) { "${ApplicationContextModule::class.java.canonicalName} must be set" }
            return SingletonCImpl(module)
        }
    }

    /**
     * Returns a new, empty Builder on every call. The caller must set the module before build().
     */
    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
