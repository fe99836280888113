/*
 * Every instance opens the same private preferences file, so values written through one are read
 * through any other in the process. Writes go through the put overloads, each committing one key
 * with apply(); reads fall back to a per-key default when the key is absent. Two values are stored
 * as Gson JSON, and logoutUser drops only the session keys in one edit.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.BuildConfig;

/**
 * The app's settings and the signed-in user's session, kept in one SharedPreferences file.
 */
public class ClsSharedPreference {

    /**
     * Renaming this opens a new, empty file, so every saved session and setting would read as its
     * default.
     */
    private static final String PREF_NAME = "training_pref";
    private static final String KEY_API_URL = "ApiUrl";

    private final SharedPreferences pref;

    public ClsSharedPreference(Context context) {
        // MODE_PRIVATE keeps the file to this app.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the server address has a key constant; every other key is a literal repeated in its
     * getter and setter, so both must change together.
     */
    private void put(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        pref.edit().putString(key, value).apply();
    }

    /**
     * A key must be read with the type it was written with; getBoolean or getInt on a key stored
     * as another type throws ClassCastException.
     */
    private void put(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    private void put(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    // ---- server ----

    public String getApiUrl() {
        // Storing null removes the key, after which this returns the build's default address
        // again.
        return pref.getString(KEY_API_URL, BuildConfig.BASE_URL_API);
    }

    public void setApiUrl(String url) {
        put(KEY_API_URL, url);
    }

    public String get_file_url() {
        return pref.getString("FileUrl", "");
    }

    public void set_file_url(String url) {
        put("FileUrl", url);
    }

    public String getBaseUrlDictionary() {
        return pref.getString("BaseUrlDictionary", "");
    }

    public String getRuleUrl() {
        return pref.getString("RuleUrl", "");
    }

    /**
     * The chat address is written as "Ray" and read as "Rey": both names use one key.
     */
    public void set_Ray_Chat_Url(String url) {
        put("ChatUrl", url);
    }

    public String get_Rey_Chat_Url() {
        return pref.getString("ChatUrl", "");
    }

    public Ser_SortConfigs getSortConfigs() {
        // With nothing stored, getString gives null and Gson turns a null string into null, so
        // callers get null rather than an empty object.
        return new Gson().fromJson(pref.getString("SortConfigs", null), Ser_SortConfigs.class);
    }

    public void setSortConfigs(Ser_SortConfigs sortConfigs) {
        put("SortConfigs", new Gson().toJson(sortConfigs));
    }

    public List<Obj_Configs> getConfigs() {
        // The "[]" default makes this an empty list, not null, before any configs are saved.
        return new Gson().fromJson(pref.getString("Configs", "[]"), new TypeToken<List<Obj_Configs>>() {
        }.getType());
    }

    public void setConfigs(List<Obj_Configs> configs) {
        put("Configs", new Gson().toJson(configs));
    }

    public String getVERSION_TEXT() {
        return pref.getString("VersionText", "");
    }

    public void setVERSION_TEXT(String text) {
        put("VersionText", text);
    }

    public int get_max_size_upload() {
        return pref.getInt("MaxSizeUpload", 0);
    }

    public void set_max_size_upload(int size) {
        put("MaxSizeUpload", size);
    }

    public String getConfigSdStorage() {
        return pref.getString("ConfigSdStorage", "");
    }

    public void setConfigSdStorage(String config) {
        put("ConfigSdStorage", config);
    }

    public void setSdAccess(boolean access) {
        put("SdAccess", access);
    }

    public void setShowThemeConfig(String config) {
        put("ShowThemeConfig", config);
    }

    public void setStatusDontShowBuyBag(boolean status) {
        put("DontShowBuyBag", status);
    }

    public void set_wm_color(String color) {
        put("WmColor", color);
    }

    public void set_wm_size(String size) {
        put("WmSize", size);
    }

    public void set_wm_position(String position) {
        put("WmPosition", position);
    }

    public boolean get_Percent_Active() {
        return pref.getBoolean("PercentActive", false);
    }

    // ---- session ----

    /**
     * A user is signed in while a token is stored.
     */
    public boolean isLoggedIn() {
        // Example: a stored token "abc" gives true, no token gives "" and false; a token of spaces
        // still counts as signed in.
        return get_api_token().length() > 0;
    }

    public String get_api_token() {
        return pref.getString("ApiToken", "");
    }

    public void set_api_token(String token) {
        // An empty token makes isLoggedIn false just as removing the key does.
        put("ApiToken", token);
    }

    public String get_uuid() {
        return pref.getString("Uuid", "");
    }

    public void set_uuid(String uuid) {
        put("Uuid", uuid);
    }

    public String getName() {
        return pref.getString("Name", "");
    }

    public void setName(String name) {
        put("Name", name);
    }

    public String getFamily() {
        return pref.getString("Family", "");
    }

    public void setFamily(String family) {
        put("Family", family);
    }

    public String getPhotoProfile() {
        return pref.getString("PhotoProfile", "");
    }

    public void setPhotoProfile(String photo) {
        put("PhotoProfile", photo);
    }

    public String getwallet() {
        // Unlike the other text values, the default is "0", so the balance reads as zero before
        // one is saved and after logoutUser.
        return pref.getString("Wallet", "0");
    }

    public void setWallet(String wallet) {
        put("Wallet", wallet);
    }

    public void setWalletmin(String min) {
        put("WalletMin", min);
    }

    public void setWalletMax(String max) {
        put("WalletMax", max);
    }

    public int getMessageCount() {
        return pref.getInt("MessageCount", 0);
    }

    public void setMessageCount(int count) {
        put("MessageCount", count);
    }

    public boolean isGoToLearnAfterLogin() {
        return pref.getBoolean("GoToLearnAfterLogin", false);
    }

    public void setGoToLearnAfterLogin(boolean go) {
        put("GoToLearnAfterLogin", go);
    }

    /**
     * Clears the signed-in user's session; the server address and the settings stay.
     */
    public void logoutUser() {
        // One editor with one apply, so all seven keys go together; WalletMin, WalletMax and
        // GoToLearnAfterLogin are not among them and stay.
        pref.edit().remove("ApiToken").remove("Uuid").remove("Name").remove("Family")
                .remove("PhotoProfile").remove("Wallet").remove("MessageCount").apply();
    }

    // ---- screen state ----

    public int getLastFragmentMain() {
        // Defaults to 1, not 0, when no position was saved.
        return pref.getInt("LastFragmentMain", 1);
    }

    public void setLastFragmentMain(int position) {
        put("LastFragmentMain", position);
    }

    public boolean get_story_watch() {
        return pref.getBoolean("StoryWatch", false);
    }

    public void set_Story_watch(boolean watch) {
        put("StoryWatch", watch);
    }

    public boolean getSeenPermission() {
        return pref.getBoolean("SeenPermission", false);
    }

    public void setSeenPermission(boolean seen) {
        put("SeenPermission", seen);
    }

    public void setReload(boolean reload) {
        put("Reload", reload);
    }

    public String getLinkVoiceComment() {
        return pref.getString("LinkVoiceComment", "");
    }

    public void setLinkVoiceComment(String link) {
        put("LinkVoiceComment", link);
    }

    public void setLinkName(String name) {
        put("LinkName", name);
    }

    public void setLinkFile(String link) {
        put("LinkFile", link);
    }
}
