/*
 * Supplies a ScanRepo built by RepoModule from the Application object that the provider returns at
 * get() time.
 */
package com.qualcomm.qti.leaudio.auracast.di;

import android.app.Application;

import com.qualcomm.qti.leaudio.auracast.data.ScanRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideScanRepoFactory implements Factory<ScanRepo> {
  private final RepoModule module;

  private final Provider<Application> appProvider;

  public RepoModule_ProvideScanRepoFactory(RepoModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ScanRepo get() {
    // The Application is looked up and the module method runs on every call; this class keeps no
    // ScanRepo between calls.
    return provideScanRepo(module, appProvider.get());
  }

  public static RepoModule_ProvideScanRepoFactory create(RepoModule module,
      Provider<Application> appProvider) {
    return new RepoModule_ProvideScanRepoFactory(module, appProvider);
  }

  public static ScanRepo provideScanRepo(RepoModule instance, Application app) {
    // A null ScanRepo from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScanRepo(app));
  }
}
