/*
 * Supplies a Retrofit with RxJava support by fetching a builder, the RxJava call adapter factory
 * and the OkHttpClient from their providers, in that left-to-right order. It passes all three to
 * NetworkModule.provideRetrofitUseRxjava, which sets the client on the builder, adds the call
 * adapter and builds. get() caches nothing, so each call fetches from all three providers again. A
 * null result throws NullPointerException with the shown message, and create() only wraps the
 * constructor.
 */
package co.sytelio.indofood.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class NetworkModule_ProvideRetrofitUseRxjavaFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Each get() takes one builder from here and changes it, setting the client and adding the call
   * adapter before building.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitUseRxjavaFactory(
      NetworkModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.rxJavaCallAdapterFactoryProvider = rxJavaCallAdapterFactoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitUseRxjava(
            builderProvider.get(), rxJavaCallAdapterFactoryProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitUseRxjavaFactory(
        module, builderProvider, rxJavaCallAdapterFactoryProvider, clientProvider);
  }
}
