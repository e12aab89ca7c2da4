package com.jalvano.easymobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.activities.MainActivity;
import com.jalvano.easymobile.testing.AppTestCase;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for jobs run from the main screen: the fragment shown by the nav host, the dialogs
 * shown anywhere in the fragment tree, a barcode read the way the laser scanner gives it, list
 * gestures as ItemTouchHelper reports them, and the app's own database and singletons.
 */
public abstract class DriverJobTestCase extends AppTestCase {

    /** Logs the driver in, opens the main screen, then its slips list (bt_scan_slips). */
    protected MainActivity openSlips(String login, String password) {
        loginAs(login, password);
        MainActivity activity = startMainActivity();
        activity.findViewById(R.id.bt_scan_slips).performClick();
        waitUntil(() -> shownFragment(activity) instanceof SlipsFragment);
        return activity;
    }

    /** The dialog shown under that tag, in any fragment manager of the activity, or null. */
    protected static DialogFragment dialog(FragmentActivity activity, String tag) {
        return find(activity.getSupportFragmentManager(), tag);
    }

    private static DialogFragment find(FragmentManager fm, String tag) {
        Fragment found = fm.findFragmentByTag(tag);
        if (found instanceof DialogFragment && found.isAdded())
            return (DialogFragment) found;
        for (Fragment child : fm.getFragments()) {
            DialogFragment inChild = find(child.getChildFragmentManager(), tag);
            if (inChild != null)
                return inChild;
        }
        return null;
    }

    protected DialogFragment waitForDialog(FragmentActivity activity, String tag) {
        waitUntil(() -> dialog(activity, tag) != null && dialog(activity, tag).getDialog() != null);
        return dialog(activity, tag);
    }

    /**
     * Runs the action and checks that it ends the process with System.exit(0). A security manager
     * (Java 17 allows one at run time) refuses the exit, so the test JVM lives on.
     */
    @SuppressWarnings("removal")
    protected static void assertExitsProcess(Runnable action) {
        SecurityManager refuseExit = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {}

            @Override
            public void checkPermission(Permission perm, Object context) {}

            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }
        };
        System.setSecurityManager(refuseExit);
        try {
            SecurityException exit = assertThrows(SecurityException.class, action::run);
            assertEquals("System.exit(0)", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The callbacks of the list's ItemTouchHelpers, in the order they were attached. */
    private static List<ItemTouchHelper.Callback> touchCallbacks(RecyclerView list) {
        List<ItemTouchHelper.Callback> callbacks = new ArrayList<>();
        try {
            Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
            callback.setAccessible(true);
            for (int i = 0; i < list.getItemDecorationCount(); i++)
                if (list.getItemDecorationAt(i) instanceof ItemTouchHelper)
                    callbacks.add((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return callbacks;
    }

    /**
     * A drag of one row onto another, released there, as the list's ItemTouchHelper reports it
     * to the callback that allows dragging.
     */
    protected static void drag(RecyclerView list, int from, int to) {
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(from);
        RecyclerView.ViewHolder target = list.findViewHolderForAdapterPosition(to);
        for (ItemTouchHelper.Callback callback : touchCallbacks(list)) {
            // getMovementFlags holds the drag directions from bit 16, the swipe ones from bit 8.
            if (callback.getMovementFlags(list, dragged) >> 16 != 0) {
                if (callback.onMove(list, dragged, target))
                    callback.onMoved(list, dragged, from, target, to, 0, 0);
                callback.clearView(list, dragged);
                return;
            }
        }
        throw new AssertionError("no drag callback");
    }

    /** A left swipe of a row, as the list's ItemTouchHelper reports it. */
    protected static void swipeLeft(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        for (ItemTouchHelper.Callback callback : touchCallbacks(list)) {
            if ((callback.getMovementFlags(list, row) >> 8 & ItemTouchHelper.LEFT) != 0) {
                callback.onSwiped(row, ItemTouchHelper.LEFT);
                return;
            }
        }
        throw new AssertionError("no swipe callback");
    }
}
