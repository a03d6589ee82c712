/*
 * Shows one question passed in through the intent, loads its reply thread from the presenter, and
 * lets the user like the question, post a comment, like replies, preview pictures, or open the
 * linked exercise or video. initView reads the serializable extra, fills the header from it, and
 * requests the question detail. The presenter answers through getquestiondetail, saveusercomment,
 * saveusergoodnum, savecommentgoodnum and getpptfilepath. The main shared state is
 * mTeacherCommentListBean, which most handlers read, plus the adapter that getquestiondetail
 * refills. Posting a comment, liking a reply and returning to the screen each re-request the
 * detail list.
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
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.QuestionDetailBean;
import com.talririo.bg.model.TeacherCommentListBean;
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

public class TeacherAnswerDetailsActivity extends BaseActivity<TeacherAnswerDetailsContract.Presenter>
    implements TeacherAnswerDetailsContract.View {


  @BindView(R.id.iv_back)
  ImageView mIvBack;
  @BindView(R.id.tv_center_title)
  TextView mTvCenterTitle;
  @BindView(R.id.ll_title_bar)
  LinearLayout mLlTitleBar;
  @BindView(R.id.tv_comment_count)
  TextView mTvCommentCount;
  @BindView(R.id.iv_answer_good)
  ImageView mIvAnswerGood;
  @BindView(R.id.tv_good_num)
  TextView mTvGoodNum;
  @BindView(R.id.ll_answer_good)
  LinearLayout mLlAnswerGood;
  @BindView(R.id.tv_answer)
  TextView mTvAnswer;
  @BindView(R.id.civ_quser_pic)
  CircleImageView mCivQuserPic;
  @BindView(R.id.tv_quser_name)
  TextView mTvQuserName;
  @BindView(R.id.tv_qtime_diff)
  TextView mTvQtimeDiff;
  @BindView(R.id.tv_from_position)
  TextView mTvFromPosition;
  @BindView(R.id.tv_subtitle)
  TextView mTvSubtitle;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.iv_subtitle)
  ImageView mIvSubtitle;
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
  @BindView(R.id.tv_post)
  TextView mTvPost;
  /**
   * Glide options for the avatar and question pictures: show the default avatar on error and skip
   * the disk cache, so images are fetched again on each load. Created only when the intent carried
   * a bean.
   */
  private RequestOptions mOptions;
  /**
   * Entry read from the "teacherCommentListBean" extra, or null if the extra is absent. onRestart,
   * saveusergoodnum and the tv_answer and tv_from_position click cases use it without checking, so
   * those paths assume it was set.
   */
  private TeacherCommentListBean.ResultsBean mTeacherCommentListBean;
  /**
   * Created once in initRecyclerView; each getquestiondetail call replaces its data.
   */
  private QuestionDetailsListAdapter mQuestionDetailsListAdapter;

  @Override protected TeacherAnswerDetailsContract.Presenter initPresenter() {
    return new TeacherAnswerDetailsPresenter(this);
  }

  @Override protected void initView() {
    // The status bar is recoloured only above API 22 (LOLLIPOP_MR1); on older devices it keeps its
    // default colour.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
      BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
    }
    mTvCenterTitle.setText("提问详情");
    // getSerializableExtra gives null when the key is missing, and in that case the whole header
    // block below is skipped.
    mTeacherCommentListBean =
        (TeacherCommentListBean.ResultsBean) getIntent().getSerializableExtra("teacherCommentListBean");
    if (mTeacherCommentListBean != null) {
      mTvQuserName.setText(mTeacherCommentListBean.getQuserName());
      mTvCommentCount.setText("" + mTeacherCommentListBean.getCommentCount());
      mTvGoodNum.setText("" + mTeacherCommentListBean.getGoodNum());
      mTvTitle.setText(mTeacherCommentListBean.getTitle());
      mTvQtimeDiff.setText(mTeacherCommentListBean.getQtimeDiff());
      mTvFromPosition.setText("发自：" + mTeacherCommentListBean.getFromPosition());
      // The like icon starts as selected only when getGuserId equals the stored "userId";
      // saveusergoodnum later sets it from the server reply.
      if (mTeacherCommentListBean.getGuserId().equals(SPStaticUtils.getString("userId"))) {
        mIvAnswerGood.setImageResource(R.drawable.icon_question_good_selected);
      } else {
        mIvAnswerGood.setImageResource(R.drawable.icon_question_good_unselected);
      }

      mOptions =
          new RequestOptions().error(R.drawable.icon_me_default_avatar).diskCacheStrategy(DiskCacheStrategy.NONE);
      // The URL is a fixed base with the file name appended. If the load fails, the error drawable
      // from mOptions is shown instead.
      Glide.with(this)
          .load("http://images.example/Upload/APPIMG/" + mTeacherCommentListBean.getQuserPic())
          .apply(mOptions)
          .into(mCivQuserPic);

      // The picture row is hidden only when all three names are empty. Otherwise each non-empty
      // slot is made visible and loaded. For example, qpic1 and qpic3 set with qpic2 empty shows
      // slots 1 and 3, while slot 2 keeps whatever visibility the layout gives it.
      if (StringUtils.isEmpty(mTeacherCommentListBean.getQpic1()) && StringUtils.isEmpty(mTeacherCommentListBean.getQpic2())
          && StringUtils.isEmpty(mTeacherCommentListBean.getQpic3())) {
        mLlQpic.setVisibility(View.GONE);
      } else {
        mLlQpic.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(mTeacherCommentListBean.getQpic1())) {
          mIvQpic1.setVisibility(View.VISIBLE);
          Glide.with(this)
              .load("http://images.example/Upload/APPIMG/" + mTeacherCommentListBean.getQpic1())
              .apply(mOptions)
              .into(mIvQpic1);
        }
        if (!StringUtils.isEmpty(mTeacherCommentListBean.getQpic2())) {
          mIvQpic2.setVisibility(View.VISIBLE);
          Glide.with(this)
              .load("http://images.example/Upload/APPIMG/" + mTeacherCommentListBean.getQpic2())
              .apply(mOptions)
              .into(mIvQpic2);
        }
        if (!StringUtils.isEmpty(mTeacherCommentListBean.getQpic3())) {
          mIvQpic3.setVisibility(View.VISIBLE);
          Glide.with(this)
              .load("http://images.example/Upload/APPIMG/" + mTeacherCommentListBean.getQpic3())
              .apply(mOptions)
              .into(mIvQpic3);
        }
      }
      // Sends user id, qid, the literal "0" and the stored isTeacher int as text; for example, a
      // stored 1 is sent as "1". The reply arrives in getquestiondetail.
      mPresenter.getquestiondetail(mTeacherCommentListBean.getUserId(), mTeacherCommentListBean.getQid(), "0",
          "" + SPStaticUtils.getInt("isTeacher"));
    }
    // The detail request is sent before the adapter exists, so getquestiondetail relies on its
    // result arriving after initView has returned.
    initRecyclerView();
  }

  /**
   * Each return to this screen from another activity reloads the thread, so it reflects changes
   * made while away.
   */
  @Override protected void onRestart() {
    super.onRestart();
    mPresenter.getquestiondetail(mTeacherCommentListBean.getUserId(), mTeacherCommentListBean.getQid(), "0",
        "" + SPStaticUtils.getInt("isTeacher"));
  }

  private void initRecyclerView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Passing null data makes the adapter start with an empty list until getquestiondetail fills
    // it.
    mQuestionDetailsListAdapter = new QuestionDetailsListAdapter(R.layout.item_question_details_list, null);
    mRecyclerView.setAdapter(mQuestionDetailsListAdapter);
  }

  @Override protected int getActivityLayoutID() {
    return R.layout.activity_teacher_answer_details;
  }

  @OnClick({
      R.id.iv_back, R.id.iv_qpic1, R.id.iv_qpic2, R.id.iv_qpic3, R.id.ll_answer_good, R.id.tv_answer,
      R.id.tv_from_position, R.id.tv_post
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_qpic1:
        // A preview opens only for slots with a file name, which are the same slots initView made
        // visible.
        if (mTeacherCommentListBean != null && !StringUtils.isEmpty(mTeacherCommentListBean.getQpic1())) {
          BaseYcXPopup.showXPopupImage((ImageView) view,
              "http://images.example/Upload/APPIMG/" + mTeacherCommentListBean.getQpic1());
        }
        break;
      case R.id.iv_qpic2:
        if (mTeacherCommentListBean != null && !StringUtils.isEmpty(mTeacherCommentListBean.getQpic2())) {
          BaseYcXPopup.showXPopupImage((ImageView) view,
              "http://images.example/Upload/APPIMG/" + mTeacherCommentListBean.getQpic2());
        }
        break;
      case R.id.iv_qpic3:
        if (mTeacherCommentListBean != null && !StringUtils.isEmpty(mTeacherCommentListBean.getQpic3())) {
          BaseYcXPopup.showXPopupImage((ImageView) view,
              "http://images.example/Upload/APPIMG/" + mTeacherCommentListBean.getQpic3());
        }
        break;
      case R.id.ll_answer_good:
        if (mTeacherCommentListBean != null) {
          // Toggles the like on the question; the server decides the direction, and
          // saveusergoodnum applies it.
          mPresenter.saveusergoodnum(mTeacherCommentListBean.getQid(), SPStaticUtils.getString("userId"));
        }
        break;
      case R.id.tv_answer:
        // Hands the same bean, which may be null, on to the answers screen.
        Intent intent = new Intent(this, TeacherAnswersActivity.class);
        intent.putExtra("teacherCommentListBean", mTeacherCommentListBean);
        startActivity(intent);
        break;
      case R.id.tv_from_position:
        // A pptId of "0" opens the exercise screen directly with exer id, ppt id and qid. Any
        // other id first asks the presenter for the video path, which getpptfilepath handles.
        if (mTeacherCommentListBean.getPptId().equals("0")) {
          startActivity(new Intent(this, TitleDetailsActivity.class).putExtra("exerId", mTeacherCommentListBean.getExerId())
              .putExtra("pptId", mTeacherCommentListBean.getPptId())
              .putExtra("qid", mTeacherCommentListBean.getQid()));
        } else {
          mPresenter.getpptfilepath(mTeacherCommentListBean.getPptId());
        }
        break;
      case R.id.tv_post:
        // 评论
        if (StringUtils.isEmpty(mEtContent.getText().toString().trim())) {
          BaseUtils.showToast("请输入评论");
          return;
        }
        if (mTeacherCommentListBean != null) {
          // The asker's name and the comment text both go through toWellFormedUtf8. The three middle
          // arguments are the literal text "null", not a Java null.
          mPresenter.saveusercomment(mTeacherCommentListBean.getQid(), SPStaticUtils.getString("userId"),
              mTeacherCommentListBean.getUmcId(), mTeacherCommentListBean.getCommentId(),
              BaseUtils.toWellFormedUtf8(mTeacherCommentListBean.getQuserName()), mTeacherCommentListBean.getFromPosition(), "null",
              "null", "null", BaseUtils.toWellFormedUtf8(mEtContent.getText().toString()), "true");
        }
        break;
    }
  }

  /**
   * After a successful post, hides the keyboard, clears the input and reloads the thread so the
   * new comment shows.
   */
  @Override public void saveusercomment(BaseBean baseBean) {
    KeyboardUtils.hideSoftInput(mEtContent);
    BaseUtils.showToast("评论成功");
    mEtContent.setText("");
      if (mTeacherCommentListBean != null) {
          mPresenter.getquestiondetail(mTeacherCommentListBean.getUserId(), mTeacherCommentListBean.getQid(), "0",
                  "" + SPStaticUtils.getInt("isTeacher"));
      }
  }

  @Override public void saveusergoodnum(BaseBean baseBean) {
    // A results value of "0" means the like was removed; any other value counts as added. The
    // count is changed locally without refetching: goodNum 5 becomes 4 on "0" and 6 otherwise. The
    // change lives only in this activity's copy of the bean.
    if (baseBean.getResults().equals("0")) {
      mIvAnswerGood.setImageResource(R.drawable.icon_question_good_unselected);
      mTeacherCommentListBean.setGoodNum(mTeacherCommentListBean.getGoodNum() - 1);
      mTvGoodNum.setText("" + mTeacherCommentListBean.getGoodNum());
    } else {
      mIvAnswerGood.setImageResource(R.drawable.icon_question_good_selected);
      mTeacherCommentListBean.setGoodNum(mTeacherCommentListBean.getGoodNum() + 1);
      mTvGoodNum.setText("" + mTeacherCommentListBean.getGoodNum());
    }
  }

  /**
   * Liking a reply changes counts held by the server, so the whole thread is reloaded instead of
   * patching one row.
   */
  @Override public void savecommentgoodnum(BaseBean baseBean) {
      if (mTeacherCommentListBean != null) {
          mPresenter.getquestiondetail(mTeacherCommentListBean.getUserId(), mTeacherCommentListBean.getQid(), "0",
                  "" + SPStaticUtils.getInt("isTeacher"));
      }
  }

  @Override public void getquestiondetail(QuestionDetailBean questionDetailBean) {
    // The header is updated only when there are two or more results; with 0 or 1 it keeps the
    // layout text. It counts all results, including those filtered out below. For example, 5
    // results with 2 empty titles shows "(5)" but lists 3.
    if (questionDetailBean.getResults().size() > 1) {
      mTvArea.setText("答疑区(" + questionDetailBean.getResults().size() + ")");
    }
    // Keeps only entries with a non-empty commentTitle. Adapter positions index this filtered
    // list, which is why the click handler reads from resultsBeans rather than the raw results.
    List<QuestionDetailBean.ResultsBean> resultsBeans = new ArrayList<>();
    for (int i = 0; i < questionDetailBean.getResults().size(); i++) {
      if (!StringUtils.isEmpty(questionDetailBean.getResults().get(i).getCommentTitle())) {
        resultsBeans.add(questionDetailBean.getResults().get(i));
      }
    }
    mQuestionDetailsListAdapter.setNewData(resultsBeans);
    // The listener is set again on every refresh, so it always reads from the latest
    // filtered list captured here.
    mQuestionDetailsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.ll_answer_good:
            // Likes the reply at this position for the stored user; savecommentgoodnum then
            // reloads the thread.
            mPresenter.savecommentgoodnum(resultsBeans.get(position).getCommentId(),
                SPStaticUtils.getString("userId"));
            break;
          case R.id.tv_answer_delete:
            BaseYcDialog.showDialog("您是否要删除这条回复？", new View.OnClickListener() {
              @Override public void onClick(View view) {
                BaseYcDialog.dismissDialog();
              }
            });
            break;
          case R.id.iv_qpic1:
            // As with the question pictures, a preview opens only when this reply has a file name
            // in that slot.
            if (!StringUtils.isEmpty(resultsBeans.get(position).getCommentPic1())) {
              BaseYcXPopup.showXPopupImage((ImageView) view,
                  "http://images.example/Upload/APPIMG/" + resultsBeans.get(position).getCommentPic1());
            }
            break;
          case R.id.iv_qpic2:
            if (!StringUtils.isEmpty(resultsBeans.get(position).getCommentPic2())) {
              BaseYcXPopup.showXPopupImage((ImageView) view,
                  "http://images.example/Upload/APPIMG/" + resultsBeans.get(position).getCommentPic2());
            }
            break;
          case R.id.iv_qpic3:
            if (!StringUtils.isEmpty(resultsBeans.get(position).getCommentPic3())) {
              BaseYcXPopup.showXPopupImage((ImageView) view,
                  "http://images.example/Upload/APPIMG/" + resultsBeans.get(position).getCommentPic3());
            }
            break;
        }
      }
    });
  }

  @Override public void getpptfilepath(PPTFilePathBean pptFilePathBean) {
    // A null results object and an empty video id both end in the same toast. Only a non-empty id
    // opens the player, with playType "exercise" and the results object as its extra.
    if (pptFilePathBean.getResults() == null) {
      BaseUtils.showToast("没有对应的视频课件");
      return;
    }
    if (StringUtils.isEmpty(pptFilePathBean.getResults().getPvideoID())) {
      BaseUtils.showToast("没有对应的视频课件");
    } else {
      Intent intent = new Intent(this, PlayVideoPolyvActivity.class);
      intent.putExtra("playType", "exercise");
      intent.putExtra("PPTFilePathBean", pptFilePathBean.getResults());
      startActivity(intent);
    }
  }
}
