/*
 * Wires NetworkModule and ApplicationModule into a graph that gives LoginActivity a Retrofit and
 * MainActivity the session SharedPreferences. On the network side, the GsonConverterFactory feeds
 * the Retrofit.Builder, and the logging interceptor feeds the OkHttpClient.Builder, which builds
 * the OkHttpClient. The builder and the client together give the final Retrofit. initialize()
 * creates every provider once, when the component is constructed. Most providers are wrapped in
 * DoubleCheck, so the first get() creates the value and every later get() returns that same
 * object. No module method runs until a get() reaches it.
 */
package co.sytelio.indofood.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import co.sytelio.indofood.activity.LoginActivity;
import co.sytelio.indofood.activity.LoginActivity_MembersInjector;
import co.sytelio.indofood.activity.MainActivity;
import co.sytelio.indofood.activity.MainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Written by hand in the form dagger-compiler gives, wiring the committed factories and members
 * injectors. Only the bindings that an inject method reaches are wired, each @Singleton one held
 * once through DoubleCheck.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  /**
   * This provider is the one network provider not wrapped in DoubleCheck here, so whether repeated
   * get() calls share a builder is left to NetworkModule_ProvideRetrofitBuilderFactory.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<HttpLoggingInterceptor> provideInterceptorProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitWithClientProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters for the factory-made providers. A provider passed to create() must already be
   * assigned, because the factory receives the reference at that moment and would otherwise hold
   * null. The anonymous providers read the fields only when get() runs.
   */
  private void initialize(final Builder builder) {
    // The modules are copied into final locals so the anonymous providers below can capture them.
    final NetworkModule networkModule = builder.networkModule;
    final ApplicationModule applicationModule = builder.applicationModule;

    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(new Provider<GsonConverterFactory>() {
      @Override
      public GsonConverterFactory get() {
        return networkModule.provideGsonConverterFactory();
      }
    });

    // The cached Gson factory is passed in, so every Retrofit.Builder made through it shares one
    // converter factory.
    this.provideRetrofitBuilderProvider =
        NetworkModule_ProvideRetrofitBuilderFactory.create(networkModule, provideGsonConverterFactoryProvider);

    this.provideInterceptorProvider = DoubleCheck.provider(new Provider<HttpLoggingInterceptor>() {
      @Override
      public HttpLoggingInterceptor get() {
        return networkModule.provideInterceptor();
      }
    });

    // The client builder is cached. provideOkHttpClient therefore always works on the same
    // builder, carrying the one cached interceptor.
    this.provideOkHttpClientBuilderProvider = DoubleCheck.provider(
        NetworkModule_ProvideOkHttpClientBuilderFactory.create(networkModule, provideInterceptorProvider));

    this.provideOkHttpClientProvider = DoubleCheck.provider(new Provider<OkHttpClient>() {
      @Override
      public OkHttpClient get() {
        // This is built from the cached builder and then cached itself, so the whole app shares
        // one OkHttpClient.
        return networkModule.provideOkHttpClient(provideOkHttpClientBuilderProvider.get());
      }
    });

    // The Retrofit is created once, from the first builder and client. Later changes to either
    // never reach it.
    this.provideRetrofitWithClientProvider = DoubleCheck.provider(new Provider<Retrofit>() {
      @Override
      public Retrofit get() {
        return networkModule.provideRetrofitWithClient(
            provideRetrofitBuilderProvider.get(), provideOkHttpClientProvider.get());
      }
    });

    // Asking LoginActivity's injector to fill a screen pulls the whole network chain through this
    // provider on the first get().
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(provideRetrofitWithClientProvider);

    this.provideContextProvider = DoubleCheck.provider(new Provider<Context>() {
      @Override
      public Context get() {
        return applicationModule.provideContext();
      }
    });

    // The preferences come from the cached Context, so repeated injections of MainActivity share
    // one SharedPreferences instance.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(new Provider<SharedPreferences>() {
      @Override
      public SharedPreferences get() {
        return applicationModule.provideSharedPreferences(provideContextProvider.get());
      }
    });

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(provideSharedPreferencesProvider);
  }

  /**
   * A null argument throws NullPointerException with this message. Otherwise nothing happens.
   */
  @Override
  public void inject(BaProminaAplication baseApp) {
    // BaProminaAplication has no @Inject members, so there is nothing to set.
    Preconditions.checkNotNull(baseApp, "Cannot inject members into a null reference");
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // Sets the activity's injected members from the cached Retrofit provider.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // Sets the activity's injected members from the cached SharedPreferences provider.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private Builder() {}

    /**
     * The setters already reject null through checkNotNull. A null here therefore means the setter
     * was never called.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Calling this again replaces the earlier module. The last value given wins.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
