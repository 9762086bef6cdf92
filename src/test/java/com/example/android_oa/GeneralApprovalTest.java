/*
 * Drives the general-approval flow on Robolectric: from the logged-in main screen a menu tap leads
 * through the store list to the form, which is filled, given an approver and a picture, and
 * submitted. Each screen is reached by taking the next intent an activity started from its shadow
 * and building that activity. The album is run the same way and its result is handed back to the
 * form. Submission is checked in the backend's stored row, in the served picture and in the
 * approvals list.
 */
package com.example.android_oa;

import static com.example.android_oa.ApprovalsTest.approval;
import static com.example.android_oa.ApprovalsTest.await;
import static com.example.android_oa.ApprovalsTest.awaitShown;
import static com.example.android_oa.ApprovalsTest.clickText;
import static com.example.android_oa.ApprovalsTest.loginToMain;
import static com.example.android_oa.ApprovalsTest.openApprovals;
import static com.example.android_oa.ApprovalsTest.selectTab;
import static com.example.android_oa.ApprovalsTest.settle;
import static com.example.android_oa.ApprovalsTest.shown;
import static com.example.android_oa.ApprovalsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.example.android_oa.Activity.GeneralApprovalActivity;
import com.example.android_oa.Activity.StoreListActivity;
import com.example.android_oa.Activity.TabMainActivity;
import com.example.android_oa.Fragment.LandFragment;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starting a general approval from the home menu's 通用审批. */
@RunWith(RobolectricTestRunner.class)
public class GeneralApprovalTest {

    /**
     * Each test logs in through this backend and reads the stored approval through server.backend.
     */
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void startAGeneralApprovalWithApproverAndPicture() throws Exception {
        ActivityController<TabMainActivity> main = loginToMain(server);
        GeneralApprovalActivity form = openForm(main.get());
        ((EditText) form.findViewById(R.id.et_zhaiyao)).setText("西城店更换餐具");
        ((EditText) form.findViewById(R.id.et_beizhu)).setText("破损餐具三十套");
        // The search must narrow to one row before it is ticked; awaitShown then waits until the
        // chosen name is shown on the form.
        pickApprover(form, "李", "李四");
        awaitShown(form, "李四");
        pickPicture(form);
        awaitShown(form, "plates.png");

        form.findViewById(R.id.btn_submit).performClick();
        // button1 is the positive button of the confirmation dialog that submit opens; the
        // approval is sent only after it is pressed.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        await(() -> shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功"));
        // The stored row is looked up by spglMemo, which receives the summary typed above.
        JsonObject created = server.backend.row("approvals", "spglMemo", "西城店更换餐具");
        assertEquals("[\"E1002\"]", created.get("approvers").toString());
        assertEquals("西城店", created.getAsJsonObject("detail").getAsJsonObject("commonBase").get("storeJc").getAsString());
        // The first entry of 附件信息 names the uploaded file; a 200 reply for it under /pics/ shows
        // the upload reached the backend, not only the form.
        String picture = created.getAsJsonObject("shcl").getAsJsonArray("附件信息").get(0).getAsString();
        HttpURLConnection served = (HttpURLConnection) new URL(server.backend.url() + "/pics/" + picture).openConnection();
        assertEquals(200, served.getResponseCode());

        // Confirming the success dialog closes the form and asks for the next screen, which must
        // be the main one.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Activity home = start(form);
        assertTrue(home instanceof TabMainActivity);
        LandFragment land = openApprovals((TabMainActivity) home);
        selectTab(land, 2);
        // The row is its visible texts joined with |, so it matches only when the list shows the
        // creation time spglCzsj exactly as stored.
        await(() -> shown(ApprovalsTest.list(land)).contains("张三的通用审批|" + created.get("spglCzsj").getAsString()
                + "|西城店更换餐具|由张三提交|审批中"));
        assertTrue(approval(server, created.get("spglexObjid").getAsString()).get("ifFinish").getAsString().equals("0"));
    }

    @Test
    public void submitWithoutApproverIsRefusedOnTheForm() {
        ActivityController<TabMainActivity> main = loginToMain(server);
        GeneralApprovalActivity form = openForm(main.get());
        // With nothing filled in, the summary check refuses first, so its toast is the one shown.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入摘要", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_zhaiyao)).setText("西城店更换餐具");
        // ticking a chosen approver again in a new search takes him off
        pickApprover(form, "李", "李四");
        pickApprover(form, "李", "李四");
        // The second tick emptied the approver list, so with the summary now filled, submit stops
        // at the approver check.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("审批人不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** Home menu 通用审批 → the store list → 西城店 → the form. */
    private static GeneralApprovalActivity openForm(TabMainActivity main) {
        GridView menu = main.findViewById(R.id.gride_main1);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (shown(menu.getAdapter().getView(i, null, menu)).equals("通用审批")) {
                menu.setSelection(i);
                settle();
                // setSelection and settle bring the cell into the laid-out children, which are
                // indexed from the first visible position; for example, position 10 with first
                // visible 8 is child 2. The loop keeps scanning after a match.
                menu.performItemClick(menu.getChildAt(i - menu.getFirstVisiblePosition()), i, i);
            }
        }
        Activity stores = start(main);
        assertTrue(stores instanceof StoreListActivity);
        awaitShown(stores, "西城店");
        RecyclerView rows = ((SwipeRefreshRecyclerView) stores.findViewById(R.id.rv_content)).getRecyclerView();
        // Only laid-out rows are scanned, and a row matches only when its sole visible text is the
        // store name.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shown(rows.getChildAt(i)).equals("西城店")) {
                rows.getChildAt(i).performClick();
            }
        }
        return (GeneralApprovalActivity) start(stores);
    }

    /** The approver search dialog: types part of a name, taps the match, confirms. */
    private static void pickApprover(GeneralApprovalActivity form, String typed, String name) {
        form.findViewById(R.id.iv_sp).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.et_content)).setText(typed);
        RecyclerView found = ((SwipeRefreshRecyclerView) search.findViewById(R.id.rv_user)).getRecyclerView();
        // The search answers asynchronously, so the wait holds until exactly one row is listed and
        // shows the name, before row 0 is ticked and confirmed.
        await(() -> found.getChildCount() == 1 && shown(found).contains(name));
        found.getChildAt(0).findViewById(R.id.ll_item).performClick();
        search.findViewById(R.id.btn_submit).performClick();
    }

    /** Album: a picture in the device's Pictures folder is ticked and returned to the form. */
    private static void pickPicture(GeneralApprovalActivity form) throws Exception {
        // The file is copied into the sandboxed Pictures folder; Files.copy throws if plates.png
        // is already there, so this runs once per test.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        Files.copy(Paths.get("stubs/server/pics/approve/document.png"), new File(folder, "plates.png").toPath());
        form.findViewById(R.id.ll_tianjiafujian).performClick();
        settle();
        // The album request is taken from the form's shadow and built as its own activity, and its
        // result is later handed back with receiveResult.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        Activity album = Robolectric.buildActivity(Class.forName(asked.intent.getComponent().getClassName())
                .asSubclass(Activity.class), asked.intent).setup().get();
        GridView grid = (GridView) find(album.getWindow().getDecorView(), GridView.class);
        settle();
        // The first grid cell is ticked, then the done button is found by the label it shows.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        clickText(album.getWindow().getDecorView(), "完成(1/9)");
        shadowOf(form).receiveResult(asked.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    /**
     * Pre-order depth-first search: returns the first view of the given type, the root included,
     * or null when none is under it.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
