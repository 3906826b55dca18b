package co.sytelio.indofood.dagger;

import co.sytelio.indofood.utils.Constant;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The base URL is fixed for each module instance. Each of the three Retrofit bindings gets it from
 * a builder of its own.
 */
@Module
public class NetworkModule {
    private String apiUrl;

    public NetworkModule(String apiUrl){
        this.apiUrl = apiUrl;
    }

    @Provides @Singleton
    HttpLoggingInterceptor provideInterceptor(){
        // BODY level logs the headers and full bodies of every request and response.
        return new HttpLoggingInterceptor().setLevel(Constant.HTTP_LOG_LEVEL);
    }

    @Provides @Singleton
    OkHttpClient.Builder provideOkHttpClientBuilder(HttpLoggingInterceptor httpLoggingInterceptor){
        // As a network interceptor, it sees each request after redirects, with the headers OkHttp
        // adds.
        return new OkHttpClient.Builder().addNetworkInterceptor(httpLoggingInterceptor);
    }

    @Provides @Singleton
    OkHttpClient provideOkHttpClient(OkHttpClient.Builder okHttpClient){
        return okHttpClient.build();
    }

    @Provides @Singleton
    RxJavaCallAdapterFactory provideRxJavaAdapter(){
        return RxJavaCallAdapterFactory.create();
    }

    @Provides @Singleton
    GsonConverterFactory provideGsonConverterFactory() {
        return GsonConverterFactory.create();
    }

    /**
     * Only the Gson converter is set here. The client and call adapter are added by the named
     * Retrofit bindings below, each to a new builder, so that none reaches the others.
     */
    @Provides
    Retrofit.Builder provideRetrofitBuilder(GsonConverterFactory gsonConverterFactory){
        return new Retrofit.Builder().baseUrl(apiUrl)
                .addConverterFactory(gsonConverterFactory);
    }

    @Provides @Named("normalRetrofit")@Singleton
    Retrofit provideRetrofit(Retrofit.Builder builder){
        return builder.build();
    }

    @Provides @Named("retrofitWithClient") @Singleton
    Retrofit provideRetrofitWithClient(Retrofit.Builder builder, OkHttpClient okHttpClient){
        return builder.client(okHttpClient).build();
    }

    /**
     * The RxJava call adapter lets service methods return Observables instead of Call objects.
     */
    @Provides @Named("retrofitWithRxJava")@Singleton
    Retrofit provideRetrofitUseRxjava(Retrofit.Builder builder, RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
                                      OkHttpClient okHttpClient){
        return builder.client(okHttpClient)
                .addCallAdapterFactory(rxJavaCallAdapterFactory).build();
    }
}
