package backend;

import com.example.android_oa.Bean.Urls;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The approvals tab: the list with its counts and filters (LandFragment, LandDialog), each approval's
 * detail, history and pictures (the Approva* screens, their sub-screens, Infos.GetShcl/GetDjcl), the
 * approver's acts, and the general approval a user starts (GeneralApprovalActivity).
 *
 * Data: "approvalCatalog" [{spgsId, spgsName, belongId}] (belongId: the root the app asks with, "1"),
 * "approvalTypes" [{splxId, splxName, spgsId}], and "approvals", one row per approval. Other areas may
 * add rows to "approvals" (an application that goes to review); a row holds:
 * <ul>
 * <li>tableIndex: the approval's id (the acts' approveId), unique; spglVersion: its version as text,
 * which each act checks and counts up; spglexObjid: the batchNo its detail, history and pictures are
 * fetched by;</li>
 * <li>splxName: its type, a splxName of approvalTypes (LandFragment opens the detail screen by it);
 * spglName, spglMemo, shlxName: title, memo and review type of the list row;</li>
 * <li>spglCzry, submitterId, spglCzsj: the submitter's name and staffId, the time "yyyy-MM-dd HH:mm:ss";</li>
 * <li>approvers: staffIds in the order they approve; step: the index of the one whose turn it is
 * (a number); handled: staffIds who have acted; receivers: staffIds it is copied to;</li>
 * <li>ifFinish: "0" in progress, "1" approved, "2" refused or sent back, "3" withdrawn; spglLczt: its
 * label;</li>
 * <li>history: [{czlsCzry, czlsCzsj, czlsCzsm, jc}] oldest first (jc: the actor's store);</li>
 * <li>detail: the objects the detail paths answer with, under the keys their screens read (DETAIL_KEYS
 * says which path serves which keys);</li>
 * <li>optional: shcl {material title: [picture paths under /pics/]}, djcl {document id: [paths]} for
 * the documents of detail.djTo, fpBl [{fpzjFpbh, fpzjZdrq, fpzjCzry, fpzjSfdq}].</li>
 * </ul>
 */
final class ApproveApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The list row's fields as LandFragment reads them (spglFinish is derived from ifFinish). */
    private static final List<String> LIST_KEYS = List.of("tableIndex", "spglVersion", "spglexObjid", "splxName",
            "spglName", "spglMemo", "shlxName", "spglCzry", "spglCzsj", "spglLczt");

    private static final List<String> INVOICES = List.of("fpje", "fpse", "jshj", "fkbxfpto");

    /** Which keys of an approval's detail each detail path answers with. */
    private static final Map<String, List<String>> DETAIL_KEYS = new HashMap<>();

    static {
        DETAIL_KEYS.put(Urls.getFK, join(List.of("storeJc", "fkbxto", "zwTo", "djTo"), INVOICES));
        DETAIL_KEYS.put(Urls.getSK, join(List.of("collectMoneyBase", "zwTo", "djTo"), INVOICES));
        DETAIL_KEYS.put(Urls.getWLFK, join(List.of("comeCollectBase", "zwTo", "comeCollectCn", "comeCollectHj", "djTo"), INVOICES));
        DETAIL_KEYS.put(Urls.getWLSK, DETAIL_KEYS.get(Urls.getWLFK));
        DETAIL_KEYS.put(Urls.getQFDJ, join(List.of("payDocBase", "zwTo", "djTo"), INVOICES));
        DETAIL_KEYS.put(Urls.getDFDJ, join(List.of("replacePayBase", "zwTo", "djTo"), INVOICES));
        DETAIL_KEYS.put(Urls.getPZSH, List.of("liscenseBase", "zwTo"));
        DETAIL_KEYS.put(Urls.getRGSKBX, join(List.of("joinApplyBase", "joinApplyTh", "zwTo"), INVOICES));
        DETAIL_KEYS.put(Urls.getRGSQ, List.of("joinApplyBase", "joinApplyTh"));
        DETAIL_KEYS.put(Urls.getTG, List.of("disJoinBase", "disJoinTh"));
        DETAIL_KEYS.put(Urls.getFHDJ, List.of("distributeBase", "distributeTh", "distributeMxBaseList"));
        DETAIL_KEYS.put(Urls.getRZSP, List.of("employBase", "employFaBase"));
        DETAIL_KEYS.put(Urls.getZZSP, List.of("turnBase"));
        DETAIL_KEYS.put(Urls.getLZ, List.of("disEmployBase", "disEmployQds", "disEmployGfs", "disEmployTcs", "disEmployPxfs"));
        List<String> adjust = List.of("adjustBase", "adjustGw", "adjustPg", "adjustJb", "adjustFaBaseList");
        DETAIL_KEYS.put(Urls.getjust, adjust);
        DETAIL_KEYS.put(Urls.getjust1, adjust);
        DETAIL_KEYS.put(Urls.getjust2, adjust);
        DETAIL_KEYS.put(Urls.getTYSP, List.of("commonBase"));
        DETAIL_KEYS.put(Urls.getMoney, List.of("moneyBase", "moneyColBase"));
    }

    private ApproveApi() {
    }

    static void register(Backend backend) {
        backend.route(Urls.approveList, request -> list(backend, request));
        backend.route(Urls.todo, request -> count(backend, request, "1"));
        backend.route(Urls.get, request -> count(backend, request, "4"));
        backend.route(Urls.catalog, request -> {
            JsonArray catalog = new JsonArray();
            for (JsonObject row : rows(backend, "approvalCatalog")) {
                if (request.req.getAsJsonArray("belongIds").contains(row.get("belongId"))) {
                    catalog.add(choice(row, "spgsId", "spgsName", "1"));
                }
            }
            return catalog;
        });
        backend.route(Urls.approveType, request -> {
            JsonArray types = new JsonArray();
            for (JsonObject row : rows(backend, "approvalTypes")) {
                if (request.req.getAsJsonArray("belongIds").contains(row.get("spgsId"))) {
                    types.add(choice(row, "splxId", "splxName", "2"));
                }
            }
            return types;
        });
        for (Map.Entry<String, List<String>> path : DETAIL_KEYS.entrySet()) {
            backend.route(path.getKey(), request -> detail(approval(backend, request.need("batchNo")), path.getValue()));
        }
        backend.route(Urls.getSpls, request -> approval(backend, request.need("batchNo")).get("history"));
        backend.route(Urls.getFpBl, request -> orEmpty(approval(backend, request.need("batchNo")).get("fpBl")));
        backend.route(Urls.getShcl, request -> pictures(approval(backend, request.need("batchNo")), request.get("type")));
        backend.route(Urls.getDjcl, request -> {
            String document = request.need("batchNo");
            for (JsonObject approval : rows(backend, "approvals")) {
                if (approval.has("djcl") && approval.getAsJsonObject("djcl").has(document)) {
                    return approval.getAsJsonObject("djcl").get(document);
                }
            }
            return new JsonArray();
        });
        backend.route(Urls.Agree, request -> act(backend, request, "agree"));
        backend.route(Urls.Back, request -> act(backend, request, "back"));
        backend.route(Urls.Deny, request -> act(backend, request, "deny"));
        backend.route(Urls.getApprove, request -> {
            JsonArray staff = new JsonArray();
            for (JsonObject user : rows(backend, "users")) {
                if (user.getAsJsonArray("storeIds").contains(new JsonPrimitive(request.need("storeId")))
                        && user.get("userName").getAsString().contains(request.need("name"))) {
                    JsonObject item = new JsonObject();
                    item.add("staffId", user.get("staffId"));
                    item.add("staffName", user.get("userName"));
                    item.add("job", user.get("zwname"));
                    item.addProperty("departName", storeJc(backend, user.get("storeId").getAsString()));
                    staff.add(item);
                }
            }
            return staff;
        });
        backend.route(Urls.approveConmit, request -> save(backend, request));
    }

    /** One page of the tab approveStatus of staff userId, filtered as LandDialog set it, newest first. */
    private static JsonArray list(Backend backend, Backend.Request request) {
        String staffId = request.need("userId");
        String status = request.need("approveStatus");
        int type = Integer.parseInt(request.need("type"));
        String typeId = request.need("typeId");
        String ifFinish = request.need("ifFinish");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject approval : rows(backend, "approvals")) {
            if (inTab(approval, staffId, status) && ofKind(backend, approval, type, typeId)
                    && (ifFinish.equals("-1") || approval.get("ifFinish").getAsString().equals(ifFinish))) {
                found.add(approval);
            }
        }
        found.sort((a, b) -> b.get("spglCzsj").getAsString().compareTo(a.get("spglCzsj").getAsString()));
        int size = Integer.parseInt(request.need("pageSize"));
        int from = (Integer.parseInt(request.need("pageNo")) - 1) * size;
        JsonArray page = new JsonArray();
        for (JsonObject approval : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            JsonObject row = new JsonObject();
            for (String key : LIST_KEYS) {
                row.add(key, approval.get(key));
            }
            row.addProperty("spglFinish", String.valueOf(!approval.get("ifFinish").getAsString().equals("0")));
            page.add(row);
        }
        return page;
    }

    /** The badge of a tab: tab 1 counts what waits for the staff, tab 4 what was copied to them and is still in progress. */
    private static int count(Backend backend, Backend.Request request, String status) {
        String staffId = request.need("userId");
        JsonArray belongIds = request.req.getAsJsonArray("belongIds");
        int count = 0;
        for (JsonObject approval : rows(backend, "approvals")) {
            JsonObject kind = backend.row("approvalTypes", "splxName", approval.get("splxName").getAsString());
            JsonObject catalog = kind == null ? null : backend.row("approvalCatalog", "spgsId", kind.get("spgsId").getAsString());
            if (inTab(approval, staffId, status) && pending(approval) && catalog != null
                    && belongIds.contains(catalog.get("belongId"))) {
                count++;
            }
        }
        return count;
    }

    private static boolean inTab(JsonObject approval, String staffId, String status) {
        switch (status) {
            case "1":
                return pending(approval) && current(approval).equals(staffId);
            case "2":
                return approval.getAsJsonArray("handled").contains(new JsonPrimitive(staffId));
            case "3":
                return approval.get("submitterId").getAsString().equals(staffId);
            case "4":
                return approval.getAsJsonArray("receivers").contains(new JsonPrimitive(staffId));
            default:
                throw new Backend.Refusal("未知的审批状态" + status);
        }
    }

    /** type 0: any; 1: typeId is a catalog entry's spgsId; 2: typeId is an approval type's splxId. */
    private static boolean ofKind(Backend backend, JsonObject approval, int type, String typeId) {
        if (type == 0) {
            return true;
        }
        JsonObject kind = backend.row("approvalTypes", "splxName", approval.get("splxName").getAsString());
        return kind != null && kind.get(type == 1 ? "spgsId" : "splxId").getAsString().equals(typeId);
    }

    private static boolean pending(JsonObject approval) {
        return approval.get("ifFinish").getAsString().equals("0");
    }

    private static String current(JsonObject approval) {
        return approval.getAsJsonArray("approvers").get(approval.get("step").getAsInt()).getAsString();
    }

    private static JsonObject approval(Backend backend, String batchNo) {
        JsonObject approval = backend.row("approvals", "spglexObjid", batchNo);
        if (approval == null) {
            throw new Backend.Refusal("审批单" + batchNo + "不存在");
        }
        return approval;
    }

    /** The keys of the detail this path serves; "[]" when the approval has none of them. */
    private static JsonElement detail(JsonObject approval, List<String> keys) {
        JsonObject detail = approval.getAsJsonObject("detail");
        JsonObject answer = new JsonObject();
        for (String key : keys) {
            if (detail.has(key)) {
                answer.add(key, detail.get(key));
            }
        }
        return answer.size() == 0 ? new JsonArray() : answer;
    }

    /** The picture paths of one material title, or of all of them when no title is asked. */
    private static JsonArray pictures(JsonObject approval, String title) {
        JsonArray paths = new JsonArray();
        if (approval.has("shcl")) {
            for (Map.Entry<String, JsonElement> material : approval.getAsJsonObject("shcl").entrySet()) {
                if (title == null || material.getKey().equals(title)) {
                    paths.addAll(material.getValue().getAsJsonArray());
                }
            }
        }
        return paths;
    }

    /**
     * Agree moves the approval to its next approver (or approves it after the last one); back and deny
     * end it. Deny by the submitter who is not the approver on turn withdraws it (撤回).
     */
    private static JsonObject act(Backend backend, Backend.Request request, String kind) {
        JsonObject approval = backend.row("approvals", "tableIndex", request.need("approveId"));
        if (approval == null) {
            throw new Backend.Refusal("审批单不存在");
        }
        if (!approval.get("spglVersion").getAsString().equals(request.need("approveVersion"))) {
            throw new Backend.Refusal("审批单已变更，请刷新后再试");
        }
        if (!pending(approval)) {
            throw new Backend.Refusal("审批已结束");
        }
        String staffId = request.need("approveUserId");
        String remark = request.get("remark") == null ? "" : request.get("remark");
        boolean withdraw = kind.equals("deny") && !current(approval).equals(staffId)
                && approval.get("submitterId").getAsString().equals(staffId);
        if (!withdraw && !current(approval).equals(staffId)) {
            throw new Backend.Refusal("当前不是您审批");
        }
        String said;
        if (withdraw) {
            approval.addProperty("ifFinish", "3");
            approval.addProperty("spglLczt", "已撤回");
            said = "撤回";
        } else if (kind.equals("agree")) {
            int step = approval.get("step").getAsInt() + 1;
            approval.addProperty("step", step);
            if (step == approval.getAsJsonArray("approvers").size()) {
                approval.addProperty("ifFinish", "1");
                approval.addProperty("spglLczt", "审批通过");
            }
            said = "同意";
        } else {
            approval.addProperty("ifFinish", "2");
            approval.addProperty("spglLczt", kind.equals("back") ? "已退回" : "已拒绝");
            said = kind.equals("back") ? "退回" : "拒绝";
        }
        if (!withdraw && !approval.getAsJsonArray("handled").contains(new JsonPrimitive(staffId))) {
            approval.getAsJsonArray("handled").add(staffId);
        }
        approval.getAsJsonArray("history").add(step(backend, request.need("actUserId"), staffId,
                LocalDateTime.now().format(TIME), remark.isEmpty() ? said : said + "：" + remark));
        approval.addProperty("spglVersion", String.valueOf(approval.get("spglVersion").getAsInt() + 1));
        JsonObject answer = new JsonObject();
        answer.add("tableIndex", approval.get("tableIndex"));
        answer.add("spglLczt", approval.get("spglLczt"));
        return answer;
    }

    /**
     * A general approval: the form's fields come as the JSON text of part commonApproveTO (a form field
     * when no file goes with it), the pictures as the zip part; it waits for its first approver.
     */
    private static Object save(Backend backend, Backend.Request request) throws IOException {
        Map<String, byte[]> parts = request.contentType.startsWith("multipart/") ? parts(request) : new HashMap<>();
        String text = parts.containsKey("commonApproveTO")
                ? new String(parts.get("commonApproveTO"), StandardCharsets.UTF_8) : request.need("commonApproveTO");
        JsonObject form = JsonParser.parseString(text).getAsJsonObject();
        if (field(form, "tyspZy").isEmpty()) {
            throw new Backend.Refusal("摘要不能为空");
        }
        JsonArray approvers = staffIds(backend, field(form, "tyspSpry"));
        if (approvers.size() == 0) {
            throw new Backend.Refusal("审批人不能为空");
        }
        JsonObject submitter = backend.row("users", "userId", field(form, "tyspCzryid"));
        if (submitter == null || backend.row("stores", "storeId", field(form, "tyspSid")) == null) {
            throw new Backend.Refusal("提交人或门店不存在");
        }
        int tableIndex = 0;
        for (JsonObject approval : rows(backend, "approvals")) {
            tableIndex = Math.max(tableIndex, approval.get("tableIndex").getAsInt());
        }
        String batchNo = "TY" + (tableIndex + 1);
        JsonObject approval = new JsonObject();
        approval.addProperty("tableIndex", String.valueOf(tableIndex + 1));
        approval.addProperty("spglVersion", "1");
        approval.addProperty("spglexObjid", batchNo);
        approval.addProperty("splxName", "通用审批");
        approval.addProperty("spglName", field(form, "tyspTjry") + "的通用审批");
        approval.addProperty("spglMemo", field(form, "tyspZy"));
        approval.addProperty("shlxName", "通用审批");
        approval.addProperty("spglCzry", field(form, "tyspCzry"));
        approval.add("submitterId", submitter.get("staffId"));
        approval.addProperty("spglCzsj", field(form, "tyspTjsj"));
        approval.add("approvers", approvers);
        approval.addProperty("step", 0);
        approval.add("handled", new JsonArray());
        approval.add("receivers", staffIds(backend, field(form, "tyspCsry")));
        approval.addProperty("ifFinish", "0");
        approval.addProperty("spglLczt", "审批中");
        JsonArray history = new JsonArray();
        history.add(step(backend, field(form, "tyspTjry"), submitter.get("staffId").getAsString(),
                field(form, "tyspTjsj"), "发起申请"));
        approval.add("history", history);
        JsonObject common = new JsonObject();
        common.addProperty("fkbxId", batchNo);
        common.addProperty("storeJc", storeJc(backend, field(form, "tyspSid")));
        common.addProperty("tyspJjcdname", List.of("正常", "重要", "紧急").get(Integer.parseInt(field(form, "tyspJjcdindex")) - 1));
        common.addProperty("tyspZy", field(form, "tyspZy"));
        common.addProperty("tyspBz", field(form, "tyspBz"));
        JsonObject detail = new JsonObject();
        detail.add("commonBase", common);
        approval.add("detail", detail);
        if (parts.containsKey("zip")) {
            JsonArray paths = new JsonArray();
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(parts.get("zip")))) {
                for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                    if (!entry.isDirectory()) {
                        String path = "upload/" + batchNo + "/" + entry.getName().substring(entry.getName().lastIndexOf('/') + 1);
                        backend.putPicture(path, zip.readAllBytes());
                        paths.add(path);
                    }
                }
            }
            JsonObject shcl = new JsonObject();
            shcl.add("附件信息", paths);
            approval.add("shcl", shcl);
        }
        backend.table("approvals").add(approval);
        return null;
    }

    /** A history row: who acted (czlsCzry), when, what, and the store of the staff (jc). */
    private static JsonObject step(Backend backend, String name, String staffId, String time, String said) {
        JsonObject user = backend.row("users", "staffId", staffId);
        JsonObject step = new JsonObject();
        step.addProperty("czlsCzry", name);
        step.addProperty("czlsCzsj", time);
        step.addProperty("czlsCzsm", said);
        step.addProperty("jc", user == null ? "" : storeJc(backend, user.get("storeId").getAsString()));
        return step;
    }

    /** The staffIds of a comma list, each a user's; refuses an unknown one. */
    private static JsonArray staffIds(Backend backend, String list) {
        JsonArray ids = new JsonArray();
        for (String id : list.split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            if (backend.row("users", "staffId", id) == null) {
                throw new Backend.Refusal("人员" + id + "不存在");
            }
            ids.add(id);
        }
        return ids;
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, byte[]> parts(Backend.Request request) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(request.contentType);
        if (!boundary.find()) {
            return parts;
        }
        byte[] body = request.body;
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int next = indexOf(body, delimiter, start + delimiter.length);
            int headersEnd = indexOf(body, blank, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), Arrays.copyOfRange(body, headersEnd + blank.length, next - 2));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            if (Arrays.equals(data, i, i + pattern.length, pattern, 0, pattern.length)) {
                return i;
            }
        }
        return -1;
    }

    private static String field(JsonObject form, String key) {
        return form.has(key) ? form.get(key).getAsString() : "";
    }

    private static String storeJc(Backend backend, String storeId) {
        JsonObject store = backend.row("stores", "storeId", storeId);
        return store == null ? "" : store.get("storeJc").getAsString();
    }

    private static JsonObject choice(JsonObject row, String id, String name, String type) {
        JsonObject item = new JsonObject();
        item.add(id, row.get(id));
        item.add(name, row.get(name));
        item.addProperty("type", type);
        return item;
    }

    private static JsonElement orEmpty(JsonElement element) {
        return element == null ? new JsonArray() : element;
    }

    private static List<JsonObject> rows(Backend backend, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : backend.table(key)) {
            rows.add(element.getAsJsonObject());
        }
        return rows;
    }

    private static List<String> join(List<String> first, List<String> second) {
        List<String> keys = new ArrayList<>(first);
        keys.addAll(second);
        return keys;
    }
}
