// Stand-in for MMKV (its native store cannot load here): a key-value store on SharedPreferences, AES-encrypted when opened with a crypt key.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each store (mmap id) is one SharedPreferences file "mmkv_&lt;id&gt;". Values are kept as tagged
 * strings ("i:5", "s:text", "p:&lt;parcel base64&gt;"...). A store opened with a crypt key keeps
 * hashed key names and AES-encrypted values, so its file holds no plain text.
 */
public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String TAG = "MMKV";
    private static final String DEFAULT_MMAP_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static Context appContext;
    private static MMKVLogLevel logLevel = MMKVLogLevel.LevelInfo;

    private final SharedPreferences prefs;
    private final SecretKeySpec cryptKey;

    private MMKV(SharedPreferences prefs, String cryptKey) {
        this.prefs = prefs;
        this.cryptKey = cryptKey == null ? null
                : new SecretKeySpec(Arrays.copyOf(sha256(cryptKey), 16), "AES");
    }

    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        String root = appContext.getFilesDir().getAbsolutePath() + "/mmkv";
        if (logLevel.ordinal() <= MMKVLogLevel.LevelInfo.ordinal()) {
            Log.i(TAG, "MMKV root: " + root);
        }
        return root;
    }

    public static void setLogLevel(MMKVLogLevel level) {
        logLevel = level;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_MMAP_ID, SINGLE_PROCESS_MODE, null);
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return mmkvWithID(DEFAULT_MMAP_ID, mode, cryptKey);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        return mmkvWithID(mmapID, mode, null);
    }

    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        // An encrypted store lives in its own file, apart from the plain one of the same id.
        String name = cryptKey == null ? "mmkv_" + mmapID : "mmkv_" + mmapID + ".crypt";
        synchronized (instances) {
            MMKV kv = instances.get(name);
            if (kv == null) {
                kv = new MMKV(appContext.getSharedPreferences(name, Context.MODE_PRIVATE), cryptKey);
                instances.put(name, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, "b:" + value);
    }

    public boolean encode(String key, int value) {
        return put(key, "i:" + value);
    }

    public boolean encode(String key, long value) {
        return put(key, "l:" + value);
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, "s:" + value);
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, "p:" + Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key, "b:");
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key, int defaultValue) {
        String v = get(key, "i:");
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public long decodeLong(String key, long defaultValue) {
        String v = get(key, "l:");
        return v == null ? defaultValue : Long.parseLong(v);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key, "s:");
        return v == null ? defaultValue : v;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String v = get(key, "p:");
        if (v == null) {
            return null;
        }
        byte[] bytes = Base64.decode(v, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "decodeParcelable " + key + ": " + e);
            return null;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * The SharedPreferences-style reader of a boolean.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    /**
     * The SharedPreferences.Editor-style writer of a boolean; the value is stored at once.
     */
    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(storedKey(key)).apply();
    }

    private boolean put(String key, String tagged) {
        prefs.edit().putString(storedKey(key), cryptKey == null ? tagged : encrypt(tagged)).apply();
        return true;
    }

    /**
     * The value after its type tag, or null when absent or stored with another type.
     */
    private String get(String key, String tag) {
        String raw = prefs.getString(storedKey(key), null);
        if (raw == null) {
            return null;
        }
        String tagged = cryptKey == null ? raw : decrypt(raw);
        if (tagged == null || !tagged.startsWith(tag)) {
            return null;
        }
        return tagged.substring(tag.length());
    }

    private String storedKey(String key) {
        if (cryptKey == null) {
            return key;
        }
        return Base64.encodeToString(sha256(key + '\u0000' + Base64.encodeToString(cryptKey.getEncoded(), Base64.NO_WRAP)),
                Base64.NO_WRAP | Base64.URL_SAFE);
    }

    private String encrypt(String plain) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, cryptKey, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("MMKV encrypt failed", e);
        }
    }

    private String decrypt(String stored) {
        try {
            byte[] all = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, cryptKey, new IvParameterSpec(all, 0, 16));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "decrypt failed: " + e);
            return null;
        }
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
