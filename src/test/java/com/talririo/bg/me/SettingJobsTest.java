package com.talririo.bg.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.suke.widget.SwitchButton;
import com.talririo.bg.R;
import com.talririo.bg.ui.binding_phone.BindingPhoneActivity;
import com.talririo.bg.ui.binding_phone.ModifyBindingPhone1Activity;
import com.talririo.bg.ui.binding_phone.ModifyBindingPhone2Activity;
import com.talririo.bg.ui.javascript.WebViewActivity;
import com.talririo.bg.ui.login.LoginActivity;
import com.talririo.bg.ui.main.MainActivity;
import com.talririo.bg.ui.modify_password.ModifyPassWordActivity;
import com.talririo.bg.ui.personal.PersonalInfoActivity;
import com.talririo.bg.ui.setting.SettingActivity;
import com.talririo.bg.ui.unsubscribe.Unsubscribe1Activity;
import com.talririo.bg.ui.unsubscribe.Unsubscribe2Activity;
import com.talririo.bg.ui.unsubscribe.Unsubscribe3Activity;

import org.junit.Test;

/** A34–A41: log out, the password, the bound mobile, about, the agreements, the switch, account removal. */
public class SettingJobsTest extends MeTest {

    private void confirm(String dialogText) {
        waitFor("the dialog " + dialogText, () -> dialog(dialogText) != null);
        dialog(dialogText).findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void a34LogsOut() {
        click(settings("student"), R.id.tv_sign_out);
        confirm("您确定退出当前账户吗？");
        follow(LoginActivity.class);
        assertFalse(SPStaticUtils.getBoolean("isLogin"));
    }

    @Test
    public void a35ChangesThePasswordWithAnSmsCode() throws Exception {
        click(settings("student"), R.id.ll_modify_password);
        Activity pw = follow(ModifyPassWordActivity.class);
        assertEquals("138****0001", shown(pw, R.id.tv_mobile));
        type(pw, R.id.et_very_code, smsCode(pw, "13800000001"));
        type(pw, R.id.et_password, "newpass88");
        type(pw, R.id.et_very_password, "newpass88");
        click(pw, R.id.tv_confirm);
        confirm("修改密码成功,请重新登录");
        follow(LoginActivity.class);
        assertEquals(EncryptUtils.encryptMD5ToString("newpass88").toLowerCase(), user("1001", "password"));
    }

    @Test
    public void passwordChecks() throws Exception {
        click(settings("student"), R.id.ll_modify_password);
        Activity pw = follow(ModifyPassWordActivity.class);
        clickToast(pw, R.id.tv_confirm, ((android.widget.TextView) pw.findViewById(R.id.et_password)).getHint().toString());
        type(pw, R.id.et_password, "short");
        clickToast(pw, R.id.tv_confirm, ((android.widget.TextView) pw.findViewById(R.id.et_very_password)).getHint().toString());
        type(pw, R.id.et_very_password, "short");
        clickToast(pw, R.id.tv_confirm, "密码过短,请设置8位以上的密码");
        type(pw, R.id.et_password, "longpass1");
        type(pw, R.id.et_very_password, "longpass2");
        clickToast(pw, R.id.tv_confirm, "两次输入的密码不一致");
        type(pw, R.id.et_very_password, "longpass1");
        String code = smsCode(pw, "13800000001");
        type(pw, R.id.et_very_code, code.equals("000000") ? "111111" : "000000");
        clickToast(pw, R.id.tv_confirm, "验证码输入错误，请重新输入！");
        assertEquals("e10adc3949ba59abbe56e057f20f883e", user("1001", "password"));
    }

    @Test
    public void a35WithoutAMobileOffersA36BindingOne() throws Exception {
        backend.find("users", "userId", "1001").addProperty("mobile", "");
        click(settings("student"), R.id.ll_modify_password);
        confirm("您未绑定手机号，无法修改密码，是否前往绑定手机号？");
        Activity bind = follow(BindingPhoneActivity.class);
        clickToast(bind, R.id.tv_binding, "请输入手机号码");
        type(bind, R.id.et_phone, "13900000011");
        clickToast(bind, R.id.tv_binding, "请输入手机验证码");
        type(bind, R.id.et_very_code, "1");
        clickToast(bind, R.id.tv_binding, "验证码不正确");
        type(bind, R.id.et_very_code, smsCode(bind, "13900000011"));
        click(bind, R.id.tv_binding);
        confirm("绑定成功");
        assertTrue(bind.isFinishing());
        assertEquals("13900000011", SPStaticUtils.getString("mobile"));
        assertEquals("13900000011", user("1001", "mobile"));
    }

    @Test
    public void a37ChangesTheBoundMobile() throws Exception {
        View me = meTab("student");
        waitFor("the menu", () -> text(me, "个人资料") != null);
        clickRow(me, "个人资料");
        click(follow(PersonalInfoActivity.class), R.id.ll_modify_phone);
        Activity step1 = follow(ModifyBindingPhone1Activity.class);
        assertEquals("138****0001", shown(step1, R.id.tv_phone));
        clickToast(step1, R.id.tv_next, "验证码不正确");
        type(step1, R.id.et_very_code, smsCode(step1, "13800000001"));
        click(step1, R.id.tv_next);
        Activity step2 = follow(ModifyBindingPhone2Activity.class);
        type(step2, R.id.et_phone, "13900000022");
        type(step2, R.id.et_very_code, smsCode(step2, "13900000022"));
        click(step2, R.id.tv_binding);
        confirm("绑定成功");
        assertEquals("13900000022", SPStaticUtils.getString("mobile"));
        assertEquals("13900000022", user("1001", "mobile"));
    }

    @Test
    public void a38ShowsAboutAndDownloadsTheUpdate() {
        SettingActivity settings = settings("student");
        synchronized (backend.data) {
            backend.data.getAsJsonObject("agency").addProperty("appVNo", "1.0.1");
        }
        click(settings, R.id.ll_about);
        waitFor("the about popup", () -> find(settings, R.id.tv_consumer_hotline) != null);
        assertEquals("400-012-3456", shown(settings, R.id.tv_consumer_hotline));
        assertEquals("考试助手服务号", shown(settings, R.id.tv_wx));
        assertEquals(View.VISIBLE, find(settings, R.id.iv_new).getVisibility());
        find(settings, R.id.ll_version_update).performClick();
        find(settings, R.id.tv_update).performClick();
        waitForToast("新版本下载完成");
    }

    @Test
    public void a39OpensThePrivacyPolicyAndTheUserAgreement() {
        SettingActivity settings = settings("student");
        String page = SPStaticUtils.getString("mdomain") + "/personal/privacy/index?key=";
        click(settings, R.id.ll_privacy_policy);
        Activity web = follow(WebViewActivity.class);
        assertEquals("隐私政策", shown(web, R.id.tv_center_title));
        assertEquals(page + "mobileHiddenPolicy&agencyId=816", WebJobsTest.url(web));
        click(settings, R.id.ll_user_agreement);
        web = follow(WebViewActivity.class);
        assertEquals("用户协议", shown(web, R.id.tv_center_title));
        assertEquals(page + "userAgreement&agencyId=816", WebJobsTest.url(web));
    }

    @Test
    public void a40TurnsPersonalizedContentOffForTheSplash() {
        ((SwitchButton) settings("student").findViewById(R.id.sb_personalized)).toggle();
        run(500);
        assertFalse(SPStaticUtils.getBoolean("personalized", true));
        launch();
        run(2100);
        follow(MainActivity.class);
        assertEquals("", SPStaticUtils.getString("startImg"));
    }

    @Test
    public void a41RefusesWhileACourseIsActive() {
        click(settings("student"), R.id.ll_unsubscribe);
        waitFor("the refusal", () -> dialog("您有正在学习的课程，如需继续注销请联系老师将课程失效!") != null);
        assertEquals("1001", user("1001", "userId"));
    }

    @Test
    public void a41DeletesAnAccountWithItsMobileCode() throws Exception {
        click(settings("student2b"), R.id.ll_unsubscribe);
        click(follow(Unsubscribe1Activity.class), R.id.tv_next);
        Activity u2 = follow(Unsubscribe2Activity.class);
        clickToast(u2, R.id.tv_confirm, "请输入手机验证码");
        type(u2, R.id.et_very_code, smsCode(u2, "13800000002"));
        clickToast(u2, R.id.tv_confirm, "请输入账号密码");
        type(u2, R.id.et_login_password, "654321");
        clickToast(u2, R.id.tv_confirm, "密码错误");
        type(u2, R.id.et_login_password, "123456");
        click(u2, R.id.tv_confirm);
        confirm("用户注销成功,即将退出！");
        assertNull(backend.find("users", "userId", "1003"));
        assertEquals("", SPStaticUtils.getString("userId"));
        assertTrue(u2.isFinishing());
    }

    @Test
    public void a41DeletesAnAccountWithoutAMobile() throws Exception {
        backend.find("users", "userId", "1004").addProperty("mobile", "");
        click(settings("teacher"), R.id.ll_unsubscribe);
        click(follow(Unsubscribe1Activity.class), R.id.tv_next);
        Activity u3 = follow(Unsubscribe3Activity.class);
        type(u3, R.id.et_login_password, "123456");
        click(u3, R.id.btn_confirm);
        solveCaptcha(u3);
        confirm("用户注销成功,即将退出！");
        assertNull(backend.find("users", "userId", "1004"));
    }
}
