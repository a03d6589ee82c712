/*
 * Lets a teacher answer one question taken from the launch extra. initView fills the question
 * header and pictures from that bean, wires the word counter and a PicturePicker over three slots,
 * then requests the sibling questions; these arrive in getexerquestions or getpptquestions and
 * fill the adapter. post checks the text, gathers picture names from the picker and calls
 * saveusercomment, and success finishes the screen. Without the extra, the header stays empty,
 * nothing loads and post sends nothing.
 */
package com.talririo.bg.ui.teacher;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.MyQuestionBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.TeacherCommentListBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.TeacherAnswerAdapter;
import com.talririo.bg.ui.answer_publish.PicturePicker;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;
import com.talririo.bg.ui.title_details.TitleDetailsActivity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcXPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.List;

/**
 * 老师解答 Activity: the teacher answers one question (extra "teacherCommentListBean") with text and
 * up to three pictures through saveusercomment. Below the form it lists every question asked on
 * the same exercise or lecture part (getexerquestions / getpptquestions); a row opens
 * TeacherAnswersDetailsActivity.
 */
public class TeacherAnswersActivity extends BaseActivity<TeacherAnswerContract.Presenter> implements TeacherAnswerContract.View {

    /**
     * Longest answer text, as the layout's maxLength.
     */
    private static final int MAX_LENGTH = 500;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.civ_quser_pic)
    CircleImageView mCivQuserPic;
    @BindView(R.id.tv_quser_name)
    TextView mTvQuserName;
    @BindView(R.id.tv_qtime_diff)
    TextView mTvQtimeDiff;
    @BindView(R.id.tv_qcontent)
    TextView mTvQcontent;
    @BindView(R.id.tv_from_position)
    TextView mTvFromPosition;
    @BindView(R.id.ll_qpic)
    LinearLayout mLlQpic;
    @BindView(R.id.iv_qpic1)
    ImageView mIvQpic1;
    @BindView(R.id.iv_qpic2)
    ImageView mIvQpic2;
    @BindView(R.id.iv_qpic3)
    ImageView mIvQpic3;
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
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_post)
    TextView mTvPost;

    /**
     * Null when the extra is missing. Each click handler and post check it first, and
     * loadQuestions is called only inside initView's non-null branch.
     */
    private TeacherCommentListBean.ResultsBean mTeacherCommentListBean;
    private TeacherAnswerAdapter mTeacherAnswerAdapter;
    /**
     * post copies getName(i) for each of this picker's size() entries into its three-slot array.
     */
    private PicturePicker mPicturePicker;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_teacher_answers;
    }

    @Override
    protected TeacherAnswerContract.Presenter initPresenter() {
        return new TeacherAnswerPresenter(this);
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("解答");
        // Starts at 0 because the watcher fires only on the first edit.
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
                // s.length() counts UTF-16 chars, so a single emoji made of a surrogate pair shows
                // as 2/500.
                mTvWordCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        mPicturePicker = new PicturePicker(this, mIvPic1, mIvPic2, mIvPic3, mIvAddPic);
        initRecyclerView();

        // A missing extra gives null. An extra of another Serializable type would throw
        // ClassCastException here.
        mTeacherCommentListBean = (TeacherCommentListBean.ResultsBean) getIntent().getSerializableExtra("teacherCommentListBean");
        if (mTeacherCommentListBean != null) {
            mTvQuserName.setText(mTeacherCommentListBean.getQuserName());
            mTvQtimeDiff.setText(mTeacherCommentListBean.getQtimeDiff());
            mTvQcontent.setText(mTeacherCommentListBean.getQcontent());
            mTvFromPosition.setText("发自：" + mTeacherCommentListBean.getFromPosition());
            // Disk caching is off, so each visit fetches the images again. showQpic reuses these
            // options, so a failed question picture also falls back to the default avatar.
            RequestOptions options = new RequestOptions().error(R.drawable.icon_me_default_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(this)
                    .load("http://images.example/Upload/APPIMG/" + mTeacherCommentListBean.getQuserPic())
                    .apply(options)
                    .into(mCivQuserPic);
            // The picture row hides when all three names are empty; otherwise each slot shows
            // only when it has a name.
            if (StringUtils.isEmpty(mTeacherCommentListBean.getQpic1()) && StringUtils.isEmpty(mTeacherCommentListBean.getQpic2())
                    && StringUtils.isEmpty(mTeacherCommentListBean.getQpic3())) {
                mLlQpic.setVisibility(View.GONE);
            } else {
                mLlQpic.setVisibility(View.VISIBLE);
                showQpic(mIvQpic1, mTeacherCommentListBean.getQpic1(), options);
                showQpic(mIvQpic2, mTeacherCommentListBean.getQpic2(), options);
                showQpic(mIvQpic3, mTeacherCommentListBean.getQpic3(), options);
            }
            loadQuestions();
        }
    }

    /**
     * GONE rather than INVISIBLE lets the remaining pictures close up inside the row.
     */
    private void showQpic(ImageView imageView, String picName, RequestOptions options) {
        if (!StringUtils.isEmpty(picName)) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this).load("http://images.example/Upload/APPIMG/" + picName).apply(options).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Questions on the same source: pptId "0" means an exercise question, anything else a lecture
     * part.
     */
    private void loadQuestions() {
        // Constant-first equals also copes with a null pptId, which is not "0" and so takes the
        // lecture branch.
        if ("0".equals(mTeacherCommentListBean.getPptId())) {
            mPresenter.getexerquestions(SPStaticUtils.getString("userId"), mTeacherCommentListBean.getExerId(), "0");
        } else {
            mPresenter.getpptquestions(SPStaticUtils.getString("userId"), mTeacherCommentListBean.getPptId(), "0");
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows come from getexerquestions / getpptquestions.
        mTeacherAnswerAdapter = new TeacherAnswerAdapter(R.layout.item_teacher_answer, null);
        mRecyclerView.setAdapter(mTeacherAnswerAdapter);
        mTeacherAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, TeacherAnswersDetailsActivity.class);
                // The row is cast to Serializable for the extra, so the row type must implement
                // Serializable or this tap throws ClassCastException.
                intent.putExtra("myQuestionBean", (Serializable) mTeacherAnswerAdapter.getData().get(position));
                startActivity(intent);
            }
        });
        mTeacherAnswerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyQuestionBean.ResultsBean item = mTeacherAnswerAdapter.getData().get(position);
                // Stays null for any other child id, so only the three picture views open a
                // preview.
                String picName = null;
                switch (view.getId()) {
                    case R.id.iv_qpic1:
                        picName = item.getQpic1();
                        break;
                    case R.id.iv_qpic2:
                        picName = item.getQpic2();
                        break;
                    case R.id.iv_qpic3:
                        picName = item.getQpic3();
                        break;
                    default:
                        break;
                }
                // Same upload host as TeacherAnswerAdapter.
                if (!StringUtils.isEmpty(picName)) {
                    BaseYcXPopup.showXPopupImage((ImageView) view, "http://media.example/Upload/APPIMG/" + picName);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_qpic1, R.id.iv_qpic2, R.id.iv_qpic3, R.id.tv_from_position,
            R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.iv_add_pic, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_qpic1:
                // A slot with an empty name is already GONE, but the check also covers a missing
                // bean before the name is read.
                if (mTeacherCommentListBean != null && !StringUtils.isEmpty(mTeacherCommentListBean.getQpic1())) {
                    BaseYcXPopup.showXPopupImage((ImageView) view, "http://images.example/Upload/APPIMG/" + mTeacherCommentListBean.getQpic1());
                }
                break;
            case R.id.iv_qpic2:
                if (mTeacherCommentListBean != null && !StringUtils.isEmpty(mTeacherCommentListBean.getQpic2())) {
                    BaseYcXPopup.showXPopupImage((ImageView) view, "http://images.example/Upload/APPIMG/" + mTeacherCommentListBean.getQpic2());
                }
                break;
            case R.id.iv_qpic3:
                if (mTeacherCommentListBean != null && !StringUtils.isEmpty(mTeacherCommentListBean.getQpic3())) {
                    BaseYcXPopup.showXPopupImage((ImageView) view, "http://images.example/Upload/APPIMG/" + mTeacherCommentListBean.getQpic3());
                }
                break;
            case R.id.tv_from_position:
                // A pptId of "0" opens the exercise; any other value first looks up the lecture
                // video.
                if (mTeacherCommentListBean == null) {
                    break;
                }
                if ("0".equals(mTeacherCommentListBean.getPptId())) {
                    // In this branch pptId is always "0", so TitleDetailsActivity receives "0" as
                    // its pptId along with the exercise and question ids.
                    startActivity(new Intent(this, TitleDetailsActivity.class).putExtra("exerId", mTeacherCommentListBean.getExerId())
                            .putExtra("pptId", mTeacherCommentListBean.getPptId())
                            .putExtra("qid", mTeacherCommentListBean.getQid()));
                } else {
                    mPresenter.getpptfilepath(mTeacherCommentListBean.getPptId());
                }
                break;
            case R.id.iv_pic1:
                KeyboardUtils.hideSoftInput(mEtContent);
                // Slots are addressed by index 0 to 2, in the same order as iv_pic1 to iv_pic3.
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
                KeyboardUtils.hideSoftInput(mEtContent);
                mPicturePicker.onAddClicked();
                break;
            case R.id.tv_post:
                post();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the answer as a teacher comment ("true") on the question. The pictures go by their
     * server names; an empty slot is the literal "null", as in the other comment calls. The asker's
     * name and the text go through toWellFormedUtf8 like in TeacherAnswerDetailsActivity.
     */
    private void post() {
        // trim() makes whitespace-only input count as empty, but the text actually sent is the
        // untrimmed field content.
        if (StringUtils.isEmpty(mEtContent.getText().toString().trim())) {
            BaseUtils.showToast("请输入解答内容");
            return;
        }
        // Checked after the text, so an empty answer still shows the toast even when no question
        // was passed in.
        if (mTeacherCommentListBean == null) {
            return;
        }
        // Example: with two pictures picked, pics becomes {name0, name1, "null"}; with none, all
        // three stay "null".
        String[] pics = {"null", "null", "null"};
        for (int i = 0; i < mPicturePicker.size(); i++) {
            pics[i] = mPicturePicker.getName(i);
        }
        // The keyboard is hidden before the request so it is already gone when success finishes
        // the screen.
        KeyboardUtils.hideSoftInput(mEtContent);
        // Argument order follows the contract: the question id, the current user, umcId, the
        // question's commentId as pId, and the asker's name as pName.
        mPresenter.saveusercomment(mTeacherCommentListBean.getQid(), SPStaticUtils.getString("userId"),
                mTeacherCommentListBean.getUmcId(), mTeacherCommentListBean.getCommentId(),
                BaseUtils.toWellFormedUtf8(mTeacherCommentListBean.getQuserName()), mTeacherCommentListBean.getFromPosition(),
                pics[0], pics[1], pics[2], BaseUtils.toWellFormedUtf8(mEtContent.getText().toString()), "true");
    }

    /**
     * 解答成功: the list or detail screen underneath reloads when it comes back.
     */
    @Override
    public void saveusercomment(BaseBean bean) {
        BaseUtils.showToast("解答成功");
        finish();
    }

    @Override
    public void getexerquestions(MyQuestionBean bean) {
        // getResults may be null; showQuestions handles that case.
        showQuestions(bean.getResults());
    }

    @Override
    public void getpptquestions(MyQuestionBean bean) {
        showQuestions(bean.getResults());
    }

    private void showQuestions(List<MyQuestionBean.ResultsBean> results) {
        // The header counts the rows just set, so three results give 同题提问(3), and null gives
        // 同题提问(0).
        mTeacherAnswerAdapter.setNewData(results);
        mTvArea.setText("同题提问(" + (results == null ? 0 : results.size()) + ")");
    }

    /**
     * Plays the lecture video behind the question, as on the detail screen.
     */
    @Override
    public void getpptfilepath(PPTFilePathBean bean) {
        // A missing result and an empty video id both end in the toast, so the player is started
        // only with a video id present.
        if (bean.getResults() == null || StringUtils.isEmpty(bean.getResults().getPvideoID())) {
            BaseUtils.showToast("没有对应的视频课件");
            return;
        }
        Intent intent = new Intent(this, PlayVideoPolyvActivity.class);
        intent.putExtra("playType", "exercise");
        // The player gets the whole result object, not just the video id checked above.
        intent.putExtra("PPTFilePathBean", bean.getResults());
        startActivity(intent);
    }

    /**
     * The list callbacks and the like have no use on this screen.
     */
    @Override
    public void getteacherdjdcomment(TeacherCommentListBean bean) {

    }

    @Override
    public void getteacherzwdcomment(TeacherCommentListBean bean) {

    }

    @Override
    public void getteacheryjdcomment(TeacherCommentListBean bean) {

    }

    @Override
    public void saveusergoodnum(BaseBean bean) {

    }
}
