/*
 * Robolectric tests for CreateQuoteActivity, run with native graphics so bitmaps hold real pixels
 * that can be read back. open() clears FileProvider's cached roots, grants media permissions,
 * builds the editor and waits for its background bitmap. The text screen, save dialog, colour
 * picker and crop screen are then driven by hand, because Robolectric only records started
 * activities and does not launch them. waitFor() gives posted and background work time on both the
 * looper clock and the wall clock.
 */
package com.example.videomaster.createquote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.example.videomaster.createquote.dialog.*;
import com.example.videomaster.createquote.model.ModelEditQuote;
import com.example.videomaster.createquote.model.ModelFilters;
import com.example.videomaster.databinding.CreateQuoteBinding;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.quotes.model.Quotes;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import bellaren.videostatus.boo.R;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/** The quote editor: text, save, share, undo, watermark and a gallery background. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateQuoteActivityTest {

    /**
     * Up to 200 rounds of 100 ms looper time and 20 ms real sleep, then 600 ms more in any case;
     * unlike an assert-based wait it does not fail on timeout. waitFor(() -> false) is therefore a
     * fixed settle of 20 s looper time plus 600 ms, and about 4 s of sleep.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** FileProvider keeps its roots in a static cache; public folders lie below the storage root. */
    static void storage() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
    }

    static CreateQuoteActivity open(Intent intent) throws Exception {
        // Grants cover both the newer media permissions and the older storage ones, so the
        // editor's gallery and save paths are not stopped by a permission check.
        storage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CreateQuoteActivity activity = Robolectric.buildActivity(CreateQuoteActivity.class, intent).setup().get();
        // The editor is ready only once its background bitmap exists; later tests read its pixels.
        waitFor(() -> activity.storedTempBitmap != null);
        return activity;
    }

    /** Types a text in the text screen the editor opens and sends it back with Done. */
    static void typeQuote(CreateQuoteActivity editor, String text) throws InterruptedException {
        editor.binding.adjustmentsButton.performClick();
        // The text screen is built from the editor's recorded intent, and Done returns the text to
        // the editor.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(EditQuoteTextActivity.class.getName(), next.getComponent().getClassName());
        EditQuoteTextActivity textScreen = Robolectric.buildActivity(EditQuoteTextActivity.class, next).setup().get();
        textScreen.binding.etQuoteText.setText(text);
        textScreen.binding.ivDoneQuoteChange.performClick();
        waitFor(() -> false);
    }

    static File saveWithDialog(CreateQuoteActivity editor, int button) throws InterruptedException {
        editor.binding.expandableView.ivMenu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu opens the "SaveQuote" dialog fragment; the button passed in picks save or
        // share.
        DialogFragment dialog = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("SaveQuote");
        dialog.getDialog().findViewById(button).performClick();
        waitFor(() -> false);
        // The result file is looked up by the name the editor recorded as lastSavedImage.
        return new File(Globals.getQuotesFolder(editor), editor.lastSavedImage);
    }

    @Test
    public void typedTextShowsOnTheQuoteAndGoesToRecentQuotes() throws Exception {
        CreateQuoteActivity editor = open(new Intent());
        // A fresh editor shows the placeholder text, and typed text replaces it and is stored as
        // the most recent quote.
        assertEquals("Double tap to edit", editor.tvQuote.getText().toString());
        typeQuote(editor, "Stay curious");
        assertEquals("Stay curious", editor.tvQuote.getText().toString());
        assertEquals("Stay curious", new QuotesDatabase(editor).getRecentQuotes(1).get(0).getQuote());
    }

    @Test
    public void saveWritesTheJpegWithItsEditRow() throws Exception {
        CreateQuoteActivity editor = open(new Intent());
        typeQuote(editor, "Saved words");
        File saved = saveWithDialog(editor, R.id.btn_save_image);
        // The file name is "PictureQuotes" followed by digits with a .jpg extension.
        assertTrue(saved.getName().matches("PictureQuotes\\d+\\.jpg"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the dimensions, so the width can be compared with the
        // frame without decoding the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), size);
        assertEquals(editor.framePicture.getWidth(), size.outWidth);
        // Saving also leaves a copy with the same name in the app's files directory and a database
        // row, keyed by that name, holding the text.
        assertTrue(new File(editor.getFilesDir(), saved.getName()).exists());
        ModelEditQuote row = new QuotesDatabase(editor).getEditQuote(saved.getName());
        assertEquals("Saved words", row.getQuoteText());
    }

    @Test
    public void shareRendersSavesAndSendsTheImage() throws Exception {
        CreateQuoteActivity editor = open(new Intent());
        File saved = saveWithDialog(editor, R.id.btn_share_image);
        assertTrue(saved.exists());
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Sharing saves first; the sent stream Uri ends in the saved file's name.
        assertEquals(saved.getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    @Test
    public void quoteFromTheQuotesScreensOpensWithItsTextAndColour() throws Exception {
        Quotes quote = new Quotes();
        // The text is passed through setImageUrl, the marker "color" through setFileName and the
        // colour 0xFF336699 through setViewCount; the editor shows that text and fills the
        // background with that colour.
        quote.setImageUrl("Be kind");
        quote.setFileName("color");
        quote.setViewCount(0xFF336699);
        quote.setBackgroundColor(0xFFFFFFFF);
        CreateQuoteActivity editor = open(new Intent().putExtra("quote", new Gson().toJson(quote)));
        assertEquals("Be kind", editor.tvQuote.getText().toString());
        assertEquals(0xFF336699, editor.storedTempBitmap.getPixel(1, 1));
    }

    @Test
    public void paletteColourBecomesASquareBackground() throws Exception {
        CreateQuoteActivity editor = open(new Intent());
        // The first palette tile opens the "color_picker" dialog, where the sixth swatch, index 5,
        // is chosen before Select and the square crop option.
        QuoteScreensTest.row(editor.binding.palettesRecycler, 0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("color_picker");
        QuoteScreensTest.row(picker.getDialog().findViewById(R.id.rv_color_palates), 5).itemView.performClick();
        waitFor(() -> false);
        picker.getDialog().findViewById(R.id.tv_select).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_square_crop).performClick();
        int colour = StyleConfig.colorList.get(5);
        // The background becomes that swatch's colour from StyleConfig.colorList, and the bitmap
        // is square.
        waitFor(() -> editor.storedTempBitmap.getPixel(1, 1) == colour);
        assertEquals(colour, editor.storedTempBitmap.getPixel(1, 1));
        assertEquals(editor.storedTempBitmap.getWidth(), editor.storedTempBitmap.getHeight());
    }

    @Test
    public void nonHexCharacterInAGradientFieldIsIgnored() throws Exception {
        CreateQuoteActivity editor = open(new Intent());
        QuoteScreensTest.row(editor.binding.palettesRecycler, 0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("color_picker");
        // The gradient field appears only once the picker has laid out, so the test waits for it.
        waitFor(() -> picker.getDialog().findViewById(R.id.et_left_hash_code) != null);
        EditText start = picker.getDialog().findViewById(R.id.et_left_hash_code);
        start.setText("zz");
        // Typing non-hex characters leaves the field as typed and does not throw.
        assertEquals("zz", start.getText().toString());
    }

    @Test
    public void undoAndRedoStepThroughTheHistory() throws Exception {
        CreateQuoteActivity editor = open(new Intent());
        typeQuote(editor, "First");
        // Undo goes back to the placeholder, and redo brings the typed text back.
        editor.binding.expandableView.ivUndo.performClick();
        waitFor(() -> false);
        assertEquals("Double tap to edit", editor.tvQuote.getText().toString());
        editor.binding.expandableView.ivRedo.performClick();
        waitFor(() -> false);
        assertEquals("First", editor.tvQuote.getText().toString());
    }

    /** Each toolbar row opens its dialog (quote rows, then the watermark rows). */
    @Test
    public void toolbarRowsOpenTheirDialogs() throws Exception {
        CreateQuoteActivity editor = open(new Intent());
        CreateQuoteBinding b = editor.binding;
        // Each row lists the view to tap, the dialog's fragment tag and the expected class; the
        // watermark toggle has no dialog and sits before the watermark rows because it must be
        // tapped first.
        Object[][] rows = {{b.rowEight, "ImagePicker", ImagePickDialog.class}, {b.rowFour, "FontFamily", FontFamilyDialog.class},
                {b.rowFive, "FontRotation", FontRotationDialog.class}, {b.rowSix, "FontStroke", FontStrokeDialog.class},
                {b.rowSeven, "FontStyle", FontStylesDialog.class}, {b.rowTen, "Shadow", FontShadowDialog.class},
                {b.rowEleven, "BackTint", TintDialogFragment.class}, {b.rowTwelve, "FontColor", TextColorDialog.class},
                {b.expandableView.ivWatermark, null, null}, {b.rowThirteen, "WMColor", WatermarkColorDialog.class},
                {b.rowFourteen, "WMFonts", FontDialog.class}, {b.rowFifteen, "WMOpacity", OpacityDialog.class},
                {b.rowSixteen, "WMRotation", RotateDialog.class}, {b.rowSeventeen, "WMShadow", WmShadowDialog.class},
                {b.rowEighteen, "WMFonts", WatermarkFontStyleDialog.class}};
        for (Object[] row : rows) {
            ((View) row[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (row[1] == null) continue;
            DialogFragment dialog = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag((String) row[1]);
            assertEquals(row[2], dialog.getClass());
            // Dismissing and idling remove the fragment before the next lookup; "WMFonts" is used
            // by two rows, and without this step the second lookup could find the first dialog.
            dialog.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void watermarkTextIsEditedAndApplied() throws Exception {
        CreateQuoteActivity editor = open(new Intent());
        editor.binding.expandableView.ivWatermark.performClick();
        // The watermark toggle shows the footer and the watermark toolbar.
        assertEquals(View.VISIBLE, editor.binding.footerLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.binding.expandableView.rlWmToolbar.getVisibility());
        editor.binding.rowTwo.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.search_input)).setText("@my_page");
        // The text typed in search_input is applied to the watermark when mic_button is pressed;
        // Done then hides the toolbar.
        dialog.findViewById(R.id.mic_button).performClick();
        assertEquals("@my_page", editor.tvAddWM.getText().toString());
        editor.binding.expandableView.ivAddWmDone.performClick();
        waitFor(() -> false);
        assertEquals(View.GONE, editor.binding.expandableView.rlWmToolbar.getVisibility());
    }

    @Test
    public void galleryPictureIsCroppedIntoTheBackground() throws Exception {
        CreateQuoteActivity editor = open(new Intent());
        File picture = new File(editor.getCacheDir(), "picked.png");
        // A 200 by 100 solid red PNG in the cache folder, offered through the app's FileProvider
        // as the picked picture.
        Bitmap red = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFFF0000);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = FileProvider.getUriForFile(editor, editor.getPackageName() + ".provider", picture);
        androidx.recyclerview.widget.RecyclerView tiles = editor.binding.palettesRecycler;
        // The gallery entry is the last palette tile, so the list is scrolled until that row is
        // bound.
        int last = tiles.getAdapter().getItemCount() - 1;
        tiles.scrollToPosition(last);
        waitFor(() -> tiles.findViewHolderForAdapterPosition(last) != null);
        tiles.findViewHolderForAdapterPosition(last).itemView.performClick();
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        // The picked Uri is returned to the chooser request, and the editor then starts
        // UCropActivity for a result.
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // The crop screen runs until it finishes, and its result code and intent are passed back
        // to the editor.
        waitFor(cropScreen::isFinishing);
        shadowOf(editor).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        waitFor(() -> Color.red(editor.storedTempBitmap.getPixel(1, 1)) > 240);
        int pixel = editor.storedTempBitmap.getPixel(1, 1);
        // Pixel (1, 1) must be nearly pure red; the bounds accept small shifts instead of an exact
        // 0xFFFF0000.
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);
    }

    /** A preset such as Earlybird applies contrast, brightness, saturation and sepia together. */
    @Test
    public void filterPresetCombinesItsAdjustments() throws Exception {
        ConfigurationInfo openGlEs2 = new ConfigurationInfo();
        // 0x20000 is how OpenGL ES 2.0 is encoded in reqGlEsVersion; GPUImage needs the device to
        // report it.
        openGlEs2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(openGlEs2);
        CreateQuoteActivity editor = open(new Intent());
        editor.binding.rowThree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Object dialog = editor.getSupportFragmentManager().findFragmentByTag("Filters");
        // Reflection reads the dialog's private filter list and the filter each GPUImage applies.
        Field filters = dialog.getClass().getDeclaredField("filters");
        Field applied = GPUImage.class.getDeclaredField("filter");
        filters.setAccessible(true);
        applied.setAccessible(true);
        for (ModelFilters entry : (List<ModelFilters>) filters.get(dialog)) {
            if (entry.getName().equals("Earlybird")) {
                // Earlybird's applied filter must be a group of exactly four filters.
                assertEquals(4, ((GPUImageFilterGroup) applied.get(entry.getFilter())).getFilters().size());
                return;
            }
        }
        // Reached only when the list has no Earlybird entry.
        throw new AssertionError("no Earlybird entry");
    }
}
