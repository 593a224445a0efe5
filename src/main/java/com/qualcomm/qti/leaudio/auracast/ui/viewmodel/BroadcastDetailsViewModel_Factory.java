/*
 * Dagger factory for BroadcastDetailsViewModel that holds four providers: two broadcaster use
 * cases, the cast device repo and the Application. The constructor and create() only store the
 * providers, so no dependency is built until get() runs. get() then resolves all four and passes
 * them to newInstance, which calls the view model constructor. newInstance can also be called
 * directly when the instances are already at hand.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel;

import android.app.Application;

import com.qualcomm.qti.leaudio.auracast.data.CastDeviceRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadcastDetailsViewModel_Factory implements Factory<BroadcastDetailsViewModel> {
  private final Provider<GetPersistedBroadcastersUseCase> getPersistedBroadcastersProvider;

  private final Provider<GetPresentBroadcastersUseCase> getPresentBroadcastersProvider;

  private final Provider<CastDeviceRepo> castDeviceRepoProvider;

  private final Provider<Application> appProvider;

  public BroadcastDetailsViewModel_Factory(
      Provider<GetPersistedBroadcastersUseCase> getPersistedBroadcastersProvider,
      Provider<GetPresentBroadcastersUseCase> getPresentBroadcastersProvider,
      Provider<CastDeviceRepo> castDeviceRepoProvider, Provider<Application> appProvider) {
    this.getPersistedBroadcastersProvider = getPersistedBroadcastersProvider;
    this.getPresentBroadcastersProvider = getPresentBroadcastersProvider;
    this.castDeviceRepoProvider = castDeviceRepoProvider;
    this.appProvider = appProvider;
  }

  @Override
  public BroadcastDetailsViewModel get() {
    // The providers are resolved in constructor argument order on every call, so each get() yields
    // a fresh view model. Whether the use cases, repo or Application are shared between view
    // models depends on how their providers are bound.
    return newInstance(getPersistedBroadcastersProvider.get(), getPresentBroadcastersProvider.get(), castDeviceRepoProvider.get(), appProvider.get());
  }

  /**
   * Static counterpart of the constructor: it stores the four providers and resolves none of them.
   */
  public static BroadcastDetailsViewModel_Factory create(
      Provider<GetPersistedBroadcastersUseCase> getPersistedBroadcastersProvider,
      Provider<GetPresentBroadcastersUseCase> getPresentBroadcastersProvider,
      Provider<CastDeviceRepo> castDeviceRepoProvider, Provider<Application> appProvider) {
    return new BroadcastDetailsViewModel_Factory(getPersistedBroadcastersProvider, getPresentBroadcastersProvider, castDeviceRepoProvider, appProvider);
  }

  /**
   * The argument order must match the BroadcastDetailsViewModel constructor. All four types
   * differ, so a mismatch fails to compile instead of wiring the wrong dependency.
   */
  public static BroadcastDetailsViewModel newInstance(
      GetPersistedBroadcastersUseCase getPersistedBroadcastersUseCase,
      GetPresentBroadcastersUseCase getPresentBroadcastersUseCase,
      CastDeviceRepo castDeviceRepo, Application app) {
    return new BroadcastDetailsViewModel(getPersistedBroadcastersUseCase, getPresentBroadcastersUseCase, castDeviceRepo, app);
  }
}
