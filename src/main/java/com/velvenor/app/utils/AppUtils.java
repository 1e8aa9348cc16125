/*
 * Turns text into and out of an encrypted, Base64-wrapped form and builds server addresses from
 * it. encrypt Base64-encodes the text and then hands it to a TestM2 instance, while decrypt2
 * undoes those steps in reverse order. The static helpers encode, decode, getApiUrl and streamPath
 * just forward to those two methods through the shared INSTANCE. Settings come from
 * protocol.properties on the classpath, and system properties take precedence over the file. The
 * nested SortFilter enum keeps a lookup map from label to constant.
 */
package com.velvenor.app.utils;

import android.util.Base64;

import crypto.TestM2;

import codec.Base64Utils;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class AppUtils {

    public static final AppUtils INSTANCE = new AppUtils();

    /**
     * Alias of INSTANCE, so both fields refer to the same object.
     */
    public static final AppUtils instance = INSTANCE;

    /**
     * Encrypted base address, decrypted by {@link #decrypt2(String)}.
     */
    public static final String apiKey;

    static {

        // The two literals are equal, and the comparison is case-sensitive (the false flag), so
        // the first value is always the one assigned.
        apiKey = StringsKt.equals("activecode", "activecode", false)
                ? "68f20224b0d939fe6a37ad71232f20635b5bd8b5ea399d81e946646308088868"
                : "350cd2d6b5c74fe0d9e335f053ac3ff369cc0844400d6a41942d68308b06fe598fad2fa96458018ff9e11ed3d92e076e";
    }

    /**
     * Base64-encodes the text, encrypts it and returns the encoded result; an empty string on failure.
     */
    public final String encrypt(String text) {
        if (text == null) {
            // Null input yields null, while a failure yields an empty string.
            return null;
        }
        try {
            TestM2 key = new TestM2();
            byte[] bytes = text.getBytes();
            // Flag 2 is Base64 NO_WRAP, so no line breaks enter the text; empty input skips
            // encoding and stays empty.
            bytes = bytes == null || bytes.length == 0 ? new byte[0] : Base64.encode(bytes, 2);
            Charset forName = Charsets.UTF_8;
            // The cipher's output is passed through the same instance's encode before it is
            // returned.
            return key.encode(key.encrypt(new String(bytes, forName)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String decrypt2(String bbl) {
        try {
            byte[] decrypted = new TestM2().decrypt(bbl);
            Charset charset = Charsets.UTF_8;
            // The decrypted bytes are read as UTF-8 text and then Base64-decoded, which reverses
            // the order that encrypt applies.
            byte[] base64Decode = Base64Utils.base64Decode(new String(decrypted, charset));
            return new String(base64Decode, charset);
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Reached only after a caught exception, so authUrl then returns just the script name
        // appended to an empty string.
        return "";
    }

    /** Returns the decrypted {@link #apiKey} followed by the auth script name. */
    public final String authUrl() {
        return decrypt2(apiKey) + "goauthit.php";
    }

    /** Paths of the content server's scripts, under the address from the "server" setting. */
    public static final String appKey = "login.php";

    /**
     * Computed during class initialization through INSTANCE, which is already set because static
     * fields initialize in textual order.
     */
    public static final String baseUrlKey = INSTANCE.encrypt("");

    public static final String apiBase = baseUrlKey;

    /**
     * The protocol's settings from protocol.properties (server address, key); a system property
     * "protocol.NAME" overrides one.
     */
    public static String setting(String name) {
        Properties properties = new Properties();
        // The resource is re-read on every call. If it is absent, load fails on the null stream,
        // the exception is caught and the properties stay empty.
        try (InputStream in = AppUtils.class.getClassLoader().getResourceAsStream("protocol.properties")) {
            properties.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, setting("server") checks the system property "protocol.server" first, then
        // the file's "server" key, and otherwise returns null.
        return System.getProperty("protocol." + name, properties.getProperty(name));
    }

    public static String encode(String value) {
        return INSTANCE.encrypt(value);
    }

    public static String decode(String value) {
        return INSTANCE.decrypt2(value);
    }

    public static String getApiUrl(String key) {
        return decode(key);
    }

    public static String streamPath(String type) {
        return encode(type);
    }

    public final String getAppCode() {
        return "player_api.php";
    }

    public final String getServerUrl() {
        return setting("server");
    }

    public final String normalizeUrl(String url) {
        // Strips only one trailing slash, so "a//" becomes "a/"; a null url throws.
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /*****************Enums******************/
    /**
     * Sort criteria, each identified by a label.
     */
    public enum SortFilter {
        GENRE("Genre"),
        YEAR("year"),
        COUNTRY("Country"),
        RATING("Rating"),
        TITLE("Title"),
        TIME("Date"),
        PLAYLIST("Playlist");

        public final String label;

        SortFilter(String label) {
            this.label = label;
        }

        /** Companion holder; it has no members. */
        static final public class Placeholder {
            public Placeholder(DefaultConstructorMarker marker){
            }
        }

        static public final Placeholder fallback = new Placeholder(null);

        static public final Map<String, SortFilter> byLabel;

        static {
            SortFilter[] filters = values();
            // Sizes the map for the entry count without rehashing: seven constants give 10, which
            // is raised to 16.
            int capacity = MapsKt.mapCapacity(filters.length);
            Map<String, SortFilter> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (SortFilter sortFilter : filters) {
                // Labels are distinct, so no entry is overwritten, and LinkedHashMap keeps
                // declaration order. Lookups are case-sensitive, so "Year" finds nothing.
                map.put(sortFilter.label, sortFilter);
            }
            byLabel = map;
        }
    }

    public enum ErrorKind { NETWORK, TIMEOUT, UNKNOWN }
}
