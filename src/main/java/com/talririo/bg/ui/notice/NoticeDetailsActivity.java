/*
 * Shows one notice handed over by the list screen and lets the user download or open its
 * attachments. The intent extra fills the header text at once, and the presenter's reply reaches
 * getnotifyshow later with the attachment list. That method marks each file as downloaded or not
 * by checking a shared folder on external storage, then installs the row click listener and a
 * Handler. Downloads run on a worker thread that writes into that folder through the nested
 * FileUtils and sends progress and completion messages to the Handler, which updates the item and
 * redraws its row. A downloaded file whose URL contains "pdf" or "PDF" opens in
 * CourseWareActivity; any other file goes to an outside viewer through openPDF.
 */
package com.talririo.bg.ui.notice;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.NoticeListBean;
import com.talririo.bg.model.NotifyShowBean;
import com.talririo.bg.ui.adapter.NoticeDetailsAdapter;
import com.talririo.bg.ui.course_ware_list.CourseWareActivity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Implements both NoticeListContract.View callbacks, but only getnotifyshow has a body here.
 */
public class NoticeDetailsActivity extends BaseActivity<NoticeListContract.Presenter> implements NoticeListContract.View{
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_pub_time)
    TextView mTvPubTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private NoticeDetailsAdapter mNoticeDetailsAdapter;
    /**
     * Used as Message.what values so the Handler can tell a finished download from a progress
     * update; the two values only need to differ.
     */
    private final int COURSEWARE_DOWNLOAD = 110124;//课件下载
    private final int DOWNLOADING = 110125;//下载中
    /**
     * Bound to the looper of the thread that runs getnotifyshow; the download thread sends
     * messages to it so that list changes happen there and not on the worker.
     */
    private Handler mHandler;


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_notice_details;

    }

    @Override
    protected NoticeListContract.Presenter initPresenter() {
        return new NoticeListPresenter(this);
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("通知详情");
        // The caller must put a NoticeListBean.ResultsBean under this key; without it the next
        // line throws a NullPointerException.
        NoticeListBean.ResultsBean noticeListBean = (NoticeListBean.ResultsBean) getIntent().getSerializableExtra("noticeListBean");
        // The reply arrives later through getnotifyshow, so the header below is filled before the
        // attachments are known.
        mPresenter.getnotifyshow(noticeListBean.getNoticeId(), noticeListBean.getUnId(), SPStaticUtils.getString("userId"));
        // When both ids are "0" the course name becomes the title; any other pair of ids shows the
        // notice title.
        if (noticeListBean.getNoticeId().equals("0") && noticeListBean.getUnId().equals("0")){
            mTvTitle.setText(noticeListBean.getCourseName());
        }else {
            mTvTitle.setText(noticeListBean.getTitle());
        }
        mTvPubTime.setText(noticeListBean.getCreateTime());
        mTvContent.setText(noticeListBean.getContent());
        initRecyclerView();
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; getnotifyshow supplies the list through setNewData.
        mNoticeDetailsAdapter = new NoticeDetailsAdapter(R.layout.item_notice_details, null);
        mRecyclerView.setAdapter(mNoticeDetailsAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取通知详情页
     *
     * @param notifyShowBean 响应结果
     */
    @Override
    public void getnotifyshow(NotifyShowBean notifyShowBean) {
        // The local path is the download folder plus the name BaseUtils.interceptingCourseware
        // derives from the URL; downLoad and the open branch use the same derivation, so all three
        // must agree.
        for (int i = 0; i < notifyShowBean.getResults().getMaterialFiles().size(); i++) {
            String s = Environment.getExternalStorageDirectory().toString() + "/课件下载/" +
                    BaseUtils.interceptingCourseware(notifyShowBean.getResults().getMaterialFiles().get(i).getUrl());
            if (fileIsExists(s)) {
                // State "1" means the file is on disk and "0" means it is not; a count of 100
                // shows a full progress bar for files that are already there.
                notifyShowBean.getResults().getMaterialFiles().get(i).setState("1");
                notifyShowBean.getResults().getMaterialFiles().get(i).setCount(100);
            } else {
                notifyShowBean.getResults().getMaterialFiles().get(i).setState("0");
            }
            LogUtils.e(BaseUtils.interceptingCourseware(notifyShowBean.getResults().getMaterialFiles().get(i).getUrl()));
        }
        mNoticeDetailsAdapter.setNewData(notifyShowBean.getResults().getMaterialFiles());
        // The listener reads from the captured notifyShowBean, so position indexes the same list
        // that was given to the adapter.
        mNoticeDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both storage permissions must be granted. Otherwise a dialog asks for them, and
                // the tap is not repeated after the grant, so the user must tap again.
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)){
                    // Any state other than "0" or "1" makes the tap do nothing.
                    switch (notifyShowBean.getResults().getMaterialFiles().get(position).getState()) {
                        case "0":
                            BaseUtils.showToast("开始下载课件" + notifyShowBean.getResults().getMaterialFiles().get(position).getName());
                            // A fixed host is prefixed to the relative URL. The file name matches
                            // the one checked above, and position lets the Handler update the
                            // right row.
                            downLoad("http://courseware.example/" + notifyShowBean.getResults().getMaterialFiles().get(position).getUrl(),
                                    BaseUtils.interceptingCourseware(notifyShowBean.getResults().getMaterialFiles().get(position).getUrl()), position);
                            break;
                        case "1":
                            // The check is case-sensitive on two spellings only. For example,
                            // "a/b.Pdf" matches neither and is sent to openPDF.
                            if (notifyShowBean.getResults().getMaterialFiles().get(position).getUrl().contains("pdf")
                                    || notifyShowBean.getResults().getMaterialFiles().get(position).getUrl().contains("PDF")) {
                                Intent toCourseWareIntent = new Intent(mContext, CourseWareActivity.class);
                                toCourseWareIntent.putExtra("filePath", Environment.getExternalStorageDirectory().toString() + "/课件下载/" +
                                        BaseUtils.interceptingCourseware(notifyShowBean.getResults().getMaterialFiles().get(position).getUrl()));
                                toCourseWareIntent.putExtra("title", notifyShowBean.getResults().getMaterialFiles().get(position).getName());
                                startActivity(toCourseWareIntent);
                            } else {
                                // Any exception, for example when no installed app handles the
                                // view intent, ends in a toast instead of a crash.
                                try {
                                    openPDF(Environment.getExternalStorageDirectory().toString() + "/课件下载/" +
                                            BaseUtils.interceptingCourseware(notifyShowBean.getResults().getMaterialFiles().get(position).getUrl()));
                                } catch (Exception e) {
                                    BaseUtils.showToast("未找到WPS或可打开的软件，推荐下载WPS后重试!");
                                }
                            }
                            break;
                    }
                }else {
                    BaseYcDialog.showDialog("为了您能够正常下载课件，需要同意\n“存储权限”",new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            BaseYcDialog.dismissDialog();
                            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).request();
                        }
                    });
                }
            }
        });

        // Each message carries the row index in arg2 and, for progress, the percentage in arg1.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case COURSEWARE_DOWNLOAD:
                        BaseUtils.showToast("下载完成");
                        // Switching to state "1" makes the next tap on this row open the file
                        // instead of downloading it again.
                        notifyShowBean.getResults().getMaterialFiles().get(msg.arg2).setState("1");
                        mNoticeDetailsAdapter.notifyItemChanged(msg.arg2);
                        break;
                    case DOWNLOADING:
                        notifyShowBean.getResults().getMaterialFiles().get(msg.arg2).setCount(msg.arg1);
                        mNoticeDetailsAdapter.notifyItemChanged(msg.arg2);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void getnotifylist(NoticeListBean noticeListBean) {

    }

    /**
     * Returns true only when File.exists reports the path; any exception thrown during the check,
     * such as a SecurityException, counts as absent.
     */
    private boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 下载文件
     *
     * @param path     下载地址
     * @param FileName 保存文件名
     */
    private void downLoad(final String path, final String FileName, final int position) {
        // Network and disk work run on a new thread; results go back only through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = null;
                InputStream is = null;
                FileOutputStream fileOutputStream = null;
                HttpURLConnection urlConn = null;
                try {
                    //创建一个URL对象
                    URL url = new URL(path);
                    //创建一个Http连接
                    urlConn = (HttpURLConnection) url.openConnection();
                    //使用Get方式
                    urlConn.setReadTimeout(5 * 1000);
                    urlConn.setConnectTimeout(5 * 1000);
                    urlConn.setRequestProperty("Charset", "UTF-8");
                    urlConn.setRequestMethod("GET");
                    // getContentLength returns -1 when the server sends no length, and the
                    // percentage below then stays at 0.
                    int totalSize = urlConn.getContentLength();//取得文件的总字节大小
                    int count = 0;
                    //获得响应状态码
                    int responseCode = urlConn.getResponseCode();
                    // Only a 200 response writes a file. Any other status sends no progress or
                    // completion message and shows no toast.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        //获得输入流
                        is = urlConn.getInputStream();
                        if (is != null) {
                            FileUtils fileUtils = new FileUtils();
                            // createFile throws IllegalArgumentException for a name that resolves
                            // outside the download folder; the catch below turns that into a
                            // failure toast.
                            file = fileUtils.createFile(FileName);
                            fileOutputStream = new FileOutputStream(file);
                            byte[] buf = new byte[1024];
                            int len = 0;
                            //循环读取文件
                            while ((len = is.read(buf)) != -1) {
                                fileOutputStream.write(buf, 0, len);
                                count += len;
                                Message message = mHandler.obtainMessage();
                                message.what = DOWNLOADING;
                                // The float math keeps the division from truncating. For example,
                                // with count 1024 and totalSize 2048 the result is 0.5 × 100 = 50.
                                message.arg1 = totalSize > 0 ? (int) (count * 1.0f / totalSize * 100) : 0;
                                message.arg2 = position;
                                mHandler.sendMessage(message);
                            }
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }
                        // Sent only after the stream is flushed and closed, so the file is
                        // complete when the row switches to state "1".
                        Message message1 = mHandler.obtainMessage();
                        message1.what = COURSEWARE_DOWNLOAD;
                        message1.arg2 = position;
                        mHandler.sendMessage(message1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Deleting the partial file keeps fileIsExists from later reporting a cut-off
                    // download as present.
                    if (file != null) {
                        file.delete();
                    }
                    // Posted to the Handler so the toast runs on its thread and not on the worker.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseUtils.showToast("下载失败");
                        }
                    });
                } finally {
                    // Calling close again on a FileOutputStream that is already closed has no
                    // effect.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (urlConn != null) {
                        urlConn.disconnect();
                    }
                }
            }
        }).start();

    }

    /**
     * The constructor creates the download folder if it is missing; createFile then resolves names
     * inside that folder.
     */
    private static class FileUtils {
        private String path = Environment.getExternalStorageDirectory().toString() +
                "/课件下载/"; //课件下载路径

        public FileUtils() {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        public File createFile(String FileName) {
            File file = new File(path, FileName);
            try {
                // Canonical paths resolve ".." and links, so a name like "../x.pdf" ends up
                // outside the base and is rejected. The trailing separator stops a sibling folder
                // whose name starts with the same text from passing the prefix test.
                String base = new File(path).getCanonicalPath() + File.separator;
                if (!file.getCanonicalPath().startsWith(base)) {
                    throw new IllegalArgumentException("Invalid file name: " + FileName);
                }
            } catch (IOException e) {
                throw new IllegalArgumentException("Invalid file name: " + FileName, e);
            }
            return file;
        }
    }

    /**
     * 打开课件文件
     *
     * @param filePath 文件路径
     */
    private void openPDF(String filePath) {
        String extension = filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // From API 24, file URIs passed to other apps are rejected, so a FileProvider content URI
        // with a read grant is used. Its authority must match the provider declared in the
        // manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.talririo.bg.fileprovider", new File(filePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, mimeType);
        } else {
            intent.setDataAndType(Uri.fromFile(new File(filePath)), mimeType);
        }
        startActivity(intent);

    }
}
