/*
 * Part of the backend stand-in (see Backend): the agency, the start image, log-in, registration,
 * verification codes and the account security paths (password, mobile binding, account removal,
 * the session check).
 */
package backend;

import static backend.Backend.s;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

final class AccountApi {
    /** A verification code is good for ten minutes. */
    private static final long CODE_LIFE_MS = 10 * 60 * 1000L;

    private AccountApi() {
    }

    static void register(Backend b) {
        b.route("getAgency", r -> {
            JsonObject agency = b.data.getAsJsonObject("agency");
            if (!agency.get("agencyId").getAsString().equals(r.arg(0))) {
                return Backend.fail("机构不存在");
            }
            return Backend.ok("成功", agency);
        });
        b.route("getStartoverPic", r -> {
            // NewBaseBean: status 1 with the picture's URL as data
            JsonObject agency = b.data.getAsJsonObject("agency");
            if (!agency.get("agencyId").getAsString().equals(r.arg(0))) {
                return Backend.obj("status", 0, "message", "机构不存在", "data", "");
            }
            return Backend.obj("status", 1, "message", "成功", "data", s(agency, "startImg"));
        });
        b.route("login", r -> {
            // login/{username}/{password}/{deviceid}/{platForm}?agencyid&[mobileusername&mobileagencyid&]type&loginInfo
            JsonObject user = account(b, Crypto.decrypt(r.arg(0)), r.param("type"), r.param("mobileusername"), r.param("mobileagencyid"));
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            if (!s(user, "password").equalsIgnoreCase(r.arg(1))) {
                return Backend.fail("密码错误");
            }
            String token = UUID.randomUUID().toString();
            user.addProperty("token", token);
            return Backend.ok("登录成功", Backend.obj(
                    "token", token,
                    "userId", s(user, "userId"),
                    "agencyId", s(user, "agencyId"),
                    // with its scheme, which getAgency's bare domain gets from the app
                    "mdomain", "http://" + s(b.data.getAsJsonObject("agency"), "mdomain"),
                    "isTeacher", user.get("isTeacher").getAsInt()));
        });
        b.route("getUserNameByMobile", r -> {
            // every account on the mobile, whichever agency it belongs to (the screens offer the choice)
            List<JsonObject> accounts = new ArrayList<>();
            for (JsonObject u : b.where("users", "mobile", Crypto.decrypt(r.param("mobile")))) {
                accounts.add(Backend.obj("userName", s(u, "userName"), "agencyId", s(u, "agencyId")));
            }
            return Backend.ok("成功", accounts);
        });
        b.route("sendverifycode", r -> {
            // sendverifycode/{userId}/{mobile}?ImgCode&randdomCode&agencyId: SendVerifyCodeBean, results 1 = sent
            String mobile = Crypto.decrypt(r.arg(1));
            if (!mobile.matches("1\\d{10}")) {
                return Backend.obj("code", 200, "ret", 0, "message", "手机号码不正确", "results", 0);
            }
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
            JsonObject row = b.find("codes", "mobile", mobile);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("mobile", mobile);
                b.table("codes").add(row);
            }
            row.addProperty("code", code);
            row.addProperty("time", System.currentTimeMillis());
            // the phone is a device: the message it would get is printed here
            Backend.log("SMS to " + mobile + ": verification code " + code);
            return Backend.obj("code", 200, "ret", 0, "message", "验证码已发送", "results", 1);
        });
        b.route("userregister", r -> {
            // userregister/{username}/{nickname}/{mobile}/{sex}/{password}/{agencyid}/{verifycode}?RegFromTypeId&ProductID&userId&adminId
            String mobile = Crypto.decrypt(r.arg(2));
            String agencyId = r.arg(5);
            if (!"valid".equals(checkCode(b, mobile, r.arg(6)))) {
                return Backend.ok("手机验证码不正确", "4");
            }
            // "-1" stands for a name of spaces only: the account is then named after its mobile
            String name = "-1".equals(r.arg(0)) ? mobile : r.arg(0);
            if (b.find("users", "userName", name) != null) {
                return Backend.ok("用户名重复", "0");
            }
            for (JsonObject u : b.where("users", "mobile", mobile)) {
                if (s(u, "agencyId").equals(agencyId)) {
                    return Backend.ok("手机号重复", "2");
                }
            }
            useCode(b, mobile);
            JsonObject user = Backend.obj("userId", String.valueOf(b.nextId("users", "userId")), "userName", name,
                    "password", r.arg(4).toLowerCase(), "nickName", Crypto.decrypt(r.arg(1)), "mobile", mobile,
                    "sex", "女".equals(r.arg(3)) ? "2" : "1", "agencyId", agencyId, "isTeacher", 0,
                    "province", "", "city", "", "pic", "");
            b.table("users").add(user);
            return Backend.ok("注册成功", "1");
        });
        b.route("resetpassword", r -> {
            // resetpassword/{phone}/{password}/{verifycode}?mobileusername&mobileagencyid
            String mobile = Crypto.decrypt(r.arg(0));
            if (!"valid".equals(checkCode(b, mobile, r.arg(2)))) {
                return Backend.fail("手机验证码不正确");
            }
            int changed = 0;
            for (JsonObject u : b.where("users", "mobile", mobile)) {
                if ((r.param("mobileusername").isEmpty() || s(u, "userName").equals(r.param("mobileusername")))
                        && (r.param("mobileagencyid").isEmpty() || s(u, "agencyId").equals(r.param("mobileagencyid")))) {
                    u.addProperty("password", r.arg(1).toLowerCase());
                    changed++;
                }
            }
            if (changed == 0) {
                return Backend.ok("该手机号未注册", "0");
            }
            useCode(b, mobile);
            return Backend.ok("重置密码成功", "1");
        });
        b.route("modifypassword", r -> {
            // modifypassword/{userId}/{oldPassWord}/{newPassWord}/{verifyCode}: "0" code timed out,
            // "1" done, "3" wrong old password, "9" wrong code; the screen sends "0" for no old password
            JsonObject user = b.find("users", "userId", r.arg(0));
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            String check = checkCode(b, s(user, "mobile"), r.arg(3));
            if ("expired".equals(check)) {
                return Backend.ok("验证码超时", "0");
            }
            if ("wrong".equals(check)) {
                return Backend.ok("验证码错误", "9");
            }
            if (!"0".equals(r.arg(1)) && !s(user, "password").equalsIgnoreCase(r.arg(1))) {
                return Backend.ok("原密码错误", "3");
            }
            useCode(b, s(user, "mobile"));
            user.addProperty("password", r.arg(2).toLowerCase());
            return Backend.ok("修改密码成功", "1");
        });
        b.route("verifyMobile", r -> {
            // verifyMobile?mobile&verifyCode: "1" when the code sent to the mobile is right
            String mobile = Crypto.decrypt(r.param("mobile"));
            if (!"valid".equals(checkCode(b, mobile, r.param("verifyCode")))) {
                return Backend.ok("验证码不正确", "0");
            }
            useCode(b, mobile);
            return Backend.ok("验证成功", "1");
        });
        b.route("saveMobile", r -> {
            // POST saveMobile: mobile, verifyCode, userId; binds the new mobile to the account
            String mobile = Crypto.decrypt(r.param("mobile"));
            JsonObject user = b.find("users", "userId", r.param("userId"));
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            if (!"valid".equals(checkCode(b, mobile, r.param("verifyCode")))) {
                return Backend.ok("验证码不正确", "0");
            }
            for (JsonObject u : b.where("users", "mobile", mobile)) {
                if (u != user && s(u, "agencyId").equals(s(user, "agencyId"))) {
                    return Backend.ok("该手机号已绑定其他账号", "0");
                }
            }
            useCode(b, mobile);
            user.addProperty("mobile", mobile);
            return Backend.ok("绑定成功", "1");
        });
        b.route("logout", r -> {
            // POST logout: userId, mobile (plain), password (MD5), verifycode, randomCode, code;
            // removes the account. A mobile given must come with the code sent to it.
            JsonObject user = b.find("users", "userId", r.param("userId"));
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            if (!s(user, "password").equalsIgnoreCase(r.param("password"))) {
                return Backend.fail("密码错误");
            }
            if (!r.param("mobile").isEmpty()) {
                if (!"valid".equals(checkCode(b, r.param("mobile"), r.param("verifycode")))) {
                    return Backend.fail("验证码不正确");
                }
                useCode(b, r.param("mobile"));
            }
            b.table("users").remove(user);
            return Backend.ok("注销成功", "1");
        });
        b.route("isuserexpired", r -> {
            // isuserexpired/{userName}/{password}/1/{platForm}?type&mobileAgencyId&agencyId; the
            // user name comes AES-encrypted (MainActivity) or plain (SettingActivity)
            JsonObject user = account(b, Crypto.decrypt(r.arg(0)), r.param("type"), "", r.param("mobileAgencyId"));
            if (user == null) {
                return Backend.obj("code", 200, "ret", 12, "message", "账号不存在，请重新登录", "results", null);
            }
            if (!s(user, "password").equalsIgnoreCase(r.arg(1))) {
                return Backend.obj("code", 200, "ret", 14, "message", "密码已修改，请重新登录", "results", null);
            }
            JsonObject agency = b.data.getAsJsonObject("agency");
            JsonObject results = new JsonObject();
            for (String key : new String[]{"updateMode", "androidDownLink", "appVNo", "sidebarQQ", "adminMobile",
                    "sidebarQRCode", "isQa", "isIntegration", "videoRate", "logo"}) {
                results.add(key, agency.get(key));
            }
            results.add("mobile", agency.get("customerMobile"));
            for (String key : new String[]{"lastUmcId", "lastCourseId", "integration", "nickName", "userId", "agencyId"}) {
                results.add(key, user.get(key));
            }
            return Backend.ok("成功", results);
        });
    }

    /**
     * The account a log-in names: by user name (type "1"), or by mobile (type "2"), narrowed to the
     * account picked on the screen (user name and/or agency) when given.
     */
    private static JsonObject account(Backend b, String name, String type, String mobileUserName, String mobileAgencyId) {
        if (!"2".equals(type)) {
            return b.find("users", "userName", name);
        }
        for (JsonObject u : b.where("users", "mobile", name)) {
            if ((mobileUserName == null || mobileUserName.isEmpty() || s(u, "userName").equals(mobileUserName))
                    && (mobileAgencyId == null || mobileAgencyId.isEmpty() || s(u, "agencyId").equals(mobileAgencyId))) {
                return u;
            }
        }
        return null;
    }

    /** "valid", "wrong" (no such code) or "expired" (the code sent last is too old). */
    private static String checkCode(Backend b, String mobile, String code) {
        JsonObject row = b.find("codes", "mobile", mobile);
        if (row == null || !s(row, "code").equals(code)) {
            return "wrong";
        }
        return System.currentTimeMillis() - row.get("time").getAsLong() > CODE_LIFE_MS ? "expired" : "valid";
    }

    /** A code serves once. */
    private static void useCode(Backend b, String mobile) {
        b.table("codes").remove(b.find("codes", "mobile", mobile));
    }
}
