/*
 * Fragment form of the course category screen, with the same two-pane flow as CourseSortsActivity.
 * Types load into the left list and the first type's labels are requested at once. Tapping a type
 * requests its labels, while tapping a label only moves the highlight. It differs in using a fixed
 * title, hiding the back button and building its layout managers from mContext.
 */
package com.talririo.bg.ui.main.home_inner.course_sorts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseFragment;
import com.talririo.bg.model.AgencyLableBean;
import com.talririo.bg.model.AgencyTypeBean;
import com.talririo.bg.ui.adapter.CourseSortsLeftAdapter;
import com.talririo.bg.ui.adapter.CourseSortsRightTitleAdapter;

public class CourseSortsFragment extends BaseFragment<CourseSortsContract.Presenter> implements CourseSortsContract.View {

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
     * Adapter for the right list, refilled by each getAgencyLable reply.
     */
    private CourseSortsRightTitleAdapter mCourseSortsRightTitleAdapter;

    @Override
    protected CourseSortsContract.Presenter initPresenter() {
        return new CourseSortsPresenter(this);
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_course_sorts;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTvCenterTitle.setText("课程分类");
        // INVISIBLE keeps the back button's space in the title bar layout; this fragment binds no
        // click handler to it.
        mIvBack.setVisibility(View.INVISIBLE);

        //获取课程分类标题
        mPresenter.getAgencyType(SPStaticUtils.getString("agencyId"));

        // These run after the type request is sent, and the reply handler uses the left adapter,
        // so the reply must be handled after they have run.
        initRecyclerViewLeft();
        initRecyclerViewRight();
    }

    private void initRecyclerViewLeft() {
        mRecyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseSortsLeftAdapter = new CourseSortsLeftAdapter(R.layout.item_course_sorts_left, null);
        mRecyclerViewLeft.setAdapter(mCourseSortsLeftAdapter);
    }

    private void initRecyclerViewRight() {
        mRecyclerViewRight.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseSortsRightTitleAdapter = new CourseSortsRightTitleAdapter(R.layout.item_course_sorts_right_title, null);
        mRecyclerViewRight.setAdapter(mCourseSortsRightTitleAdapter);
    }


    @Override
    public void getAgencyType(final AgencyTypeBean bean) {
        mCourseSortsLeftAdapter.setNewData(bean.getData());
        // Example: with types [A, B], A's labels are requested now; tapping B sets position 1,
        // redraws and requests B's labels. The listener captures this bean, so taps index into the
        // latest reply's list.
        if (bean.getData().size() > 0) {
            mPresenter.getAgencyLable(SPStaticUtils.getString("agencyId"), bean.getData().get(0).getId());
            mCourseSortsLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mCourseSortsLeftAdapter.setPosition(position);
                    mCourseSortsLeftAdapter.notifyDataSetChanged();
                    mPresenter.getAgencyLable(SPStaticUtils.getString("agencyId"), bean.getData().get(position).getId());
                }
            });
        }
    }

    @Override
    public void getAgencyLable(AgencyLableBean bean) {
        mCourseSortsRightTitleAdapter.setNewData(bean.getData());
        // Set again on each label reply; a tap only updates the highlighted row.
        mCourseSortsRightTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCourseSortsRightTitleAdapter.setPosition(position);
                mCourseSortsRightTitleAdapter.notifyDataSetChanged();
            }
        });
    }

}
