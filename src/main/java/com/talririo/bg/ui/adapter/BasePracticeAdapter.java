/*
 * Binds question rows in a list, one row per question, and writes each answer back into the row's
 * bean (`userKey`, image paths, `File`s and upload object names), so answers outlive view
 * recycling. `convert` fills the header and stem for every row, then branches on the question
 * type. Type 1 gets one-letter handlers. Type 2 gets toggle handlers whose picks sit in
 * adapter-wide flags that each click reloads from the bean. Type 3 gets a free-text field and up
 * to three photo slots driven by bottom popups. Picture actions end in `notifyDataSetChanged`,
 * which sends control back through `convert` to repaint the thumbnails from the beans.
 */
package com.talririo.bg.ui.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.event_bus.BaseEventBusMessage;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.CameraUtils;
import com.talririo.bg.util.HtmlFromUtils;
import com.talririo.bg.widget.XPopupBottom;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Row views are recycled, so every state a bind can change (visibility, backgrounds, text colours,
 * listeners, text) is set again on each bind rather than assumed. Per-row state lives on
 * `ResultsBean`. The adapter's own fields (option flags, `answer`, `map`, popup) are shared by all
 * rows.
 */
public class BasePracticeAdapter extends BaseQuickAdapter<BasePracticeBean.ResultsBean, BaseViewHolder> {
    /**
     * Option flags for A to H in multiple-choice mode, where true means the option is not
     * selected. They belong to the adapter, not to a row; convert resets them for every bind and
     * each multiple-choice click reloads them from the clicked item's answer.
     */
    private boolean aOption;
    private boolean bOption;
    private boolean cOption;
    private boolean dOption;
    private boolean eOption;
    private boolean fOption;
    private boolean gOption;
    private boolean hOption;
    /**
     * Scratch string that `setAnswer` rebuilds from the flags on every multiple-choice click;
     * `convert` also clears it. Its value is copied into the item, so nothing depends on it
     * between clicks.
     */
    private String answer;
    /**
     * Typed text for type-3 rows, keyed by the item's own `getPosition()` value rather than the
     * adapter index. `convert` overwrites the entry from the item on each bind, and the text
     * watcher writes the same trimmed text to both the map and the item. Two items with the same
     * position value would share one entry.
     */
    private Map<Integer, String> map = new HashMap<>();
    /**
     * Scoring mode from the second constructor, 0 otherwise. Only 3 and 4 change anything here:
     * for rows with a non-empty mock id they hide the photo strip and swap the answer hint.
     */
    private int mScoringMethod = 0;
    /**
     * Holds the popup built most recently; the add-picture and the delete/replace popups are both
     * stored here, so it refers only to the latest one built.
     */
    private XPopupBottom mXPopupBottomHead;

    /**
     * 构造方法
     *
     * @param layoutResId 布局文件
     * @param data        数据源
     */
    public BasePracticeAdapter(int layoutResId, List<BasePracticeBean.ResultsBean> data) {
        // Keeps the scoring mode at 0, so `convert` never hides the photo strip for adapters built
        // this way.
        super(layoutResId, data);

    }

    public BasePracticeAdapter(int layoutResId, List<BasePracticeBean.ResultsBean> data,int scoringMethod) {
        super(layoutResId, data);
        // Read on every bind in `convert`, together with the item's mock id, to decide the type-3
        // layout.
        this.mScoringMethod = scoringMethod;

    }


    /**
     * Called for each row that is bound or rebound, including after the `notifyDataSetChanged`
     * calls made by the picture popups. Header, score label, stem and the three thumbnails are
     * filled for every question type. The type then picks the visible page and attaches that
     * type's handlers, and every handler captures this bind's helper and item.
     */
    @Override
    protected void convert(BaseViewHolder helper, BasePracticeBean.ResultsBean item) {

        // All options start unselected here; setSelectedAnswers then clears the flags named in the
        // stored answer.
        aOption = true;
        bOption = true;
        cOption = true;
        dOption = true;
        eOption = true;
        fOption = true;
        gOption = true;
        hOption = true;
        answer = "";

        // Both answer pages exist in every row layout; the switch below picks one. For a type
        // outside 1 to 3 neither page's visibility is touched, so the row keeps whatever the
        // recycled view last showed.
        LinearLayout llPage1 = helper.getView(R.id.ll_page_1);
        LinearLayout llPage2 = helper.getView(R.id.ll_page_2);
        ExpandableTextView tvTitle = helper.getView(R.id.tv_title);
        EditText etContentZg = helper.getView(R.id.et_content_zg);
        LinearLayout llPic = helper.getView(R.id.ll_pic);
        ImageView ivPic1 = helper.getView(R.id.iv_pic1);
        ImageView ivPic2 = helper.getView(R.id.iv_pic2);
        ImageView ivPic3 = helper.getView(R.id.iv_pic3);
        ImageView ivAddPic = helper.getView(R.id.iv_add_pic);
        // These three loads run on every bind and for every type, straight from the item's image
        // path values. So after a pick, delete or replace plus `notifyDataSetChanged`, each slot
        // shows the item's current picture.
        Glide.with(mContext).load(item.getUserKeyImg1()).into(ivPic1);
        Glide.with(mContext).load(item.getUserKeyImg2()).into(ivPic2);
        Glide.with(mContext).load(item.getUserKeyImg3()).into(ivPic3);

        // Header fields: key type text, `"第N题"` from the item's own position, the score in
        // brackets, the bare position, and `"/"` with the list size. Example: an item with
        // position 4 in a list of 20 rows shows 第4题, 4 and /20.
        helper.setText(R.id.tv_key_type, item.getKeyType())
                .setText(R.id.tv_txt_no, "第" + item.getPosition() + "题")
                .setText(R.id.tv_title_score, "(" + item.getSimExamScore() + "分)")
                .setText(R.id.tv_position, item.getPosition() + "")
                .setText(R.id.tv_amount, "/" + getData().size());

        // Without a mock id the score label is hidden; with one it is shown. Both branches set it
        // because a recycled row may carry the other state.
        if (StringUtils.isEmpty(item.getMockId())) {
            helper.setVisible(R.id.tv_title_score, false);

        } else {
            helper.setVisible(R.id.tv_title_score, true);
            // Only mock rows with scoring method 3 or 4 get this layout. The photo strip is
            // removed from layout (`GONE`), and the hint asks for an answer of up to 1000
            // characters.
            if(mScoringMethod==3||mScoringMethod==4){
                llPic.setVisibility(View.GONE);
                etContentZg.setHint("请输入您的答案（1000字内）");
            }

        }

        // The stem is `econtent` followed directly by `title`, joined as one string before
        // `HtmlFromUtils` renders it, so markup in either part applies to the combined text.
        HtmlFromUtils.setTextFromHtml(tvTitle, item.getEcontent() + item.getTitle());

        // Type 1 stores a single letter, type 2 a set of letters, and type 3 free text plus
        // pictures. Any other value gets only the header, stem and thumbnails set above.
        switch (item.getQuestionType()) {
            default:
                break;
            // One-letter questions. The order is: `initOption` shows the rows with text,
            // `initRadioSelector` attaches handlers, and `setSelectedAnswer` then paints the
            // stored letter over any highlight left by the recycled row.
            case 1:
                /*
                页面布局
                */
                llPage1.setVisibility(View.VISIBLE);
                llPage2.setVisibility(View.GONE);

                // `initOption` runs first so rows with empty text are hidden before any handler or
                // highlight is applied to them.
                initOption(helper, item);
                initRadioSelector(helper, item);
                setSelectedAnswer(helper, item);

                break;

            // Letter-set questions share the option rows with type 1 and differ only in handlers
            // and painting.
            case 2:
                /*
                页面布局
                */
                llPage1.setVisibility(View.VISIBLE);
                llPage2.setVisibility(View.GONE);

                // Options and handlers come first; each multiple-choice click reloads its flags from
                // the item (loadOptions).
                initOption(helper, item);

                // The toggle handlers go on the same `ll_a` to `ll_h` views that type 1 uses. Each
                // `setOnClickListener` replaces the view's previous listener, so a recycled row
                // never keeps the other type's behaviour.
                initMultiSelector(helper, item);

                // Paints the stored letters and clears the matching shared flags. Rows bound
                // afterwards overwrite those flags, which is why each click calls `loadOptions`
                // before toggling.
                setSelectedAnswers(helper, item);
                break;
            // Free-text questions: the text field and the photo strip share page 2.
            case 3:
                /*
                页面布局
                 */
                llPage1.setVisibility(View.GONE);
                llPage2.setVisibility(View.VISIBLE);



                // The map is seeded from the item on every bind, so the item's `userKey` is the
                // value shown. Whatever was typed was already copied into the item by the watcher.
                map.put(item.getPosition(), item.getUserKey());

                // The previous bind's watcher is kept under the keyed tag `R.id.et_content_zg`. It
                // is removed before `setText`, so it neither fires on this row's text nor piles up
                // on the recycled field.
                TextWatcher oldWatcher = (TextWatcher) etContentZg.getTag(R.id.et_content_zg);
                if (oldWatcher != null) {
                    etContentZg.removeTextChangedListener(oldWatcher);
                }
                // `setText` runs before the new watcher is attached. A null map entry empties the
                // field, because `TextView` treats a null text as empty.
                etContentZg.setText(map.get(item.getPosition()));
                // The plain tag carries the item position as an `Integer`, and `afterTextChanged`
                // casts it back to compare with its own item. The watcher uses the separate keyed
                // tag, so the two tags do not overwrite each other.
                etContentZg.setTag(item.getPosition());
                if (!StringUtils.isEmpty(map.get(item.getPosition()))) {
                    // Puts the cursor after the restored text; for example, a stored "abc" places
                    // it at index 3. Empty or null entries are skipped because there is nothing to
                    // move past.
                    etContentZg.setSelection(map.get(item.getPosition()).length());
                }
                // A new watcher is added on every bind, replacing the one the recycled EditText
                // held. Each watcher writes only for its own item, and only while the field has
                // focus, so setText during bind does not overwrite an answer.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Both stores receive the trimmed text, so spaces stay on screen but not
                        // in the answer. For example, typing " yes " saves "yes".
                        if (((int) etContentZg.getTag()) == item.getPosition() && etContentZg.hasFocus()) {
                            map.put(item.getPosition(), etContentZg.getText().toString().trim());

                            item.setUserKey(etContentZg.getText().toString().trim());
                        }
                    }
                };
                etContentZg.addTextChangedListener(watcher);
                // Saving the watcher on the view lets the next bind of this `EditText` find and
                // remove it.
                etContentZg.setTag(R.id.et_content_zg, watcher);
                //删除或者替换图片的弹窗
                ivPic1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keyboard is hidden before the popup so it does not cover the bottom
                        // sheet.
                        KeyboardUtils.hideSoftInput(ivPic1);
                        // The popup actions read the slot back from the item with `getPicType`
                        // rather than taking it as an argument. Setting it here, before the popup
                        // opens, is what points delete and replace at picture 1.
                        item.setPicType(1);
                        showXPopupDelete(ivPic1, ivPic2, ivPic3, item);
                    }
                });
                //删除或者替换图片的弹窗
                ivPic2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideSoftInput(ivPic2);
                        // Same as the first thumbnail, but delete and replace act on slot 2.
                        item.setPicType(2);
                        showXPopupDelete(ivPic1, ivPic2, ivPic3, item);
                    }
                });
                //删除或者替换图片的弹窗
                ivPic3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideSoftInput(ivPic3);
                        // Same again for slot 3, the last slot, which delete only clears and never
                        // refills from another slot.
                        item.setPicType(3);
                        showXPopupDelete(ivPic1, ivPic2, ivPic3, item);
                    }
                });
                //选择图片弹窗
                ivAddPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picks the first empty slot in order 1, 2, 3, judged by the path strings.
                        // Example: with slots 1 and 3 filled and slot 2 empty, the new picture
                        // goes to slot 2.
                        if (StringUtils.isEmpty(item.getUserKeyImg1())) {
                            KeyboardUtils.hideSoftInput(ivPic1);
                            item.setPicType(1);
                            showXPopupHead(ivPic1, ivPic2, ivPic3, item);
                        } else if (StringUtils.isEmpty(item.getUserKeyImg2())) {
                            KeyboardUtils.hideSoftInput(ivPic2);
                            item.setPicType(2);
                            showXPopupHead(ivPic1, ivPic2, ivPic3, item);
                        } else if (StringUtils.isEmpty(item.getUserKeyImg3())) {
                            KeyboardUtils.hideSoftInput(ivPic3);
                            item.setPicType(3);
                            showXPopupHead(ivPic1, ivPic2, ivPic3, item);
                        } else {
                            // All three slots are filled, so no popup opens and the slot type is
                            // left unchanged.
                            BaseUtils.showToast("最多只能添加3张图片哦！");

                        }

                    }
                });
                break;

        }


    }

    /**
     * 选择图片的弹窗
     *
     * @param item   item
     */
    private void showXPopupHead(ImageView ivPic1, ImageView ivPic2, ImageView ivPic3, BasePracticeBean.ResultsBean item) {
        // A new bottom popup is built from `item_popupwindow_head` on each call. Its buttons are
        // wired in `onCreated`, once the popup's views exist, because `initXPopupHead` looks them
        // up with `findViewById`.
        mXPopupBottomHead = (XPopupBottom) new XPopup.Builder(mContext)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        initXPopupHead(popupView, ivPic1, ivPic2, ivPic3, item);

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                    }
                })
                .asCustom(new XPopupBottom(mContext, R.layout.item_popupwindow_head));


        mXPopupBottomHead.show();
    }

    /**
     * Wires the add-picture popup's cancel, camera and gallery buttons. Each action dismisses the
     * popup first and then writes into the slot stored in `item.getPicType()`, which was set by
     * the click that opened the popup.
     */
    private void initXPopupHead(BasePopupView popupView, ImageView ivPic1, ImageView ivPic2, ImageView ivPic3, BasePracticeBean.ResultsBean item) {

        TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
        TextView tvCamera = popupView.findViewById(R.id.tv_camera);
        TextView tvSelectImg = popupView.findViewById(R.id.tv_select_img);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView.dismiss();

            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView.dismiss();
                // Camera result. Each returned media goes into the slot given by `getPicType`,
                // updating the path, the `File` and the upload object name together so the three
                // stay in step. This path shows the picture through `showImage` and does not call
                // `notifyDataSetChanged`.
                CameraUtils.openCamera((Activity) mContext, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Every media in the result goes to the same slot, so if several are
                            // returned the last one is the one kept.
                            switch (item.getPicType()) {
                                case 1:

                                    item.setUserKeyImg1(media.getPath());
                                    // `showImage` loads the compressed file into the thumbnail and
                                    // returns a `File` for the same path. Delete later keys its
                                    // slot shifting on these `File` fields, not on the path
                                    // strings.
                                    item.setFile1(showImage(media.getCompressPath(), ivPic1));
                                    // `Math.random()` is in [0,1), so `*9+1` is in [1,10) and
                                    // `*100000` truncates to 100000 through 999999, always six
                                    // digits. Example: 0.5 gives (4.5+1)*100000 = 550000.
                                    int uploadImg1 = (int) ((Math.random() * 9 + 1) * 100000);
                                    // The name joins "Upload/APPIMG/", the current time in
                                    // milliseconds, the six random digits and ".jpg" as text.
                                    // Example: time T with 550000 gives Upload/APPIMG/T550000.jpg.
                                    item.setUploadObject1("Upload/APPIMG/" + TimeUtils.getNowDate().getTime() + uploadImg1 + ".jpg");

                                    break;
                                case 2:

                                    item.setUserKeyImg2(media.getPath());
                                    item.setFile2(showImage(media.getCompressPath(), ivPic2));
                                    int uploadImg2 = (int) ((Math.random() * 9 + 1) * 100000);
                                    item.setUploadObject2("Upload/APPIMG/" + TimeUtils.getNowDate().getTime() + uploadImg2 + ".jpg");

                                    break;
                                case 3:

                                    item.setUserKeyImg3(media.getPath());
                                    item.setFile3(showImage(media.getCompressPath(), ivPic3));
                                    int uploadImg3 = (int) ((Math.random() * 9 + 1) * 100000);
                                    item.setUploadObject3("Upload/APPIMG/" + TimeUtils.getNowDate().getTime() + uploadImg3 + ".jpg");

                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });


            }
        });
        tvSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView.dismiss();
                // Gallery result. Slot choice and field updates match the camera path, but a null
                // compress path is checked first.
                CameraUtils.selectImage((Activity) mContext, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // A null compress path shows a toast and returns from the whole
                            // callback. Media handled earlier in the list keep their writes, and
                            // later ones are dropped.
                            if (media.getCompressPath() == null) {
                                BaseUtils.showToast("您所选的图片无效，请重新选择图片！");
                                return;
                            }
                            switch (item.getPicType()) {
                                case 1:

                                    item.setUserKeyImg1(media.getPath());
                                    item.setFile1(showImage(media.getCompressPath(), ivPic1));
                                    int uploadImg1 = (int) ((Math.random() * 9 + 1) * 100000);
                                    item.setUploadObject1("Upload/APPIMG/" + TimeUtils.getNowDate().getTime() + uploadImg1 + ".jpg");

                                    break;
                                case 2:

                                    item.setUserKeyImg2(media.getPath());
                                    item.setFile2(showImage(media.getCompressPath(), ivPic2));
                                    int uploadImg2 = (int) ((Math.random() * 9 + 1) * 100000);
                                    item.setUploadObject2("Upload/APPIMG/" + TimeUtils.getNowDate().getTime() + uploadImg2 + ".jpg");

                                    break;
                                case 3:

                                    item.setUserKeyImg3(media.getPath());
                                    item.setFile3(showImage(media.getCompressPath(), ivPic3));
                                    int uploadImg3 = (int) ((Math.random() * 9 + 1) * 100000);
                                    item.setUploadObject3("Upload/APPIMG/" + TimeUtils.getNowDate().getTime() + uploadImg3 + ".jpg");

                                    break;
                                default:
                                    break;
                            }
                            // Runs once per media. It rebinds every row so `convert` reloads all
                            // three thumbnails from the item's path values.
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });


            }
        });

    }

    /**
     * 替换图片的弹窗
     *
     * @param item   item
     */
    private void showXPopupDelete(ImageView ivPic1, ImageView ivPic2, ImageView ivPic3, BasePracticeBean.ResultsBean item) {
        // Built like the add-picture popup, but from the `item_popupwindow_delete` layout. The
        // delete and replace actions are wired in `onCreated` for the same reason.
        mXPopupBottomHead = (XPopupBottom) new XPopup.Builder(mContext)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        initXPopupDelete(popupView, ivPic1, ivPic2, ivPic3, item);

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                    }
                })
                .asCustom(new XPopupBottom(mContext, R.layout.item_popupwindow_delete));


        mXPopupBottomHead.show();
    }

    /**
     * Wires delete, replace and cancel for the picture in slot `getPicType`. Delete keeps the
     * filled slots packed at the front by moving later pictures down. Replace picks a gallery
     * image into the same slot.
     */
    private void initXPopupDelete(BasePopupView popupView, ImageView ivPic1, ImageView ivPic2, ImageView ivPic3, BasePracticeBean.ResultsBean item) {

        TextView tvDelete = popupView.findViewById(R.id.tv_delete);
        TextView tvReplace = popupView.findViewById(R.id.tv_replace);
        TextView tvCancel = popupView.findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView.dismiss();

            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView.dismiss();
                // Example with three pictures and slot 1 deleted. Slot 1 is cleared; slot 2 is
                // then copied into 1 and cleared; slot 3 is then copied into 2 and cleared. That
                // leaves old 2, old 3 and an empty slot 3.
                switch (item.getPicType()) {

                    case 1:
                        item.setUserKeyImg1("");

                        item.setFile1(null);
                        item.setUploadObject1("");
                        // The move is tested on `getFile2`, the `File` field, so a slot whose path
                        // is set but whose `File` is null does not move down.
                        if (item.getFile2() != null) {
                            item.setUserKeyImg1(item.getUserKeyImg2());

                            item.setFile1(item.getFile2());
                            item.setUploadObject1(item.getUploadObject2());
                            // Shows the moved picture in the first thumbnail right away. The
                            // `notifyDataSetChanged` below rebinds from the item anyway.
                            showImage(item.getUserKeyImg1(), ivPic1);
                            item.setUserKeyImg2("");
                            item.setFile2(null);
                            item.setUploadObject2("");

                        }
                        // Runs after the slot-2 move, so slot 2 is empty again by this point and
                        // can take slot 3.
                        if (item.getFile3() != null) {
                            item.setUserKeyImg2(item.getUserKeyImg3());

                            item.setFile2(item.getFile3());
                            item.setUploadObject2(item.getUploadObject3());
                            showImage(item.getUserKeyImg2(), ivPic2);
                            item.setUserKeyImg3("");
                            item.setFile3(null);
                            item.setUploadObject3("");

                        }
                        break;
                    // Deleting slot 2 pulls only slot 3 down; slot 1 is untouched.
                    case 2:
                        item.setUserKeyImg2("");

                        item.setFile2(null);
                        item.setUploadObject2("");
                        if (item.getFile3() != null) {
                            item.setUserKeyImg2(item.getUserKeyImg3());

                            item.setFile2(item.getFile3());
                            item.setUploadObject2(item.getUploadObject3());
                            showImage(item.getUserKeyImg2(), ivPic2);
                            item.setUserKeyImg3("");
                            item.setFile3(null);
                            item.setUploadObject3("");

                        }
                        break;
                    // Slot 3 has nothing after it, so it is only cleared.
                    case 3:
                        item.setUserKeyImg3("");

                        item.setFile3(null);
                        item.setUploadObject3("");
                        break;
                    default:
                        break;

                }
                // The rebind refreshes the thumbnails, and the add button's first-empty-slot check
                // then sees the packed slots.
                notifyDataSetChanged();
            }
        });
        tvReplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView.dismiss();
                // Replace uses the gallery only. It applies the same null-compress-path stop and
                // the same writes by `getPicType` as the add popup's gallery action, overwriting
                // the chosen slot in place.
                CameraUtils.selectImage((Activity) mContext, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            if (media.getCompressPath() == null) {
                                BaseUtils.showToast("您所选的图片无效，请重新选择图片！");
                                return;
                            }
                            switch (item.getPicType()) {
                                case 1:

                                    item.setUserKeyImg1(media.getPath());
                                    item.setFile1(showImage(media.getCompressPath(), ivPic1));
                                    int uploadImg1 = (int) ((Math.random() * 9 + 1) * 100000);
                                    item.setUploadObject1("Upload/APPIMG/" + TimeUtils.getNowDate().getTime() + uploadImg1 + ".jpg");

                                    break;
                                case 2:

                                    item.setUserKeyImg2(media.getPath());
                                    item.setFile2(showImage(media.getCompressPath(), ivPic2));
                                    int uploadImg2 = (int) ((Math.random() * 9 + 1) * 100000);
                                    item.setUploadObject2("Upload/APPIMG/" + TimeUtils.getNowDate().getTime() + uploadImg2 + ".jpg");

                                    break;
                                case 3:

                                    item.setUserKeyImg3(media.getPath());
                                    item.setFile3(showImage(media.getCompressPath(), ivPic3));
                                    int uploadImg3 = (int) ((Math.random() * 9 + 1) * 100000);
                                    item.setUploadObject3("Upload/APPIMG/" + TimeUtils.getNowDate().getTime() + uploadImg3 + ".jpg");

                                    break;
                                default:
                                    break;
                            }
                            // Rebinds after each media so the replaced thumbnail is reloaded from
                            // the item's new path.
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
            }
        });

    }

    /**
     * Loads `path` into `imageView` with Glide and wraps the same path in a `File`. Constructing a
     * `File` does not touch the disk, so it is returned whether or not the path exists.
     */
    private File showImage(String path, ImageView imageView) {

        Glide.with(mContext).load(path).into(imageView);
        return new File(path);
    }

    /**
     * Shows an option row only when its text is non-empty, rendering the text as HTML. Example: an
     * item with A to D filled and E to H empty shows four rows. Both branches set visibility
     * because a recycled row may carry the other state.
     */
    private void initOption(BaseViewHolder helper, BasePracticeBean.ResultsBean item) {
        LinearLayout llA = helper.getView(R.id.ll_a);
        LinearLayout llB = helper.getView(R.id.ll_b);
        LinearLayout llC = helper.getView(R.id.ll_c);
        LinearLayout llD = helper.getView(R.id.ll_d);
        LinearLayout llE = helper.getView(R.id.ll_e);
        LinearLayout llF = helper.getView(R.id.ll_f);
        LinearLayout llG = helper.getView(R.id.ll_g);
        LinearLayout llH = helper.getView(R.id.ll_h);


        if (StringUtils.isEmpty(item.getA())) {
            llA.setVisibility(View.GONE);
        } else {
            llA.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml(helper.getView(R.id.tv_a), item.getA());
        }
        if (StringUtils.isEmpty(item.getB())) {
            llB.setVisibility(View.GONE);
        } else {
            llB.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml(helper.getView(R.id.tv_b), item.getB());
        }
        if (StringUtils.isEmpty(item.getC())) {
            llC.setVisibility(View.GONE);
        } else {
            llC.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml(helper.getView(R.id.tv_c), item.getC());
        }
        if (StringUtils.isEmpty(item.getD())) {
            llD.setVisibility(View.GONE);
        } else {
            llD.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml(helper.getView(R.id.tv_d), item.getD());
        }
        if (StringUtils.isEmpty(item.getE())) {
            llE.setVisibility(View.GONE);
        } else {
            llE.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml(helper.getView(R.id.tv_e), item.getE());
        }
        if (StringUtils.isEmpty(item.getF())) {
            llF.setVisibility(View.GONE);
        } else {
            llF.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml(helper.getView(R.id.tv_f), item.getF());
        }
        if (StringUtils.isEmpty(item.getG())) {
            llG.setVisibility(View.GONE);
        } else {
            llG.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml(helper.getView(R.id.tv_g), item.getG());
        }
        if (StringUtils.isEmpty(item.getH())) {
            llH.setVisibility(View.GONE);
        } else {
            llH.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml(helper.getView(R.id.tv_h), item.getH());
        }
    }

    /**
     * 单选回显
     *
     * @param helper helper
     * @param item   item
     */
    private void setSelectedAnswer(BaseViewHolder helper, BasePracticeBean.ResultsBean item) {


        // Every row and letter button starts unselected and gray, since the holder may still show
        // another question's pick.
        helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_problem_unselected);
        helper.setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.gray));
        // The whole `userKey` is matched against single letters. A value such as "AB", or a
        // lower-case "a", matches no case and leaves every option unselected.
        if (!StringUtils.isEmpty(item.getUserKey())) {


            switch (item.getUserKey()) {

                case "A":
                    helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_orange_light)
                            .setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_orange_dp40)
                            .setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.white));

                    break;
                case "B":

                    helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_orange_light)
                            .setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_orange_dp40)
                            .setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.white));

                    break;
                case "C":

                    helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_orange_light)
                            .setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_orange_dp40)
                            .setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.white));

                    break;
                case "D":

                    helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_orange_light)
                            .setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_orange_dp40)
                            .setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.white));

                    break;
                case "E":

                    helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_orange_light)
                            .setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_orange_dp40)
                            .setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.white));

                    break;
                case "F":

                    helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_orange_light)
                            .setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_orange_dp40)
                            .setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.white));

                    break;
                case "G":

                    helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_orange_light)
                            .setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_orange_dp40)
                            .setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.white));

                    break;
                case "H":

                    helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_orange_light)
                            .setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_orange_dp40)
                            .setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.white));

                    break;
                default:
                    break;


            }

        }
    }

    /**
     * 多选回显
     *
     * @param helper helper
     * @param item   item
     */
    private void setSelectedAnswers(BaseViewHolder helper, BasePracticeBean.ResultsBean item) {

        // Same reset as the single-choice painter. Afterwards each letter in `userKey` highlights
        // its row and clears its shared flag.
        helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_problem_unselected);
        helper.setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.gray));

        if (!StringUtils.isEmpty(item.getUserKey())) {
            // Walks the answer one character at a time, so letter order does not matter and
            // unknown characters are skipped. For example, "CA" highlights A and C and sets
            // `aOption` and `cOption` false.
            for (int i = 0; i < item.getUserKey().length(); i++) {

                switch (String.valueOf(item.getUserKey().charAt(i))) {

                    case "A":
                        aOption = false;
                        helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_orange_light)
                                .setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_orange_dp40)
                                .setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.white));
                        break;
                    case "B":
                        bOption = false;
                        helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_orange_light)
                                .setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_orange_dp40)
                                .setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.white));
                        break;
                    case "C":
                        cOption = false;
                        helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_orange_light)
                                .setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_orange_dp40)
                                .setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.white));
                        break;
                    case "D":
                        dOption = false;
                        helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_orange_light)
                                .setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_orange_dp40)
                                .setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.white));
                        break;
                    case "E":
                        eOption = false;
                        helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_orange_light)
                                .setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_orange_dp40)
                                .setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.white));
                        break;
                    case "F":
                        fOption = false;
                        helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_orange_light)
                                .setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_orange_dp40)
                                .setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.white));
                        break;
                    case "G":
                        gOption = false;
                        helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_orange_light)
                                .setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_orange_dp40)
                                .setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.white));
                        break;
                    case "H":
                        hOption = false;
                        helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_orange_light)
                                .setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_orange_dp40)
                                .setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.white));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Each handler paints its own row orange and its letter white, and every other row gray. It
     * then stores its single letter as `userKey`, replacing any earlier answer. The handlers
     * capture this bind's helper and item.
     */
    private void initRadioSelector(BaseViewHolder helper, BasePracticeBean.ResultsBean item) {


        helper.setOnClickListener(R.id.ll_a, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_orange_light);
                helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_orange_dp40)
                        .setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.gray));

                // The bean keeps the pick, not the view, so a later rebind of this row restores it
                // through `setSelectedAnswer`.
                item.setUserKey("A");

                // Posts a message built from the letter on the default EventBus for any
                // subscriber. Only the letter is sent, not the item or its position.
                EventBus.getDefault().post(BaseEventBusMessage.getInstance("A"));
            }
        });
        helper.setOnClickListener(R.id.ll_b, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_orange_light);
                helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_orange_dp40)
                        .setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.gray));

                // Same pattern for B; the handlers for C to H below differ only in which row is
                // painted and which letter is stored and posted.
                item.setUserKey("B");
                EventBus.getDefault().post(BaseEventBusMessage.getInstance("B"));

            }
        });
        helper.setOnClickListener(R.id.ll_c, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_orange_light);
                helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_orange_dp40)
                        .setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.gray));

                item.setUserKey("C");
                EventBus.getDefault().post(BaseEventBusMessage.getInstance("C"));
            }
        });
        helper.setOnClickListener(R.id.ll_d, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_orange_light);
                helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_orange_dp40)
                        .setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.gray));

                item.setUserKey("D");
                EventBus.getDefault().post(BaseEventBusMessage.getInstance("D"));
            }
        });
        helper.setOnClickListener(R.id.ll_e, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_orange_light);
                helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_orange_dp40)
                        .setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.gray));
                item.setUserKey("E");
                EventBus.getDefault().post(BaseEventBusMessage.getInstance("E"));
            }
        });
        helper.setOnClickListener(R.id.ll_f, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_orange_light);
                helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_orange_dp40)
                        .setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.gray));
                item.setUserKey("F");
                EventBus.getDefault().post(BaseEventBusMessage.getInstance("F"));
            }
        });

        helper.setOnClickListener(R.id.ll_g, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_orange_light);
                helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_orange_dp40)
                        .setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.gray));
                item.setUserKey("G");
                EventBus.getDefault().post(BaseEventBusMessage.getInstance("G"));

            }
        });
        helper.setOnClickListener(R.id.ll_h, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_problem_unselected);
                helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_orange_light);
                helper.setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_problem_unselected)
                        .setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.gray));
                helper.setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_orange_dp40)
                        .setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.white));
                item.setUserKey("H");
                EventBus.getDefault().post(BaseEventBusMessage.getInstance("H"));
            }
        });


    }

    /**
     * Each handler toggles one letter. It reloads the shared flags from this item, flips one flag,
     * rebuilds `userKey` with `setAnswer`, and repaints only that row. Unlike the single-choice
     * handlers, these post nothing on EventBus.
     */
    private void initMultiSelector(BaseViewHolder helper, BasePracticeBean.ResultsBean item) {


        helper.setOnClickListener(R.id.ll_a, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Needed because the flags are adapter fields that hold the last bound row's
                // state. Example: item `userKey` "AC" and a click on B loads a=false, b=true,
                // c=false. B then flips to false, and `setAnswer` stores "ABC".
                loadOptions(item);
                if (aOption) {
                    aOption = false;
                    // `setAnswer` runs after the flip, so the stored answer already includes this
                    // letter when the row is repainted.
                    setAnswer(helper, item);
                    helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_orange_light)
                            .setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_orange_dp40)
                            .setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.white));

                } else {
                    // Deselecting. With `userKey` "AB", a click on A sets `aOption` true and
                    // `setAnswer` stores "B".
                    aOption = true;
                    setAnswer(helper, item);
                    helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_problem_unselected)
                            .setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_problem_unselected)
                            .setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.gray));

                }
            }
        });
        helper.setOnClickListener(R.id.ll_b, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadOptions(item);
                if (bOption) {
                    bOption = false;
                    setAnswer(helper, item);
                    helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_orange_light)
                            .setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_orange_dp40)
                            .setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.white));
                } else {
                    bOption = true;
                    setAnswer(helper, item);
                    helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_problem_unselected)
                            .setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_problem_unselected)
                            .setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.gray));

                }

            }
        });
        helper.setOnClickListener(R.id.ll_c, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadOptions(item);
                if (cOption) {
                    cOption = false;
                    setAnswer(helper, item);
                    helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_orange_light)
                            .setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_orange_dp40)
                            .setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.white));
                } else {
                    cOption = true;
                    setAnswer(helper, item);
                    helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_problem_unselected)
                            .setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_problem_unselected)
                            .setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.gray));

                }

            }
        });
        helper.setOnClickListener(R.id.ll_d, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadOptions(item);
                if (dOption) {
                    dOption = false;
                    setAnswer(helper, item);
                    helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_orange_light)
                            .setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_orange_dp40)
                            .setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.white));
                } else {
                    dOption = true;
                    setAnswer(helper, item);
                    helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_problem_unselected)
                            .setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_problem_unselected)
                            .setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.gray));

                }

            }
        });
        helper.setOnClickListener(R.id.ll_e, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadOptions(item);
                if (eOption) {
                    eOption = false;
                    setAnswer(helper, item);
                    helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_orange_light)
                            .setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_orange_dp40)
                            .setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.white));
                } else {
                    eOption = true;
                    setAnswer(helper, item);
                    helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_problem_unselected)
                            .setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_problem_unselected)
                            .setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.gray));

                }
            }
        });
        helper.setOnClickListener(R.id.ll_f, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadOptions(item);
                if (fOption) {
                    fOption = false;
                    setAnswer(helper, item);
                    helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_orange_light)
                            .setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_orange_dp40)
                            .setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.white));
                } else {
                    fOption = true;
                    setAnswer(helper, item);

                    helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_problem_unselected)
                            .setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_problem_unselected)
                            .setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.gray));

                }

            }
        });
        helper.setOnClickListener(R.id.ll_g, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadOptions(item);
                if (gOption) {
                    gOption = false;
                    setAnswer(helper, item);
                    helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_orange_light)
                            .setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_orange_dp40)
                            .setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.white));
                } else {
                    gOption = true;
                    setAnswer(helper, item);
                    helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_problem_unselected)
                            .setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_problem_unselected)
                            .setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.gray));

                }

            }
        });
        helper.setOnClickListener(R.id.ll_h, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadOptions(item);
                // The last toggle follows the same reload, flip, store and repaint order as A.
                if (hOption) {
                    hOption = false;
                    setAnswer(helper, item);
                    helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_orange_light)
                            .setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_orange_dp40)
                            .setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.white));
                } else {
                    hOption = true;
                    setAnswer(helper, item);
                    helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_problem_unselected)
                            .setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_problem_unselected)
                            .setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.gray));

                }

            }
        });


    }

    /**
     * Sets the option flags from the item's stored answer; true means the letter is not in it.
     */
    private void loadOptions(BasePracticeBean.ResultsBean item) {
        // A null `userKey` counts as empty, so every flag becomes true and nothing is selected.
        // `contains` is a substring test, so letters are found in any order.
        String key = item.getUserKey() == null ? "" : item.getUserKey();
        aOption = !key.contains("A");
        bOption = !key.contains("B");
        cOption = !key.contains("C");
        dOption = !key.contains("D");
        eOption = !key.contains("E");
        fOption = !key.contains("F");
        gOption = !key.contains("G");
        hOption = !key.contains("H");
    }

    /**
     * 根据各选项的选中状态拼接多选答案
     *
     * @param helper helper
     * @param item   item
     */
    private void setAnswer(BaseViewHolder helper, BasePracticeBean.ResultsBean item) {
        // Builds the answer in fixed A-to-H order from the flags, whatever the click order. For
        // example, picking D then A gives "AD". If no flag is cleared, the stored answer is an
        // empty string.
        answer = "";
        if (!aOption) {

            answer += "A";
        } else {
            answer=answer.replace("A","");
        }
        if (!bOption) {

            answer += "B";
        } else {

            answer=answer.replace("B","");
        }
        if (!cOption) {

            answer += "C";
        } else {

            answer=answer.replace("C","");
        }
        if (!dOption) {

            answer += "D";
        } else {

            answer=answer.replace("D","");
        }
        if (!eOption) {

            answer += "E";
        } else {

            answer=answer.replace("E","");
        }
        if (!fOption) {

            answer += "F";
        } else {

            answer=answer.replace("F","");
        }
        if (!gOption) {

            answer += "G";
        } else {

            answer=answer.replace("G","");
        }
        if (!hOption) {

            answer += "H";
        } else {

            answer=answer.replace("H","");
        }
        answer=BaseUtils.removerepeatedchar(answer);
        // Writing to the bean lets a later rebind repaint the selection through
        // `setSelectedAnswers`, and it is also the value the next click reloads with
        // `loadOptions`.
        item.setUserKey(answer);


    }


}
