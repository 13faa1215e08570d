/*
 * Static helpers that build implicit intents for a web page, a map, social profiles, the dialer,
 * the app store and email. Most check that an activity resolves before starting one. Several try
 * an app URI first and fall back to a web URL, and nothing starts if neither resolves. The boolean
 * results tell whether an activity was started.
 */
package tr.com.cyriro.seatlive.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import javax.annotation.Nonnull;

public class IntentUtils {

    public static boolean isIntentAvailable(Context context, Intent intent) {
        // resolveActivity returns null when no activity handles the intent; checking first avoids
        // ActivityNotFoundException from startActivity.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static void openWebURL(Context context,
                                  String inURL) {
        Intent browse = new Intent(Intent.ACTION_VIEW,
                Uri.parse(inURL));
        if (isIntentAvailable(context, browse)) {
            context.startActivity(browse);
        }
    }

    /**
     * Passes title 0, which means the chooser gets no title.
     */
    public static void openMaps(Context context, double latitude, double longitude, String title) {
        openMaps(context, 0, latitude, longitude, title);
    }

    /**
     * Example: 41.0, 29.0 and "Office" give geo:0,0?q=41.0,29.0(Office). The label is concatenated
     * unencoded. Instead of a resolve check, the chooser is started inside a try block that
     * catches ActivityNotFoundException.
     */
    public static void openMaps(Context context, int title, double latitude, double longitude, String q) {
        Intent intent = Intent.createChooser(
                new Intent(Intent.ACTION_VIEW,
                        Uri.parse("geo:0,0?q=" + latitude + "," + longitude + "(" + q + ")")),
                title == 0 ? null : context.getString(title));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * The same intent is reused, with only its data replaced: first the app's page-ID URI, then
     * the web profile by user name.
     */
    public static void openFacebook(Context context, String pageID, String userName) {
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        facebookIntent.setData(Uri.parse("fb://page/" + pageID));
        if (isIntentAvailable(context, facebookIntent)) {
            context.startActivity(facebookIntent);
        } else {
            facebookIntent.setData(Uri.parse("https://www.facebook.com/" + userName));
            if (isIntentAvailable(context, facebookIntent)) {
                context.startActivity(facebookIntent);
            }
        }
    }

    /**
     * Same fallback as openFacebook: the app URI by user name first, then the profile web page.
     */
    public static void openInstagram(Context context, String userName) {
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW);
        instagramIntent.setData(Uri.parse("instagram://user?username=" + userName));
        if (isIntentAvailable(context, instagramIntent)) {
            context.startActivity(instagramIntent);
        } else {
            instagramIntent.setData(Uri.parse("https://www.instagram.com/" + userName + "/"));
            if (isIntentAvailable(context, instagramIntent)) {
                context.startActivity(instagramIntent);
            }
        }
    }

    /**
     * Web URL only; silently does nothing when no browser resolves it.
     */
    public static void openYoutube(Context context, String userName) {
        Intent youtubeIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/user/" + userName));
        if (isIntentAvailable(context, youtubeIntent)) {
            context.startActivity(youtubeIntent);
        }
    }

    /**
     * ACTION_DIAL only fills in the number in the dialer and does not place the call.
     */
    public static boolean dialPhone(Context context, String number) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + number));
        if (isIntentAvailable(context, callIntent)) {
            context.startActivity(callIntent);
            return true;
        }
        return false;
    }

    /**
     * Returns false only when neither the market scheme nor the https store page resolves.
     */
    public static boolean openGooglePlayMarket(Context context, String packageName) {
        // Create the intent to open the Play Store app

        Intent gotoPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "market://details?id=" + packageName));
        // Test to see if Google Play has been installed.
        if (isIntentAvailable(context, gotoPlayStore)) {
            // Start Google Play.
            context.startActivity(gotoPlayStore);
            return true;
        } else {
            gotoPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + packageName));
            if (isIntentAvailable(context, gotoPlayStore)) {
                // Start a web browser instead which will go to the Google Play Store.
                context.startActivity(gotoPlayStore);
                return true;
            }
        }
        return false;
    }


    /**
     * First limits a mailto view to the Gmail package. If that doesn't resolve, it falls back to a
     * plain-text ACTION_SEND with the recipient in EXTRA_EMAIL and an empty subject and body.
     * setType clears the mailto data set just before it, so the recipient travels only in the
     * extra.
     */
    public static void sendEmail(@Nonnull Context context,
                                 String emailTo) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("mailto:" + emailTo));

        intent.setPackage("com.google.android.gm");
        if (isIntentAvailable(context, intent)) {
            context.startActivity(Intent.createChooser(intent, ""));
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailTo});
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            if (isIntentAvailable(context, intent)) {
                context.startActivity(Intent.createChooser(intent, ""));
            }
        }
    }

}
