/*
 * Wraps one private SharedPreferences file. The plain save and get overloads commit synchronously
 * and use fixed defaults. The crypt variants encrypt both the key name and the value through an
 * Encrypt built on first use. Because encryption is deterministic, encrypting the same key name
 * gives the same stored name, so getStringCrypt and removeCrypt find what saveCrypt wrote. The
 * recovery methods use the key exactly as given, without encrypting it.
 */
package tr.com.cyriro.seatlive.datamanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class SharedPrefHelper {

    /**
     * Stored under this literal name, unencrypted.
     */
    private static final String DEVICE_ID =
            "ZGV2aWNlX2lk";

    private final SharedPreferences sharedPreferences;
    private final String password, salt;
    /**
     * Built lazily by getEncryption, so PBKDF2 runs only when a crypt method is first called.
     */
    private Encrypt encryption;
    private String deviceId;

    protected SharedPrefHelper(Context context, String password, String salt) {
        this.sharedPreferences = context.getSharedPreferences("dt_vw_live_prefs",
                Context.MODE_PRIVATE);
        this.password = password;
        this.salt = salt;
    }

    private Encrypt getEncryption() {
        if (encryption == null) {
            encryption = new Encrypt(password, salt);
        }
        return encryption;
    }

    /**
     * commit writes before it returns and reports whether the write succeeded.
     */
    public boolean save(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public final boolean save(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public final boolean save(String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * A missing key yields "" rather than null; decrypt returns "" unchanged.
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * The encrypted name is trimmed to drop Base64's trailing newline. The value keeps it. If
     * encryption of the name returns null, trim throws NullPointerException.
     */
    public final boolean saveCrypt(String key, String value) {
        Encrypt encrypt = getEncryption();
        return save(encrypt.encrypt(key).trim(), encrypt.encrypt(value));
    }

    public final String getStringCrypt(String key) {
        Encrypt encrypt = getEncryption();
        // A missing entry reads as "", so the result is "".
        return encrypt.decrypt(getString(encrypt.encrypt(key).trim()));
    }

    public final String getRecoveryString(String key) {
        return getString(key);
    }

    /**
     * Meant for a key that is already in stored (encrypted) form; only the value is decrypted.
     */
    public final String getRecoveryStringCrypt(String key) {
        return getEncryption().decrypt(getString(key));
    }

    public final boolean save(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public final boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public final long getLong(String key) {
        return sharedPreferences.getLong(key, 0);
    }

    public final boolean removeCrypt(String key) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Uses the same trimmed encrypted name as saveCrypt.
        editor.remove(getEncryption().encrypt(key).trim());
        return editor.commit();
    }

    public final boolean removeRecovery(String key) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        return editor.commit();
    }

    public final String getDeviceId() {
        // The assignment inside the condition fills the cache from storage. If nothing is stored,
        // a random UUID is saved, so later calls and later process starts return the same id.
        if (deviceId == null && TextUtils.isEmpty(deviceId = getString(DEVICE_ID))) {
            save(DEVICE_ID, deviceId = UUID.randomUUID().toString());
        }
        return deviceId;
    }

}
