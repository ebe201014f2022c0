/*
 * Every call opens preferences through App.appContext in private mode, so App.onCreate must have
 * run first. String helpers also accept an explicit file name, while the int, long and object
 * helpers always use the default file. Objects are serialized with Java serialization and stored
 * through putString, and getObject reverses that encoding. Writes use apply, so the new value is
 * visible in memory at once and reaches disk later.
 */
package com.norrerix.yijia.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.norrerix.yijia.baselib.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences helpers. Keys without a file name go to the default file; objects are stored
 * serialized, as Base64.
 */
public class PreferenceUtil {
    private static final String DEFAULT_FILE = "yijia";

    private static SharedPreferences sp(String file) {
        return App.appContext.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(DEFAULT_FILE, key);
    }

    public static String getString(String file, String key) {
        // A missing key returns "" rather than null, so getImei gives "" when nothing is stored.
        return sp(file).getString(key, "");
    }

    public static void putString(String key, String value) {
        putString(DEFAULT_FILE, key, value);
    }

    public static void putString(String file, String key, String value) {
        sp(file).edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        // A missing key returns 0, which cannot be told apart from a stored 0; getLong behaves the
        // same.
        return sp(DEFAULT_FILE).getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        sp(DEFAULT_FILE).edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return sp(DEFAULT_FILE).getLong(key, 0);
    }

    public static void putLong(String key, long value) {
        sp(DEFAULT_FILE).edit().putLong(key, value).apply();
    }

    /**
     * The object must be Serializable; null removes the key.
     */
    public static void saveObject(String key, Object object) {
        if (object == null) {
            // After removal, getObject returns null for this key.
            sp(DEFAULT_FILE).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // A non-Serializable object throws here; the exception is caught and printed, and the
            // previously stored value stays untouched.
            oos.writeObject(object);
            oos.close();
            // NO_WRAP here must match the flag used to decode in getObject.
            putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object getObject(String key) {
        String value = getString(key);
        // Covers a missing key, since getString returns "" for it.
        if (EmptyUtil.isEmpty(value)) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            // Any decode or class failure, such as a stored class that no longer matches, returns
            // null, which App.refreshToken treats as logged out.
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
