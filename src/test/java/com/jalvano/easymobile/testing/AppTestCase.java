package com.jalvano.easymobile.testing;

import com.jalvano.easymobile.application.EasyMobileApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import stub.webservice.WebServiceStandIn;

/**
 * A test of a job as the driver runs it: the app's process on Robolectric, talking to the web
 * service's stand-in (sample data) on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected WebServiceStandIn server;
    protected EasyMobileApplication app;

    @Before
    public void startAppAndServer() throws Exception {
        server = new WebServiceStandIn(Paths.get("stubs/server/sample-data.json"), 0);
        server.start();
        AppHost.start(server.getBaseUrl());
        app = (EasyMobileApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void waitUntil(java.util.function.BooleanSupplier condition) {
        AppHost.waitUntil(condition, 20);
    }
}
