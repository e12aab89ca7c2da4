/*
 * Holds the single required int argument slipId in a map keyed by argument name and converts it to
 * and from a Bundle or a SavedStateHandle. Both factory methods throw IllegalArgumentException
 * when slipId is absent, so every instance they return holds it. Builder copies an instance or
 * starts from a slipId and yields new instances, while equals, hashCode and toString all work from
 * slipId.
 */
package com.jalvano.easymobile.fragments;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SnapPodFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; only the "slipId" key is ever used.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SnapPodFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SnapPodFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SnapPodFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SnapPodFragmentArgs __result = new SnapPodFragmentArgs();
    // Sets the class loader on the bundle before any value is read from it.
    bundle.setClassLoader(SnapPodFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("slipId")) {
      int slipId;
      slipId = bundle.getInt("slipId");
      __result.arguments.put("slipId", slipId);
    } else {
      throw new IllegalArgumentException("Required argument \"slipId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  @SuppressWarnings("unchecked")
  public static SnapPodFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SnapPodFragmentArgs __result = new SnapPodFragmentArgs();
    if (savedStateHandle.contains("slipId")) {
      int slipId;
      // The stored Object is unboxed to int, so the handle must hold an Integer under this key.
      slipId = savedStateHandle.get("slipId");
      __result.arguments.put("slipId", slipId);
    } else {
      throw new IllegalArgumentException("Required argument \"slipId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSlipId() {
    // Relies on the key being present, which both factory methods and both Builder constructors
    // guarantee.
    return (int) arguments.get("slipId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The value is written only when present, so a round trip through fromBundle gives back an
    // equal instance.
    if (arguments.containsKey("slipId")) {
      int slipId = (int) arguments.get("slipId");
      __result.putInt("slipId", slipId);
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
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
    SnapPodFragmentArgs that = (SnapPodFragmentArgs) object;
    // Key presence is compared before the values are.
    if (arguments.containsKey("slipId") != that.arguments.containsKey("slipId")) {
      return false;
    }
    if (getSlipId() != that.getSlipId()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // With slipId 5 the result is 31 * 1 + 5 = 36.
    result = 31 * result + getSlipId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "SnapPodFragmentArgs{"
        + "slipId=" + getSlipId()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    /**
     * Separate from any built instance: build copies this map with putAll, so a later setSlipId
     * leaves earlier results unchanged.
     */
    private final HashMap arguments = new HashMap();

    public Builder(SnapPodFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(int slipId) {
      this.arguments.put("slipId", slipId);
    }

    @NonNull
    public SnapPodFragmentArgs build() {
      SnapPodFragmentArgs result = new SnapPodFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSlipId(int slipId) {
      this.arguments.put("slipId", slipId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getSlipId() {
      return (int) arguments.get("slipId");
    }
  }
}
