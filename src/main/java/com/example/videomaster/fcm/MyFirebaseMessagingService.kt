/*
 * Turns Firebase Cloud Messaging data messages into local notifications of three kinds: quote of
 * the day, video of the day and news. onMessageReceived reads string fields from the data payload,
 * logs an analytics event, and routes on the "tag" or "notification_type" prefix to one show
 * method. Each show method builds a tap intent that carries JSON for its target activity, creates
 * a channel on Android O and later, and configures a NotificationCompat builder. The video and
 * news paths download images through applyImageUrl, and for news also applyImageUrlWithSmallImage,
 * before posting; the quote path posts at once. The only state kept across messages is the last
 * news notification code, stored in AppPreferences.
 */
package com.example.videomaster.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.example.videomaster.activity.MainActivity
import com.example.videomaster.activity.NewsActivity
import com.example.videomaster.createquote.model.QuoteFCMData
import com.example.videomaster.globals.Globals
import com.example.videomaster.model.ModelVideoList
import com.example.videomaster.model.NewsFCMData
import com.example.videomaster.quotes.activity.TodaysQuoteActivity
import com.example.videomaster.quotes.model.Quotes
import com.example.videomaster.utils.AppOpenManager
import com.example.videomaster.utils.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import bellaren.videostatus.boo.R

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Obtained once when the service is created and used to record exceptions caught while
     * building notifications.
     */
    var crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Every field comes from the data payload and defaults to an empty string when its key is
        // absent, so the prefix checks and Gson parsing below never receive null.
        val tag = remoteMessage.data["tag"] ?: ""
        val headerTitle = remoteMessage.data["header_title"] ?: ""
        val data = remoteMessage.data["data"] ?: ""
        val title = remoteMessage.data["title"] ?: ""
        val body = remoteMessage.data["body"] ?: ""
        val bgColor = remoteMessage.data["color"] ?: ""
        val messageType = remoteMessage.data["notification_type"] ?: ""
        // Reads the same "data" key as data above; the quote path parses it as QuoteFCMData and
        // the video path as ModelVideoList.
        val videoData = remoteMessage.data["data"] ?: ""

        var analytics = FirebaseAnalytics.getInstance(applicationContext)
        var bundle = Bundle()
        bundle.putString("boo_notification_receive", "boo_notification_receive")
        // Logged for every incoming message before routing, including messages that match no
        // branch.
        analytics.logEvent("boo_notification_receive", bundle)

        // The quote branch is chosen from the "tag" key, while video and news are chosen from
        // "notification_type". All checks are case-insensitive prefix matches, so
        // "Quote_of_the_day_v2" also matches, and when both keys match the quote branch wins.
        if(tag.startsWith("quote_of_the_day", ignoreCase = true)){
            try {
                showQuoteNotification(applicationContext, title, data, body, headerTitle)
            } catch (e: Exception) {
                // Also catches the IllegalArgumentException that Color.parseColor throws for a
                // malformed quote background color.
                crashlytics.recordException(e)
            }
        } else if(messageType.startsWith("video_of_the_day", ignoreCase = true)){
            showVideoNotification(applicationContext, title, body, bgColor, videoData)
        } else if(messageType.startsWith("news", ignoreCase = true)){
            try {
                val gson = Gson()
                // An empty string makes Gson return null, which the following check skips.
                val newsFCMData = gson.fromJson(remoteMessage.data["data"] ?: "", NewsFCMData::class.java)

                if (newsFCMData != null) {
                    showNewsNotification(applicationContext, newsFCMData)
                }
            }catch (e: Exception){

            }
        }
    }

    override fun onNewToken(token: String) {
        // Only delegates to the superclass; the token is not stored or sent anywhere in this
        // class.
        super.onNewToken(token)
    }


    companion object {
        /**
         * Fallback downloader over an explicit HttpURLConnection. Any failure, including a null or
         * malformed URL, yields null and logs "notification_image_not_loaded". BitmapFactory also
         * returns null when the bytes do not decode as an image.
         */
        fun loadBitmap(context: Context, imageUrl: String?): Bitmap? {
            var bitmap: Bitmap? = null
            bitmap = try {
                val url = URL(imageUrl)
                var connection: HttpURLConnection? = null
                connection = url.openConnection() as HttpURLConnection
                try {
                    connection.setDoInput(true)
                    connection.connect()
                    val input = connection.getInputStream()
                    input.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                Globals.logFirebaseEvent(context, "notification_image_not_loaded")
                null
            }
            return bitmap
        }
    }

    /**
     * Nothing is shown when data is empty, because Gson then returns null. Otherwise the
     * notification is posted with tag "Video" and id 123, so each new video notification replaces
     * the previous one.
     */
    private fun showVideoNotification(context: Context, title: String, body: String, bgColor: String, data: String) {
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager


        val gson = Gson()
        val modelVideoList = gson.fromJson(data, ModelVideoList::class.java)

        modelVideoList?.let {
            // Cleared when the notification is shown, not when it is tapped.
            AppOpenManager.isStartAdEnabled = false
            val intent: Intent
            intent = Intent(applicationContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("isNotification", true)
            // The parsed object is serialized again, so MainActivity receives the video as a JSON
            // string under "video_object".
            intent.putExtra("video_object", gson.toJson(it))


            // From Android 12 (S) on, a PendingIntent must declare its mutability. Request code 1
            // with FLAG_UPDATE_CURRENT makes a later video notification overwrite the extras of
            // the earlier pending intent rather than create a second one.
            val pendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(
                        context, 1, intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    PendingIntent.getActivity(
                        context, 1, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

            // Resolves the bundled raw sound by resource id. It is set on the channel, which
            // controls sound from Android O on, and on the builder, which controls it on older
            // versions.
            val soundUri =
                Uri.parse("android.resource://" + context.packageName + "/" + R.raw.new_notification_1)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val chan = NotificationChannel(
                    "Video",
                    "Video of the day",
                    importance
                )
                chan.description = "Show video of the day every user"
                chan.importance = NotificationManager.IMPORTANCE_DEFAULT
                chan.enableLights(true)
                chan.enableVibration(true)
                chan.setSound(soundUri, AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build())

                // Creating a channel whose id already exists does not change its importance or
                // sound, so those settings take effect only the first time.
                mNotificationManager.createNotificationChannel(chan)


            }
            val notificationBuilder: NotificationCompat.Builder
            notificationBuilder =
                NotificationCompat.Builder(this, "Video")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(try { Color.parseColor(bgColor) } catch (e: Exception) { NotificationCompat.COLOR_DEFAULT })
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSound(soundUri)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)

            // Posting happens inside applyImageUrl after the thumbnail download, so the
            // notification appears only when that call finishes.
            applyImageUrl(context, notificationBuilder, mNotificationManager, "Video", it.thumbUrl, 123)
        }
    }

    /**
     * Unlike the other two paths, this one posts directly with no image download, using tag
     * "Quotes" and id 1234, so it replaces any earlier quote notification.
     */
    private fun showQuoteNotification(context: Context, title: String, quoteData: String, body: String, headerTitle: String) {
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        Globals.logFirebaseEvent(context, "boo_quote_notification_received")

        val intent: Intent
        intent = Intent(applicationContext, TodaysQuoteActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Set before parsing, so TodaysQuoteActivity receives "isFrom" even when quoteData is
        // empty or parses to null and no "quote" extra is added.
        intent.putExtra("isFrom", "Notification")

        if(!quoteData.isNullOrEmpty()) {

            val gson = Gson()
            val qData = gson.fromJson(quoteData, QuoteFCMData::class.java)

            if (qData != null) {

                // Packs the FCM quote into the Quotes model by reusing its fields: the quote goes
                // into imageUrl and the background type into fileName.
                val quotes = Quotes()
                quotes.imageUrl = qData.quote
                quotes.fileName = qData.backgroundType

                // A background type starting with "color" sets fontSize to 0 and stores in
                // viewCount the color parsed from bgColor with a "#" prefix, so "FF8800" becomes
                // the int 0xFFFF8800. Any other type stores bgImageUrl in fontName and sets a
                // fixed negative fontSize.
                if (qData.backgroundType.startsWith("color", ignoreCase = true)) {
                    quotes.fontSize = 0
                    quotes.viewCount = Color.parseColor("#" + qData.bgColor)
                } else {
                    quotes.fontName = qData.bgImageUrl
                    quotes.fontSize = -0xaaaaab
                }
                quotes.backgroundColor = -0x1

                intent.putExtra("quote", gson.toJson(quotes))
                // Taken from the parsed payload, not from the headerTitle parameter.
                intent.putExtra("header_title", qData.headerTitle)
            }
        }

        // Request code 3 keeps this pending intent separate from the video one (1) and the news
        // ones (12341 to 12343).
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    context, 3, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    context, 3, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

        val soundUri =
            Uri.parse("android.resource://" + context.packageName + "/" + R.raw.new_notification_1)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val chan = NotificationChannel(
                "Quotes",
                "Quote of the Day",
                importance
            )
            chan.description = "Get today's quote"
            chan.importance = NotificationManager.IMPORTANCE_DEFAULT
            chan.enableLights(true)
            chan.enableVibration(true)
            chan.setSound(
                soundUri, AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )

            mNotificationManager.createNotificationChannel(chan)

        }
        var bodyText: String
        // An empty body is replaced with a fixed prompt.
        bodyText = if (body.isNullOrEmpty()) "Click here to read!" else body

        val notificationBuilder: NotificationCompat.Builder
        notificationBuilder =
            NotificationCompat.Builder(this, "Quotes")
                .setSmallIcon(R.drawable.ic_quotes)
                .setColor(resources.getColor(R.color.lightBlue))
                .setContentTitle(title)
                .setContentText(bodyText)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)

        mNotificationManager.notify(
            "Quotes",
            1234, notificationBuilder.build()
        )
    }

    /**
     * News notifications rotate through three ids under tag "News", so up to three can be visible
     * at once, and a fourth replaces the one in the reused slot.
     */
    private fun showNewsNotification(context: Context, data: NewsFCMData) {
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        Globals.logFirebaseEvent(context, "boo_news_notification_received")

        AppOpenManager.isStartAdEnabled = false
        val intent: Intent
        intent = Intent(applicationContext, NewsActivity::class.java)

        // Notification codes cycle from 12341 to 12343
        var notiCode = AppPreferences.getLastNewsNotificationCode(context)
        // Traced: a stored 12341 gives 12342, 12342 gives 12343, and 12343 wraps to 12341. Any
        // other stored value is simply incremented.
        if (notiCode == 12343) {
            notiCode = 12341
        } else {
            notiCode += 1
        }
        intent.putExtra("newsfcmdata", Gson().toJson(data))
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // notiCode also serves as the request code, which gives each slot its own pending
                // intent. Tapping an older news notification therefore opens its own data instead
                // of the newest message's.
                PendingIntent.getActivity(context, notiCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                PendingIntent.getActivity(
                    context,
                    notiCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        val soundUri =
            Uri.parse("android.resource://" + context.packageName + "/" + R.raw.new_notification_1)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(
                "News",
                "News of the Day",
                importance
            )

            // The description is set from the current article body; calling
            // createNotificationChannel again on an existing channel does update its description.
            mChannel.description = data.body
            mChannel.importance = NotificationManager.IMPORTANCE_DEFAULT
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            mChannel.setSound(
                soundUri,
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            mNotificationManager.createNotificationChannel(mChannel)
        }

        // Custom layout used as the notification's content view. The builder below sets no title
        // or text of its own, so the visible title comes from tvTitle.
        val expandedRemoteView =
            RemoteViews(packageName, R.layout.notification_news)
        expandedRemoteView.setImageViewResource(R.id.appicon, R.mipmap.ic_launcher)

        expandedRemoteView.setTextViewText(R.id.tvTitle, data.title)
        val notificationBuilder: NotificationCompat.Builder
        notificationBuilder =
            NotificationCompat.Builder(this, "News")
                .setSmallIcon(R.drawable.ic_news_notification)
                .setColor(resources.getColor(R.color.colorPrimary))
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)

        // Saved before the image downloads, so the next message advances the cycle even if posting
        // later fails.
        AppPreferences.setLastNewsNotificationCode(context, notiCode)
        applyImageUrlWithSmallImage(
            context,
            notificationBuilder,
            mNotificationManager,
            "News",
            data.notificationImageUrl,
            notiCode,
            expandedRemoteView,
            data.notificationSmallImageUrl
        )
    }

    /**
     * Fills the custom view's image with the small picture, then hands off to applyImageUrl, which
     * adds the large picture and posts. No notification is posted if an exception is thrown before
     * that call.
     */
    private fun applyImageUrlWithSmallImage(context: Context,
                                            notificationBuilder: NotificationCompat.Builder,
                                            mNotificationManager: NotificationManager,
                                            notiChannel: String,
                                            imageURL: String,
                                            notificationCode: Int,
                                            expandedRemoteView: RemoteViews,
                                            smallImageURL: String) {

        // runBlocking holds the calling thread until the downloads and the post in the nested
        // applyImageUrl call have finished.
        runBlocking {
            val url = URL(smallImageURL)
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    // Only IOException is caught here. A null result also occurs when the stream
                    // does not decode as an image, and both cases go to the retry branch.
                    url.openStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: IOException) {
                    null
                }
            }

            if (bitmap != null) {
                try {
                    expandedRemoteView.setBitmap(R.id.image, "setImageBitmap", bitmap)
                    notificationBuilder.setContent(expandedRemoteView)

                    applyImageUrl(context, notificationBuilder, mNotificationManager, notiChannel, imageURL, notificationCode)
                } catch (e: Exception) {
                    crashlytics.recordException(e)
                }
            }
            else {
                // Retry loading the small image over a plain connection
                try {
                    // Second attempt through loadBitmap, which may also return null; that result
                    // is passed to setBitmap as it is.
                    expandedRemoteView.setBitmap(
                        R.id.image,
                        "setImageBitmap",
                        loadBitmap(applicationContext, smallImageURL)
                    )
                    notificationBuilder.setContent(expandedRemoteView)

                    applyImageUrl(context, notificationBuilder, mNotificationManager, notiChannel, imageURL, notificationCode)
                } catch (e: Exception) {
                    crashlytics.recordException(e)
                }
            }
        }
    }

    /**
     * Downloads the large picture, then posts with the given tag and id in both outcomes: with a
     * BigPictureStyle when the image loads, and plain otherwise.
     */
    private fun applyImageUrl ( context: Context,
                                notificationBuilder: NotificationCompat.Builder,
                                mNotificationManager: NotificationManager,
                                notiChannel: String,
                                imageURL: String,
                                notificationCode: Int) {

        runBlocking {
            val url = URL(imageURL)
            var bitmap = withContext(Dispatchers.IO) {
                try {
                    url.openStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: IOException) {
                    null
                }

            }

            if (bitmap != null) {
                try {
                    // The builder passed to the style's constructor only serves to create the
                    // style. setStyle below attaches the style to notificationBuilder, which is
                    // the builder that is built and posted.
                    val bigPictureStyle =
                        NotificationCompat.BigPictureStyle(
                            NotificationCompat.Builder(
                                context,
                                notiChannel
                            )
                        )
                            .bigPicture(bitmap)


                    notificationBuilder.setStyle(bigPictureStyle)

                    mNotificationManager.notify(
                        notiChannel,
                        notificationCode, notificationBuilder.build()
                    )

                } catch (e: Exception) {
                    crashlytics.recordException(e)
                }
            }
            else {

                try {
                    // A failed download still posts the notification without the big picture,
                    // after logging the same event name that loadBitmap uses.
                    Globals.logFirebaseEvent(context, "notification_image_not_loaded")
                    mNotificationManager.notify(
                        notiChannel,
                        notificationCode, notificationBuilder.build()
                    )

                } catch (e: Exception) {

                }
            }
        }
    }

}
