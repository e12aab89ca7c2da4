/*
 * Holds the navigation arguments of PackagesFragment, "type" and "slipId", in a map keyed by
 * argument name. It can be read from a Bundle or a SavedStateHandle and written back to either
 * one. A missing type falls back to LOADING, and a null type is rejected, while a missing slipId
 * makes both readers throw. Builder starts from a slip id or from existing arguments, and build
 * copies its map into a new instance.
 */
package com.jalvano.easymobile.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PackagesFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the getters cast values back to their types, so each key must
   * hold the type its getter expects.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private PackagesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PackagesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PackagesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PackagesFragmentArgs __result = new PackagesFragmentArgs();
    // Lets the enum be read back using this app's class loader.
    bundle.setClassLoader(PackagesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      // Enums are Serializable, so for Type this check passes and the exception branch is not
      // reached.
      if (Parcelable.class.isAssignableFrom(PackagesFragment.Type.class) || Serializable.class.isAssignableFrom(PackagesFragment.Type.class)) {
        PackagesFragment.Type type = (PackagesFragment.Type) bundle.get("type");
        if (type == null) {
          throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("type", type);
      } else {
        throw new UnsupportedOperationException(PackagesFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Absent type falls back to LOADING, matching the default that toBundle writes.
      __result.arguments.put("type", PackagesFragment.Type.LOADING);
    }
    if (bundle.containsKey("slipId")) {
      int slipId;
      // Read only after containsKey confirmed the key, since getInt would return 0 for a missing
      // key.
      slipId = bundle.getInt("slipId");
      __result.arguments.put("slipId", slipId);
    } else {
      throw new IllegalArgumentException("Required argument \"slipId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PackagesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PackagesFragmentArgs __result = new PackagesFragmentArgs();
    if (savedStateHandle.contains("type")) {
      PackagesFragment.Type type = (PackagesFragment.Type) savedStateHandle.get("type");
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      __result.arguments.put("type", PackagesFragment.Type.LOADING);
    }
    if (savedStateHandle.contains("slipId")) {
      int slipId;
      // Unboxes the stored Integer; a null value stored under "slipId" would throw
      // NullPointerException here.
      slipId = (Integer) savedStateHandle.get("slipId");
      __result.arguments.put("slipId", slipId);
    } else {
      throw new IllegalArgumentException("Required argument \"slipId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PackagesFragment.Type getType() {
    return (PackagesFragment.Type) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  public int getSlipId() {
    return (int) arguments.get("slipId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("type")) {
      PackagesFragment.Type type = (PackagesFragment.Type) arguments.get("type");
      // Type is not Parcelable, so a non-null type goes to putSerializable.
      if (Parcelable.class.isAssignableFrom(PackagesFragment.Type.class) || type == null) {
        __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
      } else if (Serializable.class.isAssignableFrom(PackagesFragment.Type.class)) {
        __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
      } else {
        throw new UnsupportedOperationException(PackagesFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Writes the default so that a later fromBundle reads LOADING back.
      __result.putSerializable("type", PackagesFragment.Type.LOADING);
    }
    // slipId is written only when present; reading such a Bundle back with fromBundle would then
    // throw.
    if (arguments.containsKey("slipId")) {
      int slipId = (int) arguments.get("slipId");
      __result.putInt("slipId", slipId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("type")) {
      PackagesFragment.Type type = (PackagesFragment.Type) arguments.get("type");
      if (Parcelable.class.isAssignableFrom(PackagesFragment.Type.class) || type == null) {
        __result.set("type", (Parcelable) Parcelable.class.cast(type));
      } else if (Serializable.class.isAssignableFrom(PackagesFragment.Type.class)) {
        __result.set("type", (Serializable) Serializable.class.cast(type));
      } else {
        throw new UnsupportedOperationException(PackagesFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("type", PackagesFragment.Type.LOADING);
    }
    if (arguments.containsKey("slipId")) {
      int slipId = (int) arguments.get("slipId");
      __result.set("slipId", slipId);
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
    PackagesFragmentArgs that = (PackagesFragmentArgs) object;
    // Compares presence and value separately for each key, so an absent type and a null type count
    // as different.
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    if (arguments.containsKey("slipId") != that.arguments.containsKey("slipId")) {
      return false;
    }
    if (getSlipId() != that.getSlipId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier hash; with type null and slipId 7 it gives 31 * (31 * 1 + 0) + 7 =
    // 968.
    int result = 1;
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    result = 31 * result + getSlipId();
    return result;
  }

  @Override
  public String toString() {
    return "PackagesFragmentArgs{"
        + "type=" + getType()
        + ", slipId=" + getSlipId()
        + "}";
  }

  /**
   * Requires the slip id at construction; "type" stays absent until setType, and then toBundle and
   * toSavedStateHandle write LOADING.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int slipId) {
      this.arguments.put("slipId", slipId);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PackagesFragmentArgs original) {
      // Copies entries into the builder's own map, so later setters leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public PackagesFragmentArgs build() {
      // The constructor copies the map again, so later builder changes do not reach instances
      // already built.
      PackagesFragmentArgs result = new PackagesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setType(@NonNull PackagesFragment.Type type) {
      // Checked at run time because the @NonNull annotation alone does not stop a null argument.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSlipId(int slipId) {
      this.arguments.put("slipId", slipId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PackagesFragment.Type getType() {
      return (PackagesFragment.Type) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    public int getSlipId() {
      return (int) arguments.get("slipId");
    }
  }
}
