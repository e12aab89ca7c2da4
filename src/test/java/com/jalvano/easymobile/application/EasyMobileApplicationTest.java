/*
 * Checks that Robolectric starts the real EasyMobileApplication: after AppHost.start, the static
 * instance, the component and the context holder all point at it, and app_name resolves from its
 * resources. It uses the plain Robolectric runner rather than AppTestCase, so it starts AppHost
 * itself.
 */
package com.jalvano.easymobile.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.testing.AppHost;
import com.valdatra.utils.context.ApplicationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EasyMobileApplicationTest {

    @Test
    public void applicationStartsWithItsManifestAndResources() throws Exception {
        AppHost.start("http://127.0.0.1:1/");
        EasyMobileApplication application = (EasyMobileApplication) RuntimeEnvironment.getApplication();

        assertSame(application, EasyMobileApplication.getInstance());
        assertNotNull(EasyMobileApplication.getComponent());
        assertSame(application, ApplicationContextHolder.getInstance().getContext());
        assertEquals("EasyMobile", application.getString(R.string.app_name));
    }
}
