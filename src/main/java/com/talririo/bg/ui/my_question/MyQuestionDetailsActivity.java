/*
 * Shows one question passed in through the intent, fills the header views from it, then asks the
 * presenter for the question's replies and shows them in a list. onViewClicked sends each tapped
 * view to a presenter call, an image preview or another screen, and the presenter answers through
 * the View callbacks further down. Those callbacks either update the header directly or reload the
 * reply list. mMyQuestionBean is the shared state: it is set once in initView, read by most
 * handlers, and its like count is changed in place by saveusergoodnum.
 */
package com.talririo.bg.ui.my_question;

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

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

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
 * 提问详情 Activity
 */
public class MyQuestionDetailsActivity extends BaseActivity<MyQuestionContract.Presenter> implements MyQuestionContract.View {


    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.civ_quser_pic)
    CircleImageView mCivQuserPic;
    @BindView(R.id.tv_quser_name)
    TextView mTvQuserName;
    @BindView(R.id.tv_good_num)
    TextView mTvGoodNum;
    @BindView(R.id.iv_answer_good)
    ImageView mIvAnswerGood;
    @BindView(R.id.ll_answer_good)
    LinearLayout mLlAnswerGood;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.iv_reply)
    ImageView mIvReply;
    @BindView(R.id.tv_title)
    ExpandableTextView mTvTitle;
    @BindView(R.id.tv_qtime_diff)
    TextView mTvQtimeDiff;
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
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_question)
    TextView mTvQuestion;
    @BindView(R.id.tv_post)
    TextView mmTvPost;

    /**
     * Created in initRecyclerView with no data and filled by getquestiondetail through setNewData
     * each time a response arrives.
     */
    private QuestionDetailsListAdapter mQuestionDetailsListAdapter;
    /**
     * Shared by the avatar and the three question pictures: a failed load shows the default avatar
     * drawable, and the disk cache is skipped for every load.
     */
    private RequestOptions mOptions;
    /**
     * The question being shown. It stays null when the intent has no "myQuestionBean" extra; in
     * that case the header is left as laid out and no detail request is sent from initView.
     */
    private MyQuestionBean.ResultsBean mMyQuestionBean;

    @Override
    protected MyQuestionContract.Presenter initPresenter() {
        return new MyQuestionPresenter(this);
    }

    @Override
    protected void initView() {
        // The white status bar is only applied on API 23 and above.
        if (Build.VERSION.SDK_INT > 22) {
            BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        }
        mTvCenterTitle.setText("提问详情");

        // Any stored isTeacher value other than 1 shows the ask button; a value of 1 hides it.
        if (SPStaticUtils.getInt("isTeacher") != 1) {
            mTvQuestion.setVisibility(View.VISIBLE);
        } else {
            mTvQuestion.setVisibility(View.GONE);
        }


        // 只有自己发布的提问才有删除的标志，删除图标设置到toolbar中
        mIvSubtitle.setImageResource(R.drawable.icon_question_delete);

        // 获取传过来的 MyQuestionBean 对象
        mMyQuestionBean = (MyQuestionBean.ResultsBean) getIntent().getSerializableExtra("myQuestionBean");
        if (mMyQuestionBean != null) {
            // The stored userId is the receiver of equals, so the delete icon appears only when it
            // matches the poster's userId.
            if (SPStaticUtils.getString("userId").equals(mMyQuestionBean.getUserId())) {
                mIvSubtitle.setVisibility(View.VISIBLE);
            } else {
                mIvSubtitle.setVisibility(View.GONE);
            }
            mTvQuserName.setText(mMyQuestionBean.getQuserName());
            mTvCommentCount.setText(mMyQuestionBean.getCommentCount() + "");
            // Concatenating with "" turns the numbers into text; passing a plain int to setText
            // would be read as a string resource id.
            mTvGoodNum.setText(mMyQuestionBean.getGoodNum() + "");
            mTvTitle.setText(mMyQuestionBean.getQcontent());
            mTvQtimeDiff.setText(mMyQuestionBean.getQtimeDiff());
            mTvFromPosition.setText("发自：" + mMyQuestionBean.getFromPosition());

            // 点了赞，显示实心的图标，否则显示空心的图标
            if (mMyQuestionBean.getGuserId().equals(SPStaticUtils.getString("userId"))) {
                mIvAnswerGood.setImageResource(R.drawable.icon_question_good_selected);
            } else {
                mIvAnswerGood.setImageResource(R.drawable.icon_question_good_unselected);
            }

            // 设置该条提问是否有回复
            if (mMyQuestionBean.isResolved()) {
                mIvReply.setImageResource(R.drawable.icon_question_answered);
            } else {
                mIvReply.setImageResource(R.drawable.icon_question_unanswered);
            }
            mOptions = new RequestOptions().error(R.drawable.icon_me_default_avatar).diskCacheStrategy(DiskCacheStrategy.NONE);
            // The bean only holds a file name, which is appended to the fixed image path prefix;
            // the same prefix is used for every picture on this screen.
            Glide.with(this).load("http://images.example/Upload/APPIMG/" + mMyQuestionBean.getUserPic()).apply(mOptions).into(mCivQuserPic);
            // The picture row is hidden only when all three names are empty. Otherwise each slot
            // with a name is made visible and loaded, and empty slots keep the visibility set in
            // the layout.
            if (StringUtils.isEmpty(mMyQuestionBean.getQpic1()) && StringUtils.isEmpty(mMyQuestionBean.getQpic2()) && StringUtils.isEmpty(mMyQuestionBean.getQpic3())) {
                mLlQpic.setVisibility(View.GONE);
            } else {
                mLlQpic.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(mMyQuestionBean.getQpic1())) {
                    mIvQpic1.setVisibility(View.VISIBLE);
                    Glide.with(this).load("http://images.example/Upload/APPIMG/" + mMyQuestionBean.getQpic1()).apply(mOptions).into(mIvQpic1);
                }
                if (!StringUtils.isEmpty(mMyQuestionBean.getQpic2())) {
                    mIvQpic2.setVisibility(View.VISIBLE);
                    Glide.with(this).load("http://images.example/Upload/APPIMG/" + mMyQuestionBean.getQpic2()).apply(mOptions).into(mIvQpic2);
                }
                if (!StringUtils.isEmpty(mMyQuestionBean.getQpic3())) {
                    mIvQpic3.setVisibility(View.VISIBLE);
                    Glide.with(this).load("http://images.example/Upload/APPIMG/" + mMyQuestionBean.getQpic3()).apply(mOptions).into(mIvQpic3);
                }
            }
            // 获取提问详情数据
            mPresenter.getquestiondetail(mMyQuestionBean.getUserId(), mMyQuestionBean.getQid(), "0", SPStaticUtils.getInt("isTeacher") + "");
        }

        // Runs even when the bean is null, so the adapter exists before any detail response can
        // reach getquestiondetail.
        initRecyclerView();
    }

    @Override
    protected void onRestart() {
        // Reloads the replies when the user comes back from another screen, such as the publish
        // screen opened by tv_question, so new answers appear.
        super.onRestart();
        // 重新获取网络请求
        mPresenter.getquestiondetail(mMyQuestionBean.getUserId(), mMyQuestionBean.getQid(), "0", SPStaticUtils.getInt("isTeacher") + "");
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Null data gives an empty list until the first response replaces it.
        mQuestionDetailsListAdapter = new QuestionDetailsListAdapter(R.layout.item_question_details_list, null);
        mRecyclerView.setAdapter(mQuestionDetailsListAdapter);
    }

    /**
     * ButterKnife routes clicks on every listed id here, and the switch dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_qpic1, R.id.iv_qpic2, R.id.iv_qpic3, R.id.iv_subtitle, R.id.ll_answer_good, R.id.tv_from_position, R.id.tv_post, R.id.tv_question})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_qpic1:
                // 提问里的图片点击进入查看大图
                if (mMyQuestionBean != null && !StringUtils.isEmpty(mMyQuestionBean.getQpic1())) {
                    BaseYcXPopup.showXPopupImage(mIvQpic1, "http://images.example/Upload/APPIMG/" + mMyQuestionBean.getQpic1());
                }
                break;
            case R.id.iv_qpic2:
                if (mMyQuestionBean != null && !StringUtils.isEmpty(mMyQuestionBean.getQpic2())) {
                    BaseYcXPopup.showXPopupImage(mIvQpic2, "http://images.example/Upload/APPIMG/" + mMyQuestionBean.getQpic2());
                }
                break;
            case R.id.iv_qpic3:
                if (mMyQuestionBean != null && !StringUtils.isEmpty(mMyQuestionBean.getQpic3())) {
                    BaseYcXPopup.showXPopupImage(mIvQpic3, "http://images.example/Upload/APPIMG/" + mMyQuestionBean.getQpic3());
                }
                break;
            case R.id.iv_subtitle:
                // 删除该条提问
                BaseYcDialog.showDialog("您是否要删除这条提问？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseYcDialog.dismissDialog();
                        if (mMyQuestionBean != null) {
                            mPresenter.delmyquestion(mMyQuestionBean.getQid());
                        }
                    }
                });
                break;
            case R.id.ll_answer_good:
                // 给该条提问点赞
                if (mMyQuestionBean != null) {
                    // The presenter toggles the like, and the returned result decides in
                    // saveusergoodnum whether the count goes up or down.
                    mPresenter.saveusergoodnum(mMyQuestionBean.getQid(), SPStaticUtils.getString("userId"));
                }
                break;
            case R.id.tv_from_position:
                // A pptId of "0" opens TitleDetailsActivity with the exercise, ppt and question
                // ids. Any other value first fetches the file path, and getpptfilepath then
                // decides whether the video player opens.
                if (mMyQuestionBean.getPptId().equals("0")) {
                    intent = new Intent(this, TitleDetailsActivity.class);
                    intent.putExtra("exerId", mMyQuestionBean.getExerId());
                    intent.putExtra("pptId", mMyQuestionBean.getPptId());
                    intent.putExtra("qid", mMyQuestionBean.getQid());
                    startActivity(intent);
                } else {
                    mPresenter.getpptfilepath(mMyQuestionBean.getPptId());
                }
                break;
            case R.id.tv_post:
                // 发布评论
                if (StringUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    BaseUtils.showToast("请输入评论");
                } else {
                    if (mMyQuestionBean != null) {
                        // The three "null" arguments are literal strings, not Java nulls. The text
                        // is checked after trimming but sent untrimmed, through toWellFormedUtf8.
                        mPresenter.saveusercomment(mMyQuestionBean.getQid(), SPStaticUtils.getString("userId"), mMyQuestionBean.getUmcId(), mMyQuestionBean.getCommentId(), mMyQuestionBean.getQuserName(), mMyQuestionBean.getFromPosition(), "null", "null", "null", BaseUtils.toWellFormedUtf8(mEtContent.getText().toString()), "false");
                    }
                }
                break;
            case R.id.tv_question:
                // Passes the question id, umcId and fromPosition to the publish screen; coming
                // back triggers onRestart, which reloads the list.
                intent = new Intent(this, MyQuestionPublishActivity.class);
                intent.putExtra("qId", mMyQuestionBean.getQid());
                intent.putExtra("umcId", mMyQuestionBean.getUmcId());
                intent.putExtra("fromPosition", mMyQuestionBean.getFromPosition());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void getquestiondetail(QuestionDetailBean bean) {
        // The area label counts all results before filtering and is only updated when there are
        // more than one. For example, 5 results with 2 empty titles show "答疑区(5)" above 3 rows,
        // and with 0 or 1 results the label keeps its previous text.
        if (bean.getResults().size() > 1) {
            mTvArea.setText("答疑区(" + bean.getResults().size() + ")");
        }
        // 返回的数据要过滤掉CommentTitle为空的数据
        List<QuestionDetailBean.ResultsBean> resultsBeans = new ArrayList<>();
        // Only entries with a non-empty CommentTitle are kept, in their original order.
        for (int i = 0; i < bean.getResults().size(); i++) {
            if (!StringUtils.isEmpty(bean.getResults().get(i).getCommentTitle())) {
                resultsBeans.add(bean.getResults().get(i));
            }
        }
        // setNewData replaces the whole list. The click listener below reads from the same
        // filtered resultsBeans, so an adapter position points to the row that was tapped.
        mQuestionDetailsListAdapter.setNewData(resultsBeans);
        // The listener is set again on every response, so it always captures the newest
        // resultsBeans list.
        mQuestionDetailsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // 删除回复
                    case R.id.tv_answer_delete:
                        BaseYcDialog.showDialog("您是否要删除这条回复？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BaseYcDialog.dismissDialog();
                                if (mMyQuestionBean != null) {
                                    // Deletes by the reply's commentId together with the question
                                    // poster's userId; on success delmycomment reloads the list.
                                    mPresenter.delmycomment(resultsBeans.get(position).getCommentId(), mMyQuestionBean.getUserId());
                                }
                            }
                        });
                        break;
                    // 对回复点赞
                    case R.id.ll_answer_good:
                        // The reply's like count is not changed here; savecommentgoodnum reloads
                        // the whole list so the server's counts are shown.
                        mPresenter.savecommentgoodnum(resultsBeans.get(position).getCommentId(), SPStaticUtils.getString("userId"));
                        break;
                    // 回复下的图片点击进入查看大图
                    case R.id.iv_qpic1:
                        if (!StringUtils.isEmpty(resultsBeans.get(position).getCommentPic1())) {
                            BaseYcXPopup.showXPopupImage(mIvQpic1, "http://images.example/Upload/APPIMG/" + resultsBeans.get(position).getCommentPic1());
                        }
                        break;
                    case R.id.iv_qpic2:
                        if (!StringUtils.isEmpty(resultsBeans.get(position).getCommentPic2())) {
                            BaseYcXPopup.showXPopupImage(mIvQpic2, "http://images.example/Upload/APPIMG/" + resultsBeans.get(position).getCommentPic2());
                        }
                        break;
                    case R.id.iv_qpic3:
                        if (!StringUtils.isEmpty(resultsBeans.get(position).getCommentPic3())) {
                            BaseYcXPopup.showXPopupImage(mIvQpic3, "http://images.example/Upload/APPIMG/" + resultsBeans.get(position).getCommentPic3());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 评论发布成功
     * @param bean BaseBean
     */
    @Override
    public void saveusercomment(BaseBean bean) {
        // After a successful post the keyboard is hidden and the input cleared, then the list is
        // reloaded so the new comment shows up.
        KeyboardUtils.hideSoftInput(mEtContent);
        BaseUtils.showToast("评论成功");
        mEtContent.setText("");
        if (mMyQuestionBean != null) {
            mPresenter.getquestiondetail(mMyQuestionBean.getUserId(), mMyQuestionBean.getQid(), "0", SPStaticUtils.getInt("isTeacher") + "");
        }
    }

    /**
     * 给提问点赞
     * @param bean BaseBean
     */
    @Override
    public void saveusergoodnum(BaseBean bean) {
        // A result of "0" means the like was removed, and any other result means it was added. For
        // example, with goodNum 4, "0" gives 3 and the empty icon, while anything else gives 5 and
        // the filled icon. The count is kept locally in the bean rather than fetched again.
        if (bean.getResults().equals("0")) {
            mIvAnswerGood.setImageResource(R.drawable.icon_question_good_unselected);
            mMyQuestionBean.setGoodNum(mMyQuestionBean.getGoodNum() - 1);
            mTvGoodNum.setText(mMyQuestionBean.getGoodNum() + "");
        } else {
            mIvAnswerGood.setImageResource(R.drawable.icon_question_good_selected);
            mMyQuestionBean.setGoodNum(mMyQuestionBean.getGoodNum() + 1);
            mTvGoodNum.setText(mMyQuestionBean.getGoodNum() + "");
        }
    }

    /**
     * 给留言点赞
     * @param bean BaseBean
     */
    @Override
    public void savecommentgoodnum(BaseBean bean) {
        // Refreshes the list so the reply's new like count and state come from the server.
        if (mMyQuestionBean != null) {
            mPresenter.getquestiondetail(mMyQuestionBean.getUserId(), mMyQuestionBean.getQid(), "0", SPStaticUtils.getInt("isTeacher") + "");    // 获取提问详情数据
        }
    }

    /**
     * 删除提问
     * @param bean BaseBean
     */
    @Override
    public void delmyquestion(BaseBean bean) {
        BaseUtils.showToast("删除提问成功");
        // The deleted question can no longer be shown, so the screen closes.
        finish();
    }

    /**
     * 删除回复
     * @param bean BaseBean
     */
    @Override
    public void delmycomment(BaseBean bean) {
        BaseUtils.showToast("删除回复成功");
        if (mMyQuestionBean != null) {
            mPresenter.getquestiondetail(mMyQuestionBean.getUserId(), mMyQuestionBean.getQid(), "0", SPStaticUtils.getInt("isTeacher") + "");
        }
    }

    @Override
    public void getmyquestion(MyQuestionBean bean) {

    }

    /**
     * 获取视频地址
     *
     * @param bean PPTFilePathBean
     */
    @Override
    public void getpptfilepath(PPTFilePathBean bean) {
        // A null result and an empty video id both end in the same "no video" toast, and no screen
        // is opened.
        if (bean.getResults() == null) {
            BaseUtils.showToast("没有对应的视频课件");
            return;
        }
        if (StringUtils.isEmpty(bean.getResults().getPvideoID())) {
            BaseUtils.showToast("没有对应的视频课件");
        } else {
            Intent intent = new Intent(this, PlayVideoPolyvActivity.class);
            intent.putExtra("playType", "exercise");
            // The whole results object is handed to the player under the "PPTFilePathBean" key,
            // with playType set to "exercise".
            intent.putExtra("PPTFilePathBean", bean.getResults());
            startActivity(intent);
        }
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_my_question_details;
    }

}
