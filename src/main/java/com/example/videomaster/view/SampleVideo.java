/*
 * Video player view built on GSYVideoPlayer's StandardGSYVideoPlayer that adds a story overlay.
 * init finds the overlay views in R.layout.sample_video, and bindVideo later fills them with a
 * User's avatar and name, an index label and a caption, wiring caption label clicks, expand-icon
 * updates and two clipboard buttons. Each changeUiTo* override hides bottomLayout once bound and
 * tells an optional VisibilityListener which state group the player entered. A thumbnail stays up
 * until a render surface reports, and the playlist fields travel to the fullscreen copy and back.
 */
package com.example.videomaster.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.graph.SearchTagModel;
import com.example.videomaster.graph.StoryDetails.User;
import com.example.videomaster.view.model.VideoItem;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bellaren.videostatus.boo.R;

public class SampleVideo extends StandardGSYVideoPlayer {

    ProgressBar progressBar;
    /**
     * Playlist handed to setUpVideos; only the entry at currentIndex is set up for playback, and
     * the same list reference is given to the fullscreen copy.
     */
    private List<VideoItem> videoItems = new ArrayList<>();

    /**
     * Together with lastPosition, currentIndex and definition, copied to the fullscreen player on
     * entry and back on exit so both views agree.
     */
    private int selectedPosition = 0;
    private int lastPosition = 0;
    /**
     * Index into videoItems read by setUpVideos; it must stay below the list size, or get throws
     * IndexOutOfBoundsException.
     */
    private int currentIndex = 0;

    private String definition = "标准";

    /**
     * Set through sethide; while null, state changes are not reported.
     */
    private VisibilityListener visibilityListener;
    private ImageView thumbImage;
    private CircleImageView avatarImage;
    private AppCompatTextView usernameText;
    private AppCompatTextView copyTagsButton;
    private AppCompatTextView copyAllButton;
    private AppCompatTextView indexText;
    public ExpandableTextView describeText;

    private RelativeLayout copyLayout;
    private LinearLayout bottomLayout;
    public AppCompatImageView expandIcon;
    /**
     * Set to true by bindVideo; the changeUiTo* overrides touch bottomLayout only after that.
     */
    boolean isBound = false;

    Context context;

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SampleVideo(Context context) {
        super(context);
    }

    /**
     * Supplies the layout the base player inflates, so every view looked up in init must exist in
     * R.layout.sample_video or findViewById returns null.
     */
    @Override
    public int getLayoutId() {
        return R.layout.sample_video;
    }

    /**
     * Runs the base setup first so the layout is inflated before the lookups, then caches the
     * overlay views that bindVideo and the state overrides use.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        this.context = context;

        thumbImage = (ImageView) findViewById(R.id.thumbImage);

        // Shows the thumbnail layout only while the state is -1, normal or error; a null layout is
        // skipped.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        avatarImage = findViewById(R.id.cv_video_avatar);
        usernameText = findViewById(R.id.tv_video_username);
        copyTagsButton = findViewById(R.id.tv_video_copy_tags);
        copyAllButton = findViewById(R.id.tv_video_copy_all);
        indexText = findViewById(R.id.tv_video_index);
        describeText = ((ExpandableTextView) findViewById(R.id.tv_video_describe));
        copyLayout = findViewById(R.id.rl_video_copy);
        bottomLayout = findViewById(R.id.ll_video_bottom);
        expandIcon = ((AppCompatImageView) findViewById(R.id.iv_video_expand));
        progressBar = findViewById(R.id.progress_loading);
    }

    /**
     * Fills the overlay for one story and must run after init, since it uses the cached views; it
     * also sets isBound, which enables the bottomLayout handling in the state overrides. The
     * listeners below capture user and describeString, so a later bind replaces them with new
     * ones.
     */
    public void bindVideo(Context context, User user, String indexString, String describeString) {
        this.context = context;

        isBound = true;

        // Glide loads the avatar asynchronously into the circular image view, tied to this view's
        // context.
        Glide.with(getContext()).load(user.getProfilePicUrl()).into(avatarImage);
        usernameText.setText(user.getUsername());
        indexText.setText(indexString);
        describeText.setContent(describeString);
        // An empty or null caption hides both the caption text and the copy row; any other text
        // shows both again, which matters when the same view is rebound.
        if (TextUtils.isEmpty(describeString)) {
            describeText.setVisibility(View.GONE);
            copyLayout.setVisibility(View.GONE);
        } else {
            describeText.setVisibility(View.VISIBLE);
            copyLayout.setVisibility(View.VISIBLE);
        }


        describeText.setOnLabelClickListener(new ExpandableTextView.LabelClickListener() {
            @Override
            public void onLabelClick(String label) {
                Log.d("checkpos", "Label : " + label);

                // A label containing '#' pauses playback before its '#' characters are stripped.
                if (label.contains("#")) {
                    onVideoPause();
                    label = label.replace("#", "");
                    SearchTagModel.Hashtag_ hashtag = new SearchTagModel.Hashtag_();

                    hashtag.setId(user.getPrimaryKey());
                    hashtag.setName(user.getUsername());
                    hashtag.setProfilePicUrl(user.getProfilePicUrl());
                } else if (label.contains("@")) {
                    label = label.replace("@", "");

                    label = label.toLowerCase();
                    if (!Globals.isNetworkAvailable(context)) {
                        Toast.makeText(context, context.getResources().getString(R.string.no_net), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        describeText.setOnContentStatusChangeListener(new ExpandableTextView.ContentStatusListener() {
            @Override
            public void onContentStatusChange(int pos) {
                Log.d("checkpos", "pos : " + pos);
                // The caption view reports a status number: 0 hides the expand icon, 1 shows the
                // expand-more arrow and 2 the expand-less arrow; any other value leaves the icon
                // as it was.
                switch (pos) {
                    case 0: {
                        expandIcon.setVisibility(View.GONE);
                        break;
                    }
                    case 1: {
                        expandIcon.setVisibility(View.VISIBLE);
                        expandIcon.setImageResource(R.drawable.ic_expand_more_white_24dp);
                        break;
                    }
                    case 2: {
                        expandIcon.setVisibility(View.VISIBLE);
                        expandIcon.setImageResource(R.drawable.ic_expand_less_white_24dp);
                        break;
                    }
                }
            }
        });

        // Copies only the hashtags extracted from the caption under the clip label tags, so
        // "Sunset #beach #sea" becomes " #beach #sea".
        copyTagsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.copyToClipboard(context, "tags", buildHashtagString(describeString));
                Toast.makeText(context, "Copied To Clipboard", Toast.LENGTH_SHORT).show();
            }
        });
        // Copies the whole caption text unchanged under the clip label title.
        copyAllButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.copyToClipboard(context, "title", describeString);
                Toast.makeText(context, "Copied To Clipboard", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads an image URI into thumbImage, looking the view up again if init has not cached it.
     */
    public void loadThumbnail(String uri) {
        if (thumbImage == null)
            thumbImage = (ImageView) findViewById(R.id.thumbImage);
        ViewGroup.LayoutParams layoutParams = thumbImage.getLayoutParams();
        // Makes the thumbnail fill its parent in both directions before Glide loads into it.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        Glide.with(getContext()).load(uri).into(thumbImage);
    }

    /**
     * Collects every '#'-prefixed run of non-whitespace characters from the caption and joins
     * them, each preceded by one space; null or empty input, or a caption with no '#', gives "".
     * Example: "Hi #a, #b" yields " #a, #b", because \S+ keeps trailing punctuation.
     */
    public String buildHashtagString(String caption) {
        String hashtag = "";
        if (TextUtils.isEmpty(caption)) {
            return hashtag;
        }
        StringBuffer hashtagBuffer = new StringBuffer();
        Matcher m = Pattern.compile("#(\\S+)").matcher(caption);
        while (m.find()) {
            hashtagBuffer.append(" #" + m.group(1));
        }

        return hashtagBuffer.toString();
    }

    /**
     * Each changeUiTo* override follows one pattern: the base player switches its controls,
     * bottomLayout is hidden if bindVideo has run, then the listener is told. This one passes
     * true, as do the complete-clear, error, normal, buffering-clear and preparing-clear states.
     */
    @Override
    public void changeUiToClear() {
        super.changeUiToClear();
        if (isBound)
            bottomLayout.setVisibility(View.GONE);
        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(true);
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        if (isBound)
            bottomLayout.setVisibility(View.GONE);
        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(true);
    }

    /**
     * Passes false, as do the pause, buffering-show, playing-show and preparing-show states;
     * bottomLayout is still hidden here, as in every other state.
     */
    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        if (isBound)
            bottomLayout.setVisibility(View.GONE);
        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(false);
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        if (isBound)
            bottomLayout.setVisibility(View.GONE);
        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(true);

    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        if (isBound)
            bottomLayout.setVisibility(View.GONE);

        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(true);

    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (isBound)
            bottomLayout.setVisibility(View.GONE);

        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(false);
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        if (isBound)
            bottomLayout.setVisibility(View.GONE);

        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(true);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        if (isBound)
            bottomLayout.setVisibility(View.GONE);

        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(false);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (isBound)
            bottomLayout.setVisibility(View.GONE);

        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(false);

    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        if (isBound)
            bottomLayout.setVisibility(View.GONE);
        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(true);
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        if (isBound)
            bottomLayout.setVisibility(View.GONE);
        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(false);
    }

    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
    }

    /**
     * 多个视频需要的url
     */
    public boolean setUpVideos(List<VideoItem> list, boolean cacheWithPlay, File cachePath, String title) {
        // Replaces the playlist and sets up only the entry at currentIndex, returning the base
        // setUp result; an empty list or an index past its end throws IndexOutOfBoundsException.
        videoItems = list;
        return setUp(videoItems.get(currentIndex).getUrl(), cacheWithPlay, cachePath, title);
    }

    /**
     * The cast assumes the base call builds the fullscreen player as a SampleVideo; copying the
     * indexes, list and definition keeps the fullscreen copy on the same entry.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        SampleVideo sampleVideo = (SampleVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        sampleVideo.currentIndex = currentIndex;
        sampleVideo.selectedPosition = selectedPosition;
        sampleVideo.lastPosition = lastPosition;
        sampleVideo.videoItems = videoItems;
        sampleVideo.definition = definition;
        return sampleVideo;
    }

    /**
     * 退出全屏，主要用于返回处理
     */
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // On leaving fullscreen, takes back the indexes and definition the fullscreen player may
        // have changed, then sets up the playlist again with the base player's cache flag, cache
        // path and title. A null player leaves this state untouched.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            SampleVideo sampleVideo = (SampleVideo) gsyVideoPlayer;
            currentIndex = sampleVideo.currentIndex;
            selectedPosition = sampleVideo.selectedPosition;
            lastPosition = sampleVideo.lastPosition;
            definition = sampleVideo.definition;
            setUpVideos(videoItems, mCache, mCachePath, mTitle);
        }
    }

    /**
     * With a render type other than TEXTURE, the thumbnail is hidden as soon as the surface
     * exists; with TEXTURE it stays until onSurfaceUpdated.
     */
    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                // INVISIBLE keeps the layout's space; these direct setVisibility calls hide the
                // thumbnail without passing through setViewShowState.
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
        super.onSurfaceSizeChanged(surface, width, height);

    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Hides the thumbnail on surface updates for every render type, covering the TEXTURE case
        // that onSurfaceAvailable skips.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * Because hide requests for mThumbImageViewLayout are dropped here, the base player's own hide
     * calls leave the thumbnail up, and only the surface callbacks can hide it; all other views
     * pass through to the base handling.
     */
    @Override
    public void setViewShowState(View view, int visibility) {
        // The thumbnail layout is only ever shown through here, never hidden
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        } else {
            super.setViewShowState(view, visibility);
        }
    }

    /**
     * Replaces the base Wi-Fi prompt by starting playback straight away.
     */
    @Override
    public void showWifiDialog() {
        startPlayLogic();
    }

    /**
     * Stores the listener that the changeUiTo* overrides notify; a later call replaces it, and
     * null stops the notifications.
     */
    public void sethide(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    /**
     * Callback for control state: it receives true from the clear, error and normal states and
     * false from the show states.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean shown);
    }

}
