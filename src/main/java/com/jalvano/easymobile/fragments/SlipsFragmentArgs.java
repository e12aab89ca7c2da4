/*
 * Holds the only navigation argument of SlipsFragment, its Type, in a string-keyed map, and
 * converts it to and from a Bundle or a SavedStateHandle. Reading falls back to SCAN when the type
 * key is absent and rejects a stored null, so getType never returns null on an instance from
 * fromBundle or fromSavedStateHandle. Builder fills the same kind of map for callers that create
 * the arguments in code.
 */
package com.jalvano.easymobile.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SlipsFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; getType, equals, hashCode and both converters read from this map.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SlipsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SlipsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SlipsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SlipsFragmentArgs __result = new SlipsFragmentArgs();
    // Sets the class loader so the bundle can unparcel the enum value when it was restored from a
    // parcel.
    bundle.setClassLoader(SlipsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      com.jalvano.easymobile.fragments.SlipsFragment.Type type;
      // Type is an enum and so Serializable, which makes this check pass and reads the value with
      // bundle.get.
      if (Parcelable.class.isAssignableFrom(com.jalvano.easymobile.fragments.SlipsFragment.Type.class) || Serializable.class.isAssignableFrom(com.jalvano.easymobile.fragments.SlipsFragment.Type.class)) {
        type = (com.jalvano.easymobile.fragments.SlipsFragment.Type) bundle.get("type");
      } else {
        throw new UnsupportedOperationException(SlipsFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      // A missing key gives the default SCAN.
      __result.arguments.put("type", SlipsFragment.Type.SCAN);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SlipsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SlipsFragmentArgs __result = new SlipsFragmentArgs();
    if (savedStateHandle.contains("type")) {
      com.jalvano.easymobile.fragments.SlipsFragment.Type type;
      // The stored value is not type-checked here; it is cast to Type on assignment.
      type = savedStateHandle.get("type");
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      __result.arguments.put("type", SlipsFragment.Type.SCAN);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public com.jalvano.easymobile.fragments.SlipsFragment.Type getType() {
    return (com.jalvano.easymobile.fragments.SlipsFragment.Type) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("type")) {
      com.jalvano.easymobile.fragments.SlipsFragment.Type type = (com.jalvano.easymobile.fragments.SlipsFragment.Type) arguments.get("type");
      // Type is not Parcelable, so every non-null value ends up in putSerializable below.
      if (Parcelable.class.isAssignableFrom(com.jalvano.easymobile.fragments.SlipsFragment.Type.class) || type == null) {
        __result.putParcelable("type", Parcelable.class.cast(type));
      } else if (Serializable.class.isAssignableFrom(com.jalvano.easymobile.fragments.SlipsFragment.Type.class)) {
        __result.putSerializable("type", Serializable.class.cast(type));
      } else {
        throw new UnsupportedOperationException(SlipsFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Arguments without the key still write SCAN, the same default fromBundle uses.
      __result.putSerializable("type", SlipsFragment.Type.SCAN);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("type")) {
      com.jalvano.easymobile.fragments.SlipsFragment.Type type = (com.jalvano.easymobile.fragments.SlipsFragment.Type) arguments.get("type");
      if (Parcelable.class.isAssignableFrom(com.jalvano.easymobile.fragments.SlipsFragment.Type.class) || type == null) {
        __result.set("type", Parcelable.class.cast(type));
      } else if (Serializable.class.isAssignableFrom(com.jalvano.easymobile.fragments.SlipsFragment.Type.class)) {
        __result.set("type", Serializable.class.cast(type));
      } else {
        throw new UnsupportedOperationException(SlipsFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("type", SlipsFragment.Type.SCAN);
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
    SlipsFragmentArgs that = (SlipsFragmentArgs) object;
    // Two instances are equal only when both have the type key, or both lack it, and their types
    // match.
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the single field with the usual 31 multiplier: the result is 31 plus the type's hash,
    // or 31 when no type is set.
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SlipsFragmentArgs{"
        + "type=" + getType()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SlipsFragmentArgs original) {
      // Copies the original's entries, so changes made through the builder leave the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SlipsFragmentArgs build() {
      // The args constructor copies the map again, so later setType calls on this builder don't
      // change instances already built.
      SlipsFragmentArgs result = new SlipsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setType(@NonNull com.jalvano.easymobile.fragments.SlipsFragment.Type type) {
      // Rejects null at runtime, because the @NonNull annotation alone does not stop a caller from
      // passing it.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public com.jalvano.easymobile.fragments.SlipsFragment.Type getType() {
      // Null until setType is called, because the builder has no SCAN default.
      return (com.jalvano.easymobile.fragments.SlipsFragment.Type) arguments.get("type");
    }
  }
}
