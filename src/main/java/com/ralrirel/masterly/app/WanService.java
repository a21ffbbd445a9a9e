/*
 * Api declares the endpoints, and Retrofit builds one implementation of it when the class loads;
 * the static methods pass their arguments straight to it. Each returns a cold Observable of the
 * server envelope, so nothing is sent until subscription. RxResultHelper.handleResult can unwrap
 * the envelope and RxSchedulersHelper.io_main can move the work to the io scheduler.
 */
package com.ralrirel.masterly.app;

import com.garriro.network.utils.SPUtils;
import com.ralrirel.masterly.ui.bean.AskDetailBean;
import com.ralrirel.masterly.ui.bean.BuyBean;
import com.ralrirel.masterly.ui.bean.BuyDetailBean;
import com.ralrirel.masterly.ui.bean.CategoryThemeBean;
import com.ralrirel.masterly.ui.bean.CatgoyenBean;
import com.ralrirel.masterly.ui.bean.EditBean;
import com.ralrirel.masterly.ui.bean.LoginBean;
import com.ralrirel.masterly.ui.bean.StudentCorusBean;
import com.ralrirel.masterly.ui.bean.UserInfoBean;

import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's server calls. Every request carries the stored user_id and access_session as
 * headers; pages start at 0.
 */
public class WanService {

    private static final String BASE_URL = "http://api.app-media.example/";

    /**
     * Paths are relative, so each one resolves against BASE_URL.
     */
    interface Api {
        /**
         * FormUrlEncoded calls send their Field values as a form body, and GET calls put Query
         * values in the URL. A null Field or Query value is left out of the request.
         */
        @FormUrlEncoded
        @POST("login")
        Observable<BaseResponse<LoginBean>> login(@Field("phone") String phone, @Field("area_code") String areaCode, @Field("code") String code);

        @FormUrlEncoded
        @POST("sendMsg")
        Observable<BaseResponse<String>> sendMsg(@Field("phone") String phone, @Field("area_code") String areaCode);

        @GET("userInfo")
        Observable<BaseResponse<UserInfoBean>> userInfo();

        @FormUrlEncoded
        @POST("edits")
        Observable<BaseResponse<EditBean>> edits(@Field("portrait") String portrait, @Field("name") String name);

        @GET("corus")
        Observable<BaseResponse<StudentCorusBean>> getCorus(@Query("page") int page, @Query("keyword") String keyword);

        @GET("corusDetail")
        Observable<BaseResponse<StudentCorusBean>> getCorusDetail(@Query("page") int page, @Query("theme_id") String themeId);

        @GET("askDetail")
        Observable<BaseResponse<List<AskDetailBean>>> askDetail(@Query("topics_id") String topicsId);

        @FormUrlEncoded
        @POST("share")
        Observable<BaseResponse<String>> share(@Field("topics_id") int topicsId, @Field("share_type") int shareType, @Field("type") int type);

        @FormUrlEncoded
        @POST("good")
        Observable<BaseResponse<String>> getGood(@Field("type") int type, @Field("topics_id") String topicsId, @Field("teacher_id") String teacherId);

        @GET("category")
        Observable<BaseResponse<List<CatgoyenBean>>> category(@Query("type") int type);

        @GET("categoryThema")
        Observable<BaseResponse<List<CategoryThemeBean>>> categoryThema(@Query("page") int page, @Query("thema_id") String themaId);

        @GET("buy")
        Observable<BaseResponse<List<BuyBean>>> buy();

        @GET("buyDetail")
        Observable<BaseResponse<BuyDetailBean>> buyDetail(@Query("id") String id);
    }

    /**
     * Built once and shared by all calls; Gson maps the reply JSON into a BaseResponse of the
     * declared type, and the RxJava2 adapter turns each call into an Observable.
     */
    private static final Api api = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request().newBuilder()
                            .header("user_id", SPUtils.getInstance().getString("user_id"))
                            .header("access_session", SPUtils.getInstance().getString("access_session"))
                            .build();
                    // The rewritten request replaces the original, and header() overwrites any
                    // earlier value of the same name.
                    return chain.proceed(request);
                }
            }).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(Api.class);

    /**
     * Each wrapper returns the generated call unchanged; the adapter from create() is synchronous,
     * so the request runs on whichever thread subscribes.
     */
    public static Observable<BaseResponse<LoginBean>> login(String phone, String areaCode, String code) {
        return api.login(phone, areaCode, code);
    }

    public static Observable<BaseResponse<String>> sendMsg(String phone, String areaCode) {
        return api.sendMsg(phone, areaCode);
    }

    public static Observable<BaseResponse<UserInfoBean>> userInfo() {
        return api.userInfo();
    }

    /**
     * A null portrait or name is left out of the form, so the server gets only the fields
     * supplied.
     */
    public static Observable<BaseResponse<EditBean>> edits(String portrait, String name) {
        return api.edits(portrait, name);
    }

    /**
     * keyword is null here, so Retrofit leaves it out and the request carries only page.
     */
    public static Observable<BaseResponse<StudentCorusBean>> getCorus(int page) {
        return api.getCorus(page, null);
    }

    public static Observable<BaseResponse<StudentCorusBean>> getCorus(int page, String keyword) {
        return api.getCorus(page, keyword);
    }

    public static Observable<BaseResponse<StudentCorusBean>> getCorusDetail(int page, String themeId) {
        return api.getCorusDetail(page, themeId);
    }

    public static Observable<BaseResponse<List<AskDetailBean>>> askDetail(String topicsId) {
        return api.askDetail(topicsId);
    }

    /**
     * topicsId is an int here but a String in getGood and askDetail; it is sent as text either
     * way.
     */
    public static Observable<BaseResponse<String>> share(int topicsId, int shareType, int type) {
        return api.share(topicsId, shareType, type);
    }

    public static Observable<BaseResponse<String>> getGood(int type, String topicsId, String teacherId) {
        return api.getGood(type, topicsId, teacherId);
    }

    public static Observable<BaseResponse<List<CatgoyenBean>>> category(int type) {
        return api.category(type);
    }

    public static Observable<BaseResponse<List<CategoryThemeBean>>> categoryThema(int page, String themaId) {
        return api.categoryThema(page, themaId);
    }

    public static Observable<BaseResponse<List<BuyBean>>> buy() {
        return api.buy();
    }

    public static Observable<BaseResponse<BuyDetailBean>> buyDetail(String id) {
        return api.buyDetail(id);
    }
}
