/*
 * Declares the Retrofit HTTP endpoints. Each caller passes the full target URL through @Url, so no
 * paths are fixed here. The authenticated calls send token, current and sign as request headers.
 * Calls that return Response wrap the raw body, so callers can inspect the status and headers
 * before parsing.
 */
package com.nortaza.caizhantong.http;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpServer {
    /**
     * Each entry in fields is added to the URL as a query parameter.
     */
    @GET
    Observable<Response<ResponseBody>> get(@Url String url, @QueryMap Map<String, String> fields, @Header("token") String token, @Header("current") String current, @Header("sign") String sign);

    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> post(@Url String url, @FieldMap Map<String, String> fields, @Header("token") String token, @Header("current") String current, @Header("sign") String sign);

    /**
     * This overload has no query map, so any parameters must already be in url.
     */
    @GET
    Observable<Response<ResponseBody>> get(@Url String url, @Header("token") String token, @Header("current") String current, @Header("sign") String sign);

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    /**
     * Same streamed download, but as a Call that the caller executes or enqueues itself instead of
     * subscribing to it.
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadCall(@Url String url);

    /**
     * No token, current or sign headers are sent on this request.
     */
    @GET
    Observable<Response<ResponseBody>> getFromWeb(@Url String url);

    /**
     * 多图片上传
     */
    @Multipart
    @POST
    Observable<Response<ResponseBody>> uploadImage(@Url String url, @Header("token") String token, @Header("current") String current, @Header("sign") String sign, @PartMap TreeMap<String, RequestBody> params, @Part ArrayList<MultipartBody.Part> imgs);

    /**
     * 店铺图片及视频相关
     */
    @Multipart
    @POST
    Observable<Response<ResponseBody>> uploadStoreMedia(@Url String url, @Header("token") String token, @Header("current") String current, @Header("sign") String sign, @PartMap TreeMap<String, RequestBody> params, @Part MultipartBody.Part file);
}
