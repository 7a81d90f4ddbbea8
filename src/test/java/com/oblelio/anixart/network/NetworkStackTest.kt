/*
 * Builds an OkHttp client with ApiInterceptor and a Retrofit with Jackson and RxJava2 adapters
 * against a LocalServer started from a seed file, then drives repositories and mirror fetchers
 * through it. setUp runs before each test and tearDown stops the server and resets the Rx
 * main-thread hook, so each test starts from the seed. The friend-request tests first sign in
 * through the VK endpoint, which stores the token and profile id in Prefs for the repository to
 * read. The mirror tests check that each URL source, and the chain of them, resolves to the
 * server's own base URL.
 */
package com.oblelio.anixart.network

import android.app.Application
import android.os.Build
import android.os.Looper

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.dagger.module.ApiInterceptor
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.api.AuthApi
import com.oblelio.anixart.network.api.ConfigApi
import com.oblelio.anixart.network.api.ProfileApi
import com.oblelio.anixart.network.api.ProfileBlockListApi
import com.oblelio.anixart.network.api.ProfileFriendApi
import com.oblelio.anixart.repository.ConfigRepository
import com.oblelio.anixart.utils.anixnet.ChainedNetFetcher
import com.oblelio.anixart.utils.anixnet.FirebaseNetFetcher
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.utils.anixnet.ConfigNetFetcher
import com.oblelio.anixart.utils.anixnet.GithubPagesNetFetcher

import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers

import localserver.LocalServer

import okhttp3.OkHttpClient
import okhttp3.Protocol

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

import java.io.File

/**
 * The app's Retrofit stack, built as the component builds it, against the local server in-process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStackTest {
    private lateinit var server: LocalServer
    private lateinit var prefs: Prefs
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        // Repositories deliver on the main thread; here that is the test's own thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Port 0 is passed, and the tests read the address back through baseUrl rather than assume
        // one.
        server = LocalServer.start(File("stubs/server/seed.json"), 0)
        val context = RuntimeEnvironment.getApplication()
        prefs = Prefs(context)
        // The API URL must be stored before the Retrofit below reads it from prefs.
        prefs.setApiUrl(server.baseUrl())
        val client = OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            .addInterceptor(ApiInterceptor(context, "CatalogueClient/test (Android ${Build.VERSION.RELEASE})"))
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(prefs.apiUrl)
            .client(client)
            .addConverterFactory(JacksonConverterFactory.create(jacksonObjectMapper()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @After
    fun tearDown() {
        server.stop()
        RxAndroidPlugins.reset()
    }

    /**
     * The repository's fields are assigned by hand, so all three APIs share the one Retrofit and
     * its interceptor.
     */
    private fun profileRepository() = ProfileRepository().also {
        it.profileApi = retrofit.create(ProfileApi::class.java)
        it.profileFriendApi = retrofit.create(ProfileFriendApi::class.java)
        it.profileBlockListApi = retrofit.create(ProfileBlockListApi::class.java)
        it.prefs = prefs
    }

    private fun signIn(vkToken: String) {
        // blockingFirst waits on the test thread for the server's answer.
        val response = retrofit.create(AuthApi::class.java).signInWithVk(vkToken).blockingFirst()
        prefs.setToken(response.profileToken)
        // profile!! throws if the sign-in answer carries no profile.
        prefs.setProfileId(response.profile!!.id)
    }

    @Test
    fun aSentFriendRequestShowsOnTheSendersPageOfRequests() {
        signIn("local-vk-sora")
        val repository = profileRepository()

        assertTrue(repository.sendFriendRequest(2).blockingFirst().isSuccess)

        val page = repository.profileFriendApi.requestsOut(0, prefs.token).blockingFirst()
        assertEquals(1L, page.totalCount)
        val mika = page.content.single()
        assertEquals("Mika", mika.login)
        assertEquals(Profile.FriendStatus.OUTGOING_REQUEST, mika.friendStatus)
    }

    @Test
    fun aRefusedFriendRequestFailsWithItsCodeAndChangesNothing() {
        signIn("local-vk-sora")
        val repository = profileRepository()

        // profile 3 takes no friend requests
        val response = repository.sendFriendRequest(3).blockingFirst()
        // The server refuses with code 8, which the response must report as failed.
        assertEquals(8, response.code)
        assertTrue(response.isFailed)

        // A total of 0 shows that the refused request left no outgoing request behind.
        assertEquals(0L, repository.profileFriendApi.requestsOut(0, prefs.token).blockingFirst().totalCount)
    }

    @Test
    fun theConfigAndPagesSourcesOfTheMirrorChainBothNameTheServer() {
        val configRepository = ConfigRepository().also {
            it.configApi = retrofit.create(ConfigApi::class.java)
            it.prefs = prefs
        }
        assertEquals(listOf(server.baseUrl()), ConfigNetFetcher(configRepository).fetch().blockingGet().apiUrls.toList())

        // the pages list lives on the site base the config answer stores
        prefs.preferences.edit().putString("BASE_URL", server.baseUrl()).apply()
        val pages = GithubPagesNetFetcher(RuntimeEnvironment.getApplication(), OkHttpClient())
        assertEquals(listOf(server.baseUrl()), pages.fetch().blockingGet().apiUrls.toList())
    }

    @Test
    fun theMirrorChainFallsBackFromFailingSourcesToThePagesList() {
        // Remote Config has no backend here, and this config source answers 404: the pages list wins.
        val configRepository = ConfigRepository().also {
            // The extra "missing/" path makes every config call answer 404, so this source fails.
            it.configApi = retrofit.newBuilder().baseUrl(server.baseUrl() + "missing/").build().create(ConfigApi::class.java)
            it.prefs = prefs
        }
        prefs.preferences.edit().putString("BASE_URL", server.baseUrl()).apply()
        val context = RuntimeEnvironment.getApplication()
        // The sources are tried in the order given: config, Remote Config, then the pages list.
        val chain = ChainedNetFetcher(ConfigNetFetcher(configRepository), FirebaseNetFetcher(), GithubPagesNetFetcher(context, OkHttpClient()), OkHttpClient())

        // Remote Config reports on the main looper, so the test runs it instead of blocking on it.
        var urls: List<String>? = null
        // The callback sets urls when the chain settles; it runs on the main looper, which the
        // loop below drains.
        chain.fetch().subscribe { netUrls -> urls = netUrls.apiUrls.toList() }
        // Polls up to 200 times with a 25 ms sleep, about 5 s in all, and stops idling once urls
        // is set; if nothing arrives it stays null and the assertion fails.
        repeat(200) {
            if (urls == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(25)
            }
        }
        assertEquals(listOf(server.baseUrl()), urls)
    }
}
