/*
 * Builds the navigation directions that leave the scan screen, with one static factory per
 * destination: the tour map with no arguments, the snap-pod screen with a required slip id, and
 * the slips screen with an optional type. Each direction pairs an action id from R.id with a
 * Bundle from getArguments, and the navigation library reads both to make the move. The two
 * classes that carry arguments keep them in a map keyed by argument name. They compare, hash and
 * print through their getters together with the action id.
 */
package com.jalvano.easymobile.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalvano.easymobile.R;

import java.io.Serializable;
import java.util.HashMap;

public class ScanFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only way in.
   */
  private ScanFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionScanFragmentToTourMapFragment() {
    // The tour-map action carries no arguments, so the library's action-only directions are
    // enough.
    return new ActionOnlyNavDirections(R.id.action_scanFragment_to_tourMapFragment);
  }

  @NonNull
  public static ActionScanFragmentToSnapPodFragment actionScanFragmentToSnapPodFragment(int slipId) {
    return new ActionScanFragmentToSnapPodFragment(slipId);
  }

  @NonNull
  public static ActionScanFragmentToSlipsFragment actionScanFragmentToSlipsFragment() {
    return new ActionScanFragmentToSlipsFragment();
  }

  public static class ActionScanFragmentToSnapPodFragment implements NavDirections {
    /**
     * slipId is put in the map by the constructor, so getSlipId's unboxing never meets a missing
     * key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionScanFragmentToSnapPodFragment(int slipId) {
      this.arguments.put("slipId", slipId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionScanFragmentToSnapPodFragment setSlipId(int slipId) {
      this.arguments.put("slipId", slipId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so changing the returned bundle does not affect this
      // object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("slipId")) {
        int slipId = (int) arguments.get("slipId");
        __result.putInt("slipId", slipId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_scanFragment_to_snapPodFragment;
    }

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
      ActionScanFragmentToSnapPodFragment that = (ActionScanFragmentToSnapPodFragment) object;
      if (arguments.containsKey("slipId") != that.arguments.containsKey("slipId")) {
        return false;
      }
      if (getSlipId() != that.getSlipId()) {
        return false;
      }
      // The action id is compared too, although this class always returns the same action id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: slipId 7 gives 31 + 7 = 38, which is then multiplied by 31 and added to the
      // action id.
      result = 31 * result + getSlipId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionScanFragmentToSnapPodFragment(actionId=" + getActionId() + "){"
          + "slipId=" + getSlipId()
          + "}";
    }
  }

  public static class ActionScanFragmentToSlipsFragment implements NavDirections {
    /**
     * Stays empty until setType is called, and getArguments then falls back to SCAN.
     */
    private final HashMap arguments = new HashMap();

    private ActionScanFragmentToSlipsFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionScanFragmentToSlipsFragment setType(@NonNull SlipsFragment.Type type) {
      // Rejects null at runtime, since the map would otherwise store it and getArguments would
      // write it out.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        SlipsFragment.Type type = (SlipsFragment.Type) arguments.get("type");
        if (Parcelable.class.isAssignableFrom(SlipsFragment.Type.class) || type == null) {
          __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(SlipsFragment.Type.class)) {
          __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(SlipsFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Without setType the bundle still carries SCAN, so the target always receives a type,
        // even though getType returns null in that case.
        __result.putSerializable("type", SlipsFragment.Type.SCAN);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_scanFragment_to_slipsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SlipsFragment.Type getType() {
      return (SlipsFragment.Type) arguments.get("type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionScanFragmentToSlipsFragment that = (ActionScanFragmentToSlipsFragment) object;
      // Because presence is compared first, a direction given setType(SCAN) and one never given a
      // type are unequal, even though their bundles match.
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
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
      // Follows the same order as equals, type then action id, so equal directions hash equally.
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionScanFragmentToSlipsFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }
  }
}
