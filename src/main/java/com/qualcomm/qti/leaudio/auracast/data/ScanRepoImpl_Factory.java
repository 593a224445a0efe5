/*
 * Builds ScanRepoImpl for Dagger from an Application provider. get() resolves the Application and
 * passes it to newInstance, which calls the constructor, and create() wraps a provider in a new
 * factory.
 */
package com.qualcomm.qti.leaudio.auracast.data;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanRepoImpl_Factory implements Factory<ScanRepoImpl> {
  private final Provider<Application> appProvider;

  public ScanRepoImpl_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ScanRepoImpl get() {
    return newInstance(appProvider.get());
  }

  public static ScanRepoImpl_Factory create(Provider<Application> appProvider) {
    return new ScanRepoImpl_Factory(appProvider);
  }

  public static ScanRepoImpl newInstance(Application app) {
    return new ScanRepoImpl(app);
  }
}
