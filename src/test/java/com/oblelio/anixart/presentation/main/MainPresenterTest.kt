/*
 * Runs MainPresenter against an in-process LocalServer seeded from a JSON file. It wires real
 * repositories over a Retrofit client whose base URL comes from Prefs. setUp swaps the RxJava io
 * and Android main schedulers for trampoline before any request runs, so each subscription
 * completes inside the call that starts it and the assertions can follow straight after; tearDown
 * stops the server and resets both hooks. The view is a dynamic proxy that appends the name of
 * each MainView method it receives to calls, so a test can check which view commands arrived and
 * in what order. The tests cover the Prefs written on first attach, the defaults kept when the
 * server is down, and the ban path of onProfileInfo.
 */
package com.oblelio.anixart.presentation.main

import android.app.Application
import android.os.Build

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.dagger.module.ApiInterceptor
import com.oblelio.anixart.database.entity.profile.LoginChange
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.api.AuthApi
import com.oblelio.anixart.network.api.ChannelApi
import com.oblelio.anixart.network.api.ConfigApi
import com.oblelio.anixart.network.api.NotificationApi
import com.oblelio.anixart.network.api.ProfileApi
import com.oblelio.anixart.network.api.ProfilePreferenceApi
import com.oblelio.anixart.network.request.profile.ProfileProcessRequest
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.profile.ProfileInfoResponse
import com.oblelio.anixart.network.response.profile.ProfileResponse
import com.oblelio.anixart.network.response.profile.ProfileSocialResponse
import com.oblelio.anixart.repository.AuthRepository
import com.oblelio.anixart.repository.CollectionRepository
import com.oblelio.anixart.repository.ConfigRepository
import com.oblelio.anixart.repository.MainRepository
import com.oblelio.anixart.repository.NotificationRepository
import com.oblelio.anixart.repository.ProfilePreferenceRepository
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.repository.ReleaseRepository

import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.lang.reflect.Proxy

import localserver.LocalServer

import moxy.viewstate.MvpViewState

import okhttp3.OkHttpClient

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * The main shell's presenter against the local server in-process, its results going through the
 * handler classes beside it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainPresenterTest {
    private lateinit var server: LocalServer
    private lateinit var prefs: Prefs
    private lateinit var presenter: MainPresenter
    /**
     * Filled by the proxy view in the order the commands arrive; an empty list means no view
     * command reached the view.
     */
    private val calls = mutableListOf<String>()

    // Records the names of the view commands it receives.
    private val view = Proxy.newProxyInstance(MainView::class.java.classLoader, arrayOf(MainView::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> "MainView"
            else -> calls += method.name
        }
    } as MainView

    @Before
    fun setUp() {
        // Requests run and answer on the test's own thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Passes 0 as the port, so the URL is read back from server.baseUrl() below instead of
        // being built here.
        server = LocalServer.start(File("stubs/server/seed.json"), 0)
        val context = RuntimeEnvironment.getApplication()
        prefs = Prefs(context)
        // The Retrofit builder takes its base URL from prefs.apiUrl, so the API URL has to be
        // stored before the builder runs or requests would not reach this server.
        prefs.setApiUrl(server.baseUrl())
        val retrofit = Retrofit.Builder()
            .baseUrl(prefs.apiUrl)
            .client(OkHttpClient.Builder().addInterceptor(ApiInterceptor(context, "CatalogueClient/test (Android ${Build.VERSION.RELEASE})")).build())
            .addConverterFactory(JacksonConverterFactory.create(jacksonObjectMapper()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // Only the config, auth, profile preference and notification repositories get Retrofit
        // APIs here; the rest get prefs alone, and the ban test replaces ProfileRepository's
        // profileApi itself.
        presenter = MainPresenter(
            ConfigRepository().also { it.configApi = retrofit.create(ConfigApi::class.java); it.prefs = prefs },
            AuthRepository().also { it.api = retrofit.create(AuthApi::class.java); it.prefs = prefs },
            MainRepository().also { it.prefs = prefs },
            ReleaseRepository().also { it.prefs = prefs },
            ProfileRepository().also { it.prefs = prefs },
            ProfilePreferenceRepository(retrofit.create(ProfilePreferenceApi::class.java), retrofit.create(ChannelApi::class.java), prefs),
            CollectionRepository().also { it.prefs = prefs },
            NotificationRepository(retrofit.create(NotificationApi::class.java), prefs),
            prefs
        )
    }

    @After
    fun tearDown() {
        server.stop()
        // Resetting both plugins keeps the trampoline handlers from carrying over into other test
        // classes run in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theServerConfigIsStoredWhenTheViewFirstAttaches() {
        // With the schedulers trampolined, the config request has finished and written Prefs by
        // the time attachView returns.
        presenter.attachView(view)

        val stored = prefs.preferences
        assertEquals(server.baseUrl(), stored.getString("BASE_URL", null))
        assertEquals(25062213L, stored.getLong("LAST_VERSION_CODE", 0))
        // The seed's empty ad block id is stored as the placeholder.
        assertEquals("YOUR_AD_BANNER_BLOCK_ID", stored.getString("AD_BANNER_BLOCK_ID", null))
        assertEquals("", stored.getString("TORLOOK_URL", null))
        // Loading the config sends no command to the view, so the proxy has recorded nothing.
        assertTrue(calls.isEmpty())
    }

    @Test
    fun anUnreachableServerLeavesTheConfigDefaults() {
        // A nonzero version code is stored first, so the check below shows it was reset to 0
        // rather than left untouched.
        prefs.setLastVersionCode(5)
        // Stopping the server before attach makes the config request fail.
        server.stop()

        presenter.attachView(view)

        val stored = prefs.preferences
        assertEquals(0L, stored.getLong("LAST_VERSION_CODE", -1))
        assertEquals("https://gw2.torlook.info/", stored.getString("TORLOOK_URL", null))
        assertEquals(30L, stored.getLong("AD_BANNER_DELAY", 0))
        // No BASE_URL key is written when the request fails, unlike in the successful case above.
        assertFalse(stored.contains("BASE_URL"))
    }

    @Test
    fun aPermanentlyBannedProfileIsShownTheBanAndKeepsNothing() {
        // Replacing profileApi after construction lets info() answer PERM_BANNED without the
        // server; the other four methods throw, so any call to them fails the test.
        presenter.profileRepository.profileApi = object : ProfileApi {
            override fun info(token: String) = Observable.just(ProfileInfoResponse().apply { code = Response.PERM_BANNED })
            override fun profile(id: Long, token: String): Observable<ProfileResponse> = throw UnsupportedOperationException()
            override fun process(id: Long, request: ProfileProcessRequest, token: String): Observable<Response> = throw UnsupportedOperationException()
            override fun loginChanges(id: Long, page: Int, token: String): Observable<PageableResponse<LoginChange>> = throw UnsupportedOperationException()
            override fun social(id: Long, token: String): Observable<ProfileSocialResponse> = throw UnsupportedOperationException()
        }
        // Attaching the view to viewState directly, not through the presenter's attachView, skips
        // the first-attach config load, so only the ban path's commands reach calls; the cast is
        // unchecked because viewState is typed as MainView.
        @Suppress("UNCHECKED_CAST")
        (presenter.viewState as MvpViewState<MainView>).attachView(view)

        presenter.onProfileInfo()

        assertEquals(listOf("showBanned"), calls)
        // The banned profile's info is not saved, so no privilege level is stored.
        assertFalse(prefs.preferences.contains("PRIVILEGE_LEVEL_ID"))
    }
}
