/*
 * Shows the current user's favourite videos for a course as a list, with a count label. initView
 * registers on EventBus, asks the presenter for the list using the stored userId and courseId, and
 * builds the adapter. The getmycollectionpptlist callback fills the list and sets the click
 * handlers. A row tap opens the Polyv player for that video; a child tap asks for confirmation and
 * then removes the favourite. The removal callback reloads the list, and a "courseId" event
 * reloads it for a new course.
 */
package com.talririo.bg.ui.favorites.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseFragment;
import com.talririo.bg.event_bus.BaseEventBusMessage;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.CourseListBean;
import com.talririo.bg.model.FavoritesVideoBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.FavoritesVideoAdapter;
import com.talririo.bg.ui.favorites.FavoritesContract;
import com.talririo.bg.ui.favorites.FavoritesPresenter;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoritesVideoFragment extends BaseFragment<FavoritesContract.Presenter> implements FavoritesContract.View {

    @BindView(R.id.tv_number_video)
    TextView mTvNumberVideo;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in initRecyclerView; each load replaces its whole data set.
     */
    private FavoritesVideoAdapter mFavoritesVideoAdapter;


    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_collection_video;
    }

    @Override
    protected FavoritesContract.Presenter initPresenter() {
        return new FavoritesPresenter(this);
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        // This registration is paired with the unregister in onDestroy; without it, onMessageEvent
        // never receives course changes.
        EventBus.getDefault().register(this);
        mPresenter.getmycollectionpptlist(SPStaticUtils.getString("userId"), SPStaticUtils.getString("courseId"));
        // The list request is sent before this call, so the getmycollectionpptlist callback relies
        // on mFavoritesVideoAdapter being set by the time the response arrives.
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery keeps the presenter call and the later UI updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEventBusMessage event) {
        // Other event types are ignored. The new course id comes from event.content rather than
        // storage, but later reloads after a removal read courseId from storage again.
        if (event.type.equals("courseId")) {
            mPresenter.getmycollectionpptlist(SPStaticUtils.getString("userId"), event.content);
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With null data the list starts empty, so the empty view stays visible until the first
        // result.
        mFavoritesVideoAdapter = new FavoritesVideoAdapter(R.layout.item_collection_video, null);
        mRecyclerView.setAdapter(mFavoritesVideoAdapter);

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view, null);
        ImageView ivNo = inflate.findViewById(R.id.iv_no);
        ivNo.setImageResource(R.drawable.icon_empty_list9);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        // The empty view says there are no favourite videos yet.
        tvContent.setText("暂无收藏视频");
        mFavoritesVideoAdapter.setEmptyView(inflate);
    }

    @Override
    public void getmycollectionpptlist(FavoritesVideoBean bean) {
        // The label shows the result count, for example "共 3 个" for three videos.
        mTvNumberVideo.setText("共 " + bean.getResults().size() + " 个");
        mFavoritesVideoAdapter.setNewData(bean.getResults());

        // The listeners are replaced on every load, and each captures this load's bean, so
        // position always indexes the list that is on screen.
        mFavoritesVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, PlayVideoPolyvActivity.class);
                intent.putExtra("playType", "favorites");
                // playType "favorites" and the row's video id are the extras the player receives.
                intent.putExtra("vId", bean.getResults().get(position).getPvideoID());
                startActivity(intent);
            }
        });

        mFavoritesVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the confirm button gets a listener here; it closes the dialog before it
                // sends the removal.
                BaseYcDialog.showDialogType3("提示", "是否取消收藏该视频？",
                        "是", "否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BaseYcDialog.dismissDialog();
                                // The row is identified by both its umcId and its pptId, read at
                                // the position that was tapped.
                                mPresenter.addordelmycollectionppt(bean.getResults().get(position).getUmcId(),
                                        bean.getResults().get(position).getPptId());
                            }
                        });
            }
        });

    }

    @Override
    public void getpptfilepath(PPTFilePathBean bean) {

    }

    @Override
    public void addordelmycollectionppt(BaseBean bean) {
        // After a successful removal the list is fetched again with the stored ids, which
        // refreshes both the rows and the count label.
        BaseUtils.showToast("取消收藏成功");
        mPresenter.getmycollectionpptlist(SPStaticUtils.getString("userId"), SPStaticUtils.getString("courseId"));
    }

    @Override
    public void getmycollectionpraclist(BasePracticeBean bean) {

    }

    @Override
    public void editmycollectionexernew(BaseBean bean) {

    }

    @Override
    public void getcostommajor(CourseListBean bean) {

    }
}
