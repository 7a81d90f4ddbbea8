// Stand-in for the VK SDK (com.vk:android-sdk-core): the login result callback.
package com.vk.api.sdk.auth;

public interface VKAuthCallback {
    void onLogin(VKAccessToken token);

    void onLoginFailed(int errorCode);
}
