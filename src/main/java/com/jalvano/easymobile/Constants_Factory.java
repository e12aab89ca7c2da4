package com.jalvano.easymobile;

import dagger.internal.Factory;

/**
 * Each get() builds a new Constants, which reads the current server choice.
 */
public final class Constants_Factory implements Factory<Constants> {
  @Override
  public Constants get() {
    return newInstance();
  }

  public static Constants_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Constants newInstance() {
    return new Constants();
  }

  private static final class InstanceHolder {
    private static final Constants_Factory INSTANCE = new Constants_Factory();
  }
}
