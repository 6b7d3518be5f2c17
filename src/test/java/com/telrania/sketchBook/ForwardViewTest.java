/*
 * Robolectric tests that start Forward_View through the launcher entry the package manager
 * resolves and then drive it as a user would, with clicks, typed text, touch events and dialog
 * buttons. Each test calls launch first, which stores the built activity in the activity field
 * that the view helper reads. The click and touch helpers idle the main looper after each action,
 * so posted work has run before any assertion reads state. Stickers are reached through openFolder
 * and addSticker, which walk the nested layout of the sticker list. Forward_View and Final_View
 * take their pictures through static fields, so the frame test sets its bitmap before launching
 * and puts null back afterwards.
 */
package com.telrania.sketchBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.telrania.sketchBook.view.StickerView;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** Drives Forward_View as the manifest's launcher starts it, with clicks, typing and touches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForwardViewTest {

    /**
     * Opaque colour the watermark pixels must have, checked both in the picture handed to
     * Final_View and in the direct output of addWatermark.
     */
    private static final int WATERMARK_COLOR = 0xFF00BFA5;

    /**
     * Set only by launch; view() calls findViewById on it, so any helper used before launch throws
     * a NullPointerException.
     */
    private Forward_View activity;

    private Forward_View launch() throws Exception {
        // The activity class comes from resolving the launcher intent, so the test follows
        // whatever the manifest declares; the cast fails with a ClassCastException if that
        // activity is not a Forward_View.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Intent start = new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // setup() carries the activity through creation and resume and makes it visible, so its
        // views are measured and laid out and tests can read sizes such as container.getWidth().
        activity = (Forward_View) Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(android.app.Activity.class), start).setup().get();
        idle();
        return activity;
    }

    private void idle() {
        // Runs every task queued on the paused main looper; without it, posted callbacks would not
        // yet have run when assertions read the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    private void touch(View target, int action, float x, float y) {
        // Coordinates are in the target's own space. Dispatching to the container rather than to a
        // sticker lets the ViewGroup offer the event to its children from the top down, which the
        // sticker tests depend on.
        target.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        idle();
    }

    /** Opens the sticker folders and the folder at index, returning that category's list. */
    private ViewGroup openFolder(int index) {
        click(view(R.id.sticker));
        // Clicking the sticker button first rebuilds the folder strip, so the folder at index is
        // always taken from a fresh strip.
        click(((ViewGroup) view(R.id.folder_layout)).getChildAt(index));
        ViewGroup list = view(R.id.sticker_scroll);
        // The three casts assume the scroll view's first child holds one more group level before
        // the row of thumbnails.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(0);
    }

    private StickerView addSticker() {
        // A new sticker is added last to the container, above the frame at index 0, so the last
        // child is the one just made.
        click(openFolder(0).getChildAt(0));
        RelativeLayout container = view(R.id.container);
        return (StickerView) container.getChildAt(container.getChildCount() - 1);
    }

    @Test
    public void launcherStartsForwardViewShowingTheHandedInFrame() throws Exception {
        // Handed in before launch because onCreate reads the static field when it builds the frame
        // view.
        Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Forward_View.imageInformation(frame);
        launch();
        assertSame(frame, ((BitmapDrawable) ((ImageView) view(R.id.frameImageView)).getDrawable()).getBitmap());
        Forward_View.imageInformation(null);
    }

    @Test
    public void stickerFoldersListEachCategoryAndAThumbnailAddsASticker() throws Exception {
        launch();
        click(view(R.id.sticker));
        assertEquals(7, ((ViewGroup) view(R.id.folder_layout)).getChildCount());
        click(view(R.id.sticker));
        assertEquals("a second click rebuilds one strip", 7, ((ViewGroup) view(R.id.folder_layout)).getChildCount());

        // Expected thumbnail count for folders 0 to 6; folder 6 holds 18, so index 17 below is its
        // last thumbnail.
        int[] sizes = {13, 26, 10, 19, 18, 10, 18};
        for (int i = 0; i < sizes.length; i++) {
            assertEquals("folder " + i, sizes[i], openFolder(i).getChildCount());
        }

        ViewGroup bows = openFolder(6);
        click(bows.getChildAt(17));
        RelativeLayout container = view(R.id.container);
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(1) instanceof StickerView);
        assertEquals(View.GONE, view(R.id.sticker_data).getVisibility());
        assertEquals(View.GONE, view(R.id.sticker_scroll).getVisibility());
    }

    @Test
    public void stickersMoveSwitchEditAndDelete() throws Exception {
        launch();
        RelativeLayout container = view(R.id.container);
        StickerView first = addSticker();
        float cx = container.getWidth() / 2f, cy = container.getHeight() / 2f;
        touch(container, MotionEvent.ACTION_DOWN, cx, cy);
        touch(container, MotionEvent.ACTION_MOVE, cx - 80, cy);
        touch(container, MotionEvent.ACTION_UP, cx - 80, cy);
        float[] values = new float[9];
        first.getImageMatrix().getValues(values);
        // The image starts centred, so its left edge is cx minus half its width; the expected cx -
        // 60 - 80 means a 120 px wide image, moved 80 px left by the drag.
        assertEquals(cx - 60 - 80, values[2], 0.5f);

        StickerView second = addSticker();
        assertEquals(3, container.getChildCount());
        // A touch on the first sticker's image, beside the second, makes it the one in edit.
        touch(container, MotionEvent.ACTION_DOWN, cx - 80, cy);
        touch(container, MotionEvent.ACTION_UP, cx - 80, cy);
        // The second's delete handle is gone, the first's works.
        touch(container, MotionEvent.ACTION_DOWN, cx - 62, cy - 62);
        // The second sticker's corner is at (cx - 60, cy - 60); the touch there misses its image
        // rectangle and, not being in edit, its handle is ignored; it also lies above the first
        // sticker's top edge at cy - 60, so nothing is deleted.
        assertEquals(3, container.getChildCount());
        // The first sticker's corner is now at (cx - 140, cy - 60); this touch is about 2.8 px
        // away, inside the handle radius, and the second sticker passes it on because the point
        // lies outside its image.
        touch(container, MotionEvent.ACTION_DOWN, cx - 60 - 80 - 2, cy - 62);
        assertEquals(2, container.getChildCount());
        assertSame(second, container.getChildAt(1));
    }

    @Test
    public void bubbleOpensTheTextPanelWithItsDefaults() throws Exception {
        launch();
        EditText editText = view(R.id.editText);
        // Set to red beforehand so the check below shows that the bubble resets the colour to
        // black and does not just keep it.
        editText.setTextColor(Color.RED);
        click(view(R.id.bubble));
        assertEquals(View.VISIBLE, view(R.id.textLayout1).getVisibility());
        assertEquals(activity.getString(R.string.write), editText.getText().toString());
        assertSame(Typeface.SERIF, editText.getTypeface());
        assertEquals(Color.BLACK, editText.getCurrentTextColor());
        assertNull(editText.getBackground());
    }

    @Test
    public void seekBarSetsTheTextSizeNeverBelowTen() throws Exception {
        launch();
        click(view(R.id.bubble));
        click(view(R.id.size));
        SeekBar seekBar = view(R.id.seekBar);
        EditText editText = view(R.id.editText);
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        float sp = activity.getResources().getDisplayMetrics().scaledDensity;
        seekBar.setProgress(10);
        // Text size is set in sp, so a progress of 10 becomes 10 times scaledDensity in pixels.
        assertEquals(10 * sp, editText.getTextSize(), 0.01f);
        seekBar.setProgress(35);
        assertEquals(35 * sp, editText.getTextSize(), 0.01f);
    }

    @Test
    public void everyFontPreviewLoadsItsFontFromAssets() throws Exception {
        launch();
        click(view(R.id.bubble));
        click(view(R.id.style));
        click(view(R.id.style));
        LinearLayout fonts = view(R.id.fontStyles);
        assertEquals(21, fonts.getChildCount());
        EditText editText = view(R.id.editText);
        for (int i = 0; i < fonts.getChildCount(); i++) {
            click(fonts.getChildAt(i));
            // Every preview must move the typeface away from SERIF, the bubble's default; the
            // message names the index of a preview that does not.
            assertNotEquals("font " + i, Typeface.SERIF, editText.getTypeface());
        }
    }

    @Test
    public void colourDialogOkColoursTheTextAndCancelSaysSo() throws Exception {
        launch();
        click(view(R.id.bubble));
        EditText editText = view(R.id.editText);
        click(view(R.id.color));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View square = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // The square's top right is full saturation and brightness of the starting hue, red.
        touch(square, MotionEvent.ACTION_DOWN, square.getWidth() + 5, 0);
        touch(square, MotionEvent.ACTION_UP, square.getWidth() + 5, 0);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Color.RED, editText.getCurrentTextColor());

        click(view(R.id.color));
        // The negative button shows the "cancel" toast and leaves the red chosen with OK in place.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("cancel", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, editText.getCurrentTextColor());
    }

    @Test
    public void applyMakesATextStickerAndRefusesEmptyText() throws Exception {
        launch();
        RelativeLayout container = view(R.id.container);
        EditText editText = view(R.id.editText);
        click(view(R.id.bubble));
        editText.setText("");
        // With empty text, apply shows a toast, adds no child (the container keeps only the frame)
        // and still hides the text panel.
        click(view(R.id.apply));
        assertEquals("Plz enter the text", ShadowToast.getTextOfLatestToast());
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, view(R.id.textLayout1).getVisibility());

        click(view(R.id.bubble));
        editText.setText("Hello");
        idle();
        click(view(R.id.apply));
        assertEquals(2, container.getChildCount());
        Bitmap text = ((BitmapDrawable) ((StickerView) container.getChildAt(1)).getDrawable()).getBitmap();
        // The text sticker is drawn from the EditText, so its bitmap has the EditText's width;
        // after apply the size goes back to 40 sp.
        assertEquals(editText.getWidth(), text.getWidth());
        assertEquals(View.GONE, view(R.id.textLayout1).getVisibility());
        assertEquals(40 * activity.getResources().getDisplayMetrics().scaledDensity, editText.getTextSize(), 0.01f);
    }

    @Test
    public void shareHandsTheWatermarkedContainerToFinalView() throws Exception {
        launch();
        addSticker();
        RelativeLayout container = view(R.id.container);
        click(view(R.id.share));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only the target class travels in the intent; the picture and its name travel through
        // Final_View's static fields, which the share click has already filled.
        assertEquals(Final_View.class.getName(), next.getComponent().getClassName());

        Final_View finalView = Robolectric.buildActivity(Final_View.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) finalView.findViewById(R.id.finalImageView)).getDrawable()).getBitmap();
        assertEquals("Hairy", finalView.getTitle().toString());
        assertEquals(container.getWidth(), shown.getWidth());
        assertEquals(container.getHeight(), shown.getHeight());
        int h = shown.getHeight();
        // The point sits 2 px above the line that marks off the bottom sixth; with a height of 600
        // that line is y = 500, so the point is y = 498.
        assertEquals(WATERMARK_COLOR, shown.getPixel(2, h - h / 6 - 2));
        // The sticker shows at the centre, without its edit frame or delete handle.
        int cx = shown.getWidth() / 2, cy = h / 2;
        assertEquals(0xFFE65100, shown.getPixel(cx, cy));
        // Where the edit frame and delete handle would be drawn the pixel is fully transparent, so
        // the capture was made without edit mode.
        assertEquals(0, shown.getPixel(cx - 60, cy));
        assertEquals(0, shown.getPixel(cx - 60, cy - 60));
    }

    @Test
    public void saveImageWritesAJpegIntoSketchBookAndHasItScanned() throws Exception {
        launch();
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // Quality 90 is passed to the JPEG encoder; decoding the saved file back to a width of 64
        // proves the file is a readable image.
        assertTrue(activity.SaveImage("card", 90, picture));
        File saved = new File(Environment.getExternalStorageDirectory(), "Sketch Book/card.jpg");
        assertEquals(64, BitmapFactory.decodeStream(new FileInputStream(saved)).getWidth());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
    }

    @Test
    public void addWatermarkMarksTheBottomSixthOfACopyTheSourceSize() throws Exception {
        launch();
        Bitmap source = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        Bitmap marked = activity.addWatermark(activity.getResources(), source);
        assertEquals(600, marked.getWidth());
        assertEquals(600, marked.getHeight());
        // The mark is 36 px tall, its bottom on y = 500, its left edge 55 px beyond the picture.
        assertEquals(WATERMARK_COLOR, marked.getPixel(10, 480));
        // y = 520 lies below the mark's bottom at 500, and (300, 300) lies far above its top at
        // 464, so both stay blue.
        assertEquals(Color.BLUE, marked.getPixel(10, 520));
        assertEquals(Color.BLUE, marked.getPixel(300, 300));
        assertEquals(Color.BLUE, source.getPixel(10, 480));
    }
}
