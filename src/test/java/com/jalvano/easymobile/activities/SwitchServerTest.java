/*
 * Checks the server switch on the login screen: a long click on the version label opens a password
 * dialog. A wrong password leaves the dialog open with a field error and the same application
 * component. The right one sets ServerModeTesting in global preferences, replaces the component
 * and recreates the activity. Logging in on the recreated activity then shows the new component
 * still reaches the test server.
 */
package com.jalvano.easymobile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.application.components.ApplicationComponent;
import com.jalvano.easymobile.testing.AppTestCase;
import com.valdatra.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SwitchServerTest extends AppTestCase {

    @Test
    public void switchServer() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        // performLongClick returns true only if a long-click listener consumed the click.
        assertTrue(activity.findViewById(R.id.tv_version).performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("switch_server_dial");
        Dialog dialog = fragment.getDialog();
        assertEquals("Switch to the staging server?", ((TextView) dialog.findViewById(R.id.tv_prompt)).getText().toString());
        EditText password = dialog.findViewById(R.id.et_password);
        ApplicationComponent component = EasyMobileApplication.getComponent();

        password.setText("Soleil42");
        dialog.findViewById(R.id.bt_validate).performClick();
        assertEquals(activity.getString(R.string.invalid_password), password.getError().toString());
        assertTrue(dialog.isShowing());
        // Same component instance: the dependency graph was not rebuilt by the refused attempt.
        assertSame(component, EasyMobileApplication.getComponent());

        // from now on only the testing endpoint reaches the server
        System.setProperty("easymobile.url.endpoint", "http://127.0.0.1:1/");
        password.setText("<ADMIN_PASSWORD>");
        dialog.findViewById(R.id.bt_validate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferencesUtils.getGlobalPrefs(app).getBoolean("ServerModeTesting", false));
        assertNotSame(component, EasyMobileApplication.getComponent());
        // The controller now returns the recreated activity, which must differ from the one before
        // the switch.
        LoginActivity recreated = controller.get();
        assertNotSame(activity, recreated);

        ((EditText) recreated.findViewById(R.id.et_username)).setText("jdupont");
        ((EditText) recreated.findViewById(R.id.et_password)).setText("Soleil42");
        recreated.findViewById(R.id.bt_login).performClick();
        waitUntil(() -> shadowOf(recreated).peekNextStartedActivity() != null);
        // Login through the rebuilt component reaches MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(recreated).getNextStartedActivity().getComponent().getClassName());
    }
}
