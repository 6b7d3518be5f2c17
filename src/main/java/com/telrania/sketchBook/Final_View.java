package com.telrania.sketchBook;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Result screen: shows the picture that Forward_View's share button captured. Like
 * Forward_View.imageInformation, the picture and its name are handed over through static fields.
 */
public class Final_View extends AppCompatActivity {

    public static Bitmap finalimage;
    public static String imagename;
    ImageView iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_final__view);
        setTitle(imagename);

        iv = findViewById(R.id.finalImageView);
        iv.setImageBitmap(finalimage);
    }

    /**
     * Must be called before Final_View starts, since onCreate reads both fields only once. A later
     * call leaves a screen that is already showing unchanged.
     */
    public static void bitmapInformation(Bitmap bitmap, String name) {
        finalimage = bitmap;
        imagename = name;
    }

}
