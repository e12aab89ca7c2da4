/*
 * Builds the navigation arguments for three actions that leave the tour map. A caller gets an
 * action from a static factory, chains optional setters that record values in the action's private
 * map, and hands it to navigation, which reads getActionId and getArguments. getArguments copies
 * each recorded value into a new Bundle under the same key and fills keys that were never set with
 * a default, so the destination always receives a type. Required values are taken by the factory
 * and stored before any setter can run.
 */
package com.jalvano.easymobile.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalvano.easymobile.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions leaving the tour map: to the slips list, to the packages of a slip and to the
 * scan screen. Instances come only from the static factories.
 */
public class TourMapFragmentDirections {
  /**
   * The class only holds static factories and nested action types, so it is never instantiated.
   */
  private TourMapFragmentDirections() {
  }

  /**
   * Each call returns a new action with an empty map, so setters called on one action never affect
   * another.
   */
  @NonNull
  public static ActionTourMapFragmentToSlipsFragment actionTourMapFragmentToSlipsFragment() {
    return new ActionTourMapFragmentToSlipsFragment();
  }

  /**
   * slipId goes straight to the constructor, which stores it, so the packages action has a slip id
   * before any setter runs.
   */
  @NonNull
  public static ActionTourMapFragmentToPackagesFragment actionTourMapFragmentToPackagesFragment(
      int slipId) {
    return new ActionTourMapFragmentToPackagesFragment(slipId);
  }

  /**
   * externalScan may be null; the constructor stores it either way, so the key is present from the
   * start.
   */
  @NonNull
  public static ActionTourMapFragmentToScanFragment actionTourMapFragmentToScanFragment(
      @Nullable String externalScan) {
    return new ActionTourMapFragmentToScanFragment(externalScan);
  }

  /**
   * Action to the slips screen that carries a "type" argument, SCAN unless set. Equality and hash
   * use the type and the action id.
   */
  public static class ActionTourMapFragmentToSlipsFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. A key is present only once its setter has run,
     * and both getArguments and equals use that presence to tell a set value from a default.
     */
    private final HashMap arguments = new HashMap();

    private ActionTourMapFragmentToSlipsFragment() {
    }

    /**
     * Returns this so calls can be chained, for example factory().setType(t); calling it again
     * replaces the earlier type.
     */
    @NonNull
    public ActionTourMapFragmentToSlipsFragment setType(@NonNull SlipsFragment.Type type) {
      // @NonNull is not enforced at runtime, so null is rejected here.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        SlipsFragment.Type type = (SlipsFragment.Type) arguments.get("type");
        // type can only be null if null was stored, which setType prevents. The class checks
        // choose putParcelable for a Parcelable type and putSerializable for a Serializable one.
        if (Parcelable.class.isAssignableFrom(SlipsFragment.Type.class) || type == null) {
          __result.putParcelable("type", Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(SlipsFragment.Type.class)) {
          __result.putSerializable("type", Serializable.class.cast(type));
        } else {
          // The exception comes out of getArguments, that is at navigation time, not when setType
          // is called.
          throw new UnsupportedOperationException(SlipsFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Without setType, the bundle still carries SCAN as the default.
        __result.putSerializable("type", SlipsFragment.Type.SCAN);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SlipsFragment.Type getType() {
      // Reads the map directly, so before setType this returns null, while getArguments would
      // still send SCAN.
      return (SlipsFragment.Type) arguments.get("type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Compares exact classes rather than using instanceof, so only another instance of this same
      // class can be equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTourMapFragmentToSlipsFragment that = (ActionTourMapFragmentToSlipsFragment) object;
      // Presence is compared before value: an action given setType(SCAN) is not equal to one left
      // on the default, though both bundles carry SCAN.
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
          return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
          return false;
      }
      // getActionId returns the same constant for every instance, so after the class check this
      // test never fails.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the fields with multiplier 31; with no type set and action id A the result is
      // 31*(31*1+0)+A = 961+A.
      int result = 1;
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows type=null when setType was never called, not the SCAN default that the bundle
      // carries.
      return "ActionTourMapFragmentToSlipsFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of this action; navigation uses it with the bundle from getArguments to reach
      // the slips screen.
      return R.id.action_tourMapFragment_to_slipsFragment;
    }
  }

  /**
   * Action to the packages of one slip. slipId is required and set in the constructor; type
   * defaults to LOADING.
   */
  public static class ActionTourMapFragmentToPackagesFragment implements NavDirections {
    /**
     * slipId is always present here because the constructor stores it; type appears only after
     * setType.
     */
    private final HashMap arguments = new HashMap();

    private ActionTourMapFragmentToPackagesFragment(int slipId) {
      // The int is boxed to an Integer in the map; getSlipId and getArguments unbox it again with
      // an (int) cast.
      this.arguments.put("slipId", slipId);
    }

    @NonNull
    public ActionTourMapFragmentToPackagesFragment setType(@NonNull PackagesFragment.Type type) {
      // The same runtime null check as the slips action, since the annotation alone does not stop
      // null.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    public ActionTourMapFragmentToPackagesFragment setSlipId(int slipId) {
      // Replaces the slip id given to the factory, for example factory(5).setSlipId(9) sends 9.
      this.arguments.put("slipId", slipId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        PackagesFragment.Type type = (PackagesFragment.Type) arguments.get("type");
        if (Parcelable.class.isAssignableFrom(PackagesFragment.Type.class) || type == null) {
          __result.putParcelable("type", Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(PackagesFragment.Type.class)) {
          __result.putSerializable("type", Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(PackagesFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // If setType was never called, the destination receives LOADING.
        __result.putSerializable("type", PackagesFragment.Type.LOADING);
      }
      // Always true, since the constructor stores slipId, so the bundle always has an int slipId
      // and no default is needed.
      if (arguments.containsKey("slipId")) {
        int slipId = (int) arguments.get("slipId");
        __result.putInt("slipId", slipId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_tourMapFragment_to_packagesFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PackagesFragment.Type getType() {
      // Returns null until setType is called, while the bundle would carry LOADING.
      return (PackagesFragment.Type) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    public int getSlipId() {
      // The key is always present, so the unboxing cast never meets a missing value here.
      return (int) arguments.get("slipId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTourMapFragmentToPackagesFragment that = (ActionTourMapFragmentToPackagesFragment) object;
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
          return false;
      }
      // Both instances always hold slipId, so this presence test always passes and the value
      // comparison below decides.
      if (arguments.containsKey("slipId") != that.arguments.containsKey("slipId")) {
        return false;
      }
      if (getSlipId() != that.getSlipId()) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      // Example with no type, slip 7 and action id A: 1 becomes 31, then 31*31+7 = 968, then
      // 31*968+A = 30008+A.
      result = 31 * result + getSlipId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows type=null when unset, though the bundle would send LOADING.
      return "ActionTourMapFragmentToPackagesFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", slipId=" + getSlipId()
          + "}";
    }
  }

  /**
   * Action to the scan screen. externalScan is stored by the constructor, even when null; the
   * other keys appear only after their setter is called and get their defaults (type SLIP,
   * isDelivery false, slipId -1) in getArguments.
   */
  public static class ActionTourMapFragmentToScanFragment implements NavDirections {
    /**
     * externalScan is present from construction; type, isDelivery and slipId appear only after
     * their setters run.
     */
    private final HashMap arguments = new HashMap();

    private ActionTourMapFragmentToScanFragment(@Nullable String externalScan) {
      // A null value is stored as a real entry, so containsKey("externalScan") is true even for
      // null.
      this.arguments.put("externalScan", externalScan);
    }

    @NonNull
    public ActionTourMapFragmentToScanFragment setType(@NonNull ScanFragment.Type type) {
      // The @NonNull annotation is not enforced at runtime, so a null type is rejected here with a
      // clear message.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    public ActionTourMapFragmentToScanFragment setIsDelivery(boolean isDelivery) {
      // Stored as a boxed Boolean; the key's presence marks it as set even when the value is
      // false.
      this.arguments.put("isDelivery", isDelivery);
      return this;
    }

    @NonNull
    public ActionTourMapFragmentToScanFragment setSlipId(int slipId) {
      // Passing -1 explicitly sends the same bundle as leaving it unset, but equals still tells
      // the two apart by key presence.
      this.arguments.put("slipId", slipId);
      return this;
    }

    @NonNull
    public ActionTourMapFragmentToScanFragment setExternalScan(@Nullable String externalScan) {
      // Replaces the value given to the factory; null is stored as well, so the key stays present.
      this.arguments.put("externalScan", externalScan);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        ScanFragment.Type type = (ScanFragment.Type) arguments.get("type");
        if (Parcelable.class.isAssignableFrom(ScanFragment.Type.class) || type == null) {
          __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(ScanFragment.Type.class)) {
          __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(ScanFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("type", ScanFragment.Type.SLIP);
      }
      // The fallbacks false here and -1 below match those of getIsDelivery and getSlipId, so the
      // bundle and the getters report the same values.
      if (arguments.containsKey("isDelivery")) {
        boolean isDelivery = (boolean) arguments.get("isDelivery");
        __result.putBoolean("isDelivery", isDelivery);
      } else {
        __result.putBoolean("isDelivery", false);
      }
      if (arguments.containsKey("slipId")) {
        int slipId = (int) arguments.get("slipId");
        __result.putInt("slipId", slipId);
      } else {
        // -1 marks "all slips" when no slip id was given.
        __result.putInt("slipId", -1);
      }
      // The constructor always stores this key, so this branch always runs.
      if (arguments.containsKey("externalScan")) {
        String externalScan = (String) arguments.get("externalScan");
        // putString accepts null, so a null externalScan reaches the destination as a null string
        // under this key.
        __result.putString("externalScan", externalScan);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this action; navigation pairs it with the bundle from getArguments to reach
      // the scan screen.
      return R.id.action_tourMapFragment_to_scanFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScanFragment.Type getType() {
      // Returns null until setType is called, while the bundle would carry SLIP.
      return (ScanFragment.Type) arguments.get("type");
    }

    /**
     * Returns the stored value, or the default false when setIsDelivery was never called.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsDelivery() {
      return arguments.containsKey("isDelivery") ? (boolean) arguments.get("isDelivery") : false;
    }

    /**
     * Returns the stored value, or the default -1 when setSlipId was never called.
     */
    @SuppressWarnings("unchecked")
    public int getSlipId() {
      return arguments.containsKey("slipId") ? (int) arguments.get("slipId") : -1;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getExternalScan() {
      // The key always exists, so null here only means null was passed to the factory or to
      // setExternalScan.
      return (String) arguments.get("externalScan");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTourMapFragmentToScanFragment that = (ActionTourMapFragmentToScanFragment) object;
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
          return false;
      }
      // Presence is compared first, so setIsDelivery(false) differs from the default even though
      // getIsDelivery returns false for both.
      if (arguments.containsKey("isDelivery") != that.arguments.containsKey("isDelivery")) {
        return false;
      }
      if (getIsDelivery() != that.getIsDelivery()) {
          return false;
      }
      if (arguments.containsKey("slipId") != that.arguments.containsKey("slipId")) {
        return false;
      }
      if (getSlipId() != that.getSlipId()) {
          return false;
      }
      // Both instances always hold externalScan, so only the value comparison below can fail.
      if (arguments.containsKey("externalScan") != that.arguments.containsKey("externalScan")) {
        return false;
      }
      // Null-aware comparison: two null externalScan values count as equal.
      if (getExternalScan() != null ? !getExternalScan().equals(that.getExternalScan()) : that.getExternalScan() != null) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      // Example with every setter unused, externalScan null and action id A: 1, 31, 961, then
      // 31*961-1 = 29790, then 923490, then 28628190+A; int arithmetic would wrap silently on
      // overflow.
      result = 31 * result + (getIsDelivery() ? 1 : 0);
      result = 31 * result + getSlipId();
      result = 31 * result + (getExternalScan() != null ? getExternalScan().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The getters give the isDelivery and slipId defaults, but type prints as null when unset.
      return "ActionTourMapFragmentToScanFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", isDelivery=" + getIsDelivery()
          + ", slipId=" + getSlipId()
          + ", externalScan=" + getExternalScan()
          + "}";
    }
  }
}
