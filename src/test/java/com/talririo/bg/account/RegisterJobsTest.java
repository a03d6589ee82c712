/*
 * Tests registering with an SMS code, entering the app from the success screen, and resetting a
 * password, all against the AppTest backend. Codes come from the base's smsCode helper for a given
 * phone and are typed into the form. Results are checked in the backend's users collection, read
 * under its data lock, and in the preferences the app writes. registerChecks and resetChecks walk
 * each form's checks in the order the screens apply them, expecting one toast per missing or bad
 * field.
 */
package com.talririo.bg.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.talririo.bg.ui.login.ForgetPasswordActivity;
import com.talririo.bg.ui.login.LoginActivity;
import com.talririo.bg.ui.login.RegisterActivity;
import com.talririo.bg.ui.login.RegisterSucceedActivity;
import com.talririo.bg.ui.welcome.GuideActivity;

import org.junit.Test;

/** A07 register with an SMS code, A08 enter from the success screen, A09 reset a password. */
public class RegisterJobsTest extends AppTest {

    @Test
    public void a07RegistersAndA08EntersTheApp() throws Exception {
        click(openLogin(), R.id.tv_register);
        RegisterActivity reg = follow(RegisterActivity.class);
        type(reg, R.id.et_phone, "13900000009");
        type(reg, R.id.et_very_code, smsCode(reg, "13900000009"));
        assertFalse(reg.findViewById(R.id.tv_get_verity_code).isEnabled());   // the countdown runs
        // The name in the field when the form is submitted is the name the success screen must
        // greet.
        String name = ((TextView) reg.findViewById(R.id.et_user_name)).getText().toString();
        tick(reg, R.id.cb_protocol);
        click(reg, R.id.tv_register);
        RegisterSucceedActivity done = follow(RegisterSucceedActivity.class);
        assertEquals("尊敬的用户 " + name, ((TextView) done.findViewById(R.id.tv_user)).getText().toString());
        synchronized (backend.data) {   // the account's first password is its own
            // Stored passwords are compared as lowercase MD5 hex. The new account's stored
            // password must differ from the hash of this fixed password.
            assertNotEquals(EncryptUtils.encryptMD5ToString("Aa123456").toLowerCase(),
                    backend.find("users", "mobile", "13900000009").get("password").getAsString());
        }
        click(done, R.id.tv_experience_now);
        follow(GuideActivity.class);
        // Entering from the success screen logs the new account in as 1006 without going back to
        // the login screen.
        assertEquals("1006", SPStaticUtils.getString("userId"));
        assertEquals(true, SPStaticUtils.getBoolean("isLogin"));
    }

    @Test
    public void registerChecks() throws Exception {
        click(openLogin(), R.id.tv_register);
        RegisterActivity reg = follow(RegisterActivity.class);
        // The register form's checks come in this order: empty phone, bad phone, empty code, empty
        // name, agreement, all-digit name, wrong code, taken name, taken mobile.
        clickToast(reg, R.id.tv_get_verity_code, "请输入手机号码");
        type(reg, R.id.et_phone, "12345");
        clickToast(reg, R.id.tv_get_verity_code, "手机号码不正确");
        type(reg, R.id.et_phone, "13800000001");
        clickToast(reg, R.id.tv_register, "请输入手机验证码");
        type(reg, R.id.et_very_code, "1");
        type(reg, R.id.et_user_name, "");
        clickToast(reg, R.id.tv_register, "请输入用户名");
        type(reg, R.id.et_user_name, "12345");
        clickToast(reg, R.id.tv_register, "请阅读并同意用户协议与隐私协议");
        tick(reg, R.id.cb_protocol);
        // The name 12345 is all digits, and this check is reached only once the agreement is
        // ticked.
        clickToast(reg, R.id.tv_register, "不能输入全数字");
        // A real code is requested only now, so the code "1" typed earlier gets the wrong-code
        // reply.
        String code = smsCode(reg, "13800000001");
        type(reg, R.id.et_user_name, "newname");
        clickToast(reg, R.id.tv_register, "手机验证码不正确");
        type(reg, R.id.et_very_code, code);
        type(reg, R.id.et_user_name, "student");
        // With the correct code, a name that already exists (student) is rejected before the
        // mobile is checked.
        clickToast(reg, R.id.tv_register, "用户名重复");
        type(reg, R.id.et_user_name, "newname");
        clickToast(reg, R.id.tv_register, "手机号重复");   // 13800000001 is student's
    }

    @Test
    public void a09ResetsAForgottenPassword() throws Exception {
        click(openLogin(), R.id.tv_forget);
        ForgetPasswordActivity forget = follow(ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, "13800000002");
        // Typing the phone fills the account list. The test waits until the first account on this
        // mobile, student2, is shown.
        waitFor("the account", () -> "student2".equals(((TextView) forget.findViewById(R.id.tv_user_list)).getText().toString()));
        type(forget, R.id.et_very_code, smsCode(forget, "13800000002"));
        type(forget, R.id.et_password, "newpass88");
        type(forget, R.id.et_very_password, "newpass88");
        // A successful reset returns to the login screen, where the new password must work.
        clickToast(forget, R.id.tv_submit, "重置密码成功，请重新登录");
        logIn(follow(LoginActivity.class), "student2", "newpass88");
        waitFor("the log-in", () -> SPStaticUtils.getBoolean("isLogin"));
        assertEquals("1002", SPStaticUtils.getString("userId"));
        synchronized (backend.data) {   // the other account on the mobile keeps its password
            // Only the chosen account changes. student2b's stored hash must still equal this fixed
            // value.
            assertEquals("e14fcd72fc01736928c70c08a0328de5", backend.find("users", "userName", "student2b").get("password").getAsString());
        }
    }

    @Test
    public void resetChecks() {
        click(openLogin(), R.id.tv_forget);
        ForgetPasswordActivity forget = follow(ForgetPasswordActivity.class);
        // The reset form's checks come in this order: phone, code, password, repeated password,
        // length, match, and finally the code's validity.
        clickToast(forget, R.id.tv_submit, "请输入手机号码");
        type(forget, R.id.et_phone, "13800000001");
        clickToast(forget, R.id.tv_submit, "请输入手机验证码");
        type(forget, R.id.et_very_code, "123456");
        clickToast(forget, R.id.tv_submit, "密码不能为空");
        type(forget, R.id.et_password, "short");
        clickToast(forget, R.id.tv_submit, "请再次输入密码");
        type(forget, R.id.et_very_password, "short");
        // "short" has five characters, so it fails the length check even though both fields match.
        clickToast(forget, R.id.tv_submit, "密码过短,请设置8位以上的密码");
        type(forget, R.id.et_password, "longpass1");
        type(forget, R.id.et_very_password, "longpass2");
        clickToast(forget, R.id.tv_submit, "密码不一致，请重新输入密码");
        type(forget, R.id.et_very_password, "longpass1");
        clickToast(forget, R.id.tv_submit, "手机验证码不正确");   // no code was sent
    }
}
