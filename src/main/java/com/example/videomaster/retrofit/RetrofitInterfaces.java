package com.example.videomaster.retrofit;

import com.example.videomaster.createquote.model.Model_Premium_Image_List;
import com.example.videomaster.createquote.model.Model_Status_Category;
import com.example.videomaster.model.Model_Search;
import com.example.videomaster.model.Model_Video_List;

import j.e0;

import n.a0.c_2;
import n.a0.e_2;
import n.a0.i_2;
import n.a0.o;
import n.d_2;

public interface RetrofitInterfaces
{
    // search templates
    @e_2
    @o("search")
    d_2<Model_Search> searchTemplates(@c_2("string") String search, @c_2("page") int page,
                                      @c_2("app_name") String app_name , @c_2("county") String county,
                                      @i_2("Authorization") String authorization);

    /**
     * Same path as getCategoryTemplatesPage, but cat_id is a String here and suggested_video_count
     * is added; keep both in step if the path changes.
     */
    @e_2
    @o("get-cat-templates-pagination")
    d_2<Model_Video_List> getCategoryTemplatesSuggested(@c_2("sort_by") String sort_by,
                                                       @c_2("cat_id") String cat_id,
                                                       @c_2("suggested_video_count") int suggested_video_count,
                                                       @c_2("video_loaded_ids") String video_loaded_ids,
                                                       @c_2("app_name") String app_name,
                                                       @c_2("county") String county,
                                                       @i_2("Authorization") String auth);

    /**
     * video_loaded_ids is one string; the caller decides how the ids are joined.
     */
    @e_2
    @o("get-videos-pagination")
    d_2<Model_Video_List> getVideosPage(@c_2("sort_by") String sort_by,
                                        @c_2("video_loaded_ids") String video_loaded_ids,
                                        @c_2("app_name") String app_name,
                                        @c_2("county") String county,
                                        @i_2("Authorization") String auth);

    /**
     * cat_id is an int here but a String in getCategoryTemplatesSuggested.
     */
    @e_2
    @o("get-cat-templates-pagination")
    d_2<Model_Video_List> getCategoryTemplatesPage(@c_2("sort_by") String sort_by,
                                                       @c_2("cat_id") int cat_id,
                                                       @c_2("video_loaded_ids") String video_loaded_ids,
                                                       @c_2("app_name") String app_name,
                                                       @c_2("county") String county,
                                                       @i_2("Authorization") String auth);

    /**
     * favorite_template_ids is likewise a single string built by the caller.
     */
    @e_2
    @o("get-favorite-templates")
    d_2<Model_Video_List> getFavoriteTemplates(@c_2("favorite_template_ids") String favorite_template_ids,
                                               @c_2("app_name") String app_name, @c_2("county") String county,
                                               @i_2("Authorization") String authorization);

    // increment template created count
    @e_2
    @o("increment-created-count")
    d_2<e0>
    incrementCreatedCount(@c_2("video_id") int id,
                          @c_2("type") String type,
                          @i_2("Authorization") String authorization);


    // premium categories request
    @o("premium-categories")
    d_2<Model_Status_Category> getPremiumCategories();

    // premium images
    @e_2
    @o("premium-images")
    d_2<Model_Premium_Image_List> getPremiumImages(@c_2("device_id") String device_id ,
                                                   @c_2("premium_cat_id") int cat_id ,
                                                   @c_2("page") int page);

    /**
     * in_app_json and preference_json are passed as already-serialized strings, not objects.
     */
    @e_2
    @o("contact-us")
    d_2<Void> contactUs(@c_2("name") String name,
                        @c_2("email") String email,
                        @c_2("whatsapp_no") String whatsapp_no,
                        @c_2("message") String message,
                        @c_2("app_name") String app_name,
                        @c_2("app_version") String app_version,
                        @c_2("in_app_json") String in_app_json,
                        @c_2("preference_json") String preference_json,
                        @i_2("Authorization") String authorization);


    // used premium image list
    @e_2
    @o("get-used-premium-image")
    d_2<Model_Premium_Image_List> getUsedPremiumImages(@c_2("used_image_ids") String used_image_ids,
                                                       @c_2("page") int page);

    // starred premium image list
    @e_2
    @o("get-starred-premium-image")
    d_2<Model_Premium_Image_List> getStarredPremiumImages(@c_2("starred_image_ids") String starred_image_ids,
                                                          @c_2("page") int page);
}
