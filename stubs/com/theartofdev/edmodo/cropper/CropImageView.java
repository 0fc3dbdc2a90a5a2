// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper, not served): an
// ImageView that shows a picture loaded from a Uri with a crop window over it (drag inside to move
// it, drag a corner to resize it) and writes the part under the window to a Uri as JPEG.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * This stub extends ImageView, so ImageView methods such as setImageBitmap and setScaleType work
 * on it. The library's CropImageView is a FrameLayout that holds a separate image view and crop
 * overlay view.
 */
public class CropImageView extends ImageView {
    private static final int MAX_SIDE = 2048;
    private static final int NONE = 0, MOVE = 1, LEFT_TOP = 2, RIGHT_TOP = 3, LEFT_BOTTOM = 4, RIGHT_BOTTOM = 5;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGuidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();
    private final float mTouchRadius;
    private final float mMinSide;
    private Bitmap mBitmap;
    /** The crop window in view coordinates; empty until a picture is shown. */
    private final RectF mCropRect = new RectF();
    /**
     * This starts as OFF, and the enum offers only OFF and ON. The library's enum also has
     * ON_TOUCH, which shows the lines only while the window is being dragged, and ON_TOUCH is its
     * default.
     */
    private Guidelines mGuidelines = Guidelines.OFF;
    private OnCropImageCompleteListener mOnCropImageCompleteListener;
    private int mTouchMode = NONE;
    private float mLastX, mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        mTouchRadius = 24 * density;
        mMinSide = 48 * density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(2 * density);
        mGuidelinePaint.setStyle(Paint.Style.STROKE);
        mGuidelinePaint.setColor(0xAAFFFFFF);
        mGuidelinePaint.setStrokeWidth(density);
        mShadePaint.setColor(0x88000000);
    }

    public void setGuidelines(Guidelines guidelines) {
        mGuidelines = guidelines;
        invalidate();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        mOnCropImageCompleteListener = listener;
    }

    /** Loads the picture off the main thread and shows it with the crop window over all of it. */
    public void setImageUriAsync(final Uri uri) {
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The picture is decoded as stored, without reading its EXIF orientation, so a
                // rotated photo shows sideways here. The library turns it upright before showing
                // it.
                final Bitmap bitmap = decode(context, uri);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mBitmap = bitmap;
                        mCropRect.setEmpty();
                        setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }

    /** Writes the part under the crop window to saveUri off the main thread, then tells the listener. */
    public void saveCroppedImageAsync(final Uri saveUri) {
        final Bitmap bitmap = mBitmap;
        final Rect bitmapRect = cropRectInBitmap();
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try (OutputStream out = context.getContentResolver().openOutputStream(saveUri)) {
                    Bitmap cropped = Bitmap.createBitmap(bitmap, bitmapRect.left, bitmapRect.top,
                            bitmapRect.width(), bitmapRect.height());
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (Exception e) {
                    error = e;
                }
                final CropResult result = new CropResult(saveUri, error);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnCropImageCompleteListener != null) {
                            mOnCropImageCompleteListener.onCropImageComplete(CropImageView.this, result);
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap decode(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Where the picture is drawn, in view coordinates. */
    private RectF imageRect() {
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    private Rect cropRectInBitmap() {
        if (mBitmap == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        RectF rect = new RectF(mCropRect.isEmpty() ? imageRect() : mCropRect);
        rect.offset(-getPaddingLeft(), -getPaddingTop());
        inverse.mapRect(rect);
        Rect result = new Rect();
        rect.round(result);
        result.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCropRect.setEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        if (mCropRect.isEmpty()) {
            // The first window covers the whole picture. By default the library insets its first
            // window by a tenth of the picture on each side.
            mCropRect.set(imageRect());
        }
        RectF r = mCropRect;
        canvas.drawRect(0, 0, getWidth(), r.top, mShadePaint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), mShadePaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, mShadePaint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, mShadePaint);
        if (mGuidelines == Guidelines.ON) {
            for (int i = 1; i < 3; i++) {
                float x = r.left + r.width() * i / 3;
                float y = r.top + r.height() * i / 3;
                canvas.drawLine(x, r.top, x, r.bottom, mGuidelinePaint);
                canvas.drawLine(r.left, y, r.right, y, mGuidelinePaint);
            }
        }
        canvas.drawRect(r, mBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null || mCropRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchMode = touchMode(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                moveCropRect(x - mLastX, y - mLastY);
                invalidate();
                break;
            default:
                mTouchMode = NONE;
                break;
        }
        mLastX = x;
        mLastY = y;
        return mTouchMode != NONE;
    }

    private int touchMode(float x, float y) {
        RectF r = mCropRect;
        if (near(x, y, r.left, r.top)) {
            return LEFT_TOP;
        } else if (near(x, y, r.right, r.top)) {
            return RIGHT_TOP;
        } else if (near(x, y, r.left, r.bottom)) {
            return LEFT_BOTTOM;
        } else if (near(x, y, r.right, r.bottom)) {
            return RIGHT_BOTTOM;
        }
        return r.contains(x, y) ? MOVE : NONE;
    }

    private boolean near(float x, float y, float cornerX, float cornerY) {
        return Math.abs(x - cornerX) <= mTouchRadius && Math.abs(y - cornerY) <= mTouchRadius;
    }

    /** Moves the window or one corner by (dx, dy), keeping it on the picture and not too small. */
    private void moveCropRect(float dx, float dy) {
        RectF bounds = imageRect();
        RectF r = mCropRect;
        switch (mTouchMode) {
            case MOVE:
                dx = Math.max(bounds.left - r.left, Math.min(bounds.right - r.right, dx));
                dy = Math.max(bounds.top - r.top, Math.min(bounds.bottom - r.bottom, dy));
                r.offset(dx, dy);
                break;
            case LEFT_TOP:
                r.left = Math.max(bounds.left, Math.min(r.right - mMinSide, r.left + dx));
                r.top = Math.max(bounds.top, Math.min(r.bottom - mMinSide, r.top + dy));
                break;
            case RIGHT_TOP:
                r.right = Math.min(bounds.right, Math.max(r.left + mMinSide, r.right + dx));
                r.top = Math.max(bounds.top, Math.min(r.bottom - mMinSide, r.top + dy));
                break;
            case LEFT_BOTTOM:
                r.left = Math.max(bounds.left, Math.min(r.right - mMinSide, r.left + dx));
                r.bottom = Math.min(bounds.bottom, Math.max(r.top + mMinSide, r.bottom + dy));
                break;
            case RIGHT_BOTTOM:
                r.right = Math.min(bounds.right, Math.max(r.left + mMinSide, r.right + dx));
                r.bottom = Math.min(bounds.bottom, Math.max(r.top + mMinSide, r.bottom + dy));
                break;
            default:
                break;
        }
    }

    /** Whether the crop window shows its rule-of-thirds lines. */
    public enum Guidelines {
        OFF, ON
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * This result holds only the saved Uri and whether saving failed. The library's result also
     * carries the error itself, the crop rectangle and more.
     */
    public static class CropResult {
        private final Uri mUri;
        private final Exception mError;

        CropResult(Uri uri, Exception error) {
            mUri = uri;
            mError = error;
        }

        public Uri getUri() {
            return mUri;
        }

        public boolean isSuccessful() {
            return mError == null;
        }
    }
}
