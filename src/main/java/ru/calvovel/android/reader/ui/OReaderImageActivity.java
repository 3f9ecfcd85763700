/*
 * Full-screen viewer for a single image file whose path arrives as an intent extra. On creation it
 * decodes the file and fits it to the real display size minus the status bar, keeping the aspect
 * ratio. The result is shown in a TouchImageView whose clicks go to a DispatchingClickListener
 * with type 2. A missing path or an undecodable file leaves an empty view, while running out of
 * memory finishes the activity.
 */
package ru.calvovel.android.reader.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.advertising.dialog.DispatchingClickListener;
import ru.calvovel.android.commons.di.DiInitializer;
import ru.calvovel.android.reader.views.TouchImageView;

/**
 * Represents image view of ReaderView.
 */
public class OReaderImageActivity extends AppCompatActivity {

    /**
     * Intent extra key carrying the filesystem path of the image to display.
     */
    public static final String IMAGE = "reader_image";

    @NonNull
    public final Lazy<DiInitializer> diInitializer = KoinJavaComponent.inject(DiInitializer.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        diInitializer.getValue().initDi(getClass());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader_image_old);
        TouchImageView touchImageView = findViewById(R.id.reader_image);
        String path = getIntent().getStringExtra(IMAGE);
        if (path == null || path.isEmpty()) {
            return;
        }

        try {
            // decodeFile returns null for an unreadable file; the activity then stays open
            // showing an empty view, as with no image path.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return;
            }

            Point size = new Point();
            getWindowManager().getDefaultDisplay().getRealSize(size);

            int statusBarHeight = getStatusBarHeight();
            // Example: a 1080x2400 display with a 60px status bar and a 2000x1000 bitmap gives
            // heightScale 2340/1000 = 2.34 and widthScale 1080/2000 = 0.54.
            float heightScale = (size.y - statusBarHeight) / (float) (bitmap.getHeight());
            float widthScale = size.x / (float) (bitmap.getWidth());

            // Taking the smaller factor makes both dimensions fit. In the example 0.54 wins and
            // the bitmap becomes 1080x540, and images smaller than the screen are scaled up the
            // same way.
            float scale = Math.min(heightScale, widthScale);
            bitmap = scaleBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
            touchImageView.setImageBitmap((bitmap));
            touchImageView.setOnClickListener(new DispatchingClickListener(this, 2));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            this.finish();
        }

    }

    /**
     * Draws the source onto a new ARGB_8888 bitmap of the requested size through a scale matrix.
     * The x and y factors are computed separately, so the caller controls aspect ratio, and the
     * source bitmap is returned to no one and left as is.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        Canvas scaledCanvas = new Canvas(scaledBitmap);
        Matrix scaledMatrix = new Matrix();
        scaledMatrix.setScale((float) newWidth / bitmapToScale.getWidth(),
                              (float) newHeight / bitmapToScale.getHeight());

        // The white fill goes down first, so transparent areas of the source end up white in the
        // result.
        scaledCanvas.drawColor(0xffffffff);
        scaledCanvas.drawBitmap(bitmapToScale, scaledMatrix, new Paint());

        return scaledBitmap;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; if the resource is not found
     * the id is 0, the height stays 0 and the fit uses the full display height.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
