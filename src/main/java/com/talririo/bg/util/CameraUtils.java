/*
 * Opens the camera or the image gallery through PictureSelector, after asking for the matching
 * runtime permission through PermissionUtils. Each action has two forms. One sends the result to
 * the activity's onActivityResult under a request code. The other passes it to an
 * OnResultCallbackListener. If the permission is refused, nothing happens and the caller gets no
 * callback. All four forms share the same compression settings, and cropping is switched off, so
 * the crop-related options shape nothing shown.
 */
package com.talririo.bg.util;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class CameraUtils {

    /**
     * 开启相机
     */
    public static void openCamera(Activity activity) {
        // Asks for CAMERA at runtime; the selector opens only from onGranted.
        PermissionUtils.permission("android.permission.CAMERA")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // The result comes back to the activity's onActivityResult with request
                        // code 909, so the receiving activity must check for that value.
                        PictureSelector.create(activity)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .compress(true)
                                .enableCrop(false) // 是否裁剪
                                .circleDimmedLayer(true)
                                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                .rotateEnabled(false)
                                .scaleEnabled(true)
                                .freeStyleCropEnabled(true)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .synOrAsy(true)//开启同步true或异步false压缩 默认同步
                                .forResult(909);
                    }

                    // Left empty: a refusal, temporary or permanent, ends the flow silently.
                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    }
                })
                .request();
    }

    /**
     * 开启相机
     */
    public static void openCamera(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        // Same camera setup, but the result goes to the listener instead of onActivityResult, so
        // no request code is involved.
        PermissionUtils.permission("android.permission.CAMERA")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        PictureSelector.create(activity)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .compress(true)
                                .enableCrop(false) // 是否裁剪
                                .circleDimmedLayer(true)
                                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                .rotateEnabled(false)
                                .scaleEnabled(true)
                                .freeStyleCropEnabled(true)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .synOrAsy(true)//开启同步true或异步false压缩 默认同步
                                .forResult(listener);
                    }

                    // The listener is never called when the permission is refused, so a caller
                    // waiting on it gets neither a result nor a cancel.
                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    }
                })
                .request();
    }

    /**
     * 选择图片
     */
    public static void selectImage(Activity activity) {
        // Gallery access asks for READ_EXTERNAL_STORAGE first; the picker lets the user choose one
        // image from a four-column grid.
        PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE")
                .callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // The result returns under PictureConfig.CHOOSE_REQUEST rather than the camera's
                // 909, so one onActivityResult can tell the two sources apart.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .imageSpanCount(4)
                        .compress(true)
                        .enableCrop(false)
                        .circleDimmedLayer(true)// 是否圆形裁剪
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .synOrAsy(true)//开启同步true或异步false压缩 默认同步
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            // Left empty, so a refused storage permission simply ends the flow.
            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
            }
        }).request();
    }

    /**
     * 选择图片
     */
    public static void selectImage(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        // Same gallery setup, with the chosen image delivered to the listener instead of
        // onActivityResult.
        PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .selectionMode(PictureConfig.SINGLE)
                                .imageSpanCount(4)
                                .compress(true)
                                .enableCrop(false)
                                .circleDimmedLayer(true)// 是否圆形裁剪
                                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                .rotateEnabled(false)
                                .scaleEnabled(true)
                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                .synOrAsy(true)//开启同步true或异步false压缩 默认同步
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(listener);
                    }

                    // As with the camera forms, the listener is not told when the permission is
                    // refused.
                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    }
                }).request();
    }
}
