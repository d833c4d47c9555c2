/*
 * Tests the daily reimbursement form reached from the Mine hub against the stub store. A complete
 * form must be saved with the amount in figures and in capitals, with the chosen project and
 * centre, with the worker's superior as approver and with review status. The form then appears in
 * her own list and in her superior's list of forms to approve. A missing project, amount or remark
 * each gets its own toast, and so does a user who has no superior. fill() sets the fields again on
 * every call, so one form can be refilled between cases.
 */
package com.valritra.app.fragment;

import static com.valritra.app.TestSupport.mine;
import static com.valritra.app.TestSupport.next;
import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.rowText;
import static com.valritra.app.Ui.rows;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static com.valritra.app.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.utils.ExcelUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** Applying for a daily reimbursement, my forms, and the forms waiting for my approval. */
@RunWith(RobolectricTestRunner.class)
public class ReimburseTest {

    /** Fills the form but for the fields named in skip. */
    private static void fill(HostFragmentActivity form, String... skip) {
        // Only amount, project and remark can be skipped; all the other fields are always filled.
        List<String> no = Arrays.asList(skip);
        type(form, R.id.reimburse_form_ed_amount, no.contains("amount") ? "" : "12.5");
        // The date is typed as today's LocalDate text, in yyyy-mm-dd form.
        type(form, R.id.reimburse_form_tv_date, LocalDate.now().toString());
        type(form, R.id.reimburse_form_ed_content, "交通费(上门服务)");
        click(form, R.id.reimburse_form_rb_no_invoice);
        // A skipped project leaves the field as it was, which is why the project case must come
        // first on a fresh form.
        if (!no.contains("project")) {
            click(form, R.id.reimburse_form_tv_project);
            click(Ui.popup().findViewById(R.id.project_0));
        }
        // An empty string clears a remark that an earlier fill left.
        type(form, R.id.reimburse_form_ed_remark, no.contains("remark") ? "" : "三月上门车费");
    }

    private static RecyclerView forms(HostFragmentActivity list) {
        return list.findViewById(R.id.reimburse_list_rv);
    }

    @Test
    public void careWorkerAppliesAndHerSuperiorSeesTheForm() {
        HostFragmentActivity form = next(mine("nurse01"), R.id.nurse_mine_reimbursement, HostFragmentActivity.class);
        assertEquals("王护工", text(form, R.id.reimburse_form_tv_name));
        fill(form);
        assertEquals("中心日常支出", text(form, R.id.reimburse_form_tv_project));
        click(form, R.id.reimburse_form_tv_project);
        click(Ui.popup().findViewById(R.id.project_2));
        assertEquals("信丰县-信丰适老化改造", text(form, R.id.reimburse_form_tv_project));
        // 12.5 as shown in capital figures; it is kept to compare with the saved row.
        String capital = text(form, R.id.reimburse_form_tv_amount);
        assertEquals("壹拾贰元伍角整", capital);
        click(form, R.id.reimburse_form_tv_center);
        // The centre is chosen by its shown name, which is saved below both as station_name and as
        // a station id.
        Ui.choose("深圳舟楫莲华养老有限公司石城分公司");
        click(form, R.id.reimburse_form_tv_commit);
        TestSupport.waitFor("the confirmation", () -> Ui.dialogShows("您的报销申请已提交成功"));

        JsonObject saved = null;
        // Matches on the remark because the user may have several forms; if more than one matches,
        // the last one wins.
        for (JsonObject b : store().where("reimbursements", "user_id", "U1002")) {
            if ("三月上门车费".equals(Store.str(b, "remarks"))) {
                saved = b;
            }
        }
        assertNotNull(saved);
        // The typed 12.5 is stored with two decimals as "12.50".
        assertEquals("12.50", Store.str(saved, "lowercase_money"));
        assertEquals(capital, Store.str(saved, "capitalize_money"));
        // U1001 is also the approver id that the pending count for manager01 filters on below.
        assertEquals("U1001", Store.str(saved, "auditing_user_id"));
        assertEquals("N", Store.str(saved, "is_invoice"));
        assertEquals("review", Store.str(saved, "auditing_result"));
        assertEquals("4a6ceaf5af0641a5b5ff04f9c5350f6f", Store.str(saved, "station_id"));
        assertEquals("深圳舟楫莲华养老有限公司石城分公司", Store.str(saved, "station_name"));
        assertEquals("信丰县-信丰适老化改造", Store.str(saved, "belong_project"));

        // "确定" leads to my forms, the new one among them.
        Ui.dialogButton("确定");
        HostFragmentActivity mine = next(form, HostFragmentActivity.class);
        int count = store().where("reimbursements", "user_id", "U1002").size();
        // Waits until every form of the user in the store is listed.
        TestSupport.waitFor("my forms", () -> rows(forms(mine)) == count);
        assertEquals("发生交通费支出", rowText(forms(mine), 0, R.id.ad_reimburse_daily_item_tv_content));

        // The superior sees it among the forms waiting for him.
        HostFragmentActivity boss = mine("manager01");
        // The approval row shows for manager01, while the next test expects it hidden for nurse01.
        assertEquals(View.VISIBLE, boss.findViewById(R.id.nurse_mine_reimbursement_audi).getVisibility());
        HostFragmentActivity pending = next(boss, R.id.nurse_mine_reimbursement_audi, HostFragmentActivity.class);
        // Only forms still in review for U1001 count as waiting.
        long waiting = store().where("reimbursements", "auditing_user_id", "U1001").stream()
                .filter(b -> "review".equals(Store.str(b, "auditing_result"))).count();
        TestSupport.waitFor("the forms to approve", () -> rows(forms(pending)) == waiting);
    }

    @Test
    public void incompleteFormsAreRefused() {
        HostFragmentActivity hub = mine("nurse01");
        assertEquals(View.GONE, hub.findViewById(R.id.nurse_mine_reimbursement_audi).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.nurse_mine_reimbursement_manage).getVisibility());
        HostFragmentActivity form = next(hub, R.id.nurse_mine_reimbursement, HostFragmentActivity.class);
        // The order matters: after the first case fill() sets a project that it cannot clear
        // again.
        String[][] cases = {{"project", "请选择所属项目"}, {"amount", "请输入用款总额"}, {"remark", "请填写备注"}};
        for (String[] c : cases) {
            fill(form, c[0]);
            click(form, R.id.reimburse_form_tv_commit);
            // The toast is read straight after the tap, without a wait.
            assertEquals(c[1], toast());
        }
        // Without a superior there is nobody to approve.
        HostFragmentActivity boss = next(mine("manager01"), R.id.nurse_mine_reimbursement, HostFragmentActivity.class);
        // A complete form, so the refusal comes only from the missing superior.
        fill(boss);
        click(boss, R.id.reimburse_form_tv_commit);
        assertEquals("无上级领导，请联系管理员设置", toast());
    }

    @Test
    public void aValueIsReadThroughItsObjectsGetter() {
        // A File's name read through its getter is its last path part, at.xls.
        assertEquals("at.xls", ExcelUtils.getValueByRef(new File("at.xls"), "name"));
    }
}
