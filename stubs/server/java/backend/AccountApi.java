/*
 * Part of the backend stand-in (see Backend): the agency, log-in, registration, verification codes
 * and account security paths.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.UUID;

final class AccountApi {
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
        b.route("login", r -> {
            // login/{username}/{password}/{deviceid}/{platForm}?agencyid&[mobileusername&mobileagencyid&]type&loginInfo
            String name = Crypto.decrypt(r.arg(0));
            JsonObject user = null;
            if ("2".equals(r.param("type"))) {
                // a mobile log-in names the account on that mobile that the user picked
                for (JsonObject u : b.where("users", "mobile", name)) {
                    if (r.param("mobileusername").isEmpty() || u.get("userName").getAsString().equals(r.param("mobileusername"))) {
                        user = u;
                        break;
                    }
                }
            } else {
                user = b.find("users", "userName", name);
            }
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            if (!user.get("password").getAsString().equalsIgnoreCase(r.arg(1))) {
                return Backend.fail("密码错误");
            }
            String token = UUID.randomUUID().toString();
            user.addProperty("token", token);
            return Backend.ok("登录成功", Backend.obj(
                    "token", token,
                    "userId", user.get("userId").getAsString(),
                    "agencyId", user.get("agencyId").getAsString(),
                    "mdomain", b.data.getAsJsonObject("agency").get("mdomain").getAsString(),
                    "isTeacher", user.get("isTeacher").getAsInt()));
        });
    }
}
