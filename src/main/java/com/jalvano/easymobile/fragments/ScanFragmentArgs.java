/*
 * Holds the four navigation arguments of the scan screen (a scan type, a delivery flag, a slip id
 * and an external scan string) in one untyped map keyed by argument name. fromBundle and
 * fromSavedStateHandle fill that map, putting in defaults for absent keys (type SLIP, isDelivery
 * false, slipId -1) and throwing when externalScan is absent. toBundle and toSavedStateHandle
 * write the map back out under the same keys. The Builder copies an existing instance or starts
 * from externalScan alone, then hands its map to the private map constructor. equals, hashCode and
 * toString read through the typed getters, so they see the same values callers do.
 */
package com.jalvano.easymobile.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ScanFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names used in bundles and values are boxed. The primitive getters unbox
   * the stored value, so they need the key present. Both readers fill all four keys, while the
   * Builder may leave type, isDelivery or slipId unset.
   */
  private final HashMap arguments = new HashMap();

  private ScanFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ScanFragmentArgs(HashMap argumentsMap) {
    // Copies the entries so later Builder changes do not reach this instance; the values
    // themselves are shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ScanFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScanFragmentArgs __result = new ScanFragmentArgs();
    // Setting the class loader lets the stored type value be resolved when the bundle unparcels
    // its contents.
    bundle.setClassLoader(ScanFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      // Only a Parcelable or Serializable type can be read back from a bundle; any other type
      // makes this method throw UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ScanFragment.Type.class) || Serializable.class.isAssignableFrom(ScanFragment.Type.class)) {
        ScanFragment.Type type = (ScanFragment.Type) bundle.get("type");
        // A key that is present but holds null is rejected, whereas a missing key falls back to
        // SLIP below.
        if (type == null) {
          throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("type", type);
      } else {
        throw new UnsupportedOperationException(ScanFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("type", ScanFragment.Type.SLIP);
    }
    if (bundle.containsKey("isDelivery")) {
      // Bundle.getBoolean returns false when the stored value is not a boolean, which matches the
      // default used when the key is missing.
      boolean isDelivery = bundle.getBoolean("isDelivery");
      __result.arguments.put("isDelivery", isDelivery);
    } else {
      __result.arguments.put("isDelivery", false);
    }
    if (bundle.containsKey("slipId")) {
      int slipId = bundle.getInt("slipId");
      __result.arguments.put("slipId", slipId);
    } else {
      // -1 stands for "no slip id passed", so a caller can tell an absent id from a real one by
      // comparing against it.
      __result.arguments.put("slipId", -1);
    }
    if (bundle.containsKey("externalScan")) {
      // The value is stored exactly as read; only the presence of the key is required.
      String externalScan = bundle.getString("externalScan");
      __result.arguments.put("externalScan", externalScan);
    } else {
      // externalScan has no default, so a bundle without it cannot produce arguments at all.
      throw new IllegalArgumentException("Required argument \"externalScan\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ScanFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    // Applies the same defaults and null rules as fromBundle, but reads from a SavedStateHandle,
    // so no class-loader step is needed.
    ScanFragmentArgs __result = new ScanFragmentArgs();
    if (savedStateHandle.contains("type")) {
      ScanFragment.Type type = (ScanFragment.Type) savedStateHandle.get("type");
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      __result.arguments.put("type", ScanFragment.Type.SLIP);
    }
    if (savedStateHandle.contains("isDelivery")) {
      // The stored Boolean is unboxed here, so a key that is present with a null value throws
      // NullPointerException.
      boolean isDelivery = savedStateHandle.get("isDelivery");
      __result.arguments.put("isDelivery", isDelivery);
    } else {
      __result.arguments.put("isDelivery", false);
    }
    if (savedStateHandle.contains("slipId")) {
      int slipId = savedStateHandle.get("slipId");
      __result.arguments.put("slipId", slipId);
    } else {
      __result.arguments.put("slipId", -1);
    }
    if (savedStateHandle.contains("externalScan")) {
      String externalScan = savedStateHandle.get("externalScan");
      __result.arguments.put("externalScan", externalScan);
    } else {
      throw new IllegalArgumentException("Required argument \"externalScan\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ScanFragment.Type getType() {
    return (ScanFragment.Type) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsDelivery() {
    // Unboxing needs the key present. Every instance from fromBundle or fromSavedStateHandle has
    // it, but one built without setIsDelivery does not.
    return (boolean) arguments.get("isDelivery");
  }

  @SuppressWarnings("unchecked")
  public int getSlipId() {
    return (int) arguments.get("slipId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getExternalScan() {
    return (String) arguments.get("externalScan");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes each argument under the key fromBundle reads, so passing an instance from fromBundle
    // through toBundle and back gives an equal instance.
    Bundle __result = new Bundle();
    if (arguments.containsKey("type")) {
      ScanFragment.Type type = (ScanFragment.Type) arguments.get("type");
      // A null type also takes the Parcelable branch, and the cast of null yields null, so null is
      // written under the key.
      if (Parcelable.class.isAssignableFrom(ScanFragment.Type.class) || type == null) {
        __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
      } else if (Serializable.class.isAssignableFrom(ScanFragment.Type.class)) {
        __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
      } else {
        throw new UnsupportedOperationException(ScanFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing type is written as SLIP, the same default the readers apply.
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
    // externalScan is written only when present, because it has no default to fall back on.
    if (arguments.containsKey("externalScan")) {
      String externalScan = (String) arguments.get("externalScan");
      __result.putString("externalScan", externalScan);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, with the same defaults, so fromSavedStateHandle can read the
    // result back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("type")) {
      ScanFragment.Type type = (ScanFragment.Type) arguments.get("type");
      if (Parcelable.class.isAssignableFrom(ScanFragment.Type.class) || type == null) {
        __result.set("type", (Parcelable) Parcelable.class.cast(type));
      } else if (Serializable.class.isAssignableFrom(ScanFragment.Type.class)) {
        __result.set("type", (Serializable) Serializable.class.cast(type));
      } else {
        throw new UnsupportedOperationException(ScanFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("type", ScanFragment.Type.SLIP);
    }
    if (arguments.containsKey("isDelivery")) {
      boolean isDelivery = (boolean) arguments.get("isDelivery");
      __result.set("isDelivery", isDelivery);
    } else {
      __result.set("isDelivery", false);
    }
    if (arguments.containsKey("slipId")) {
      int slipId = (int) arguments.get("slipId");
      __result.set("slipId", slipId);
    } else {
      __result.set("slipId", -1);
    }
    if (arguments.containsKey("externalScan")) {
      String externalScan = (String) arguments.get("externalScan");
      __result.set("externalScan", externalScan);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ScanFragmentArgs that = (ScanFragmentArgs) object;
    // For each argument, key presence is compared before the value, so a missing key and a present
    // key differ even when the getters would agree.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the four values with the usual 31 multiplier, in the same order equals checks them, so
    // equal instances hash equally. Example: type null, isDelivery true, slipId -1 and
    // externalScan null give 1 → 31 → 962 → 29821 → 924451.
    int result = 1;
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    result = 31 * result + (getIsDelivery() ? 1 : 0);
    result = 31 * result + getSlipId();
    result = 31 * result + (getExternalScan() != null ? getExternalScan().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScanFragmentArgs{"
        + "type=" + getType()
        + ", isDelivery=" + getIsDelivery()
        + ", slipId=" + getSlipId()
        + ", externalScan=" + getExternalScan()
        + "}";
  }

  /**
   * Either copies an existing instance's map or starts from externalScan alone. The setters
   * overwrite entries, and build copies the map into a new instance, so the builder stays usable
   * after building.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ScanFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * type, isDelivery and slipId stay unset until their setters run, so setIsDelivery and
     * setSlipId must be called before the matching getters here or on the built instance.
     */
    public Builder(@NonNull String externalScan) {
      this.arguments.put("externalScan", externalScan);
    }

    @NonNull
    public ScanFragmentArgs build() {
      ScanFragmentArgs result = new ScanFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setType(@NonNull ScanFragment.Type type) {
      // The runtime check backs up the annotation, since the map itself would accept null.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    public Builder setIsDelivery(boolean isDelivery) {
      this.arguments.put("isDelivery", isDelivery);
      return this;
    }

    @NonNull
    public Builder setSlipId(int slipId) {
      this.arguments.put("slipId", slipId);
      return this;
    }

    @NonNull
    public Builder setExternalScan(@NonNull String externalScan) {
      this.arguments.put("externalScan", externalScan);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScanFragment.Type getType() {
      return (ScanFragment.Type) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsDelivery() {
      // Unboxes like the outer getter, so it needs isDelivery to have been copied in or set first.
      return (boolean) arguments.get("isDelivery");
    }

    @SuppressWarnings("unchecked")
    public int getSlipId() {
      return (int) arguments.get("slipId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getExternalScan() {
      return (String) arguments.get("externalScan");
    }
  }
}
