/*
 * Reads and writes the app's settings as key-value pairs in the private MP_BOO preferences file,
 * mostly one static getter and setter per key. Each getter's second argument is the value returned
 * when nothing is stored. Every setter takes a fresh editor and calls apply, so later reads see
 * the new value at once while the disk write happens in the background. Liked videos, used quotes
 * and starred images are kept as Gson JSON strings and are read, changed and written back whole.
 * The notification-permission methods and isDateChanged turn stored counters and dates into
 * yes-or-no answers for callers.
 */
package com.example.videomaster.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import bellaren.videostatus.boo.R;

public class AppPreferences {
    private static SharedPreferences getSharedPreferences(Context context) {
        // AppOpenManager opens the same file by name.
        return context.getSharedPreferences("MP_BOO", Context.MODE_PRIVATE);
    }

    /**
     * Each edit() call returns a new editor, so every setter commits on its own and setters never
     * batch their writes.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MP_BOO", Context.MODE_PRIVATE);
        return sharedPreferences.edit();
    }

    public static String getLastBackground(Context context) {
        return getSharedPreferences(context).getString("LastBackground", "gradient");
    }

    public static void setLastBackground(Context context, String value) {
        getEditor(context).putString("LastBackground", value).apply();
    }

    public static boolean getPolicyAccept(Context context) {
        return getSharedPreferences(context).getBoolean("PolicyAccept", false);
    }

    public static void setPolicyAccept(Context context, boolean value) {
        getEditor(context).putBoolean("PolicyAccept", value).apply();
    }

    /**
     * Defaults to true, so a fresh install reads as a first-time user until false is stored.
     */
    public static boolean getFirstTimeUser(Context context) {
        return getSharedPreferences(context).getBoolean("FirstTimeUser", true);
    }

    public static void setFirstTimeUser(Context context, boolean value) {
        getEditor(context).putBoolean("FirstTimeUser", value).apply();
    }

    public static String getInstaUsername(Context context) {
        return getSharedPreferences(context).getString("boo_insta_username", "example_account");
    }

    public static void setInstaUsername(Context context, String value) {
        getEditor(context).putString("boo_insta_username", value).apply();
    }

    public static void setBooInstaSaver(Context context, boolean value) {
        getEditor(context).putBoolean("boo_insta_saver", value).apply();
    }

    public static boolean getSwipeIndicator(Context context) {
        return getSharedPreferences(context).getBoolean("swipeIndicator", false);
    }

    /**
     * Only ever stores true; nothing in this class clears the flag, so getSwipeIndicator reads
     * false only until the first call.
     */
    public static void markSwipeIndicator(Context context) {
        getEditor(context).putBoolean("swipeIndicator", true).apply();
    }

    public static int getQuoteID(Context context) {
        return getSharedPreferences(context).getInt("QuoteID", 111);
    }

    public static void setQuoteID(Context context, int QuoteID) {
        getEditor(context).putInt("QuoteID", QuoteID).apply();
    }

    public static boolean getIsRateUs(Context context) {
        return getSharedPreferences(context).getBoolean("is_rate_us", false);
    }

    public static void setIsRateUs(Context context, boolean is_rete_us) {
        getEditor(context).putBoolean("is_rate_us", is_rete_us).apply();
    }

    /**
     * Reads false until RemoveAds is stored; this class has no writer for that key.
     */
    public static boolean getRemoveAds(Context context) {
        return getSharedPreferences(context).getBoolean("RemoveAds", false);
    }

    public static void setStartAdBoo(Context context, boolean isStartAdBoo) {
        getEditor(context).putBoolean("start_ad_boo", isStartAdBoo).apply();
    }

    public static boolean getStartAdBoo(Context context) {
        return getSharedPreferences(context).getBoolean("start_ad_boo", true);
    }

    /**
     * Stores the whole list as a JSON array, for example [4, 9] becomes the string "[4,9]". A null
     * list is stored as the string "null".
     */
    public static void saveLikedVideos(Context context, ArrayList<Integer> list) {
        SharedPreferences.Editor editor = getEditor(context);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString("all_liked_videos", json);
        editor.apply();
    }

    /**
     * Returns an empty list when nothing is stored. A stored "null" string passes the empty check
     * and makes Gson return null, which is why the add and remove methods check for null. Each
     * call builds a new list, so changes to it last only once the list is passed to
     * saveLikedVideos.
     */
    public static ArrayList<Integer> getLikedVideos(Context context) {
        Gson gson = new Gson();
        String json = getSharedPreferences(context).getString("all_liked_videos", "");
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        } else
            return gson.fromJson(json, new TypeToken<List<Integer>>() {
            }.getType());
    }

    /**
     * Appends without checking for an existing entry, so liking id 5 twice stores [5, 5].
     */
    public static void addLikedVideo(Context context, int id) {
        ArrayList<Integer> likedVideos = getLikedVideos(context);
        if (likedVideos == null) {
            likedVideos = new ArrayList<>();
        }
        likedVideos.add(id);
        saveLikedVideos(context, likedVideos);
    }

    /**
     * Removes only the first match and saves only when a match is found. For example, [3, 7, 3]
     * with id 3 becomes [7, 3], and an id that is absent leaves the stored string as it was.
     */
    public static void removeLikedVideo(Context context, int id) {
        ArrayList<Integer> likedVideos = getLikedVideos(context);
        if (likedVideos != null) {
            for (Integer likedVideo : likedVideos) {
                // likedVideo is unboxed for the == comparison, so the values are compared as
                // numbers, not as Integer objects.
                if (likedVideo == id) {
                    // Passing the Integer object selects remove(Object), which removes the
                    // matching element rather than the element at index id.
                    likedVideos.remove(likedVideo);
                    saveLikedVideos(context, likedVideos);
                    // The loop must stop after the removal: continuing a for-each over a list that
                    // was changed inside the loop can throw ConcurrentModificationException.
                    break;
                }
            }
        }
    }

    public static void saveUsedQuotes(Context context, ArrayList<Integer> list) {
        SharedPreferences.Editor editor = getEditor(context);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString("used_quotes", json);
        editor.apply();
    }

    /**
     * Handles empty and "null" strings the same way as getLikedVideos, so callers can still
     * receive null.
     */
    public static ArrayList<Integer> getUsedQuotes(Context context) {
        Gson gson = new Gson();
        String json = getSharedPreferences(context).getString("used_quotes", "");
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        } else
            return gson.fromJson(json, new TypeToken<List<Integer>>() {
            }.getType());
    }

    /**
     * Follows the same read, append and write pattern as addLikedVideo and keeps duplicates too;
     * this class has no matching remove for used quotes.
     */
    public static void addUsedQuote(Context context, int id) {
        ArrayList<Integer> usedQuotes = getUsedQuotes(context);
        if (usedQuotes == null) {
            usedQuotes = new ArrayList<>();
        }
        usedQuotes.add(id);
        saveUsedQuotes(context, usedQuotes);
    }

    /**
     * Starred images are kept under the key start_quotes, which is separate from both used_quotes
     * and start_ad_boo.
     */
    public static void saveStarredImages(Context context, ArrayList<Integer> list) {
        SharedPreferences.Editor editor = getEditor(context);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString("start_quotes", json);
        editor.apply();
    }

    public static ArrayList<Integer> getStarredImages(Context context) {
        Gson gson = new Gson();
        String json = getSharedPreferences(context).getString("start_quotes", "");
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        } else
            return gson.fromJson(json, new TypeToken<List<Integer>>() {
            }.getType());
    }

    public static void addStarredImage(Context context, int id) {
        ArrayList<Integer> usedQuotes = getStarredImages(context);
        if (usedQuotes == null) {
            usedQuotes = new ArrayList<>();
        }
        usedQuotes.add(id);
        saveStarredImages(context, usedQuotes);
    }

    /**
     * Uses the same first-match removal as removeLikedVideo, applied to the start_quotes list.
     */
    public static void removeStarredImage(Context context, int id) {
        ArrayList<Integer> usedQuotes = getStarredImages(context);
        if (usedQuotes != null) {
            for (Integer likedVideo : usedQuotes) {
                if (likedVideo == id) {
                    usedQuotes.remove(likedVideo);
                    saveStarredImages(context, usedQuotes);
                    break;
                }
            }
        }
    }

    /**
     * Stores a view id; the default is the id of btn_save_default.
     */
    public static int getSaveButton(Context context) {
        return getSharedPreferences(context).getInt("SaveButton", R.id.btn_save_default);
    }

    public static void setSaveButton(Context context, int SaveBtn) {
        getEditor(context).putInt("SaveButton", SaveBtn).apply();
    }

    /**
     * A millisecond timestamp that AppOpenManager writes each time it shows an app-open ad; 0
     * means no show has been recorded. The value comes from getLong, so the boxed result is never
     * null.
     */
    public static Long getLastDateForAds(Context context) {
        return getSharedPreferences(context).getLong("last_date_for_ads", 0);
    }

    /**
     * value must not be null, because it is unboxed for putLong and a null would throw
     * NullPointerException.
     */
    public static void setLastDateForAds(Context context, Long value) {
        getEditor(context).putLong("last_date_for_ads", value).apply();
    }

    public static Long getAdDuration(Context context) {
        return getSharedPreferences(context).getLong("adDuration", 150000);
    }

    public static void setAdDuration(Context context, Long adDuration) {
        getEditor(context).putLong("adDuration", adDuration).apply();
    }

    /**
     * Returns a boxed Boolean taken from getBoolean, so it is never null; the default is true.
     */
    public static Boolean getAdShow(Context context) {
        return getSharedPreferences(context).getBoolean("adShow", true);
    }

    public static void setAdShow(Context context, Boolean adShow) {
        getEditor(context).putBoolean("adShow", adShow).apply();
    }

    public static boolean getIsListViewMyQuotes(Context context) {
        return getSharedPreferences(context).getBoolean("isListViewMyQuotes", true);
    }

    public static void setIsListViewMyQuotes(Context context, boolean is_list_view) {
        getEditor(context).putBoolean("isListViewMyQuotes", is_list_view).apply();
    }

    public static boolean getIsSoundOn(Context context) {
        return getSharedPreferences(context).getBoolean("is_sound_on", true);
    }

    public static void setSoundOn(Context context, boolean is_sound_on) {
        getEditor(context).putBoolean("is_sound_on", is_sound_on).apply();
    }

    /**
     * Returns null, not an empty string, when nothing is stored; this class has no setter for
     * InAppJSON.
     */
    public static String getInAppJson(Context context) {
        return getSharedPreferences(context).getString("InAppJSON", null);
    }

    public static String getInstaAppUrl(Context context) {
        return getSharedPreferences(context).getString("InstaAppUrl", "https://play.google.com/store/apps/details?id=photo.video.downloader.repost.story.saver.reels.downloader");
    }

    public static void setInstaAppUrl(Context context, String InstaAppUrl) {
        getEditor(context).putString("InstaAppUrl", InstaAppUrl).apply();
    }

    public static boolean getInstaVisible(Context context) {
        return getSharedPreferences(context).getBoolean("InstaVisible", true);
    }

    public static void setInstaVisible(Context context, boolean InstaVisible) {
        getEditor(context).putBoolean("InstaVisible", InstaVisible).apply();
    }

    public static String getInstallDate(Context context) {
        return getSharedPreferences(context).getString("install_date", "");
    }

    public static void setInstallDate(Context context, String date) {
        getEditor(context).putString("install_date", date).apply();
    }

    /**
     * Stored as an int rather than a boolean, starting at 0.
     */
    public static int getRemoveWaterMarkDialog(Context context) {
        return getSharedPreferences(context).getInt("is_remove_water_mark_dialog", 0);
    }

    public static void setRemoveWaterMarkDialog(Context context, int is_remove_water_mark_dialog) {
        getEditor(context).putInt("is_remove_water_mark_dialog", is_remove_water_mark_dialog).apply();
    }

    public static int getLastNewsNotificationCode(Context context) {
        return getSharedPreferences(context).getInt("LastNewsNotificationCode", 12340);
    }

    public static void setLastNewsNotificationCode(Context context, int newsNotificationCode) {
        getEditor(context).putInt("LastNewsNotificationCode", newsNotificationCode).apply();
    }

    /**
     * Like markSwipeIndicator, each mark method below only ever stores true, so these flags flip
     * once and stay set.
     */
    public static boolean getOldQuotesGoted(Context context) {
        return getSharedPreferences(context).getBoolean("OldQuotesGoted", false);
    }

    public static void markOldQuotesGoted(Context context) {
        getEditor(context).putBoolean("OldQuotesGoted", true).apply();
    }

    public static boolean getOldVideoGoted(Context context) {
        return getSharedPreferences(context).getBoolean("OldVideoGoted", false);
    }

    public static void markOldVideoGoted(Context context) {
        getEditor(context).putBoolean("OldVideoGoted", true).apply();
    }

    public static boolean getOldWAStatusGoted(Context context) {
        return getSharedPreferences(context).getBoolean("OldWAStatusGoted", false);
    }

    public static void markOldWAStatusGoted(Context context) {
        getEditor(context).putBoolean("OldWAStatusGoted", true).apply();
    }

    public static String getWAUri(Context context) {
        return getSharedPreferences(context).getString("WAUri", "");
    }

    public static void setWAUri(Context context, String uri) {
        getEditor(context).putString("WAUri", uri).apply();
    }

    /**
     * A null Boolean is unboxed for putBoolean and throws NullPointerException; the same applies
     * to every other setter that takes a boxed Boolean or Long.
     */
    public static void setIsNativeAsBannerBoo(Context context, Boolean isNativeAsBannerBoo) {
        getEditor(context).putBoolean("isNativeAsBannerBoo", isNativeAsBannerBoo).apply();
    }

    public static void setNativeExitAppBoo(Context context, boolean native_exit_app_boo) {
        getEditor(context).putBoolean("native_exit_app_boo", native_exit_app_boo).apply();
    }

    public static boolean getSplashAdImageOnlyBoo(Context context) {
        return getSharedPreferences(context).getBoolean("SplashAdImageOnlyBoo", false);
    }

    public static void setSplashAdImageOnlyBoo(Activity context, Boolean isImageOnlyBoo) {
        getEditor(context).putBoolean("SplashAdImageOnlyBoo", isImageOnlyBoo).apply();
    }

    public static void setBooNativeBannerLoadMedia(Context context, Boolean isImageOnlyBoo) {
        getEditor(context).putBoolean("boo_native_banner_load_media", isImageOnlyBoo).apply();
    }


    public static void setColorList(Context context, String colors) {
        getEditor(context).putString("ColorList", colors).apply();
    }

    /**
     * When no country is stored, the default comes from the default_country string resource, read
     * through the passed context on each call.
     */
    public static String getCountryName(Context context) {
        return getSharedPreferences(context).getString("CountryName", context.getResources().getString(R.string.default_country));
    }

    public static void setCountryName(Context context, String country_name) {
        getEditor(context).putString("CountryName", country_name).apply();
    }


    public static void setIsSaved(Context context, boolean isSaved) {
        getEditor(context).putBoolean("is_saved", isSaved).apply();
    }


    // for banner
    public static boolean getBannerAdNetworkFB(Context context) {
        return getSharedPreferences(context).getBoolean("BannerAdNetworkFB", false);
    }

    public static void setBannerAdNetworkFB(Context context, boolean adNetworkFB) {
        getEditor(context).putBoolean("BannerAdNetworkFB", adNetworkFB).apply();
    }

    // for interstitial
    public static boolean getInterAdNetworkFB(Context context) {
        return getSharedPreferences(context).getBoolean("InterAdNetworkFB", false);
    }

    public static void setInterAdNetworkFB(Context context, boolean adNetworkFB) {
        getEditor(context).putBoolean("InterAdNetworkFB", adNetworkFB).apply();
    }

    // for native
    public static boolean getNativeAdNetworkFB(Context context) {
        return getSharedPreferences(context).getBoolean("NativeAdNetworkFB", false);
    }

    public static void setNativeAdNetworkFB(Context context, boolean adNetworkFB) {
        getEditor(context).putBoolean("NativeAdNetworkFB", adNetworkFB).apply();
    }


    /**
     * Returns null, not an empty string, until a JSON array string is stored.
     */
    public static String getSearchJsonArray(Context context) {
        return getSharedPreferences(context).getString("SearchJsonArray", null);
    }

    public static void setSearchJsonArray(Context context, String jsonArray) {
        getEditor(context).putString("SearchJsonArray", jsonArray).apply();
    }

    /**
     * The day the search JSON was fetched, in VideoHelper.companion.currentDate()'s format; empty
     * until the first fetch.
     */
    public static String getSearchJsonDate(Context context) {
        return getSharedPreferences(context).getString("SearchJsonDate", "");
    }

    public static void setSearchJsonDate(Context context, String date) {
        getEditor(context).putString("SearchJsonDate", date).apply();
    }

    // Instagram session: empty until the user logs in, and emptied on logout.
    public static String getInstaCookies(Context context) {
        return getSharedPreferences(context).getString("InstaCookies", "");
    }

    public static void setInstaCookies(Context context, String cookies) {
        getEditor(context).putString("InstaCookies", cookies).apply();
    }

    public static String getInstaUserId(Context context) {
        return getSharedPreferences(context).getString("InstaUserId", "");
    }

    public static void setInstaUserId(Context context, String userId) {
        getEditor(context).putString("InstaUserId", userId).apply();
    }

    public static String getInstaFullName(Context context) {
        return getSharedPreferences(context).getString("InstaFullName", "");
    }

    public static void setInstaFullName(Context context, String fullName) {
        getEditor(context).putString("InstaFullName", fullName).apply();
    }

    public static String getInstaProfilePic(Context context) {
        return getSharedPreferences(context).getString("InstaProfilePic", "");
    }

    public static void setInstaProfilePic(Context context, String url) {
        getEditor(context).putString("InstaProfilePic", url).apply();
    }

    // The logged-in user's username (getInstaUsername is the app's own account, from remote config).
    public static String getInstaLoginUsername(Context context) {
        return getSharedPreferences(context).getString("InstaLoginUsername", "");
    }

    public static void setInstaLoginUsername(Context context, String username) {
        getEditor(context).putString("InstaLoginUsername", username).apply();
    }

    public static void setPaytmRedeemed(Context context, boolean redeemed) {
        getEditor(context).putBoolean("PaytmRedeemed", redeemed).apply();
    }

    /**
     * The first winner shown, as JSON; null until one is stored.
     */
    public static String getWinnerData(Context context) {
        return getSharedPreferences(context).getString("WinnerData", null);
    }

    public static void setWinnerData(Context context, String json) {
        getEditor(context).putString("WinnerData", json).apply();
    }


    /**
     * today must use the same format as VideoHelper.companion.currentDate(), or
     * shouldSkipNotificationPermission never matches it. Each call also adds one to the lifetime
     * counter.
     */
    public static void recordNotificationPermissionShown(Context context, String today) {
        // The date and the counter are written through two separate editors. The counter is read
        // between the two writes, so the stored value ends one higher; for example, 2 becomes 3.
        getEditor(context).putString("NotificationPermissionShownToday", today).apply();
        int ctr = getSharedPreferences(context).getInt("NotificationPermissionCtr", 0);
        ctr++;
        getEditor(context).putInt("NotificationPermissionCtr", ctr).apply();
    }

    /**
     * Returns true once the prompt has been recorded three times in total; for example, after
     * records on three different days ctr is 3, and every later check returns true. Below three,
     * it returns true only when the stored day string equals today's.
     */
    public static boolean shouldSkipNotificationPermission(Context context) {
        int ctr = getSharedPreferences(context).getInt("NotificationPermissionCtr", 0);
        if (ctr >= 3) {
            return true;
        }
        String todayDate = getSharedPreferences(context).getString("NotificationPermissionShownToday", "");
        return todayDate.equals(VideoHelper.companion.currentDate());
    }


    //////////// WaterMark Properties //////////////////

    public static boolean isDateChanged(Context context) {
        // Compares only the day of the month, so a stored 5 matches the 5th of any month. The
        // default 0 never matches, so the first call returns true. The stored value changes only
        // through setTodayDate.
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        int yesterday = getSharedPreferences(context).getInt("TodayDate", 0);
        if (today != yesterday) {
            return true;
        }
        return false;
    }

    public static void setTodayDate(Context context, int todayDate) {
        getEditor(context).putInt("TodayDate", todayDate).apply();
    }

    public static void setWMText(Context context, String text) {
        getEditor(context).putString("WMText", text).apply();
    }

    public static String getWMText(Context context) {
        return getSharedPreferences(context).getString("WMText", "Watermark Text");
    }

    public static void setWMFonts(Context context, String WMFonts) {
        getEditor(context).putString("WMFonts", WMFonts).apply();
    }

    public static String getWMFonts(Context context) {
        return getSharedPreferences(context).getString("WMFonts", "fonts/Black Jack.ttf");
    }

    public static void setWMFontSize(Context context, int WMFontSize) {
        getEditor(context).putInt("WMFontSize", WMFontSize).apply();
    }

    public static int getWMFontSize(Context context) {
        return getSharedPreferences(context).getInt("WMFontSize", 42);
    }

    public static void setWMAlign(Context context, int WMAlign) {
        getEditor(context).putInt("WMAlign", WMAlign).apply();
    }

    public static int getWMAlign(Context context) {
        return getSharedPreferences(context).getInt("WMAlign", 17);
    }

    public static void setWMColor(Context context, int WMColor) {
        getEditor(context).putInt("WMColor", WMColor).apply();
    }

    /**
     * Colors are stored as packed ARGB ints. The text color defaults to Color.WHITE and its shadow
     * to Color.BLACK.
     */
    public static int getWMColor(Context context) {
        return getSharedPreferences(context).getInt("WMColor", Color.WHITE);
    }

    public static void setWMFontID(Context context, int WMFontID) {
        getEditor(context).putInt("WMFontID", WMFontID).apply();
    }

    public static int getWMFontID(Context context) {
        return getSharedPreferences(context).getInt("WMFontID", 19);
    }

    /**
     * The WM progress values are stored as raw ints with no range check; the defaults are 41 for X
     * and Y, 24 for rotation progress and 2 for radius.
     */
    public static void setWMLastProgressX(Context context, int WMLastProgressX) {
        getEditor(context).putInt("WMLastProgressX", WMLastProgressX).apply();
    }


    public static int getWMLastProgressX(Context context) {
        return getSharedPreferences(context).getInt("WMLastProgressX", 41);
    }

    public static void setWMLastProgressY(Context context, int WMLastProgressY) {
        getEditor(context).putInt("WMLastProgressY", WMLastProgressY).apply();
    }


    public static int getWMLastProgressY(Context context) {
        return getSharedPreferences(context).getInt("WMLastProgressY", 41);
    }

    public static void setWMLastRotateProgress(Context context, int WMLastRotateProgress) {
        getEditor(context).putInt("WMLastRotateProgress", WMLastRotateProgress).apply();
    }


    public static int getWMLastRotateProgress(Context context) {
        return getSharedPreferences(context).getInt("WMLastRotateProgress", 24);
    }

    public static void setWMLastRotate(Context context, int WMLastRotate) {
        getEditor(context).putInt("WMLastRotate", WMLastRotate).apply();
    }


    public static int getWMLastRotate(Context context) {
        return getSharedPreferences(context).getInt("WMLastRotate", 0);
    }

    public static void setWMLastProgressRadius(Context context, int WMLastProgressRadius) {
        getEditor(context).putInt("WMLastProgressRadius", WMLastProgressRadius).apply();
    }


    public static int getWMLastProgressRadius(Context context) {
        return getSharedPreferences(context).getInt("WMLastProgressRadius", 2);
    }

    public static void setWMUnderLine(Context context, boolean WMUnderLine) {
        getEditor(context).putBoolean("WMUnderLine", WMUnderLine).apply();
    }


    public static boolean getWMUnderLine(Context context) {
        return getSharedPreferences(context).getBoolean("WMUnderLine", false);
    }

    public static void setWMStrike(Context context, boolean WMStrike) {
        getEditor(context).putBoolean("WMStrike", WMStrike).apply();
    }


    public static boolean getWMStrike(Context context) {
        return getSharedPreferences(context).getBoolean("WMStrike", false);
    }

    public static void setWMOpacity(Context context, int WMOpacity) {
        getEditor(context).putInt("WMOpacity", WMOpacity).apply();
    }


    public static int getWMOpacity(Context context) {
        return getSharedPreferences(context).getInt("WMOpacity", 0);
    }


    public static void setWMShadowColor(Context context, int WMShadowColor) {
        getEditor(context).putInt("WMShadowColor", WMShadowColor).apply();
    }

    public static int getWMShadowColor(Context context) {
        return getSharedPreferences(context).getInt("WMShadowColor", Color.BLACK);
    }

    /**
     * The shadow radius, X2, Y2 and letter-spacing values are stored with putFloat and default to
     * 0f. Reading one of these keys with getInt would throw ClassCastException.
     */
    public static void setWMLastShadowRadius(Context context, float WMLastShadowRadius) {
        getEditor(context).putFloat("WMLastShadowRadius", WMLastShadowRadius).apply();
    }


    public static float getWMLastShadowRadius(Context context) {
        return getSharedPreferences(context).getFloat("WMLastShadowRadius", 0f);
    }

    public static void setWMLastX2(Context context, float WMLastX2) {
        getEditor(context).putFloat("WMLastX2", WMLastX2).apply();
    }


    public static float getWMLastX2(Context context) {
        return getSharedPreferences(context).getFloat("WMLastX2", 0f);
    }

    public static void setWMLastY2(Context context, float WMLastY2) {
        getEditor(context).putFloat("WMLastY2", WMLastY2).apply();
    }

    public static float getWMLastY2(Context context) {
        return getSharedPreferences(context).getFloat("WMLastY2", 0f);
    }

    public static void setWMLetterSpacing(Context context, float WMLetterSpacing) {
        getEditor(context).putFloat("WMLetterSpacing", WMLetterSpacing).apply();
    }


    public static float getWMLetterSpacing(Context context) {
        return getSharedPreferences(context).getFloat("WMLetterSpacing", 0f);
    }

}
