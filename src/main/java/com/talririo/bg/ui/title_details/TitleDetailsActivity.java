/*
 * Shows one exercise question read-only. The intent's exerId, pptId and qid, plus the stored user
 * id, go to the presenter, and the reply arrives in getexerpptinfo. That callback keeps the result
 * in mTitleDetailsBean and fills the type, stem, analysis and correctness rate. It then picks a
 * layout by question type: the option list with the right key for types 1 and 2, or the user's
 * written answer for type 3. initOption reads mTitleDetailsBean, so it must run only after that
 * field is set. The back icon and the confirm text both just close the screen.
 */
package com.talririo.bg.ui.title_details;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.TitleDetailsBean;
import com.talririo.bg.util.HtmlFromUtils;

public class TitleDetailsActivity extends BaseActivity<TitleDetailsContract.Presenter> implements TitleDetailsContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.tv_key_type)
    TextView mTvKeyType;
    @BindView(R.id.tv_title_score)
    TextView mTvTitleScore;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.ll_subtitle)
    LinearLayout mLlSubtitle;
    @BindView(R.id.tv_topic)
    ExpandableTextView mTvTopic;
    @BindView(R.id.tv_a)
    TextView mTvA;
    @BindView(R.id.btn_a)
    TextView mBtnA;
    @BindView(R.id.ll_a)
    LinearLayout mLlA;
    @BindView(R.id.tv_b)
    TextView mTvB;
    @BindView(R.id.btn_b)
    TextView mBtnB;
    @BindView(R.id.ll_b)
    LinearLayout mLlB;
    @BindView(R.id.tv_c)
    TextView mTvC;
    @BindView(R.id.btn_c)
    TextView mBtnC;
    @BindView(R.id.ll_c)
    LinearLayout mLlC;
    @BindView(R.id.tv_d)
    TextView mTvD;
    @BindView(R.id.btn_d)
    TextView mBtnD;
    @BindView(R.id.ll_d)
    LinearLayout mLlD;
    @BindView(R.id.tv_e)
    TextView mTvE;
    @BindView(R.id.btn_e)
    TextView mBtnE;
    @BindView(R.id.ll_e)
    LinearLayout mLlE;
    @BindView(R.id.tv_f)
    TextView mTvF;
    @BindView(R.id.btn_f)
    TextView mBtnF;
    @BindView(R.id.ll_f)
    LinearLayout mLlF;
    @BindView(R.id.tv_g)
    TextView mTvG;
    @BindView(R.id.btn_g)
    TextView mBtnG;
    @BindView(R.id.ll_g)
    LinearLayout mLlG;
    @BindView(R.id.tv_h)
    TextView mTvH;
    @BindView(R.id.btn_h)
    TextView mBtnH;
    @BindView(R.id.ll_h)
    LinearLayout mLlH;
    @BindView(R.id.ll_page_1)
    LinearLayout mLlPage1;
    @BindView(R.id.tv_right_key)
    TextView mTvRightKey;
    @BindView(R.id.et_content_zg)
    EditText mEtContentZg;
    @BindView(R.id.iv_pic1)
    ImageView mIvPic1;
    @BindView(R.id.iv_pic2)
    ImageView mIvPic2;
    @BindView(R.id.iv_pic3)
    ImageView mIvPic3;
    @BindView(R.id.ll_page_2)
    LinearLayout mLlPage2;
    @BindView(R.id.tv_do_right)
    TextView mTvDoRight;
    @BindView(R.id.tv_analyze)
    ExpandableTextView mTvAnalyze;

    // 解析对象
    private TitleDetailsBean.ResultsBean mTitleDetailsBean;

    @Override
    protected TitleDetailsContract.Presenter initPresenter() {
        return new TitleDetailsPresenter(this);
    }

    @Override
    protected void initView() {

        mTvCenterTitle.setText("题目详情");
        mTvTitleScore.setVisibility(View.GONE);
        // An extra that is absent comes back as null and is passed to the presenter unchanged.
        String exerId = getIntent().getStringExtra("exerId");
        String pptId = getIntent().getStringExtra("pptId");
        String qid = getIntent().getStringExtra("qid");

        mPresenter.getexerpptinfo(SPStaticUtils.getString("userId"),exerId,pptId,qid);

    }

    /**
     * 选项处理
     */
    private void initOption(){
        // Each option from A to H is rendered as HTML when present, and an empty or null option
        // hides its row. Option A uses INVISIBLE, which keeps its space in the layout. B to H use
        // GONE, which collapses theirs.
        if (StringUtils.isEmpty(mTitleDetailsBean.getA())){
            mLlA.setVisibility(View.INVISIBLE);
        }else {
            HtmlFromUtils.setTextFromHtml(mTvA,mTitleDetailsBean.getA());
        }
        if (StringUtils.isEmpty(mTitleDetailsBean.getB())){
            mLlB.setVisibility(View.GONE);
        }else {
            HtmlFromUtils.setTextFromHtml(mTvB,mTitleDetailsBean.getB());
        }
        if (StringUtils.isEmpty(mTitleDetailsBean.getC())){
            mLlC.setVisibility(View.GONE);
        }else {
            HtmlFromUtils.setTextFromHtml(mTvC,mTitleDetailsBean.getC());
        }
        if (StringUtils.isEmpty(mTitleDetailsBean.getD())){
            mLlD.setVisibility(View.GONE);
        }else {
            HtmlFromUtils.setTextFromHtml(mTvD,mTitleDetailsBean.getD());
        }
        if (StringUtils.isEmpty(mTitleDetailsBean.getE())){
            mLlE.setVisibility(View.GONE);
        }else {
            HtmlFromUtils.setTextFromHtml(mTvE,mTitleDetailsBean.getE());
        }
        if (StringUtils.isEmpty(mTitleDetailsBean.getF())){
            mLlF.setVisibility(View.GONE);
        }else {
            HtmlFromUtils.setTextFromHtml(mTvF,mTitleDetailsBean.getF());
        }
        if (StringUtils.isEmpty(mTitleDetailsBean.getG())){
            mLlG.setVisibility(View.GONE);
        }else {
            HtmlFromUtils.setTextFromHtml(mTvG,mTitleDetailsBean.getG());
        }
        if (StringUtils.isEmpty(mTitleDetailsBean.getH())){
            mLlH.setVisibility(View.GONE);
        }else {
            HtmlFromUtils.setTextFromHtml(mTvH,mTitleDetailsBean.getH());
        }
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_title_details;
    }

    @Override
    public void getexerpptinfo(TitleDetailsBean bean) {
        // Stored in a field because initOption reads it later in this same callback.
        mTitleDetailsBean = bean.getResults();

        // 设置题型
        mTvKeyType.setText(mTitleDetailsBean.getKeyType());

        // 设置题目
        HtmlFromUtils.setTextFromHtml(mTvTopic,mTitleDetailsBean.getEcontent() + mTitleDetailsBean.getTitle());

        // 设置解析
        HtmlFromUtils.setTextFromHtml(mTvAnalyze,mTitleDetailsBean.getJcontent() + mTitleDetailsBean.getAnalyze());

        // 设置正确率
        if (mTitleDetailsBean.getPracTimesAmount() == 0 || mTitleDetailsBean.getCorrectTimesAmount() == 0){
            mTvDoRight.setText("0");
        }else {
            // Gives a truncated integer percentage, multiplied before dividing so the whole part
            // survives. For example, 2 correct out of 3 attempts gives 200 / 3 = 66, whereas
            // dividing first would give 0 for any rate under 100.
            mTvDoRight.setText((mTitleDetailsBean.getCorrectTimesAmount() * 100 / mTitleDetailsBean.getPracTimesAmount()) + "");
        }

        // 设置题型布局
        if (mTitleDetailsBean.getQuestionType() == 1 || mTitleDetailsBean.getQuestionType() == 2){
            mLlPage1.setVisibility(View.VISIBLE);
            mLlPage2.setVisibility(View.GONE);
            mTvRightKey.setVisibility(View.VISIBLE);
            mTvRightKey.setText("正确答案：" + mTitleDetailsBean.getRightKey());
            initOption();
        }else if (mTitleDetailsBean.getQuestionType() == 3){
            mLlPage1.setVisibility(View.GONE);
            mLlPage2.setVisibility(View.VISIBLE);
            mTvRightKey.setVisibility(View.GONE);

            // Not focusable, so the user's answer is displayed but cannot take focus for typing.
            mEtContentZg.setFocusable(false);
            mEtContentZg.setText(mTitleDetailsBean.getUserKey());

            // All three picture slots are hidden for this type. No images are loaded here.
            mIvPic1.setVisibility(View.GONE);
            mIvPic2.setVisibility(View.GONE);
            mIvPic3.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Both bound ids fall through to the same finish call, so the confirm text acts exactly
        // like back.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_confirm:
                finish();
                break;
        }
    }
}
