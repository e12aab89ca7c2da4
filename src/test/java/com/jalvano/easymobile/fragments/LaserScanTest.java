/*
 * Sends three barcodes by three routes: the clipboard, the scanner's broadcast and the
 * keyboard-wedge text field. Each barcode must open the scan screen with the matching store's
 * name. The clipboard mode is on by default, and turning it off through the toolbar menu switches
 * to the wedge field and stores false in global preferences. Each route sends one
 * getSlipInformation request, and the last check reads the reference and scan mode the server
 * received.
 */
package com.jalvano.easymobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.jalvano.easymobile.Constants;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.activities.MainActivity;
import com.jalvano.easymobile.testing.AppTestCase;
import com.valdatra.utils.PreferencesUtils;

import org.junit.Test;

import java.util.List;

/**
 * A laser scanner's barcode reaches the slips list and the scan screen through the
 * clipboard, the scanner's broadcast and the keyboard-wedge field.
 */
public class LaserScanTest extends AppTestCase {

    /**
     * The name view may be missing while the scan screen is loading, so the check treats null as
     * not yet shown.
     */
    private void waitForStoreShown(MainActivity activity, String store) {
        waitUntil(() -> {
            TextView name = activity.findViewById(R.id.tv_store_name);
            return name != null && store.equals(name.getText().toString());
        });
    }

    @Test
    public void laserScannerInput() {
        loginAs("jdupont", "Soleil42");
        MainActivity activity = startMainActivity();
        activity.findViewById(R.id.bt_scan_slips).performClick();
        waitUntil(() -> shownFragment(activity) instanceof SlipsFragment);

        // Clipboard (default mode), on the list screen: it opens the scan screen with the slip.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Setting the primary clip is enough for the list screen to read it as a barcode.
        clipboard.setPrimaryClip(ClipData.newPlainText("barcode", "BL-1001"));
        waitUntil(() -> shownFragment(activity) instanceof ScanFragment);
        waitForStoreShown(activity, "Boulangerie du Marché");

        // Back on the list, the scanner's broadcast goes through the clipboard.
        activity.findViewById(R.id.bt_organise).performClick();
        waitUntil(() -> shownFragment(activity) instanceof SlipsFragment);
        // The broadcast carries the barcode in an extra and goes through the clipboard path, so
        // the server sees the laser_clipboard mode.
        app.sendBroadcast(new Intent(Constants.INTENT_ACTION_SCANNER).putExtra("m3scannerdata", "BL-1002"));
        waitUntil(() -> shownFragment(activity) instanceof ScanFragment);
        waitForStoreShown(activity, "Pharmacie Centrale");

        // Keyboard-wedge mode, chosen in the menu: the scanner types into the hidden field.
        Menu menu = ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        assertTrue(menu.findItem(R.id.action_laser_clipboard).isChecked());
        // Clipboard mode starts checked; this action turns it off, and the preference then reads
        // false.
        menu.performIdentifierAction(R.id.action_laser_clipboard, 0);
        assertFalse(PreferencesUtils.getGlobalPrefs(app).getBoolean(Constants.LASER_SCAN_MODE_CLIPBOARD, true));
        EditText wedge = activity.findViewById(R.id.et_laser_barcodes);
        // Characters are appended one at a time, and the final newline ends the barcode.
        for (char c : "BL-1003\n".toCharArray())
            wedge.append(String.valueOf(c));
        waitForStoreShown(activity, "Épicerie Saint-Martin");

        List<JsonObject> received = server.received("getSlipInformation");
        // One getSlipInformation request per route, in the order the barcodes were sent.
        assertEquals(3, received.size());
        assertEquals("BL-1001", received.get(0).get("slipScanReference").getAsString());
        assertEquals("laser_clipboard", received.get(1).get("scanMode").getAsString());
        assertEquals("BL-1003", received.get(2).get("slipScanReference").getAsString());
        // The wedge input reaches the server with the laser_copy_paste mode and its full
        // reference.
        assertEquals("laser_copy_paste", received.get(2).get("scanMode").getAsString());
    }
}
