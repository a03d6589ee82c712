/*
 * Builds the open-exams list and starts a paper from it. Papers come from MockTestListActivity's
 * shared list bean and are filtered into mBeanList, which the adapter also shows, so click
 * positions index into that list. "开始考试" first checks the attempt limit. A paper needing a face
 * check is parked in mStartBean while the camera photo is sent to the presenter, and the
 * faceRecognition callback later opens the exam. Other papers open MockTestActivity directly.
 */
package com.talririo.bg.ui.mock_test.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseFragment;
import com.talririo.bg.model.FaceRecognitionBean;
import com.talririo.bg.model.MockTestListBean;
import com.talririo.bg.ui.adapter.MockTestListAdapter;
import com.talririo.bg.ui.mock_test.MockTestActivity;
import com.talririo.bg.ui.mock_test.MockTestDetailsActivity;
import com.talririo.bg.ui.mock_test.MockTestListActivity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.util.CameraUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：已开放模考 (the "已开放" tab of MockTestListActivity). Lists the papers with isOpened==1
 * from MockTestListActivity.getMockTestListBean(). "开始考试" starts MockTestActivity once the
 * attempt limit allows it and, for a paper that asks for it, after a face check (photo →
 * MockTestPresenter.faceRecognition). A row tap shows the paper details.
 */
public class MockTestOpenFragment extends BaseFragment<MockTestContract.Presenter> implements MockTestContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private MockTestListAdapter mMockTestListAdapter;//考试列表适配器
    /**
     * The filtered papers; the adapter is handed this same list, so a row position is an index
     * here.
     */
    private List<MockTestListBean.ResultsBean> mBeanList = new ArrayList<>();
    /**
     * Taken from a static getter on MockTestListActivity and may be null, which initView checks
     * before filtering.
     */
    private MockTestListBean mMockTestListBean;
    /**
     * 2 模拟考试, 4 期末考试; names the exams in the texts.
     */
    private int practiceType = 2;
    /**
     * The paper waiting for the face check.
     */
    private MockTestListBean.ResultsBean mStartBean;

    /**
     * Keeps practiceType at 2, so the texts say 模拟考试.
     */
    public MockTestOpenFragment() {
    }

    public MockTestOpenFragment(int practiceType) {
        this.practiceType = practiceType;
    }

    @Override
    protected MockTestContract.Presenter initPresenter() {
        return new MockTestPresenter(this);
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_mock_test_open;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The list is a field that outlives the view, so clearing it keeps a second initView from
        // adding the same papers twice.
        mBeanList.clear();
        mMockTestListBean = MockTestListActivity.getMockTestListBean();
        initRecyclerView();
        if (mMockTestListBean != null && mMockTestListBean.getResults() != null) {
            for (int i = 0; i < mMockTestListBean.getResults().size(); i++) {
                // Only opened papers stay; for example, papers with isOpened 1, 0, 1 give two
                // rows.
                if (mMockTestListBean.getResults().get(i).getIsOpened() == 1) {
                    mBeanList.add(mMockTestListBean.getResults().get(i));
                }
            }
        }
        mMockTestListAdapter.setNewData(mBeanList);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMockTestListAdapter = new MockTestListAdapter(R.layout.item_mock_test_list, null);
        mRecyclerView.setAdapter(mMockTestListAdapter);
        mMockTestListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // With isFirstOnly false, the fade-in plays each time a row comes into view, not only the
        // first time.
        mMockTestListAdapter.isFirstOnly(false);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view, null);
        ImageView iv_no = emptyView.findViewById(R.id.iv_no);
        iv_no.setImageResource(R.drawable.icon_empty_list8);
        TextView tv_content = emptyView.findViewById(R.id.tv_content);
        // getExamName reads practiceType, so the constructor has already set it by the time the
        // empty text is built.
        tv_content.setText("暂无已开放的" + getExamName());
        mMockTestListAdapter.setEmptyView(emptyView);

        mMockTestListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //试卷详情
                Intent intent = new Intent(mContext, MockTestDetailsActivity.class);
                intent.putExtra("mockTestListBean", (Serializable) mBeanList.get(position));
                startActivity(intent);
            }
        });
        mMockTestListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the start button reacts; other child views of a row are ignored.
                if (view.getId() == R.id.tv_start_exam) {
                    //开始考试
                    startExam(mBeanList.get(position));
                }
            }
        });
    }

    private String getExamName() {
        return practiceType == 4 ? "期末考试" : "模拟考试";
    }

    /**
     * A limit of 0 means unlimited attempts; otherwise the paper is closed once simCount reaches it.
     */
    private void startExam(MockTestListBean.ResultsBean bean) {
        // For example, simExamCount 3 with simCount 3 is refused, and simExamCount 0 never is.
        if (bean.getSimExamCount() > 0 && bean.getSimCount() >= bean.getSimExamCount()) {
            BaseUtils.showToast("该" + getExamName() + "的考试次数已用完");
            return;
        }
        if (bean.getIsFaceRecognition() == 1) {
            // Kept because the photo and the server's answer arrive later in separate callbacks.
            mStartBean = bean;
            BaseYcDialog.showDialog("本场考试需要进行人脸识别验证身份，是否开始拍照？", "开始", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseYcDialog.dismissDialog();
                    takeFacePhoto();
                }
            });
        } else {
            openMockTest(bean);
        }
    }

    private void takeFacePhoto() {
        CameraUtils.openCamera(mActivity, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // No photo means nothing is sent, and mStartBean stays set until a later photo or
                // start.
                if (result == null || result.size() == 0) {
                    return;
                }
                LocalMedia media = result.get(0);
                // Prefers the compressed file, then the real path, then the plain path, taking the
                // first that is not empty.
                String path = !StringUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath()
                        : !StringUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
                byte[] bytes = FileIOUtils.readFile2BytesByStream(path);
                // A file that cannot be read gives null, so the check stops before anything is
                // sent.
                if (bytes == null) {
                    BaseUtils.showToast("获取照片失败，请重试");
                    return;
                }
                // The whole file is sent as a Base64 string alongside the user id kept in
                // SPStaticUtils.
                mPresenter.faceRecognition(SPStaticUtils.getString("userId"), EncodeUtils.base64Encode2String(bytes));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void openMockTest(MockTestListBean.ResultsBean bean) {
        Intent intent = new Intent(mContext, MockTestActivity.class);
        // No "testingOnce" extra is added, so MockTestActivity keeps the saved answers and
        // continues the used time.
        intent.putExtra("mockTestListBean", (Serializable) bean);
        startActivity(intent);
    }

    @Override
    public void faceRecognition(FaceRecognitionBean bean) {
        // Reached only when the server accepted the face; a refusal comes as a code-0 toast.
        if (mStartBean != null) {
            BaseUtils.showToast("人脸识别通过");
            // Cleared after opening, so a repeated callback without a new start opens no second
            // exam.
            openMockTest(mStartBean);
            mStartBean = null;
        }
    }
}
