/*
 * Lets the user decorate a bitmap passed in through the static imageInformation call. The bitmap
 * is shown, picture and text stickers are laid over it, and the decorated container is captured,
 * watermarked and handed to Final_View. onCreate wires the buttons: the sticker button builds a
 * row of category icons, each category builder fills a scrolling row of thumbnails, and a
 * thumbnail tap calls addStickerView. The text panel sets editText's font, size and color, and
 * Apply turns the drawn text into a bitmap sticker through addStickerViewText. mViews,
 * mCurrentView and sticker_clicked hold the sticker state, and imageInformation must run before
 * this activity is created.
 */
package com.telrania.sketchBook;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.telrania.sketchBook.view.StickerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Forward_View  extends AppCompatActivity{

    Button share, colorbtn, sizebtn, stylebtn, apply, bubbles,sticker;
    LinearLayout sticker_scroll;
    RelativeLayout layout , mContentRootView;
    EditText editText;
    ImageView iv;
    /**
     * Static so another screen can set it through imageInformation before starting this activity;
     * onCreate reads it once into iv, so a later change is not shown until the activity is created
     * again.
     */
    public static Bitmap shareimage;
    LayoutInflater inflater;
    /**
     * sticker_data holds the category row and text_Layout the text editor; the other layouts are
     * inflated into sticker_scroll one category at a time and replaced on each category tap.
     */
    LinearLayout sticker_data, text_Layout, folderLayout, hatsLayout, msgLayout, roseLayout, insectLayout
            , bowLayout, heartLayout, heartsPattern, effectLayout;
    /**
     * Full path of the last JPEG written by SaveImage, built as the storage folder plus name plus
     * ".jpg".
     */
    String shareImageFileName;

    /**
     * The font last picked in addFontStyle; it is kept in the field but editText's own typeface is
     * what Apply draws.
     */
    private Typeface typeface;
    /**
     * Both are set in the share handler; releaseScreenshot clears screenshot, while
     * watermarkedImage keeps the last watermarked result.
     */
    Bitmap screenshot,watermarkedImage;
    /**
     * Set to true by Apply and by every category builder.
     */
    boolean sticker_set = false;

    HorizontalScrollView styleScroll, sizeScroll;

    /**
     * Starting color given to the color picker dialog; onOk applies a pick to the text but does
     * not write it back here.
     */
    int color;

    SeekBar seekBar;

    AdView mAdView;
    /**
     * The sticker currently in edit state; set by setCurrentEdit and swapped by onEdit, and
     * non-null once any sticker has been added.
     */
    private StickerView mCurrentView;
    /**
     * Every sticker added and not yet deleted, in stacking order as onTop keeps it, with the last
     * entry treated as top.
     */
    private ArrayList<View> mViews;


    /**
     * Thumbnail position i in the hats row shows entry i, and the tap handler's switch has one
     * case per index, so adding an entry here needs a matching case in hatschange or the new
     * thumbnail does nothing when tapped.
     */
    int [] hatsimages={R.drawable.hats1,
            R.drawable.hats2,
            R.drawable.hats3,
            R.drawable.hats4,
            R.drawable.hats5,
            R.drawable.hats6,
            R.drawable.hats7,
            R.drawable.hats8,
            R.drawable.hats9,
            R.drawable.hats10,
            R.drawable.hats11,
            R.drawable.hats12,
            R.drawable.hats13



    };

    /**
     * Shown by heart_paternchange; its 26 entries match cases 0 to 25 there, and any new entry
     * needs its own case.
     */
    int [] heart_paternArray={
            R.drawable.heart_patern1,
            R.drawable.heart_patern2,
            R.drawable.heart_patern3,
            R.drawable.heart_patern4,
            R.drawable.heart_patern5,
            R.drawable.heart_patern6,
            R.drawable.heart_patern7,
            R.drawable.heart_patern8,
            R.drawable.heart_patern9,
            R.drawable.heart_patern10,
            R.drawable.heart_patern11,
            R.drawable.heart_patern12,
            R.drawable.heart_patern13,
            R.drawable.heart_patern14,
            R.drawable.heart_patern15,
            R.drawable.heart_patern16,
            R.drawable.heart_patern17,
            R.drawable.heart_patern18,
            R.drawable.heart_patern19,
            R.drawable.heart_patern20,
            R.drawable.heart_patern21,
            R.drawable.heart_patern22,
            R.drawable.heart_patern23,
            R.drawable.heart_patern24,
            R.drawable.heart_patern25,
            R.drawable.heart_patern26};

    /**
     * Shown by heartchange; the 10 entries match cases 0 to 9.
     */
    int [] heartArray={R.drawable.heart1,
            R.drawable.heart2,
            R.drawable.heart3,
            R.drawable.heart4,
            R.drawable.heart5,
            R.drawable.heart6,
            R.drawable.heart7,
            R.drawable.heart8,
            R.drawable.heart9,
            R.drawable.heart10,};


    /**
     * Shown by insectchange; the 19 entries match cases 0 to 18.
     */
    int [] insectsArray = {R.drawable.insects1,
            R.drawable.insects2,
            R.drawable.insects3,
            R.drawable.insects4,
            R.drawable.insects5,
            R.drawable.insects6,
            R.drawable.insects7,
            R.drawable.insects8,
            R.drawable.insects9,
            R.drawable.insects10,
            R.drawable.insects11,
            R.drawable.insects12,
            R.drawable.insects13,
            R.drawable.insects14,
            R.drawable.insects15,
            R.drawable.insects16,
            R.drawable.insects17,
            R.drawable.insects18,
            R.drawable.insects19

    };

    /**
     * Shown by msgchange; the 18 entries match cases 0 to 17.
     */
    int [] msgArray = {
            R.drawable.msg1,
            R.drawable.msg2,
            R.drawable.msg3,
            R.drawable.msg4,
            R.drawable.msg5,
            R.drawable.msg6,
            R.drawable.msg7,
            R.drawable.msg8,
            R.drawable.msg9,
            R.drawable.msg10,
            R.drawable.msg11,
            R.drawable.msg12,
            R.drawable.msg13,
            R.drawable.msg14,
            R.drawable.msg15,
            R.drawable.msg16,
            R.drawable.msg17,
            R.drawable.msg18
    };

    /**
     * Shown by rosechange; the 10 entries match cases 0 to 9.
     */
    int [] roseArray = {R.drawable.rose1,
            R.drawable.rose2,
            R.drawable.rose3,
            R.drawable.rose4,
            R.drawable.rose5,
            R.drawable.rose6,
            R.drawable.rose7,
            R.drawable.rose8,
            R.drawable.rose9,
            R.drawable.rose10

    };

    /**
     * Shown by bowchange; the 18 entries match cases 0 to 17.
     */
    int [] bowArray = {
            R.drawable.bow1,
            R.drawable.bow2,
            R.drawable.bow3,
            R.drawable.bow4,
            R.drawable.bow5,
            R.drawable.bow6,
            R.drawable.bow7,
            R.drawable.bow8,
            R.drawable.bow9,
            R.drawable.bow10,
            R.drawable.bow11,
            R.drawable.bow12,
            R.drawable.bow13,
            R.drawable.bow14,
            R.drawable.bow15,
            R.drawable.bow16,
            R.drawable.bow17,
            R.drawable.bow18

    };

    /**
     * Preview image for each font, paired by index with the fonts array in addFontStyle; the loop
     * there runs to fonts.length, so this array needs at least as many entries as fonts (both have
     * 21).
     */
    int fontimages[]={
            R.drawable.f1,
            R.drawable.f2,
            R.drawable.f3,
            R.drawable.f4,
            R.drawable.f5,
            R.drawable.f6,
            R.drawable.f7,
            R.drawable.f8,
            R.drawable.f9,
            R.drawable.f10,
            R.drawable.f11,
            R.drawable.f12,
            R.drawable.f13,
            R.drawable.f14,
            R.drawable.f15,
            R.drawable.f16,
            R.drawable.f17,
            R.drawable.f18,
            R.drawable.f19,
            R.drawable.f20,
            R.drawable.f21};



    /**
     * The File object for the last JPEG written by SaveImage, matching shareImageFileName.
     */
    File savedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the layout, the ad banner and every button handler; shareimage must already be
        // set or the frame image view is left without a picture.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forward__view);

        // Initializes the mobile ads library with the app id before the banner's first ad request
        // is built.
        MobileAds.initialize(getApplicationContext(),
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        mAdView = findViewById(R.id.adzView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Requests an ad for the banner found by the adzView id.
        mAdView.loadAd(adRequest);

        share = findViewById(R.id.share);
        sticker = findViewById(R.id.sticker);

        sticker_scroll = findViewById(R.id.sticker_scroll);

        mContentRootView = findViewById(R.id.container);

        inflater = LayoutInflater.from(this);
        bubbles = findViewById(R.id.bubble);
        sticker_data = findViewById(R.id.sticker_data);
        mViews = new ArrayList<View>();

        text_Layout = findViewById(R.id.textLayout1);

        layout = findViewById(R.id.layout);
        editText = findViewById(R.id.editText);
        sizebtn = findViewById(R.id.size);
        seekBar = findViewById(R.id.seekBar);
        colorbtn = findViewById(R.id.color);
        stylebtn = findViewById(R.id.style);
        sizeScroll = findViewById(R.id.sizeScroll);
        styleScroll = findViewById(R.id.styleScroll);
        apply = findViewById(R.id.apply);

        iv = findViewById(R.id.frameImageView);
        // Shows the bitmap handed in through imageInformation as the picture the stickers are
        // placed over.
        iv.setImageBitmap(shareimage);

        sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides any category's thumbnail row left open from an earlier tap, so only the
                // category icons show.
                if (sticker_scroll.getVisibility() == View.VISIBLE){

                    sticker_scroll.setVisibility(View.GONE);
                }

                sticker_data.setVisibility(View.VISIBLE);
                // The sticker panel and the text editor are never shown together, so opening
                // stickers closes the text editor.
                if (text_Layout.getVisibility() == View.VISIBLE)
                    text_Layout.setVisibility(View.GONE);

                // Clears the old category row before inflating a fresh one, so repeated taps do
                // not stack duplicate icon rows.
                sticker_data.removeAllViews();
                inflater = LayoutInflater.from(Forward_View.this);
                // Inflated without attaching, then added by hand; stickerButtonClick needs it
                // already in the view tree because it finds folder_layout through the activity's
                // findViewById.
                folderLayout = (LinearLayout) inflater.inflate(R.layout.folder, sticker_data, false);
                sticker_data.addView(folderLayout);

                stickerButtonClick();
            }
        });

        bubbles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides the sticker panel with INVISIBLE, so it keeps its space in the layout,
                // unlike the GONE used elsewhere.
                if (sticker_data.getVisibility() == View.VISIBLE)
                    sticker_data.setVisibility(View.INVISIBLE);

                if (text_Layout.getVisibility() == View.GONE)
                    text_Layout.setVisibility(View.VISIBLE);
                // Each tap resets the editor to the default prompt text, a serif face and black,
                // so settings from an earlier text sticker do not carry over.
                editText.setText(R.string.write);
                editText.setTypeface(Typeface.SERIF);
                editText.setTextColor(Color.BLACK);
                editText.setCursorVisible(true);
                // Removes the EditText's default background so it is not drawn into the bitmap
                // Apply captures.
                editText.setBackground(null);

            }
        });

        colorbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the size and style controls before opening the color picker, so only one
                // text control is shown at a time.
                seekBar.setVisibility(View.GONE);
                sizeScroll.setVisibility(View.GONE);
                styleScroll.setVisibility(View.GONE);
                // false means the picker offers no alpha choice, so picked colors come back
                // without a chosen transparency.
                openDialog(false);
            }
        });


        sizebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the size row together with the seek bar that sets the size, and closes the
                // style row if it is open.
                sizeScroll.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
                if (styleScroll.getVisibility() == View.VISIBLE)
                    styleScroll.setVisibility(View.GONE);
            }
        });
        stylebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the font row and hides the seek bar with INVISIBLE, which keeps its space,
                // then rebuilds the font icons.
                styleScroll.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.INVISIBLE);
                if (sizeScroll.getVisibility() == View.VISIBLE)
                    sizeScroll.setVisibility(View.GONE);

                addFontStyle();
            }
        });

        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cursor is turned off before the text is captured so it does not show in the
                // sticker bitmap.
                editText.setCursorVisible(false);
                sticker_set = true;

                // matches("") is true only for an empty string, so text made of spaces still
                // becomes a sticker; after the toast the panel, keyboard and controls are still
                // closed below.
                if (editText.getText().toString().matches("")) {
                    Toast.makeText(Forward_View.this, "Plz enter the text",
                            Toast.LENGTH_LONG).show();
                } else {
                    // Enables the view's drawing cache so the EditText is rendered into a bitmap
                    // as it looks on screen, with its current font, size and color.
                    editText.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(editText
                            .getDrawingCache());
                    addStickerViewText(bitmap);

                    // The cache is released only after addStickerViewText has received the bitmap
                    // built from it.
                    editText.destroyDrawingCache();
                }
                text_Layout.setVisibility(View.GONE);

                // Hides the soft keyboard using the window token of the tapped Apply button.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                sticker_data.setVisibility(View.GONE);
                // Resets the editor to size 40 for the next text; the seek bar's position is not
                // changed to match.
                editText.setTextSize(40);

                seekBar.setVisibility(View.GONE);
                styleScroll.setVisibility(View.GONE);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Text size follows the seek bar, never below 10
                if (progress <= 10) {
                    editText.setTextSize(10);
                } else {
                    // setTextSize takes scaled pixels, so a progress of 25 gives 25sp text, and
                    // any progress from 0 to 10 gives 10sp.
                    editText.setTextSize(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // sticker_clicked is true only after a sticker has been added, which also makes
                // mCurrentView non-null, so the call below always has a sticker to act on.
                if(sticker_clicked){
                    mCurrentView.setInEdit(false);
                }

                // Captures the container holding every placed sticker, with the current sticker's
                // edit state cleared just above.
                mContentRootView.setDrawingCacheEnabled(true);
                screenshot = Bitmap.createBitmap(mContentRootView.getDrawingCache());
                // screenshot keeps the raw capture and watermarkedImage holds the watermarked
                // copy. Only watermarkedImage is passed on.
                watermarkedImage = Bitmap.createBitmap(addWatermark(getResources(), screenshot));
                // The watermarked bitmap and the label are handed to Final_View through its static
                // method before that activity is started.
                Final_View.bitmapInformation(watermarkedImage, "Hairy");
                // Releases the container's drawing cache once the copy has been watermarked, so
                // the next share renders a new capture.
                mContentRootView.destroyDrawingCache();

                try {

                    // Any exception from starting Final_View is printed, and the user stays on
                    // this screen.
                    Intent it = new Intent(Forward_View.this, Final_View.class);
                    startActivity(it);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


    }

    /**
     * Fills the category row with one icon per sticker category, and a tap on an icon opens that
     * category's thumbnails in sticker_scroll.
     */
    public void stickerButtonClick() {

        // Found through the activity, so it only works after the sticker handler has added the
        // inflated folder layout to sticker_data.
        LinearLayout parentLayout = findViewById(R.id.folder_layout);

        // Index i here matches case i in the switch below; the loop starts at 1, so entry 0 is
        // never shown as an icon.
        Integer[] foldericon = {R.drawable.men_sticker1, R.drawable.hats1, R.drawable.heart_patern1, R.drawable.heart1, R.drawable.insects1, R.drawable.msg1, R.drawable.rose1, R.drawable.bow1};

        for (int i = 1; i < foldericon.length; i++) {

            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Bitmap b;
            Bitmap after;
            b = BitmapFactory.decodeResource(getResources(), foldericon[i]);
            // Each icon is scaled to exactly 100 by 100 pixels, so an image that is not square is
            // stretched to fit.
            after = Bitmap.createScaledBitmap(b, 100, 100, true);
            imageView.setImageBitmap(after);
            imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));
            parentLayout.addView(imageView);
            // The loop index is copied into a final local so the click listener can read the index
            // of its own icon.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every case clears sticker_scroll, inflates that category's layout into it
                    // and then calls the builder; the builder must run after addView because it
                    // finds its row by id in the activity tree.
                    switch (finalI) {

                        case 1:
                            sticker_scroll.setVisibility(View.VISIBLE);
                            sticker_scroll.removeAllViews();
                            hatsLayout = (LinearLayout) inflater.inflate(R.layout.hats_layout, sticker_scroll, false);
                            sticker_scroll.addView(hatsLayout);

                            hatschange();
                            break;
                        case 2:
                            sticker_scroll.setVisibility(View.VISIBLE);
                            sticker_scroll.removeAllViews();
                            heartsPattern = (LinearLayout) inflater.inflate(R.layout.heart_patern, sticker_scroll, false);
                            sticker_scroll.addView(heartsPattern);

                            heart_paternchange();
                            break;
                        case 3:
                            sticker_scroll.setVisibility(View.VISIBLE);
                            sticker_scroll.removeAllViews();
                            heartLayout = (LinearLayout) inflater.inflate(R.layout.heart, sticker_scroll, false);
                            sticker_scroll.addView(heartLayout);
                            heartchange();
                            break;
                        case 4:
                            sticker_scroll.setVisibility(View.VISIBLE);
                            sticker_scroll.removeAllViews();
                            insectLayout = (LinearLayout) inflater.inflate(R.layout.insects, sticker_scroll, false);
                            sticker_scroll.addView(insectLayout);
                            insectchange();

                            break;
                        case 5:
                            sticker_scroll.setVisibility(View.VISIBLE);
                            sticker_scroll.removeAllViews();
                            msgLayout = (LinearLayout) inflater.inflate(R.layout.message, sticker_scroll, false);
                            sticker_scroll.addView(msgLayout);

                            msgchange();

                            break;
                        case 6:
                            sticker_scroll.setVisibility(View.VISIBLE);
                            sticker_scroll.removeAllViews();
                            roseLayout = (LinearLayout) inflater.inflate(R.layout.rose, sticker_scroll, false);
                            sticker_scroll.addView(roseLayout);
                            rosechange();

                            break;

                        case 7:
                            sticker_scroll.setVisibility(View.VISIBLE);
                            sticker_scroll.removeAllViews();
                            bowLayout = (LinearLayout) inflater.inflate(R.layout.bow, sticker_scroll, false);
                            sticker_scroll.addView(bowLayout);
                            bowchange();
                            break;
                    }

                }
            });
        }
    }

    /**
     * Fills the hats row with one 100 by 100 thumbnail per hatsimages entry; a tap adds that hat
     * as a sticker and closes both sticker panels.
     */
    public void hatschange() {
        sticker_set = true;

        // Looks up the row inside the hats layout that the category handler has just added to
        // sticker_scroll.
        LinearLayout parentLayout = findViewById(R.id.sticker_layout);

        for (int i = 0; i < hatsimages.length; i++) {

            ImageView imageView = new ImageView(this);
            // CENTER shows the 100 by 100 thumbnail unscaled in the middle of the view, while the
            // other categories use CENTER_INSIDE.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            Bitmap b;
            Bitmap after;
            b = BitmapFactory.decodeResource(getResources(), hatsimages[i]);
            after = Bitmap.createScaledBitmap(b, 100, 100, true);
            imageView.setImageBitmap(after);
            imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));
            parentLayout.addView(imageView);
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every case does the same thing for its own index: it adds hatsimages[finalI]
                    // as a sticker, then hides the category row and the thumbnail row so the
                    // picture is unobstructed.
                    switch (finalI) {
                        case 0:

                            addStickerView(hatsimages[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:

                            addStickerView(hatsimages[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:

                            addStickerView(hatsimages[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(hatsimages[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(hatsimages[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(hatsimages[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);

                            break;
                        case 6:
                            addStickerView(hatsimages[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);

                            break;

                        case 7:
                            addStickerView(hatsimages[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(hatsimages[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(hatsimages[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 10:
                            addStickerView(hatsimages[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 11:
                            addStickerView(hatsimages[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 12:
                            addStickerView(hatsimages[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;

                    }

                }
            });
        }
    }

    /**
     * Builds the heart pattern thumbnails the same way hatschange does, from heart_paternArray,
     * and a tap adds the chosen one as a sticker.
     */
    public void heart_paternchange() {
        sticker_set = true;

        // Finds the row by the heart_layout id in the layout the category handler just inflated
        // into sticker_scroll.
        LinearLayout parentLayout = findViewById(R.id.heart_layout);

        for (int i = 0; i < heart_paternArray.length; i++) {

            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Bitmap b;
            Bitmap after;
            b = BitmapFactory.decodeResource(getResources(), heart_paternArray[i]);
            after = Bitmap.createScaledBitmap(b, 100, 100, true);
            imageView.setImageBitmap(after);
            imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));
            parentLayout.addView(imageView);
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cases 0 to 25 are identical apart from the index, and each adds
                    // heart_paternArray[finalI] and closes both panels.
                    switch (finalI) {
                        case 0:

                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:

                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:

                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 10:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 11:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 12:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 13:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 14:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 15:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 16:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 17:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 18:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 19:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 20:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 21:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 22:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 23:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 24:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 25:
                            addStickerView(heart_paternArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;

                    }

                }
            });
        }
    }

    /**
     * Builds the heart thumbnails from heartArray and adds the tapped one as a sticker.
     */
    public void heartchange() {
        sticker_set = true;

        // Finds the row by the heart_pattern_layout id inside the heart layout added to
        // sticker_scroll.
        LinearLayout parentLayout = findViewById(R.id.heart_pattern_layout);

        for (int i = 0; i < heartArray.length; i++) {

            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Bitmap b;
            Bitmap after;
            b = BitmapFactory.decodeResource(getResources(), heartArray[i]);
            after = Bitmap.createScaledBitmap(b, 100, 100, true);
            imageView.setImageBitmap(after);
            imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));
            parentLayout.addView(imageView);
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cases 0 to 9 are identical apart from the index, and each adds
                    // heartArray[finalI] and closes both panels.
                    switch (finalI) {
                        case 0:

                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:

                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:

                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(heartArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;

                    }

                }
            });
        }


    }

    /**
     * Builds the insect thumbnails from insectsArray and adds the tapped one as a sticker.
     */
    public void insectchange() {
        sticker_set = true;

        LinearLayout parentLayout = findViewById(R.id.insect_layout);

        for (int i = 0; i < insectsArray.length; i++) {

            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Bitmap b;
            Bitmap after;
            b = BitmapFactory.decodeResource(getResources(), insectsArray[i]);
            after = Bitmap.createScaledBitmap(b, 100, 100, true);
            imageView.setImageBitmap(after);
            imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));
            parentLayout.addView(imageView);
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cases 0 to 18 cover each insect, and each adds insectsArray[finalI] and
                    // closes both panels.
                    switch (finalI) {
                        case 0:

                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:

                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:

                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 10:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 11:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 12:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 13:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 14:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 15:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 16:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 17:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 18:
                            addStickerView(insectsArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;

                    }

                }
            });
        }


    }

    /**
     * Builds the message thumbnails from msgArray; unlike the other builders its loop sits in a
     * try block, and it asks for garbage collection after each icon and each pick.
     */
    public void msgchange() {
        sticker_set = true;

        LinearLayout parentLayout = findViewById(R.id.msg_layout);
    // An exception while building any icon ends the loop, so the icons after it are not added, and
    // the stack trace is printed.
    try{
        for (int i = 0; i < msgArray.length; i++) {

            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Bitmap b;
            Bitmap after;
            int id = msgArray[i];
            b = BitmapFactory.decodeResource(getResources(), id );
            after = Bitmap.createScaledBitmap(b, 100, 100, true);
            imageView.setImageBitmap(after);
            imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));
            parentLayout.addView(imageView);
            // System.gc only asks the runtime for a collection; the icon already added stays
            // referenced by the row.
            System.gc();
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cases 0 to 17 each add msgArray[finalI], close both panels and request a
                    // collection.
                    switch (finalI) {
                        case 0:

                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;
                        case 1:

                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;
                        case 2:

                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;
                        case 3:
                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;
                        case 4:
                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;
                        case 5:
                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;
                        case 6:
                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;

                        case 7:
                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;
                        case 8:
                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;
                        case 9:
                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;
                        case 10:
                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;
                        case 11:
                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;
                        case 12:
                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;
                        case 13:
                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;
                        case 14:
                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;
                        case 15:
                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;
                        case 16:
                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;
                        case 17:
                            addStickerView(msgArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            System.gc();
                            break;

                    }

                }
            });
        }
    }catch (Exception e){
        e.printStackTrace();
    }


    }

    /**
     * Builds the rose thumbnails from roseArray and adds the tapped one as a sticker.
     */
    public void rosechange() {
        sticker_set = true;

        LinearLayout parentLayout = findViewById(R.id.rose_layout);

        for (int i = 0; i < roseArray.length; i++) {

            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Bitmap b;
            Bitmap after;
            b = BitmapFactory.decodeResource(getResources(), roseArray[i]);
            after = Bitmap.createScaledBitmap(b, 100, 100, true);
            imageView.setImageBitmap(after);
            imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));
            parentLayout.addView(imageView);
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cases 0 to 9 each add roseArray[finalI] and close both panels.
                    switch (finalI) {
                        case 0:

                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:

                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:

                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(roseArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;

                    }

                }
            });
        }

    }

    /**
     * Builds the bow thumbnails from bowArray and adds the tapped one as a sticker.
     */
    public void bowchange() {
        sticker_set = true;

        LinearLayout parentLayout = findViewById(R.id.bow_layout);

        for (int i = 0; i < bowArray.length; i++) {

            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Bitmap b;
            Bitmap after;
            b = BitmapFactory.decodeResource(getResources(), bowArray[i]);
            after = Bitmap.createScaledBitmap(b, 100, 100, true);
            imageView.setImageBitmap(after);
            imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));
            parentLayout.addView(imageView);
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cases 0 to 17 each add bowArray[finalI] and close both panels.
                    switch (finalI) {
                        case 0:

                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:

                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:

                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 10:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 11:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 12:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 13:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 14:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 15:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 16:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 17:
                            addStickerView(bowArray[finalI]);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;

                    }

                }
            });
        }


    }

    /**
     * True once any sticker has been added; the share handler checks it before touching
     * mCurrentView.
     */
    boolean sticker_clicked;
    /**
     * Adds a sticker showing the given bitmap, which is the captured text from Apply, to the
     * container and the mViews list, and makes it the sticker being edited.
     */
    private void addStickerViewText(final Bitmap bitmap) {
        sticker_clicked = true;
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageBitmap(bitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // A deleted sticker is removed from both the list and the container, so later
                // onTop lookups and captures no longer see it.
                mViews.remove(stickerView);
                mContentRootView.removeView(stickerView);

            }

            @Override
            public void onEdit(StickerView stickerView) {
                // mCurrentView is already set here, because a sticker can only report an edit
                // after being added, and adding it made some sticker current.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                // Already last in the list means already on top. For example, with mViews [A, B,
                // C], onTop(A) removes index 0 and appends A, giving [B, C, A].
                if (position == mViews.size() - 1) {
                    return;
                }
                View stickerTemp = mViews.remove(position);
                // Only the list order changes; the views' order inside mContentRootView is left as
                // it is.
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        // The sticker view is sized to fill the whole container.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        mContentRootView.addView(stickerView, lp);
        // Listed after being added to the container, so a new sticker starts as the last, top
        // entry in mViews.
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * Clears the edit state of the previous sticker before setting the new one, so only one
     * sticker is in edit state at a time.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Same as addStickerViewText, except the image comes from a drawable resource id rather than a
     * bitmap.
     */
    private void addStickerView(final int resId) {
        // Marks that a sticker exists, which the share handler relies on before it calls
        // mCurrentView.
        sticker_clicked = true;
        final StickerView stickerView = new StickerView(this);
        // The sticker draws the drawable resource directly, not a 100 by 100 thumbnail, so it
        // keeps the resource's own size.
        stickerView.setImageResource(resId);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                mContentRootView.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // As in addStickerViewText, a sticker reports edits only after some sticker has
                // been made current, so mCurrentView is not null here.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of mViews unless it is already there; the
                // container's child order is left as it is.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                View stickerTemp = mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        // Fills the container like text stickers do, then becomes the current sticker through
        // setCurrentEdit.
        mContentRootView.addView(stickerView, lp);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }



    /**
     * Rebuilds the row of font preview icons, and a tap on one loads the matching font file from
     * assets and applies it to editText.
     */
    private void addFontStyle() {

        LinearLayout fontLayout = findViewById(R.id.fontStyles);


        // Removes the icons from an earlier style tap so the row is rebuilt rather than appended
        // to.
        if (fontLayout.getParent() != null) {
            fontLayout.removeAllViews();
        }

        // Asset file names paired by index with fontimages: the icon at position i shows
        // fontimages[i] and loads fonts[i].
        final String[] fonts = {"AdineKirnberg.ttf", "Brewsky.ttf"
                , "Cheri.ttf", "Ruthie.ttf", "FerroRosso.ttf", "FunBear.ttf", "Gabriola.ttf",
                "Hursheys.ttf", "Insanibc.ttf", "Justus-Bold.ttf",
                "KoolBean.ttf", "LeagueGothic.otf", "LucidaCalligraphy-Italic.ttf",
                "mexcellent 3d.ttf"
                , "Mouser.ttf", "Neon.ttf", "Oranienbaum.ttf",
                "Outwrite.ttf", "walshes.ttf", "Zabars.ttf", "Water Park.ttf"};

        for (int i = 0; i < fonts.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.colorframe);
            // The second setImageResource replaces the first, so each icon shows only its font
            // preview.
            imageView.setImageResource(fontimages[i]);

            fontLayout.addView(imageView);
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cases 0 to 20 are identical apart from the index; each loads fonts[finalI]
                    // from the app's assets on every tap, keeps it in typeface and sets it on
                    // editText.
                    switch (finalI) {
                        case 0:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 1:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 2:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 3:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 4:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 5:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 6:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 7:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 8:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 9:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 10:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 11:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 12:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 13:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 14:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 15:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 16:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 17:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 18:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 19:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;
                        case 20:
                            typeface = Typeface.createFromAsset(getAssets(),
                                    fonts[finalI]);
                            editText.setTypeface(typeface);

                            break;

                    }

                }
            });

        }
    }

    /**
     * Writes bitmap b as a JPEG named name plus ".jpg" in a "Sketch Book" folder under external
     * storage, at quality 0 to 100. For example, name "img1" gives "<external>/Sketch
     * Book/img1.jpg", overwriting any file already there.
     */
    public boolean SaveImage(String name, int quality, Bitmap b) {

        FileOutputStream fout = null;

        // The folder path ends in a slash so the string form of shareImageFileName joins straight
        // onto the file name.
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString() + "/Sketch Book/";

        File folder = new File(extStorageDirectory);
        // mkdirs creates any missing parent folders; its result is not checked, and a missing
        // folder shows up as the FileNotFoundException caught below.
        folder.mkdirs();
        final File bmpFile;
        try {
            shareImageFileName = extStorageDirectory + name + ".jpg";
            bmpFile = new File(extStorageDirectory, name + ".jpg");
            // savedFile and shareImageFileName keep the path of the last file written.
            savedFile = bmpFile;
            // The buffered stream wraps the file stream, so closing it in the finally block also
            // closes the file.
            fout = new FileOutputStream(bmpFile);
            BufferedOutputStream bos = new BufferedOutputStream(fout);
            try {
                // A null bitmap throws here, is caught, and still leaves an empty file behind
                // after the stream closes.
                b.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                bos.flush();
            } catch (NullPointerException e) {
            } finally {
                bos.close();
            }

            // Asks the media scanner to index the new file so gallery apps can list it; the
            // completion callback is empty.
            MediaScannerConnection.scanFile(Forward_View.this,
                    new String[]{bmpFile.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });

            // Drops the share capture once the file is written; releaseScreenshot does nothing if
            // no capture is held.
            releaseScreenshot();

        } catch (FileNotFoundException e1) {
        } catch (IOException e2) {

        }
        // Returns true on every normal return, including after a caught FileNotFoundException or
        // IOException.
        return true;
    }


    void openDialog(boolean supportsAlpha) {
        // Opens the color picker starting from the color field; on OK the chosen color is applied
        // to the text, and cancel leaves the text color unchanged.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, color, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

                Toast.makeText(getApplicationContext(), "cancel", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int newcolor) {
                Toast.makeText(getApplicationContext(), "ok", Toast.LENGTH_SHORT).show();
                editText.setTextColor(newcolor);
            }
        });
        dialog.show();

    }

    /**
     * Drops the reference to the raw share capture and clears the container's drawing cache, then
     * asks for a collection; the watermarked bitmap is kept.
     */
    private void releaseScreenshot(){

        if(screenshot != null) {
            screenshot = null;


            // Clears any children still kept for a removal animation so they are not held after
            // the capture is dropped.
            mContentRootView.clearDisappearingChildren();
            mContentRootView.destroyDrawingCache();
            System.gc();
        }



    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size as source, with source drawn at the origin
     * and the watermark drawable scaled and placed near its lower left corner; source itself is
     * left as it is.
     */
    public Bitmap addWatermark(Resources res, Bitmap source) {
        int w, h;
        Canvas canvas;
        Paint paint;
        Bitmap bmOverlay;
        w = source.getWidth();
        h = source.getHeight();
        // Integer division sets the watermark's bottom edge at the top of the bottom sixth. For
        // example, h = 1200 gives 1200 - 200 = 1000, and h = 1000 gives 1000 - 166 = 834.
        int dest = source.getHeight() - source.getHeight() / 6;
        bmOverlay = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        // Anti-aliasing and bitmap filtering smooth the scaled watermark, and dithering lowers
        // banding when colors are reduced.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

        canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(source, 0, 0, paint);

        // Load the watermark
        Bitmap watermark = BitmapFactory.decodeResource(res, R.drawable.watermark);

        // Scale the watermark to about 6% of the image height
        float scale = (float) (h * 0.06 / watermark.getHeight());

        // Create the matrix
        Matrix matrix = new Matrix();
        // Scaling comes first so the later translation is in output pixels. For example, with h =
        // 1200 and a watermark 240 high, scale = 1200 × 0.06 / 240 = 0.3.
        matrix.postScale(scale, scale);

        // Determine the post-scaled size of the watermark
        RectF r = new RectF(0, 0, watermark.getWidth(), watermark.getHeight());
        // mapRect turns r into the scaled bounds. For example, a 600 by 240 watermark at scale 0.3
        // becomes 180 by 72.
        matrix.mapRect(r);

        // Place the watermark just above the bottom sixth of the image
        matrix.postTranslate(-55, dest - r.height());


        // Draw the watermark
        canvas.drawBitmap(watermark, matrix, paint);

        // The decoded watermark is recycled once drawn; the returned bitmap holds its own pixels
        // from the canvas draw.
        watermark.recycle();

        // Continuing the example, the watermark is drawn at x = -55 and y = 1000 - 72 = 928, so
        // its bottom edge sits at row 1000 and its left 55 pixels are cut off.
        return bmOverlay;
    }

    /**
     * Must be called before this activity starts, since onCreate reads shareimage only once; the
     * static field keeps the bitmap after this activity ends.
     */
    public static void imageInformation(Bitmap bitmap) {
        shareimage = bitmap;
    }

}
