/*
 * Shows one news article: a fixed title-bar text, then the title, summary, date and HTML body of a
 * serialized item passed in the Intent. It accepts the item under either of two extra keys, each
 * with its own model type, and reads the same four getters from whichever is present. The plain
 * BasePresenter carries no screen-specific requests.
 */
package com.talririo.bg.ui.main.home_inner.news;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebView;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.base.BaseContract;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.HomePageDataBean;
import com.talririo.bg.model.MoreNewsBean;

public class NewsDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_summary)
    TextView mTvSummary;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected BaseContract.IPresenter initPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("新闻详情");
        // Both extras are read, and if neither is present the text views and web view keep their
        // layout defaults.
        MoreNewsBean.Data moreNewsBean = (MoreNewsBean.Data) getIntent().getSerializableExtra("moreNewsBean");
        HomePageDataBean.Data.ShowData homeMoreNewsBean = (HomePageDataBean.Data.ShowData) getIntent().getSerializableExtra("homeMoreNewsBean");
        if (moreNewsBean != null) {
            mTvTitle.setText(moreNewsBean.getTitle());
            mTvSummary.setText(moreNewsBean.getSummary());
            mTvStartDate.setText(moreNewsBean.getCreateDate());
            // The body is passed in as an HTML string with a null base URL, so the web view
            // renders it from memory rather than fetching a page.
            mWebView.loadDataWithBaseURL(null, moreNewsBean.getMobileContent(), "text/html", "UTF-8", null);
        }
        // This is not an else branch, so when both extras are present this block runs second and
        // its values overwrite the first item's.
        if(homeMoreNewsBean != null){
            mTvTitle.setText(homeMoreNewsBean.getTitle());
            mTvSummary.setText(homeMoreNewsBean.getSummary());
            mTvStartDate.setText(homeMoreNewsBean.getCreateDate());
            mWebView.loadDataWithBaseURL(null, homeMoreNewsBean.getMobileContent(), "text/html", "UTF-8", null);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_news_details;
    }

}
