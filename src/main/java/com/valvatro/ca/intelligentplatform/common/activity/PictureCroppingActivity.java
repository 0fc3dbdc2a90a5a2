/*
 * Crop screen. It loads the image Uri passed in the extras into a CropImageView with guidelines
 * shown. On confirm it saves the cropped image as a timestamped PNG in the app cache directory.
 * The save is asynchronous, and its completion listener sets RESULT_OK with the output File, or
 * RESULT_CANCELED, and closes the screen. Cancel just finishes, which Android reports as
 * RESULT_CANCELED.
 */
package com.valvatro.ca.intelligentplatform.common.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.utils.FileUtils;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class PictureCroppingActivity extends BaseActivity {
    /**
     * The result extra holds a java.io.File, which is Serializable, so the caller reads it as a
     * serializable extra, not as a Parcelable Uri.
     */
    public static final String KEY_CROP_IMG_URI = "key_crop_img_uri";
    public static final String KEY_IMG_URI = "key_img_uri";


    @BindView(R.id.cropImageView)
    CropImageView cropImageView;
    /**
     * Assigned on every confirm just before the async save starts; the completion listener reads
     * it to report where the image was written.
     */
    private File cropFile;


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_picture_cropping;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusTitleUtils.setStatuesColor(this, Color.BLACK, false);
        Bundle bundle = getIntent().getExtras();
        // With no extras, no image is loaded and the crop view stays empty.
        if (bundle != null) {
            Uri uri = bundle.getParcelable(KEY_IMG_URI);
            cropImageView.setImageUriAsync(uri);
        }
        cropImageView.setGuidelines(CropImageView.Guidelines.ON);
        // The listener field is set during construction, before onCreate, so it is non-null when
        // registered here.
        cropImageView.setOnCropImageCompleteListener(onCropImageCompleteListener);

    }

    @OnClick(R.id.btn_confirm)
    public void btn_confirm_onClick() {
        try {
            // The file name is the current time in milliseconds: at time 123 the path is
            // <cacheDir>/123.png. Two confirms in the same millisecond share one path.
            String cropImgPath = getCacheDir().getPath() + "/" + System.currentTimeMillis() + ".png";
            cropFile = new File(cropImgPath);
            Uri saveUri = FileUtils.file2Uri(this, cropImgPath);
            cropImageView.saveCroppedImageAsync(saveUri);
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.tvw_cancel)
    public void tvw_cancel_onClick() {
        finish();
    }

    private CropImageView.OnCropImageCompleteListener onCropImageCompleteListener = new CropImageView.OnCropImageCompleteListener() {
        @Override
        public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
            Uri uri = result.getUri();
            // Success needs both a successful crop and a non-null output Uri; either failing gives
            // RESULT_CANCELED.
            if (result.isSuccessful() && uri != null) {
                Intent intent = new Intent();
                // Returns the File created at confirm, not the Uri from the crop result.
                intent.putExtra(KEY_CROP_IMG_URI, cropFile);
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_CANCELED);
            }
            // Finishes in both branches, so a failed save also closes the screen.
            finish();
        }
    };

}
