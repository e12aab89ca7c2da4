package com.jalvano.easymobile.work;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.jalvano.easymobile.testing.AppTestCase;

import org.junit.Before;

/**
 * A test whose job runs on WorkManager. androidx.startup remembers across tests that it ran
 * WorkManager's initializer, so a later test's fresh process would have no WorkManager; this
 * initializes it as WorkManagerInitializer does.
 */
public abstract class WorkManagerTestCase extends AppTestCase {

    @Before
    public void initializeWorkManager() {
        if (!WorkManager.isInitialized())
            WorkManager.initialize(app, new Configuration.Builder().build());
    }
}
