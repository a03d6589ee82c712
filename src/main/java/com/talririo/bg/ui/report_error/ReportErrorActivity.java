/*
 * Collects one error report for an exercise and passes it to the presenter. initView reads the
 * extras and resets the form, onViewClicked routes taps to selectType or submit, and submit
 * validates before building the request. mReportType is the only selection state. selectType both
 * stores it and repaints the four type buttons, so the highlight and the value sent always agree.
 * The presenter's reply arrives in postMyErrReport, which thanks the user and closes the screen.
 */
package com.talririo.bg.ui.report_error;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.util.BaseUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我要报错 (teachers only): reports an error in one exercise. Extras "exerId" and "pptId" name the
 * question, "fromPosition" (optional; HomeworkActivity sends none) says where it was met. The
 * teacher picks an error type and describes it; postMyErrReport sends it and the screen closes.
 */
public class ReportErrorActivity extends BaseActivity<ReportErrorContract.Presenter> implements ReportErrorContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.tv_from_position)
    TextView mTvFromPosition;
    @BindView(R.id.tv_type_1)
    TextView mTvType1;
    @BindView(R.id.tv_type_2)
    TextView mTvType2;
    @BindView(R.id.tv_type_3)
    TextView mTvType3;
    @BindView(R.id.tv_type_4)
    TextView mTvType4;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Longest description accepted (the layout caps the field too).
     */
    private static final int MAX_LENGTH = 500;

    /**
     * Raw extras; any of them may be null, and submit turns null into an empty string.
     */
    private String mExerId;
    private String mPptId;
    private String mFromPosition;
    /**
     * 错误类型: "1" 题干有误, "2" 答案有误, "3" 解析有误, "4" 其他; empty until one is picked.
     */
    private String mReportType = "";

    @Override
    protected ReportErrorContract.Presenter initPresenter() {
        return new ReportErrorPresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_report_error;
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("我要报错");
        mExerId = getIntent().getStringExtra("exerId");
        mPptId = getIntent().getStringExtra("pptId");
        mFromPosition = getIntent().getStringExtra("fromPosition");
        // StringUtils.isEmpty treats null and "" alike, so a missing extra hides the 来自 line.
        if (StringUtils.isEmpty(mFromPosition)) {
            mTvFromPosition.setVisibility(View.GONE);
        } else {
            mTvFromPosition.setVisibility(View.VISIBLE);
            mTvFromPosition.setText("来自：" + mFromPosition);
        }
        mTvCount.setText("0/" + MAX_LENGTH);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character typed, spaces included, while submit trims. So the
                // counter can show 3/500 for a description that submit then rejects as empty.
                mTvCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        // An empty type matches none of "1" to "4", so all four buttons start unselected and
        // mReportType starts empty.
        selectType("");
    }

    @OnClick({R.id.iv_back, R.id.tv_type_1, R.id.tv_type_2, R.id.tv_type_3, R.id.tv_type_4, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type_1:
                selectType("1");
                break;
            case R.id.tv_type_2:
                selectType("2");
                break;
            case R.id.tv_type_3:
                selectType("3");
                break;
            case R.id.tv_type_4:
                selectType("4");
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Highlights the picked type; the others go back to the plain frame.
     */
    private void selectType(String reportType) {
        mReportType = reportType;
        TextView[] types = {mTvType1, mTvType2, mTvType3, mTvType4};
        for (int i = 0; i < types.length; i++) {
            // (i + 1) + "" builds "1" to "4"; e.g. picking "3" highlights types[2], which is
            // mTvType3.
            if (reportType.equals((i + 1) + "")) {
                types[i].setBackgroundResource(R.drawable.shape_bg_orange_light);
                types[i].setTextColor(getResources().getColor(R.color.orange));
            } else {
                types[i].setBackgroundResource(R.drawable.shape_bg_problem_unselected);
                types[i].setTextColor(getResources().getColor(R.color.gray));
            }
        }
    }

    private void submit() {
        // Trimmed first, so a description of only spaces or newlines is refused like an empty one.
        String content = mEtContent.getText().toString().trim();
        // The type is checked before the description, so with both missing only the type prompt
        // appears.
        if (StringUtils.isEmpty(mReportType)) {
            BaseUtils.showToast("请选择错误类型");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            BaseUtils.showToast("请输入错误描述");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // Query values must not be null, so missing extras go as empty strings.
        Map<String, String> map = new HashMap<>();
        map.put("exerId", mExerId == null ? "" : mExerId);
        map.put("pptId", mPptId == null ? "" : mPptId);
        map.put("fromPosition", mFromPosition == null ? "" : mFromPosition);
        map.put("content", content);
        // userId and umcId are read from SPStaticUtils at submit time, not from the intent.
        mPresenter.postMyErrReport(SPStaticUtils.getString("userId"), mReportType, SPStaticUtils.getString("umcId"), map);
    }

    @Override
    public void postMyErrReport(BaseBean baseBean) {
        BaseUtils.showToast("提交成功，感谢您的反馈");
        // Closes after the thanks toast. The form state lives only in this instance, so the next
        // report starts from an empty form.
        finish();
    }
}
