/*
 * A bottom sheet offering "take photo" or "choose from album". It starts the camera or gallery
 * from the host Activity and, when results come back, passes a File to the listener. With crop
 * enabled, both sources go through the cropping page first, and only the cropped file is reported.
 * The host Activity must forward onActivityResult here, because all three request codes return to
 * it. The camera request code is also used for the permission request.
 */
package com.valvatro.ca.intelligentplatform.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.common.activity.PictureCroppingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 添加图片底部弹窗：拍照或从相册选择，setCrop(true) 时先进入裁剪页；
 * 宿主 Activity 须把 onActivityResult 转给本弹窗
 */
public class AddPicPopwin extends BottomPopupView {
    /**
     * The three request codes tell apart the results forwarded to onActivityResult. The host's
     * other request codes must not collide with them.
     */
    private static final int REQUEST_TAKE_PHOTO = 0x0a01;
    private static final int REQUEST_CHOOSE_PHOTO = 0x0a02;
    private static final int REQUEST_CROP = 0x0a03;

    private final Activity activity;
    private OnAddPicListener onAddPicListener;
    private boolean crop;
    /**
     * Set just before the camera starts and read when its result comes back. It is null until a
     * photo is taken.
     */
    private File takePhotoFile;

    public interface OnAddPicListener {
        void onTakePhoto(File takePhotoFile);

        void onChoosePhoto(File choosePhotoFile);

        void onCrop(File cropFile);
    }

    public AddPicPopwin(Activity activity) {
        super(activity);
        this.activity = activity;
        // Registers this view with XPopup using default options. The caller still has to show it.
        new XPopup.Builder(activity).asCustom(this);
    }

    public void setOnAddPicListener(OnAddPicListener onAddPicListener) {
        this.onAddPicListener = onAddPicListener;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_add_pic;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvw_take_photo).setOnClickListener(v -> takePhoto());
        findViewById(R.id.tvw_choose_photo).setOnClickListener(v -> {
            // Opens the system picker and closes the sheet at once. The chosen image arrives
            // through onActivityResult.
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CHOOSE_PHOTO);
            dismiss();
        });
        findViewById(R.id.tvw_cancel).setOnClickListener(v -> dismiss());
    }

    private void takePhoto() {
        // 清单声明了相机权限，未授权时系统相机会拒绝启动，先申请，授权后再点一次
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The camera request code is reused for the permission request. After the user grants
            // access, the user has to tap again to start the camera.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_TAKE_PHOTO);
            return;
        }
        // A new file named by the current milliseconds in the app cache. The camera writes the
        // photo here.
        takePhotoFile = new File(activity.getCacheDir(), System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus ".utilcode.provider", so a FileProvider with that
        // authority must be declared for the camera to get a writable Uri.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".utilcode.provider", takePhotoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the FileProvider Uri given in EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        dismiss();
    }

    private void startCrop(Uri uri) {
        Intent intent = new Intent(activity, PictureCroppingActivity.class);
        intent.putExtra(PictureCroppingActivity.KEY_IMG_URI, uri);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 相册图片复制到缓存目录
     */
    private File copyToCache(Uri uri) {
        File file = new File(activity.getCacheDir(), System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams. Any failure, including a null input stream,
        // returns null instead of a partial file.
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result, or one arriving when no listener is set, is dropped. For a cancelled
        // camera shot, the empty cache file is left behind.
        if (resultCode != Activity.RESULT_OK || onAddPicListener == null) {
            return;
        }
        if (requestCode == REQUEST_TAKE_PHOTO) {
            if (crop) {
                // Passes the file Uri of the photo just saved to the crop page. Its result returns
                // under REQUEST_CROP.
                startCrop(Uri.fromFile(takePhotoFile));
            } else {
                onAddPicListener.onTakePhoto(takePhotoFile);
            }
        } else if (requestCode == REQUEST_CHOOSE_PHOTO && data != null && data.getData() != null) {
            if (crop) {
                startCrop(data.getData());
            } else {
                // The gallery Uri is copied into the cache so the listener gets a File. It
                // receives null if the copy failed.
                onAddPicListener.onChoosePhoto(copyToCache(data.getData()));
            }
        } else if (requestCode == REQUEST_CROP && data != null) {
            // The crop page returns a File as a serializable extra under KEY_CROP_IMG_URI, despite
            // the key's name.
            onAddPicListener.onCrop((File) data.getSerializableExtra(PictureCroppingActivity.KEY_CROP_IMG_URI));
        }
    }
}
