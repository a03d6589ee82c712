/*
 * Lets the user pick videos from one of two sources passed in the Intent and queue them for
 * offline download through the Polyv SDK. The first source is a course chapter list shown as a
 * three-level tree; the second is a flat list. Selection state lives in each entry's selected
 * flag, with a running count in selectedAmount. The select-all box, EventBus messages from the
 * tree rows and clicks on flat rows all update both. Pressing download opens a bit-rate popup;
 * choosing a rate loads each selected video's metadata, records it in SQLite and starts its
 * downloader.
 */
package com.talririo.bg.ui.cache;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.Video;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.base.BaseContract;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.event_bus.BaseEventBusMessage;
import com.talririo.bg.model.CourseChapterBean;
import com.talririo.bg.model.StringPptListBean;
import com.talririo.bg.ui.adapter.BatchDownloadSpeakAdapter;
import com.talririo.bg.ui.adapter.BatchDownloadStringAdapter;
import com.talririo.bg.ui.adapter.BitRateListAdapter;
import com.talririo.bg.ui.polyv.bean.PolyvDownloadInfo;
import com.talririo.bg.ui.polyv.database.PolyvDownloadSQLiteHelper;
import com.talririo.bg.ui.speak_video.three_recycler_view.Level0Item;
import com.talririo.bg.ui.speak_video.three_recycler_view.Level1Item;
import com.talririo.bg.ui.speak_video.three_recycler_view.Level2Item;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.widget.XPopupBottom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatchDownloadActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_subtitle)
    LinearLayout mLlSubtitle;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Used when the chapter source is present; it shows the tree built by generateData and is
     * rebuilt after every selection change.
     */
    private BatchDownloadSpeakAdapter mBatchDownloadSpeakAdapter;
    /**
     * Used when the flat list source is present; it displays the list's own entries, so toggling a
     * flag and notifying the adapter is enough to redraw.
     */
    private BatchDownloadStringAdapter mBatchDownloadStringAdapter;
    @BindView(R.id.cb_select_all)
    CheckBox mCbSelectAll;
    @BindView(R.id.tv_selected_amount)
    TextView mTvSelectedAmount;
    @BindView(R.id.tv_download)
    TextView mTvDownload;

    /**
     * Obtained in initView and consulted in download to skip videos that already have a stored
     * download record.
     */
    private PolyvDownloadSQLiteHelper mPolyvDownloadSQLiteHelper;
    /**
     * Whichever of these two extras is non-null decides the mode: tree, flat list, or both, as
     * initView checks each separately.
     */
    private CourseChapterBean mCourseChapterBean;
    private StringPptListBean mStringPptListBean;
    /**已选择的个数*/
    private int selectedAmount = 0;
    /**
     * Built lazily on the first download press and reused afterwards, so its content is wired only
     * once, in onCreated.
     */
    private XPopupBottom mXPopupBottomBitRate;
    /**
     * Refilled in initXPopupBitRate; the row position of a label determines the bit rate passed to
     * download.
     */
    private List<String> mBitRate = new ArrayList<>();

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_batch_download;
    }

    @Override
    protected BaseContract.IPresenter initPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initView() {
        // Registration is needed for onMessageEvent to receive row selections; it is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        //初始化导航栏
        mTvCenterTitle.setText("批量下载");
        mLlSubtitle.setVisibility(View.VISIBLE);
        mIvSubtitle.setImageResource(R.drawable.icon_batch_download);
        mPolyvDownloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(this);

        // Both extras are read as Serializable; either may be absent and then stays null.
        mCourseChapterBean = (CourseChapterBean) getIntent().getSerializableExtra("courseChapterBean");
        mStringPptListBean = (StringPptListBean) getIntent().getSerializableExtra("stringPptListBean");
        //设置全选按钮
        if (mCourseChapterBean != null) {
            // Flags are cleared on entry so the initial count of zero matches the data.
            for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
                mCourseChapterBean.getResults().get(i).setSelected(false); }
            initRecyclerViewSpeak();
            // Select-all in tree mode marks only level-3 entries and counts only those not already
            // selected. For example, with three level-3 entries of which one is selected, checking
            // raises the count by 2, to 3.
            mCbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
                            if (mCourseChapterBean.getResults().get(i).getLevel()== 3) {
                                if (!mCourseChapterBean.getResults().get(i).isSelected()) {
                                    mCourseChapterBean.getResults().get(i).setSelected(true);
                                    selectedAmount++;
                                }
                            }
                        }
                    } else {
                        // Unchecking clears every entry's flag, not just level 3, and sets the
                        // count back to zero.
                        for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
                            mCourseChapterBean.getResults().get(i).setSelected(false);
                            selectedAmount = 0;
                        }
                    }
                    // The tree is regenerated from the flags because its Level2Item rows copy the
                    // selected state when created; expandAll keeps the leaves visible after the
                    // reset.
                    mBatchDownloadSpeakAdapter.setNewData(generateData());
                    mBatchDownloadSpeakAdapter.expandAll();
                    mTvSelectedAmount.setText(selectedAmount + "个");
                }
            });
        }
        if (mStringPptListBean != null) {
            for (int i = 0; i < mStringPptListBean.getResults().size(); i++) {
                mStringPptListBean.getResults().get(i).setSelected(false);
            }
            initRecyclerViewString();
            // Flat-mode select-all has no level filter: every entry not yet selected is marked and
            // counted.
            mCbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        for (int i = 0; i < mStringPptListBean.getResults().size(); i++) {
                            if (!mStringPptListBean.getResults().get(i).isSelected()) {
                                mStringPptListBean.getResults().get(i).setSelected(true);
                                selectedAmount++;
                            }
                        }
                    } else {
                        for (int i = 0; i < mStringPptListBean.getResults().size(); i++) {
                            mStringPptListBean.getResults().get(i).setSelected(false);
                            selectedAmount = 0;
                        }
                    }
                    // The same results list is handed back, so the adapter redraws with the
                    // updated flags.
                    mBatchDownloadStringAdapter.setNewData(mStringPptListBean.getResults());
                    mTvSelectedAmount.setText(selectedAmount + "个");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Delivered on the main thread because the handler updates views and adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEventBusMessage baseEventBusMessage) {
        // Without storage permission, the event is dropped and a dialog offers the permission
        // request. The selection is not applied, so the user has to tap the row again after
        // granting.
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            BaseYcDialog.showDialog("为了您能够正常缓存视频，需要同意\n“存储权限”", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseYcDialog.dismissDialog();
                    PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request();
                }
            });
            return;
        }
        if (mCourseChapterBean != null) {
            // Only "selected" messages change flags. The message's num is matched against catId,
            // content "0" deselects, and any other value selects; the count moves by one per
            // matching entry.
            if (baseEventBusMessage.type.equals("selected")) {
                for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
                    if (baseEventBusMessage.num.equals(mCourseChapterBean.getResults().get(i).getCatId())) {
                        if (baseEventBusMessage.content.equals("0")) {
                            mCourseChapterBean.getResults().get(i).setSelected(false);
                            selectedAmount--;
                        } else {
                            mCourseChapterBean.getResults().get(i).setSelected(true);
                            selectedAmount++;
                        }
                    }
                }
            }
            // In tree mode the tree is rebuilt and the count refreshed for every message type, not
            // only "selected".
            mBatchDownloadSpeakAdapter.setNewData(generateData());
            mBatchDownloadSpeakAdapter.expandAll();
            mTvSelectedAmount.setText(selectedAmount + "个");
        }
    }

    /**
     * The adapter starts with null data and then receives the generated tree; the inflated empty
     * view is shown when no root entries exist.
     */
    private void initRecyclerViewSpeak() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBatchDownloadSpeakAdapter = new BatchDownloadSpeakAdapter(null);
        mRecyclerView.setAdapter(mBatchDownloadSpeakAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        ImageView imageView = view.findViewById(R.id.iv_no);
        imageView.setImageResource(R.drawable.icon_empty_list11);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("暂无可下载的视频");
        mBatchDownloadSpeakAdapter.setEmptyView(view);
        mBatchDownloadSpeakAdapter.setNewData(generateData());
        mBatchDownloadSpeakAdapter.expandAll();
    }

    private void initRecyclerViewString() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBatchDownloadStringAdapter = new BatchDownloadStringAdapter(R.layout.item_batch_download_list, null);
        mRecyclerView.setAdapter(mBatchDownloadStringAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        ImageView imageView = view.findViewById(R.id.iv_no);
        imageView.setImageResource(R.drawable.icon_empty_list11);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("暂无可下载的视频");
        mBatchDownloadStringAdapter.setEmptyView(view);
        mBatchDownloadStringAdapter.setNewData(mStringPptListBean.getResults());
        // Each click flips one entry and moves the count by one, then the whole list is redrawn.
        mBatchDownloadStringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mStringPptListBean.getResults().get(position).isSelected()) {
                    mStringPptListBean.getResults().get(position).setSelected(false);
                    selectedAmount--;
                } else {
                    mStringPptListBean.getResults().get(position).setSelected(true);
                    selectedAmount++;
                }
                mBatchDownloadStringAdapter.notifyDataSetChanged();
                mTvSelectedAmount.setText(selectedAmount + "个");
            }
        });

    }

    /**
     * Builds the tree from parent links. Roots are entries whose fartherCatId is "0", level-1
     * items are entries whose fartherCatId equals a root's catId, and level-2 items are children
     * of those. For example, A(parent "0") → B(parent A) → C(parent B) gives A, B, C at levels 0,
     * 1, 2. Entries deeper than that, or not linked to a root, do not appear. Only leaves carry
     * catId and the selected flag, which the row uses in its EventBus messages.
     */
    private ArrayList<MultiItemEntity> generateData() {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
            if (mCourseChapterBean.getResults().get(i).getFartherCatId().equals("0")) {
                Level0Item lv0 = new Level0Item(mCourseChapterBean.getResults().get(i).getCatName());
                for (int j = 0; j < mCourseChapterBean.getResults().size(); j++) {
                    if (mCourseChapterBean.getResults().get(i).getCatId().equals(mCourseChapterBean.getResults().get(j).getFartherCatId())) {
                        Level1Item lv1 = new Level1Item(mCourseChapterBean.getResults().get(j).getCatName());
                        lv0.addSubItem(lv1);
                        for (int k = 0; k < mCourseChapterBean.getResults().size(); k++) {
                            if (mCourseChapterBean.getResults().get(j).getCatId().equals(mCourseChapterBean.getResults().get(k).getFartherCatId())) {
                                lv1.addSubItem(new Level2Item(mCourseChapterBean.getResults().get(k).getCatName(), mCourseChapterBean.getResults().get(k).getCatId(), mCourseChapterBean.getResults().get(k).isSelected()));
                            }
                        }
                    }
                }
                list.add(lv0);
            }
        }
        return list;
    }

    /**
     * onCreated runs when the popup is first built, so initXPopupBitRate wires the list and cancel
     * button once; later presses just call show.
     */
    private void showXPopupBitRate() {
        if (mXPopupBottomBitRate == null) {
            mXPopupBottomBitRate = (XPopupBottom) new XPopup.Builder(mContext).setPopupCallback(new SimpleCallback() {
                @Override
                public void onCreated(BasePopupView popupView) {
                    super.onCreated(popupView);
                    initXPopupBitRate(popupView);
                }

                @Override
                public void onShow(BasePopupView popupView) {
                }

                @Override
                public void onDismiss(BasePopupView popupView) {
                }
            })
                    .asCustom(new XPopupBottom(mContext, R.layout.item_popupwindow_bit_rate));
        }
        mXPopupBottomBitRate.show();
    }

    /**
     * The three labels are added in order, and that order fixes the rate: row position plus one
     * becomes the bit rate.
     */
    private void initXPopupBitRate(BasePopupView popupView) {
        mBitRate.clear();
        mBitRate.add("流畅");
        mBitRate.add("高清");
        mBitRate.add("超清");
        TextView cancelView = popupView.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BitRateListAdapter bitRateListAdapter = new BitRateListAdapter(R.layout.item_qq_list, mBitRate);
        recyclerView.setAdapter(bitRateListAdapter);
        bitRateListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup closes first, then every selected entry of each non-null source is
                // queued. Tapping the second row, position 1, passes bitrate 2. The cover image
                // address is built from the stored "picFileName" preference.
                popupView.dismiss();
                if (mCourseChapterBean != null) {
                    for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
                        if (mCourseChapterBean.getResults().get(i).isSelected()) {
                            // Tree-mode downloads iterate over all chapter entries, so any
                            // selected entry, not only leaves, is queued with its pvideoID.
                            download(mCourseChapterBean.getResults().get(i).getPvideoID(), mCourseChapterBean.getResults().get(i).getCatName(), "http://media.example/" + SPStaticUtils.getString("picFileName"), position + 1);
                        }
                    }
                }
                if (mStringPptListBean != null) {
                    for (int i = 0; i < mStringPptListBean.getResults().size(); i++) {
                        if (mStringPptListBean.getResults().get(i).isSelected()) {
                            download(mStringPptListBean.getResults().get(i).getPvideoID(), mStringPptListBean.getResults().get(i).getPptName(), "http://media.example/" + SPStaticUtils.getString("picFileName"), position + 1);
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_subtitle, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves without queuing anything; downloads already started are not affected here.
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_subtitle://缓存列表
                ActivityUtils.startActivity(CacheActivity.class);
                break;
            // The popup opens only when the count is positive; otherwise a toast asks the user to
            // select a video.
            case R.id.tv_download://批量下载
                if (selectedAmount > 0) {
                    showXPopupBitRate();
                } else {
                    BaseUtils.showToast("您还没有选择任何一个视频");
                }
                break;
        }
    }

    /**
     * Video.loadVideo fetches metadata asynchronously, so each selected vid is processed in its
     * own callback, in the order the callbacks arrive. The callback builds a PolyvDownloadInfo
     * from the video's duration, the file size for the chosen bit rate, and user and course fields
     * read from SPStaticUtils.
     */
    private void download(String vid, String title, String courseImg, final int bitrate) {
        Video.loadVideo(vid, new Video.OnVideoLoaded() {
            @Override
            public void onloaded(Video video) {
                // A null result means metadata could not be fetched; a toast reports it and
                // nothing is stored or started.
                if (video == null) {
                    BaseUtils.showToast("获取下载信息失败，请重试");
                    return;
                }
                PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(vid, title,
                        video.getDuration(), video.getFileSizeMatchVideoType(bitrate),
                        bitrate, SPStaticUtils.getString("userId"),
                        SPStaticUtils.getString("courseId"),
                        SPStaticUtils.getString("courseName"),
                        courseImg, "",
                        SPStaticUtils.getString("cstId"),
                        SPStaticUtils.getString("specialName"));
                LogUtils.e("缓存信息：" + downloadInfo.toString());
                // The record is inserted before the downloader starts, and isAdd prevents a second
                // record for the same info. When the helper is null, the else branch runs and
                // shows the "already exists" message.
                if (mPolyvDownloadSQLiteHelper != null && !mPolyvDownloadSQLiteHelper.isAdd(downloadInfo)) {
                    mPolyvDownloadSQLiteHelper.insert(downloadInfo);
                    // The downloader is looked up per vid and bit rate, so the same video at
                    // another rate gets a separate downloader.
                    PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitrate);
                    polyvDownloader.start(BatchDownloadActivity.this);
                    BaseUtils.showToast("已成功添加到缓存中");
                } else {
                    BaseUtils.showToast("下载任务已经存在");
                }
            }
        });
    }

}
