/*
 * Video-related helpers held on a single Companion instance, with static wrappers for the index
 * lookups and story filtering. It copies content URIs into files, formats today's date, finds a
 * video by id in typed or mixed lists, picks and checks media permissions, strips status and quote
 * items from a list, and hands a list of video URLs to PreCachingService through a one-time
 * WorkManager job.
 */
package com.example.videomaster.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.work.PreCachingService;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

public  final  class VideoHelper {

    /**
     * A shared stateless instance that the static methods above forward to.
     */
    public static final Companion companion = new Companion(null);

    public static final int indexOfItem(ArrayList<Object> arrayListWOT, ModelVideoList mVideo) {
        return companion.indexOfItem(arrayListWOT, mVideo);
    }

    public static final int indexOfVideo(ArrayList<ModelVideoList> arrayListWOT, ModelVideoList mVideo) {
        return companion.indexOfVideo(arrayListWOT, mVideo);
    }

    public static final ArrayList<Object> filterStories(ArrayList<Object> arrayList) {
        return companion.filterStories(arrayList);
    }

    public static final class Companion {

        private Companion() {}

        /**
         * The marker argument is ignored; this constructor only gives a public way to create the
         * instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void copyUriToFile(Uri uri, File file, Context mContext) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(file, "file");
            Intrinsics.checkNotNullParameter(mContext, "mContext");
            InputStream in = null;
            OutputStream out = null;
            // Any failure, including a null stream from the resolver that trips the not-null
            // check, jumps to the empty catch and leaves the target file missing or partly
            // written.
            try {
                in = mContext.getContentResolver().openInputStream(uri);
                Intrinsics.checkNotNull(in);
                out = new FileOutputStream(file);
                byte[] buffer = new byte[1024];

                int len;
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                out.close();
                in.close();
            } catch (Exception e) {
                // copy failures are ignored
            } finally {
                // The finally block closes both streams whenever the copy stops early; close
                // errors are swallowed so that one failing close does not skip the other.
                try {
                    if (out != null) out.close();
                } catch (Exception ignored) {
                }
                try {
                    if (in != null) in.close();
                } catch (Exception ignored) {
                }
            }

        }

        public final String currentDate() {
            Calendar c = Calendar.getInstance();
            // Gives day, month and four-digit year, zero-padded and separated by slashes, in the
            // default locale and time zone.
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDate = df.format(c.getTime());
            Intrinsics.checkNotNullExpressionValue(formattedDate, "format.format(calendar.time)");
            return formattedDate;
        }

        public final int indexOfItem(ArrayList<Object> arrayListWOT, ModelVideoList mVideo) {
            Intrinsics.checkNotNullParameter(arrayListWOT, "arrayListWOT");
            Intrinsics.checkNotNullParameter(mVideo, "mVideo");
            int index = 0;
            Iterator<Object> iterator = arrayListWOT.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                // Non-video entries are skipped but still counted, so the result is an index into
                // the mixed list: searching for id 7 in [header, video 7] returns 1. The first
                // match wins, and -1 means no match.
                if (item instanceof ModelVideoList && ((ModelVideoList) item).getVideoId() == mVideo.getVideoId()) {
                    return index;
                }
                ++index;
            }
            return -1;
        }

        public final int indexOfVideo(ArrayList<ModelVideoList> arrayListWOT, ModelVideoList mVideo) {
            Intrinsics.checkNotNullParameter(arrayListWOT, "arrayListWOT");
            Intrinsics.checkNotNullParameter(mVideo, "mVideo");
            int index = 0;
            Iterator<ModelVideoList> iterator = arrayListWOT.iterator();
            while (iterator.hasNext()) {
                // Uses the same id match as indexOfItem on a list holding only videos and returns
                // the first matching position, or -1.
                if (iterator.next().getVideoId() == mVideo.getVideoId()) {
                    return index;
                }

                ++index;
            }

            return -1;
        }

        public final String[] getMediaPermissions() {
            // API 33 replaced broad storage access with read permissions for each media type, so
            // newer devices ask for images, video and audio instead.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO}
                    : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        public final boolean hasPermissions(Context mContext, String... permissions) {
            Intrinsics.checkNotNullParameter(mContext, "mContext");
            // Unlike the AppUtils version, null arguments throw here instead of counting as
            // granted; an empty array still returns true, as does any level below API 23.
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int length = permissions.length;

                for (int i = 0; i < length; ++i) {
                    String permission = permissions[i];
                    if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }

            return true;
        }

        public final ArrayList<Object> filterStories(ArrayList<Object> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "arrayList");
            // Removes every WhatsAppStatus and Quotes item in place, so the caller's list is
            // changed and the same reference is returned.
            CollectionsKt.removeAll(arrayList, StatusFilter.INSTANCE);
            return arrayList;
        }

        public final void enqueuePreCaching(Context context, ArrayList<ModelVideoList> dataList) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(dataList, "dataList");
            // One slot per video, filled in list order; a null WebM URL stays a null entry.
            String[] urls = new String[dataList.size()];
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(dataList, 10));
            Iterator<ModelVideoList> iterator = dataList.iterator();
            int index = 0;

            while (iterator.hasNext()) {
                ModelVideoList it = iterator.next();
                int next = index + 1;
                // Guards against the counter wrapping negative past Integer.MAX_VALUE entries.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                urls[index] = it.getVideoUrlWebm();
                collection.add(Unit.INSTANCE);
                index = next;
            }

            // PreCachingService must read the URL array under this same key. WorkManager limits
            // serialized input data to 10240 bytes, so a very long list can make build() throw.
            Data inputData = new Data.Builder().putStringArray("KEY_STORY_DATA", urls).build();
            Intrinsics.checkNotNullExpressionValue(inputData, "Builder().putStringArray(KEY_STORIES_LIST_DATA, urlList).build()");
            WorkRequest request = new OneTimeWorkRequest.Builder(PreCachingService.class).setInputData(inputData).build();
            Intrinsics.checkNotNullExpressionValue(request, "OneTimeWorkRequestBuilder<PreCachingService>().setInputData(inputData).build()");
            OneTimeWorkRequest oneTimeRequest = (OneTimeWorkRequest) request;
            // Each call enqueues a new, independent job, and repeated calls are not merged.
            WorkManager.getInstance(context).enqueue(oneTimeRequest);
        }

    }
}
