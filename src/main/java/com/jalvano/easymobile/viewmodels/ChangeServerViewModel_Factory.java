/*
 * Dagger factory for ChangeServerViewModel. create returns one shared factory, which the holder
 * class initializes lazily, while get builds a new view model on each call.
 */
package com.jalvano.easymobile.viewmodels;

import dagger.internal.Factory;

public final class ChangeServerViewModel_Factory implements Factory<ChangeServerViewModel> {

    @Override
    public ChangeServerViewModel get() {
        return newInstance();
    }

    public static ChangeServerViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ChangeServerViewModel newInstance() {
        return new ChangeServerViewModel();
    }

    private static final class InstanceHolder {
        private static final ChangeServerViewModel_Factory INSTANCE = new ChangeServerViewModel_Factory();
    }
}
