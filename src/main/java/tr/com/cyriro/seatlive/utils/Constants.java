/*
 * Shared date/time pattern strings, a UTF-8 charset, the Istanbul time zone, a Turkish locale and
 * a store listing address.
 */
package tr.com.cyriro.seatlive.utils;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.TimeZone;

public class Constants {

    /**
     * A single M prints the month without a leading zero, while dd pads the day to two digits.
     */
    public static final String DATETIME_FORMAT = "dd/M/yyyy HH:mm:ss";
    public static final String DATE_FORMAT = "dd.MM.yyyy";
    /**
     * MMMM prints the full month name in the formatter's locale, such as TR.
     */
    public static final String DATE_FORMAT2 = "dd MMMM,";
    public static final String DATE_FORMAT3 = "dd MMMM yyyy";
    public static final String DATE_FORMAT4 = "dd MMMM";
    public static final String DATE_MONTH_FORMAT = "MMMM";
    public static final String DATE_DAY_FORMAT = "EEEE";
    /**
     * E gives the short weekday name; EEEE gives the full name.
     */
    public static final String DATE_DAY_OF_WEEK_FORMAT = "E";

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final TimeZone TIME_ZONE_ISTANBUL = TimeZone.getTimeZone("Europe/Istanbul");
    public static final Locale TR = new Locale("tr", "TR");
    public static final String PLAY_STORE_URL="https://play.google.com/store/apps/details?id=pixelplus.volkswagenim&hl=tr&gl=US";

}
