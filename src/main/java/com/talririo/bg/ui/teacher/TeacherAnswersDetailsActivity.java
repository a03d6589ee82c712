/*
 * Shows one question and the comments on it. The question arrives through the intent as a
 * serialized MyQuestionBean.ResultsBean. initView fills the header from that bean and asks the
 * presenter for the question detail. The presenter answers through the View callbacks below, which
 * update the screen. mResultsBean is shared state: each request takes its ids from it, and
 * saveusergoodnum changes its like count in place. Posting a comment, liking a comment or coming
 * back through onRestart re-fetches the detail list so it matches the server.
 */
package com.talririo.bg.ui.teacher;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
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
import com.talririo.bg.model.QuestionDetailBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.QuestionDetailsListAdapter;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;
import com.talririo.bg.ui.title_details.TitleDetailsActivity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.util.BaseYcXPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one question, with its header, its picture row, the comment list and the comment
 * input box. The presenter made in initPresenter serves as mPresenter, and it reports back through
 * the View methods overridden here.
 */
public class TeacherAnswersDetailsActivity extends BaseActivity<TeacherAnswerDetailsContract.Presenter> implements TeacherAnswerDetailsContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_answer)
    TextView mTvAnswer;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.civ_quser_pic)
    CircleImageView mCivQuserPic;
    @BindView(R.id.tv_quser_name)
    TextView mTvQuserName;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.tv_good_num)
    TextView mTvGoodNum;
    @BindView(R.id.ll_answer_good)
    LinearLayout mLlAnswerGood;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_qpic)
    LinearLayout mLlQpic;
    @BindView(R.id.tv_qtime_diff)
    TextView mTvQtimeDiff;
    @BindView(R.id.tv_from_position)
    TextView mTvFromPosition;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_answer_good)
    ImageView mIvAnswerGood;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_post)
    TextView mTvPost;
    private QuestionDetailsListAdapter mQuestionDetailsListAdapter;

    /**
     * The question read from the intent extra "myQuestionBean". If the extra is missing this stays
     * null: the header stays blank and initView sends no detail request.
     */
    private MyQuestionBean.ResultsBean mResultsBean;
    /**
     * Shared by the avatar load and the three picture loads. A failed load shows the default
     * avatar drawable, and nothing is written to Glide's disk cache.
     */
    private RequestOptions mOptions;
    /**
     * The three question picture slots. Code here only ever makes them visible and never hides
     * them, so their starting visibility comes from the layout.
     */
    @BindView(R.id.iv_qpic1)
    ImageView mIvQpic1;
    @BindView(R.id.iv_qpic2)
    ImageView mIvQpic2;
    @BindView(R.id.iv_qpic3)
    ImageView mIvQpic3;

    @Override
    protected TeacherAnswerDetailsContract.Presenter initPresenter() {
        return new TeacherAnswerDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        // The white status bar is set only when SDK_INT is above LOLLIPOP_MR1 (API 22), so from
        // API 23 up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        }
        mTvCenterTitle.setText("提问详情");
        mResultsBean = (MyQuestionBean.ResultsBean) getIntent().getSerializableExtra("myQuestionBean");
        if (mResultsBean != null) {
            mTvQuserName.setText(mResultsBean.getQuserName());
            // Prefixing "" turns the number into text. Passing an int straight to setText would be
            // read as a string resource id.
            mTvCommentCount.setText("" + mResultsBean.getCommentCount());
            mTvGoodNum.setText("" + mResultsBean.getGoodNum());
            mTvTitle.setText(mResultsBean.getTitle());
            mTvQtimeDiff.setText(mResultsBean.getQtimeDiff());
            mTvFromPosition.setText("发自：" + mResultsBean.getFromPosition());
            // The like icon starts as selected only when the bean's guserId equals the userId
            // stored in shared preferences. For example, guserId "12" with stored userId "12"
            // shows the selected icon, and any other value shows the unselected one.
            if (mResultsBean.getGuserId().equals(SPStaticUtils.getString("userId"))) {
                mIvAnswerGood.setImageResource(R.drawable.icon_question_good_selected);
            } else {
                mIvAnswerGood.setImageResource(R.drawable.icon_question_good_unselected);
            }
            mOptions = new RequestOptions()
                    .error(R.drawable.icon_me_default_avatar).diskCacheStrategy(DiskCacheStrategy.NONE);
            // The avatar URL is the fixed image base path followed by the asker's picture file
            // name.
            Glide.with(this)
                    .load("http://img.example/Upload/APPIMG/" + mResultsBean.getQuserPic())
                    .apply(mOptions)
                    .into(mCivQuserPic);

            // The picture row is hidden only when all three names are empty, and
            // StringUtils.isEmpty counts both null and "" as empty. For example, qpic1 "" and
            // qpic2 "a.jpg" show the row with only slot 2 made visible and loaded.
            if (StringUtils.isEmpty(mResultsBean.getQpic1()) && StringUtils.isEmpty(mResultsBean.getQpic2()) && StringUtils.isEmpty(mResultsBean.getQpic3())) {
                mLlQpic.setVisibility(View.GONE);
            } else {
                mLlQpic.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(mResultsBean.getQpic1())) {
                    mIvQpic1.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load("http://img.example/Upload/APPIMG/" + mResultsBean.getQpic1())
                            .apply(mOptions)
                            .into(mIvQpic1);
                }
                if (!StringUtils.isEmpty(mResultsBean.getQpic2())) {
                    mIvQpic2.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load("http://img.example/Upload/APPIMG/" + mResultsBean.getQpic2())
                            .apply(mOptions)
                            .into(mIvQpic2);
                }
                if (!StringUtils.isEmpty(mResultsBean.getQpic3())) {
                    mIvQpic3.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load("http://img.example/Upload/APPIMG/" + mResultsBean.getQpic3())
                            .apply(mOptions)
                            .into(mIvQpic3);
                }
            }

            // Requests the detail with the question's userId, its qid, the literal "0" and the
            // isTeacher int from preferences turned into a string. The same four arguments are
            // used by every re-fetch in this class.
            mPresenter.getquestiondetail(mResultsBean.getUserId(), mResultsBean.getQid(), "0", SPStaticUtils.getInt("isTeacher") + "");
        }
        // Runs even when the bean is null, so the list always has an adapter before any detail
        // result arrives.
        initRecyclerView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-fetches whenever the activity comes back from being stopped, for example after
        // returning from TitleDetailsActivity or the video player. Comments added in the meantime
        // then appear.
        mPresenter.getquestiondetail(mResultsBean.getUserId(), mResultsBean.getQid(), "0", SPStaticUtils.getInt("isTeacher") + "");
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data. getquestiondetail supplies the rows.
        mQuestionDetailsListAdapter = new QuestionDetailsListAdapter(R.layout.item_question_details_list, null);
        mRecyclerView.setAdapter(mQuestionDetailsListAdapter);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_teacher_answer_details;
    }

    /**
     * Both the back arrow and tv_answer just finish the activity. The other ids start a request,
     * open a picture viewer or open another screen.
     */
    @OnClick({R.id.iv_back, R.id.ll_answer_good, R.id.iv_qpic1, R.id.iv_qpic2, R.id.iv_qpic3, R.id.tv_answer, R.id.tv_from_position, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_answer_good:
                if (mResultsBean != null) {
                    mPresenter.saveusergoodnum(mResultsBean.getQid(), SPStaticUtils.getString("userId"));
                }
                break;
            case R.id.iv_qpic1:
                if (mResultsBean != null && !StringUtils.isEmpty(mResultsBean.getQpic1())) {
                    BaseYcXPopup.showXPopupImage((ImageView) view, "http://img.example/Upload/APPIMG/" + mResultsBean.getQpic1());
                }
                break;
            case R.id.iv_qpic2:
                if (mResultsBean != null && !StringUtils.isEmpty(mResultsBean.getQpic2())) {
                    BaseYcXPopup.showXPopupImage((ImageView) view, "http://img.example/Upload/APPIMG/" + mResultsBean.getQpic2());
                }
                break;
            case R.id.iv_qpic3:
                if (mResultsBean != null && !StringUtils.isEmpty(mResultsBean.getQpic3())) {
                    BaseYcXPopup.showXPopupImage((ImageView) view, "http://img.example/Upload/APPIMG/" + mResultsBean.getQpic3());
                }
                break;
            case R.id.tv_answer:
                finish();
                break;
            case R.id.tv_from_position:
                // A pptId of "0" opens TitleDetailsActivity directly with exerId, pptId and qid.
                // Any other pptId asks the presenter for the file path, and getpptfilepath handles
                // the answer.
                if (mResultsBean.getPptId().equals("0")) {
                    Intent intent = new Intent(TeacherAnswersDetailsActivity.this, TitleDetailsActivity.class);
                    intent.putExtra("exerId", mResultsBean.getExerId());
                    intent.putExtra("pptId", mResultsBean.getPptId());
                    intent.putExtra("qid", mResultsBean.getQid());
                    startActivity(intent);
                } else {
                    mPresenter.getpptfilepath(mResultsBean.getPptId());
                }
                break;
            case R.id.tv_post:
                // Input that is empty or only whitespace shows a toast and stops. The trim is used
                // only for this check, and the text is sent untrimmed.
                if (StringUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    BaseUtils.showToast("请输入评论");
                    return;
                }
                if (mResultsBean != null) {
                    // The three "null" arguments are literal strings, not Java nulls. The asker's
                    // name and the comment text both pass through toWellFormedUtf8 before sending.
                    mPresenter.saveusercomment(mResultsBean.getQid(), SPStaticUtils.getString("userId"), mResultsBean.getUmcId(),
                            mResultsBean.getCommentId(), BaseUtils.toWellFormedUtf8(mResultsBean.getQuserName()), mResultsBean.getFromPosition(),
                            "null", "null", "null", BaseUtils.toWellFormedUtf8(mEtContent.getText().toString()), "true");
                }
                break;
        }
    }

    @Override
    public void saveusercomment(BaseBean baseBean) {
        // Runs after a comment is posted and does not inspect baseBean. It hides the keyboard,
        // clears the box and re-fetches so the new comment shows in the list.
        KeyboardUtils.hideSoftInput(mEtContent);
        BaseUtils.showToast("评论成功");
        mEtContent.setText("");
        if (mResultsBean != null) {
            mPresenter.getquestiondetail(mResultsBean.getUserId(), mResultsBean.getQid(), "0", SPStaticUtils.getInt("isTeacher") + "");
        }
    }

    @Override
    public void saveusergoodnum(BaseBean baseBean) {
        // A result of "0" counts as the like being removed: the icon turns unselected and the
        // count drops by one. Any other result selects it and adds one. For example, goodNum 5
        // with result "1" shows 6. The count changes only locally, with no re-fetch.
        if (baseBean.getResults().equals("0")) {
            mIvAnswerGood.setImageResource(R.drawable.icon_question_good_unselected);
            mResultsBean.setGoodNum(mResultsBean.getGoodNum() - 1);
            mTvGoodNum.setText("" + mResultsBean.getGoodNum());
        } else {
            mIvAnswerGood.setImageResource(R.drawable.icon_question_good_selected);
            mResultsBean.setGoodNum(mResultsBean.getGoodNum() + 1);
            mTvGoodNum.setText("" + mResultsBean.getGoodNum());
        }
    }

    @Override
    public void savecommentgoodnum(BaseBean baseBean) {
        // Likes on comments are not counted locally. The whole detail list is fetched again so the
        // counts come from the server.
        if (mResultsBean != null) {
            mPresenter.getquestiondetail(mResultsBean.getUserId(), mResultsBean.getQid(), "0", SPStaticUtils.getInt("isTeacher") + "");
        }
    }

    @Override
    public void getquestiondetail(QuestionDetailBean bean) {
        // Keeps only results whose commentTitle is non-empty. For example, three results with one
        // blank title give a two-row list, and row positions count within this filtered list.
        List<QuestionDetailBean.ResultsBean> list = new ArrayList<>();
        for (int i = 0; i < bean.getResults().size(); i++) {
            if (!StringUtils.isEmpty(bean.getResults().get(i).getCommentTitle())) {
                list.add(bean.getResults().get(i));
            }
        }
        mQuestionDetailsListAdapter.setNewData(list);
        // Each fetch installs a fresh listener that captures that fetch's filtered list. Positions
        // passed in therefore index the rows currently shown.
        mQuestionDetailsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_answer_good:
                        // Likes the tapped comment with the stored userId. The presenter answers
                        // through savecommentgoodnum, which re-fetches the list.
                        mPresenter.savecommentgoodnum(list.get(position).getCommentId(), SPStaticUtils.getString("userId"));
                        break;
                    case R.id.tv_answer_delete:
                        // Deleting is not wired up; the dialog only closes again
                        BaseYcDialog.showDialog("您是否要删除这条回复？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BaseYcDialog.dismissDialog();
                            }
                        });
                        break;
                    // These ids have the same names as the header picture ids, but here they
                    // belong to a comment row. They open that comment's own pictures, and only
                    // when the name is non-empty.
                    case R.id.iv_qpic1:
                        if (!StringUtils.isEmpty(list.get(position).getCommentPic1())) {
                            BaseYcXPopup.showXPopupImage((ImageView) view, "http://img.example/Upload/APPIMG/" + list.get(position).getCommentPic1());
                        }
                        break;
                    case R.id.iv_qpic2:
                        if (!StringUtils.isEmpty(list.get(position).getCommentPic2())) {
                            BaseYcXPopup.showXPopupImage((ImageView) view, "http://img.example/Upload/APPIMG/" + list.get(position).getCommentPic2());
                        }
                        break;
                    case R.id.iv_qpic3:
                        if (!StringUtils.isEmpty(list.get(position).getCommentPic3())) {
                            BaseYcXPopup.showXPopupImage((ImageView) view, "http://img.example/Upload/APPIMG/" + list.get(position).getCommentPic3());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void getpptfilepath(PPTFilePathBean bean) {
        // A null result and an empty video id both end in the same toast. The video player starts
        // only when a video id is present. It receives playType "exercise" and the results object
        // as the "PPTFilePathBean" extra.
        if (bean.getResults() == null) {
            BaseUtils.showToast("没有对应的视频课件");
            return;
        }
        if (!StringUtils.isEmpty(bean.getResults().getPvideoID())) {
            Intent intent = new Intent(TeacherAnswersDetailsActivity.this, PlayVideoPolyvActivity.class);
            intent.putExtra("playType", "exercise");
            intent.putExtra("PPTFilePathBean", bean.getResults());
            startActivity(intent);
        } else {
            BaseUtils.showToast("没有对应的视频课件");
        }
    }
}
