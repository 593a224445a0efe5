/*
 * Dagger factory for a coroutine scope built on the main dispatcher. get fetches the dispatcher
 * from mainDispatcherProvider and hands it to the module's providesCoroutineScope, so each get
 * call runs the module method again with whatever the provider returns.
 */
package com.qualcomm.qti.leaudio.auracast.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutinesScopesModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public CoroutinesScopesModule_ProvidesCoroutineScopeFactory(
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return providesCoroutineScope(mainDispatcherProvider.get());
  }

  public static CoroutinesScopesModule_ProvidesCoroutineScopeFactory create(
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new CoroutinesScopesModule_ProvidesCoroutineScopeFactory(mainDispatcherProvider);
  }

  public static CoroutineScope providesCoroutineScope(CoroutineDispatcher mainDispatcher) {
    // The module is reached through its INSTANCE singleton, and a null result is rejected with a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(CoroutinesScopesModule.INSTANCE.providesCoroutineScope(mainDispatcher));
  }
}
