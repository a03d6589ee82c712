package com.talririo.bg.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.talririo.bg.R;
import com.talririo.bg.ui.binding_phone.ModifyBindingPhone1Activity;
import com.talririo.bg.ui.course_ware_list.CourseWareActivity;
import com.talririo.bg.ui.notice.NoticeDetailsActivity;
import com.talririo.bg.ui.notice.NoticeListActivity;
import com.talririo.bg.ui.personal.PersonalInfoActivity;
import com.talririo.bg.ui.setting.SettingActivity;
import com.talririo.bg.ui.signin.SignInActivity;

import org.junit.Test;

import java.util.Collections;

/** A31 the Me tab, A32 personal info, A33 the sign-in screen, A42 notices. */
public class MeJobsTest extends MeTest {

    @Test
    public void a31TheMeTabShowsTheUserAndTheServerModules() {
        View me = meTab("student");
        waitFor("the modules", () -> text(me, "报考指南") != null);
        assertEquals("小明", shown(me, R.id.tv_name));
        assertEquals("男", shown(me, R.id.tv_sex));
        assertNotNull(text(me, "消息通知"));
        clickRow(me, "设置");
        follow(SettingActivity.class);
    }

    @Test
    public void a32EditsTheProfileAndTheAvatar() {
        View me = meTab("student");
        waitFor("the modules", () -> text(me, "个人资料") != null);
        clickRow(me, "个人资料");
        Activity info = follow(PersonalInfoActivity.class);
        assertEquals("138****0001", shown(info, R.id.tv_phone));
        click(info, R.id.ll_nick_name);
        ((TextView) find(info, R.id.et_nick_name)).setText("明明");
        find(info, R.id.tv_confirm).performClick();
        click(info, R.id.ll_sex);
        find(info, R.id.tv_woman).performClick();
        click(info, R.id.ll_city);
        ((TextView) find(info, R.id.et_province)).setText("广东");
        ((TextView) find(info, R.id.et_city)).setText("深圳");
        find(info, R.id.tv_confirm).performClick();
        clickToast(info, R.id.tv_subtitle, "保存成功");
        assertEquals("明明|2|广东|深圳", user("1001", "nickName") + "|" + user("1001", "sex") + "|"
                + user("1001", "province") + "|" + user("1001", "city"));

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info, R.id.ll_head);
        find(info, R.id.tv_select_img).performClick();
        LocalMedia picked = new LocalMedia();
        picked.setPath("/sdcard/DCIM/head.jpg");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));   // the user picks a picture
        waitForToast("头像修改成功");
        assertTrue(user("1001", "pic").matches("\\d{19}\\.jpg"));
        assertEquals("http://ppt.example/Upload/APPIMG/" + user("1001", "pic"), SPStaticUtils.getString("userHead"));

        click(info, R.id.ll_modify_phone);
        follow(ModifyBindingPhone1Activity.class);
    }

    @Test
    public void a33SignsInForPointsLocally() {
        View me = meTab("student");
        waitFor("the modules", () -> text(me, "积分明细") != null);
        clickRow(me, "积分明细");
        SignInActivity sign = follow(SignInActivity.class);
        click(sign, R.id.iv_sign_in);
        View dialog = dialog("5");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(View.GONE, sign.findViewById(R.id.iv_sign_in).getVisibility());
        waitFor("the points", () -> "5610".equals(shown(sign, R.id.tv_integral)));
    }

    @Test
    public void a42ReadsANoticeAndOpensItsDownloadedAttachment() {
        View me = meTab("student");
        waitFor("the modules", () -> text(me, "消息通知") != null);
        clickRow(me, "消息通知");
        Activity list = follow(NoticeListActivity.class);
        View content = list.findViewById(android.R.id.content);
        waitFor("the notices", () -> text(content, "清明节放假安排") != null);
        clickRow(content, "2026年4月考试报名通知");
        Activity details = follow(NoticeDetailsActivity.class);
        View page = details.findViewById(android.R.id.content);
        waitFor("the attachments", () -> text(page, "报考指南") != null);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ((View) text(page, "报考指南").getParent()).findViewById(R.id.tv_download).performClick();
        waitForToast("下载完成");
        run(300);
        TextView download = (TextView) ((View) text(page, "报考指南").getParent()).findViewById(R.id.tv_download);
        assertEquals("查看", download.getText().toString());
        synchronized (backend.data) {
            assertTrue(backend.find("notices", "unId", "8101").get("read").getAsBoolean());
        }
        download.performClick();
        Intent open = nextStarted();
        assertEquals(CourseWareActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("filePath").endsWith("/课件下载/guide.pdf"));
    }
}
