/*
 * Tests the login screen against the backend provided by the AppTest base, driving its views
 * through the base's helpers. Results are checked in the shared preferences the app writes. a03
 * walks the policy popup, the agreement link and the start image. The other tests open the login
 * screen, fill it in, wait for the isLogin flag and compare the stored user fields. loginChecks
 * first edits the backend's agency data, under that data's lock, so the trial and register entries
 * are hidden.
 */
package com.talririo.bg.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.talririo.bg.ui.login.LoginActivity;

import org.junit.Test;

/** The login screen's jobs: A03 policy and agreements, the start image, A04 to A06 log-ins. */
public class LoginJobsTest extends AppTest {

    @Test
    public void a03PolicyAgreementsAndStartImage() {
        launch();
        // Lets the first screens run for 2100 ms, then takes the login screen that has been
        // started.
        run(2100);
        LoginActivity login = follow(LoginActivity.class);
        // The popup's views are looked up by id from the login activity. Disagreeing closes it, so
        // the agree button can no longer be found.
        waitFor("the policy popup", () -> find(login, R.id.tv_disagree) != null);
        find(login, R.id.tv_disagree).performClick();
        assertNull(find(login, R.id.tv_agree));
        click(login, R.id.tv_login);   // not yet agreed: the popup again
        acceptPrivacy(login);
        // Accepting the policy is expected to store its time under hiddenPolicyTime.
        assertEquals("2026-01-01 00:00:00", SPStaticUtils.getString("hiddenPolicyTime"));
        click(login, R.id.tv_user_agreement);
        // The agreement opens as an ACTION_VIEW intent, so it is read as the next started intent
        // rather than followed as an activity. Its URL carries agencyId 816.
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://m.exam-school.example/personal/privacy/index?key=userAgreement&agencyId=816", browser.getDataString());
        launch();   // policy accepted: the splash asks for the start image
        waitFor("the start image", () -> "http://images.example/start.png".equals(SPStaticUtils.getString("startImg")));
    }

    @Test
    public void a04LogsInWithUserNameAndPassword() {
        // After a plain name-and-password log-in, the user id 1001 and the name are read back from
        // preferences.
        signIn("student", "123456");
        assertEquals("1001", SPStaticUtils.getString("userId"));
        assertEquals("student", SPStaticUtils.getString("userName"));
        // the main screen's session check (isuserexpired) answers the user's settings
        waitFor("the session check", () -> "小明".equals(SPStaticUtils.getString("nickName")));
    }

    @Test
    public void loginChecks() {
        // The backend's data is changed while holding its lock, the same lock the other tests take
        // before reading it.
        synchronized (backend.data) {
            backend.data.getAsJsonObject("agency").addProperty("isAllowTrail", false);
            backend.data.getAsJsonObject("agency").addProperty("allowRegister", false);
        }
        LoginActivity login = openLogin();
        assertEquals(View.GONE, login.findViewById(R.id.tv_try).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tv_register).getVisibility());
        type(login, R.id.et_password, "123456");
        // The agreement is checked before any field. The user name is still empty here, yet the
        // agreement toast comes first.
        clickToast(login, R.id.tv_login, "请阅读并同意用户协议与隐私协议");
        tick(login, R.id.cb_protocol);
        ((EditText) login.findViewById(R.id.et_password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitForToast("用户名不能为空");
        type(login, R.id.et_user_name, "student");
        type(login, R.id.et_password, "");
        clickToast(login, R.id.tv_login, "密码不能为空");
        // With the user name filled in, a wrong password and then an unknown name each get their
        // own toast.
        type(login, R.id.et_password, "654321");
        clickToast(login, R.id.tv_login, "密码错误");
        type(login, R.id.et_user_name, "nobody");
        clickToast(login, R.id.tv_login, "用户不存在");
    }

    @Test
    public void a05LogsInWithAMobileOfSeveralAccounts() {
        LoginActivity login = openLogin();
        // The tab layout's first child holds the tab views. Tab 1 switches the form to mobile
        // log-in.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) login.findViewById(R.id.common_tab_layout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // A mobile shared by several accounts shows an account picker, which is preset to the
        // first account, student2.
        type(login, R.id.et_user_name, "13800000002");
        TextView picked = login.findViewById(R.id.tv_user_list);
        waitFor("the account list", () -> login.findViewById(R.id.ll_user_list).getVisibility() == View.VISIBLE);
        assertEquals("student2", picked.getText().toString());
        click(login, R.id.ll_user_list);
        // The popup lists both accounts on this mobile. Picking the second one sets the chosen
        // account to student2b.
        waitFor("the accounts popup", () -> find(login, R.id.recycler_view) != null
                && ((ViewGroup) find(login, R.id.recycler_view)).getChildCount() == 2);
        ((ViewGroup) find(login, R.id.recycler_view)).getChildAt(1).performClick();
        assertEquals("student2b", picked.getText().toString());
        type(login, R.id.et_password, "123456");
        tick(login, R.id.cb_protocol);
        click(login, R.id.tv_login);
        waitFor("the log-in", () -> SPStaticUtils.getBoolean("isLogin"));
        // student2b logs in as 1003, and the mobile's agency 817 is stored separately under
        // mobileAgencyId.
        assertEquals("1003", SPStaticUtils.getString("userId"));
        assertEquals("817", SPStaticUtils.getString("mobileAgencyId"));
    }

    @Test
    public void a06TrialLogin() {
        LoginActivity login = openLogin();
        tick(login, R.id.cb_protocol);
        // A trial log-in needs only the agreement ticked, with no name or password.
        click(login, R.id.tv_try);
        waitFor("the log-in", () -> SPStaticUtils.getBoolean("isLogin"));
        assertEquals("1005", SPStaticUtils.getString("userId"));
        assertEquals("trial_user", SPStaticUtils.getString("userName"));
    }
}
