/*
 * Supplies the OkHttpClient.Builder by passing the logging interceptor from its provider to
 * NetworkModule.provideOkHttpClientBuilder, which adds it as a network interceptor. get() keeps
 * nothing, so each call fetches the interceptor and runs the module method again. A null result
 * throws NullPointerException with the shown message, since the module method is not marked
 * @Nullable. create() only calls the constructor.
 */
package co.sytelio.indofood.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientBuilderFactory(
      NetworkModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClientBuilder(httpLoggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient.Builder> create(
      NetworkModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientBuilderFactory(
        module, httpLoggingInterceptorProvider);
  }
}
