/*
 * Binds each answered question in the result list into one recycled row of a question-review
 * screen. convert fills the shared header (type, number, scores, user and correct keys), then
 * picks the objective-option panel or the subjective panel by question type. It calls
 * setSelectedAnswer or setSelectedAnswers to highlight chosen options, initOption to fill option
 * texts, and setStar for the subjective star rating. The only state is scoringMethod, fixed at
 * construction, which changes how a zero score on a mock paper is shown. Rows are reused, so each
 * helper resets its views to a default before applying the item's own state.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.HtmlFromUtils;

import java.util.List;

public class QuestionDetailsAdapter extends BaseQuickAdapter<BasePracticeBean.ResultsBean, BaseViewHolder> {
    /**
     * Stays 0 when the two-argument constructor is used; 2 is the only value the code tests, in
     * the mock-paper score branch of convert.
     */
    private int scoringMethod;

    /**
     * Leaves scoringMethod at 0, so mock-paper rows built through this constructor always show the
     * numeric score, even when it is zero.
     */
    public QuestionDetailsAdapter(int layoutResId, List<BasePracticeBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Use this constructor when a zero score on a mock paper should read as not yet graded; that
     * happens only when scoringMethod is 2.
     */
    public QuestionDetailsAdapter(int layoutResId, List<BasePracticeBean.ResultsBean> mQuestions, int scoringMethod) {
        super(layoutResId, mQuestions);
        this.scoringMethod = scoringMethod;
    }

    /**
     * Called by BaseQuickAdapter for each row it binds. The header text is written first, so the
     * mock-paper branch below can overwrite tv_my_score. tv_amount shows the size of the whole
     * adapter list, so question 3 of 20 reads "3" and "/20".
     */
    @Override
    protected void convert(BaseViewHolder helper, BasePracticeBean.ResultsBean item) {

        // 题目名称，题型
        helper.setText(R.id.tv_key_type, item.getKeyType())
                // 题号
                .setText(R.id.tv_txt_no, "第" + item.getPosition() + "题")
                // 题目总分
                .setText(R.id.tv_title_score, "(" + item.getSimExamScore() + "分)").setText(R.id.tv_position, "" + item.getPosition())
                .setText(R.id.tv_amount, "/" + getData().size())
                .setText(R.id.tv_total_score, "本题总分：" + item.getScore())
                .setText(R.id.tv_my_score, "得分：" + item.getMyScore())
                .setText(R.id.tv_my_user_key, item.getUserKey())
                .setText(R.id.tv_user_key, item.getUserKey())
                .setText(R.id.tv_right_key, item.getRightKey());
        /************ 模拟考试 ****************/

        // 非模拟卷
        if (StringUtils.isEmpty(item.getMockId())) {
            // Rows with an empty mockId are not mock papers and hide the per-question exam score
            // in the title line.
            helper.setVisible(R.id.tv_title_score, false);
        }
        // 模拟卷
        else {
            // 得分为0且评分方式为2时显示“未评分”
            if (Double.parseDouble(item.getMyScore()) == 0 && scoringMethod == 2) {
                // The score string is parsed as a double, so "0" and "0.0" both count as zero. For
                // example, myScore "0.0" with scoringMethod 2 shows the not-graded text, while the
                // same score with scoringMethod 1 shows "得分：0.0".
                helper.setText(R.id.tv_my_score, "得分：未评分");
            }
            // 其他正常显示分数
            else {
                // Writes the same text as the header chain, keeping the numeric score for every
                // case other than zero with scoringMethod 2.
                helper.setText(R.id.tv_my_score, "得分：" + item.getMyScore());
            }
            // Set explicitly because a reused row may have been hidden by an earlier non-mock
            // item.
            helper.setVisible(R.id.tv_title_score, true);
        }

        /************ 选项 ****************/
        LinearLayout llAnswer = helper.getView(R.id.ll_page_1);
        // ll_page_1 holds the option list for choice questions and ll_page_2 the subjective answer
        // area; the type switch below shows exactly one of them for types 1 to 3.
        LinearLayout llZgt = helper.getView(R.id.ll_page_2);

        // Three result panels: ll1 for choice questions, ll2 for subjective questions without a
        // mockId, ll3 for subjective questions with a mockId.
        LinearLayout llSelected1= helper.getView(R.id.ll1);
        LinearLayout llSelected2= helper.getView(R.id.ll2);
        LinearLayout llSelected3= helper.getView(R.id.ll3);

        LinearLayout llPic = helper.getView(R.id.ll_pic);
        EditText et = helper.getView(R.id.et_content_zg);
        ImageView iv1 = helper.getView(R.id.iv_pic1);
        ImageView iv2 = helper.getView(R.id.iv_pic2);
        ImageView iv3 = helper.getView(R.id.iv_pic3);
        ImageView ivAddPic = helper.getView(R.id.iv_add_pic);
        // The add-picture button is always hidden here, because this row only displays answers
        // that were already submitted.
        ivAddPic.setVisibility(View.GONE);

        // 学员上传的三张图片
        Glide.with(mContext).load(item.getUserKeyImg1()).into(iv1);
        // Each of the three image slots is loaded on its own, so one image can be present while
        // another is not.
        Glide.with(mContext).load(item.getUserKeyImg2()).into(iv2);
        Glide.with(mContext).load(item.getUserKeyImg3()).into(iv3);
        // The picture strip is hidden only when all three image strings are empty; one non-empty
        // image is enough to show it. Both branches set visibility because the row may be reused.
        if (StringUtils.isEmpty(item.getUserKeyImg1()) && StringUtils.isEmpty(item.getUserKeyImg2()) && StringUtils.isEmpty(item.getUserKeyImg3())) {
            llPic.setVisibility(View.GONE);
        } else {
            llPic.setVisibility(View.VISIBLE);
        }

        // 图片点击事件
        helper.addOnClickListener(R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3);

        // 题目内容
        ExpandableTextView tvTitle = (ExpandableTextView) helper.getView(R.id.tv_title);
        // 解析
        ExpandableTextView tvAnalyze = helper.getView(R.id.tv_analyze);
        // The title shown is econtent followed by title, rendered together as one HTML string.
        HtmlFromUtils.setTextFromHtml(tvTitle, item.getEcontent() + item.getTitle());
        // The check tests the joined string, so the fallback text appears only when both jcontent
        // and analyze are empty.
        if (StringUtils.isEmpty(item.getJcontent() + item.getAnalyze())) {
            tvAnalyze.setText("暂无解析");
        } else {
            HtmlFromUtils.setTextFromHtml(tvAnalyze, item.getJcontent() + item.getAnalyze());
        }

        // 做对概率
        if (item.getPracTimesAmount() != 0 && item.getCorrectTimesAmount() != 0) {
            // Multiplies before dividing to keep precision; for whole-number counts, 2 correct out
            // of 3 gives 200 / 3 = 66. The guard keeps the divisor non-zero, and zero correct
            // answers also ends in the "0" branch.
            helper.setText(R.id.tv_do_right, "" + item.getCorrectTimesAmount() * 100 / item.getPracTimesAmount());
        } else {
            // 默认0
            helper.setText(R.id.tv_do_right, "0");
        }

        // Types 1 and 2 are choice questions and 3 is subjective. Any other value changes no panel
        // visibility, so the row keeps whatever panels its previous item left showing.
        switch (item.getQuestionType()) {
            case 1: // 单选
                // The highlight is applied before initOption, which only touches visibility and
                // text, so the two calls do not overwrite each other.
                setSelectedAnswer(helper, item);
                llAnswer.setVisibility(View.VISIBLE);
                llZgt.setVisibility(View.GONE);

                llSelected1.setVisibility(View.VISIBLE);
                llSelected2.setVisibility(View.GONE);
                llSelected3.setVisibility(View.GONE);

                // 各选项内容
                initOption(helper, item);
                // 选择结果
                if (StringUtils.isEmpty(item.getUserKey())) {
                    // 未答题
                    helper.setText(R.id.tv_is_right, "您未作答").setImageResource(R.id.iv_status, R.drawable.icon_practice_status3);
                } else {
                    // Exact string match between the correct key and the user's key; for example,
                    // "B" and "B" shows the correct-answer status.
                    if (item.getRightKey().equals(item.getUserKey())) {
                        helper.setText(R.id.tv_is_right, "恭喜你，答对了！").setImageResource(R.id.iv_status, R.drawable.icon_practice_status1);
                    } else {
                        helper.setText(R.id.tv_is_right, "回答错误！").setImageResource(R.id.iv_status, R.drawable.icon_practice_status2);
                    }
                }

                break;
            case 2:// 多选
                // Highlights every letter in the user's key, not just one.
                setSelectedAnswers(helper, item);
                llAnswer.setVisibility(View.VISIBLE);
                llZgt.setVisibility(View.GONE);

                llSelected1.setVisibility(View.VISIBLE);
                llSelected2.setVisibility(View.GONE);
                llSelected3.setVisibility(View.GONE);

                // 各选项内容
                initOption(helper, item);
                // 选择结果
                if (StringUtils.isEmpty(item.getUserKey())) {
                    // 未答题
                    helper.setText(R.id.tv_is_right, "您未作答").setImageResource(R.id.iv_status, R.drawable.icon_practice_status3);
                } else {
                    // Uses the same exact string comparison as single choice, so order matters:
                    // "AB" and "BA" are unequal here and fall through to the partial-credit check.
                    if (item.getRightKey().equals(item.getUserKey())) {
                        helper.setText(R.id.tv_is_right, "恭喜你，答对了！").setImageResource(R.id.iv_status, R.drawable.icon_practice_status1);
                    } else {
                        // Only scoring rules 1 and 2 can produce the partially correct message;
                        // every other rule marks any mismatch as wrong.
                        if (item.getScoringRules() == 1 || item.getScoringRules() == 2) {
                            // 所选答案都在正确答案中：不完全正确
                            if (BaseUtils.isContainsAnswer(item.getUserKey(), item.getRightKey())) {
                                // The partially correct case reuses the icon shown for an
                                // unanswered question.
                                helper.setText(R.id.tv_is_right, "您的回答不完全正确～").setImageResource(R.id.iv_status, R.drawable.icon_practice_status3);
                            } else {
                                helper.setText(R.id.tv_is_right, "回答错误！").setImageResource(R.id.iv_status, R.drawable.icon_practice_status2);
                            }
                        } else {
                            // Under other scoring rules a mismatch is always shown as wrong,
                            // however much it overlaps the correct key.
                            helper.setText(R.id.tv_is_right, "回答错误！").setImageResource(R.id.iv_status, R.drawable.icon_practice_status2);
                        }
                    }
                }
                break;
            case 3:// 主观题
                // Subjective questions hide the option list and show the free-text answer area.
                llAnswer.setVisibility(View.GONE);
                llZgt.setVisibility(View.VISIBLE);

                // The choice result panel is hidden for every subjective question, whether or not
                // it has a mockId.
                llSelected1.setVisibility(View.GONE);

                // 模拟考试
                if (StringUtils.isEmpty(item.getMockId())) {
                    // An empty mockId means a non-mock paper, the same test used for the header
                    // score, and it shows ll2; a mock paper shows ll3 instead.
                    llSelected2.setVisibility(View.VISIBLE);
                    llSelected3.setVisibility(View.GONE);
                } else {
                    llSelected2.setVisibility(View.GONE);
                    llSelected3.setVisibility(View.VISIBLE);
                }

                // A null key listener stops the EditText from accepting typed input, so the user's
                // answer is shown but cannot be edited.
                et.setKeyListener(null);
                et.setText(item.getUserKey());
                // Only subjective questions get a star rating; choice rows leave the star views
                // untouched.
                setStar(helper, item);
                break;
            default:
                break;
        }
    }

    // 选项初始化
    private void initOption(BaseViewHolder helper, BasePracticeBean.ResultsBean item) {
        // Looks up all eight option rows A to H. Each row is hidden when its option text is empty
        // and otherwise shown with the text rendered as HTML. Both branches set visibility, so a
        // reused row never keeps options left over from an item with more choices.
        LinearLayout llA = helper.getView(R.id.ll_a);
        LinearLayout llB = helper.getView(R.id.ll_b);
        LinearLayout llC = helper.getView(R.id.ll_c);
        LinearLayout llD = helper.getView(R.id.ll_d);
        LinearLayout llE = helper.getView(R.id.ll_e);
        LinearLayout llF = helper.getView(R.id.ll_f);
        LinearLayout llG = helper.getView(R.id.ll_g);
        LinearLayout llH = helper.getView(R.id.ll_h);
        // 选项
        if (StringUtils.isEmpty(item.getA())) {
            llA.setVisibility(View.GONE);
        } else {
            llA.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml((TextView) helper.getView(R.id.tv_a), item.getA());
        }
        if (StringUtils.isEmpty(item.getB())) {
            llB.setVisibility(View.GONE);
        } else {
            llB.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml((TextView) helper.getView(R.id.tv_b), item.getB());
        }
        if (StringUtils.isEmpty(item.getC())) {
            llC.setVisibility(View.GONE);
        } else {
            llC.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml((TextView) helper.getView(R.id.tv_c), item.getC());
        }
        if (StringUtils.isEmpty(item.getD())) {
            llD.setVisibility(View.GONE);
        } else {
            llD.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml((TextView) helper.getView(R.id.tv_d), item.getD());
        }
        if (StringUtils.isEmpty(item.getE())) {
            llE.setVisibility(View.GONE);
        } else {
            llE.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml((TextView) helper.getView(R.id.tv_e), item.getE());
        }
        if (StringUtils.isEmpty(item.getF())) {
            llF.setVisibility(View.GONE);
        } else {
            llF.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml((TextView) helper.getView(R.id.tv_f), item.getF());
        }
        if (StringUtils.isEmpty(item.getG())) {
            llG.setVisibility(View.GONE);
        } else {
            llG.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml((TextView) helper.getView(R.id.tv_g), item.getG());
        }
        if (StringUtils.isEmpty(item.getH())) {
            llH.setVisibility(View.GONE);
        } else {
            llH.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml((TextView) helper.getView(R.id.tv_h), item.getH());
        }
    }

    // 设置选中项样式(单选)
    private void setSelectedAnswer(BaseViewHolder helper, BasePracticeBean.ResultsBean item) {
        // 选项
        helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_problem_unselected);
        // Resets every row and button to the unselected style first, so a reused row never keeps
        // the highlight of an earlier item.
        helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_problem_unselected);
        // 按钮
        helper.setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_problem_unselected);
        // 设置选项
        helper.setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.gray));
        // 用户已作答

        if (!StringUtils.isEmpty(item.getUserKey())) {
            // Matches the whole key against a single letter, so a key such as "AB" or a lower-case
            // "a" matches no case and leaves every option gray.
            switch (item.getUserKey()) {
                case "A":
                    // Three changes mark the choice: a light orange row background, an orange
                    // button background and white button text. Every case below follows this same
                    // pattern.
                    helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_orange_light).setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_orange_dp40).setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.white));
                    break;
                case "B":
                    helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_orange_light).setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_orange_dp40).setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.white));
                    break;
                case "C":
                    helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_orange_light).setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_orange_dp40).setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.white));
                    break;
                case "D":
                    helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_orange_light).setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_orange_dp40).setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.white));
                    break;
                case "E":
                    helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_orange_light).setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_orange_dp40).setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.white));
                    break;
                case "F":
                    helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_orange_light).setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_orange_dp40).setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.white));
                    break;
                case "G":
                    helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_orange_light).setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_orange_dp40).setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.white));
                    break;
                case "H":
                    helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_orange_light).setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_orange_dp40).setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.white));
                    break;
            }
        }

    }

    // 设置选中项样式(多选)
    private void setSelectedAnswers(BaseViewHolder helper, BasePracticeBean.ResultsBean item) {
        // 选项
        helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_problem_unselected);
        // Same reset as in the single-choice method, because the multi-select loop below only adds
        // highlights and never clears them.
        helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_problem_unselected);
        // 按钮
        helper.setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_problem_unselected);
        helper.setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_problem_unselected);
        // 设置选项
        helper.setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.gray));
        helper.setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.gray));
        // 用户已作答，逐个字符标记选中项
        if (!StringUtils.isEmpty(item.getUserKey())) {

            // Walks the key one character at a time, so "ACD" highlights A, C and D. A repeated
            // letter repaints the same option, and characters outside A to H are ignored.
            for (int i = 0; i < item.getUserKey().length(); i++) {
                char aChar = item.getUserKey().charAt(i);
                // Each character is turned into a one-letter String so it can be matched against
                // the same string cases used for single choice.
                switch (String.valueOf(aChar)) {
                    case "A":
                        helper.setBackgroundRes(R.id.ll_a, R.drawable.shape_bg_orange_light).setBackgroundRes(R.id.btn_a, R.drawable.shape_bg_orange_dp40).setTextColor(R.id.btn_a, mContext.getResources().getColor(R.color.white));
                        break;
                    case "B":
                        helper.setBackgroundRes(R.id.ll_b, R.drawable.shape_bg_orange_light).setBackgroundRes(R.id.btn_b, R.drawable.shape_bg_orange_dp40).setTextColor(R.id.btn_b, mContext.getResources().getColor(R.color.white));
                        break;
                    case "C":
                        helper.setBackgroundRes(R.id.ll_c, R.drawable.shape_bg_orange_light).setBackgroundRes(R.id.btn_c, R.drawable.shape_bg_orange_dp40).setTextColor(R.id.btn_c, mContext.getResources().getColor(R.color.white));
                        break;
                    case "D":
                        helper.setBackgroundRes(R.id.ll_d, R.drawable.shape_bg_orange_light).setBackgroundRes(R.id.btn_d, R.drawable.shape_bg_orange_dp40).setTextColor(R.id.btn_d, mContext.getResources().getColor(R.color.white));
                        break;
                    case "E":
                        helper.setBackgroundRes(R.id.ll_e, R.drawable.shape_bg_orange_light).setBackgroundRes(R.id.btn_e, R.drawable.shape_bg_orange_dp40).setTextColor(R.id.btn_e, mContext.getResources().getColor(R.color.white));
                        break;
                    case "F":
                        helper.setBackgroundRes(R.id.ll_f, R.drawable.shape_bg_orange_light).setBackgroundRes(R.id.btn_f, R.drawable.shape_bg_orange_dp40).setTextColor(R.id.btn_f, mContext.getResources().getColor(R.color.white));
                        break;
                    case "G":
                        helper.setBackgroundRes(R.id.ll_g, R.drawable.shape_bg_orange_light).setBackgroundRes(R.id.btn_g, R.drawable.shape_bg_orange_dp40).setTextColor(R.id.btn_g, mContext.getResources().getColor(R.color.white));
                        break;
                    case "H":
                        helper.setBackgroundRes(R.id.ll_h, R.drawable.shape_bg_orange_light).setBackgroundRes(R.id.btn_h, R.drawable.shape_bg_orange_dp40).setTextColor(R.id.btn_h, mContext.getResources().getColor(R.color.white));
                        break;
                }
            }
        }

    }

    // 主观题按星级设置评价
    // 5 学霸
    // 4 精通
    // 3 掌握
    // 2 熟悉
    // 1 了解
    private void setStar(BaseViewHolder helper, BasePracticeBean.ResultsBean item) {
        // 统一先初始化，后面就可以仅仅在需要设置成其他状态时设置
        helper.setText(R.id.tv_star, "【未评】");
        // All five stars go gray and the label reads 【未评】 first, so any star count outside 1 to 5,
        // including 0, keeps the unrated look.
        helper.setImageResource(R.id.iv_star_1, R.drawable.icon_star_gray);
        helper.setImageResource(R.id.iv_star_2, R.drawable.icon_star_gray);
        helper.setImageResource(R.id.iv_star_3, R.drawable.icon_star_gray);
        helper.setImageResource(R.id.iv_star_4, R.drawable.icon_star_gray);
        helper.setImageResource(R.id.iv_star_5, R.drawable.icon_star_gray);
        // The star count fills that many stars from the left in yellow; for example, 3 lights
        // stars 1 to 3 and labels the row "掌握".
        switch (item.getStarCount()) {
            case 5:
                // 学霸
                helper.setText(R.id.tv_star, "学霸");
                helper.setImageResource(R.id.iv_star_1, R.drawable.icon_star_yellow);
                helper.setImageResource(R.id.iv_star_2, R.drawable.icon_star_yellow);
                helper.setImageResource(R.id.iv_star_3, R.drawable.icon_star_yellow);
                helper.setImageResource(R.id.iv_star_4, R.drawable.icon_star_yellow);
                helper.setImageResource(R.id.iv_star_5, R.drawable.icon_star_yellow);
                break;
            case 4:
                // 精通
                helper.setText(R.id.tv_star, "精通");
                helper.setImageResource(R.id.iv_star_1, R.drawable.icon_star_yellow);
                helper.setImageResource(R.id.iv_star_2, R.drawable.icon_star_yellow);
                helper.setImageResource(R.id.iv_star_3, R.drawable.icon_star_yellow);
                helper.setImageResource(R.id.iv_star_4, R.drawable.icon_star_yellow);
                // Star 5 is set gray again even though the reset already did so; each case writes
                // all five stars in full.
                helper.setImageResource(R.id.iv_star_5, R.drawable.icon_star_gray);
                break;
            case 3:
                // 掌握
                helper.setText(R.id.tv_star, "掌握");
                helper.setImageResource(R.id.iv_star_1, R.drawable.icon_star_yellow);
                helper.setImageResource(R.id.iv_star_2, R.drawable.icon_star_yellow);
                helper.setImageResource(R.id.iv_star_3, R.drawable.icon_star_yellow);
                helper.setImageResource(R.id.iv_star_4, R.drawable.icon_star_gray);
                helper.setImageResource(R.id.iv_star_5, R.drawable.icon_star_gray);
                break;
            case 2:
                // 熟悉
                helper.setText(R.id.tv_star, "熟悉");
                helper.setImageResource(R.id.iv_star_1, R.drawable.icon_star_yellow);
                helper.setImageResource(R.id.iv_star_2, R.drawable.icon_star_yellow);
                helper.setImageResource(R.id.iv_star_3, R.drawable.icon_star_gray);
                helper.setImageResource(R.id.iv_star_4, R.drawable.icon_star_gray);
                helper.setImageResource(R.id.iv_star_5, R.drawable.icon_star_gray);
                break;
            case 1:
                // 了解
                helper.setText(R.id.tv_star, "了解");
                helper.setImageResource(R.id.iv_star_1, R.drawable.icon_star_yellow);
                helper.setImageResource(R.id.iv_star_2, R.drawable.icon_star_gray);
                helper.setImageResource(R.id.iv_star_3, R.drawable.icon_star_gray);
                helper.setImageResource(R.id.iv_star_4, R.drawable.icon_star_gray);
                helper.setImageResource(R.id.iv_star_5, R.drawable.icon_star_gray);
                break;
        }


    }
}
