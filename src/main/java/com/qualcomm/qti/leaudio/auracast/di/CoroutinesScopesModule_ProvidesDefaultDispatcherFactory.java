/*
 * Dagger factory with no inputs; each get call returns the module's default dispatcher and rejects
 * a null result.
 */
package com.qualcomm.qti.leaudio.auracast.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesScopesModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher();
  }

  public static CoroutinesScopesModule_ProvidesDefaultDispatcherFactory create() {
    // The factory holds no state, so one shared instance, created on first access through the
    // holder class, serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutinesScopesModule.INSTANCE.providesDefaultDispatcher());
  }

  private static final class InstanceHolder {
    private static final CoroutinesScopesModule_ProvidesDefaultDispatcherFactory INSTANCE = new CoroutinesScopesModule_ProvidesDefaultDispatcherFactory();
  }
}
