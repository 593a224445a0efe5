/*
 * Dagger factory that builds a GetPersistedBroadcastersUseCase from a BroadcastersRepository and a
 * CoroutineScope. The constructor and create() only store the two providers. get() resolves both
 * and forwards them to newInstance, which calls the use case constructor directly.
 */
package com.qualcomm.qti.leaudio.auracast.ui.viewmodel;

import com.qualcomm.qti.leaudio.auracast.data.BroadcastersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class GetPersistedBroadcastersUseCase_Factory implements Factory<GetPersistedBroadcastersUseCase> {
  private final Provider<BroadcastersRepository> broadcastersRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public GetPersistedBroadcastersUseCase_Factory(
      Provider<BroadcastersRepository> broadcastersRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.broadcastersRepositoryProvider = broadcastersRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public GetPersistedBroadcastersUseCase get() {
    // Both providers are queried on every call, and a new use case is made each time. Which
    // repository and scope instances it receives depends on how their providers are bound.
    return newInstance(broadcastersRepositoryProvider.get(), scopeProvider.get());
  }

  public static GetPersistedBroadcastersUseCase_Factory create(
      Provider<BroadcastersRepository> broadcastersRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new GetPersistedBroadcastersUseCase_Factory(broadcastersRepositoryProvider, scopeProvider);
  }

  /**
   * get() calls this, and callers that already hold both dependencies can call it directly,
   * bypassing the providers.
   */
  public static GetPersistedBroadcastersUseCase newInstance(
      BroadcastersRepository broadcastersRepository, CoroutineScope scope) {
    return new GetPersistedBroadcastersUseCase(broadcastersRepository, scope);
  }
}
