/*
 * Shows one downloaded courseware file in the in-app PDF viewer. The launching intent supplies a
 * title, which goes into the title bar, and a local file path, which is handed to the PDFView to
 * load and render; the back arrow closes the screen.
 */
package com.talririo.bg.ui.course_ware_list;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.base.BaseContract;
import com.talririo.bg.base.BasePresenter;

import java.io.File;

public class CourseWareActivity extends BaseActivity {

    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.ll_subtitle)
    LinearLayout mLlSubtitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.pdf_view)
    PDFView mPDFView;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_course_ware;
    }

    @Override
    protected BaseContract.IPresenter initPresenter() {
        // The plain BasePresenter is enough because this screen sends no requests of its own.
        return new BasePresenter(this);
    }

    @Override
    protected void initView() {

        mTvCenterTitle.setText(getIntent().getStringExtra("title"));
        String filePath = getIntent().getStringExtra("filePath");

        // CourseWareListActivity builds this path from external storage plus the courseware
        // folder. If the "filePath" extra is missing, the value is null and new File(null) throws
        // NullPointerException.
        File file = new File(filePath);

        mPDFView.fromFile(file)
                .load();

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
