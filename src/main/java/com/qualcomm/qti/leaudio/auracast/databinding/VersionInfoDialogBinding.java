/*
 * View binding for the version_info_dialog layout, holding the root LinearLayout and four
 * TextViews for app version, device name, device MAC address and firmware version. inflate builds
 * the view tree and hands it to bind, which looks up each child by id in a fixed order. bind
 * either returns a binding holding all four views or throws naming the first id it could not find.
 * No data is bound here; callers write text into the public fields.
 */
package com.qualcomm.qti.leaudio.auracast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualcomm.qti.leaudio.auracast.R;

public final class VersionInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final TextView deviceMacAddressTextView;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final TextView firmwareVersionTextView;

  private VersionInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appVersionTextView, @NonNull TextView deviceMacAddressTextView,
      @NonNull TextView deviceNameTextView, @NonNull TextView firmwareVersionTextView) {
    this.rootView = rootView;
    this.appVersionTextView = appVersionTextView;
    this.deviceMacAddressTextView = deviceMacAddressTextView;
    this.deviceNameTextView = deviceNameTextView;
    this.firmwareVersionTextView = firmwareVersionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself afterwards, so the parent only
    // supplies layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.version_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so after a break the id variable still names the
    // missing view; for example, if the device name view is absent the message names its id and
    // the firmware lookup never runs.
    missingId: {
      id = R.id.app_version_text_view;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.device_mac_address_text_view;
      TextView deviceMacAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceMacAddressTextView == null) {
        break missingId;
      }

      id = R.id.device_name_text_view;
      TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.firmware_version_text_view;
      TextView firmwareVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionTextView == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new VersionInfoDialogBinding((LinearLayout) rootView, appVersionTextView,
          deviceMacAddressTextView, deviceNameTextView, firmwareVersionTextView);
    }
    // Turns the numeric id into its resource name so the exception text names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
