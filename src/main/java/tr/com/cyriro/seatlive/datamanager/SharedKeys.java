/*
 * String names used as keys for stored phone and token values.
 */
package tr.com.cyriro.seatlive.datamanager;

public class SharedKeys {

    public static final String PHONE = "PHONE";

    public static final String TOKEN = "TOKEN";

}
