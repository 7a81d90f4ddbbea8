// Stand-in for the VK SDK (com.vk:android-sdk-core), which no registry here serves. Only what the
// app's VK sign-in uses. There is no VK to sign in with here: login hands the app the local
// account's access token, one that the local server (stubs/server) knows, so the app's own
// sign-in and sign-up paths run against it.
package com.vk.api.sdk;

import android.app.Activity;

import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;

public final class VK {

    private static String localAccount = "local-vk-sora";

    private VK() {
    }

    public static void login(Activity activity, VKAuthCallback callback) {
        callback.onLogin(new VKAccessToken(localAccount));
    }

    /** Which local VK account the next login hands over (a token the local server's seed names, or a new one). */
    public static void setLocalAccount(String accessToken) {
        localAccount = accessToken;
    }
}
