package com.oblelio.anixart.presentation.auth

import android.app.Application
import android.os.Build

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.dagger.module.ApiInterceptor
import com.oblelio.anixart.network.api.AuthApi
import com.oblelio.anixart.network.api.ConfigApi
import com.oblelio.anixart.presentation.auth.restore.RestorePresenter
import com.oblelio.anixart.presentation.auth.restore.RestoreView
import com.oblelio.anixart.presentation.auth.restore.verify.RestoreVerifyPresenter
import com.oblelio.anixart.presentation.auth.restore.verify.RestoreVerifyView
import com.oblelio.anixart.presentation.auth.signin.SignInPresenter
import com.oblelio.anixart.presentation.auth.signin.SignInView
import com.oblelio.anixart.presentation.auth.signup.verify.VerifyPresenter
import com.oblelio.anixart.presentation.auth.signup.verify.VerifyView
import com.oblelio.anixart.presentation.auth.signup.vk.SignUpWithVkPresenter
import com.oblelio.anixart.presentation.auth.signup.vk.SignUpWithVkView
import com.oblelio.anixart.presentation.main.update.UpdatePresenter
import com.oblelio.anixart.presentation.main.update.UpdateView
import com.oblelio.anixart.repository.AuthRepository
import com.oblelio.anixart.repository.ConfigRepository

import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import localserver.LocalServer

import moxy.MvpPresenter
import moxy.MvpView

import okhttp3.OkHttpClient

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

import java.io.File
import java.lang.reflect.Proxy

/**
 * The auth and update presenters with the real repositories against the local server in-process,
 * each watched by a view that records the commands it gets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthFlowTest {
    private lateinit var server: LocalServer
    private lateinit var prefs: Prefs
    private lateinit var retrofit: Retrofit
    private val commands = mutableListOf<String>()
    private val sent = mutableListOf<Array<Any?>>()
    private val views = mutableListOf<Any>()

    private fun start(seed: File = File("stubs/server/seed.json")) {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = LocalServer.start(seed, 0)
        val context = RuntimeEnvironment.getApplication()
        prefs = Prefs(context)
        prefs.setApiUrl(server.baseUrl())
        retrofit = Retrofit.Builder()
            .baseUrl(prefs.apiUrl)
            .client(OkHttpClient.Builder().addInterceptor(ApiInterceptor(context, "AnixartApp/test (Android ${Build.VERSION.RELEASE})")).build())
            .addConverterFactory(JacksonConverterFactory.create(jacksonObjectMapper()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @After
    fun tearDown() {
        server.stop()
        RxAndroidPlugins.reset()
        RxJavaPlugins.reset()
    }

    private fun authRepository() = AuthRepository().also {
        it.api = retrofit.create(AuthApi::class.java)
        it.prefs = prefs
    }

    private fun configRepository() = ConfigRepository().also {
        it.configApi = retrofit.create(ConfigApi::class.java)
        it.prefs = prefs
    }

    /** Attaches a view that records each command's name, and its arguments; the presenter holds views weakly. */
    private fun <V : MvpView, P : MvpPresenter<V>> P.watched(view: Class<V>): P {
        val recorder = view.cast(Proxy.newProxyInstance(view.classLoader, arrayOf(view)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args!![0]
                "toString" -> view.simpleName
                else -> {
                    commands += method.name
                    sent += args ?: emptyArray()
                    null
                }
            }
        })
        views += recorder
        attachView(recorder)
        return this
    }

    @Test
    fun signInWithPasswordKeepsTheSession() {
        start()
        SignInPresenter(authRepository()).watched(SignInView::class.java).signIn("sora", "sora-pass")

        assertEquals(listOf("onShowLoading", "onSignInSuccess", "onHideLoading"), commands)
        assertEquals(1L, prefs.profileId)
        assertTrue(prefs.isAuthorized())
    }

    @Test
    fun aWrongPasswordAndABannedAccountAreReported() {
        start()
        val presenter = SignInPresenter(authRepository()).watched(SignInView::class.java)
        presenter.signIn("sora", "wrong")
        presenter.signIn("kai", "kai-pass")

        assertEquals(listOf("onWrongLoginOrPassword", "onBanned"), commands.filter { !it.contains("Loading") })
        assertTrue(prefs.isGuest)
    }

    @Test
    fun aRestoredPasswordTakesEffectOnceTheMailedCodeIsConfirmed() {
        start()
        RestorePresenter(authRepository()).watched(RestoreView::class.java).restore("sora@mail.local", "new-pass")
        val (login, email, hash) = sent[commands.indexOf("onCodeSent")].map { it as String }
        assertEquals("Sora", login)

        val verify = RestoreVerifyPresenter(authRepository()).watched(RestoreVerifyView::class.java)
        verify.verify(login, email, hash, "not-the-code")
        verify.verify(login, email, hash, server.mail(email))

        assertEquals(listOf("onWrongCode", "onSignInSuccess"), commands.filter { it.startsWith("onWrong") || it == "onSignInSuccess" })
        commands.clear()
        SignInPresenter(authRepository()).watched(SignInView::class.java).signIn("Sora", "new-pass")
        assertTrue("onSignInSuccess" in commands)
    }

    @Test
    fun vkSignInAndSignUpOfAnUnboundVkAccount() {
        start()
        val auth = AuthPresenter(authRepository(), configRepository(), prefs).watched(AuthView::class.java)
        auth.signInWithVk(hashMapOf("accessToken" to "local-vk-mika"))
        assertEquals(2L, prefs.profileId)

        auth.signInWithVk(hashMapOf("accessToken" to "local-vk-new"))
        assertEquals("onVkSignUpRequired", commands.last { !it.contains("Loading") })

        val signUp = SignUpWithVkPresenter(authRepository()).watched(SignUpWithVkView::class.java)
        signUp.signUp("Mika", "newbie@mail.local", "local-vk-new")
        signUp.signUp("newbie", "newbie@mail.local", "local-vk-new")
        assertEquals(listOf("onLoginTaken", "onCodeSent"), commands.filter { it == "onLoginTaken" || it == "onCodeSent" })
        val hash = sent[commands.indexOf("onCodeSent")][2] as String

        val verify = VerifyPresenter(authRepository()).watched(VerifyView::class.java)
        verify.verify("newbie", "newbie@mail.local", "", hash, "local-vk-new", null, "wrong")
        verify.verify("newbie", "newbie@mail.local", "", hash, "local-vk-new", null, server.mail("newbie@mail.local"))
        assertEquals(listOf("onWrongCode", "onSignInSuccess"), commands.filter { it == "onWrongCode" || it == "onSignInSuccess" }.takeLast(2))

        // The new profile is bound to the VK account: the next VK sign-in finds it.
        prefs.setToken("")
        auth.signInWithVk(hashMapOf("accessToken" to "local-vk-new"))
        assertEquals(6L, prefs.profileId)
        assertTrue(prefs.isAuthorized())
    }

    @Test
    fun anOlderBuildThanTheServersMinimumIsSentToTheUpdateScreen() {
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        seed.writeText(File("stubs/server/seed.json").readText().replace("\"min_version_code\": 0", "\"min_version_code\": 25070000"))
        start(seed)
        AuthPresenter(authRepository(), configRepository(), prefs).watched(AuthView::class.java).loadUpdateInfo()
        assertEquals(listOf("onUpdateRequired"), commands)
        assertEquals(server.baseUrl(), prefs.baseUrl)

        commands.clear()
        sent.clear()
        UpdatePresenter(configRepository(), prefs).watched(UpdateView::class.java)
        assertEquals(listOf("onShowLoadingView", "onUpdateInfo", "onHideLoadingView"), commands)
        assertEquals(listOf(25062213L, server.baseUrl()), sent[1].toList())
    }
}
