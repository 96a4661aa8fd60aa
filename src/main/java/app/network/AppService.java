/*
 * Declares Retrofit endpoints for device registration, mark updates, error feedback and global
 * configuration. Each method returns an RxJava Observable that makes the HTTP call when
 * subscribed. Every path is an absolute URL, so the Retrofit base URL is not used for these calls.
 */
package app.network;

import com.garsatra.books.bean.ErrorSubmitBean;
import com.garsatra.books.bean.ErrorSubmitResult;
import com.garsatra.books.bean.GlobalConfigData;
import com.garsatra.books.bean.UpBody;
import com.garsatra.books.bean.UpResponse;
import com.garsatra.books.data.RegisterInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppService {

    /**
     * The six values are sent as a form-encoded POST body under the field names shown. Retrofit
     * omits a field whose value is null.
     */
    @FormUrlEncoded
    @POST("https://api.novelhub.example/dev/regist")
    Observable<RegisterInfo<Object>> registerDevice(@Field("deviceId") String deviceId,
                                                 @Field("platform") String platform,
                                                 @Field("language") String language,
                                                 @Field("timezone") String timezone,
                                                 @Field("umengToken") String umengToken,
                                                 @Field("appName") String appName);


    /**
     * The request object is serialized as the raw body by whatever converter the Retrofit instance
     * was built with.
     */
    @POST("https://api.novelhub.example/mark/update")
    Observable<UpResponse> updateMarks(@Body UpBody upBody);


    /**
     * The feedback object is sent as the JSON-style body in the same way, and the reply is parsed
     * into ErrorSubmitResult.
     */
    @POST("https://api.novelhub.example/feedback/refer")
    Observable<ErrorSubmitResult> submitError(@Body ErrorSubmitBean errorSubmitBean);


    /**
     * All six form fields are strings and are sent as given, with null values left out.
     */
    @FormUrlEncoded
    @POST("https://api.novelhub.example/pub/global-test")
    Observable<GlobalConfigData> fetchGlobalConfig(@Field("system") String system,
                                                 @Field("channel") String channel,
                                                 @Field("shell") String shell,
                                                 @Field("vc") String vc,
                                                 @Field("vn") String vn,
                                                 @Field("language") String language);








}
