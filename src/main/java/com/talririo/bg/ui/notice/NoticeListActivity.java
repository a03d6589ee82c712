/*
 * Lists the signed-in user's notices and opens one in NoticeDetailsActivity when tapped. initView
 * and onRestart both ask the presenter for the list with the stored userId, so returning from the
 * details screen reloads it. The reply in getnotifylist replaces the adapter data and sets a click
 * listener that passes the tapped item as a serializable extra. An empty view with a message is
 * shown when the list has no items.
 */
package com.talririo.bg.ui.notice;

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

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.NoticeListBean;
import com.talririo.bg.model.NotifyShowBean;
import com.talririo.bg.ui.adapter.NoticeListAdapter;

public class NoticeListActivity extends BaseActivity<NoticeListContract.Presenter> implements NoticeListContract.View{
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private NoticeListAdapter mNoticeListAdapter;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_notice_list;

    }

    @Override
    protected NoticeListContract.Presenter initPresenter() {
        return new NoticeListPresenter(this);
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("通知消息");
        // The request goes out before initRecyclerView creates the adapter, so the reply must
        // arrive after initView returns.
        mPresenter.getnotifylist(SPStaticUtils.getString("userId"));
        initRecyclerView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the screen comes back to the front, for example after leaving the details
        // screen.
        mPresenter.getnotifylist(SPStaticUtils.getString("userId"));
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNoticeListAdapter = new NoticeListAdapter(R.layout.item_notice_list, null);
        mRecyclerView.setAdapter(mNoticeListAdapter);
        mNoticeListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // With false, the fade-in plays each time a row appears, not just the first time.
        mNoticeListAdapter.isFirstOnly(false);

        // Inflated with no parent and handed to the adapter, which shows it while the data list is
        // empty.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        ImageView iv_no = inflate.findViewById(R.id.iv_no);
        iv_no.setImageResource(R.drawable.icon_empty_list12);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        tv_content.setText("暂无通知消息");
        mNoticeListAdapter.setEmptyView(inflate);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取通知列表
     * @param notifyListBean 响应结果
     */
    @Override
    public void getnotifylist(NoticeListBean notifyListBean) {
        // setNewData replaces the whole list, and the listener is set again on every reply.
        mNoticeListAdapter.setNewData(notifyListBean.getResults());
        mNoticeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent toDetailsIntent = new Intent(NoticeListActivity.this,NoticeDetailsActivity.class);
                // The key "noticeListBean" must match the one NoticeDetailsActivity reads;
                // position indexes the captured reply's list.
                toDetailsIntent.putExtra("noticeListBean",notifyListBean.getResults().get(position));
                startActivity(toDetailsIntent);
            }
        });
    }

    @Override
    public void getnotifyshow(NotifyShowBean notifyShowBean) {

    }
}
