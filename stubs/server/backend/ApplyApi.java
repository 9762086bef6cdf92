/*
 * Serves the expense-application screens from the backend's JSON tables. register stamps each
 * document's date from its daysAgo first, then binds one handler per Urls entry; the handlers read
 * rows through rows(), text() and pick(). The pickers and save meet in the applications table:
 * documents() skips any document a stored application names, and save() refuses it. save() makes
 * all of its checks (user, type, reviewers, account, documents) before it writes anything. It then
 * adds the application and an approval numbered one past the highest approval tableIndex, so BX8
 * follows 7.
 */
package backend;

import com.example.android_oa.Bean.Urls;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The expense application (ApplyForActivity) and the payee bank accounts: review types with their
 * reviewers and materials, the four document pickers and the supplier picker, an inbound receipt's
 * lines, the tax rates of the invoice dialog, the user's bank accounts and the bank dictionary, and the
 * multipart submit.
 * <p>
 * Data: "reviewTypes" [{tableIndex, shlxName, userIds}], "reviewReviewers" [{tableIndex, shxmName,
 * shxmType, staffId}] (in the order they review), "reviewMaterials" [{tableIndex, shxmType, shxmName}]
 * (the materials a reviewer kind asks for in a type); "documents", one row per document of a store
 * with its kind fybxdjDjlx ("0" 入库, "1" 无形, "2" 收款收据, "3" 应付), its "daysAgo" (the date counted
 * back from today at start), the fields its picker reads (KEYS) and, for 入库, its "lines" and the
 * supplier's "applyId"; "suppliers" [{id, abbr, name, ifVisible ("0" for 入库, "1" for 无形), storeIds}];
 * "taxRates" [{tax, kmindex, storeIds}]; "banks" [{tableIndex, bankName, bankVisible}];
 * "payeeAccounts" [{tableIndex, ryid, skzhName, skzhKhh, skzhZh, skzhBz, skzhBankindex, bankVisible}];
 * "applications", the submitted ones [{fkbxId, userId, fkbxto, documents, invoices, materials}]. A
 * document of an application is no longer listed; each application also goes to its reviewers as an
 * approval of type 付款 (see ApproveApi for the row).
 */
final class ApplyApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The fields of a document row each picker reads, by kind. */
    private static final Map<String, List<String>> KEYS = Map.of(
            "0", List.of("no", "date", "apply", "pay", "actualPay", "leftPay", "auditStatus", "period", "status", "ztid"),
            "1", List.of("no", "date", "apply", "abbr", "pay", "actualPay", "leftPay", "ztid"),
            "2", List.of("no", "date", "company", "pay", "actualPay", "diffPay", "type", "reason", "ztid"),
            "3", List.of("no", "date", "abbr", "pay", "actualPay", "diffPay", "type", "ztid"));

    /** The label of each kind in an approval's document list. */
    private static final Map<String, String> KIND_NAMES = Map.of("0", "入库单据", "1", "无形单据", "2", "收款收据", "3", "应付单据");

    private ApplyApi() {
    }

    static void register(Backend backend) {
        LocalDate today = LocalDate.now();
        for (JsonObject document : rows(backend, "documents")) {
            document.addProperty("date", today.minusDays(document.get("daysAgo").getAsLong()).toString());
        }

        backend.route(Urls.GetCheckType, request -> {
            JsonArray types = new JsonArray();
            for (JsonObject type : rows(backend, "reviewTypes")) {
                if (type.getAsJsonArray("userIds").contains(new JsonPrimitive(request.need("userId")))) {
                    types.add(pick(type, List.of("shlxName", "tableIndex")));
                }
            }
            return types;
        });
        backend.route(Urls.getCheckPeople, request -> {
            JsonArray reviewers = new JsonArray();
            for (JsonObject reviewer : rows(backend, "reviewReviewers")) {
                if (text(reviewer, "tableIndex").equals(request.need("tableIndex"))) {
                    reviewers.add(pick(reviewer, List.of("shxmName", "shxmType")));
                }
            }
            return reviewers;
        });
        backend.route(Urls.getCheckCaiLiao, request -> {
            JsonArray materials = new JsonArray();
            for (JsonObject material : rows(backend, "reviewMaterials")) {
                if (text(material, "tableIndex").equals(request.need("tableIndex"))
                        && text(material, "shxmType").equals(request.need("shxmType"))) {
                    materials.add(pick(material, List.of("shxmName")));
                }
            }
            return materials;
        });

        backend.route(Urls.receiptIn, request -> documents(backend, request, "0", document -> {
            String number = request.get("djbh");
            String amount = request.get("djje");
            return (number == null || text(document, "no").contains(number))
                    && (amount == null || amount.isEmpty() || new BigDecimal(amount).compareTo(new BigDecimal(text(document, "pay"))) == 0)
                    && ofSuppliers(request, document);
        }));
        backend.route(Urls.receiptInvisible, request -> documents(backend, request, "1", document -> ofSuppliers(request, document)));
        backend.route(Urls.receiptReceipt, request -> documents(backend, request, "2", document -> {
            String company = request.get("company");
            return ofType(request, document) && (company == null || text(document, "company").contains(company));
        }));
        backend.route(Urls.ReceiptPay, request -> documents(backend, request, "3", document -> ofType(request, document)));
        backend.route(Urls.receiptDetail, request -> {
            JsonObject document = backend.row("documents", "no", request.need("receiptNo"));
            if (document == null || !document.has("lines")) {
                throw new Backend.Refusal("单据" + request.need("receiptNo") + "不存在");
            }
            return document.get("lines");
        });
        backend.route(Urls.receiptApply, request -> {
            List<String> names = new ArrayList<>();
            for (String name : request.need("name").split("、")) {
                if (!name.trim().isEmpty()) {
                    names.add(name.trim());
                }
            }
            JsonArray suppliers = new JsonArray();
            for (JsonObject supplier : rows(backend, "suppliers")) {
                boolean named = names.isEmpty();
                for (String name : names) {
                    named |= text(supplier, "abbr").contains(name) || text(supplier, "name").contains(name);
                }
                if (named && text(supplier, "ifVisible").equals(request.need("ifVisible"))
                        && supplier.getAsJsonArray("storeIds").contains(new JsonPrimitive(request.need("storeId")))) {
                    suppliers.add(pick(supplier, List.of("id", "abbr", "name")));
                }
            }
            return suppliers;
        });
        backend.route(Urls.feeTax, request -> {
            JsonArray rates = new JsonArray();
            for (JsonObject rate : rows(backend, "taxRates")) {
                if (rate.getAsJsonArray("storeIds").contains(new JsonPrimitive(request.need("storeId")))) {
                    rates.add(pick(rate, List.of("tax", "kmindex")));
                }
            }
            return rates;
        });

        backend.route(Urls.getBank, request -> {
            JsonArray banks = new JsonArray();
            for (JsonObject bank : rows(backend, "banks")) {
                banks.add(pick(bank, List.of("bankName", "tableIndex", "bankVisible")));
            }
            return banks;
        });
        backend.route(Urls.getBankCarList, request -> {
            JsonArray accounts = new JsonArray();
            for (JsonObject account : rows(backend, "payeeAccounts")) {
                if (text(account, "ryid").equals(request.need("ryid"))) {
                    JsonObject item = pick(account, List.of("tableIndex", "skzhName", "skzhZh", "skzhBz", "skzhKhh", "bankVisible"));
                    item.add("bankName", backend.row("banks", "tableIndex", text(account, "skzhBankindex")).get("bankName"));
                    accounts.add(item);
                }
            }
            return accounts;
        });
        backend.route(Urls.SaveBankCar, request -> {
            if (request.get("tableIndex") != null) {
                account(backend, request).addProperty("skzhBz", request.need("skzhBz"));
                return null;
            }
            if (backend.row("banks", "tableIndex", request.need("skzhBankindex")) == null) {
                throw new Backend.Refusal("请选择银行");
            }
            JsonObject account = new JsonObject();
            account.addProperty("tableIndex", String.valueOf(nextIndex(backend, "payeeAccounts")));
            account.addProperty("ryid", request.need("ryid"));
            for (String key : List.of("skzhName", "skzhKhh", "skzhZh", "skzhBz", "skzhBankindex", "bankVisible")) {
                account.addProperty(key, request.need(key));
            }
            backend.table("payeeAccounts").add(account);
            return null;
        });
        backend.route(Urls.delteCar, request -> {
            backend.table("payeeAccounts").remove(account(backend, request));
            return null;
        });

        backend.route(Urls.SendFile, request -> save(backend, request));
    }

    /** The documents of one kind of the store, dated within start..end, unused, matching filter; oldest first. */
    private static JsonArray documents(Backend backend, Backend.Request request, String kind, Predicate<JsonObject> filter) {
        String storeId = request.need("storeId");
        String start = request.need("start");
        String end = request.need("end");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject document : rows(backend, "documents")) {
            String date = text(document, "date");
            if (text(document, "fybxdjDjlx").equals(kind) && text(document, "storeId").equals(storeId)
                    && date.compareTo(start) >= 0 && date.compareTo(end) <= 0 && !used(backend, document) && filter.test(document)) {
                found.add(document);
            }
        }
        found.sort((a, b) -> (text(a, "date") + text(a, "no")).compareTo(text(b, "date") + text(b, "no")));
        JsonArray reply = new JsonArray();
        for (JsonObject document : found) {
            JsonObject row = pick(document, KEYS.get(kind));
            row.addProperty("fybxdjDjlx", kind);
            reply.add(row);
        }
        return reply;
    }

    /** Whether a submitted application holds the document. */
    private static boolean used(Backend backend, JsonObject document) {
        for (JsonObject application : rows(backend, "applications")) {
            for (JsonElement held : application.getAsJsonArray("documents")) {
                JsonObject row = held.getAsJsonObject();
                if (text(row, "no").equals(text(document, "no")) && text(row, "fybxdjDjlx").equals(text(document, "fybxdjDjlx"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True without applyIds, else when the document's supplier is one of them. */
    private static boolean ofSuppliers(Backend.Request request, JsonObject document) {
        JsonElement ids = request.req.get("applyIds");
        return ids == null || ids.getAsJsonArray().contains(document.get("applyId"));
    }

    private static boolean ofType(Backend.Request request, JsonObject document) {
        String type = request.need("type");
        return type.equals("全部") || text(document, "type").equals(type);
    }

    /** The account of the request's tableIndex that belongs to its ryid. */
    private static JsonObject account(Backend backend, Backend.Request request) {
        for (JsonObject account : rows(backend, "payeeAccounts")) {
            if (text(account, "tableIndex").equals(request.need("tableIndex")) && text(account, "ryid").equals(request.need("ryid"))) {
                return account;
            }
        }
        throw new Backend.Refusal("收款账户不存在");
    }

    /**
     * An expense application: the form is the JSON text of fkbxto, the documents that of fkbxbxdjto, the
     * invoice groups that of fkbxfpto (multipart parts, or form fields when no zip goes with them); the zip
     * holds one folder of pictures per material. It is stored, its documents leave the pickers, and it
     * waits for its first reviewer as an approval.
     */
    private static Object save(Backend backend, Backend.Request request) throws IOException {
        Map<String, byte[]> parts = request.contentType.startsWith("multipart/") ? ApproveApi.parts(request) : new HashMap<>();
        JsonObject form = JsonParser.parseString(field(request, parts, "fkbxto")).getAsJsonObject();
        JsonArray documents = JsonParser.parseString(field(request, parts, "fkbxbxdjto")).getAsJsonArray();
        JsonArray invoices = JsonParser.parseString(field(request, parts, "fkbxfpto")).getAsJsonArray();

        JsonObject user = backend.row("users", "userId", text(form, "fkbxBxryId"));
        if (user == null || !user.getAsJsonArray("storeIds").contains(form.get("fkbxSid"))) {
            throw new Backend.Refusal("报销人或门店不存在");
        }
        JsonObject type = backend.row("reviewTypes", "tableIndex", text(form, "fkbxShlxindex"));
        if (type == null) {
            throw new Backend.Refusal("审核类型不存在");
        }
        JsonArray approvers = new JsonArray();
        for (String name : text(form, "fkbxShr").split(",")) {
            JsonObject reviewer = null;
            for (JsonObject candidate : rows(backend, "reviewReviewers")) {
                if (text(candidate, "tableIndex").equals(text(type, "tableIndex")) && text(candidate, "shxmName").equals(name)) {
                    reviewer = candidate;
                }
            }
            if (reviewer == null) {
                throw new Backend.Refusal("审核人" + name + "不存在");
            }
            approvers.add(reviewer.get("staffId"));
        }
        JsonObject account = null;
        for (JsonObject candidate : rows(backend, "payeeAccounts")) {
            if (text(candidate, "tableIndex").equals(text(form, "fkbxSkzhindex")) && text(candidate, "ryid").equals(text(user, "userId"))) {
                account = candidate;
            }
        }
        if (account == null) {
            throw new Backend.Refusal("收款账户不存在");
        }
        JsonArray djTo = new JsonArray();
        for (JsonElement element : documents) {
            JsonObject held = element.getAsJsonObject();
            JsonObject document = null;
            for (JsonObject candidate : rows(backend, "documents")) {
                if (text(candidate, "no").equals(text(held, "no")) && text(candidate, "fybxdjDjlx").equals(text(held, "fybxdjDjlx"))) {
                    document = candidate;
                }
            }
            if (document == null || used(backend, document)) {
                throw new Backend.Refusal("单据" + text(held, "no") + (document == null ? "不存在" : "已被其他申请使用"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("fkbxdjSfdjid", text(held, "no"));
            row.addProperty("fkbxdjSfdjrq", text(held, "date"));
            row.addProperty("fkbxdjYfje", text(held, "pay"));
            row.addProperty("fkbxdjYhje", held.has("leftPay") ? text(held, "leftPay") : text(held, "diffPay"));
            row.addProperty("fkbxdjSfje", text(held, "actualPay"));
            row.addProperty("djlx", KIND_NAMES.get(text(held, "fybxdjDjlx")));
            row.addProperty("fkbxdjSfdjzy", text(held, "apply") + text(held, "abbr") + text(held, "company") + text(held, "reason"));
            djTo.add(row);
        }

        int tableIndex = 0;
        for (JsonObject approval : rows(backend, "approvals")) {
            tableIndex = Math.max(tableIndex, approval.get("tableIndex").getAsInt());
        }
        String batchNo = "BX" + (tableIndex + 1);
        String storeJc = text(backend.row("stores", "storeId", text(form, "fkbxSid")), "storeJc");

        JsonArray fkbxfpto = new JsonArray();
        BigDecimal fpje = BigDecimal.ZERO;
        BigDecimal fpse = BigDecimal.ZERO;
        BigDecimal jshj = BigDecimal.ZERO;
        for (JsonElement group : invoices) {
            for (JsonElement element : group.getAsJsonArray()) {
                JsonObject line = element.getAsJsonObject();
                JsonObject invoice = new JsonObject();
                invoice.addProperty("fkbxfpFpbh", text(line, "fkbxfpFpbh"));
                invoice.addProperty("fkbxfpFprq", text(line, "fkbxfpFprq"));
                invoice.addProperty("fkbxfpFpje", text(line, "fkbxfpFpje"));
                invoice.addProperty("fkbxfpFpse", text(line, "fkbxfpFpse"));
                invoice.addProperty("jshj", text(line, "totalTax"));
                invoice.addProperty("fkbxfpFplx", text(line, "fkbxfpFplx"));
                fkbxfpto.add(invoice);
                fpje = fpje.add(new BigDecimal(text(line, "fkbxfpFpje")));
                fpse = fpse.add(new BigDecimal(text(line, "fkbxfpFpse")));
                jshj = jshj.add(new BigDecimal(text(line, "totalTax")));
            }
        }

        JsonObject materials = new JsonObject();
        if (parts.containsKey("zip")) {
            int count = 0;
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(parts.get("zip")))) {
                for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                    if (entry.isDirectory()) {
                        continue;
                    }
                    String folder = entry.getName().substring(0, Math.max(0, entry.getName().indexOf('/')));
                    String material = folder;
                    // The app shortens three folder names: the material is the one the folder begins.
                    for (String name : text(form, "fkbxShcl").split(",")) {
                        if (!folder.isEmpty() && name.startsWith(folder)) {
                            material = name;
                        }
                    }
                    String path = "upload/" + batchNo + "/" + (++count) + "-" + entry.getName().substring(entry.getName().lastIndexOf('/') + 1);
                    backend.putPicture(path, zip.readAllBytes());
                    if (!materials.has(material)) {
                        materials.add(material, new JsonArray());
                    }
                    materials.getAsJsonArray(material).add(path);
                }
            }
        }

        JsonObject application = new JsonObject();
        application.addProperty("fkbxId", batchNo);
        application.add("userId", user.get("userId"));
        application.add("fkbxto", form);
        application.add("documents", documents);
        application.add("invoices", invoices);
        application.add("materials", materials);
        backend.table("applications").add(application);

        String now = LocalDateTime.now().format(TIME);
        JsonObject fkbxto = new JsonObject();
        fkbxto.add("shlxName", type.get("shlxName"));
        fkbxto.addProperty("fkbxBxry", text(form, "fkbxBxry"));
        fkbxto.addProperty("fkbxId", batchNo);
        for (String key : List.of("fkbxDjrq", "fkbxJjcdindex", "fkbxYfje", "fkbxSfje", "fkbxYhje", "fkbxFksm", "fkbxPjzs", "fkbxShr", "fkbxShcl")) {
            fkbxto.addProperty(key, text(form, key));
        }
        fkbxto.addProperty("skzh", text(backend.row("banks", "tableIndex", text(account, "skzhBankindex")), "bankName")
                + " " + text(account, "skzhZh") + " " + text(account, "skzhName"));
        fkbxto.addProperty("fkbxHtindex", "");
        fkbxto.addProperty("fkbxSfyp", text(form, "fkbx_sfyp"));
        fkbxto.addProperty("fkbxDkfs", "2");
        JsonObject detail = new JsonObject();
        detail.addProperty("storeJc", storeJc);
        detail.add("fkbxto", fkbxto);
        detail.add("zwTo", new JsonArray());
        detail.add("djTo", djTo);
        detail.addProperty("fpje", money(fpje));
        detail.addProperty("fpse", money(fpse));
        detail.addProperty("jshj", money(jshj));
        detail.add("fkbxfpto", fkbxfpto);

        JsonObject step = new JsonObject();
        step.addProperty("czlsCzry", text(form, "fkbxCzy"));
        step.addProperty("czlsCzsj", now);
        step.addProperty("czlsCzsm", "发起申请");
        step.addProperty("jc", text(backend.row("stores", "storeId", text(user, "storeId")), "storeJc"));
        JsonArray history = new JsonArray();
        history.add(step);

        JsonObject approval = new JsonObject();
        approval.addProperty("tableIndex", String.valueOf(tableIndex + 1));
        approval.addProperty("spglVersion", "1");
        approval.addProperty("spglexObjid", batchNo);
        approval.addProperty("splxName", "付款");
        approval.addProperty("spglName", text(form, "fkbxBxry") + "的付款申请");
        approval.addProperty("spglMemo", text(form, "fkbxFksm"));
        approval.add("shlxName", type.get("shlxName"));
        approval.addProperty("spglCzry", text(form, "fkbxCzy"));
        approval.add("submitterId", user.get("staffId"));
        approval.addProperty("spglCzsj", now);
        approval.add("approvers", approvers);
        approval.addProperty("step", 0);
        approval.add("handled", new JsonArray());
        approval.add("receivers", new JsonArray());
        approval.addProperty("ifFinish", "0");
        approval.addProperty("spglLczt", "审批中");
        approval.add("history", history);
        approval.add("detail", detail);
        approval.add("shcl", materials);
        backend.table("approvals").add(approval);
        return null;
    }

    /** A form field: its multipart part, else the form-encoded field. */
    private static String field(Backend.Request request, Map<String, byte[]> parts, String name) {
        return parts.containsKey(name) ? new String(parts.get(name), StandardCharsets.UTF_8) : request.need(name);
    }

    private static int nextIndex(Backend backend, String table) {
        int index = 0;
        for (JsonObject row : rows(backend, table)) {
            index = Math.max(index, row.get("tableIndex").getAsInt());
        }
        return index + 1;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonObject pick(JsonObject row, List<String> keys) {
        JsonObject item = new JsonObject();
        for (String key : keys) {
            item.add(key, row.get(key));
        }
        return item;
    }

    private static String text(JsonObject row, String key) {
        return row == null || !row.has(key) || row.get(key).isJsonNull() ? "" : row.get(key).getAsString();
    }

    private static List<JsonObject> rows(Backend backend, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : backend.table(key)) {
            rows.add(element.getAsJsonObject());
        }
        return rows;
    }
}
