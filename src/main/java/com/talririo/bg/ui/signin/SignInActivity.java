/*
 * Shows the sign-in and points screen. initView sets the title bar text and fills two lists.
 * Tapping the sign-in image opens a dialog whose confirm button swaps the sign-in controls for an
 * animated points figure. The list contents and points values are fixed strings in this class, and
 * the presenter is created but never called here.
 */
package com.talririo.bg.ui.signin;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chaychan.viewlib.NumberRunningTextView;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.ui.adapter.SignInAdapter;
import com.talririo.bg.ui.adapter.SignInTaskAdapter;
import com.talririo.bg.util.BaseYcDialog;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends BaseActivity<SignInContract.Presenter> implements SignInContract.View {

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

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.recycler_view_task)
    RecyclerView mRecyclerViewTask;
    @BindView(R.id.iv_sign_in)
    ImageView mIvSignIn;
    @BindView(R.id.tv_my_integral)
    TextView mTvMyIntegral;
    @BindView(R.id.tv_integral)
    NumberRunningTextView mTvIntegral;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected SignInContract.Presenter initPresenter() {
        return new SignInPresenter(this);
    }

    /**
     * The title reads "points details" and the subtitle "points rules"; the subtitle is made
     * visible but has no click handler in this class.
     */
    @Override
    protected void initView() {
        mTvCenterTitle.setText("积分明细");
        mTvSubtitle.setText("积分规则");
        mTvSubtitle.setVisibility(View.VISIBLE);

        initRecyclerViewTask();
        initRecyclerView();

    }

    /**
     * Three fixed task lines, each pairing a task with its reward, rendered with the
     * item_sign_in_task layout.
     */
    private void initRecyclerViewTask() {
        List<String> list = new ArrayList<>();
        list.add("去邀请好友得积分 +5");
        list.add("去首页商城浏览商品15秒 +5");
        list.add("去课程学习观看视频15分钟 +5");

        mRecyclerViewTask.setLayoutManager(new LinearLayoutManager(this));

        SignInTaskAdapter taskAdapter = new SignInTaskAdapter(R.layout.item_sign_in_task, list);
        mRecyclerViewTask.setAdapter(taskAdapter);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is created with null data and this class never supplies any, so with the
        // empty view set below the list shows no items.
        SignInAdapter signInAdapter = new SignInAdapter(R.layout.item_sign_in_task, null);
        mRecyclerView.setAdapter(signInAdapter);
        signInAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_view, null));
    }

    @OnClick({R.id.iv_back, R.id.iv_sign_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sign_in:
                // The dialog receives the fixed text "5"; only its confirm listener changes the
                // screen, and it dismisses the dialog before doing so.
                BaseYcDialog.showDialogSignIn("5", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseYcDialog.dismissDialog();

                        // Hides the sign-in image and its label, then shows the running-number
                        // view with the fixed content "5610". Nothing makes them visible again, so
                        // the sign-in image cannot be tapped a second time.
                        mIvSignIn.setVisibility(View.GONE);
                        mTvMyIntegral.setVisibility(View.GONE);

                        mTvIntegral.setVisibility(View.VISIBLE);
                        mTvIntegral.setContent("5610");
                    }
                });
                break;
        }
    }


}
