package com.example.videomaster.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.b_2;
import androidx.work.v;
import androidx.work.w;

import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.work.PreCachingService;

import h.a0.d.i_2;
import h.u;
import h.v.j_2;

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
     * The static methods above delegate to this single shared instance.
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
         * The argument is ignored; this only forwards to the private constructor.
         */
        public Companion(h.a0.d.g_2 marker) {
            this();
        }

        public final void copyUriToFile(Uri uri, File file, Context mContext) {
            i_2.e(uri, "uri");
            i_2.e(file, "file");
            i_2.e(mContext, "mContext");
            InputStream in = null;
            OutputStream out = null;
            try {
                in = mContext.getContentResolver().openInputStream(uri);
                i_2.c(in);
                out = new FileOutputStream(file);
                // Copies in 1 KB chunks until read returns -1 or 0.
                byte[] buffer = new byte[1024];

                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                out.close();
                in.close();
            } catch (Exception e) {
                // copy failures are ignored
            }

        }

        /**
         * Uses the default locale and time zone, zero-padded. The fifth of March formats as 05/03/
         * followed by the four-digit year.
         */
        public final String currentDate() {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDate = df.format(c.getTime());
            i_2.d(formattedDate, "format.format(calendar.time)");
            return formattedDate;
        }

        /**
         * The list may hold other types. They still advance the index, so the result is a position
         * in the whole list. Returns the first match by id, or -1 when there is no match or the
         * list is empty.
         */
        public final int indexOfItem(ArrayList<Object> arrayListWOT, ModelVideoList mVideo) {
            i_2.e(arrayListWOT, "arrayListWOT");
            i_2.e(mVideo, "mVideo");
            int index = 0;
            Iterator<Object> iterator = arrayListWOT.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item instanceof ModelVideoList && ((ModelVideoList) item).getId() == mVideo.getId()) {
                    return index;
                }
                ++index;
            }
            return -1;
        }

        /**
         * Returns the first position whose id matches, or -1 when there is none.
         */
        public final int indexOfVideo(ArrayList<ModelVideoList> arrayListWOT, ModelVideoList mVideo) {
            i_2.e(arrayListWOT, "arrayListWOT");
            i_2.e(mVideo, "mVideo");
            int index = 0;
            Iterator<ModelVideoList> iterator = arrayListWOT.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getId() == mVideo.getId()) {
                    return index;
                }

                ++index;
            }

            return -1;
        }

        /**
         * API 33 and above use the per-media read permissions. Older versions use the external
         * storage read and write permissions.
         */
        public final String[] getMediaPermissions() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO}
                    : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        public final boolean hasPermissions(Context mContext, String... permissions) {
            i_2.e(mContext, "mContext");
            i_2.e(permissions, "permissions");
            // Below API 23 this always returns true. An empty array also returns true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int length = permissions.length;

                for (int i = 0; i < length; ++i) {
                    String permission = permissions[i];
                    if (b_2.a(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }

            return true;
        }

        /**
         * Returns the very list passed in, not a copy, after applying StatusFilter to it.
         */
        public final ArrayList<Object> filterStories(ArrayList<Object> arrayList) {
            i_2.e(arrayList, "arrayList");
            j_2.u(arrayList, StatusFilter.INSTANCE);
            return arrayList;
        }

        public final void enqueuePreCaching(Context context, ArrayList<ModelVideoList> dataList) {
            i_2.e(context, "context");
            i_2.e(dataList, "dataList");
            // Slot i holds the webm URL of item i, in list order.
            String[] urls = new String[dataList.size()];
            Collection collection = new ArrayList(j_2.n(dataList, 10));
            Iterator<ModelVideoList> iterator = dataList.iterator();
            int index = 0;

            while (iterator.hasNext()) {
                ModelVideoList it = iterator.next();
                int next = index + 1;
                if (index < 0) {
                    j_2.m();
                }

                urls[index] = it.getVideoUrlWebm();
                collection.add(u.a);
                index = next;
            }

            // The worker must read the URL array back under this same key.
            androidx.work.e_2 inputData = new androidx.work.e_2.a().f("KEY_STORY_DATA", urls).a();
            i_2.d(inputData, "Builder().putStringArray(KEY_STORIES_LIST_DATA, urlList).build()");
            w request = ((androidx.work.n_2.a) new androidx.work.n_2.a(PreCachingService.class).f(inputData)).b();
            i_2.d(request, "OneTimeWorkRequestBuilder<PreCachingService>().setInputData(inputData).build()");
            androidx.work.n_2 oneTimeRequest = (androidx.work.n_2) request;
            v.d(context).b(oneTimeRequest);
        }

    }
}
