/*
 * Builds the navigation requests that leave the packages screen. Each static factory returns a
 * request object that holds an action id and a map of arguments, and getArguments turns that map
 * into the Bundle handed to the navigator. The scan request takes an optional type, delivery flag
 * and slip id through chained setters, and fills in defaults only when the Bundle is built. The
 * issue request carries a required array of package ids, and the SnapPod request carries one slip
 * id. Each request's equals and hashCode cover its arguments and its action id.
 */
package com.jalvano.easymobile.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalvano.easymobile.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class PackagesFragmentDirections {
  private PackagesFragmentDirections() {
  }

  @NonNull
  public static ActionPackagesFragmentToScanFragment actionPackagesFragmentToScanFragment(
      @Nullable String externalScan) {
    return new ActionPackagesFragmentToScanFragment(externalScan);
  }

  @NonNull
  public static ActionPackagesFragmentToSignalIssueFragment actionPackagesFragmentToSignalIssueFragment(
      @NonNull long[] packagesIds) {
    return new ActionPackagesFragmentToSignalIssueFragment(packagesIds);
  }

  @NonNull
  public static ActionPackagesFragmentToSnapPodFragment actionPackagesFragmentToSnapPodFragment(
      int slipId) {
    return new ActionPackagesFragmentToSnapPodFragment(slipId);
  }

  /**
   * Request to open the scan screen. Each setter returns this, so calls can be chained before
   * navigating. The constructor always stores externalScan; the other keys are stored only once
   * their setter runs.
   */
  public static class ActionPackagesFragmentToScanFragment implements NavDirections {
    /**
     * Map from argument name to value. Whether a key is present matters, because getArguments and
     * equals treat a set key differently from a missing one.
     */
    private final HashMap arguments = new HashMap();

    private ActionPackagesFragmentToScanFragment(@Nullable String externalScan) {
      this.arguments.put("externalScan", externalScan);
    }

    /**
     * Rejects null at runtime, so a type that has been stored is never null.
     */
    @NonNull
    public ActionPackagesFragmentToScanFragment setType(@NonNull ScanFragment.Type type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    public ActionPackagesFragmentToScanFragment setIsDelivery(boolean isDelivery) {
      this.arguments.put("isDelivery", isDelivery);
      return this;
    }

    @NonNull
    public ActionPackagesFragmentToScanFragment setSlipId(int slipId) {
      this.arguments.put("slipId", slipId);
      return this;
    }

    @NonNull
    public ActionPackagesFragmentToScanFragment setExternalScan(@Nullable String externalScan) {
      this.arguments.put("externalScan", externalScan);
      return this;
    }

    /**
     * Copies the map into a new Bundle and substitutes defaults for the three optional keys: type
     * SLIP, isDelivery false and slipId -1. For example, a request built with only externalScan
     * "ABC" yields type SLIP, isDelivery false, slipId -1 and externalScan "ABC".
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        ScanFragment.Type type = (ScanFragment.Type) arguments.get("type");
        // Chooses how to store the type by what its class implements. A Parcelable class, or a
        // null value, is stored as a Parcelable; otherwise a Serializable class is stored as
        // Serializable. A class that is neither makes this call throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ScanFragment.Type.class) || type == null) {
          __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(ScanFragment.Type.class)) {
          __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(ScanFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The default is stored as Serializable directly, without the class check that a set value
        // goes through.
        __result.putSerializable("type", ScanFragment.Type.SLIP);
      }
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
        __result.putInt("slipId", -1);
      }
      // Always true here because the constructor stores externalScan, so the Bundle carries this
      // key even when its value is null.
      if (arguments.containsKey("externalScan")) {
        String externalScan = (String) arguments.get("externalScan");
        __result.putString("externalScan", externalScan);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_packagesFragment_to_scanFragment;
    }

    /**
     * Returns only a value given to setType, or null when none was given. The SLIP default exists
     * only in the Bundle built by getArguments, and toString shows this same stored value.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ScanFragment.Type getType() {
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
      return (String) arguments.get("externalScan");
    }

    /**
     * Compares whether each key is present before comparing values. So a request where
     * setIsDelivery(false) was called is not equal to one where it never was, even though both
     * Bundles carry isDelivery false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPackagesFragmentToScanFragment that = (ActionPackagesFragmentToScanFragment) object;
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
          return false;
      }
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
      if (arguments.containsKey("externalScan") != that.arguments.containsKey("externalScan")) {
        return false;
      }
      if (getExternalScan() != null ? !getExternalScan().equals(that.getExternalScan()) : that.getExternalScan() != null) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * Folds the argument values and the action id into a multiply-by-31 chain. A missing type and
     * a null externalScan each add 0, and the getters' defaults (false, -1) stand in for unset
     * keys, so requests that are equal hash alike.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (getIsDelivery() ? 1 : 0);
      result = 31 * result + getSlipId();
      result = 31 * result + (getExternalScan() != null ? getExternalScan().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPackagesFragmentToScanFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", isDelivery=" + getIsDelivery()
          + ", slipId=" + getSlipId()
          + ", externalScan=" + getExternalScan()
          + "}";
    }
  }

  /**
   * Request to open the issue screen for a set of packages. Both the constructor and the setter
   * require the array, so the key is always present.
   */
  public static class ActionPackagesFragmentToSignalIssueFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The map keeps the caller's array reference, so changing that array later changes what
     * equals, hashCode and getArguments see.
     */
    private ActionPackagesFragmentToSignalIssueFragment(@NonNull long[] packagesIds) {
      if (packagesIds == null) {
        throw new IllegalArgumentException("Argument \"packagesIds\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packagesIds", packagesIds);
    }

    @NonNull
    public ActionPackagesFragmentToSignalIssueFragment setPackagesIds(@NonNull long[] packagesIds) {
      if (packagesIds == null) {
        throw new IllegalArgumentException("Argument \"packagesIds\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packagesIds", packagesIds);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("packagesIds")) {
        long[] packagesIds = (long[]) arguments.get("packagesIds");
        __result.putLongArray("packagesIds", packagesIds);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_packagesFragment_to_signalIssueFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public long[] getPackagesIds() {
      return (long[]) arguments.get("packagesIds");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPackagesFragmentToSignalIssueFragment that = (ActionPackagesFragmentToSignalIssueFragment) object;
      if (arguments.containsKey("packagesIds") != that.arguments.containsKey("packagesIds")) {
        return false;
      }
      // Arrays.equals compares contents, so two requests built from separate arrays holding the
      // same ids in the same order are equal.
      if (!Arrays.equals(getPackagesIds(), that.getPackagesIds())) {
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
      result = 31 * result + Arrays.hashCode(getPackagesIds());
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Concatenating the array prints Java's default array text (a type tag and an identity hash),
     * not the ids.
     */
    @Override
    public String toString() {
      return "ActionPackagesFragmentToSignalIssueFragment(actionId=" + getActionId() + "){"
          + "packagesIds=" + getPackagesIds()
          + "}";
    }
  }

  /**
   * Request to open the SnapPod screen for one slip. The constructor always stores slipId, so
   * unlike the scan request no default value is needed.
   */
  public static class ActionPackagesFragmentToSnapPodFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPackagesFragmentToSnapPodFragment(int slipId) {
      this.arguments.put("slipId", slipId);
    }

    @NonNull
    public ActionPackagesFragmentToSnapPodFragment setSlipId(int slipId) {
      this.arguments.put("slipId", slipId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("slipId")) {
        int slipId = (int) arguments.get("slipId");
        __result.putInt("slipId", slipId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_packagesFragment_to_snapPodFragment;
    }

    /**
     * Unboxes the stored Integer. The key is set in the constructor, so it is always present.
     */
    @SuppressWarnings("unchecked")
    public int getSlipId() {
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
      ActionPackagesFragmentToSnapPodFragment that = (ActionPackagesFragmentToSnapPodFragment) object;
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
      result = 31 * result + getSlipId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPackagesFragmentToSnapPodFragment(actionId=" + getActionId() + "){"
          + "slipId=" + getSlipId()
          + "}";
    }
  }
}
