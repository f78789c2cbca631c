/*
 * Feeds hand-built data messages to MyFirebaseMessagingService.onMessageReceived under Robolectric
 * and inspects what lands in the shadow NotificationManager. A BackendServer started with default
 * data serves the image URLs embedded in the messages, and its request log shows which images the
 * service fetched. Each case reads a notification by tag and id, takes the intent saved in its
 * content PendingIntent, and decodes the JSON extra with Gson to check that the payload reached
 * the target activity. The cases cover quote of the day, video of the day, news with rotating ids,
 * malformed or unknown messages, and a later message replacing an earlier one.
 */
package com.example.videomaster.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.example.videomaster.activity.MainActivity;
import com.example.videomaster.activity.NewsActivity;
import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.model.NewsFCMData;
import com.example.videomaster.quotes.activity.TodaysQuoteActivity;
import com.example.videomaster.quotes.model.Quotes;
import com.example.videomaster.utils.AppPreferences;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;
import stubs.server.StubServer;

/** FCM is the host: each test builds the data message FCM would hand to the service. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private BackendServer backend;
    private MyFirebaseMessagingService service;
    private NotificationManager manager;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer();
        backend.start(StubServer.DEFAULT_DATA);
        // setupService creates the service and runs its onCreate before any message is delivered.
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
        manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The arguments alternate key and value. An odd count throws ArrayIndexOutOfBoundsException on
     * the last key.
     */
    private void receive(String... keysAndValues) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("x");
        for (int i = 0; i < keysAndValues.length; i += 2) builder.addData(keysAndValues[i], keysAndValues[i + 1]);
        service.onMessageReceived(builder.build());
    }

    private String newsJson() {
        String files = backend.baseUrl() + "/files/";
        return "{\"title\":\"City news\",\"header_title\":\"Bridge opens\",\"body\":\"Read today\",\"img_url\":\"" + files
                + "thumb/1.png\",\"img_width\":720,\"img_height\":1280,\"view_more_link\":\"" + files + "news/1.html\","
                + "\"news_description\":\"The new bridge opened.\",\"notificaiton_img_url\":\"" + files + "thumb/2.png\","
                + "\"notificaiton_img_small_url\":\"" + files + "thumb/3.png\"}";
    }

    /**
     * Returns the intent held by the notification's content PendingIntent, which is what a tap
     * would open.
     */
    private static Intent opened(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void quoteOfTheDayOpensTodaysQuoteWithTheQuote() {
        // The colour comes without a leading #, and FF0000 must come back as Color.RED
        // (0xFFFF0000), stored in viewCount. background_type goes into fileName and the quote text
        // into imageUrl.
        receive("tag", "quote_of_the_day", "title", "Quote of the day", "body", "",
                "data", "{\"background_type\":\"color\",\"bg_color\":\"FF0000\",\"header_title\":\"Monday\",\"quote\":\"Be kind\"}");
        Notification notification = shadowOf(manager).getNotification("Quotes", 1234);
        assertEquals("Quotes", notification.getChannelId());
        assertEquals("Click here to read!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent intent = opened(notification);
        assertEquals(TodaysQuoteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Notification", intent.getStringExtra("isFrom"));
        assertEquals("Monday", intent.getStringExtra("header_title"));
        Quotes quote = new Gson().fromJson(intent.getStringExtra("quote"), Quotes.class);
        assertEquals("Be kind", quote.getImageUrl());
        assertEquals("color", quote.getFileName());
        assertEquals(Color.RED, quote.getViewCount());
    }

    @Test
    public void quoteWithoutBackgroundTypeDoesNotCrash() {
        // Without background_type the message must neither throw nor post anything.
        receive("tag", "quote_of_the_day", "title", "Quote of the day", "data", "{\"quote\":\"Be kind\"}");
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void videoOfTheDayOpensMainWithTheVideoAndItsThumbnail() {
        String video = "{\"id\":7,\"title\":\"Red Heart\",\"thumb_url\":\"" + backend.baseUrl() + "/files/thumb/1.png\"}";
        receive("notification_type", "video_of_the_day", "title", "Video of the day", "body", "Watch it",
                "color", "#FF5722", "data", video);
        Notification notification = shadowOf(manager).getNotification("Video", 123);
        assertEquals("Video", notification.getChannelId());
        // A big picture is present only because the thumbnail was fetched, and it was fetched
        // exactly once.
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(1, backend.requests("/files/thumb/1.png").size());
        Intent intent = opened(notification);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isNotification", false));
        ModelVideoList sent = new Gson().fromJson(intent.getStringExtra("video_object"), ModelVideoList.class);
        assertEquals(7, sent.getVideoId());
        assertEquals("Red Heart", sent.getTitle());
    }

    @Test
    public void videoOfTheDayWithoutColourStillPosts() {
        String video = "{\"id\":7,\"title\":\"Red Heart\",\"thumb_url\":\"" + backend.baseUrl() + "/files/thumb/1.png\"}";
        receive("notification_type", "video_of_the_day", "title", "Video of the day", "body", "Watch it", "data", video);
        assertNotNull(shadowOf(manager).getNotification("Video", 123));
    }

    @Test
    public void newsOpensNewsActivityWithTheNews() {
        // News uses a custom content view and fetches both notification images.
        receive("notification_type", "news", "data", newsJson());
        Notification notification = shadowOf(manager).getNotification("News", 12341);
        assertEquals("News", notification.getChannelId());
        assertNotNull(notification.contentView);
        assertEquals(1, backend.requests("/files/thumb/2.png").size());
        assertEquals(1, backend.requests("/files/thumb/3.png").size());
        Intent intent = opened(notification);
        assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
        NewsFCMData news = new Gson().fromJson(intent.getStringExtra("newsfcmdata"), NewsFCMData.class);
        assertEquals("Bridge opens", news.headerTitle);
        assertEquals(backend.baseUrl() + "/files/news/1.html", news.viewMoreLink);
    }

    @Test
    public void newsCodesCycleFrom12343BackTo12341() {
        // With the last code at 12343, the next news item wraps to 12341 and stores 12341 as the
        // new last code.
        AppPreferences.setLastNewsNotificationCode(service, 12343);
        receive("notification_type", "news", "data", newsJson());
        assertNotNull(shadowOf(manager).getNotification("News", 12341));
        assertEquals(12341, AppPreferences.getLastNewsNotificationCode(service));
    }

    @Test
    public void malformedNewsOrUnknownTypePostsNothing() {
        // Bad JSON and an unknown type both post nothing and leave the code at its starting value,
        // 12340.
        receive("notification_type", "news", "data", "{not json");
        receive("notification_type", "sale", "title", "x");
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals(12340, AppPreferences.getLastNewsNotificationCode(service));
    }

    @Test
    public void aLaterNotificationOfTheSameKindOpensItsOwnMessage() {
        // Both quotes share tag Quotes and id 1234, so the second replaces the first, and its
        // intent must carry Be brave, not the first message.
        for (String quote : new String[] {"Be kind", "Be brave"}) {
            receive("tag", "quote_of_the_day", "title", "Quote of the day", "body", "",
                    "data", "{\"background_type\":\"color\",\"bg_color\":\"FF0000\",\"header_title\":\"Monday\",\"quote\":\"" + quote + "\"}");
        }
        Intent quote = opened(shadowOf(manager).getNotification("Quotes", 1234));
        assertEquals("Be brave", new Gson().fromJson(quote.getStringExtra("quote"), Quotes.class).getImageUrl());
        for (int id = 7; id <= 8; id++) {
            receive("notification_type", "video_of_the_day", "title", "Video of the day", "body", "Watch it",
                    "color", "#FF5722", "data", "{\"id\":" + id + ",\"title\":\"Red Heart\",\"thumb_url\":\"" + backend.baseUrl() + "/files/thumb/1.png\"}");
        }
        Intent video = opened(shadowOf(manager).getNotification("Video", 123));
        assertEquals(8, new Gson().fromJson(video.getStringExtra("video_object"), ModelVideoList.class).getVideoId());
        // Starting from 12340, the four news items get 12341, 12342, 12343 and then 12341 again.
        // So the notification at 12341 must now open Item 4.
        for (int n = 1; n <= 4; n++) {
            receive("notification_type", "news", "data", newsJson().replace("Bridge opens", "Item " + n));
        }
        Intent news = opened(shadowOf(manager).getNotification("News", 12341));
        assertEquals("Item 4", new Gson().fromJson(news.getStringExtra("newsfcmdata"), NewsFCMData.class).headerTitle);
    }
}
