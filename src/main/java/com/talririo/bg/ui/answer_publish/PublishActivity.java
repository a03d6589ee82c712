package com.talririo.bg.ui.answer_publish;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.CatiPartBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.util.BaseUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 提问 Activity: a question with text and up to three pictures on an exercise (extra
 * "basePracticeBean") or a lecture part (extra "catiPartBean"), posted through saveUserQuestion.
 * MyQuestionPublishActivity reuses this screen for a follow-up question.
 */
public class PublishActivity extends BaseActivity<PublishContract.Presenter> implements PublishContract.View {

    /**
     * Longest question text, as the layout's maxLength.
     */
    private static final int MAX_LENGTH = 200;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.tv_from_position)
    TextView mTvFromPosition;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_word_count)
    TextView mTvWordCount;
    @BindView(R.id.ll_pic)
    LinearLayout mLlPic;
    @BindView(R.id.iv_pic1)
    ImageView mIvPic1;
    @BindView(R.id.iv_pic2)
    ImageView mIvPic2;
    @BindView(R.id.iv_pic3)
    ImageView mIvPic3;
    @BindView(R.id.iv_add_pic)
    ImageView mIvAddPic;
    @BindView(R.id.tv_post)
    TextView mTvPost;

    private BasePracticeBean.ResultsBean mBasePracticeBean;
    private CatiPartBean.ResultsBean mCatiPartBean;
    /**
     * The up to three chosen pictures.
     */
    private PicturePicker mPicturePicker;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_publish;
    }

    @Override
    protected PublishContract.Presenter initPresenter() {
        return new PublishPresenter(this);
    }

    @Override
    protected void initView() {
        mBasePracticeBean = (BasePracticeBean.ResultsBean) getIntent().getSerializableExtra("basePracticeBean");
        mCatiPartBean = (CatiPartBean.ResultsBean) getIntent().getSerializableExtra("catiPartBean");
        mTvCenterTitle.setText(getPublishTitle());
        mTvFromPosition.setText("发自：" + getFromPosition());
        mTvWordCount.setText("0/" + MAX_LENGTH);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvWordCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        mPicturePicker = new PicturePicker(this, mIvPic1, mIvPic2, mIvPic3, mIvAddPic);
    }

    /**
     * Title of the screen; the follow-up screen says "追问".
     */
    protected String getPublishTitle() {
        return "提问";
    }

    /**
     * Where the question is asked: the exercise's chapter name (or the course name for the wrong
     * book and favorites, whose items carry none), or the lecture's chapter > knowledge point.
     */
    protected String getFromPosition() {
        if (mBasePracticeBean != null) {
            if (!StringUtils.isEmpty(mBasePracticeBean.getPrName())) {
                return mBasePracticeBean.getPrName();
            }
            return SPStaticUtils.getString("courseName");
        }
        if (mCatiPartBean != null) {
            if (!StringUtils.isEmpty(mCatiPartBean.getPrName())) {
                return mCatiPartBean.getPrName() + ">" + mCatiPartBean.getCatName();
            }
            return mCatiPartBean.getCatName();
        }
        return "";
    }

    /**
     * Puts what the question is tied to. An exercise question has pptId "0" (its "发自" link opens
     * the exercise); a lecture question has exerId "0" (its link plays the lecture video).
     */
    protected void putSource(Map<String, String> map) {
        if (mBasePracticeBean != null) {
            map.put("exerId", mBasePracticeBean.getExerId() + "");
            map.put("pptId", "0");
        } else if (mCatiPartBean != null) {
            map.put("exerId", "0");
            map.put("pptId", mCatiPartBean.getPptId() + "");
        }
        map.put("fromPosition", getFromPosition());
    }

    @OnClick({R.id.iv_back, R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.iv_add_pic, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pic1:
                KeyboardUtils.hideSoftInput(mEtContent);
                mPicturePicker.onPicClicked(0);
                break;
            case R.id.iv_pic2:
                KeyboardUtils.hideSoftInput(mEtContent);
                mPicturePicker.onPicClicked(1);
                break;
            case R.id.iv_pic3:
                KeyboardUtils.hideSoftInput(mEtContent);
                mPicturePicker.onPicClicked(2);
                break;
            case R.id.iv_add_pic:
                // The add button fills the next free slot; it is hidden once three are chosen.
                KeyboardUtils.hideSoftInput(mEtContent);
                mPicturePicker.onAddClicked();
                break;
            case R.id.tv_post:
                publish();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the question. The text is required; pictures are optional. Each picture goes as its
     * server name ("qpic1".."qpic3", "" for an empty slot) and its bytes in Base64
     * ("qpic1Base64".."qpic3Base64"), so the server can store it under Upload/APPIMG/.
     */
    private void publish() {
        String content = mEtContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            BaseUtils.showToast("请输入您的问题");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPStaticUtils.getString("userId"));
        map.put("umcId", SPStaticUtils.getString("umcId"));
        putSource(map);
        map.put("qcontent", content);
        for (int i = 0; i < 3; i++) {
            if (i < mPicturePicker.size()) {
                byte[] bytes = FileIOUtils.readFile2BytesByStream(mPicturePicker.getPath(i));
                if (bytes == null) {
                    BaseUtils.showToast("您所选的图片无效，请重新选择图片！");
                    return;
                }
                map.put("qpic" + (i + 1), mPicturePicker.getName(i));
                map.put("qpic" + (i + 1) + "Base64", Base64.encodeToString(bytes, Base64.NO_WRAP));
            } else {
                map.put("qpic" + (i + 1), "");
            }
        }
        KeyboardUtils.hideSoftInput(mEtContent);
        mPresenter.saveUserQuestion(map);
    }

    /**
     * 提问成功: AnswerActivity / MyQuestionDetailsActivity reload their lists in onRestart.
     */
    @Override
    public void saveUserQuestion(BaseBean bean) {
        BaseUtils.showToast("提问成功");
        finish();
    }
}
