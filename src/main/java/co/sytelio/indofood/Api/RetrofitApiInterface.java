/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, so Retrofit generates the
 * implementation at runtime and resolves each relative path against the client's base URL. Nearly
 * every request sends a "key" query parameter next to its payload. Methods return either a Call,
 * which the caller enqueues or executes, or an RxJava Observable, which sends the request when
 * subscribed. Several paths are declared more than once with different encodings: api/login,
 * api/inputOutOfStock and api/inputContact twice each, api/inputConsumerPromo three times, and
 * api/checkInputPhoneNumber as both Call and Observable.
 */
package co.sytelio.indofood.Api;

import co.sytelio.indofood.model.Absent;
import co.sytelio.indofood.model.ChangePassword;
import co.sytelio.indofood.model.ConsumerPromo;
import co.sytelio.indofood.model.ContactForm;
import co.sytelio.indofood.model.DataSku;
import co.sytelio.indofood.model.Dummy;
import co.sytelio.indofood.model.HistoryContact;
import co.sytelio.indofood.model.HistoryOOS;
import co.sytelio.indofood.model.HistorySellOut;
import co.sytelio.indofood.model.Keterangan;
import co.sytelio.indofood.model.OutOfStock;
import co.sytelio.indofood.model.SellProduct;
import co.sytelio.indofood.model.Sku;
import co.sytelio.indofood.model.SkuInput;
import co.sytelio.indofood.model.User;
import co.sytelio.indofood.model.UserOffset;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/*
    All Api Retrofit goes here
 */

public interface RetrofitApiInterface {

    /**
     * Credentials and store_id go in the form-encoded body while key stays in the query string;
     * loginUserJson posts a whole User as the body to the same path.
     */
    @POST("api/login")
    @FormUrlEncoded
    Call<User> loginUser(@Field("nik") String nik, @Field("password") String password,
                         @Field("store_id") String storeId, @Query("key") String key);

    @POST("index.php")
    @FormUrlEncoded
    Call<Dummy> phpTesting(@Field("dummy") String name);

    /**
     * Both ints are placed into path segments, so start 0 and size 20 request api/0/20?key=... .
     */
    @GET("api/{start}/{size}")
    Call<UserOffset> userOffset(@Path("start") int start, @Path("size") int size, @Query("key") String key);

    @PUT("index2.php")
    @FormUrlEncoded
    Call<Dummy> putTesting(@Field("dummy") String dummy);

    /**
     * Every map entry becomes its own query parameter, so with GET all of the sale's data travels
     * in the URL.
     */
    @GET("api/InputJualProduk")
    Call<SellProduct> addSellProduct(@QueryMap Map<String, String> options);

    /**
     * The returned Observable is cold: no request is made until something subscribes, and each new
     * subscription sends the request again.
     */
    @GET("api/get_history_sell_out")
    Observable<HistorySellOut> getHisttorySellOut(@Query("key") String key
            , @Query("id_user") int userId, @Query("id_toko") int storeId);

    @GET("api/get_history_oos")
    Observable<HistoryOOS> getHisttoryOOS(@Query("key") String key, @Query("id_user") int userId,
                                          @Query("id_toko") int storeId);

    @GET("api/get_history_contact")
    Observable<HistoryContact> getHisttoryContact(@Query("key") String key,
                                                  @Query("id_user") int userId, @Query("id_toko") int storeId);

    /**
     * The Absent object is serialized by the configured converter and sent as the request body.
     */
    @POST("api/inputAbsen")
    Call<Absent> addAbsenStatus(@Body Absent absent, @Query("key") String key);

    @GET("api/dataSKU")
    Call<DataSku> fetchSkuData(@Query("key") String key, @Query("id_kategori") String category, @Query("id_user") int userId);

    /*
        Input Out Of Stock data ke server
     */
    @FormUrlEncoded
    @POST("api/inputOutOfStock")
    Call<Sku> inputOutOfStock(@Field("user_id") int user_id, @Field("produk_id") String produk_id
            , @Field("store_id") int store_id, @Field("keterangan") String keterangan, @Query("key") String key, @Query("id_user") int id_user);

    /**
     * The header pins the content type, and the list is serialized as one array in the body; user
     * and store ids ride in the query string.
     */
    @Headers("Content-type: application/json")
    @POST("api/inputOutOfStock")
    Call<OutOfStock> inputOutOfStockList(@Body List<OutOfStock> outOfStock, @Query("key") String key
    , @Query("id_user") int id_user, @Query("id_toko") int id_toko);

    /**
     * The image part carries its own name and filename, while the String and int parts go through
     * the configured converter; inputConsumerPromoMap instead takes prebuilt RequestBody values.
     */
    @Multipart
    @POST("api/inputConsumerPromo")
    Call<ConsumerPromo> inputConsumerPromo(@Part MultipartBody.Part image, @Part("merk") String merk,
                                           @Part("jenisPromo") String jenisPromo, @Part("keterangan") String keterangan,
                                           @Part("tanggalMulai") String tanggalMulai, @Part("tanggalSelesai") String tanggalSelesai,
                                           @Part("tipe") String tipe, @Part("user_id") int user_id, @Part("store_id") int store_id, @Query("key") String key);

    /**
     * Each map key becomes a part name with its RequestBody as content, so the caller sets the
     * text parts and their media types.
     */
    @Multipart
    @POST("api/inputConsumerPromo")
    Call<ConsumerPromo> inputConsumerPromoMap(@Part MultipartBody.Part image,
                                              @PartMap Map<String, RequestBody> listParams, @Part("user_id") int user_id,
                                              @Part("store_id") int store_id, @Query("key") String key);

    @GET("api/get_desc_oos")
    Call<List<Keterangan>> getKeteranganList(@Query("key") String key);

    @POST("api/inputContact")
    Call<ContactForm> inputContactForm(@Body ContactForm contactForm, @Query("key") String key);

    @POST("api/inputContact")
    Observable<ContactForm> inputContactFormWithRx(@Body ContactForm contactForm, @Query("key") String key);

    /**
     * Sends the picture as an ordinary String part named "image" rather than a file part.
     */
    @Multipart
    @POST("api/inputConsumerPromo")
    Call<ConsumerPromo> inputConsumerPromoBase64(@Part("image") String base64Image, @Part("merk") String merk,
                                                 @Part("jenisPromo") String jenisPromo, @Part("keterangan") String keterangan,
                                                 @Part("tanggalMulai") String tanggalMulai, @Part("tanggalSelesai") String tanggalSelesai,
                                                 @Part("tipe") String tipe, @Part("user_id") int user_id, @Part("store_id") int store_id, @Query("key") String key);

    @POST("api/change_password")
    @FormUrlEncoded
    Call<ChangePassword> inputChangePassword(@Field("id_user") int idUser, @Field("old_password") String oldPassword,
                                             @Field("new_password") String newPassword, @Query("key") String key);

    @GET("api/checkInputPhoneNumber")
    Call<Absent> checkInputPhoneNumner(@Query("key") String key, @Query("phoneNumber") String phoneNumber, @Query("month") int month);

    @GET("api/checkInputPhoneNumber")
    Observable<Absent> checkInputPhoneNumberWithRx(@Query("key") String key, @Query("phoneNumber") String phoneNumber, @Query("month") int month);

    /**
     * With encoded set to true Retrofit does not percent-encode the query map again, so callers
     * must pass values that are already encoded; the field map is form-encoded as usual.
     */
    @POST("api/jualproduk")
    @FormUrlEncoded
    Call<SellProduct> addJualProudukMap(@FieldMap Map<String, String> field, @QueryMap(encoded = true) Map<String, String> options);

    /**
     * The header forces JSON for the body, and the SkuInput list is sent as one array, with the
     * map entries added as query parameters.
     */
    @Headers("Content-type: application/json")
    @POST("api/InputJualProduks")
    Call<SellProduct> addSellProductWithJson(@QueryMap Map<String, String> options, @Body List<SkuInput> input);

    /*
        Login Controller
     */
    @POST("api/login")
    Call<User> loginUserJson(@Body User user, @Query("key") String key);


}
