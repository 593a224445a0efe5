/*
 * Translates layout resource ids and view tags into binding objects for the app's layouts. A call
 * to getDataBinder first maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * code. It then checks that the view's tag is the exact string expected for that layout before
 * building the matching binding class. getLayoutId goes the other way, from such a tag string back
 * to the resource id, through InnerLayoutIdLookup, and convertBrIdToString maps a numeric
 * binding-variable id to its name through InnerBrLookup. All tables are static, filled once in
 * static initializers and only read afterwards.
 */
package com.qualcomm.qti.leaudio.auracast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualcomm.qti.leaudio.auracast.databinding.ActivityMainBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.BroadcastInfoItemBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.BroadcastTitleItemBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.BroadcasterDetailFragmentBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.BroadcasterItemBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.ConnectionViewBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.HelpCommonBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.HelpConnectionIssueBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.HelpDefaultBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.HelpFragmentBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.LegalFragmentBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.MainFragmentBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.ScanDeviceItemBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.ScanEmptyListMessageBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.ScanFragmentBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.SettingsDropdownBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.SettingsFragmentBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.SettingsItemBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.SwipeToScanMessageBindingImpl;
import com.qualcomm.qti.leaudio.auracast.databinding.TitleItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binder mapper implementation required by Databinding.
 * Maps layout resources and tagged views to their generated binding classes.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Local codes run from 1 to 20 with no gaps or repeats, and none may be 0: SparseIntArray.get
     * returns 0 for a missing key, and getDataBinder treats only a result above 0 as a known
     * layout.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;

    private static final int LAYOUT_BROADCASTINFOITEM = 2;

    private static final int LAYOUT_BROADCASTTITLEITEM = 3;

    private static final int LAYOUT_BROADCASTERDETAILFRAGMENT = 4;

    private static final int LAYOUT_BROADCASTERITEM = 5;

    private static final int LAYOUT_CONNECTIONVIEW = 6;

    private static final int LAYOUT_HELPCOMMON = 7;

    private static final int LAYOUT_HELPCONNECTIONISSUE = 8;

    private static final int LAYOUT_HELPDEFAULT = 9;

    private static final int LAYOUT_HELPFRAGMENT = 10;

    private static final int LAYOUT_LEGALFRAGMENT = 11;

    private static final int LAYOUT_MAINFRAGMENT = 12;

    private static final int LAYOUT_SCANDEVICEITEM = 13;

    private static final int LAYOUT_SCANEMPTYLISTMESSAGE = 14;

    private static final int LAYOUT_SCANFRAGMENT = 15;

    private static final int LAYOUT_SETTINGSDROPDOWN = 16;

    private static final int LAYOUT_SETTINGSFRAGMENT = 17;

    private static final int LAYOUT_SETTINGSITEM = 18;

    private static final int LAYOUT_SWIPETOSCANMESSAGE = 19;

    private static final int LAYOUT_TITLEITEM = 20;

    /**
     * Maps each R.layout id to one of the local codes above, so the switch in getDataBinder can
     * dispatch on small constants; the capacity of 20 matches the twenty entries put in the static
     * block.
     */
    private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(20);

    static {
        // Each put pairs a layout resource with its local code. Adding a layout needs a new
        // constant, a put here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup, or
        // lookups for it fall through to null or 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_info_item, LAYOUT_BROADCASTINFOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_title_item, LAYOUT_BROADCASTTITLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcaster_detail_fragment, LAYOUT_BROADCASTERDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcaster_item, LAYOUT_BROADCASTERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connection_view, LAYOUT_CONNECTIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_common, LAYOUT_HELPCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_connection_issue, LAYOUT_HELPCONNECTIONISSUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_default, LAYOUT_HELPDEFAULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_fragment, LAYOUT_HELPFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.legal_fragment, LAYOUT_LEGALFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_device_item, LAYOUT_SCANDEVICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_empty_list_message, LAYOUT_SCANEMPTYLISTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_fragment, LAYOUT_SCANFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_dropdown, LAYOUT_SETTINGSDROPDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item, LAYOUT_SETTINGSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_to_scan_message, LAYOUT_SWIPETOSCANMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_item, LAYOUT_TITLEITEM);
    }

    /**
     * Lookup real instance of binding for a given view and layout ID.
     *
     * @param component  the binding component
     * @param view       the view to return binding instance
     * @param layoutId   the layout resource id
     * @return the binding for the view, or null if the layout is unknown
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id not in the table yields 0, the default of SparseIntArray.get. For example, any
        // layout id never put in the static block gives 0, skips the whole block and reaches the
        // final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A known layout's root view must carry a tag; a missing one throws here before any
            // case is tried, so a null tag is never compared below.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own exact tag string. For instance R.layout.title_item
            // maps to local code 20, which builds TitleItemBindingImpl only when the tag equals
            // "layout/title_item_0". Any other tag, even one valid for a different layout, throws
            // IllegalArgumentException naming the layout and the received tag.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMAIN: {
                    // The literal is on the left of equals, so the call is made on a fixed String
                    // and the tag may be any Object; a tag that is not a String simply fails the
                    // match and reaches the throw.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_BROADCASTINFOITEM: {
                    if ("layout/broadcast_info_item_0".equals(tag)) {
                        return new BroadcastInfoItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for broadcast_info_item is invalid. Received: " + tag);
                }
                case  LAYOUT_BROADCASTTITLEITEM: {
                    if ("layout/broadcast_title_item_0".equals(tag)) {
                        return new BroadcastTitleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for broadcast_title_item is invalid. Received: " + tag);
                }
                case  LAYOUT_BROADCASTERDETAILFRAGMENT: {
                    if ("layout/broadcaster_detail_fragment_0".equals(tag)) {
                        return new BroadcasterDetailFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for broadcaster_detail_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_BROADCASTERITEM: {
                    if ("layout/broadcaster_item_0".equals(tag)) {
                        return new BroadcasterItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for broadcaster_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CONNECTIONVIEW: {
                    if ("layout/connection_view_0".equals(tag)) {
                        return new ConnectionViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for connection_view is invalid. Received: " + tag);
                }
                case  LAYOUT_HELPCOMMON: {
                    if ("layout/help_common_0".equals(tag)) {
                        return new HelpCommonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for help_common is invalid. Received: " + tag);
                }
                case  LAYOUT_HELPCONNECTIONISSUE: {
                    if ("layout/help_connection_issue_0".equals(tag)) {
                        return new HelpConnectionIssueBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for help_connection_issue is invalid. Received: " + tag);
                }
                case  LAYOUT_HELPDEFAULT: {
                    if ("layout/help_default_0".equals(tag)) {
                        return new HelpDefaultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for help_default is invalid. Received: " + tag);
                }
                case  LAYOUT_HELPFRAGMENT: {
                    if ("layout/help_fragment_0".equals(tag)) {
                        return new HelpFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for help_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_LEGALFRAGMENT: {
                    if ("layout/legal_fragment_0".equals(tag)) {
                        return new LegalFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for legal_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINFRAGMENT: {
                    if ("layout/main_fragment_0".equals(tag)) {
                        return new MainFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_SCANDEVICEITEM: {
                    if ("layout/scan_device_item_0".equals(tag)) {
                        return new ScanDeviceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for scan_device_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SCANEMPTYLISTMESSAGE: {
                    if ("layout/scan_empty_list_message_0".equals(tag)) {
                        return new ScanEmptyListMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for scan_empty_list_message is invalid. Received: " + tag);
                }
                case  LAYOUT_SCANFRAGMENT: {
                    if ("layout/scan_fragment_0".equals(tag)) {
                        return new ScanFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for scan_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_SETTINGSDROPDOWN: {
                    if ("layout/settings_dropdown_0".equals(tag)) {
                        return new SettingsDropdownBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_dropdown is invalid. Received: " + tag);
                }
                case  LAYOUT_SETTINGSFRAGMENT: {
                    if ("layout/settings_fragment_0".equals(tag)) {
                        return new SettingsFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_SETTINGSITEM: {
                    if ("layout/settings_item_0".equals(tag)) {
                        return new SettingsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SWIPETOSCANMESSAGE: {
                    if ("layout/swipe_to_scan_message_0".equals(tag)) {
                        return new SwipeToScanMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for swipe_to_scan_message is invalid. Received: " + tag);
                }
                case  LAYOUT_TITLEITEM: {
                    if ("layout/title_item_0".equals(tag)) {
                        return new TitleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for title_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for an unknown layout id, because every code stored in the lookup table has
        // a case that either returns a binding or throws.
        return null;
    }

    /**
     * Multi-view variant: a null or empty array returns null at once. For a known layout it reads
     * the tag of the first view and throws if that tag is missing; in every other case it returns
     * null, so none of the layouts listed here gets a binding through this overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views[0] is inspected; the remaining views in the array are not read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a view tag to a layout resource id, where 0 means no match, both for a
     * null tag and for a tag absent from the table. Reading sKeys here is what first loads the
     * InnerLayoutIdLookup class and runs its static block.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The HashMap returns a boxed Integer or null; null is turned into 0 rather than unboxed,
        // which would throw NullPointerException. Example: "layout/scan_fragment_0" gives
        // R.layout.scan_fragment, while "layout/scan_fragment_1" gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name for a binding-variable id, or null when the id is not in InnerBrLookup,
     * since SparseArray.get yields null for missing keys; for example 13 gives "title" and 15
     * gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new one-element list on each call, holding a fresh instance of the data binding
     * library's base-adapters mapper, and declares it as the one mapper this one depends on.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder whose table is built on the first access to sKeys, that is, the first
     * convertBrIdToString call. Ids 0 to 14 are dense, and the initial capacity of 15 fits all of
     * them.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray(15);

        static {
            // Id 0 maps to "_all"; the names for ids 1 to 14 follow in alphabetical order, one per
            // id.
            sKeys.put(0, "_all");
            sKeys.put(1, "connectionContent");
            sKeys.put(2, "content");
            sKeys.put(3, "device");
            sKeys.put(4, "disabled");
            sKeys.put(5, "emptyMessage");
            sKeys.put(6, "isError");
            sKeys.put(7, "item");
            sKeys.put(8, "message");
            sKeys.put(9, "selected");
            sKeys.put(10, "show");
            sKeys.put(11, "showScanHint");
            sKeys.put(12, "switched");
            sKeys.put(13, "title");
            sKeys.put(14, "viewmodel");
        }
    }

    /**
     * Holder for the tag-to-layout table, built on the first access from getLayoutId. A HashMap
     * created with capacity 20 rounds up to 32 buckets with a resize threshold of 24 at the
     * default 0.75 load factor, so the twenty puts never trigger a rehash.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

        static {
            // Keys are exactly the tag strings that getDataBinder checks, so a tag accepted there
            // maps back here to the same R.layout id; each key must stay in step with the string
            // in its matching case.
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/broadcast_info_item_0", R.layout.broadcast_info_item);
            sKeys.put("layout/broadcast_title_item_0", R.layout.broadcast_title_item);
            sKeys.put("layout/broadcaster_detail_fragment_0", R.layout.broadcaster_detail_fragment);
            sKeys.put("layout/broadcaster_item_0", R.layout.broadcaster_item);
            sKeys.put("layout/connection_view_0", R.layout.connection_view);
            sKeys.put("layout/help_common_0", R.layout.help_common);
            sKeys.put("layout/help_connection_issue_0", R.layout.help_connection_issue);
            sKeys.put("layout/help_default_0", R.layout.help_default);
            sKeys.put("layout/help_fragment_0", R.layout.help_fragment);
            sKeys.put("layout/legal_fragment_0", R.layout.legal_fragment);
            sKeys.put("layout/main_fragment_0", R.layout.main_fragment);
            sKeys.put("layout/scan_device_item_0", R.layout.scan_device_item);
            sKeys.put("layout/scan_empty_list_message_0", R.layout.scan_empty_list_message);
            sKeys.put("layout/scan_fragment_0", R.layout.scan_fragment);
            sKeys.put("layout/settings_dropdown_0", R.layout.settings_dropdown);
            sKeys.put("layout/settings_fragment_0", R.layout.settings_fragment);
            sKeys.put("layout/settings_item_0", R.layout.settings_item);
            sKeys.put("layout/swipe_to_scan_message_0", R.layout.swipe_to_scan_message);
            sKeys.put("layout/title_item_0", R.layout.title_item);
        }
    }
}
