package com.talririo.bg.ui.answer_publish;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.CameraUtils;
import com.talririo.bg.widget.XPopupBottom;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Up to three pictures for a question or an answer (PublishActivity, MyQuestionPublishActivity,
 * TeacherAnswersActivity). The add button opens the camera / gallery popup; a tapped picture opens
 * the delete / replace popup. Pictures come through CameraUtils (PictureSelector) and are kept as
 * their compressed files plus the name they get on the server (Upload/APPIMG/&lt;name&gt;).
 * pickAvatar does the same for the one avatar picture of the Me tab and the profile.
 */
public class PicturePicker {

    private static final int MAX_PICS = 3;

    private final Activity mActivity;
    private final ImageView[] mPicViews;
    private final ImageView mAddView;
    /**
     * Compressed local files of the chosen pictures, in slot order.
     */
    private final List<String> mPaths = new ArrayList<>();
    /**
     * Server names of the pictures, same order.
     */
    private final List<String> mNames = new ArrayList<>();
    /**
     * Slot the open popup works on: the tapped picture, or the next free slot for "add".
     */
    private int mPicType;

    private final OnResultCallbackListener<LocalMedia> mListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                if (media.getCompressPath() == null) {
                    BaseUtils.showToast("您所选的图片无效，请重新选择图片！");
                    return;
                }
                String name = newPictureName();
                if (mPicType < mPaths.size()) {
                    mPaths.set(mPicType, media.getCompressPath());
                    mNames.set(mPicType, name);
                } else if (mPaths.size() < MAX_PICS) {
                    mPaths.add(media.getCompressPath());
                    mNames.add(name);
                }
            }
            show();
        }

        @Override
        public void onCancel() {
            // 取消
        }
    };

    /**
     * Gets the server name of the avatar picture that pickAvatar shows.
     */
    public interface OnAvatarListener {
        void onAvatar(String name);
    }

    public PicturePicker(Activity activity, ImageView pic1, ImageView pic2, ImageView pic3, ImageView add) {
        mActivity = activity;
        mPicViews = new ImageView[]{pic1, pic2, pic3};
        mAddView = add;
        show();
    }

    public int size() {
        return mPaths.size();
    }

    public String getPath(int index) {
        return mPaths.get(index);
    }

    public String getName(int index) {
        return mNames.get(index);
    }

    /**
     * The add button was tapped: camera or gallery for the next free slot.
     */
    public void onAddClicked() {
        mPicType = mPaths.size();
        showXPopupHead(mActivity, mListener);
    }

    /**
     * Picture slot index (0-2) was tapped: delete or replace it.
     */
    public void onPicClicked(int index) {
        mPicType = index;
        showXPopupDelete();
    }

    /**
     * Shows the chosen pictures in their slots and the add button while a slot is free.
     */
    private void show() {
        for (int i = 0; i < mPicViews.length; i++) {
            if (i < mPaths.size()) {
                mPicViews[i].setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(new File(mPaths.get(i))).into(mPicViews[i]);
            } else {
                mPicViews[i].setVisibility(View.GONE);
            }
        }
        mAddView.setVisibility(mPaths.size() < MAX_PICS ? View.VISIBLE : View.GONE);
    }

    /**
     * Same naming as the practice pictures: current time in ms followed by six random digits.
     */
    private static String newPictureName() {
        int random = (int) ((Math.random() * 9 + 1) * 100000);
        return TimeUtils.getNowDate().getTime() + "" + random + ".jpg";
    }

    /**
     * 修改头像 弹窗：拍照 / 相册. The picture is shown in the avatar view and its server name goes to
     * the listener.
     */
    public static void pickAvatar(final Activity activity, final ImageView avatar, final OnAvatarListener onAvatarListener) {
        showXPopupHead(activity, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (result == null || result.isEmpty()) {
                    return;
                }
                LocalMedia media = result.get(0);
                String path = media.getCompressPath() == null ? media.getPath() : media.getCompressPath();
                if (StringUtils.isEmpty(path)) {
                    BaseUtils.showToast("您所选的图片无效，请重新选择图片！");
                    return;
                }
                Glide.with(avatar).load(path).into(avatar);
                onAvatarListener.onAvatar(newPictureName());
            }

            @Override
            public void onCancel() {
                // 取消
            }
        });
    }

    /**
     * 选择图片的弹窗
     */
    private static void showXPopupHead(final Activity activity, final OnResultCallbackListener<LocalMedia> listener) {
        new XPopup.Builder(activity)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
                        TextView tvCamera = popupView.findViewById(R.id.tv_camera);
                        TextView tvSelectImg = popupView.findViewById(R.id.tv_select_img);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupView.dismiss();
                            }
                        });
                        tvCamera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupView.dismiss();
                                CameraUtils.openCamera(activity, listener);
                            }
                        });
                        tvSelectImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupView.dismiss();
                                CameraUtils.selectImage(activity, listener);
                            }
                        });
                    }
                })
                .asCustom(new XPopupBottom(activity, R.layout.item_popupwindow_head))
                .show();
    }

    /**
     * 替换图片的弹窗: delete (later pictures move up) or replace from the gallery.
     */
    private void showXPopupDelete() {
        new XPopup.Builder(mActivity)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        TextView tvDelete = popupView.findViewById(R.id.tv_delete);
                        TextView tvReplace = popupView.findViewById(R.id.tv_replace);
                        TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupView.dismiss();
                            }
                        });
                        tvDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupView.dismiss();
                                if (mPicType < mPaths.size()) {
                                    mPaths.remove(mPicType);
                                    mNames.remove(mPicType);
                                }
                                show();
                            }
                        });
                        tvReplace.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupView.dismiss();
                                CameraUtils.selectImage(mActivity, mListener);
                            }
                        });
                    }
                })
                .asCustom(new XPopupBottom(mActivity, R.layout.item_popupwindow_delete))
                .show();
    }
}
