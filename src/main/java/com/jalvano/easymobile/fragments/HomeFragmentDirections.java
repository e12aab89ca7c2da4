/*
 * Builds navigation actions out of the home screen: a plain action to the tour map, and a builder
 * for the slips screen that carries a single slip-screen type. HomeFragment sets the type on the
 * builder and passes it to NavController.navigate, which reads its action id and argument bundle.
 */
package com.jalvano.easymobile.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalvano.easymobile.R;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  @NonNull
  public static ActionNavHomeToSlipsFragment actionNavHomeToSlipsFragment() {
    return new ActionNavHomeToSlipsFragment();
  }

  @NonNull
  public static NavDirections actionNavHomeToTourMapFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_tourMapFragment);
  }

  public static class ActionNavHomeToSlipsFragment implements NavDirections {
    /**
     * Holds only the "type" key; when the key is absent, getArguments writes SCAN as the default.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavHomeToSlipsFragment() {
    }

    @NonNull
    public ActionNavHomeToSlipsFragment setType(@NonNull SlipsFragment.Type type) {
      // A null type is rejected at runtime as well, since the annotation alone does not stop it.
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
      // With no type set, SCAN is written. Otherwise the type is stored as Parcelable or
      // Serializable, depending on what its class implements, and an exception is thrown if it
      // implements neither.
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        SlipsFragment.Type type = (SlipsFragment.Type) arguments.get("type");
        if (Parcelable.class.isAssignableFrom(SlipsFragment.Type.class) || type == null) {
          __result.putParcelable("type", Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(SlipsFragment.Type.class)) {
          __result.putSerializable("type", Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(SlipsFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("type", SlipsFragment.Type.SCAN);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SlipsFragment.Type getType() {
      // Returns null when setType was never called, even though getArguments sends SCAN in that
      // case.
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
      ActionNavHomeToSlipsFragment that = (ActionNavHomeToSlipsFragment) object;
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
      // Example: with no type set, result becomes 31 * 1 + 0 = 31, then 31 * 31 + action id = 961
      // + action id.
      int result = 1;
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavHomeToSlipsFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_home_to_slipsFragment;
    }
  }
}
