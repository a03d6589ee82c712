package com.talririo.bg.account;

import android.app.Activity;
import android.widget.CheckBox;

import com.talririo.bg.AppTest;
import com.talririo.bg.ui.login.LoginActivity;

/** Helpers of the account job tests: the login screen and its check boxes. */
abstract class AccountTest extends AppTest {

    /** The splash, then the login screen with the privacy policy accepted. */
    LoginActivity openLogin() {
        launch();
        run(2100);
        LoginActivity login = follow(LoginActivity.class);
        acceptPrivacy(login);
        return login;
    }

    void tick(Activity a, int id) {
        ((CheckBox) a.findViewById(id)).setChecked(true);
    }
}
