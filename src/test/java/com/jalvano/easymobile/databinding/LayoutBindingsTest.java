/*
 * Reads the generated mapper's private layout table by reflection. For each layout id it gets a
 * binding, checks its class name and the mapper's reverse lookup, and checks that every final view
 * or include field is set. Failures are collected rather than thrown, so one run lists every
 * broken layout in a single final assertion. bindingName gives the expected class name.
 */
package com.jalvano.easymobile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvano.easymobile.DataBinderMapperImpl;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.activities.MainActivity;
import com.jalvano.easymobile.models.entities.Package;
import com.jalvano.easymobile.testing.AppTestCase;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout the app's binding mapper knows inflates through DataBindingUtil into its binding
 * class, with every view and include of that binding bound. Hosted by a MainActivity: the
 * fragment containers need a fragment activity, and activity_main (its NavHost can't be added
 * twice to one activity) is checked as MainActivity inflated it.
 */
public class LayoutBindingsTest extends AppTestCase {

    /**
     * Turns snake case into Pascal case plus BindingImpl, so item_package gives
     * ItemPackageBindingImpl; two adjacent underscores would make an empty part and charAt(0)
     * would throw.
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_"))
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        return name + "BindingImpl";
    }

    @Test
    public void everyLayoutInflatesIntoItsBinding() throws Exception {
        loginAs("jdupont", "Soleil42");
        MainActivity activity = startMainActivity();
        LayoutInflater inflater = activity.getLayoutInflater();

        Field lookupField = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookupField.setAccessible(true);
        SparseIntArray lookup = (SparseIntArray) lookupField.get(null);
        // Pins the number of known layouts at 40, so adding or removing one fails here until the
        // count is updated.
        assertEquals(40, lookup.size());
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < lookup.size(); i++) {
            int layoutId = lookup.keyAt(i);
            String layout = activity.getResources().getResourceEntryName(layoutId);
            try {
                ViewDataBinding binding;
                if (layoutId == R.layout.activity_main) {
                    // activity_main is the content view's first child; getBinding returns the
                    // binding MainActivity created for it.
                    binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
                } else {
                    FrameLayout parent = new FrameLayout(activity);
                    // a <merge> layout only inflates into its parent
                    boolean merge = layout.startsWith("merge_");
                    // Only merge layouts attach to the parent, since their root has no view of its
                    // own.
                    binding = DataBindingUtil.inflate(inflater, layoutId, parent, merge);
                }
                assertNotNull(binding);
                assertEquals(bindingName(layout), binding.getClass().getSimpleName());
                // The mapper's tag lookup, layout/<name>_0, must map back to the same id.
                assertEquals(layoutId, mapper.getLayoutId("layout/" + layout + "_0"));
                // Walks up from the Impl class to just below ViewDataBinding, because the view
                // fields are declared in the abstract binding class it extends.
                for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                    for (Field field : type.getDeclaredFields()) {
                        boolean view = View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType());
                        // Only final instance fields are checked; static and mutable ones are
                        // skipped.
                        if (view && Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            if (field.get(binding) == null)
                                failures.add(layout + ": " + field.getName() + " not bound");
                        }
                    }
                }
                // a package row is only ever bound with its package
                if (binding instanceof ItemPackageBinding)
                    ((ItemPackageBinding) binding).setItem(new Package());
                // Runs the binding expressions now, so one that fails on this layout is recorded
                // here.
                binding.executePendingBindings();
            } catch (Throwable e) {
                // Catching Throwable records errors as well as exceptions against the layout.
                failures.add(layout + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
