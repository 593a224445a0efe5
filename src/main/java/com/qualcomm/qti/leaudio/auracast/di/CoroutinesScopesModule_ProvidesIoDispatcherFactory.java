/*
 * Dagger factory with no inputs; each get call returns the module's IO dispatcher and rejects a
 * null result.
 */
package com.qualcomm.qti.leaudio.auracast.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesScopesModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static CoroutinesScopesModule_ProvidesIoDispatcherFactory create() {
    // Stateless, so a single instance held by the nested class is reused, created the first time
    // the holder is touched.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutinesScopesModule.INSTANCE.providesIoDispatcher());
  }

  private static final class InstanceHolder {
    private static final CoroutinesScopesModule_ProvidesIoDispatcherFactory INSTANCE = new CoroutinesScopesModule_ProvidesIoDispatcherFactory();
  }
}
