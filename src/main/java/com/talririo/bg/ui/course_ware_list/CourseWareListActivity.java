/*
 * Lists a course's courseware, downloads items into a fixed folder on external storage, and opens
 * finished downloads. initView asks the presenter for the list, using user and course ids read
 * from shared preferences. The presenter's callback, getusercoursedata, marks each item present or
 * absent by checking that folder, builds the RecyclerView and creates mHandler. A tap needs both
 * storage permissions. An absent item starts downLoad on a worker thread, which reports progress
 * and completion to mHandler so the item's count and state change and its row refreshes. A present
 * item opens in CourseWareActivity when its URL contains "pdf" in either case, and otherwise goes
 * to an outside app through openPDF.
 */
package com.talririo.bg.ui.course_ware_list;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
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

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.CourseDataListBean;
import com.talririo.bg.ui.adapter.CoursewareListAdapter;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class CourseWareListActivity extends BaseActivity<CourseWareListContract.Presenter> implements CourseWareListContract.View {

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

    private CoursewareListAdapter mCoursewareListAdapter;
    /**
     * Set only by getusercoursedata. Row positions in the adapter are indexes into its results
     * list, and the download messages carry them in arg2.
     */
    private CourseDataListBean mCourseDataListBean;

    /**
     * Created at the end of getusercoursedata. The download thread sends progress, completion and
     * failure through it.
     */
    private Handler mHandler;
    /**
     * Message codes: COURSEWARE_DOWNLOAD signals a finished download, and DOWNLOADING carries a
     * percent in arg1. Both carry the row position in arg2.
     */
    private final int COURSEWARE_DOWNLOAD = 110124;
    private final int DOWNLOADING = 110125;

    @Override
    protected CourseWareListContract.Presenter initPresenter() {
        return new CourseWareListPresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_course_ware_list;
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("课程资料");

        // The result returns through getusercoursedata, which builds the list, so nothing is shown
        // until the request succeeds.
        mPresenter.getusercoursedata(SPStaticUtils.getString("userId"), SPStaticUtils.getString("courseId"));

    }


    /**
     * Requires mCourseDataListBean to be set, because its results list is passed straight to the
     * adapter.
     */
    private void initRecyclerView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCoursewareListAdapter = new CoursewareListAdapter(R.layout.item_courseware_list, mCourseDataListBean.getResults());
        mRecyclerView.setAdapter(mCoursewareListAdapter);

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view, null);
        ((ImageView) view.findViewById(R.id.iv_no)).setImageResource(R.drawable.icon_empty_list);
        ((TextView) view.findViewById(R.id.tv_content)).setText("暂无课件");
        // The adapter shows this view in place of rows when the results list is empty.
        mCoursewareListAdapter.setEmptyView(view);


        // Clicks on child views inside a row drive all downloading and opening.
        mCoursewareListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // Both storage permissions must already be granted. Otherwise a dialog explains
                // why and requests them, and this tap is dropped, so the user taps again after
                // granting.
                if (!PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                    BaseYcDialog.showDialog("为了您能够正常下载课件，需要同意\n“存储权限”", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseYcDialog.dismissDialog();
                            PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").request();
                        }
                    });
                    return;
                }

                // "0" means the file was absent at load, and "1" means it was present or has
                // finished downloading. Any other value does nothing.
                switch (mCourseDataListBean.getResults().get(position).getState()) {
                    case "0"://未下载
                        BaseUtils.showToast("开始下载课件" + mCourseDataListBean.getResults().get(position).getName());
                        // The remote URL is a fixed base plus the item's relative URL. The local
                        // name comes from BaseUtils.interceptingCourseware applied to that same
                        // relative URL, which is also the name getusercoursedata checks for on
                        // load.
                        downLoad("http://ppt.courseware.example/" + mCourseDataListBean.getResults().get(position).getDownLoadUrl(), BaseUtils.interceptingCourseware(mCourseDataListBean.getResults().get(position).getDownLoadUrl()), position);
                        break;
                    case "1"://下载完成
                        // This is a plain substring match on the whole URL, so "pdf" anywhere in
                        // it, not only in the extension, selects the in-app viewer.
                        if (mCourseDataListBean.getResults().get(position).getDownLoadUrl().contains("pdf") || mCourseDataListBean.getResults().get(position).getDownLoadUrl().contains("PDF")) {
                            Intent mIntent = new Intent(mContext, CourseWareActivity.class);
                            // Rebuilds the same folder-plus-name path that downLoad wrote to.
                            mIntent.putExtra("filePath", Environment.getExternalStorageDirectory().toString() + "/课件下载/" + BaseUtils.interceptingCourseware(mCourseDataListBean.getResults().get(position).getDownLoadUrl()));
                            mIntent.putExtra("title", mCourseDataListBean.getResults().get(position).getName());
                            startActivity(mIntent);
                        } else {
                            // startActivity throws ActivityNotFoundException when no installed app
                            // handles the intent. The catch turns any exception from openPDF into
                            // a toast.
                            try {
                                openPDF(Environment.getExternalStorageDirectory().toString() + "/课件下载/" + BaseUtils.interceptingCourseware(mCourseDataListBean.getResults().get(position).getDownLoadUrl()));
                            } catch (Exception e) {
                                BaseUtils.showToast("未找到WPS或可打开的软件，推荐下载WPS后重试!");
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Returns true only when the path exists. Any exception while checking, such as a null path,
     * counts as absent.
     */
    private boolean fileIsExists(final String strFile) {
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
     * Downloads path on a new thread into the file named mUrl inside the courseware folder. Every
     * message carries position, so the handler updates the right row. On failure the partial file
     * is removed and a toast is shown.
     */
    private void downLoad(final String path, final String mUrl, final int position) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream inputStream = null;
                FileOutputStream fos = null;
                File target = null;
                try {
                    URL url = new URL(path);
                    connection = (HttpURLConnection) url.openConnection();
                    // Both timeouts are 5000 ms. A stalled connect or read throws, and the catch
                    // below handles it.
                    connection.setReadTimeout(5000);
                    connection.setConnectTimeout(5000);
                    connection.setRequestProperty("Charset", "UTF-8");
                    connection.setRequestMethod("GET");
                    // getContentLength gives -1 when the server sends no length; the progress
                    // formula then reports 0.
                    int totalSize = connection.getContentLength();
                    int count = 0;

                    // Any other status writes nothing and sends no message, so the row stays at
                    // state "0" with no toast.
                    if (connection.getResponseCode() == 200) {
                        inputStream = connection.getInputStream();
                        if (inputStream != null) {
                            FileUtils fileUtils = new FileUtils();
                            // createFile throws IllegalArgumentException for a name that resolves
                            // outside the folder. target then stays null, so the catch has no file
                            // to delete.
                            target = fileUtils.createFile(mUrl);
                            fos = new FileOutputStream(target);
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = inputStream.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                count += len;
                                Message message = mHandler.obtainMessage();
                                message.what = DOWNLOADING;
                                // Example: with totalSize 2048, after the first 1024-byte chunk
                                // count is 1024, 1024f / 2048 is 0.5, and times 100 gives arg1 =
                                // 50. The float keeps the division from truncating to 0 as integer
                                // division would.
                                message.arg1 = totalSize > 0 ? (int) ((count * 1f / totalSize) * 100) : 0;
                                message.arg2 = position;
                                mHandler.sendMessage(message);
                            }
                        }
                        // Flushing and closing before the completion message means the file is
                        // whole when the row switches to "1". The later close in finally then has
                        // no effect.
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                        // Sent only after a 200 response; an exception skips it.
                        Message message = mHandler.obtainMessage();
                        message.what = COURSEWARE_DOWNLOAD;
                        message.arg2 = position;
                        mHandler.sendMessage(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // The stream is closed before the delete, so the partial file is no longer
                    // held open.
                    closeQuietly(fos);
                    if (target != null) {
                        target.delete();
                    }
                    // Posting through mHandler runs the toast on the handler's thread, not on this
                    // worker thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseUtils.showToast("下载失败");
                        }
                    });
                } finally {
                    // Runs on the success, failure and non-200 paths alike, releasing the stream
                    // and the connection.
                    closeQuietly(inputStream);
                    closeQuietly(fos);
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();


    }

    /**
     * Closes any non-null stream and swallows IOException, so cleanup in catch and finally cannot
     * throw over the original error.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Sets each item's state from whether its file already exists in the courseware folder, then
     * builds the list and the handler. Present files also get count 100 so they read as fully
     * downloaded; absent items keep the count they arrived with.
     */
    @Override
    public void getusercoursedata(CourseDataListBean result) {
        mCourseDataListBean = result;

        for (int i = 0; i < mCourseDataListBean.getResults().size(); i++) {
            if (fileIsExists(Environment.getExternalStorageDirectory().toString() + "/课件下载/" + BaseUtils.interceptingCourseware(mCourseDataListBean.getResults().get(i).getDownLoadUrl()))) {
                mCourseDataListBean.getResults().get(i).setState("1");
                mCourseDataListBean.getResults().get(i).setCount(100);
            } else {
                mCourseDataListBean.getResults().get(i).setState("0");
            }
        }

        initRecyclerView();

        // Built without a Looper argument, so it binds to the looper of the thread running this
        // method. Both cases index the results list by arg2 and refresh only that row.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case COURSEWARE_DOWNLOAD:
                        BaseUtils.showToast("下载完成");
                        // With state "1", the next tap opens the file instead of downloading it
                        // again.
                        mCourseDataListBean.getResults().get(msg.arg2).setState("1");
                        mCoursewareListAdapter.notifyItemChanged(msg.arg2);
                        break;
                    case DOWNLOADING:
                        mCourseDataListBean.getResults().get(msg.arg2).setCount(msg.arg1);
                        mCoursewareListAdapter.notifyItemChanged(msg.arg2);
                        break;
                    default:
                        break;
                }
            }
        };
    }


    /**
     * Fixes the target folder as external storage plus the courseware folder, and creates it with
     * parents on construction. If the folder still does not exist, the later FileOutputStream
     * throws, and downLoad catches that.
     */
    private static class FileUtils {
        private String path;

        public FileUtils() {
            path = Environment.getExternalStorageDirectory().toString() + "/课件下载/";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        /**
         * Resolves fileName under the folder and compares canonical paths, so a name like
         * "../x.pdf" that leaves the folder is refused. The file itself is not created here.
         */
        public File createFile(String fileName) {
            File file = new File(path, fileName);
            try {
                // The trailing separator stops a sibling folder whose name only starts with the
                // same text from passing the prefix test.
                String base = new File(path).getCanonicalPath() + File.separator;
                if (!file.getCanonicalPath().startsWith(base)) {
                    throw new IllegalArgumentException("Invalid file name: " + fileName);
                }
            } catch (IOException e) {
                throw new IllegalArgumentException("Invalid file name: " + fileName, e);
            }
            return file;
        }
    }

    /**
     * Sends the MIME type matching the file extension, or a wildcard type when it is unknown.
     */
    private void openPDF(String absolutePath) {
        // Example: for "/a/notes.DOCX" the text after the last dot is "DOCX", which is lowercased
        // to "docx" before the lookup. With no dot, lastIndexOf gives -1, so the whole path is
        // looked up.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                absolutePath.substring(absolutePath.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        if (type == null) {
            type = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The activity context needs no new task, but the flag starts the viewer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(absolutePath);
            uri = FileProvider.getUriForFile(this, "com.talririo.bg.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, type);
        } else {
            uri = Uri.fromFile(new File(absolutePath));
            intent.setDataAndType(uri, type);
        }
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
