/*
 * Retrofit service interface that declares endpoints for two kinds of host. Form-encoded POST
 * calls take relative paths on the app's backend, and GET calls with path segments take paths on
 * the Instagram client. Each method only returns a Call, which sends nothing until it is executed
 * or enqueued. Relative paths resolve against the base URL of the Retrofit instance that creates
 * the service, e.g. "search" on the api client becomes host + "/api/sechs/search". @Field values
 * go into a URL-encoded body, and @Header values are added per call. Retrofit omits null field or
 * header values.
 */
package com.example.videomaster.retrofit;

import com.example.videomaster.createquote.model.Model_Premium_Image_List;
import com.example.videomaster.createquote.model.Model_Status_Category;
import com.example.videomaster.model.Model_Search;
import com.example.videomaster.model.Model_Video_List;
import com.example.videomaster.model.Model_Winner_List;
import com.example.videomaster.model.UserMain;
import com.example.videomaster.graph.StoryModel;
import com.example.videomaster.graph.StoryDetails.StoryDetails;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Numbers are sent as decimal text, e.g. page 2 becomes page=2. The Authorization value is sent
 * exactly as passed, so the caller must include any scheme prefix.
 */
public interface RetrofitInterfaces
{
    // search templates
    @FormUrlEncoded
    @POST("search")
    Call<Model_Search> searchTemplates(@Field("string") String search, @Field("page") int page,
                                      @Field("app_name") String app_name , @Field("county") String county,
                                      @Header("Authorization") String authorization);

    /**
     * Uses the same path as getCategoryTemplatesPage but takes cat_id as a String and adds
     * suggested_video_count. Already loaded ids travel as one string that the caller builds.
     */
    @FormUrlEncoded
    @POST("get-cat-templates-pagination")
    Call<Model_Video_List> getCategoryTemplatesSuggested(@Field("sort_by") String sort_by,
                                                       @Field("cat_id") String cat_id,
                                                       @Field("suggested_video_count") int suggested_video_count,
                                                       @Field("video_loaded_ids") String video_loaded_ids,
                                                       @Field("app_name") String app_name,
                                                       @Field("county") String county,
                                                       @Header("Authorization") String auth);

    /**
     * Pages through videos with no category field. Paging works from the ids already loaded, not
     * from a page number.
     */
    @FormUrlEncoded
    @POST("get-videos-pagination")
    Call<Model_Video_List> getVideosPage(@Field("sort_by") String sort_by,
                                        @Field("video_loaded_ids") String video_loaded_ids,
                                        @Field("app_name") String app_name,
                                        @Field("county") String county,
                                        @Header("Authorization") String auth);

    /**
     * Same endpoint as getCategoryTemplatesSuggested without suggested_video_count. The int cat_id
     * is sent as its decimal text, so both methods put the same field on the wire.
     */
    @FormUrlEncoded
    @POST("get-cat-templates-pagination")
    Call<Model_Video_List> getCategoryTemplatesPage(@Field("sort_by") String sort_by,
                                                       @Field("cat_id") int cat_id,
                                                       @Field("video_loaded_ids") String video_loaded_ids,
                                                       @Field("app_name") String app_name,
                                                       @Field("county") String county,
                                                       @Header("Authorization") String auth);

    /**
     * Sends the favourite ids as one string field and, unlike the paging calls, carries no page or
     * loaded-ids field.
     */
    @FormUrlEncoded
    @POST("get-favorite-templates")
    Call<Model_Video_List> getFavoriteTemplates(@Field("favorite_template_ids") String favorite_template_ids,
                                               @Field("app_name") String app_name, @Field("county") String county,
                                               @Header("Authorization") String authorization);

    // increment template created count
    @FormUrlEncoded
    @POST("increment-created-count")
    Call<ResponseBody>
    incrementCreatedCount(@Field("video_id") int id,
                          @Field("type") String type,
                          @Header("Authorization") String authorization);


    // premium categories request
    @POST("premium-categories")
    Call<Model_Status_Category> getPremiumCategories();

    // premium images
    @FormUrlEncoded
    @POST("premium-images")
    Call<Model_Premium_Image_List> getPremiumImages(@Field("device_id") String device_id ,
                                                   @Field("premium_cat_id") int cat_id ,
                                                   @Field("page") int page);

    /**
     * Call<Void> discards the response body, so callers judge success from the response status
     * alone. in_app_json and preference_json are plain string fields, so callers must serialise
     * them to JSON first.
     */
    @FormUrlEncoded
    @POST("contact-us")
    Call<Void> contactUs(@Field("name") String name,
                        @Field("email") String email,
                        @Field("whatsapp_no") String whatsapp_no,
                        @Field("message") String message,
                        @Field("app_name") String app_name,
                        @Field("app_version") String app_version,
                        @Field("in_app_json") String in_app_json,
                        @Field("preference_json") String preference_json,
                        @Header("Authorization") String authorization);


    // used premium image list
    @FormUrlEncoded
    @POST("get-used-premium-image")
    Call<Model_Premium_Image_List> getUsedPremiumImages(@Field("used_image_ids") String used_image_ids,
                                                       @Field("page") int page);

    // starred premium image list
    @FormUrlEncoded
    @POST("get-starred-premium-image")
    Call<Model_Premium_Image_List> getStarredPremiumImages(@Field("starred_image_ids") String starred_image_ids,
                                                          @Field("page") int page);

    // Instagram user profile (client of RetrofitClient.getClient)
    @GET("users/{userId}/info")
    Call<UserMain> getUserInfo(@Path("userId") String userId,
                               @Header("Cookie") String cookie,
                               @Header("User-Agent") String userAgent);

    // Instagram users with stories
    @GET("feed/reels_tray/")
    Call<StoryModel> getReelsTray(@Header("Cookie") String cookie,
                                  @Header("User-Agent") String userAgent);

    // one Instagram user's stories
    @GET("feed/user/{userId}/reel_media/")
    Call<StoryDetails> getUserStories(@Path("userId") String userId,
                                      @Header("Cookie") String cookie,
                                      @Header("User-Agent") String userAgent);

    // Paytm cash claim
    @FormUrlEncoded
    @POST("submit-paytm-cash")
    Call<ResponseBody> submitPaytmCash(@Field("device_id") String device_id,
                                       @Field("name") String name,
                                       @Field("number") String number,
                                       @Field("time_zone") String time_zone,
                                       @Field("app_name") String app_name);

    // Paytm winners, one page after the given key ("" for the first)
    @FormUrlEncoded
    @POST("get-winner-list")
    Call<Model_Winner_List> getWinnerList(@Field("key") String key);
}
