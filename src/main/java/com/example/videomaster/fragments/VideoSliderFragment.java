/*
 * Shows one item from the hosting VideoSliderActivity's list and wires the overlay buttons that
 * save, share, repost, copy a caption from and delete that item. A path ending in ".3gp" or ".mp4"
 * is played as video and any other path is loaded as an image. With useExoPlayer set, playback
 * starts when the ExoPlayer view attaches to a window and is released when it detaches; otherwise
 * a JZVideoPlayerStandard is set up at view creation and started from onResume. playVideo and
 * showImage set position and isVideo and then call updateControls, which rebinds every button for
 * the current item. Deletion goes through MediaDeleter, and each success path broadcasts refresh
 * intents and leaves the screen.
 */
package com.example.videomaster.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.activity.VideoSliderActivity;
import com.example.videomaster.databinding.CardGridBinding;
import com.example.videomaster.databinding.VideoPlayerBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.MediaDeleter;
import com.example.videomaster.utils.VideoHelper;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

import bellaren.videostatus.boo.R;

public class VideoSliderFragment extends Fragment {


    /**
     * Assigned the activity's arrayList reference in onCreateView, so this fragment reads the same
     * list object the activity holds.
     */
    private ArrayList<ModelSD> videos;
    /**
     * Index into videos for the item shown. The non-ExoPlayer branch of onCreateView treats -1, or
     * any value not below videos.size(), as nothing to show.
     */
    public int position = 0;
    private VideoPlayerBinding binding;
    private boolean isVideo = false;

    /**
     * A new instance is built on each playVideo call on the ExoPlayer path; releasePlayer releases
     * it but leaves the reference in place.
     */
    public SimpleExoPlayer exoPlayer = null;
    MediaSource pendingSource = null;
    /**
     * Tracks whether playback was last requested; the play/pause button flips it, playVideo sets
     * it and releasePlayer clears it.
     */
    public boolean isPlaying = false;

    /**
     * Captured in onCreateView; every handler below uses it as its Context, so none of them may
     * run before the view is created.
     */
    Activity activity;

    /**
     * Set only by the two-argument constructor. A fragment the framework rebuilds through the
     * no-argument constructor gets false here and 0 for position.
     */
    boolean useExoPlayer;
    private JZVideoPlayerStandard playerStandard;
    /**
     * Registered in a field initializer, so it happens during construction, which meets the rule
     * that launchers be registered before the fragment is created. Results arrive in
     * onDeleteResult.
     */
    private final ActivityResultLauncher<IntentSenderRequest> deleteLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            this::onDeleteResult
    );

    public VideoSliderFragment(boolean useExoPlayer, int position) {
        this.useExoPlayer = useExoPlayer;
        this.position = position;
    }

    /**
     * The framework re-instantiates fragments through a public no-argument constructor, so this
     * one must stay.
     */
    public VideoSliderFragment() {
    }



    /**
     * Handles the system's delete-confirmation result. Only RESULT_OK acts: it shows a toast,
     * sends two broadcasts so other screens can refresh, then leaves the slider because the shown
     * item is gone. A cancelled request changes nothing.
     */
    private void onDeleteResult(@NonNull ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Globals.showToast(activity, "Deleted Successfully!");

            Intent intent = new Intent("com.example.videomaster.activity.BR_DELETE_STATUS");
            activity.sendBroadcast(intent);
            Intent intent2 = new Intent("com.example.videomaster.activity.BR_DELETE_VIDEO");
            activity.sendBroadcast(intent2);

            activity.onBackPressed();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates row_layout_video_slider into a VideoPlayerBinding; the binding is kept in the
        // field because the later handlers change its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.row_layout_video_slider,
                container, false);
        activity = getActivity();
        if (activity != null) {
            // This cast requires the host to be a VideoSliderActivity; any other host throws
            // ClassCastException here.
            videos = ((VideoSliderActivity) activity).arrayList;
        }
        final VideoPlayerBinding view = binding;


        playerStandard = view.videoPlayer;

        // On the ExoPlayer path nothing is played yet; playback is tied to the view's window
        // attachment through the listener below.
        if (useExoPlayer) {
            view.exoPlayerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The extension test is case-sensitive: a path such as "clip.MP4" is sent to
                    // showImage, not playVideo.
                    if (videos.get(position) != null && videos.get(position).getPath() != null) {
                        if (videos.get(position).getPath().endsWith(".3gp") || videos.get(position).getPath().endsWith(".mp4")) {
                            playVideo(position);
                        } else {
                            showImage(position);
                        }
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Any exception here, for example an out-of-range position, is printed and
                    // swallowed so that detaching never crashes.
                    try {
                        // The size check covers only the empty list; a position past the end still
                        // throws and is caught below.
                        if (videos.size() > 0)
                            if (videos.get(position) != null && videos.get(position).getPath() != null) {
                                if (videos.get(position).getPath().endsWith(".3gp") || videos.get(position).getPath().endsWith(".mp4")) {
                                    releasePlayer();
                                } else {
                                    hideImage();
                                }
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            view.exoPlayerView.setUseController(true);
            // The controls hide on their own 4000 ms after the last interaction.
            view.exoPlayerView.setControllerShowTimeoutMs(4000);


            // Ties the play/pause button's visibility to the controller's, so it appears and
            // disappears together with the playback controls.
            view.exoPlayerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
                @Override
                public void onVisibilityChange(int visibility) {
                    if (visibility == View.VISIBLE) {
                        view.thumbnailIcon.setVisibility(View.VISIBLE);
                    } else {
                        view.thumbnailIcon.setVisibility(View.GONE);
                    }
                }
            });

            // Uses exoPlayer built by playVideo. While playing, the icon shows pause and a tap
            // pauses; while paused, it shows play and a tap resumes.
            view.thumbnailIcon.setOnClickListener(vv -> {
                if (isPlaying) {
                    isPlaying = false;
                    exoPlayer.setPlayWhenReady(false);
                    view.thumbnailIcon.setImageResource(R.drawable.ic_play_new);
                } else {
                    isPlaying = true;
                    exoPlayer.setPlayWhenReady(true);
                    view.thumbnailIcon.setImageResource(R.drawable.ic_pause_new);
                }

            });

            // Uses thumbnailIcon's visibility as the sign that the controller is showing, which
            // the visibility listener above keeps true, and toggles the controller.
            view.controlsLayout.setOnClickListener(vv -> {
                if (view.thumbnailIcon.getVisibility() == View.VISIBLE) {
                    view.exoPlayerView.hideController();
                } else {
                    view.exoPlayerView.showController();
                }
            });
        } else
        if (position != -1 && activity != null && position < videos.size()) {
            if (videos.get(position).getPath().endsWith(".3gp") || videos.get(position).getPath().endsWith(".mp4")) {
                playVideo(position);
            } else {
                showImage(position);
            }
        }

        // Runs on both paths. On the ExoPlayer path it binds the buttons before any playVideo
        // call, and playVideo or showImage binds them again later.
        updateControls();

        view.backIcon.setOnClickListener(this::onBackClick);

        return view.getRoot();
    }

    private void onBackClick(View v) {
        Globals.playSound(activity, R.raw.button_tap);
        activity.onBackPressed();
    }

    /**
     * Builds a new dialog from the dialog_close_screen layout on every call. A tap outside the
     * card, on ivClose or on btnCancel only dismisses it; btnConfirm goes on to onDeleteConfirmed.
     */
    private void showDeleteDialog(View v) {
        Globals.playSound(activity, R.raw.button_tap);
        CardGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_close_screen, null, false);
        final Dialog myDialog = new Dialog(activity, R.style.MyAlertDialog);
        myDialog.setCancelable(true);
        myDialog.setContentView(binding.getRoot());
        myDialog.show();
        binding.tvTitle.setText("Delete");
        binding.tvMessage.setText("Do you want to delete this file?");
        binding.layoutOuter.setOnClickListener(view -> myDialog.dismiss());
        // A null listener still marks the card clickable, so taps inside the card are consumed and
        // do not reach layoutOuter, which would dismiss the dialog.
        binding.layoutInner.setOnClickListener(null);
        binding.ivClose.setOnClickListener(vv ->
                onDialogClose(myDialog, vv));
        binding.btnCancel.setOnClickListener(vv ->
                onDialogCancel(myDialog, vv));
        // This replaces the listener set on ivClose just above, so only onDialogDismiss runs for
        // that view.
        binding.ivClose.setOnClickListener(vv ->
                onDialogDismiss(myDialog, vv));
        binding.btnConfirm.setOnClickListener(vv ->
                onDeleteConfirmed(myDialog, vv));
    }

    /**
     * Saves the current item. The target path is the downloads directory string joined with
     * getFolder() with no separator added, so the directory string has to end with one. If that
     * target already exists, only a toast is shown.
     */
    private void onDownloadClick(View v) {
        Globals.playSound(activity, R.raw.water);
        String downloadPath = Globals.getStatusDownloaderDownloadsDir(activity);
        String fromPath;
        try {
            fromPath = videos.get(position).getPath();
            String destPath = Globals.getStatusDownloaderDownloadsDir(activity) +
                    videos.get(position).getFolder();
            File destFile = new File(destPath);
            if (!destFile.exists()) {
                // Build.VERSION_CODES.R is API 30. On this path getPath() is parsed as a Uri and
                // VideoHelper copies its content to the target file.
                if (useExoPlayer && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    String path = Globals.getStatusDownloaderDownloadsDir(activity) + videos.get(position).getFolder();
                    VideoHelper.companion.copyUriToFile(Uri.parse(videos.get(position).getPath()), new File(path), activity);
                    // Scans the new file so the media index and gallery apps can find it.
                    Globals.scanMediaFile(activity, destFile);
                } else {
                    // This copy keeps the source file name. For fromPath "/a/b/clip.mp4", the file
                    // scanned afterwards is downloadPath + "clip.mp4", not the getFolder() target
                    // checked above.
                    FileUtils.copyFileToDirectory(new File(fromPath), new File(downloadPath));
                    Globals.scanMediaFile(activity, new File(downloadPath +
                            fromPath.substring(fromPath.lastIndexOf('/') + 1)));
                }
                // Tells other screens that something was saved and switches shareIcon to the
                // downloaded image.
                Intent intent = new Intent("com.example.videomaster.activity.BR_SAVE_STATUS");
                activity.sendBroadcast(intent);
                binding.shareIcon.setImageResource(R.drawable.insta_story_downloaded_file);
                Toast.makeText(activity, "Downloaded successfully!", Toast.LENGTH_SHORT).show();
            } else {

                Toast.makeText(activity, "File already downloaded!", Toast.LENGTH_SHORT).show();
            }

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Download failed!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares the current item through the system chooser. On the ExoPlayer path from API 30, the
     * item is first copied into the downloads directory if it is not there yet, which also marks
     * it as downloaded. The shared Uri then points at that copy. On every other path it points at
     * the original file.
     */
    private void onShareClick(View v) {
        Globals.playSound(activity, R.raw.water);
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing by " +
                    activity.getResources().getString(R.string.app_name));
            // Picks the text: a name equal to "insta" in any case gets share_insta_post_text,
            // otherwise the ExoPlayer path gets wa_post_text and the JZ path gets share_video.
            intent.putExtra(Intent.EXTRA_TEXT, videos.get(position).getName().equalsIgnoreCase("insta") ?
                    activity.getResources().getString(R.string.share_insta_post_text) :
                    useExoPlayer ? activity.getResources().getString(R.string.wa_post_text) :
                    activity.getResources().getString(R.string.share_video));
            intent.setType(isVideo ? "video/*" : "image/*");
            Uri uri;
            if (useExoPlayer && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                String destPath = Globals.getStatusDownloaderDownloadsDir(activity) + videos.get(position).getFolder();
                File destFile = new File(destPath);
                if (!destFile.exists()) {
                    VideoHelper.companion.copyUriToFile(Uri.parse(videos.get(position).getPath()), new File(destPath), activity);
                    Globals.scanMediaFile(activity, destFile);
                    binding.shareIcon.setImageResource(R.drawable.insta_story_downloaded_file);
                }
                // FileProvider.getUriForFile works only for files under the paths configured for
                // this authority and throws IllegalArgumentException otherwise. That exception is
                // caught below and recorded without a message to the user.
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", destFile);
            } else {
                File file = new File(videos.get(position).getPath());
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Started from the activity, so request code 100's result goes to the activity, not to
            // this fragment.
            activity.startActivityForResult(Intent.createChooser(intent, activity.getResources().getString(R.string.app_name)), 100);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            FirebaseCrashlytics.getInstance().setCustomKey("ShareORRepost", "ibShareItem");
        }
    }

    /**
     * Reposts the current item to one app picked by the item's name. The Uri is built exactly as
     * in onShareClick, and setPackage narrows the chooser to that single package. If the package
     * is not installed, a toast is shown instead.
     */
    private void onRepostClick(View v) {
        Globals.playSound(activity, R.raw.water);
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType(isVideo ? "video/*" : "image/*");
            Uri uri;
            if (useExoPlayer && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                String destPath = Globals.getStatusDownloaderDownloadsDir(activity) + videos.get(position).getFolder();
                File destFile = new File(destPath);
                if (!destFile.exists()) {
                    VideoHelper.companion.copyUriToFile(Uri.parse(videos.get(position).getPath()), new File(destPath), activity);
                    Globals.scanMediaFile(activity, destFile);
                    binding.shareIcon.setImageResource(R.drawable.insta_story_downloaded_file);
                }
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", destFile);
            } else {
                File file = new File(videos.get(position).getPath());
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Matching is exact and case-sensitive, unlike the equalsIgnoreCase check in
            // onShareClick. An item named "Insta" therefore falls to the default case. A null name
            // throws and is recorded by the catch below.
            switch (videos.get(position).getName()) {
                case "whatsapp":
                    if (isPackageInstalled("com.whatsapp")) {
                        intent.setPackage("com.whatsapp");
                        activity.startActivityForResult(Intent.createChooser(intent,
                                activity.getResources().getString(R.string.app_name)), 100);
                    } else {
                        Globals.showToast(activity, "Whatsapp not installed!");
                    }
                        break;
                case "facebook":
                        if (isPackageInstalled("com.facebook.katana")) {
                            intent.setPackage("com.facebook.katana");
                            activity.startActivityForResult(Intent.createChooser(intent,
                                    activity.getResources().getString(R.string.app_name)), 100);
                        } else {
                            Globals.showToast(activity, "Facebook not installed!");
                        }
                    break;
                case "insta":
                    if (isPackageInstalled("com.instagram.android")) {
                        intent.setPackage("com.instagram.android");
                        activity.startActivityForResult(Intent.createChooser(intent,
                                activity.getResources().getString(R.string.app_name)), 100);
                    } else {
                        Globals.showToast(activity, "Instagram not installed!");
                    }
                    break;
                // Any other name is sent to the same package as the first case.
                default:
                    if (isPackageInstalled("com.whatsapp")) {
                        intent.setPackage("com.whatsapp");
                        activity.startActivityForResult(Intent.createChooser(intent,
                                activity.getResources().getString(R.string.app_name)), 100);
                    } else {
                        Globals.showToast(activity, "Whatsapp not installed!");
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            FirebaseCrashlytics.getInstance().setCustomKey("ShareORRepost", "ibRepostItem");
        }
    }

    /**
     * Returns false only when getApplicationInfo throws NameNotFoundException. On Android 11 and
     * later, what counts as installed also depends on the app's package-visibility declarations.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = activity.getPackageManager();
        try {
            pm.getApplicationInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * onDialogClose, onDialogCancel and onDialogDismiss do the same thing: play the tap sound,
     * then dismiss.
     */
    private void onDialogClose(Dialog dialog, View v) {
        Globals.playSound(activity, R.raw.button_tap);
        dialog.dismiss();
    }

    private void onDialogCancel(Dialog dialog, View v) {
        Globals.playSound(activity, R.raw.button_tap);
        dialog.dismiss();
    }

    private void onDialogDismiss(Dialog dialog, View v) {
        Globals.playSound(activity, R.raw.button_tap);
        dialog.dismiss();
    }

    /**
     * Closes the dialog, converts the item's path to a MediaStore Uri through Globals, and hands
     * it to MediaDeleter along with deleteLauncher and a DeleteCallback. Success can come back
     * through DeleteCallback.onDeleted or through onDeleteResult. Both show the toast, send the
     * two broadcasts and go back, but only the callback rescans the file.
     */
    private void onDeleteConfirmed(Dialog dialog, View v) {
        Globals.playSound(activity, R.raw.button_tap);
        dialog.dismiss();

        File file = new File(videos.get(position).getPath());
        Uri mediaUri = Globals.getMediaStoreUri(activity, file);

        MediaDeleter.newInstance()
                .setup(activity, new DeleteCallback(this, file))
                .deleteUriWithLauncher(deleteLauncher, mediaUri);

    }

    /**
     * Inner class that holds the fragment and the deleted file for use after MediaDeleter reports
     * the deletion.
     */
    class DeleteCallback implements MediaDeleter.DeleteCallback {
        final VideoSliderFragment fragment;
        final File file;

        DeleteCallback(VideoSliderFragment fragment, File file) {
            this.fragment = fragment;
            this.file = file;
        }

        @Override
        public void onDeleted() {
            Globals.showToast(fragment.activity, "Deleted Successfully!");
            // Rescans the deleted path so the media index stops listing it.
            Globals.scanMediaFile(fragment.activity,file);

            Intent intent = new Intent("com.example.videomaster.activity.BR_DELETE_STATUS");
            fragment.activity.sendBroadcast(intent);

            Intent intent2 = new Intent("com.example.videomaster.activity.BR_DELETE_VIDEO");
            fragment.activity.sendBroadcast(intent2);

            fragment.activity.onBackPressed();
        }
    }

    /**
     * Rebinds all overlay buttons for videos[position] and does nothing for an empty list or an
     * item lacking folder or path. Every call replaces the previous listeners, so the handlers
     * always act on the current position.
     */
    @SuppressLint("SetTextI18n")
    private void updateControls() {
        if (videos.size() > 0) {

            if (videos.get(position) != null && videos.get(position).getFolder() != null && videos.get(position).getPath() != null) {
                String path = Globals.getStatusDownloaderDownloadsDir(activity) + videos.get(position).getFolder();
                File file = new File(path);

                // Items opened from the downloads list hide the save button and show facebookIcon,
                // which opens the delete dialog. Other items show shareIcon with an image that
                // says whether the getFolder() target already exists.
                if (!((VideoSliderActivity) activity).isFromDownloaded) {
                    if (file.exists()) {
                        binding.shareIcon.setImageResource(R.drawable.insta_story_downloaded_file);
                    } else {
                        binding.shareIcon.setImageResource(R.drawable.ic_save);
                    }
                } else {
                    binding.shareIcon.setVisibility(View.GONE);
                    binding.facebookIcon.setVisibility(View.VISIBLE);
                }

                // The caption-copy button is shown only for items whose name equals "insta" in any
                // case.
                if (videos.get(position).getName().equalsIgnoreCase("insta"))
                    binding.whatsappIcon.setVisibility(View.VISIBLE);
                else
                    binding.whatsappIcon.setVisibility(View.GONE);

                binding.shareIcon.setOnClickListener(v -> onDownloadClick(v));

                binding.playIcon.setOnClickListener(v -> onShareClick(v));

                // Repost is offered only when the activity's isRePost flag is set.
                if (((VideoSliderActivity) activity).isRePost) {
                    binding.instagramIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.instagramIcon.setVisibility(View.GONE);
                }
                // On the ExoPlayer path, the JZ player's bottom container follows the activity's
                // isseekbar flag.
                if (useExoPlayer) {
                    if (((VideoSliderActivity) activity).isseekbar) {
                        playerStandard.bottomContainer.setVisibility(View.VISIBLE);
                    } else {
                        playerStandard.bottomContainer.setVisibility(View.GONE);
                    }
                }



                binding.instagramIcon.setOnClickListener(v -> onRepostClick(v));

                // Reads getFolder() again at click time and copies it as plain text with the label
                // "caption"; a null value gives a toast instead.
                binding.whatsappIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (videos.get(position).getFolder() != null) {
                            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("caption", videos.get(position).getFolder());
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(activity, "Caption Copied!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "This post has no caption!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                binding.facebookIcon.setOnClickListener(v -> showDeleteDialog(v));
            }
        }
    }


    /**
     * Shows the item at position as video. On the ExoPlayer path every call builds a new player
     * without releasing the old one, so the previous one has to be released first, as the detach
     * listener's releasePlayer call does.
     */
    public void playVideo(int position) {
        isVideo = true;
        binding.muteIcon.setVisibility(View.GONE);
        this.position = position;

        if (useExoPlayer) {
            // Shows pause because playback is about to start, which matches isPlaying being set
            // true below.
            binding.thumbnailIcon.setImageResource(R.drawable.ic_pause_new);
            binding.bottomContainer.setVisibility(View.VISIBLE);
            Uri mVideoURI = Uri.parse(videos.get(position).getPath());
            exoPlayer = new SimpleExoPlayer.Builder(activity).build();
            MediaItem mVideoItem = MediaItem.fromUri(mVideoURI);
            exoPlayer.setMediaItem(mVideoItem);
            binding.exoPlayerView.setPlayer(exoPlayer);

            // prepare starts loading, and playWhenReady makes playback begin as soon as enough is
            // buffered.
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
            isPlaying = true;

            // Only onPlayerStateChanged does work; onPlayerError and onTimelineChanged are empty,
            // and every other override just calls the default.
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                    Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean enabled) {
                    Player.Listener.super.onShuffleModeEnabledChanged(enabled);
                }

                @Override
                public void onEvents(Player player, Player.Events events) {
                    Player.Listener.super.onEvents(player, events);
                }

                @Override
                public void onDeviceVolumeChanged(int volume, boolean muted) {
                    Player.Listener.super.onDeviceVolumeChanged(volume, muted);
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // 1 idle, 2 buffering, 3 ready, 4 ended
                    switch (playbackState) {
                        case 2:
                            binding.progressBar.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            binding.progressBar.setVisibility(View.GONE);
                            break;
                        case 1:
                            break;
                        case 4:
                            // playWhenReady is still true, so seeking back to 0 after the end
                            // starts playback again, looping the video.
                            exoPlayer.seekTo(0);
                            break;
                    }
                }

                @Override
                public void onRenderedFirstFrame() {
                    Player.Listener.super.onRenderedFirstFrame();
                }

                @Override
                public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                    Player.Listener.super.onMediaItemTransition(mediaItem, reason);
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
                }


                @Override
                public void onTrackSelectionParametersChanged(com.google.android.exoplayer2.trackselection.TrackSelectionParameters selectionParameters) {
                    Player.Listener.super.onTrackSelectionParametersChanged(selectionParameters);
                }

                @Override
                public void onSurfaceSizeChanged(int width, int height) {
                    Player.Listener.super.onSurfaceSizeChanged(width, height);
                }

                @Override
                public void onPlayerErrorChanged(PlaybackException error) {
                    Player.Listener.super.onPlayerErrorChanged(error);
                }

                @Override
                public void onIsPlayingChanged(boolean enabled) {
                    Player.Listener.super.onIsPlayingChanged(enabled);
                }

                @Override
                public void onCues(com.google.android.exoplayer2.text.CueGroup cueGroup) {
                    Player.Listener.super.onCues(cueGroup);
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                    Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                    Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int i) {
                    Player.Listener.super.onPlaybackSuppressionReasonChanged(i);
                }

                @Override
                public void onLoadingChanged(boolean enabled) {
                    Player.Listener.super.onLoadingChanged(enabled);
                }

                @Override
                public void onPositionDiscontinuity(int repeatMode) {
                    Player.Listener.super.onPositionDiscontinuity(repeatMode);
                }

                @Override
                public void onTracksChanged(Tracks tracks) {
                    Player.Listener.super.onTracksChanged(tracks);
                }

                @Override
                public void onCues(List cues) {
                    Player.Listener.super.onCues(cues);
                }

                @Override
                public void onMetadata(Metadata metadata) {
                    Player.Listener.super.onMetadata(metadata);
                }

                @Override
                public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                    Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
                }

                @Override
                public void onVideoSizeChanged(VideoSize videoSize) {
                    Player.Listener.super.onVideoSizeChanged(videoSize);
                }

                @Override
                public void onIsLoadingChanged(boolean enabled) {
                    Player.Listener.super.onIsLoadingChanged(enabled);
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                }

                @Override
                public void onAvailableCommandsChanged(Player.Commands events) {
                    Player.Listener.super.onAvailableCommandsChanged(events);
                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {

                }


                @Override
                public void onVolumeChanged(float volume) {
                    Player.Listener.super.onVolumeChanged(volume);
                }

                @Override
                public void onPlaybackStateChanged(int i) {
                    Player.Listener.super.onPlaybackStateChanged(i);
                }

                @Override
                public void onRepeatModeChanged(int i) {
                    Player.Listener.super.onRepeatModeChanged(i);
                }

                @Override
                public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
                    Player.Listener.super.onDeviceInfoChanged(deviceInfo);
                }
            });

        } else {
            if (playerStandard != null) {
                binding.videoPlayer.setVisibility(View.VISIBLE);
                Uri mVideoURI = Uri.parse(videos.get(position).getPath());
                // Uses the path directly as the JZ player's source, with screen mode 1.
                playerStandard.setUp(videos.get(position).getPath(), 1);
                try {
                    // Loads a frame from the same path as the JZ thumbnail with both caches off;
                    // any failure is ignored and leaves the thumbnail empty.
                    Glide.with(activity).load(videos.get(position).getPath())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(playerStandard.thumbImageView);
                } catch (Exception e) {

                }
            }
        }

        // Rebinds the buttons because position and isVideo may have changed.
        updateControls();
    }



    /**
     * The static call pauses JZ playback for every fragment on pause, whichever backend is in use.
     */
    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.goOnPlayOnPause();
    }

    /**
     * Only the JZ path resumes here, and not while an app-open ad is showing or loading. Posting
     * to startButton delays the simulated tap until the view has been laid out, and the tap starts
     * playback again after each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!useExoPlayer)
            if (playerStandard != null && !AppOpenManager.isFullScreenAdShowing && !AppOpenManager.isLoadingAd) {
                JZVideoPlayer.ACTION_BAR_EXIST = false;
                playerStandard.startButton.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                playerStandard.startButton.performClick();
                            }
                        });
                    }
                });
            }

    }

    /**
     * Shows the item as an image in muteIcon and hides the video views. Both Glide caches are off,
     * so each call reads the file again; a load failure leaves the image empty.
     */
    public void showImage(int position) {
        isVideo = false;
        this.position = position;
        binding.muteIcon.setVisibility(View.VISIBLE);
        binding.videoPlayer.setVisibility(View.GONE);
        binding.bottomContainer.setVisibility(View.GONE);
        try {
            Glide.with(activity).load(videos.get(position).getPath())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.muteIcon);
        } catch (Exception e) {

        }

        updateControls();
    }

    /**
     * Called on detach for image items, hiding the image view while the page is off screen.
     */
    public void hideImage() {
        binding.muteIcon.setVisibility(View.GONE);
    }

    /**
     * Releases the ExoPlayer instance, if any, and calls the static JZ release, which stops every
     * JZ player, not only this fragment's.
     */
    public void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            isPlaying = false;
            binding.exoPlayerView.hideController();
        }
        if (playerStandard != null) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    /**
     * Public entry that switches the page to another index. It applies the same extension test as
     * onCreateView but with no null or range checks, so the index must be valid.
     */
    public void showItemAt(int position) {
        if (videos.get(position).getPath().endsWith(".3gp") || videos.get(position).getPath().endsWith(".mp4")) {
            playVideo(position);
        } else {
            showImage(position);
        }
    }
}
