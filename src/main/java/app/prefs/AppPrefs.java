/*
 * Wraps the app's private SharedPreferences file, so callers read and write account, player and
 * guide settings through typed methods. Several getters and setters are aliases that forward to
 * another method, so both names reach the same key. Each setter writes with apply, which commits
 * asynchronously. Getters fall back to a default when a key is absent.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppPrefs {
    public SharedPreferences prefs;
    // The same file under the names other callers use.
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;

    public AppPrefs(Context context) {
        // Mode 0 is MODE_PRIVATE, so the "VelveNor" file is readable only by this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("VelveNor", 0);
        this.prefs = sharedPreferences;
        this.preferences = sharedPreferences;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Removes the account and player keys in one edit. ChannelID, PlayerType, KEY_EPG2, EPG_HOURS
     * and time_zone are kept.
     */
    public final void clear() {
        SharedPreferences sharedPreferences = this.prefs;
        sharedPreferences.edit().remove("activeCode").remove("userName").remove("password").remove("LANGUAGE").remove("Url").remove("auto_play").remove("SubtitleFontSize").remove("categoryPassword").remove("ExpireDate").apply();
    }

    public final String getActiveCode() {
        // Returns null, not an empty string, when no code is stored. userName and password default
        // to an empty string instead.
        return this.prefs.getString("activeCode", null);
    }

    public final String getCategoryPassword() {
        // Falls back to "0000" when no category password is stored, including after clear.
        return this.prefs.getString("categoryPassword", "0000");
    }

    public final Integer getChannelId() {
        // Returns -1 when ChannelID was never written. The result is boxed and never null.
        return Integer.valueOf(this.prefs.getInt("ChannelID", -1));
    }

    public final Integer getLastSelectedChannel() {
        return getChannelId();
    }

    public final void setLastSelectedChannel(Integer num) {
        setChannelId(num);
    }

    public final String getParentalCode() {
        return getCategoryPassword();
    }

    public final void setParentalCode(String str) {
        setCategoryPassword(str);
    }

    public final boolean isEpg2Enabled() {
        // Returns true when KEY_EPG2 was never written, and no setter here writes it.
        return this.prefs.getBoolean("KEY_EPG2", true);
    }

    public final boolean isEnabled() {
        return isEpg2Enabled();
    }

    public final int getEpgHours() {
        // Returns 0 when EPG_HOURS is absent. getTimeOffset returns this same value.
        return this.prefs.getInt("EPG_HOURS", 0);
    }

    public final int getTimeOffset() {
        return getEpgHours();
    }

    public final String getExpireDate() {
        return this.prefs.getString("ExpireDate", "");
    }

    public final String getPassword() {
        return this.prefs.getString("password", "");
    }

    public final int getPlayerType() {
        return this.prefs.getInt("PlayerType", 0);
    }

    public final int getSubtitleFontSize() {
        // Returns 28 until a size is stored. clear removes the key, so the value drops back to 28.
        return this.prefs.getInt("SubtitleFontSize", 28);
    }

    public final int getSubtitleSize() {
        return getSubtitleFontSize();
    }

    public final String getTimeZone() {
        // Returns null when time_zone is absent, and no method here writes that key.
        return this.prefs.getString("time_zone", null);
    }

    public final String getUrl() {
        String string = this.prefs.getString("Url", "https://www.google.com/");
        // getString can return null here only if null is held under Url. checkNotNull turns that
        // into an exception instead of returning null.
        Intrinsics.checkNotNull(string);
        return string;
    }

    public final String getServerUrl() {
        return getUrl();
    }

    public final String getHost() {
        return getUrl();
    }

    /**
     * The container asked of live streams; nothing stores another, so it is "ts".
     */
    public final String getOutputFormat() {
        return "ts";
    }

    public final String getUserName() {
        return this.prefs.getString("userName", "");
    }

    public final String getUsername() {
        return getUserName();
    }

    public final void setCategoryPassword(String str) {
        this.prefs.edit().putString("categoryPassword", str).apply();
    }

    public final void setChannelId(Integer num) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // A null num throws here, before anything is written.
        Intrinsics.checkNotNull(num);
        editor.putInt("ChannelID", num.intValue()).apply();
    }

    public final void setActiveCode(String str) {
        this.prefs.edit().putString("activeCode", str).apply();
    }

    public final void setPassword(String str) {
        this.prefs.edit().putString("password", str).apply();
    }

    public final void setUserName(String str) {
        this.prefs.edit().putString("userName", str).apply();
    }
}
