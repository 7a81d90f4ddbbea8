// Stand-in for the VK SDK (com.vk:android-sdk-core): the token a login hands over.
package com.vk.api.sdk.auth;

public final class VKAccessToken {
    private final String accessToken;

    public VKAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
