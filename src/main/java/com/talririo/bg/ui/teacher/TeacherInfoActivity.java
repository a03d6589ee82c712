/*
 * Shows a teacher's profile and the courses they teach. initView reads the "teacherId" intent
 * extra, prepares the list, and asks the presenter to load data. The presenter later calls back
 * getteacherinfo with the response. The first result fills the name, degree, about text and photo,
 * and the whole result list goes to the adapter. The photo URL is also kept so that a long press
 * on the photo opens an image preview.
 */
package com.talririo.bg.ui.teacher;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.TeacherInfoBean;
import com.talririo.bg.ui.adapter.TeacherInfoAdapter;
import com.talririo.bg.util.BaseYcXPopup;

public class TeacherInfoActivity extends BaseActivity<TeacherInfoContract.Presenter> implements TeacherInfoContract.View{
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
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.tv_teacher_degree)
    TextView mTvTeacherDegree;
    @BindView(R.id.tv_about)
    ExpandableTextView mTvAbout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private TeacherInfoAdapter mTeacherInfoAdapter;
    private RequestOptions mOptions;
    /**
     * Stays empty until a response with at least one result arrives, so until then a long press on
     * the photo does nothing.
     */
    private String IMG="";
    @BindView(R.id.iv_teacher)
    YLCircleImageView mIvTeacher;

    @Override
    protected TeacherInfoContract.Presenter initPresenter() {
        return new TeacherInfoPresenter(this);
    }

    @Override
    protected void initView() {
        //标题栏
        mTvCenterTitle.setText("");
        //initData
        String teacherId = getIntent().getStringExtra("teacherId");
        // The adapter is created before the request starts, because getteacherinfo writes into
        // mTeacherInfoAdapter when the response arrives.
        initRecyclerView();
        mPresenter.getteacherinfo(teacherId);
        mIvTeacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!StringUtils.isEmpty(IMG)){
                    // Passes the pressed view and the same URL Glide loaded, so the preview opens
                    // from the displayed photo.
                    BaseYcXPopup.showXPopupImage((ImageView)v,IMG);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    /**
     * The adapter starts with null data and gets a header titled with the course heading. It also
     * gets an empty-state view with its own icon and text, to be shown when the course list holds
     * no items.
     */
    private void initRecyclerView() {
        //LinearLayoutManager为recyclerView设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //创建Adapter,并指定数据集
        mTeacherInfoAdapter = new TeacherInfoAdapter(R.layout.item_teacher_info,null);
        //设置Adapter
        mRecyclerView.setAdapter(mTeacherInfoAdapter);
        //header
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so layout_ attributes on the layout's root have no parent to
        // apply against.
        View   headersView = inflater.inflate(R.layout.item_teacher_head, null);
        TextView tv_title = headersView.findViewById(R.id.tv_title);
        tv_title.setText("主讲课程");
        mTeacherInfoAdapter.setHeaderView(headersView);
        //空白页
        View emptyView = inflater.inflate(R.layout.item_empty_view,null);
        ImageView iv_no = emptyView.findViewById(R.id.iv_no);
        iv_no.setImageResource(R.drawable.icon_empty_list14);
        TextView tv_content = emptyView.findViewById(R.id.tv_content);
        tv_content.setText("暂无主讲课程");
        mTeacherInfoAdapter.setEmptyView(emptyView);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getteacherinfo(TeacherInfoBean teacherInfoBean) {
        // Only the first result fills the profile fields; when the list is empty they keep their
        // layout defaults and IMG stays empty.
        if (teacherInfoBean.getResults().size()!=0){
            mTvTeacherName.setText(teacherInfoBean.getResults().get(0).getTchName());
            mTvTeacherDegree.setText(teacherInfoBean.getResults().get(0).getDegree());
            mTvAbout.setText(teacherInfoBean.getResults().get(0).getAchievement());
            // DiskCacheStrategy.NONE keeps Glide from writing the photo to or reading it from its
            // disk cache, and the error drawable replaces the photo if loading fails.
            mOptions =new RequestOptions()
                    .error(R.drawable.icon_me_default_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            Glide.with(this)
                    .load("http://media.example/"+teacherInfoBean.getResults().get(0).getPic1())
                    .apply(mOptions)
                    .into(mIvTeacher);
            // The same URL string is stored for the long-press preview.
            IMG ="http://media.example/"+teacherInfoBean.getResults().get(0).getPic1();
        }
        // The full results list, including the item used for the profile, replaces the adapter's
        // data.
        mTeacherInfoAdapter.setNewData(teacherInfoBean.getResults());
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_teacher_info;
    }
}
