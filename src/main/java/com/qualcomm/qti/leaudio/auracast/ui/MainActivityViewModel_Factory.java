/*
 * Creates a MainActivityViewModel from the VolumeRepository its provider returns. get() resolves
 * the repository and passes it to newInstance, which calls the constructor directly.
 */
package com.qualcomm.qti.leaudio.auracast.ui;

import com.qualcomm.qti.leaudio.auracast.data.volume.VolumeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<VolumeRepository> volumeRepositoryProvider;

  public MainActivityViewModel_Factory(Provider<VolumeRepository> volumeRepositoryProvider) {
    this.volumeRepositoryProvider = volumeRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // A new view model is constructed on every call, since nothing is stored between calls.
    return newInstance(volumeRepositoryProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<VolumeRepository> volumeRepositoryProvider) {
    return new MainActivityViewModel_Factory(volumeRepositoryProvider);
  }

  /**
   * Lets callers that already hold a VolumeRepository build the view model without a provider.
   */
  public static MainActivityViewModel newInstance(VolumeRepository volumeRepository) {
    return new MainActivityViewModel(volumeRepository);
  }
}
