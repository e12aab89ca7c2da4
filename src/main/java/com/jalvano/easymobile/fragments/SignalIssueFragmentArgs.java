/*
 * Carries the issue screen's one required navigation argument, an array of package ids, in a map
 * keyed by argument name. Both readers, from a Bundle or from a SavedStateHandle, throw when the
 * key is absent or holds null. The writers put the array back under the same key. The Builder
 * starts from an existing instance or from a non-null array and copies its map into each instance
 * it builds. equals and hashCode go through Arrays, so two instances holding the same ids in the
 * same order match.
 */
package com.jalvano.easymobile.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class SignalIssueFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SignalIssueFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SignalIssueFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SignalIssueFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SignalIssueFragmentArgs __result = new SignalIssueFragmentArgs();
    // Setting the class loader lets the bundle resolve its contents before the array is read.
    bundle.setClassLoader(SignalIssueFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("packagesIds")) {
      // Bundle.getLongArray returns null both when the value is null and when the key holds
      // something other than a long array, so both cases reach the exception below.
      long[] packagesIds = bundle.getLongArray("packagesIds");
      if (packagesIds == null) {
        throw new IllegalArgumentException("Argument \"packagesIds\" is marked as non-null but was passed a null value.");
      }
      // The array is stored as returned, and this class makes no copy of it.
      __result.arguments.put("packagesIds", packagesIds);
    } else {
      throw new IllegalArgumentException("Required argument \"packagesIds\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SignalIssueFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SignalIssueFragmentArgs __result = new SignalIssueFragmentArgs();
    if (savedStateHandle.contains("packagesIds")) {
      // The array is taken straight from the handle, so the same null check as in fromBundle
      // guards it.
      long[] packagesIds = savedStateHandle.get("packagesIds");
      if (packagesIds == null) {
        throw new IllegalArgumentException("Argument \"packagesIds\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("packagesIds", packagesIds);
    } else {
      // packagesIds has no default, so arguments cannot be built without it.
      throw new IllegalArgumentException("Required argument \"packagesIds\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public long[] getPackagesIds() {
    return (long[]) arguments.get("packagesIds");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Written only when present, and both readers reject a bundle that lacks it.
    if (arguments.containsKey("packagesIds")) {
      long[] packagesIds = (long[]) arguments.get("packagesIds");
      __result.putLongArray("packagesIds", packagesIds);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("packagesIds")) {
      long[] packagesIds = (long[]) arguments.get("packagesIds");
      __result.set("packagesIds", packagesIds);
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
    SignalIssueFragmentArgs that = (SignalIssueFragmentArgs) object;
    if (arguments.containsKey("packagesIds") != that.arguments.containsKey("packagesIds")) {
      return false;
    }
    // Arrays.equals compares element by element, so two separate arrays holding the same ids in
    // the same order count as equal.
    if (!Arrays.equals(getPackagesIds(), that.getPackagesIds())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes the contents, matching what Arrays.equals compares, so equal
    // instances hash equally.
    result = 31 * result + Arrays.hashCode(getPackagesIds());
    return result;
  }

  @Override
  public String toString() {
    return "SignalIssueFragmentArgs{"
        + "packagesIds=" + getPackagesIds()
        + "}";
  }

  /**
   * Collects the ids before building; each build copies the current map, so the builder stays
   * usable afterwards.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SignalIssueFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull long[] packagesIds) {
      // Rejects null at runtime as well as by annotation, so every built instance satisfies the
      // non-null rule the readers enforce.
      if (packagesIds == null) {
        throw new IllegalArgumentException("Argument \"packagesIds\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packagesIds", packagesIds);
    }

    @NonNull
    public SignalIssueFragmentArgs build() {
      SignalIssueFragmentArgs result = new SignalIssueFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPackagesIds(@NonNull long[] packagesIds) {
      if (packagesIds == null) {
        throw new IllegalArgumentException("Argument \"packagesIds\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packagesIds", packagesIds);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public long[] getPackagesIds() {
      return (long[]) arguments.get("packagesIds");
    }
  }
}
