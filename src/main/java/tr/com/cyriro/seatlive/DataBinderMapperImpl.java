/*
 * Connects this app's 24 data-bound layouts to their binding classes, in both directions.
 * getDataBinder turns an R.layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks the root view's tag against the expected "layout/<name>_0" string and builds the
 * matching binding. getLayoutId goes the other way, from tag string to R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString names binding property ids. collectDependencies
 * adds the library's base-adapter mapper. The three tables are filled in static initializers and
 * only read by the methods here, so the layout list in each of them and in the switch must be kept
 * in step.
 */
package tr.com.cyriro.seatlive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tr.com.cyriro.seatlive.databinding.ActivityHomeBindingImpl;
import tr.com.cyriro.seatlive.databinding.ActivityLoginBindingImpl;
import tr.com.cyriro.seatlive.databinding.ActivityVideoBindingImpl;
import tr.com.cyriro.seatlive.databinding.DialogAppointmentDetailsBindingImpl;
import tr.com.cyriro.seatlive.databinding.DialogAppointmentFeedbackBindingImpl;
import tr.com.cyriro.seatlive.databinding.DialogCloseCalendarBindingImpl;
import tr.com.cyriro.seatlive.databinding.DialogHappyBindingImpl;
import tr.com.cyriro.seatlive.databinding.DialogHasAppointmentBindingImpl;
import tr.com.cyriro.seatlive.databinding.DialogOpenCalendarBindingImpl;
import tr.com.cyriro.seatlive.databinding.DialogSadBindingImpl;
import tr.com.cyriro.seatlive.databinding.FragmentCalendarBindingImpl;
import tr.com.cyriro.seatlive.databinding.FragmentCallDailyBindingImpl;
import tr.com.cyriro.seatlive.databinding.FragmentCallMonthlyBindingImpl;
import tr.com.cyriro.seatlive.databinding.FragmentLiveCallHomeBindingImpl;
import tr.com.cyriro.seatlive.databinding.FragmentLoginDialogBindingImpl;
import tr.com.cyriro.seatlive.databinding.FragmentProfileBindingImpl;
import tr.com.cyriro.seatlive.databinding.FragmentVideoCallBindingImpl;
import tr.com.cyriro.seatlive.databinding.ItemCalendarFragmentAppointmentListBindingImpl;
import tr.com.cyriro.seatlive.databinding.ItemDailyViewBindingImpl;
import tr.com.cyriro.seatlive.databinding.ItemLiveCallAppointmentListBindingImpl;
import tr.com.cyriro.seatlive.databinding.ItemMultipleCalendarBindingImpl;
import tr.com.cyriro.seatlive.databinding.LayoutLoadingBindingImpl;
import tr.com.cyriro.seatlive.databinding.PickerDialogLayoutBindingImpl;
import tr.com.cyriro.seatlive.databinding.PickerItemLayoutBindingImpl;

/**
 * For a layout missing from the tables, getDataBinder returns null, getLayoutId returns 0 and
 * convertBrIdToString returns null; none of these methods passes the request on to another mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder treats 0 as "not one of ours"; a layout given the number 0 could never be
     * bound.
     */
    private static final int LAYOUT_ACTIVITYHOME = 1;
    private static final int LAYOUT_ACTIVITYLOGIN = 2;
    private static final int LAYOUT_ACTIVITYVIDEO = 3;
    private static final int LAYOUT_DIALOGAPPOINTMENTDETAILS = 4;
    private static final int LAYOUT_DIALOGAPPOINTMENTFEEDBACK = 5;
    private static final int LAYOUT_DIALOGCLOSECALENDAR = 6;
    private static final int LAYOUT_DIALOGHAPPY = 7;
    private static final int LAYOUT_DIALOGHASAPPOINTMENT = 8;
    private static final int LAYOUT_DIALOGOPENCALENDAR = 9;
    private static final int LAYOUT_DIALOGSAD = 10;
    private static final int LAYOUT_FRAGMENTCALENDAR = 11;
    private static final int LAYOUT_FRAGMENTCALLDAILY = 12;
    private static final int LAYOUT_FRAGMENTCALLMONTHLY = 13;
    private static final int LAYOUT_FRAGMENTLIVECALLHOME = 14;
    private static final int LAYOUT_FRAGMENTLOGINDIALOG = 15;
    private static final int LAYOUT_FRAGMENTPROFILE = 16;
    private static final int LAYOUT_FRAGMENTVIDEOCALL = 17;
    private static final int LAYOUT_ITEMCALENDARFRAGMENTAPPOINTMENTLIST = 18;
    private static final int LAYOUT_ITEMDAILYVIEW = 19;
    private static final int LAYOUT_ITEMLIVECALLAPPOINTMENTLIST = 20;
    private static final int LAYOUT_ITEMMULTIPLECALENDAR = 21;
    private static final int LAYOUT_LAYOUTLOADING = 22;
    private static final int LAYOUT_PICKERDIALOGLAYOUT = 23;
    /**
     * The highest number, 24, equals the layout count and the initial capacity of both lookup
     * tables. Adding a layout needs a new constant, an entry in each table and a switch case.
     */
    private static final int LAYOUT_PICKERITEMLAYOUT = 24;

    /**
     * Keyed by R.layout resource id, with the local number above as the value, so the switch can
     * run on small dense constants instead of resource ids.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

    static {
        // Runs once when the class is initialized, before any getDataBinder call can read the
        // table. Resource ids must be distinct, since a second put with the same key would
        // silently replace the first mapping.
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.dialog_appointment_details, LAYOUT_DIALOGAPPOINTMENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.dialog_appointment_feedback, LAYOUT_DIALOGAPPOINTMENTFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.dialog_close_calendar, LAYOUT_DIALOGCLOSECALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.dialog_happy, LAYOUT_DIALOGHAPPY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.dialog_has_appointment, LAYOUT_DIALOGHASAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.dialog_open_calendar, LAYOUT_DIALOGOPENCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.dialog_sad, LAYOUT_DIALOGSAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.fragment_call_daily, LAYOUT_FRAGMENTCALLDAILY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.fragment_call_monthly, LAYOUT_FRAGMENTCALLMONTHLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.fragment_live_call_home, LAYOUT_FRAGMENTLIVECALLHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.fragment_login_dialog, LAYOUT_FRAGMENTLOGINDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.fragment_video_call, LAYOUT_FRAGMENTVIDEOCALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.item_calendar_fragment_appointment_list, LAYOUT_ITEMCALENDARFRAGMENTAPPOINTMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.item_daily_view, LAYOUT_ITEMDAILYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.item_live_call_appointment_list, LAYOUT_ITEMLIVECALLAPPOINTMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.item_multiple_calendar, LAYOUT_ITEMMULTIPLECALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.picker_dialog_layout, LAYOUT_PICKERDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.seatlive.R.layout.picker_item_layout, LAYOUT_PICKERITEMLAYOUT);
    }

    /**
     * Binds a layout that has a single root view, returning null for layouts this mapper does not
     * know and throwing when the root view's tag does not fit the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered resource id yields 0. For example, a layout with no data binding is
        // absent from the table, so the method skips to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so any registered layout whose root view has no
            // tag fails with RuntimeException rather than with the per-layout
            // IllegalArgumentException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every local number from 1 to 24 has a case, and each case either returns or throws.
            // So for a registered layout the method never reaches the null at the end.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYHOME: {
                    // The comparison is done on the literal, so a tag of any type, for example an
                    // Integer, simply fails the match and reaches the throw instead of causing a
                    // ClassCastException. Example: tag "layout/activity_home_0" builds
                    // ActivityHomeBindingImpl, while "layout/activity_home_1" throws with that tag
                    // in the message.
                    if ("layout/activity_home_0".equals(tag)) {
                        return new ActivityHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEO: {
                    if ("layout/activity_video_0".equals(tag)) {
                        return new ActivityVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGAPPOINTMENTDETAILS: {
                    if ("layout/dialog_appointment_details_0".equals(tag)) {
                        return new DialogAppointmentDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_appointment_details is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGAPPOINTMENTFEEDBACK: {
                    if ("layout/dialog_appointment_feedback_0".equals(tag)) {
                        return new DialogAppointmentFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_appointment_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCLOSECALENDAR: {
                    if ("layout/dialog_close_calendar_0".equals(tag)) {
                        return new DialogCloseCalendarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_close_calendar is invalid. Received: " + tag);
                }
                // As in every case, the string checked here is the same key that
                // InnerLayoutIdLookup maps to this layout, so getLayoutId and this check agree on
                // which tag belongs to which layout.
                case  LAYOUT_DIALOGHAPPY: {
                    if ("layout/dialog_happy_0".equals(tag)) {
                        return new DialogHappyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_happy is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGHASAPPOINTMENT: {
                    if ("layout/dialog_has_appointment_0".equals(tag)) {
                        return new DialogHasAppointmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_has_appointment is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGOPENCALENDAR: {
                    if ("layout/dialog_open_calendar_0".equals(tag)) {
                        return new DialogOpenCalendarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_open_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSAD: {
                    if ("layout/dialog_sad_0".equals(tag)) {
                        return new DialogSadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sad is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCALENDAR: {
                    if ("layout/fragment_calendar_0".equals(tag)) {
                        return new FragmentCalendarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCALLDAILY: {
                    if ("layout/fragment_call_daily_0".equals(tag)) {
                        return new FragmentCallDailyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_call_daily is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCALLMONTHLY: {
                    if ("layout/fragment_call_monthly_0".equals(tag)) {
                        return new FragmentCallMonthlyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_call_monthly is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLIVECALLHOME: {
                    if ("layout/fragment_live_call_home_0".equals(tag)) {
                        return new FragmentLiveCallHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_live_call_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGINDIALOG: {
                    if ("layout/fragment_login_dialog_0".equals(tag)) {
                        return new FragmentLoginDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIDEOCALL: {
                    if ("layout/fragment_video_call_0".equals(tag)) {
                        return new FragmentVideoCallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_call is invalid. Received: " + tag);
                }
                // The longest tag follows the same "layout/" prefix and "_0" suffix; a view
                // inflated from a different layout but passed with this layout's id would carry
                // another tag and throw here.
                case  LAYOUT_ITEMCALENDARFRAGMENTAPPOINTMENTLIST: {
                    if ("layout/item_calendar_fragment_appointment_list_0".equals(tag)) {
                        return new ItemCalendarFragmentAppointmentListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_calendar_fragment_appointment_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDAILYVIEW: {
                    if ("layout/item_daily_view_0".equals(tag)) {
                        return new ItemDailyViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_daily_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLIVECALLAPPOINTMENTLIST: {
                    if ("layout/item_live_call_appointment_list_0".equals(tag)) {
                        return new ItemLiveCallAppointmentListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_live_call_appointment_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMULTIPLECALENDAR: {
                    if ("layout/item_multiple_calendar_0".equals(tag)) {
                        return new ItemMultipleCalendarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_multiple_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTLOADING: {
                    if ("layout/layout_loading_0".equals(tag)) {
                        return new LayoutLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_PICKERDIALOGLAYOUT: {
                    if ("layout/picker_dialog_layout_0".equals(tag)) {
                        return new PickerDialogLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for picker_dialog_layout is invalid. Received: " + tag);
                }
                // Last case; a new layout added to the lookup without a case here would fall out
                // of the switch and get null instead of a binding.
                case  LAYOUT_PICKERITEMLAYOUT: {
                    if ("layout/picker_item_layout_0".equals(tag)) {
                        return new PickerItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for picker_item_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0, that is, when the resource id is not one of the 24
        // registered layouts.
        return null;
    }

    /**
     * Variant for a layout inflated as several root views; only the first view's tag is examined.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returning early on a null or empty array guarantees that views[0] below never indexes
        // past the end.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same resource-id-to-local-number lookup as the single-view method, with 0 again meaning
        // the layout is not registered.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so after the tag check every path ends in null; a
            // registered layout whose first view has no tag still throws first.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root view tag string to its R.layout id, with 0 as the "unknown"
     * result.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 directly, matching the result for any tag the map does not contain.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/dialog_sad_0" gives R.layout.dialog_sad, while "layout/dialog_sad_1"
        // gives null and so 0. Without the null check, auto-unboxing a missing entry would throw
        // NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * SparseArray.get returns null for a missing key, so 0 gives "_all", matching BR._all, while
     * any other id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new single-element list on every call, holding a fresh instance of the library's
     * base-adapter mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * A nested holder is initialized only when its sKeys field is first read, so this table is
     * built on the first convertBrIdToString call rather than when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Initial capacity 1 fits its single entry.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Built lazily on the first getLayoutId call, for the same class-initialization reason as
     * InnerBrLookup. Its values are R.layout ids, not the local numbers used by the switch.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds a capacity of 24 up to 32 buckets, giving a resize threshold of 32 × 0.75
         * = 24. The 24 entries below therefore fit without a resize, but a 25th would cause one.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

        static {
            // Keys follow "layout/<layout name>_0" and must equal, character for character, the
            // strings the getDataBinder switch compares; otherwise tag-to-id and id-to-binding
            // lookups would disagree.
            sKeys.put("layout/activity_home_0", tr.com.cyriro.seatlive.R.layout.activity_home);
            sKeys.put("layout/activity_login_0", tr.com.cyriro.seatlive.R.layout.activity_login);
            sKeys.put("layout/activity_video_0", tr.com.cyriro.seatlive.R.layout.activity_video);
            sKeys.put("layout/dialog_appointment_details_0", tr.com.cyriro.seatlive.R.layout.dialog_appointment_details);
            sKeys.put("layout/dialog_appointment_feedback_0", tr.com.cyriro.seatlive.R.layout.dialog_appointment_feedback);
            sKeys.put("layout/dialog_close_calendar_0", tr.com.cyriro.seatlive.R.layout.dialog_close_calendar);
            sKeys.put("layout/dialog_happy_0", tr.com.cyriro.seatlive.R.layout.dialog_happy);
            sKeys.put("layout/dialog_has_appointment_0", tr.com.cyriro.seatlive.R.layout.dialog_has_appointment);
            sKeys.put("layout/dialog_open_calendar_0", tr.com.cyriro.seatlive.R.layout.dialog_open_calendar);
            sKeys.put("layout/dialog_sad_0", tr.com.cyriro.seatlive.R.layout.dialog_sad);
            sKeys.put("layout/fragment_calendar_0", tr.com.cyriro.seatlive.R.layout.fragment_calendar);
            sKeys.put("layout/fragment_call_daily_0", tr.com.cyriro.seatlive.R.layout.fragment_call_daily);
            sKeys.put("layout/fragment_call_monthly_0", tr.com.cyriro.seatlive.R.layout.fragment_call_monthly);
            sKeys.put("layout/fragment_live_call_home_0", tr.com.cyriro.seatlive.R.layout.fragment_live_call_home);
            sKeys.put("layout/fragment_login_dialog_0", tr.com.cyriro.seatlive.R.layout.fragment_login_dialog);
            sKeys.put("layout/fragment_profile_0", tr.com.cyriro.seatlive.R.layout.fragment_profile);
            sKeys.put("layout/fragment_video_call_0", tr.com.cyriro.seatlive.R.layout.fragment_video_call);
            sKeys.put("layout/item_calendar_fragment_appointment_list_0", tr.com.cyriro.seatlive.R.layout.item_calendar_fragment_appointment_list);
            sKeys.put("layout/item_daily_view_0", tr.com.cyriro.seatlive.R.layout.item_daily_view);
            sKeys.put("layout/item_live_call_appointment_list_0", tr.com.cyriro.seatlive.R.layout.item_live_call_appointment_list);
            sKeys.put("layout/item_multiple_calendar_0", tr.com.cyriro.seatlive.R.layout.item_multiple_calendar);
            sKeys.put("layout/layout_loading_0", tr.com.cyriro.seatlive.R.layout.layout_loading);
            sKeys.put("layout/picker_dialog_layout_0", tr.com.cyriro.seatlive.R.layout.picker_dialog_layout);
            sKeys.put("layout/picker_item_layout_0", tr.com.cyriro.seatlive.R.layout.picker_item_layout);
        }
    }
}
