/*
 * Dagger factory that builds the Bluetooth coroutine scope. get pulls the IO dispatcher from its
 * provider and passes it to the module's providesBtCoroutineScope, so each get call runs the
 * module method again. create only wraps the provider it is given.
 */
package com.qualcomm.qti.leaudio.auracast.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutinesScopesModule_ProvidesBtCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CoroutinesScopesModule_ProvidesBtCoroutineScopeFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return providesBtCoroutineScope(ioDispatcherProvider.get());
  }

  public static CoroutinesScopesModule_ProvidesBtCoroutineScopeFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CoroutinesScopesModule_ProvidesBtCoroutineScopeFactory(ioDispatcherProvider);
  }

  public static CoroutineScope providesBtCoroutineScope(CoroutineDispatcher ioDispatcher) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null scope is ever handed out.
    return Preconditions.checkNotNullFromProvides(CoroutinesScopesModule.INSTANCE.providesBtCoroutineScope(ioDispatcher));
  }
}
