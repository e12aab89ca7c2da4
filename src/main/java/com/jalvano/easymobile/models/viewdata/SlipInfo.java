/*
 * Wraps a slip with its store, time slot and package list, and derives loading and delivery
 * progress from each package's scan flags and state codes. Instance methods count unprocessed
 * packages, choose status strings and colours, and order packages for display. Static helpers add
 * these up over a list of slips and find the last unprocessed delivery position. The nested
 * Serializer writes the slip's own JSON and adds the packages only for some store states.
 * Package-based methods read _packages, which must be assigned before they are called.
 */
package com.jalvano.easymobile.models.viewdata;

import android.content.res.Resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.entities.Package;
import com.jalvano.easymobile.models.entities.Slip;
import com.jalvano.easymobile.models.entities.Store;
import com.jalvano.easymobile.models.entities.TimeSlot;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SlipInfo implements Serializable {

    private Slip _slip;
    private StoreWithTimeSlot _store;

    public SlipInfo(Slip slip, StoreWithTimeSlot store) {
        _slip = slip;
        _store = store;
    }

    public Slip getSlip() {
        return _slip;
    }

    public StoreWithTimeSlot getStoreWithTimeSlot() {
        return _store;
    }

    public Store getStore() {
        return _store.getStore();
    }

    public TimeSlot getStoreTimeSlot() {
        return _store != null ? _store.getTimeSlot() : null;
    }

    public int getPackagesCount() {
        return _packages.size();
    }

    public int getNotLoadedPackagesCount() {
        return getUnprocessedPackagesCount(false);
    }

    public int getNotDeliveredPackagesCount() {
        return getUnprocessedPackagesCount(true);
    }

    /**
     * Counts packages not scanned for the chosen phase whose state for that phase is not 1, 4 or
     * 5. Delivery uses the unloading state and loading uses the loading state. Example: one
     * package scanned at loading, one in loading state 4 and one unscanned in state 2 give a
     * not-loaded count of 1.
     */
    private int getUnprocessedPackagesCount(boolean delivery) {
        int count = 0;
        for (Package p : _packages) {
            boolean isScanned = delivery ? p.isScannedDelivery() : p.isScannedLoading();
            int state = delivery ? p.getUnloadingState() : p.getLoadingState();
            if (!isScanned && state != 4 && state != 1 && state != 5) {
                count++;
            }
        }

        return count;
    }

    public List<Package> _packages;

    public List<Package> getPackages() {
        return _packages;
    }

    public int getLoadingStatusString() {
        int notLoadedCount = getNotLoadedPackagesCount();
        // Zero not loaded is checked first, so a slip with no packages reads as loaded. If all are
        // not loaded the result is not_loaded; anything in between gives ongoing.
        return notLoadedCount == 0 ? R.string.loaded : notLoadedCount == getPackagesCount() ? R.string.not_loaded : R.string.ongoing;
    }

    public String getDeliveryStatusString(Resources res) {
        // Looks up a string named slip_status_ plus the store state in the app's resource package.
        // getIdentifier returns 0 when no such name exists, which falls back to the unknown
        // status.
        int id = res.getIdentifier("slip_status_" + _slip.getStoreState(), "string", res.getResourcePackageName(R.string.slip_status_unknown));
        return res.getString(id != 0 ? id : R.string.slip_status_unknown);
    }

    public void sortPackages() {
        // Packages neither scanned at loading nor in loading state 1 come first, with loading
        // state 4 at the end of that group. Loaded packages follow, and those delivered (scanned
        // at delivery or unloading state 1) go last. Ties in each group sort by scan reference.
        Collections.sort(_packages, (p1, p2) -> {
            boolean p1Processed = (p1.isScannedLoading() || p1.getLoadingState() == 1);
            boolean p2Processed = (p2.isScannedLoading() || p2.getLoadingState() == 1);

            if (p1Processed && p2Processed) {
                boolean isDelivered1 = (p1.isScannedDelivery() || p1.getUnloadingState() == 1);
                boolean isDelivered2 = (p2.isScannedDelivery() || p2.getUnloadingState() == 1);
                if (isDelivered1 && isDelivered2) {
                    return p1.getPackageScanReference().compareTo(p2.getPackageScanReference());
                } else if (isDelivered1) {
                    return 1;
                } else if (isDelivered2) {
                    return -1;
                } else {
                    return p1.getPackageScanReference().compareTo(p2.getPackageScanReference());
                }
            } else if (p1Processed) {
                return 1;
            } else if (p2Processed) {
                return -1;
            } else {
                if (p1.getLoadingState() == 4 && p2.getLoadingState() == 4) {
                    return p1.getPackageScanReference().compareTo(p2.getPackageScanReference());
                } else if (p1.getLoadingState() == 4) {
                    return 1;
                } else if (p2.getLoadingState() == 4) {
                    return -1;
                } else {
                    return p1.getPackageScanReference().compareTo(p2.getPackageScanReference());
                }
            }
        });
    }

    public int getDisplayColor(boolean isNextDelivery) {
        if (_slip == null) {
            // Returns 0, never a valid Android resource id, when there is no slip.
            return 0;
        }
        // The next-delivery highlight wins over any slip state.
        if (isNextDelivery) {
            return R.color.colorAccent;
        } else if (_slip.getStoreState() == Slip.DEFERRED) {
            return android.R.color.holo_orange_light;
        } else if (_slip.getStoreState() == Slip.CANCELED) {
            return R.color.tempoRed;
        } else if (_slip.isProcessed()) {
            return R.color.textGrey;
        } else {
            return R.color.colorPrimary;
        }
    }

    public static boolean areAllPackagesProcessed(List<SlipInfo> slipsInfo, boolean forDelivery) {
        // An empty list gives true. The loop stops at the first slip with any unprocessed package.
        for (SlipInfo si : slipsInfo) {
            int count = forDelivery ? si.getNotDeliveredPackagesCount() : si.getNotLoadedPackagesCount();
            if (count != 0) {
                return false;
            }
        }
        return true;
    }

    public static int getProcessedPackagesPercent(List<SlipInfo> slipsInfo, boolean forDelivery) {
        int totalCount = 0;
        int processedCount = 0;
        for (SlipInfo si : slipsInfo) {
            totalCount += si.getPackagesCount();
            processedCount += si.getPackagesCount() - (forDelivery ? si.getNotDeliveredPackagesCount() : si.getNotLoadedPackagesCount());
        }

        // With no packages at all, returns 0 instead of dividing by zero.
        if (totalCount == 0) {
            return 0;
        }

        // Truncates toward zero: 3 processed of 8 is 37.5, returned as 37.
        return (int) ((double) processedCount / totalCount * 100);
    }

    public static int findLastDeliveryPosition(List<SlipInfo> slipsInfo, boolean keepNaturalOrder) {
        // Without natural order, keeps the highest round position among unprocessed slips. With
        // it, keeps the position of the last unprocessed slip before the first processed one.
        // Example: positions 3, 5 unprocessed, then 2 processed, then 9 unprocessed give 5 in
        // natural order and 9 otherwise. Returns 0 when no slip qualifies.
        int lastDeliveryPosition = 0;

        for (SlipInfo si : slipsInfo) {
            if (!keepNaturalOrder) {
                if (!si.getSlip().isProcessed() && si.getSlip().getDeliveryRoundPosition() > lastDeliveryPosition) {
                    lastDeliveryPosition = si.getSlip().getDeliveryRoundPosition();
                }
            } else {
                if (!si.getSlip().isProcessed()) {
                    lastDeliveryPosition = si.getSlip().getDeliveryRoundPosition();
                }else
                    break;

            }
        }
        return lastDeliveryPosition;
    }

    public static boolean isLastDelivery(List<SlipInfo> slipsInfo, SlipInfo slipInfo, boolean keepNaturalOrder) {
        // Compares positions only, so every slip sharing the returned position counts as last.
        return findLastDeliveryPosition(slipsInfo, keepNaturalOrder) == slipInfo.getSlip().getDeliveryRoundPosition();
    }

    public static int countDeliveredPackages(List<SlipInfo> slipsInfo) {
        int total = 0;

        for (SlipInfo si : slipsInfo) {
            // Counts slips whose store state is DELIVERED, one per SlipInfo, not their packages.
            if (si.getSlip().getStoreState() == Slip.DELIVERED) {
                ++total;
            }
        }
        return total;
    }

    public String getInfoForCrashLitics() {
        if (_slip != null) {
            return "nextSlipIdTMS: " + _slip.getIdTMS() +
                    " Recepisse: " + _slip.getNumRecepisse() +
                    " scan: " + _slip.getSlipScanReference() +
                    " storeState: " + _slip.getStoreState();
        }
        return "_slip is null";
    }

    public static class Serializer implements JsonSerializer<SlipInfo> {
        private static final String KEY_PACKAGES = "packages";

        @Override
        public JsonElement serialize(SlipInfo src, Type typeOfSrc, JsonSerializationContext context) {
            // The slip's own fields form the top level of the output, so the result reads like a
            // Slip with an optional packages array.
            JsonElement slip_serialized = context.serialize(src.getSlip());
            JsonObject obj = slip_serialized.getAsJsonObject();


            // The TypeToken keeps the generic element type, so Gson writes each element as a
            // Package.
            Type collectionType = new TypeToken<ArrayList<Package>>() {
            }.getType();

            int slipState = src.getSlip().getStoreState();
            // Only store states 1 and 10 carry the package list; any other state writes the slip
            // alone.
            if (slipState == 1
                    || slipState == 10) {
                obj.add(KEY_PACKAGES, context.serialize(src.getPackages(), collectionType));
            }




            return obj;
        }
    }
}
