/*
 * Result of a slip lookup: the slip, its store paired with a delivery time slot, and the slip's
 * packages. The response JSON nests these differently from the model classes, so the nested
 * Deserializer restructures the tree. It pulls the packages array out of the slip object and the
 * two time-slot strings out of the store object. It then deserializes what remains as Slip and
 * Store and wraps the store and a TimeSlot in a StoreWithTimeSlot.
 */
package com.jalvano.easymobile.datasource.remote.models.response.result;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.models.entities.Package;
import com.jalvano.easymobile.models.entities.Slip;
import com.jalvano.easymobile.models.entities.Store;
import com.jalvano.easymobile.models.entities.TimeSlot;
import com.jalvano.easymobile.models.viewdata.StoreWithTimeSlot;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetSlipInfoResult {

    private static final String TAG = GetSlipInfoResult.class.getSimpleName();
    private Slip _slipInformation;
    private StoreWithTimeSlot _storeInformation;
    private List<Package> _packages;

    public Slip getSlipInformation() {
        return _slipInformation;
    }

    public StoreWithTimeSlot getStoreInformation() {
        return _storeInformation;
    }

    public List<Package> getPackages() {
        return _packages;
    }

    /**
     * Gson deserializer that must be registered for GetSlipInfoResult. It edits the incoming
     * JsonObject in place with remove, so the passed tree loses the packages and time-slot keys.
     */
    public static class Deserializer implements JsonDeserializer<GetSlipInfoResult> {
        private static final String KEY_SLIP_INFO = "slipInformation";
        private static final String KEY_STORE_INFO = "storeInformation";
        private static final String KEY_PACKAGES = "packages";
        private static final String KEY_START_TIME_SLOT = "startTimeSlot";
        private static final String KEY_END_TIME_SLOT = "endTimeSlot";

        @Override
        public GetSlipInfoResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // Only the exact class is accepted. A request for any other Type, including a subclass
            // or a generic wrapper type, fails with JsonParseException.
            if (!typeOfT.equals(GetSlipInfoResult.class))
                throw new JsonParseException("Wrong type");

            JsonObject object = json.getAsJsonObject();

            // getAsJsonObject returns null when the key is absent. In that case _packages and
            // _slipInformation both stay null.
            JsonObject slipInfoObject = object.getAsJsonObject(KEY_SLIP_INFO);

            GetSlipInfoResult result = new GetSlipInfoResult();

            if (slipInfoObject != null) {
                // The packages array is removed before the slip is deserialized, so Slip never
                // sees that key. If the key is absent, remove returns null and _packages stays
                // null.
                JsonElement packagesElement = slipInfoObject.remove(KEY_PACKAGES);

                if (packagesElement != null)
                    result._packages = context.deserialize(packagesElement, new TypeToken<ArrayList<Package>>() {
                    }.getType());

                result._slipInformation = context.deserialize(slipInfoObject, Slip.class);
            }


            // Unlike slip information, store information is read with no null check.
            JsonElement storeInfoObject = object.get(KEY_STORE_INFO);
            JsonObject storeInfo = storeInfoObject.getAsJsonObject();
            String startTimeSlot = null;
            String endTimeSlot = null;
            // If startTimeSlot is missing, remove returns null and the call throws, leaving both
            // slots null. If only endTimeSlot is missing, the start keeps its value and the end
            // stays null. A JSON null value also throws from getAsString.
            try {
                startTimeSlot = storeInfo.remove(KEY_START_TIME_SLOT).getAsString();
                endTimeSlot = storeInfo.remove(KEY_END_TIME_SLOT).getAsString();
            } catch (Exception e) {
                LogUtils.logCrashlytics(TAG, "deserialize timeslot error", "deserialize timeslot error" + e.getMessage());
            }
            // The store is deserialized after both time-slot keys have been removed, so Store maps
            // only the remaining fields.
            Store store = context.deserialize(storeInfo, Store.class);
            // A TimeSlot is always built, even when one or both strings are null after a logged
            // failure.
            TimeSlot timeSlot = new TimeSlot(startTimeSlot, endTimeSlot);
            result._storeInformation = new StoreWithTimeSlot(store, timeSlot);
            return result;
        }
    }
}
