package backend;

import com.example.android_oa.Bean.Urls;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Login, version check, the user's stores, "my menu" and the password: the paths of LoginActivity,
 * StoreListActivity/StoreListSelectMoreActivity/MerchantDialog, AddMenuActivity and
 * ReSetPassWordActivity. Reads "version", "users", "stores" and "menus" of the data.
 */
final class AuthApi {

    private AuthApi() {
    }

    static void register(Backend backend) {
        backend.routeOpen(Urls.checkVersion, request -> {
            JsonObject reply = new JsonObject();
            reply.add("number", backend.data().getAsJsonObject("version").get("number"));
            return reply;
        });
        backend.routeOpen(Urls.Login, request -> login(backend, request));
        backend.route(Urls.GetStoreList, request -> {
            JsonArray stores = new JsonArray();
            for (JsonElement storeId : user(backend, request.need("userId")).getAsJsonArray("storeIds")) {
                JsonObject store = backend.row("stores", "storeId", storeId.getAsString());
                JsonObject item = new JsonObject();
                item.add("storeId", store.get("storeId"));
                item.add("storeJc", store.get("storeJc"));
                stores.add(item);
            }
            return stores;
        });
        backend.route(Urls.SetMineMenu, request -> {
            JsonArray codes = new JsonArray();
            for (String code : request.need("menuId").split(",")) {
                if (!code.isEmpty()) {
                    codes.add(code);
                }
            }
            user(backend, request.need("userName")).add("mineMenuCodes", codes);
            return null;
        });
        backend.route(Urls.ChangPwd, request -> {
            JsonObject user = user(backend, request.need("userName"));
            if (!user.get("password").getAsString().equals(request.need("password"))) {
                throw new Backend.Refusal("当前密码错误");
            }
            user.addProperty("password", request.need("newPwd"));
            return null;
        });
    }

    private static JsonObject login(Backend backend, Backend.Request request) {
        JsonObject user = backend.row("users", "loginName", request.need("userName"));
        if (user == null || !user.get("password").getAsString().equals(request.need("password"))) {
            throw new Backend.Refusal("账号或密码错误");
        }
        JsonArray mineCodes = user.getAsJsonArray("mineMenuCodes");
        JsonArray menuList = new JsonArray();
        for (JsonElement element : backend.table("menus")) {
            JsonObject menu = element.getAsJsonObject();
            if (user.getAsJsonArray("menuCodes").contains(menu.get("menuCode"))) {
                menuList.add(menuItem(menu, mineCodes.contains(menu.get("menuCode")) ? "1" : "0"));
            }
        }
        JsonArray mineMenuList = new JsonArray();
        for (JsonElement code : mineCodes) {
            JsonObject menu = backend.row("menus", "menuCode", code.getAsString());
            if (menu != null) {
                mineMenuList.add(menuItem(menu, "1"));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("menuList", menuList);
        reply.add("mineMenuList", mineMenuList);
        reply.addProperty("token", backend.newSession(user));
        reply.add("userId", user.get("userId"));
        reply.add("staffId", user.get("staffId"));
        reply.add("storeName", backend.row("stores", "storeId", user.get("storeId").getAsString()).get("storeName"));
        reply.add("userName", user.get("userName"));
        reply.add("zwname", user.get("zwname"));
        reply.add("readList", user.get("readList"));
        reply.addProperty("dateLimit", user.get("dateLimit").getAsInt());
        return reply;
    }

    private static JsonObject menuItem(JsonObject menu, String isSelect) {
        JsonObject item = new JsonObject();
        item.add("menuCode", menu.get("menuCode"));
        item.add("menuName", menu.get("menuName"));
        item.addProperty("isSelect", isSelect);
        return item;
    }

    private static JsonObject user(Backend backend, String userId) {
        JsonObject user = backend.row("users", "userId", userId);
        if (user == null) {
            throw new Backend.Refusal("用户不存在");
        }
        return user;
    }
}
