/*
 * Builds the navigation requests that leave the slips screen: four static factories each return a
 * NavDirections object tied to one fixed action id, and three of those objects also carry typed
 * arguments. Each of the three keeps its explicitly set values in its own map, filled by the
 * factory and by chainable setters. These values become a Bundle only in getArguments, where
 * defaults fill in any key that was never set. Equality and hashing use the getter values and the
 * action id, and equals also checks whether each key was set.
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

public class SlipsFragmentDirections {
    /**
     * Private, so the class is used only through its static factories.
     */
    private SlipsFragmentDirections() {
    }

    /**
     * The scan action needs externalScan up front, so it is passed here and stored before any
     * setter runs; type, isDelivery and slipId stay optional.
     */
    @NonNull
    public static ActionSlipsFragmentToScanFragment actionSlipsFragmentToScanFragment(
            @NonNull String externalScan) {
        return new ActionSlipsFragmentToScanFragment(externalScan);
    }

    /**
     * slipId is the one required argument of the packages action; type can be added afterwards
     * with setType.
     */
    @NonNull
    public static ActionSlipsFragmentToPackagesFragment actionSlipsFragmentToPackagesFragment(
            int slipId) {
        return new ActionSlipsFragmentToPackagesFragment(slipId);
    }

    /**
     * Leads from the slips screen back to itself; nothing is required, and type falls back to SCAN
     * when it is not set.
     */
    @NonNull
    public static ActionSlipsFragmentSelf actionSlipsFragmentSelf() {
        return new ActionSlipsFragmentSelf();
    }

    /**
     * The tour map action defines no arguments, so a plain ActionOnlyNavDirections carrying just
     * the action id is enough.
     */
    @NonNull
    public static NavDirections actionSlipsFragmentToTourMapFragment() {
        return new ActionOnlyNavDirections(R.id.action_slipsFragment_to_tourMapFragment);
    }

    public static class ActionSlipsFragmentToScanFragment implements NavDirections {
        /**
         * Holds only the values set explicitly on this object. Defaults are added later, in
         * getArguments, so they never show up in this map.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Storing externalScan here means the key is present from construction on, so getArguments
         * always writes it.
         */
        private ActionSlipsFragmentToScanFragment(@NonNull String externalScan) {
            this.arguments.put("externalScan", externalScan);
        }

        @NonNull
        public ActionSlipsFragmentToScanFragment setType(@NonNull ScanFragment.Type type) {
            // The annotation is not enforced for Java callers, so null is checked at runtime and
            // rejected before it can enter the map.
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("type", type);
                // Returns this so setters chain, for example
                // actionSlipsFragmentToScanFragment(code).setSlipId(7).setIsDelivery(true).
                return this;
            }
        }

        @NonNull
        public ActionSlipsFragmentToScanFragment setIsDelivery(boolean isDelivery) {
            // The boolean is autoboxed into the map; getArguments and getIsDelivery unbox it
            // again.
            this.arguments.put("isDelivery", isDelivery);
            return this;
        }

        @NonNull
        public ActionSlipsFragmentToScanFragment setSlipId(int slipId) {
            this.arguments.put("slipId", slipId);
            return this;
        }

        @NonNull
        public ActionSlipsFragmentToScanFragment setExternalScan(@NonNull String externalScan) {
            // Overwrites the value stored by the constructor; the key itself is never removed.
            this.arguments.put("externalScan", externalScan);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built from the current map on every call.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("type")) {
                ScanFragment.Type type = (ScanFragment.Type) this.arguments.get("type");
                // The write method is chosen by the declared Type class, not by the value: if Type
                // is Parcelable (or the value is null) it goes in with putParcelable, otherwise it
                // must be Serializable or the call throws.
                if (Parcelable.class.isAssignableFrom(ScanFragment.Type.class) || type == null) {
                    __outBundle.putParcelable("type", Parcelable.class.cast(type));
                } else {
                    if (!Serializable.class.isAssignableFrom(ScanFragment.Type.class)) {
                        throw new UnsupportedOperationException(ScanFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("type", Serializable.class.cast(type));
                }
            } else {
                // An unset type is written as SLIP.
                __outBundle.putSerializable("type", ScanFragment.Type.SLIP);
            }

            if (this.arguments.containsKey("isDelivery")) {
                boolean isDelivery = (Boolean) this.arguments.get("isDelivery");
                __outBundle.putBoolean("isDelivery", isDelivery);
            } else {
                // isDelivery defaults to false when setIsDelivery was never called.
                __outBundle.putBoolean("isDelivery", false);
            }

            if (this.arguments.containsKey("slipId")) {
                int slipId = (Integer) this.arguments.get("slipId");
                __outBundle.putInt("slipId", slipId);
            } else {
                // slipId defaults to -1 when setSlipId was never called.
                __outBundle.putInt("slipId", -1);
            }

            if (this.arguments.containsKey("externalScan")) {
                String externalScan = (String) this.arguments.get("externalScan");
                __outBundle.putString("externalScan", externalScan);
            }

            return __outBundle;
        }

        /**
         * These getters return what was explicitly set. An unset type comes back as null, while an
         * unset isDelivery or slipId comes back as its default from getArguments.
         */
        @NonNull
        public ScanFragment.Type getType() {
            return (ScanFragment.Type) this.arguments.get("type");
        }

        public boolean getIsDelivery() {
            // Short-circuits to false when the key is absent, so the unboxing cast runs only on a
            // stored Boolean.
            return this.arguments.containsKey("isDelivery") && (Boolean) this.arguments.get("isDelivery");
        }

        public int getSlipId() {
            // Matches the -1 default written by getArguments.
            return this.arguments.containsKey("slipId") ? (Integer) this.arguments.get("slipId") : -1;
        }

        @NonNull
        public String getExternalScan() {
            return (String) this.arguments.get("externalScan");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SlipsFragmentDirections.ActionSlipsFragmentToScanFragment that = (SlipsFragmentDirections.ActionSlipsFragmentToScanFragment) object;
                // Presence of each key is compared as well as its value: an object given
                // setSlipId(-1) and one never given a slipId both return -1 from getSlipId, yet
                // equals returns false at the slipId presence check.
                if (this.arguments.containsKey("type") != that.arguments.containsKey("type")) {
                    return false;
                } else if (this.getType() != null ? !this.getType().equals(that.getType()) : that.getType() != null) {
                    return false;
                } else if (this.arguments.containsKey("isDelivery") != that.arguments.containsKey("isDelivery")) {
                    return false;
                } else if (this.getIsDelivery() != that.getIsDelivery()) {
                    return false;
                } else if (this.arguments.containsKey("slipId") != that.arguments.containsKey("slipId")) {
                    return false;
                } else if (this.getSlipId() != that.getSlipId()) {
                    return false;
                } else if (this.arguments.containsKey("externalScan") != that.arguments.containsKey("externalScan")) {
                    return false;
                } else if (this.getExternalScan() != null ? !this.getExternalScan().equals(that.getExternalScan()) : that.getExternalScan() != null) {
                    return false;
                } else {
                    // Once every argument matches, the action id decides; for two objects of this
                    // class it is the same constant.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Values are folded in with the usual multiply-by-31 scheme; key presence is not
            // hashed, so the two objects in the equals example share a hash, which is allowed for
            // unequal objects.
            result = 31 * result + (this.getType() != null ? this.getType().hashCode() : 0);
            result = 31 * result + (this.getIsDelivery() ? 1 : 0);
            result = 31 * result + this.getSlipId();
            result = 31 * result + (this.getExternalScan() != null ? this.getExternalScan().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionSlipsFragmentToScanFragment(actionId=" + this.getActionId() + "){type=" + this.getType() + ", isDelivery=" + this.getIsDelivery() + ", slipId=" + this.getSlipId() + ", externalScan=" + this.getExternalScan() + "}";
        }

        @Override
        public int getActionId() {
            return R.id.action_slipsFragment_to_scanFragment;
        }
    }

    public static class ActionSlipsFragmentToPackagesFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The required slipId is stored at construction, so that key is never missing.
         */
        private ActionSlipsFragmentToPackagesFragment(int slipId) {
            this.arguments.put("slipId", slipId);
        }

        @NonNull
        public ActionSlipsFragmentToPackagesFragment setType(@NonNull PackagesFragment.Type type) {
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("type", type);
                return this;
            }
        }

        @NonNull
        public ActionSlipsFragmentToPackagesFragment setSlipId(int slipId) {
            this.arguments.put("slipId", slipId);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("type")) {
                PackagesFragment.Type type = (PackagesFragment.Type) this.arguments.get("type");
                // Same declared-class choice between putParcelable and putSerializable as the scan
                // action, here on PackagesFragment.Type.
                if (Parcelable.class.isAssignableFrom(PackagesFragment.Type.class) || type == null) {
                    __outBundle.putParcelable("type", Parcelable.class.cast(type));
                } else {
                    if (!Serializable.class.isAssignableFrom(PackagesFragment.Type.class)) {
                        throw new UnsupportedOperationException(PackagesFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("type", Serializable.class.cast(type));
                }
            } else {
                // An unset type is written as LOADING.
                __outBundle.putSerializable("type", PackagesFragment.Type.LOADING);
            }

            // The constructor always stores slipId, so this branch always writes it and needs no
            // default.
            if (this.arguments.containsKey("slipId")) {
                int slipId = (Integer) this.arguments.get("slipId");
                __outBundle.putInt("slipId", slipId);
            }

            return __outBundle;
        }

        @NonNull
        public PackagesFragment.Type getType() {
            return (PackagesFragment.Type) this.arguments.get("type");
        }

        public int getSlipId() {
            // Unboxes without a presence check, relying on the constructor having stored slipId.
            return (Integer) this.arguments.get("slipId");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SlipsFragmentDirections.ActionSlipsFragmentToPackagesFragment that = (SlipsFragmentDirections.ActionSlipsFragmentToPackagesFragment) object;
                // Presence of type is compared first, so an object given setType(LOADING) differs
                // from one left unset, even though getArguments writes LOADING for both.
                if (this.arguments.containsKey("type") != that.arguments.containsKey("type")) {
                    return false;
                } else if (this.getType() != null ? !this.getType().equals(that.getType()) : that.getType() != null) {
                    return false;
                } else if (this.arguments.containsKey("slipId") != that.arguments.containsKey("slipId")) {
                    return false;
                } else if (this.getSlipId() != that.getSlipId()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getType() != null ? this.getType().hashCode() : 0);
            result = 31 * result + this.getSlipId();
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionSlipsFragmentToPackagesFragment(actionId=" + this.getActionId() + "){type=" + this.getType() + ", slipId=" + this.getSlipId() + "}";
        }

        @Override
        public int getActionId() {
            return R.id.action_slipsFragment_to_packagesFragment;
        }
    }

    public static class ActionSlipsFragmentSelf implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Nothing is stored here, so the map stays empty until setType runs.
         */
        private ActionSlipsFragmentSelf() {
        }

        @NonNull
        public ActionSlipsFragmentSelf setType(@NonNull SlipsFragment.Type type) {
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("type", type);
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("type")) {
                SlipsFragment.Type type = (SlipsFragment.Type) this.arguments.get("type");
                // Same declared-class check as the other actions, here on SlipsFragment.Type.
                if (Parcelable.class.isAssignableFrom(SlipsFragment.Type.class) || type == null) {
                    __outBundle.putParcelable("type", Parcelable.class.cast(type));
                } else {
                    if (!Serializable.class.isAssignableFrom(SlipsFragment.Type.class)) {
                        throw new UnsupportedOperationException(SlipsFragment.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("type", Serializable.class.cast(type));
                }
            } else {
                // An unset type is written as SCAN; type is the only key this Bundle ever holds.
                __outBundle.putSerializable("type", SlipsFragment.Type.SCAN);
            }

            return __outBundle;
        }

        @NonNull
        public SlipsFragment.Type getType() {
            // Returns null when setType was never called, even though getArguments sends SCAN in
            // that case.
            return (SlipsFragment.Type) this.arguments.get("type");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SlipsFragmentDirections.ActionSlipsFragmentSelf that = (SlipsFragmentDirections.ActionSlipsFragmentSelf) object;
                if (this.arguments.containsKey("type") != that.arguments.containsKey("type")) {
                    return false;
                } else if (this.getType() != null ? !this.getType().equals(that.getType()) : that.getType() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With no type set this gives 31, and the next step yields 961 plus the action id.
            result = 31 * result + (this.getType() != null ? this.getType().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionSlipsFragmentSelf(actionId=" + this.getActionId() + "){type=" + this.getType() + "}";
        }

        @Override
        public int getActionId() {
            return R.id.action_slipsFragment_self;
        }
    }
}
