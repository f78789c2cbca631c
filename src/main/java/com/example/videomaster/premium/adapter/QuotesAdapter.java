/*
 * Binds a mixed list of saved quote images and native ad slots to a RecyclerView, picking one of
 * six row layouts from each entry's type string and the isGridLayout flag. onCreateViewHolder
 * inflates the binding for that type and onBindViewHolder fills it. Quote rows load their image
 * uncached with Glide and wire copy, share, delete and edit actions, while ad rows bind a Google
 * or Facebook native ad or show a placeholder. Deletes go through MediaDeleter, whose static
 * pending fields are set before each request and whose callbacks remove the row from quotes.
 */
package com.example.videomaster.premium.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.activity.CreatedQuotesActivity;
import com.example.videomaster.createquote.model.ModelDownloadedQuotes;
import com.example.videomaster.createquote.model.ModelEditQuote;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.databinding.DownloadedQuotesBinding;
import com.example.videomaster.databinding.FacebookAdBinding;
import com.example.videomaster.databinding.GoogleNativeAdBaseBinding;
import com.example.videomaster.databinding.IconGridBinding;
import com.example.videomaster.databinding.ItemVideoBinding2;
import com.example.videomaster.databinding.ListFbAdBinding;
import com.example.videomaster.databinding.NativeAdBinding5;
import com.example.videomaster.databinding.QuotesListItemBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.MediaDeleter;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bellaren.videostatus.boo.R;

public class QuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list shared with the delete callbacks, which remove entries from it by adapter
     * position. Quote entries and ad entries sit side by side and are told apart by getType().
     */
    ArrayList<ModelDownloadedQuotes> quotes;
     /**
      * thumbWidth is set once in the constructor from the system screen width; thumbHeight is
      * overwritten each time a list-mode quote row is bound.
      */
     int thumbHeight = 0, thumbWidth = 0;
     /**
      * Context for inflation, Glide, dialogs, intents and the clipboard. The delete callbacks also
      * read it directly, and editQuoteFile casts it to CreatedQuotesActivity when it is one.
      */
     Activity activity;
    /**
     * Put into the edit intent as the From extra: 1 gives "Created" and 2 gives "Downloaded". Any
     * other value adds no From extra at all.
     */
    private int source;
    private final int requestCode = 123;
    /**
     * Read only in getItemViewType, so changing it alters the view types reported from then on;
     * rows already bound keep their layout until the RecyclerView rebinds them.
     */
    public boolean isGridLayout = true;

    /**
     * Six distinct ids. onCreateViewHolder matches five of them explicitly and sends every other
     * id, viewTypeDownloaded included, to the downloaded-quote layout.
     */
    private int viewTypeDownloaded = 1, viewTypeListGoogleAd = 2, viewTypeListFbAd = 3,
            viewTypeQuoteList = 4, viewTypeGridGoogleAd = 5, viewTypeGridFbAd = 6;

    /**
     * The list is stored by reference, so the caller's list and this adapter see the same removals
     * made by the delete callbacks.
     */
    public QuotesAdapter(ArrayList<ModelDownloadedQuotes> quotes, Activity activity, int source) {
        this.quotes = quotes;
        this.activity = activity;
        this.source = source;
        thumbWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 2 - Globals.dpToPx(30);
    }

    /**
     * Converts through the activity's display metrics, and the int cast truncates toward zero. For
     * example, at density 2.75, 100 dp gives 275 px and 50 dp gives 137 px (137.5 truncated).
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == viewTypeGridGoogleAd) {
            GoogleNativeAdBaseBinding adViewBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(activity), R.layout.row_quote_grid_native_ad, parent, false);
            return new GridGoogleAdHolder(adViewBinding.getRoot());
        } else if (viewType == viewTypeGridFbAd) {
            FacebookAdBinding adViewBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(activity), R.layout.row_quote_grid_native_fb, parent, false);
            return new GridFbAdHolder(adViewBinding);
        } else if (viewType == viewTypeQuoteList) {
            QuotesListItemBinding adViewBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(activity), R.layout.row_layout_quotes_list, parent, false);
            return new ListQuoteHolder(adViewBinding);
        } else if (viewType == viewTypeListGoogleAd) {
            NativeAdBinding5 adViewBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(activity),
                            R.layout.row_quote_list_native_google,
                            parent,
                            false);
            return new ListGoogleAdHolder(adViewBinding.getRoot());
        } else if (viewType == viewTypeListFbAd) {
            ListFbAdBinding adViewBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(activity), R.layout.row_quote_list_native_fb, parent, false);
            return new ListFbAdHolder(adViewBinding);
        } else {
            DownloadedQuotesBinding downloadedQuoteBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(activity), R.layout.row_layout_downloaded_quotes, parent, false);
            return new DownloadedQuoteHolder(downloadedQuoteBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        if (holder instanceof DownloadedQuoteHolder) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int w = quotes.get(i).getWidth();
            int h = quotes.get(i).getHeight();
            // Scales the image to the full screen width while keeping its aspect ratio. For
            // example, a 1080x1350 image on a 720 px wide screen gives 1350 * 720 / 1080 = 900 px.
            // getWidth() is the divisor, so it must be non-zero, and the multiplication happens
            // first in int arithmetic.
            int height = h * width / w;
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(width,height);

            params.gravity = Gravity.CENTER;
            ((DownloadedQuoteHolder) holder).binding.thumbLayout.setLayoutParams(params);

            // With both the memory and disk caches skipped, every bind reads the file again, so a
            // file rewritten under the same path shows its new content.
            Glide.with(activity)
                    .load(quotes.get(i).getPath())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(((DownloadedQuoteHolder) holder).binding.thumbImage);

            // Edit and copy are offered only when a file with the same name exists in the app's
            // private files directory. That same copy is what the delete actions remove as a
            // second step.
            File path = activity.getFilesDir();
            File f = new File(quotes.get(holder.getAdapterPosition()).getPath());
            File file = new File(path, f.getName());
            if (file.exists()) {
                ((DownloadedQuoteHolder) holder).binding.editButton.setVisibility(View.VISIBLE);
                ((DownloadedQuoteHolder) holder).binding.copyButton.setVisibility(View.VISIBLE);
            } else {
                ((DownloadedQuoteHolder) holder).binding.editButton.setVisibility(View.GONE);
                ((DownloadedQuoteHolder) holder).binding.copyButton.setVisibility(View.GONE);
            }


            ((DownloadedQuoteHolder) holder).binding.copyButton.setOnClickListener(v -> copyQuote(f, v));
            ((DownloadedQuoteHolder) holder).binding.shareButton.setOnClickListener(v -> shareQuote(holder, v));
            ((DownloadedQuoteHolder) holder).binding.deleteButton.setOnClickListener(v -> showDeleteDialog(f, holder, file, v));
            ((DownloadedQuoteHolder) holder).binding.editButton.setOnClickListener(v -> editQuoteFile(f, v));

        } else if (holder instanceof ListQuoteHolder) {
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            width = width / 2;
            // Half the screen width less 45 px, scaled by the image's aspect ratio. For example,
            // on a 1080 px screen with a 1080x1350 image, (540 - 45) * 1350 / 1080 = 618 after
            // truncation.
            thumbHeight = (width - 45) * quotes.get(i).getHeight() / quotes.get(i).getWidth();
            Glide.with(activity)
                    .load(quotes.get(i).getPath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(((ListQuoteHolder) holder).binding.ivQuotesList);
            ((ListQuoteHolder) holder).binding.rootLayout.setOnClickListener(v -> showPreviewDialog(displayMetrics, holder,v));
        } else if (holder instanceof ListGoogleAdHolder) {
            // Both branches set both layouts' visibility, so a recycled holder never keeps a
            // previous ad or placeholder showing. An entry with no loaded ad shows noAdLayout.
            com.google.android.gms.ads.nativead.NativeAd nativeAd = quotes.get(i).getGoogleAd();
            if (nativeAd != null) {
                ((ListGoogleAdHolder) holder).adLayout.setVisibility(View.VISIBLE);
                ((ListGoogleAdHolder) holder).noAdLayout.setVisibility(View.GONE);
                bindNativeAd(quotes.get(i).getGoogleAd(), ((ListGoogleAdHolder) holder).adView,
                        ((ListGoogleAdHolder) holder).adStars);
            } else {
                ((ListGoogleAdHolder) holder).adLayout.setVisibility(View.GONE);
                ((ListGoogleAdHolder) holder).noAdLayout.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof GridGoogleAdHolder) {
            // Same switch as the list case, but bindSimpleNativeAd fills only the body, call to
            // action and media, which are the only asset views GridGoogleAdHolder registers.
            com.google.android.gms.ads.nativead.NativeAd nativeAd = quotes.get(i).getGoogleAd();
            if (nativeAd != null) {
                ((GridGoogleAdHolder) holder).adLayout.setVisibility(View.VISIBLE);
                ((GridGoogleAdHolder) holder).noAdLayout.setVisibility(View.GONE);
                bindSimpleNativeAd(quotes.get(i).getGoogleAd(), ((GridGoogleAdHolder) holder).adView);
            } else {
                ((GridGoogleAdHolder) holder).adLayout.setVisibility(View.GONE);
                ((GridGoogleAdHolder) holder).noAdLayout.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof ListFbAdHolder) {
            // The ad is read before the null check. bindFbAdList makes the ad unit visible; without
            // an ad the unit is hidden and the placeholder shown.
            ListFbAdHolder listFbAdHolder = (ListFbAdHolder) holder;
            NativeAd nativeAd = quotes.get(i).getFbAd();
            if (quotes.get(i).getFbAd() != null) {
                listFbAdHolder.binding.noAdView.setVisibility(View.GONE);
                bindFbAdList(nativeAd, listFbAdHolder.adContainer, listFbAdHolder.binding);
            } else {
                listFbAdHolder.adContainer.findViewById(R.id.native_ad_unit).setVisibility(View.GONE);
                listFbAdHolder.binding.noAdView.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof GridFbAdHolder) {
            // cardView holds the ad when one is present; noAdLayout is shown when it is absent.
            GridFbAdHolder gridFbAdHolder = (GridFbAdHolder) holder;
            NativeAd nativeAd = quotes.get(i).getFbAd();
            if (quotes.get(i).getFbAd() != null) {
                gridFbAdHolder.binding.cardView.setVisibility(View.VISIBLE);
                gridFbAdHolder.binding.noAdLayout.setVisibility(View.GONE);
                bindFbAdGrid(nativeAd, gridFbAdHolder.adContainer, gridFbAdHolder.binding);
            } else {
                gridFbAdHolder.binding.cardView.setVisibility(View.GONE);
                gridFbAdHolder.binding.noAdLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Looks up the saved edit record by the image's file name and copies its quote text to the
     * clipboard under the label quote. The toast appears whether or not a clipboard service was
     * returned.
     */
    private void copyQuote(File f, View v) {
        playButtonSound(R.raw.water);
        QuotesDatabase db = new QuotesDatabase(activity);
        ModelEditQuote model = db.getEditQuote(f.getName());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("quote", model.getQuoteText());
        if (clipboard != null)
            clipboard.setPrimaryClip(clip);
        Toast.makeText(activity, "Copied to clipboard!", Toast.LENGTH_LONG).show();
    }

    /**
     * Shares the image through this app's FileProvider, whose authority is the package name plus
     * .provider, so the receiving app gets a content Uri rather than a file path. getUriForFile
     * throws IllegalArgumentException if the path is outside the provider's configured
     * directories. The chooser is started for result with CreatedQuotesActivity.REQUEST_AD, so the
     * hosting activity's onActivityResult sees the return.
     */
    private void shareQuote(RecyclerView.ViewHolder holder, View v) {
        playButtonSound(R.raw.water);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing by " + activity.getResources().getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.share_text_quote));
        shareIntent.setType("image/*");

        File destFile1 = new File(quotes.get(holder.getAdapterPosition()).getPath());
        Uri uriSharedFile = FileProvider.getUriForFile(activity,
                activity.getApplicationContext().getPackageName() + ".provider", destFile1);

        shareIntent.putExtra(Intent.EXTRA_STREAM, uriSharedFile);
        activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.app_name)), CreatedQuotesActivity.REQUEST_AD);
    }

    /**
     * Builds the same intent as shareQuote but is reached from the preview dialog's share button.
     * The preview stays open while the chooser runs.
     */
    private void shareQuotePreview(RecyclerView.ViewHolder holder, View v) {
        playButtonSound(R.raw.water);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing by " + activity.getResources().getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.share_text_quote));
        shareIntent.setType("image/*");

        File destFile1 = new File(quotes.get(holder.getAdapterPosition()).getPath());
        Uri uriSharedFile = FileProvider.getUriForFile(activity,
                activity.getApplicationContext().getPackageName() + ".provider", destFile1);

        shareIntent.putExtra(Intent.EXTRA_STREAM, uriSharedFile);
        activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.app_name)), CreatedQuotesActivity.REQUEST_AD);
    }

    /**
     * Opens a cancelable preview of the quote image sized to fit the screen. Its buttons copy,
     * share, delete, close and edit, and the copy and edit buttons are hidden unless the
     * files-directory copy exists.
     */
    private void showPreviewDialog(DisplayMetrics metrics, RecyclerView.ViewHolder holder, View v) {
        playButtonSound(R.raw.button_tap);
        LayoutInflater inflater = LayoutInflater.from(activity);
        IconGridBinding dialogBinding =
                DataBindingUtil.inflate(
                        inflater, R.layout.dialog_layout_preview_cq, null, false);

        Dialog dialog = new Dialog(activity, R.style.ConfirmDialog);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(true);
        if (!dialog.isShowing())
            dialog.show();

        // The width is the screen width less 100 dp, and the height follows the image's aspect
        // ratio plus 80 dp. For example, at density 2 on a 1080x2160 screen with a 1080x1350
        // image: w = 880, height = 880 * 1350 / 1080 + 160 = 1260.
        int height = (((metrics.widthPixels - dpToPx(100)) * quotes.get(holder.getAdapterPosition()).getHeight() / quotes.get(holder.getAdapterPosition()).getWidth()) + dpToPx(80));
        int h = metrics.heightPixels - dpToPx(100);
        int w = metrics.widthPixels - dpToPx(100);
        // If the height would exceed the screen height less 100 dp, the height is clamped and the
        // width recomputed from it. For example, a 1080x2700 image on that screen gives height
        // 2200 + 160 = 2360, above 1960, so height = 1960 and w = 1960 * 1080 / 2700 = 784.
        if (h < height) {
            height = h;
            w = (height * quotes.get(holder.getAdapterPosition()).getWidth() / quotes.get(holder.getAdapterPosition()).getHeight());

        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, height);
        params.gravity = Gravity.CENTER;
        // The two 50 dp margins add up to the 100 dp taken off the width above.
        params.leftMargin = dpToPx(50);
        params.rightMargin = dpToPx(50);
        dialogBinding.linearLayout.setLayoutParams(params);


        Glide.with(activity)
                .load(quotes.get(holder.getAdapterPosition()).getPath())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(dialogBinding.fifthImage);

        File path = activity.getFilesDir();
        File f = new File(quotes.get(holder.getAdapterPosition()).getPath());
        File file = new File(path, f.getName());
        if (file.exists()) {
            dialogBinding.fourthImage.setVisibility(View.VISIBLE);
            dialogBinding.secondImage.setVisibility(View.VISIBLE);
        } else {
            dialogBinding.fourthImage.setVisibility(View.GONE);
            dialogBinding.secondImage.setVisibility(View.GONE);
        }


        // Tapping the outer frame closes the preview. setOnClickListener(null) still marks the
        // inner layout clickable, so taps on the image area are consumed there and never reach the
        // frame's dismiss listener.
        dialogBinding.frameLayout.setOnClickListener(view -> dialog.dismiss());
        dialogBinding.linearLayout.setOnClickListener(null);
        dialogBinding.secondImage.setOnClickListener(view -> copyQuoteText(f, view));
        dialogBinding.sixthImage.setOnClickListener(view -> shareQuotePreview(holder, view));
        // The preview dialog is passed along so both the prompt and the preview close when the
        // user confirms.
        dialogBinding.thirdImage.setOnClickListener(view -> showDeleteDialogFromPreview(dialog, f, holder, file, view));
        dialogBinding.firstImage.setOnClickListener(view -> dismissDialogPositive(dialog, view));
        dialogBinding.fourthImage.setOnClickListener(view -> openEditQuote(dialog, f, view));
    }

    /**
     * The prompt is not cancelable, so back presses and outside taps do nothing; only its three
     * buttons close it. Unlike showDeleteDialog, it leaves MediaDeleter's pending fields as they
     * are until confirmDelete sets them.
     */
    private void showDeleteDialogFromPreview(Dialog dialog, File f, RecyclerView.ViewHolder holder, File file, View v) {
        playButtonSound(R.raw.button_tap);
        ItemVideoBinding2 deleteDialogBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(activity), R.layout.dialog_delete_file_quote, null, false);
        Dialog deleteDialog = new Dialog(activity, R.style.ConfirmDialog);
        deleteDialog.setContentView(deleteDialogBinding.getRoot());
        deleteDialog.setCancelable(false);
        if (!deleteDialog.isShowing())
            deleteDialog.show();

        deleteDialogBinding.cardBottom.setOnClickListener(
                view -> confirmDelete(deleteDialog, dialog, f, holder, file, view));
        deleteDialogBinding.cardTop.setOnClickListener(view -> dismissDialogCancel(deleteDialog, view));
        deleteDialogBinding.imageView.setOnClickListener(view -> dismissDialogNeutral(deleteDialog, view));
    }

    /**
     * dialog is the delete prompt and dialog2 is the preview, and both close before any delete
     * starts. Up to two deletes follow: the image at f, whose callback updates the list, and the
     * same-named files-directory copy, whose callback does nothing. Each runs only if its file
     * exists when the user confirms, so a missing image leaves its row in the list.
     */
    private void confirmDelete(Dialog dialog, Dialog dialog2, File f, RecyclerView.ViewHolder holder, File file, View v) {
        playButtonSound(R.raw.button_tap);
        dialog.dismiss();
        dialog2.dismiss();
        if (f.exists()) {
            final Uri uri = Globals.getMediaStoreUri(activity, f);
            // The shared static fields are filled before the delete is started, from the file path
            // and holder.getAdapterPosition().
            MediaDeleter.pendingFilePath = f.getPath();
            // holder.getAdapterPosition() is read when the user confirms, not when the dialog was built.
            MediaDeleter.pendingPosition = holder.getAdapterPosition();
            MediaDeleter.newInstance()
                    .setup(
                            activity,
                            new ConfirmDeleteQuoteFileCallback(QuotesAdapter.this, f, holder))
                    .deleteUri(uri, MediaDeleter.requestCode);
        }
        // The files-directory copy is deleted with request code 0, and any exception here is only
        // logged, so a failure leaves the list as the image delete left it.
        if (file.exists()) {
            try {
                final Uri uri = Globals.getMediaStoreUri(activity, file);
                MediaDeleter.newInstance()
                        .setup(activity, new NoOpDeleteCallbackAfterConfirm(QuotesAdapter.this))
                        .deleteUri(uri, 0);
            } catch (final Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Mirrors confirmDelete for the prompt opened from a list row, where only one dialog needs
     * closing. The two methods also pass callbacks of different classes with the same behavior.
     */
    private void deleteFromDialog(Dialog dialog, File f, RecyclerView.ViewHolder holder, File file, View view) {
        playButtonSound(R.raw.button_tap);
        dialog.dismiss();
        if (f.exists()) {
            final Uri uri = Globals.getMediaStoreUri(activity, f);
            // These are static, so they describe the latest delete started from any adapter
            // instance. They are set right before deleteUri so that they match the request just
            // sent.
            MediaDeleter.pendingFilePath = f.getPath();
            MediaDeleter.pendingPosition = holder.getAdapterPosition();
            MediaDeleter.newInstance()
                    .setup(
                            activity,
                            new DeleteQuoteFileCallback(QuotesAdapter.this, f, holder))
                    .deleteUri(uri, MediaDeleter.requestCode);
        }
        if (file.exists()) {
            try {
                final Uri uri = Globals.getMediaStoreUri(activity, file);
                MediaDeleter.newInstance()
                        .setup(activity, new NoOpDeleteCallback(QuotesAdapter.this))
                        .deleteUri(uri, 0);
            } catch (final Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Unlike the preview's prompt, this one also closes on a tap on its outer frame, while the
     * card overlay consumes taps through a null listener. MediaDeleter's pending path and position
     * are reset to empty and -1 when the prompt opens, so a cancelled prompt leaves them reset.
     */
    private void showDeleteDialog(File f, RecyclerView.ViewHolder holder, File file, View view) {
        playButtonSound(R.raw.button_tap);
        ItemVideoBinding2 deleteDialogBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(activity), R.layout.dialog_delete_file_quote, null, false);
        Dialog deleteDialog = new Dialog(activity, R.style.ConfirmDialog);
        deleteDialog.setContentView(deleteDialogBinding.getRoot());
        deleteDialog.setCancelable(false);
        if (!deleteDialog.isShowing())
            deleteDialog.show();


        deleteDialogBinding.frameLayout.setOnClickListener(view1 -> deleteDialog.dismiss());
        deleteDialogBinding.cardOverlay.setOnClickListener(null);

        MediaDeleter.pendingFilePath = "";
        MediaDeleter.pendingPosition = -1;
        deleteDialogBinding.cardBottom.setOnClickListener(
                view1 -> deleteFromDialog(deleteDialog, f, holder, file, view1));
        deleteDialogBinding.cardTop.setOnClickListener(view1 -> dismissDialogClose(deleteDialog, view1));
        deleteDialogBinding.imageView.setOnClickListener(view1 -> dismissDialogDismiss(deleteDialog, view1));
    }

    /**
     * Same lookup and clipboard copy as copyQuote, reached from the preview's copy button. The
     * preview stays open afterwards.
     */
    private void copyQuoteText(File f, View view) {
        playButtonSound(R.raw.water);
        QuotesDatabase db = new QuotesDatabase(activity);
        ModelEditQuote model = db.getEditQuote(f.getName());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("quote", model.getQuoteText());
        if (clipboard != null)
            clipboard.setPrimaryClip(clip);
        Toast.makeText(activity, "Copied to clipboard!", Toast.LENGTH_LONG).show();
    }

    /**
     * Each dismiss helper plays the tap sound and then closes the given dialog; they differ only
     * in which button calls them.
     */
    private void dismissDialogPositive(Dialog dialog, View view) {
        playButtonSound(R.raw.button_tap);
        dialog.dismiss();
    }

    private void dismissDialogCancel(Dialog dialog, View view) {
        playButtonSound(R.raw.button_tap);
        dialog.dismiss();
    }

    private void dismissDialogNeutral(Dialog dialog, View view) {
        playButtonSound(R.raw.button_tap);
        dialog.dismiss();
    }

    private void dismissDialogClose(Dialog dialog, View view) {
        playButtonSound(R.raw.button_tap);
        dialog.dismiss();
    }

    private void dismissDialogDismiss(Dialog dialog, View view) {
        playButtonSound(R.raw.button_tap);
        dialog.dismiss();
    }

    /**
     * Closes the preview and opens CreateQuoteActivity in edit mode for the image's file name.
     * FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the task and finishes the activities
     * above it instead of stacking another.
     */
    private void openEditQuote(Dialog dialog, File f, View view) {
        playButtonSound(R.raw.button_tap);
        dialog.dismiss();
        Intent intent = new Intent(activity, CreateQuoteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isEdited", true);
        intent.putExtra("isFromHome", true);
        intent.putExtra("FileName", f.getName());
        if (source == 1) {
            intent.putExtra("From", "Created");
        } else if (source == 2) {
            intent.putExtra("From", "Downloaded");
        }
        activity.startActivity(intent);
    }

    /**
     * Inside CreatedQuotesActivity, the edit is routed through that activity: strClickButton and
     * filename are set before showInterstitialAd is called. Anywhere else, CreateQuoteActivity is
     * started directly with the same extras openEditQuote uses.
     */
    private void editQuoteFile(File f, View view) {
        playButtonSound(R.raw.button_tap);
        if (activity instanceof CreatedQuotesActivity) {
            ((CreatedQuotesActivity)activity).strClickButton="editquote";
            ((CreatedQuotesActivity)activity).filename= f.getName();
            ((CreatedQuotesActivity)activity).showInterstitialAd();
        }else{
            Intent intent = new Intent(activity, CreateQuoteActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isEdited", true);
            intent.putExtra("isFromHome", true);
            intent.putExtra("FileName", f.getName());
            if (source == 1) {
                intent.putExtra("From", "Created");
            } else if (source == 2) {
                intent.putExtra("From", "Downloaded");
            }
            activity.startActivity(intent);
        }

    }

    public void scanMediaFile(Context context, File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    // Shows the text, cut to two lines with a styled " ..." suffix when it is longer.
    private void setEllipsizedText(TextView textView, final String text) {
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
        // The check is posted because getLineCount and getLayout reflect the new text only after
        // layout; run synchronously, getLayout could still be null.
        textView.post(new Runnable() {
            public void run() {
                SpannableStringBuilder sb = new SpannableStringBuilder(" ...");
                sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.black_light)), 0,
                        sb.length(), 0);
                sb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC),
                        0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (textView.getLineCount() > 2) {
                    // getLineEnd(1) is the offset just past the second line. Four characters are
                    // dropped to make room for the four-character suffix unless that offset is 5
                    // or less; for example, an offset of 80 keeps 76 characters and then appends "
                    // ...".
                    int lineEndIndex = textView.getLayout().getLineEnd(1);
                    if (lineEndIndex > 5) {
                        lineEndIndex = lineEndIndex - 4;
                    }
                    // The text comes from the view itself, which still holds the text set above,
                    // so the layout's offsets index into the same string.
                    String txt = textView.getText().toString().substring(0, lineEndIndex);
                    SpannableStringBuilder SS = new SpannableStringBuilder();
                    SS.append(new SpannableString(txt));
                    SS.append(sb);

                    textView.setText(SS, TextView.BufferType.SPANNABLE);

                } else {
                    textView.getLineCount();
                    textView.setText(text);
                    textView.setText(text);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    @Override
    public int getItemViewType(int position) {
        ModelDownloadedQuotes currentQuote = quotes.get(position);
        if (currentQuote.getType().equals("quotes")) {
            return isGridLayout ? viewTypeDownloaded : viewTypeQuoteList;
        } else if (currentQuote.getType().equals(Globals.nativeAdKey)) {
            return isGridLayout ? viewTypeListGoogleAd : viewTypeGridGoogleAd;
        } else if (currentQuote.getType().equals(Globals.nativeAdFbKey)) {
            return isGridLayout ? viewTypeListFbAd : viewTypeGridFbAd;
        } else {
            return isGridLayout ? viewTypeDownloaded : viewTypeQuoteList;
        }
    }

    /**
     * Fills each asset view registered by ListGoogleAdHolder and hides those whose asset is null.
     * setNativeAd is called last so the SDK links the already populated views to this ad.
     */
    private void bindNativeAd(
            com.google.android.gms.ads.nativead.NativeAd nativeAd,
            com.google.android.gms.ads.nativead.NativeAdView adView,
            RatingBar adStars) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        if (nativeAd.getBody() != null) {
            // setEllipsizedText trims the body to two lines once it has been laid out; after the
            // GONE then VISIBLE pair, the view ends up visible.
            setEllipsizedText(((TextView) adView.getBodyView()), nativeAd.getBody());
            adView.getBodyView().setVisibility(View.GONE);
            adView.getBodyView().setVisibility(View.VISIBLE);

        } else {
            adView.getBodyView().setVisibility(View.GONE);
        }

        com.google.android.gms.ads.nativead.NativeAd.Image icon = nativeAd.getIcon();
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adStars.setVisibility(View.GONE);
        } else {
            // getStarRating() is a Double; turning it into a string and parsing it gives the same
            // value as a float, so 4.5 becomes "4.5" and then 4.5f.
            adStars.setRating(Float.parseFloat(nativeAd.getStarRating() + ""));
            adStars.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Grid variant that fills only the call to action, body and media, matching the three views
     * GridGoogleAdHolder registers. The body turns white right after setEllipsizedText sets its
     * own color, and the posted trim later colors only the suffix. A null body leaves the view's
     * visibility as it was.
     */
    private void bindSimpleNativeAd(
            com.google.android.gms.ads.nativead.NativeAd nativeAd,
            com.google.android.gms.ads.nativead.NativeAdView adView) {
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        if (nativeAd.getBody() != null) {
            setEllipsizedText(((TextView) adView.getBodyView()), nativeAd.getBody());
            ((TextView) adView.getBodyView()).setTextColor(ContextCompat.getColor(activity, R.color.white));
            adView.getBodyView().setVisibility(View.VISIBLE);
        }
        if ((nativeAd.getMediaContent() != null)) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * unregisterView runs first so that views reused from a recycled holder are released from any
     * earlier ad before this one registers them. The AdOptions view replaces whatever the choices
     * container held. Only the binding's title and call-to-action views are clickable, and the
     * media and icon views go to registerViewForInteraction separately. The ad unit is made
     * visible at the end, undoing the hide applied when the row had no ad.
     */
    private void bindFbAdList(
            NativeAd nativeAd, LinearLayout adContainerList, ListFbAdBinding layoutBinding) {
        nativeAd.unregisterView();
        // Add the AdOptions view into the ad choices container.
        LinearLayout nativeAdContainer = adContainerList.findViewById(R.id.native_ad_unit);
        LinearLayout adChoicesContainer = adContainerList.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView =
                new AdOptionsView(activity, nativeAd, layoutBinding.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Set the Text.
        MediaView nativeAdIcon = adContainerList.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adContainerList.findViewById(R.id.native_ad_title);
        MediaView nativeAdTwitchMedia = adContainerList.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adContainerList.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adContainerList.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adContainerList.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction =
                adContainerList.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the row keeps its shape when an
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(layoutBinding.titleText);
        clickableViews.add(layoutBinding.callToAction);
        nativeAd.registerViewForInteraction(
                adContainerList, nativeAdTwitchMedia, nativeAdIcon, clickableViews);

        nativeAdContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Same steps as bindFbAdList for the grid layout, which has no title, social context or
     * sponsored label; only the call-to-action button is registered as clickable.
     */
    private void bindFbAdGrid(
            NativeAd nativeAd, LinearLayout adContainerList, FacebookAdBinding layoutBinding) {
        nativeAd.unregisterView();
        // Add the AdOptions view into the ad choices container.
        LinearLayout nativeAdContainer = adContainerList.findViewById(R.id.native_ad_unit);
        LinearLayout adChoicesContainer = adContainerList.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView =
                new AdOptionsView(activity, nativeAd, layoutBinding.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Set the Text.
        MediaView nativeAdIcon = adContainerList.findViewById(R.id.native_ad_icon);
        MediaView nativeAdTwitchMedia = adContainerList.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = adContainerList.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction =
                adContainerList.findViewById(R.id.native_ad_call_to_action);

        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        // Register the CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(layoutBinding.callToAction);
        nativeAd.registerViewForInteraction(
                adContainerList, nativeAdTwitchMedia, nativeAdIcon, clickableViews);

        nativeAdContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Holder for quote rows in grid mode; onBindViewHolder resizes its thumbLayout on each bind.
     */
    class DownloadedQuoteHolder extends RecyclerView.ViewHolder {
        DownloadedQuotesBinding binding;

        DownloadedQuoteHolder(DownloadedQuotesBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Holder for quote rows when isGridLayout is false; its rootLayout opens the preview dialog.
     */
    class ListQuoteHolder extends RecyclerView.ViewHolder {
        QuotesListItemBinding binding;

        ListQuoteHolder(QuotesListItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Registers each asset view with the NativeAdView once at creation, so bindNativeAd only fills
     * them on each bind. adStars is also kept as a field because bindNativeAd sets its rating
     * directly.
     */
    public class ListGoogleAdHolder extends RecyclerView.ViewHolder {
        com.google.android.gms.ads.nativead.NativeAdView adView;
        RelativeLayout adLayout, noAdLayout;
        CardView thumbCard;
        RatingBar adStars;

        ListGoogleAdHolder(View v) {
            super(v);
            adView = v.findViewById(R.id.adView);
            noAdLayout = v.findViewById(R.id.rlNoadView);
            thumbCard = v.findViewById(R.id.cv_video_thumb);
            adLayout = v.findViewById(R.id.rladView);
            adStars = (RatingBar) v.findViewById(R.id.ad_stars);
            // Set the media view.
            adView.setMediaView((com.google.android.gms.ads.nativead.MediaView) v.findViewById(R.id.ad_media));

            // Set the other ad views.
            adView.setHeadlineView(v.findViewById(R.id.ad_headline));
            adView.setBodyView(v.findViewById(R.id.ad_body));

            adView.setCallToActionView(v.findViewById(R.id.ad_call_to_action));
            adView.setIconView(v.findViewById(R.id.ad_app_icon));
            adView.setPriceView(v.findViewById(R.id.ad_price));
            adView.setStarRatingView(v.findViewById(R.id.ad_stars));
            adView.setStoreView(v.findViewById(R.id.ad_store));
            adView.setAdvertiserView(v.findViewById(R.id.ad_advertiser));
        }
    }

    /**
     * Registers only the media, body and call-to-action views, which are all that
     * bindSimpleNativeAd writes.
     */
    public class GridGoogleAdHolder extends RecyclerView.ViewHolder {
        com.google.android.gms.ads.nativead.NativeAdView adView;
        RelativeLayout adLayout, noAdLayout;
        CardView thumbCard;

        GridGoogleAdHolder(View v) {
            super(v);
            adView = v.findViewById(R.id.adView);
            noAdLayout = v.findViewById(R.id.rlNoadView);
            thumbCard = v.findViewById(R.id.cv_video_thumb);
            adLayout = v.findViewById(R.id.rladView);
            // Set the media view.
            adView.setMediaView((com.google.android.gms.ads.nativead.MediaView) v.findViewById(R.id.ad_media));

            // Set the other ad views.
            adView.setBodyView(v.findViewById(R.id.ad_body));
            adView.setCallToActionView(v.findViewById(R.id.ad_call_to_action));
        }
    }

    /**
     * adContainer is the parent that bindFbAdList searches by id, and that onBindViewHolder
     * searches when hiding the ad unit.
     */
    class ListFbAdHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;
        CardView thumbCard;
        ListFbAdBinding binding;

        ListFbAdHolder(ListFbAdBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            adContainer = binding.adContainer;
            thumbCard = binding.cardView;
        }
    }

    /**
     * Here the binding's bodyLayout is the container passed to bindFbAdGrid, so the native_ad_*
     * ids are looked up under it.
     */
    class GridFbAdHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;
        CardView thumbCard;
        FacebookAdBinding binding;

        GridFbAdHolder(FacebookAdBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            adContainer = binding.bodyLayout;
            thumbCard = binding.cardView;
        }
    }

    /**
     * Plays a raw sound only when the sound preference is on. Each tap creates its own
     * MediaPlayer, which is released on completion, so overlapping taps do not share a player.
     * MediaPlayer.create returns null when the resource cannot be prepared, and the resulting
     * exception is caught and logged.
     */
    private void playButtonSound(int resId) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, resId);
            try {

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(activity, resId);
                }
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
