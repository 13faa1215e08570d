/*
 * Derives an AES key from a password and salt with PBKDF2 (HMAC-SHA1, 1024 iterations, 128 bits)
 * once, in the constructor, and then turns strings into Base64 ciphertext and back with that key.
 * encrypt and decrypt both pass through the private crypt method. A null or empty input comes back
 * unchanged, and any cryptographic exception makes the result null. If key derivation throws, the
 * exception is swallowed and the key field stays unset.
 */
package tr.com.cyriro.seatlive.datamanager;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Encrypt {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Key length in bits for PBEKeySpec, so the derived AES key is 16 bytes.
     */
    private static final int keyLenght = 128;
    private static final String ALGORITHM = "PBKDF2WithHmacSHA1";
    /**
     * Encrypting and decrypting must use the same count, or the derived key differs and stored
     * values no longer decrypt.
     */
    private static final int iterations = 1024;
    /**
     * With no IV, the same plaintext under the same key always gives the same ciphertext, which
     * lets callers encrypt a key name again to find a stored entry.
     */
    private static final String CHIPHER_TRANSFORMATION = "AES/ECB/PKCS5Padding";
    /**
     * Assigned only by the constructor.
     */
    private SecretKey key;

    /**
     * The salt uses the platform default charset. The PBKDF2 output is rewrapped as an "AES" key
     * spec so Cipher accepts it for AES.
     */
    Encrypt(String key, String salt){
        try {
            SecretKeyFactory factory =
                    SecretKeyFactory.getInstance(ALGORITHM);
            KeySpec spec = new PBEKeySpec(
                    key.toCharArray(), salt.getBytes(),
                    iterations, keyLenght);
            SecretKey tmp = factory.generateSecret(spec);
            this.key = new SecretKeySpec(tmp.getEncoded(),
                    "AES");
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
        }
    }

    /**
     * Builds the result with the default charset. crypt does not use this method.
     */
    public static String decodeBase64(String convertText){
        return new String(Base64.decode(convertText, Base64.DEFAULT));
    }

    /**
     * Encrypt mode pads and encrypts the UTF-8 bytes, then encodes them with Base64.DEFAULT, which
     * ends the text with a newline. For example, 5 bytes pad to one 16-byte block, which becomes
     * 24 Base64 characters plus the newline. Decrypt mode Base64-decodes the text first, then
     * decrypts it.
     */
    private String crypt(String text, int cryptMode) throws
            NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException {
        Cipher pbeCipher = Cipher.getInstance(CHIPHER_TRANSFORMATION);
        byte[] bytes = convertTextToByte(text);
        if(cryptMode == Cipher.ENCRYPT_MODE) {
            pbeCipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(
                    pbeCipher.doFinal(bytes), Base64.DEFAULT);
        }else {
            pbeCipher.init(Cipher.DECRYPT_MODE, key);
            return new String(pbeCipher.doFinal(
                    Base64.decode(bytes, Base64.DEFAULT)));
        }
    }

    /**
     * Example: "" returns "", while a failure such as a missing key returns null.
     */
    String encrypt(String toBeEncrypted){
        if(TextUtils.isEmpty(toBeEncrypted)){
            return toBeEncrypted;
        }
        try {
            return crypt(toBeEncrypted, Cipher.ENCRYPT_MODE);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Ciphertext made under another key or salt usually fails on padding, and decrypt then returns
     * null.
     */
    String decrypt(String toBeDecrypted){
        if(TextUtils.isEmpty(toBeDecrypted)){
            return toBeDecrypted;
        }
        try {
            return crypt(toBeDecrypted, Cipher.DECRYPT_MODE);
        } catch (Exception e) {
        }
        return null;
    }

    private byte[] convertTextToByte(String enc){
        return enc.getBytes(UTF_8);
    }
}
