/*
 * Maps Android layout resource ids and view tags to data-binding objects for the app's layouts,
 * and maps binding-variable ids to their names. Each layout is registered in four places that must
 * agree: a local constant, an INTERNAL_LAYOUT_ID_LOOKUP entry from its R.layout id to that
 * constant, a switch case in getDataBinder that checks the root view's tag and builds the matching
 * binding class, and an InnerLayoutIdLookup entry from the tag string back to the R.layout id. A
 * layout id not registered here yields null from getDataBinder and 0 from getLayoutId, and
 * collectDependencies names one further mapper. All tables are static, filled once in static
 * initializers and afterwards only read by these methods.
 */
package com.jalvano.easymobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.databinding.ActivityCreateAccountBindingImpl;
import com.jalvano.easymobile.databinding.ActivityLoginBindingImpl;
import com.jalvano.easymobile.databinding.ActivityMainBindingImpl;
import com.jalvano.easymobile.databinding.ActivityMainContentBindingImpl;
import com.jalvano.easymobile.databinding.DialogFragmentAddSlipBindingImpl;
import com.jalvano.easymobile.databinding.DialogFragmentAlertBindingImpl;
import com.jalvano.easymobile.databinding.DialogFragmentChangePasswordBindingImpl;
import com.jalvano.easymobile.databinding.DialogFragmentConfirmBindingImpl;
import com.jalvano.easymobile.databinding.DialogFragmentConfirmNextSlipBindingImpl;
import com.jalvano.easymobile.databinding.DialogFragmentConfirmUnscheduledPackagesBindingImpl;
import com.jalvano.easymobile.databinding.DialogFragmentForgotPasswordBindingImpl;
import com.jalvano.easymobile.databinding.DialogFragmentMessageBindingImpl;
import com.jalvano.easymobile.databinding.DialogFragmentSelectPackageBindingImpl;
import com.jalvano.easymobile.databinding.DialogFragmentSelectShopBindingImpl;
import com.jalvano.easymobile.databinding.DialogFragmentSignalIssueBindingImpl;
import com.jalvano.easymobile.databinding.DialogFragmentStartUnscheduledDeliveryBindingImpl;
import com.jalvano.easymobile.databinding.DialogFragmentSwitchServerBindingImpl;
import com.jalvano.easymobile.databinding.FabMenuPackagesBindingImpl;
import com.jalvano.easymobile.databinding.FragmentEditProfileBindingImpl;
import com.jalvano.easymobile.databinding.FragmentHomeBindingImpl;
import com.jalvano.easymobile.databinding.FragmentPackagesBindingImpl;
import com.jalvano.easymobile.databinding.FragmentProfileBindingImpl;
import com.jalvano.easymobile.databinding.FragmentQrScanBindingImpl;
import com.jalvano.easymobile.databinding.FragmentScanBindingImpl;
import com.jalvano.easymobile.databinding.FragmentSignalIssueBindingImpl;
import com.jalvano.easymobile.databinding.FragmentSlipsBindingImpl;
import com.jalvano.easymobile.databinding.FragmentSnapPodBindingImpl;
import com.jalvano.easymobile.databinding.FragmentTourMapBindingImpl;
import com.jalvano.easymobile.databinding.HeaderBindingImpl;
import com.jalvano.easymobile.databinding.ItemDeleteBackgroundBindingImpl;
import com.jalvano.easymobile.databinding.ItemLabelBindingImpl;
import com.jalvano.easymobile.databinding.ItemPackageBindingImpl;
import com.jalvano.easymobile.databinding.ItemSlipBindingImpl;
import com.jalvano.easymobile.databinding.LoadingBindingImpl;
import com.jalvano.easymobile.databinding.MapMarkerBindingImpl;
import com.jalvano.easymobile.databinding.MergeWelcomeBindingImpl;
import com.jalvano.easymobile.databinding.NoItemsBindingImpl;
import com.jalvano.easymobile.databinding.ScanPackageBottomBindingImpl;
import com.jalvano.easymobile.databinding.ScanPackageTopFinishedBindingImpl;
import com.jalvano.easymobile.databinding.ScanSlipBottomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the five lookup methods of the androidx DataBinderMapper and keeps no instance state,
 * so every instance answers the same way from the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 40 with no gaps or repeats. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads any result above 0 as
   * "registered". A repeated value would also fail to compile, since these constants serve as case
   * labels.
   */
  private static final int LAYOUT_ACTIVITYCREATEACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMAINCONTENT = 4;

  private static final int LAYOUT_DIALOGFRAGMENTADDSLIP = 5;

  private static final int LAYOUT_DIALOGFRAGMENTALERT = 6;

  private static final int LAYOUT_DIALOGFRAGMENTCHANGEPASSWORD = 7;

  private static final int LAYOUT_DIALOGFRAGMENTCONFIRM = 8;

  private static final int LAYOUT_DIALOGFRAGMENTCONFIRMNEXTSLIP = 9;

  private static final int LAYOUT_DIALOGFRAGMENTCONFIRMUNSCHEDULEDPACKAGES = 10;

  private static final int LAYOUT_DIALOGFRAGMENTFORGOTPASSWORD = 11;

  private static final int LAYOUT_DIALOGFRAGMENTMESSAGE = 12;

  private static final int LAYOUT_DIALOGFRAGMENTSELECTPACKAGE = 13;

  private static final int LAYOUT_DIALOGFRAGMENTSELECTSHOP = 14;

  private static final int LAYOUT_DIALOGFRAGMENTSIGNALISSUE = 15;

  private static final int LAYOUT_DIALOGFRAGMENTSTARTUNSCHEDULEDDELIVERY = 16;

  private static final int LAYOUT_DIALOGFRAGMENTSWITCHSERVER = 17;

  private static final int LAYOUT_FABMENUPACKAGES = 18;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 19;

  private static final int LAYOUT_FRAGMENTHOME = 20;

  private static final int LAYOUT_FRAGMENTPACKAGES = 21;

  private static final int LAYOUT_FRAGMENTPROFILE = 22;

  private static final int LAYOUT_FRAGMENTQRSCAN = 23;

  private static final int LAYOUT_FRAGMENTSCAN = 24;

  private static final int LAYOUT_FRAGMENTSIGNALISSUE = 25;

  private static final int LAYOUT_FRAGMENTSLIPS = 26;

  private static final int LAYOUT_FRAGMENTSNAPPOD = 27;

  private static final int LAYOUT_FRAGMENTTOURMAP = 28;

  private static final int LAYOUT_HEADER = 29;

  private static final int LAYOUT_ITEMDELETEBACKGROUND = 30;

  private static final int LAYOUT_ITEMLABEL = 31;

  private static final int LAYOUT_ITEMPACKAGE = 32;

  private static final int LAYOUT_ITEMSLIP = 33;

  private static final int LAYOUT_LOADING = 34;

  private static final int LAYOUT_MAPMARKER = 35;

  private static final int LAYOUT_MERGEWELCOME = 36;

  private static final int LAYOUT_NOITEMS = 37;

  private static final int LAYOUT_SCANPACKAGEBOTTOM = 38;

  private static final int LAYOUT_SCANPACKAGETOPFINISHED = 39;

  private static final int LAYOUT_SCANSLIPBOTTOM = 40;

  /**
   * Keyed by R.layout resource id and valued by the local constants above; the capacity of 40
   * equals the number of entries put in the static block, so the array holds the full set without
   * growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // A layout missing from these puts cannot be bound by either getDataBinder overload, even if
    // it has a switch case, because the switch is reached only when this lookup returns more than
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_account, LAYOUT_ACTIVITYCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_content, LAYOUT_ACTIVITYMAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_add_slip, LAYOUT_DIALOGFRAGMENTADDSLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_alert, LAYOUT_DIALOGFRAGMENTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_change_password, LAYOUT_DIALOGFRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_confirm, LAYOUT_DIALOGFRAGMENTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_confirm_next_slip, LAYOUT_DIALOGFRAGMENTCONFIRMNEXTSLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_confirm_unscheduled_packages, LAYOUT_DIALOGFRAGMENTCONFIRMUNSCHEDULEDPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_forgot_password, LAYOUT_DIALOGFRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_message, LAYOUT_DIALOGFRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_select_package, LAYOUT_DIALOGFRAGMENTSELECTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_select_shop, LAYOUT_DIALOGFRAGMENTSELECTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_signal_issue, LAYOUT_DIALOGFRAGMENTSIGNALISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_start_unscheduled_delivery, LAYOUT_DIALOGFRAGMENTSTARTUNSCHEDULEDDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_switch_server, LAYOUT_DIALOGFRAGMENTSWITCHSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fab_menu_packages, LAYOUT_FABMENUPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_packages, LAYOUT_FRAGMENTPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_scan, LAYOUT_FRAGMENTQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signal_issue, LAYOUT_FRAGMENTSIGNALISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slips, LAYOUT_FRAGMENTSLIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_snap_pod, LAYOUT_FRAGMENTSNAPPOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tour_map, LAYOUT_FRAGMENTTOURMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header, LAYOUT_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delete_background, LAYOUT_ITEMDELETEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label, LAYOUT_ITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package, LAYOUT_ITEMPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slip, LAYOUT_ITEMSLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading, LAYOUT_LOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_marker, LAYOUT_MAPMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_welcome, LAYOUT_MERGEWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_items, LAYOUT_NOITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_package_bottom, LAYOUT_SCANPACKAGEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_package_top_finished, LAYOUT_SCANPACKAGETOPFINISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_slip_bottom, LAYOUT_SCANSLIPBOTTOM);
  }

  /**
   * Builds the binding for a layout with a single root view. The R.layout id is first turned into
   * a local id, and an unregistered id returns null without reading the view. For a registered id
   * the root's tag must be non-null and must equal the exact tag string for that layout, otherwise
   * an exception is thrown, so a view whose tag belongs to another layout is never bound as the
   * one layoutId names.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_slip gives 33, while an id never put in the static block gives the
    // SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unregistered layout skips straight to the final return null, which tells the caller this
    // mapper does not handle the id.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; the cases compare it with String.equals on a string
      // literal, so a tag that is not a String never matches.
      final Object tag = view.getTag();
      // Checked once before the switch so every registered layout reports a missing tag the same
      // way, as a plain RuntimeException, apart from the IllegalArgumentException thrown below for
      // a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with "layout/<layout name>_0", construct
      // the matching binding from the component and view on a match, otherwise throw. Each tag
      // string here must stay identical to the key for the same layout in InnerLayoutIdLookup, or
      // getLayoutId and this method would disagree about which tags are valid.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATEACCOUNT: {
          // Example: layoutId R.layout.activity_create_account maps to local id 1; a root tag of
          // "layout/activity_create_account_0" produces an ActivityCreateAccountBindingImpl, while
          // a tag such as "layout/activity_login_0" fails equals and reaches the throw.
          if ("layout/activity_create_account_0".equals(tag)) {
            return new ActivityCreateAccountBindingImpl(component, view);
          }
          // The received tag is joined into the message by string concatenation, which calls its
          // toString, so the error shows the value actually found on the view.
          throw new IllegalArgumentException("The tag for activity_create_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINCONTENT: {
          if ("layout/activity_main_content_0".equals(tag)) {
            return new ActivityMainContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTADDSLIP: {
          if ("layout/dialog_fragment_add_slip_0".equals(tag)) {
            return new DialogFragmentAddSlipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_add_slip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTALERT: {
          if ("layout/dialog_fragment_alert_0".equals(tag)) {
            return new DialogFragmentAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCHANGEPASSWORD: {
          if ("layout/dialog_fragment_change_password_0".equals(tag)) {
            return new DialogFragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCONFIRM: {
          if ("layout/dialog_fragment_confirm_0".equals(tag)) {
            return new DialogFragmentConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCONFIRMNEXTSLIP: {
          if ("layout/dialog_fragment_confirm_next_slip_0".equals(tag)) {
            return new DialogFragmentConfirmNextSlipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_confirm_next_slip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCONFIRMUNSCHEDULEDPACKAGES: {
          if ("layout/dialog_fragment_confirm_unscheduled_packages_0".equals(tag)) {
            return new DialogFragmentConfirmUnscheduledPackagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_confirm_unscheduled_packages is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTFORGOTPASSWORD: {
          if ("layout/dialog_fragment_forgot_password_0".equals(tag)) {
            return new DialogFragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTMESSAGE: {
          if ("layout/dialog_fragment_message_0".equals(tag)) {
            return new DialogFragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSELECTPACKAGE: {
          if ("layout/dialog_fragment_select_package_0".equals(tag)) {
            return new DialogFragmentSelectPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_select_package is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSELECTSHOP: {
          if ("layout/dialog_fragment_select_shop_0".equals(tag)) {
            return new DialogFragmentSelectShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_select_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSIGNALISSUE: {
          if ("layout/dialog_fragment_signal_issue_0".equals(tag)) {
            return new DialogFragmentSignalIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_signal_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSTARTUNSCHEDULEDDELIVERY: {
          if ("layout/dialog_fragment_start_unscheduled_delivery_0".equals(tag)) {
            return new DialogFragmentStartUnscheduledDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_start_unscheduled_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSWITCHSERVER: {
          if ("layout/dialog_fragment_switch_server_0".equals(tag)) {
            return new DialogFragmentSwitchServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_switch_server is invalid. Received: " + tag);
        }
        case  LAYOUT_FABMENUPACKAGES: {
          if ("layout/fab_menu_packages_0".equals(tag)) {
            return new FabMenuPackagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fab_menu_packages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGES: {
          if ("layout/fragment_packages_0".equals(tag)) {
            return new FragmentPackagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_packages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRSCAN: {
          if ("layout/fragment_qr_scan_0".equals(tag)) {
            return new FragmentQrScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCAN: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new FragmentScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNALISSUE: {
          if ("layout/fragment_signal_issue_0".equals(tag)) {
            return new FragmentSignalIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signal_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLIPS: {
          if ("layout/fragment_slips_0".equals(tag)) {
            return new FragmentSlipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_slips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSNAPPOD: {
          if ("layout/fragment_snap_pod_0".equals(tag)) {
            return new FragmentSnapPodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_snap_pod is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOURMAP: {
          if ("layout/fragment_tour_map_0".equals(tag)) {
            return new FragmentTourMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tour_map is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADER: {
          if ("layout/header_0".equals(tag)) {
            return new HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELETEBACKGROUND: {
          if ("layout/item_delete_background_0".equals(tag)) {
            return new ItemDeleteBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delete_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABEL: {
          if ("layout/item_label_0".equals(tag)) {
            return new ItemLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKAGE: {
          if ("layout/item_package_0".equals(tag)) {
            return new ItemPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLIP: {
          if ("layout/item_slip_0".equals(tag)) {
            return new ItemSlipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slip is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADING: {
          if ("layout/loading_0".equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPMARKER: {
          if ("layout/map_marker_0".equals(tag)) {
            return new MapMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_MERGEWELCOME: {
          if ("layout/merge_welcome_0".equals(tag)) {
            return new MergeWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merge_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_NOITEMS: {
          if ("layout/no_items_0".equals(tag)) {
            return new NoItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_items is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANPACKAGEBOTTOM: {
          if ("layout/scan_package_bottom_0".equals(tag)) {
            return new ScanPackageBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_package_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANPACKAGETOPFINISHED: {
          if ("layout/scan_package_top_finished_0".equals(tag)) {
            return new ScanPackageTopFinishedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_package_top_finished is invalid. Received: " + tag);
        }
        // Last of the 40 cases. Each case either returns or throws, so none falls through to the
        // next, and no default is needed because the lookup yields only 0 or a value from 1 to 40.
        case  LAYOUT_SCANSLIPBOTTOM: {
          if ("layout/scan_slip_bottom_0".equals(tag)) {
            return new ScanSlipBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_slip_bottom is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; every registered id returns
    // or throws inside the switch.
    return null;
  }

  /**
   * Overload for a layout whose root is made of several views. In every path that does not throw
   * it returns null: a null or empty array, an unregistered id, and a registered id whose first
   * view has a tag all end in a null return, so this overload never constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Testing the array first keeps views[0] below from being read on an empty array, and a null
    // array returns null the same way.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, giving 0 for an unregistered id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: turns a tag string such as "layout/header_0" into
   * the R.layout.header resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value an unknown tag yields, and does so without
    // touching InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer, so
    // its 40-entry map is built on the first non-null call rather than when this class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so an absent tag is turned into 0
    // explicitly. Example: "layout/header_0" yields R.layout.header, while "layout/header_1" is
    // not a key and yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. SparseArray.get returns null
   * for a key it does not hold, so any id outside 0 to 52 gives null rather than an exception.
   * Example: 29 gives "item" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout map, this first access runs the nested holder class's static initializer.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call holding exactly one other mapper, from the androidx data
   * binding base adapters library; the capacity of 1 matches that single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package name because its simple name is the same as this class's, so
    // an import of it would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id-to-name table; as a nested class it is initialized only when
   * convertBrIdToString first reads sKeys, separately from InnerLayoutIdLookup.
   */
  private static class InnerBrLookup {
    /**
     * Keys run densely from 0 to 52, and the capacity of 53 equals that count, so the array is
     * filled without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(53);

    static {
      // With "_all" at 0, ids 1 to 52 follow the names in sorted order, for example "animation" at
      // 1 and "user" at 52; convertBrIdToString depends only on each key-name pair, not on this
      // order.
      sKeys.put(0, "_all");
      sKeys.put(1, "animation");
      sKeys.put(2, "canAdd");
      sKeys.put(3, "canCancel");
      sKeys.put(4, "canClose");
      sKeys.put(5, "canDelay");
      sKeys.put(6, "company");
      sKeys.put(7, "delivery");
      sKeys.put(8, "display");
      sKeys.put(9, "displayMoveIndicators");
      sKeys.put(10, "enableFlashlight");
      sKeys.put(11, "error");
      sKeys.put(12, "externalScan");
      sKeys.put(13, "forceFlash");
      sKeys.put(14, "form");
      sKeys.put(15, "hasFilter");
      sKeys.put(16, "hasItems");
      sKeys.put(17, "hasPackages");
      sKeys.put(18, "hasSelectedItem");
      sKeys.put(19, "hasUnscheduledPackages");
      sKeys.put(20, "hideTakePictureView");
      sKeys.put(21, "info");
      sKeys.put(22, "isDelivery");
      sKeys.put(23, "isFlashSupported");
      sKeys.put(24, "isLast");
      sKeys.put(25, "isLoading");
      sKeys.put(26, "isLoadingEnabled");
      sKeys.put(27, "isNext");
      sKeys.put(28, "isUnscheduledStore");
      sKeys.put(29, "item");
      sKeys.put(30, "loadingEnabled");
      sKeys.put(31, "login");
      sKeys.put(32, "message");
      sKeys.put(33, "newVersion");
      sKeys.put(34, "picture");
      sKeys.put(35, "picturePending");
      sKeys.put(36, "progress");
      sKeys.put(37, "resultsCount");
      sKeys.put(38, "scanFinished");
      sKeys.put(39, "selectedInfo");
      sKeys.put(40, "selectedIssue");
      sKeys.put(41, "slipInfo");
      sKeys.put(42, "slipOnly");
      sKeys.put(43, "slipsCount");
      sKeys.put(44, "swipeDirection");
      sKeys.put(45, "text");
      sKeys.put(46, "title");
      sKeys.put(47, "txtCancelButton");
      sKeys.put(48, "txtConfirmButton");
      sKeys.put(49, "type");
      sKeys.put(50, "unscheduledStoreId");
      sKeys.put(51, "unscheduledStoreName");
      sKeys.put(52, "user");
    }
  }

  /**
   * Holder for the tag-to-resource-id map read by getLayoutId; it is initialized on first use, so
   * a call to convertBrIdToString alone never builds this map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 40 for 40 entries: HashMap rounds it up to a 64-slot table with a resize threshold
     * of 48 at the default load factor of 0.75, so putting all 40 entries causes no rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Keys must match the strings tested in getDataBinder character for character, including the
      // "_0" suffix, and values are the same R.layout ids used as keys in
      // INTERNAL_LAYOUT_ID_LOOKUP, so a tag found here leads back to a layout the switch handles.
      sKeys.put("layout/activity_create_account_0", com.jalvano.easymobile.R.layout.activity_create_account);
      sKeys.put("layout/activity_login_0", com.jalvano.easymobile.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.jalvano.easymobile.R.layout.activity_main);
      sKeys.put("layout/activity_main_content_0", com.jalvano.easymobile.R.layout.activity_main_content);
      sKeys.put("layout/dialog_fragment_add_slip_0", com.jalvano.easymobile.R.layout.dialog_fragment_add_slip);
      sKeys.put("layout/dialog_fragment_alert_0", com.jalvano.easymobile.R.layout.dialog_fragment_alert);
      sKeys.put("layout/dialog_fragment_change_password_0", com.jalvano.easymobile.R.layout.dialog_fragment_change_password);
      sKeys.put("layout/dialog_fragment_confirm_0", com.jalvano.easymobile.R.layout.dialog_fragment_confirm);
      sKeys.put("layout/dialog_fragment_confirm_next_slip_0", com.jalvano.easymobile.R.layout.dialog_fragment_confirm_next_slip);
      sKeys.put("layout/dialog_fragment_confirm_unscheduled_packages_0", com.jalvano.easymobile.R.layout.dialog_fragment_confirm_unscheduled_packages);
      sKeys.put("layout/dialog_fragment_forgot_password_0", com.jalvano.easymobile.R.layout.dialog_fragment_forgot_password);
      sKeys.put("layout/dialog_fragment_message_0", com.jalvano.easymobile.R.layout.dialog_fragment_message);
      sKeys.put("layout/dialog_fragment_select_package_0", com.jalvano.easymobile.R.layout.dialog_fragment_select_package);
      sKeys.put("layout/dialog_fragment_select_shop_0", com.jalvano.easymobile.R.layout.dialog_fragment_select_shop);
      sKeys.put("layout/dialog_fragment_signal_issue_0", com.jalvano.easymobile.R.layout.dialog_fragment_signal_issue);
      sKeys.put("layout/dialog_fragment_start_unscheduled_delivery_0", com.jalvano.easymobile.R.layout.dialog_fragment_start_unscheduled_delivery);
      sKeys.put("layout/dialog_fragment_switch_server_0", com.jalvano.easymobile.R.layout.dialog_fragment_switch_server);
      sKeys.put("layout/fab_menu_packages_0", com.jalvano.easymobile.R.layout.fab_menu_packages);
      sKeys.put("layout/fragment_edit_profile_0", com.jalvano.easymobile.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_home_0", com.jalvano.easymobile.R.layout.fragment_home);
      sKeys.put("layout/fragment_packages_0", com.jalvano.easymobile.R.layout.fragment_packages);
      sKeys.put("layout/fragment_profile_0", com.jalvano.easymobile.R.layout.fragment_profile);
      sKeys.put("layout/fragment_qr_scan_0", com.jalvano.easymobile.R.layout.fragment_qr_scan);
      sKeys.put("layout/fragment_scan_0", com.jalvano.easymobile.R.layout.fragment_scan);
      sKeys.put("layout/fragment_signal_issue_0", com.jalvano.easymobile.R.layout.fragment_signal_issue);
      sKeys.put("layout/fragment_slips_0", com.jalvano.easymobile.R.layout.fragment_slips);
      sKeys.put("layout/fragment_snap_pod_0", com.jalvano.easymobile.R.layout.fragment_snap_pod);
      sKeys.put("layout/fragment_tour_map_0", com.jalvano.easymobile.R.layout.fragment_tour_map);
      sKeys.put("layout/header_0", com.jalvano.easymobile.R.layout.header);
      sKeys.put("layout/item_delete_background_0", com.jalvano.easymobile.R.layout.item_delete_background);
      sKeys.put("layout/item_label_0", com.jalvano.easymobile.R.layout.item_label);
      sKeys.put("layout/item_package_0", com.jalvano.easymobile.R.layout.item_package);
      sKeys.put("layout/item_slip_0", com.jalvano.easymobile.R.layout.item_slip);
      sKeys.put("layout/loading_0", com.jalvano.easymobile.R.layout.loading);
      sKeys.put("layout/map_marker_0", com.jalvano.easymobile.R.layout.map_marker);
      sKeys.put("layout/merge_welcome_0", com.jalvano.easymobile.R.layout.merge_welcome);
      sKeys.put("layout/no_items_0", com.jalvano.easymobile.R.layout.no_items);
      sKeys.put("layout/scan_package_bottom_0", com.jalvano.easymobile.R.layout.scan_package_bottom);
      sKeys.put("layout/scan_package_top_finished_0", com.jalvano.easymobile.R.layout.scan_package_top_finished);
      // Last of the 40 entries, one per local layout constant; a layout registered in the other
      // tables but left out here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/scan_slip_bottom_0", com.jalvano.easymobile.R.layout.scan_slip_bottom);
    }
  }
}
