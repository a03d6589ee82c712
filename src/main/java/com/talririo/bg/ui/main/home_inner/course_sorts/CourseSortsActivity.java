/*
 * Shows a two-pane course category screen: the left list holds agency types and the right list
 * holds the labels of the selected type. initView sets the title and asks the presenter for types,
 * using the agencyId stored in SPStaticUtils. The presenter calls back getAgencyType, which fills
 * the left list, requests labels for the first type and wires clicks so each tap requests labels
 * for the tapped type. getAgencyLable then fills the right list. Both adapters start with no data,
 * and setNewData replaces their whole list on each reply.
 */
package com.talririo.bg.ui.main.home_inner.course_sorts;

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
import com.talririo.bg.model.AgencyLableBean;
import com.talririo.bg.model.AgencyTypeBean;
import com.talririo.bg.ui.adapter.CourseSortsLeftAdapter;
import com.talririo.bg.ui.adapter.CourseSortsRightTitleAdapter;

public class CourseSortsActivity extends BaseActivity<CourseSortsContract.Presenter> implements CourseSortsContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.recycler_view_left)
    RecyclerView mRecyclerViewLeft;
    @BindView(R.id.recycler_view_right)
    RecyclerView mRecyclerViewRight;

    //课程分类左侧adapter
    private CourseSortsLeftAdapter mCourseSortsLeftAdapter;
    /**
     * Adapter for the right list; each getAgencyLable reply swaps its data, and setPosition tracks
     * its highlighted row.
     */
    private CourseSortsRightTitleAdapter mCourseSortsRightTitleAdapter;


    @Override
    protected CourseSortsContract.Presenter initPresenter() {
        return new CourseSortsPresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_course_sorts;
    }

    @Override
    protected void initView() {
        // The title comes from the launching intent's "title" extra; when that extra is absent,
        // the fixed default text is used.
        if (getIntent().getStringExtra("title")!=null) {
            mTvCenterTitle.setText(getIntent().getStringExtra("title"));
        }else {
            mTvCenterTitle.setText("课程分类");
        }
        //获取课程分类标题
        mPresenter.getAgencyType(SPStaticUtils.getString("agencyId"));
        // The type request is sent before the adapters exist, but getAgencyType dereferences
        // mCourseSortsLeftAdapter, so the reply must be handled after these two calls have run.
        initRecyclerViewLeft();
        initRecyclerViewRight();
    }

    private void initRecyclerViewLeft() {
        mRecyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        mCourseSortsLeftAdapter = new CourseSortsLeftAdapter(R.layout.item_course_sorts_left,null);
        mRecyclerViewLeft.setAdapter(mCourseSortsLeftAdapter);
    }
    private void initRecyclerViewRight() {
        mRecyclerViewRight.setLayoutManager(new LinearLayoutManager(this));
        mCourseSortsRightTitleAdapter = new CourseSortsRightTitleAdapter(R.layout.item_course_sorts_right_title,null);
        mRecyclerViewRight.setAdapter(mCourseSortsRightTitleAdapter);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void getAgencyType(final AgencyTypeBean bean) {
        mCourseSortsLeftAdapter.setNewData(bean.getData());
        // Example: with three types, the list shows three rows and labels for index 0 are
        // requested at once. Tapping row 2 highlights it, redraws and requests labels for the id
        // at index 2. With an empty list, no label request is made and no listener is set, so the
        // right list keeps what it showed before.
        if (bean.getData().size()>0) {
            mPresenter.getAgencyLable(SPStaticUtils.getString("agencyId"),bean.getData().get(0).getId());
            mCourseSortsLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // setPosition stores the highlighted row, and notifyDataSetChanged rebinds
                    // every row so the previously highlighted one is redrawn too.
                    mCourseSortsLeftAdapter.setPosition(position);
                    mCourseSortsLeftAdapter.notifyDataSetChanged();
                    mPresenter.getAgencyLable(SPStaticUtils.getString("agencyId"),bean.getData().get(position).getId());
                }
            });
        }
    }

    @Override
    public void getAgencyLable(AgencyLableBean bean) {
        mCourseSortsRightTitleAdapter.setNewData(bean.getData());
        // The listener is set again on each reply and replaces the previous one; a tap only moves
        // the highlight and starts no request.
        mCourseSortsRightTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCourseSortsRightTitleAdapter.setPosition(position);
                mCourseSortsRightTitleAdapter.notifyDataSetChanged();
            }
        });
    }
}
