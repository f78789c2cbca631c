/*
 * onCreate takes the shared slot list, builds the slot strip, the media grid and the album list,
 * and then scans albums once storage permission is granted. onScanCallback loads the album list
 * and shows the first album in the grid. When an image is picked from the camera or gallery,
 * onActivityResult copies it into the cache and starts CropImageActivity with the selected slot's
 * size. The crop result (request 101) is stored in the selected slot, and the selection moves on
 * to the next empty slot. flagChange records any change, and onBackPressed sends it as a single
 * broadcast.
 */
package com.example.videomaster.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.videomaster.adapter.GalleryAlbumAdapter;
import com.example.videomaster.adapter.MediaGridAdapter;
import com.example.videomaster.adapter.SelectedImagesAdapter;
import com.example.videomaster.databinding.HomeBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.AlbumFile;
import com.example.videomaster.model.AlbumFolder;
import com.example.videomaster.model.ModelCommandImages;
import com.example.videomaster.utils.AppUtils;
import com.example.videomaster.utils.album.AlbumLoader;
import com.example.videomaster.utils.album.AlbumScanTask;
import com.github.dhaval2404.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Vector;

import bellaren.videostatus.boo.R;

/**
 * Fills the template's image slots (VideoMakingActivity.imageSlots, starting at the extra
 * "SelectedPosition") with the device's images: the grid shows an album's images after a camera
 * and a gallery tile, the album list switches albums, and each picked image is cropped by
 * CropImageActivity to the selected slot's size. The cropped file becomes the slot's
 * description. On leaving, a change is sent to video making as BR_NEW_IMAGE_CHANGE.
 */
public class GalleryAlbumActivity extends AppCompatActivity implements AlbumScanTask.ScanCallback {

    /**
     * Size of the selected slot: a slot's count is its width, its position its height.
     */
    public int selectedHeight = 0;
    /**
     * Both stay 0 until SelectedImagesAdapter reports a slot through setSelectedImageSize. They
     * are the output size passed to the crop screen.
     */
    public int selectedWidth = 0;
    /**
     * A slot got or lost an image since the screen opened.
     */
    public boolean flagChange = false;

    Activity activity;
    HomeBinding binding;
    ArrayList<ModelCommandImages> commandImages;
    SelectedImagesAdapter selectedImagesAdapter;
    ArrayList<AlbumFolder> albumFolders = new ArrayList<>();
    GalleryAlbumAdapter albumAdapter;
    /**
     * Holds two placeholder AlbumFile objects for the camera and gallery tiles, followed by the
     * current album's files.
     */
    Vector<Object> mediaItems = new Vector<>();
    MediaGridAdapter mediaGridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_album);
        activity = this;
        // The same list object as VideoMakingActivity.imageSlots, not a copy, so descriptions set
        // here are what its render reads.
        commandImages = VideoMakingActivity.imageSlots;

        selectedImagesAdapter = new SelectedImagesAdapter(commandImages, activity,
                Math.max(0, getIntent().getIntExtra("SelectedPosition", 0)));
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerList.setAdapter(selectedImagesAdapter);

        mediaGridAdapter = new MediaGridAdapter(mediaItems, false, activity);
        binding.recyclerBottom.setLayoutManager(new GridLayoutManager(activity, Globals.gridSpanCount));
        binding.recyclerBottom.setAdapter(mediaGridAdapter);

        albumAdapter = new GalleryAlbumAdapter(albumFolders, activity);
        binding.recyclerTop.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerTop.setAdapter(albumAdapter);

        binding.imageRight.setOnClickListener(v -> onBackPressed());
        binding.bottomLayout.setOnClickListener(this::onAlbumClicked);
        binding.cardContainer.setOnClickListener(this::onDoneClicked);
        hideAlbums();
        // Until the scan finishes, the grid shows only the two tiles under the default name.
        setAlbumImages(new ArrayList<>(), "All Images");

        // With no permission yet, request code 1234 is matched in onRequestPermissionsResult.
        if (AppUtils.hasPermissions(activity, AppUtils.getStoragePermissions())) {
            scanAlbums();
        } else {
            ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), 1234);
        }
    }

    private void scanAlbums() {
        binding.progressBar.setVisibility(View.VISIBLE);
        new AlbumScanTask(activity, 0, null, new AlbumLoader(activity), this).execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permissions are checked again instead of reading grantResults. If they are denied,
        // nothing is scanned and the grid keeps only its two tiles.
        if (requestCode == 1234 && AppUtils.hasPermissions(activity, AppUtils.getStoragePermissions())) {
            scanAlbums();
        }
    }

    @Override
    public void onScanCallback(ArrayList<AlbumFolder> folders, ArrayList<AlbumFile> files) {
        binding.progressBar.setVisibility(View.GONE);
        albumFolders.clear();
        albumFolders.addAll(folders);
        albumAdapter.notifyDataSetChanged();
        // The first folder returned by the scan is the one shown by default.
        setAlbumImages(folders.get(0).getFiles(), folders.get(0).getName());
    }

    @Override
    public void onScanCallbackWhatsApp(ArrayList<AlbumFile> files) {
    }

    /**
     * Shows an album's images in the grid, after the camera and gallery tiles (positions 0 and 1,
     * which the grid draws itself).
     */
    public void setAlbumImages(ArrayList<AlbumFile> files, String name) {
        mediaItems.clear();
        // These two placeholders take positions 0 and 1, so the album's first file is at index 2.
        mediaItems.add(new AlbumFile());
        mediaItems.add(new AlbumFile());
        mediaItems.addAll(files);
        binding.subtitleText.setText(name);
        mediaGridAdapter.notifyDataSetChanged();
        // Scrolls back to the top so each newly shown album starts at the tiles.
        binding.recyclerBottom.scrollToPosition(0);
    }

    public void hideAlbums() {
        binding.leftLayout.setVisibility(View.GONE);
        binding.imageLeft.setRotation(0);
    }

    private void onAlbumClicked(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        // Tapping the album bar toggles the list, with the arrow turned 180 degrees while it is
        // open.
        if (binding.leftLayout.getVisibility() == View.VISIBLE) {
            hideAlbums();
        } else {
            binding.leftLayout.setVisibility(View.VISIBLE);
            binding.imageLeft.setRotation(180);
        }
    }

    /**
     * Called by SelectedImagesAdapter for the selected slot.
     */
    public void setSelectedImageSize(int count, int position) {
        selectedWidth = count;
        selectedHeight = position;
    }

    private void onDoneClicked(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        hideAlbums();
        // Done goes through onBackPressed, so the change broadcast is sent from one place only.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A first back press only closes an open album list. Only a later one leaves the screen.
        if (binding.leftLayout.getVisibility() == View.VISIBLE) {
            hideAlbums();
            return;
        }
        // The broadcast is sent only if a slot changed. VideoMakingActivity's receiver then marks
        // a render as needed. Resetting the flag stops it being sent twice.
        if (flagChange) {
            sendBroadcast(new Intent("com.example.videomaster.BR_NEW_IMAGE_CHANGE"));
            flagChange = false;
        }
        super.onBackPressed();
    }

    /**
     * 101: the cropped image for the selected slot; the next empty slot is selected then. 999
     * (gallery tile) and ImagePicker.REQUEST_CODE (camera tile): a picked image, copied into the
     * cache and cropped like an image of the grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or crop, or a result with no data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 101 && data.getStringExtra("ImagePath") != null) {
            int position = selectedImagesAdapter.selectedPosition;
            commandImages.get(position).setDescription(data.getStringExtra("ImagePath"));
            // The slot's enabled flag, set to true when the template loaded, becomes false once
            // the slot holds a crop.
            commandImages.get(position).setEnabled(false);
            flagChange = true;
            // Starting at 1 skips the slot that was just filled and wraps around. Example: with 4
            // slots and position 2, it checks 3, 0 and 1, and stops at the first with no
            // description. If every slot is filled, the selection stays where it was.
            for (int i = 1; i < commandImages.size(); i++) {
                int next = (position + i) % commandImages.size();
                if (commandImages.get(next).getDescription() == null) {
                    selectedImagesAdapter.selectedPosition = next;
                    break;
                }
            }
            selectedImagesAdapter.notifyDataSetChanged();
        } else if ((requestCode == 999 || requestCode == ImagePicker.REQUEST_CODE) && data.getData() != null) {
            // CropImageActivity decodes from a file path, so the picked Uri's content is copied
            // into the cache first. A null path means the copy failed.
            String path = copyToCache(data.getData());
            if (path == null) {
                Globals.showToast(activity, "Something went wrong!");
                return;
            }
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra("ImagePath", path);
            // The selected slot's size becomes the size of the cropped file.
            intent.putExtra("ImageHeight", selectedHeight);
            intent.putExtra("ImageWidth", selectedWidth);
            startActivityForResult(intent, 101);
        }
    }

    private String copyToCache(Uri uri) {
        // A timestamped name keeps each pick in its own file.
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure while opening, reading or writing returns null, and the caller shows an
            // error toast.
            return null;
        }
    }
}
