/*
 * Robolectric tests of the picture viewer and the cropping screen, each started with the Intent
 * extras its callers pass. picture writes a real PNG into the app's cache directory for both
 * tests. The viewer test checks which of three pictures is shown first. The cropping test drags
 * the crop window by touch, confirms, and decodes the result file.
 */
package com.valvatro.ca.intelligentplatform.common;

import static com.valvatro.ca.intelligentplatform.AppHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.bean.PicBean;
import com.valvatro.ca.intelligentplatform.common.activity.PictureCroppingActivity;
import com.valvatro.ca.intelligentplatform.view.PicViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import javax.imageio.ImageIO;

/** The picture viewer and the cropping screen, started the way their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class PictureTest {

    /**
     * Robolectric's Application for the current test; its cache directory holds the generated
     * pictures.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A PNG of random pixels, so it hardly compresses. */
    private File picture(String name, int width, int height) throws Exception {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // A fixed seed makes every run write the same pixels, so file sizes repeat from run to
        // run.
        Random random = new Random(1);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Each pixel gets a random 24-bit RGB value; noise like this keeps the PNG size
                // roughly in line with pixel count, so a smaller crop gives a smaller file.
                img.setRGB(x, y, random.nextInt(0xffffff));
            }
        }
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(img, "png", file);
        return file;
    }

    @Test
    public void viewerShowsTheChosenPictureOfSeveral() throws Exception {
        ArrayList<PicBean> pics = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            PicBean pic = new PicBean();
            pic.setPicLocalPath(picture("goods" + i + ".png", 8, 8).getPath());
            pics.add(pic);
        }
        Intent intent = new Intent(app, ShowPicActivity.class)
                .putExtra(ShowPicActivity.KEY_SELECT_POSITION, 2)
                .putExtra(ShowPicActivity.KEY_PIC_LIST, pics);
        ShowPicActivity viewer = Robolectric.buildActivity(ShowPicActivity.class, intent).setup().get();
        // Position 2 counts from one: the title reads 2/3 and the pager shows item 1, the second
        // picture.
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.tvw_title)).getText().toString());
        assertEquals(1, ((PicViewPager) viewer.findViewById(R.id.vpg_list)).getCurrentItem());
    }

    @Test
    public void croppingAPictureAnswersASmallerFile() throws Exception {
        File original = picture("shelf.png", 400, 300);
        Intent intent = new Intent(app, PictureCroppingActivity.class)
                .putExtra(PictureCroppingActivity.KEY_IMG_URI, Uri.fromFile(original));
        PictureCroppingActivity cropping = Robolectric.buildActivity(PictureCroppingActivity.class, intent).setup().get();
        CropImageView cropView = cropping.findViewById(R.id.cropImageView);
        // The image may not be set or laid out when setup returns, so wait for both before
        // touching.
        waitUntil(() -> cropView.getDrawable() != null && cropView.getWidth() > 0);
        // A draw pass into an offscreen bitmap of the view's size runs its drawing once before the
        // touches below.
        cropView.draw(new Canvas(Bitmap.createBitmap(cropView.getWidth(), cropView.getHeight(), Bitmap.Config.ARGB_8888)));

        // drag the crop window's lower right corner to the middle of the picture
        RectF shown = new RectF(cropView.getDrawable().getBounds());
        // The image matrix maps the drawable's bounds to where the picture sits in the view, so
        // right and bottom give its lower-right corner in view coordinates.
        cropView.getImageMatrix().mapRect(shown);
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp: down at that corner, then move and up at the
        // centre.
        cropView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.right, shown.bottom, 0));
        cropView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, shown.centerX(), shown.centerY(), 0));
        cropView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY(), 0));
        cropping.findViewById(R.id.btn_confirm).performClick();
        // Wait for the activity to finish; its result code and Intent are then read from the
        // shadow.
        waitUntil(cropping::isFinishing);

        ShadowActivity shadow = shadowOf(cropping);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The extra holds a File, read back as a Serializable.
        File cropped = (File) shadow.getResultIntent().getSerializableExtra(PictureCroppingActivity.KEY_CROP_IMG_URI);
        // With noise pixels, a smaller cropped area must give a smaller file, though never an
        // empty one.
        assertTrue(cropped.length() > 0 && cropped.length() < original.length());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the image size, without allocating pixels.
        BitmapFactory.decodeFile(cropped.getPath(), bounds);
        // Both sides must be smaller than the 400 by 300 original, showing the drag narrowed the
        // crop.
        assertTrue(bounds.outWidth > 0 && bounds.outWidth < 400 && bounds.outHeight < 300);
    }
}
