/*
 * Shows the videos cached on the device for the current user, with finished downloads in a
 * RecyclerView and unfinished ones summarised by a single banner. The presenter loads the user's
 * course list on creation and on every resume, and its callback stores the list and rebuilds both
 * lists from the Polyv download database. Only rows whose course and umc entry are unexpired in
 * that list, or whose course id is "0", are kept. cacheDownloading EventBus messages trigger the
 * same rebuild once a course list exists. Single and full deletes remove the video files and
 * database rows and then rebuild.
 */
package com.talririo.bg.ui.cache;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.event_bus.BaseEventBusMessage;
import com.talririo.bg.model.CourseListBean;
import com.talririo.bg.ui.adapter.CacheCompleteAdapter;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;
import com.talririo.bg.ui.polyv.bean.PolyvDownloadInfo;
import com.talririo.bg.ui.polyv.database.PolyvDownloadSQLiteHelper;
import com.talririo.bg.util.BaseYcDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheActivity extends BaseActivity<CacheContract.Presenter> implements CacheContract.View {

    private PolyvDownloadSQLiteHelper mPolyvDownloadSQLiteHelper;
    /**
     * Rows that pass the course filter in updateCacheList; cleared and refilled on every rebuild.
     */
    private List<PolyvDownloadInfo> mPolyvDownloadInfoList = new ArrayList<>();
    /**
     * Every row the download database returned on the latest rebuild, before filtering.
     */
    private List<PolyvDownloadInfo> mPolyvDownloadInfoLists;
    /**
     * Null until the presenter's first callback; updateCacheList dereferences it, so event-driven
     * rebuilds wait for it.
     */
    private CourseListBean mCourseListBean;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.ll_subtitle)
    LinearLayout mLlSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_cover_picture)
    YLCircleImageView mIvCoverPicture;
    @BindView(R.id.ll_downloading)
    LinearLayout mLlDownloading;

    private CacheCompleteAdapter mCacheCompleteAdapter;
    /**
     * Completed rows handed to the adapter; item click and long-click positions index into this
     * list.
     */
    private List<PolyvDownloadInfo> mCompleteList = new ArrayList<>();
    /**
     * Unfinished rows; only its size and its first entry's cover image are used, for the
     * downloading banner.
     */
    private List<PolyvDownloadInfo> mDownloadingList = new ArrayList<>();

    @Override
    protected CacheContract.Presenter initPresenter() {
        return new CachePresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_cache;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the cacheDownloading subscriber runs
        // only while the activity is alive.
        EventBus.getDefault().register(this);
        mPolyvDownloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(this);

        mTvCenterTitle.setText("缓存");
        mLlSubtitle.setVisibility(View.VISIBLE);
        mTvSubtitle.setText("清空");
        // No cached row can be filtered until the course list arrives; the result comes back
        // through getactivemajorcoursenew(CourseListBean), which triggers the first rebuild.
        mPresenter.getactivemajorcoursenew(SPStaticUtils.getString("userId"));
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts without data; updateCacheList supplies mCompleteList through setNewData.
        mCacheCompleteAdapter = new CacheCompleteAdapter(R.layout.item_cache_complete, null);
        mRecyclerView.setAdapter(mCacheCompleteAdapter);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View headView = layoutInflater.inflate(R.layout.item_cache_head, null);
        TextView tv_title = headView.findViewById(R.id.tv_title);
        tv_title.setText("下载完成");
        mCacheCompleteAdapter.setHeaderView(headView);

        View emptyView = layoutInflater.inflate(R.layout.item_empty_view, null);
        ImageView iv_no = emptyView.findViewById(R.id.iv_no);
        iv_no.setImageResource(R.drawable.icon_empty_list11);
        TextView tv_content = emptyView.findViewById(R.id.tv_content);
        tv_content.setText("暂无已缓存视频");
        mCacheCompleteAdapter.setEmptyView(emptyView);

        mCacheCompleteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the player with playType "cache" plus the vid and bitrate of the tapped
                // completed row.
                Intent it = new Intent(CacheActivity.this, PlayVideoPolyvActivity.class);
                it.putExtra("playType", "cache");
                it.putExtra("vId", mCompleteList.get(position).getVid());
                it.putExtra("bitrate", mCompleteList.get(position).getBitrate());
                startActivity(it);
            }
        });

        mCacheCompleteAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final PolyvDownloadInfo info = mCompleteList.get(position);
                BaseYcDialog.showDialog("是否删除该缓存视频？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseYcDialog.dismissDialog();
                        // The row is found again by vid and bitrate instead of reusing position,
                        // so a rebuild of mCompleteList while the dialog is open does not delete
                        // the wrong row.
                        for (int i = 0; i < mCompleteList.size(); i++) {
                            if (Objects.equals(mCompleteList.get(i).getVid(), info.getVid()) && Objects.equals(mCompleteList.get(i).getBitrate(), info.getBitrate())) {
                                deleteTask(i);
                                break;
                            }
                        }
                    }
                });
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen refreshes the lists from the
        // current database state.
        mPresenter.getactivemajorcoursenew(SPStaticUtils.getString("userId"));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops late events from rebuilding lists on a
        // finishing activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventDownload(BaseEventBusMessage event) {
        switch (event.type) {
            case "cacheDownloading":
                // Skipped before the first course list arrives, since the filter in
                // updateCacheList reads it.
                if (mCourseListBean != null) {
                    updateCacheList();
                }
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_downloading, R.id.tv_subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_downloading:
                ActivityUtils.startActivity(CacheDownloadingActivity.class);
                break;
            case R.id.tv_subtitle:
                // Asks for confirmation before deleteAllTask removes every completed download.
                BaseYcDialog.showDialog("您是否要删除全部缓存记录？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseYcDialog.dismissDialog();
                        deleteAllTask();
                    }
                });
                break;
        }
    }

    //删除单个缓存视频
    private void deleteTask(int position) {
        // Removes the downloaded video through the Polyv downloader for this vid and bitrate, then
        // deletes the database row and the adapter item, and finally rebuilds the lists.
        PolyvDownloaderManager.clearPolyvDownload(mCompleteList.get(position).getVid(), mCompleteList.get(position).getBitrate()).deleteVideo();
        mPolyvDownloadSQLiteHelper.delete(mCompleteList.get(position));
        mCacheCompleteAdapter.remove(position);
        updateCacheList();
    }

    //删除全部缓存视频
    private void deleteAllTask() {
        // Iterates mCompleteList, so only completed downloads are deleted; rows in
        // mDownloadingList are left in place.
        for (int i = 0; i < mCompleteList.size(); i++) {
            PolyvDownloaderManager.clearPolyvDownload(mCompleteList.get(i).getVid(), mCompleteList.get(i).getBitrate()).deleteVideo();
            mPolyvDownloadSQLiteHelper.delete(mCompleteList.get(i));
        }
        // The rebuild re-reads the database, where the deleted rows no longer exist, so the
        // completed list comes back without them.
        updateCacheList();
    }

    private void updateCacheList() {
        if (mCompleteList != null) {
            mCompleteList.clear();
        }
        if (mDownloadingList != null) {
            mDownloadingList.clear();
        }
        if (mPolyvDownloadInfoList != null) {
            mPolyvDownloadInfoList.clear();
        }
        // Rebuilding starts from the database rather than from the old lists, so changes made
        // elsewhere are picked up.
        mPolyvDownloadInfoLists = mPolyvDownloadSQLiteHelper.getAll();
        LogUtils.e("缓存视频的总数：" + mPolyvDownloadInfoLists.size());
        for (int i = 0; i < mPolyvDownloadInfoLists.size(); i++) {
            LogUtils.e("详情：" + mPolyvDownloadInfoLists.get(i));
            // A row is kept when its course id matches an unexpired course and its cstId matches
            // an unexpired umc entry of that course. For example, a row with course id 12 and
            // cstId 5 is kept only if course 12 is present and not overdue and has a cstid 5 entry
            // that is not overdue.
            for (int j = 0; j < mCourseListBean.getResults().size(); j++) {
                if (mPolyvDownloadInfoLists.get(i).getCourseId().equals(mCourseListBean.getResults().get(j).getCourseId()) && !mCourseListBean.getResults().get(j).isUmcOverdue()) {
                    for (int k = 0; k < mCourseListBean.getResults().get(j).getUmcList().size(); k++) {
                        if (mPolyvDownloadInfoLists.get(i).getCstId().equals(mCourseListBean.getResults().get(j).getUmcList().get(k).getCstid()) && !mCourseListBean.getResults().get(j).getUmcList().get(k).isUmcOverdue()) {
                            mPolyvDownloadInfoList.add(mPolyvDownloadInfoLists.get(i));
                        }
                    }
                }
            }
            // Rows with course id "0" are added without checking the course list.
            if (mPolyvDownloadInfoLists.get(i).getCourseId().equals("0")) {
                mPolyvDownloadInfoList.add(mPolyvDownloadInfoLists.get(i));
            }
        }
        for (int i = 0; i < mPolyvDownloadInfoList.size(); i++) {
            // A total of exactly 1 marks a finished download, and that row gets status 0 before
            // joining the completed list; any other total counts as still downloading.
            if (mPolyvDownloadInfoList.get(i).getTotal() == 1) {
                mPolyvDownloadInfoList.get(i).setStatus(0);
                mCompleteList.add(mPolyvDownloadInfoList.get(i));
            } else {
                mDownloadingList.add(mPolyvDownloadInfoList.get(i));
            }
        }
        mCacheCompleteAdapter.setNewData(mCompleteList);
        // The banner is hidden when nothing is downloading; otherwise it shows the first
        // unfinished row's cover.
        if (mDownloadingList.size() == 0) {
            mLlDownloading.setVisibility(View.GONE);
        } else {
            mLlDownloading.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.shape_empty_img_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // A failed load shows shape_empty_img_bg, and DiskCacheStrategy.ALL keeps both the
            // original and the transformed image in Glide's disk cache.
            Glide.with(this)
                    .load(mDownloadingList.get(0).getCourseImg())
                    .apply(requestOptions)
                    .into(mIvCoverPicture);
        }
    }

    @Override
    public void getactivemajorcoursenew(CourseListBean courseListBean) {
        mCourseListBean = courseListBean;
        updateCacheList();
    }
}
