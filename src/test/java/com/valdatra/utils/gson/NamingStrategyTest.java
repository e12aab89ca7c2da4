/*
 * Checks the JSON names that WSUtils' Gson and RemovePrefixNamingStrategy give to the
 * underscore-prefixed fields of Fields, both when writing and when reading.
 */
package com.valdatra.utils.gson;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalvano.easymobile.utils.WSUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class NamingStrategyTest {

    @SuppressWarnings("unused")
    static class Fields {
        int _id = 1;
        int _storeId = 2;
        int _idStore = 3;
        int _slipIdTMS = 4;
        int _timeSlotId = 5;
        String _deviceUdid = "d";
        String _pictureGUID = "p";
        static int _skipped = 6;
    }

    @Test
    public void prefixIsDroppedAndForeignKeysGetTheirSuffix() {
        Gson gson = WSUtils.getGsonForWSRequests();
        // The prefix goes, and a name ending in "Id" gets that ending as "_id": storeId becomes
        // store_id and timeSlotId becomes timeSlot_id. id, idStore, slipIdTMS and deviceUdid stay
        // as they are.
        assertEquals(new HashSet<>(Arrays.asList("id", "store_id", "idStore", "slipIdTMS", "timeSlot_id", "deviceUdid", "pictureGUID")),
                gson.toJsonTree(new Fields()).getAsJsonObject().keySet());
        // Reading maps the same names back to the fields; fields missing from the JSON keep their
        // initial values.
        Fields read = gson.fromJson("{\"store_id\":20,\"idStore\":30,\"timeSlot_id\":50}", Fields.class);
        assertEquals(20, read._storeId);
        assertEquals(30, read._idStore);
        assertEquals(50, read._timeSlotId);

        // With the prefix strategy alone, storeId and timeSlotId keep their camel-case names.
        Gson prefixOnly = new GsonBuilder().setFieldNamingStrategy(new RemovePrefixNamingStrategy()).create();
        assertEquals(new HashSet<>(Arrays.asList("id", "storeId", "idStore", "slipIdTMS", "timeSlotId", "deviceUdid", "pictureGUID")),
                prefixOnly.toJsonTree(new Fields()).getAsJsonObject().keySet());
    }
}
