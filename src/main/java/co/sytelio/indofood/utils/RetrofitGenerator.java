package co.sytelio.indofood.utils;

import co.sytelio.indofood.Api.ApiConstant;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the service interfaces on the three Retrofits that NetworkModule names: plain, with the
 * logging client, and with the client and the RxJava call adapter. ApiConstant.EndPoint is read on
 * each call.
 */
public class RetrofitGenerator {

    public static <S> S createService(Class<S> serviceClass) {
        return builder().build().create(serviceClass);
    }

    public static <S> S createServiceWithClient(Class<S> serviceClass) {
        return builder().client(client()).build().create(serviceClass);
    }

    public static <S> S createServiceWithRxJava(Class<S> serviceClass) {
        return builder().client(client())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(serviceClass);
    }

    private static Retrofit.Builder builder() {
        return new Retrofit.Builder().baseUrl(ApiConstant.EndPoint)
                .addConverterFactory(GsonConverterFactory.create());
    }

    private static OkHttpClient client() {
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(Constant.HTTP_LOG_LEVEL))
                .build();
    }
}
