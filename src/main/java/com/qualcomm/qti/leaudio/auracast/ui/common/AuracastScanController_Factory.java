/*
 * Dagger factory that builds an AuracastScanController from a CastDeviceRepo provider. get() asks
 * the provider for a repo and hands it to newInstance, so each get() call constructs a new
 * controller.
 */
package com.qualcomm.qti.leaudio.auracast.ui.common;

import com.qualcomm.qti.leaudio.auracast.data.CastDeviceRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuracastScanController_Factory implements Factory<AuracastScanController> {
  private final Provider<CastDeviceRepo> castDeviceRepoProvider;

  public AuracastScanController_Factory(Provider<CastDeviceRepo> castDeviceRepoProvider) {
    this.castDeviceRepoProvider = castDeviceRepoProvider;
  }

  @Override
  public AuracastScanController get() {
    // The repo is requested at this point, not when the factory is created. Whether controllers
    // share one repo therefore depends on how the repo's provider is bound.
    return newInstance(castDeviceRepoProvider.get());
  }

  public static AuracastScanController_Factory create(Provider<CastDeviceRepo> castDeviceRepoProvider) {
    return new AuracastScanController_Factory(castDeviceRepoProvider);
  }

  public static AuracastScanController newInstance(CastDeviceRepo castDeviceRepo) {
    return new AuracastScanController(castDeviceRepo);
  }
}
