package com.oblelio.anixart;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's settings and session store. It wraps the default shared preferences, the same
 * store that the preference screens write, so a setting changed there is read here.
 */
public class Prefs {

    private final SharedPreferences preferences;

    public Prefs(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** The session token the server issued at sign-in; empty while signed out. */
    public String getToken() {
        return preferences.getString("TOKEN", "");
    }

    public void setToken(String token) {
        preferences.edit().putString("TOKEN", token).apply();
    }

    /** The signed-in profile's id; 0 while signed out. */
    public long getProfileId() {
        return preferences.getLong("PROFILE_ID", 0L);
    }

    public void setProfileId(long profileId) {
        preferences.edit().putLong("PROFILE_ID", profileId).apply();
    }

    /** Stored as a long under PRIVILEGE_LEVEL_ID, as the profile info answer writes it. */
    public int getPrivilegeLevel() {
        return (int) preferences.getLong("PRIVILEGE_LEVEL_ID", 0L);
    }

    public void setPrivilegeLevel(int privilegeLevel) {
        preferences.edit().putLong("PRIVILEGE_LEVEL_ID", privilegeLevel).apply();
    }

    /** The host that relative image paths resolve against; with none stored they are used as given. */
    public String getImageServer() {
        return preferences.getString("IMAGE_SERVER", null);
    }

    public String getAvatar() {
        return preferences.getString("AVATAR", null);
    }

    public void setAvatar(String avatar) {
        preferences.edit().putString("AVATAR", avatar).apply();
    }

    public boolean isGuest() {
        return getToken().isEmpty();
    }

    public boolean isAuthorized() {
        return !isGuest();
    }

    /** While set, the comment screens send no votes or comments. */
    public boolean isSpoilerHidden() {
        return preferences.getBoolean("IS_SPOILER_HIDDEN", false);
    }

    /** Signs out: the session's token, id, privilege and avatar go. */
    public void clearSession() {
        preferences.edit().remove("TOKEN").remove("PROFILE_ID").remove("PRIVILEGE_LEVEL_ID").remove("AVATAR").apply();
    }

    /** The API base every service resolves against; the config answer and a run's setting write it. */
    public String getApiUrl() {
        return preferences.getString("API_URL", DEFAULT_API_URL);
    }

    public void setApiUrl(String apiUrl) {
        preferences.edit().putString("API_URL", apiUrl).apply();
    }

    /** The site base that the config answer writes (BASE_URL); null until one is stored. */
    public String getBaseUrl() {
        return preferences.getString("BASE_URL", null);
    }

    public boolean isApiAltEnabled() {
        return preferences.getBoolean("IS_API_ALT", false);
    }

    public boolean isApiAltAvailable() {
        return preferences.getBoolean("API_ALT_AVAILABLE", false);
    }

    public void setApiAltAvailable(boolean apiAltAvailable) {
        preferences.edit().putBoolean("API_ALT_AVAILABLE", apiAltAvailable).apply();
    }

    public void setLastVersionCode(long lastVersionCode) {
        preferences.edit().putLong("LAST_VERSION_CODE", lastVersionCode).apply();
    }

    public void setImpMessageText(String impMessageText) {
        preferences.edit().putString("IMP_MESSAGE_TEXT", impMessageText).apply();
    }

    // app/ listeners (PlaybackPreferenceFragment's confirm flow)
    public void setSearchVideoTpp(boolean searchVideoTpp) {
        preferences.edit().putBoolean("SEARCH_VIDEO_TPP", searchVideoTpp).apply();
    }

    // Browsing screens
    /** How release lists are drawn: 0 as rows, 1 as cards. */
    public int getViewMode() {
        return preferences.getInt("VIEW_MODE", 0);
    }

    /** The custom filter tab's settings, as the filter screen saves them. */
    public int getCustomTabSortId() {
        return preferences.getInt("CUSTOM_TAB_SORT_ID", 0);
    }

    public int getCustomTabSpanId() {
        return preferences.getInt("CUSTOM_TAB_SPAN_ID", 1);
    }

    public boolean getCustomTabFlag() {
        return preferences.getBoolean("CUSTOM_TAB_FLAG", false);
    }

    public String getCustomTabStudio() {
        return preferences.getString("CUSTOM_TAB_STUDIO", null);
    }

    public String getCustomTabSource() {
        return preferences.getString("CUSTOM_TAB_SOURCE", null);
    }

    public String getCustomTabName() {
        return preferences.getString("CUSTOM_TAB_NAME", null);
    }

    public String getCustomTabCountry() {
        return preferences.getString("CUSTOM_TAB_COUNTRY", null);
    }

    public int getCustomTabSeason() {
        return preferences.getInt("CUSTOM_TAB_SEASON", 0);
    }

    /** Sent with channel article searches; off unless set. */
    public boolean getProfileFilter() {
        return preferences.getBoolean("PROFILE_FILTER", false);
    }

    public static final String DEFAULT_API_URL = "https://api.service.example/";

    /** Whether the release's watch button skips the platform choice and opens the episodes. */
    public boolean getSkipStreaming() {
        return preferences.getBoolean("IS_REMEMBERING_SKIP_THIRD_PARTY_PLATFORM", false);
    }

    public void setSkipStreaming(boolean skipStreaming) {
        preferences.edit().putBoolean("IS_REMEMBERING_SKIP_THIRD_PARTY_PLATFORM", skipStreaming).apply();
    }

    // A collection page's status counts folded away
    public boolean isCollectionStatsHidden() {
        return preferences.getBoolean("COLLECTION_STATS_HIDDEN", false);
    }

    public void setCollectionStatsHidden(boolean hidden) {
        preferences.edit().putBoolean("COLLECTION_STATS_HIDDEN", hidden).apply();
    }
}
