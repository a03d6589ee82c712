/*
 * Lists the video downloads that are not yet finished and lets the user start, stop, cancel or
 * clear them. updateCacheList reads every saved download record, keeps those whose total is not 1,
 * attaches per-row progress and speed listeners to each row's downloader, and hands the list to
 * the adapter. Progress callbacks update that row's percent, speed text and database record. A
 * success callback stores total as 1, so the next reload drops the row. Deletions clear the
 * downloader, its video and its record, then reload, and onDestroy detaches the listeners from the
 * rows still listed.
 */
package com.talririo.bg.ui.cache;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.base.BaseContract;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.event_bus.BaseEventBusMessage;
import com.talririo.bg.ui.adapter.CacheDownloadingAdapter;
import com.talririo.bg.ui.polyv.bean.PolyvDownloadInfo;
import com.talririo.bg.ui.polyv.database.PolyvDownloadSQLiteHelper;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 正在缓存
 */

public class CacheDownloadingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.ll_subtitle)
    LinearLayout mLlSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_stop_download)
    Button mBtnStopDownload;
    @BindView(R.id.btn_start_download)
    Button mBtnStartDownload;
    /**
     * Adapter shown in the recycler view; updateCacheList and the button handlers give it
     * mDownloadingList through setNewData.
     */
    private CacheDownloadingAdapter mCacheDownloadingAdapter;
    private PolyvDownloadSQLiteHelper mPolyvDownloadSQLiteHelper;
    /**
     * Every record returned by the helper's getAll on the last reload, finished ones included.
     */
    private List<PolyvDownloadInfo> mPolyvDownloadInfoList;
    /**
     * Records whose total is not 1, in the order getAll returns them; adapter positions and the
     * indices used by the delete and button handlers refer to this list.
     */
    private List<PolyvDownloadInfo> mDownloadingList = new ArrayList<>();
    /**
     * Index whose status the start and stop buttons change; nothing in this class moves it from 0,
     * so those buttons only change the first row's status.
     */
    private int mDownloadingPosition = 0;

    @Override
    protected BaseContract.IPresenter initPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("正在缓存");
        mLlSubtitle.setVisibility(View.VISIBLE);
        mTvSubtitle.setText("清空");

        // Must be set before updateCacheList runs, because that method reads all records through
        // it.
        mPolyvDownloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(this);
        initRecyclerView();
        updateCacheList();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_cache_downloading;
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Starts with no data; updateCacheList supplies the rows right after.
        mCacheDownloadingAdapter = new CacheDownloadingAdapter(R.layout.item_cache_downloading, null);
        mRecyclerView.setAdapter(mCacheDownloadingAdapter);

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view, null);
        ((ImageView) emptyView.findViewById(R.id.iv_no)).setImageResource(R.drawable.icon_empty_list11);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText("当前没有正在缓存的视频！");
        // The adapter shows this view whenever its list is empty, for example after all tasks are
        // cleared.
        mCacheDownloadingAdapter.setEmptyView(emptyView);

        mCacheDownloadingAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Captures the record now, because the list can be rebuilt before the user
                // confirms the dialog, for instance when a download finishes and calls
                // updateCacheList.
                final PolyvDownloadInfo info = mDownloadingList.get(position);
                BaseYcDialog.showDialog("是否取消缓存？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseYcDialog.dismissDialog();
                        // Finds the record again by vid and bitrate at confirm time so the index
                        // passed to deleteTask matches the current list; if the record is gone,
                        // nothing is deleted.
                        for (int i = 0; i < mDownloadingList.size(); i++) {
                            if (Objects.equals(mDownloadingList.get(i).getVid(), info.getVid()) && Objects.equals(mDownloadingList.get(i).getBitrate(), info.getBitrate())) {
                                deleteTask(i);
                                break;
                            }
                        }
                    }
                });
                // Returning true marks the long press as handled.
                return true;
            }
        });

    }

    /**
     * Rebuilds mDownloadingList from the database and attaches the listeners again; called from
     * initView, after each deletion and after each completed download.
     */
    private void updateCacheList() {
        if (mDownloadingList != null) {
            // Clears in place, so the field keeps the same list object that was earlier passed to
            // the adapter.
            mDownloadingList.clear();
        }

        mPolyvDownloadInfoList = mPolyvDownloadSQLiteHelper.getAll();
        for (int i = 0; i < mPolyvDownloadInfoList.size(); i++) {
            // A total of exactly 1 is how onDownloadSuccess marks a record as finished; for
            // example, a record saved with total 1 is skipped, while one with total 0 or a byte
            // count stays in the list.
            if (mPolyvDownloadInfoList.get(i).getTotal() != 1) {
                mDownloadingList.add(mPolyvDownloadInfoList.get(i));
            }
        }

        for (int i = 0; i < mDownloadingList.size(); i++) {
            //为未完成的视频设置下载进度和速度监听: each row gets its own listeners, which pass that row on
            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(mDownloadingList.get(i).getVid(),
                    mDownloadingList.get(i).getBitrate());
            final PolyvDownloadInfo info = mDownloadingList.get(i);
            // One-element array, so this row's speed listener can store the latest speed and its
            // progress listener can read it; each row gets its own slot.
            final long[] rowSpeed = new long[1];
            downloader.setPolyvDownloadProressListener2(new IPolyvDownloaderProgressListener2() {
                @Override
                public void onDownload(long current, long total) {
                    CacheDownloadingActivity.this.onDownload(info, rowSpeed[0], current, total);
                }

                @Override
                public void onDownloadSuccess(int bitrate) {
                    CacheDownloadingActivity.this.onDownloadSuccess(info);
                }

                @Override
                public void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
                    CacheDownloadingActivity.this.onDownloadFail(errorReason);
                }
            });
            downloader.setPolyvDownloadSpeedListener(new IPolyvDownloaderSpeedListener() {
                @Override
                public void onSpeed(int speed) {
                    rowSpeed[0] = speed;
                }
            });
            // The first row starts with status 1 and every other row with status 2.
            if (i == 0) {
                mDownloadingList.get(i).setStatus(1);
            } else {
                mDownloadingList.get(i).setStatus(2);
            }

        }
        // Hands the rebuilt list to the adapter so it redraws all rows.
        mCacheDownloadingAdapter.setNewData(mDownloadingList);
    }

    @OnClick({R.id.btn_start_download, R.id.btn_stop_download, R.id.iv_back, R.id.tv_subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_download:
                // Guards the get below: with an empty list there is no row at
                // mDownloadingPosition.
                if (mDownloadingList.size() > 0) {
                    // Starts the downloads through the manager, then gives the tracked row status
                    // 1.
                    PolyvDownloaderManager.startAll(CacheDownloadingActivity.this);
                    mDownloadingList.get(mDownloadingPosition).setStatus(1);
                    mCacheDownloadingAdapter.setNewData(mDownloadingList);
                }
                break;
            case R.id.btn_stop_download:
                if (mDownloadingList.size() > 0) {
                    // Stops the downloads through the manager, then gives the tracked row status
                    // 3.
                    PolyvDownloaderManager.stopAll();
                    mDownloadingList.get(mDownloadingPosition).setStatus(3);
                    mCacheDownloadingAdapter.setNewData(mDownloadingList);

                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_subtitle:
                // The records are deleted only from the dialog's confirm listener.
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

    /**
     * Removes one download: it clears the downloader from the manager, deletes its video and its
     * record, removes the adapter row, then reloads so listeners and statuses are set again. The
     * position must be a valid index into mDownloadingList.
     */
    private void deleteTask(int position) {
        PolyvDownloader downloader = PolyvDownloaderManager.clearPolyvDownload(mDownloadingList.get(position).getVid(),
                mDownloadingList.get(position).getBitrate());
        downloader.deleteVideo();
        // The record is deleted before the reload, so getAll no longer returns it.
        mPolyvDownloadSQLiteHelper.delete(mDownloadingList.get(position));
        mCacheDownloadingAdapter.remove(position);
        updateCacheList();
    }

    private void deleteAllTask() {
        // The list is cleared only afterwards, in updateCacheList, so indexing by i stays valid
        // for the whole loop.
        for (int i = 0; i < mDownloadingList.size(); i++) {
            PolyvDownloader downloader = PolyvDownloaderManager.clearPolyvDownload(mDownloadingList.get(i).getVid(),
                    mDownloadingList.get(i).getBitrate());
            downloader.deleteVideo();
            mPolyvDownloadSQLiteHelper.delete(mDownloadingList.get(i));
        }
        updateCacheList();
    }

    @Override
    protected void onDestroy() {
        // Detaches listeners so running downloads no longer call back into this activity once it
        // is destroyed; rows that already finished were detached in onDownloadSuccess.
        for (int i = 0; i < mDownloadingList.size(); i++) {
            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(mDownloadingList.get(i).getVid(),
                    mDownloadingList.get(i).getBitrate());
            downloader.setPolyvDownloadProressListener2(null);
            downloader.setPolyvDownloadSpeedListener(null);
        }
        super.onDestroy();
    }

    /**
     * Handles a progress callback for one row: it finds the row's current index, stores current as
     * the percent, formats the speed, saves current and total, and redraws only that item.
     */
    private void onDownload(PolyvDownloadInfo info, long speed, long current, long total) {
        int position = mDownloadingList.indexOf(info);
        // A negative index means the record is no longer in mDownloadingList, so the callback
        // changes nothing.
        if (position >= 0) {
            info.setPercent(current);
            // The speed comes from the row's most recent speed callback, so the figure shown can be
            // one callback behind the progress value.
            info.setSpeed(Formatter.formatShortFileSize(this, speed) + "/S");
            // Saves current and total for this record, so the next getAll returns the latest
            // progress.
            mPolyvDownloadSQLiteHelper.update(info, current, total);
            mCacheDownloadingAdapter.notifyItemChanged(position);
        }
    }

    private void onDownloadSuccess(PolyvDownloadInfo info) {
        // The finished row leaves the list below, so onDestroy would not reach its downloader.
        PolyvDownloader finished = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
        finished.setPolyvDownloadProressListener2(null);
        finished.setPolyvDownloadSpeedListener(null);
        BaseUtils.showToast(info.getTitle() + "  下载完成");
        // Writing total as 1 is what makes updateCacheList leave this record out of
        // mDownloadingList.
        mPolyvDownloadSQLiteHelper.update(info, 1L, 1L);
        // Tells other subscribers, under the key "cacheDownloading", that a video finished.
        EventBus.getDefault().post(BaseEventBusMessage.getInstance("cacheDownloading", "视频下载完成"));
        // The reload removes the finished row and attaches listeners again for the rest.
        updateCacheList();
    }

    private void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
        // Failures are only logged; the row keeps its status and stays in the list.
        LogUtils.e(errorReason);
    }
}
