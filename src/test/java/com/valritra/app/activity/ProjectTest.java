/*
 * Robolectric tests for a subsidy project opened from the station head's "+" menu. open finds the
 * project by PLAN_NAME in the list adapter's data and taps the matching row. The test then walks
 * from the project overview to each of its sub-screens and checks the figures and rows built from
 * the stub store. Every sub-screen is reached with next from the screen whose tap started it, and
 * each check waits until the server's answers have been drawn. The last test checks that an
 * account without the project bit cannot open the project at all.
 */
package com.valritra.app.activity;

import static com.valritra.app.TestSupport.home;
import static com.valritra.app.TestSupport.next;
import static com.valritra.app.TestSupport.plusRow;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.rowText;
import static com.valritra.app.Ui.rows;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.base.bean.ProjectBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A subsidy project from the station head's "+" menu: its overview, record, money,
 * recharge, content, worker, customer and map screens; and the permission bit that guards it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    /** Taps the project of that name in the project list. */
    private static void open(ProjectListActivity projects, String name) {
        RecyclerView list = projects.findViewById(R.id.project_list_rv);
        // The list fills only after the server answers, so the test waits for both an adapter and
        // at least one row before reading the data.
        TestSupport.waitFor("the projects", () -> list.getAdapter() != null && rows(list) > 0);
        @SuppressWarnings("unchecked")
        List<ProjectBean.DataBean> data = ((BaseQuickAdapter<ProjectBean.DataBean, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(data.get(i).PLAN_NAME)) {
                click(row(list, i));
                return;
            }
        }
        // Reaching this line means no project in the loaded data has that name.
        throw new AssertionError("no project " + name);
    }

    @Test
    public void manageASubsidyProject() {
        HostFragmentActivity home = home("manager01");
        ProjectListActivity projects = plusRow(home, R.id.pop_ll_project);
        open(projects, "居家养老服务项目");
        ProjectManageActivity project = next(projects);
        // The rate is computed again by whichever of the expense and the recharge answers last.
        TestSupport.waitFor("the figures", () -> !text(project, R.id.project_tv_expense).isEmpty()
                && !text(project, R.id.project_tv_recharge).isEmpty());
        // The rate is the expense over the recharge: 120.0 / 800.0 = 0.15, shown as 15.00%.
        assertEquals("资金使用率：15.00%", text(project, R.id.project_tv_usageRate));
        assertEquals("服务消费：120.0元", text(project, R.id.project_tv_expense));
        assertEquals("充值总额：800.0元", text(project, R.id.project_tv_recharge));
        // The head counts come from their own request, so they are waited for separately from the
        // money figures.
        TestSupport.waitFor("the people", () -> "3人".equals(text(project, R.id.project_tv_worker_total_count))
                && "2人".equals(text(project, R.id.project_tv_customer_total_count)));
        assertEquals("项目负责人：李站长", text(project, R.id.project_tv_project_manager));
        assertEquals("服务中：2人", text(project, R.id.project_tv_customer_type_serving));

        click(project, R.id.project_ll_info);
        ProjectDetailActivity detail = next(project);
        assertEquals("为辖区老人提供上门服务", text(detail, R.id.project_detail_record_tv_content));
        TestSupport.waitFor("the records", () -> rows(detail.findViewById(R.id.project_detail_record_rv)) > 0);
        // On the detail screen the header's save button leads to the content screen.
        click(detail, R.id.header_tv_save);
        SC105ProjectContentActivity content = next(detail);
        RecyclerView types = rows(content, R.id.ac_105_content_rv, 3);
        // The first of the three content rows is a check box labelled with its service type.
        assertEquals("生活照料", ((CheckBox) row(types, 0).findViewById(R.id.ad_content_status_cb)).getText().toString());

        click(project, R.id.project_ll_record);
        SC105ProjectMoneyActivity money = next(project);
        rows(money, R.id.project_money_rv_result, 3);
        assertEquals("项目总消费金额：120.0", text(money, R.id.project_money_tv_count));
        // On the money screen the header's save button leads to the recharge list, and on that
        // list it shows the total.
        click(money, R.id.header_tv_save);
        SC105ProjectRechargeActivity recharge = next(money);
        RecyclerView paid = rows(recharge, R.id.ac_105_project_recharge_rv, 3);
        assertEquals("总额：800.0元", text(recharge, R.id.header_tv_save));
        assertEquals("2", rowText(paid, 0, R.id.ad_project_expense_tv_type));

        click(project, R.id.project_ll_worker);
        // The worker screen lists six groups, and the project manager's group comes first.
        RecyclerView groups = rows(next(project), R.id.ac_worker_list, 6);
        assertEquals("项目负责人", rowText(groups, 0, R.id.ad_customer_tv_title));
        click(project, R.id.project_ll_target);
        RecyclerView states = rows(next(project), R.id.ac_customer_list, 6);
        // The first customer state row counts the two customers in service.
        assertEquals("2人", rowText(states, 0, R.id.ad_customer_tv_count));
        click(project, R.id.project_ll_map);
        FragmentHostActivity map = next(project);
        TestSupport.waitFor("the map", () -> map.findViewById(R.id.header_tv_title) != null);
        assertEquals("服务对象分布", text(map, R.id.header_tv_title));
    }

    @Test
    public void eachCustomerTypePagesItsOwnList() {
        // 12 customers in service: the 服务中 row shows them 10 at a time.
        for (int i = 0; i < 10; i++) {
            // Ten links to the same elder are added before any screen loads, joining the project's
            // two existing links to make the 12 in service.
            JsonObject link = new JsonObject();
            link.addProperty("SUBSIDY_ID", "ea00e9ed25de49f197cbf70e773213a6");
            link.addProperty("ELDERUSER_ID", "E2001");
            TestSupport.store().add("subsidyElders", "SUBSIDY_ELDERUSER_ID", link);
        }
        ProjectListActivity projects = plusRow(home("manager01"), R.id.pop_ll_project);
        open(projects, "居家养老服务项目");
        ProjectManageActivity project = next(projects);
        TestSupport.waitFor("the counts", () -> text(project, R.id.project_tv_customer_type_serving).startsWith("服务中"));
        click(project, R.id.project_ll_target);
        RecyclerView states = rows(next(project), R.id.ac_customer_list, 6);
        View serving = row(states, 0);
        click(serving.findViewById(R.id.ad_customer_ll_title));
        RecyclerView servingList = serving.findViewById(R.id.ad_customer_Rv);
        // The list of the 服务中 row shows its first page of ten.
        TestSupport.waitFor("the first page", () -> rows(servingList) == 10);
        // Another type opened before the first asks for more: the next page is still the first's.
        click(row(states, 1).findViewById(R.id.ad_customer_ll_title));
        click(row(servingList, 10)); // the load-more footer: the whole page shows, so it waits for a tap
        // The two remaining customers are added to the 服务中 list, not to the list of the type
        // opened last.
        TestSupport.waitFor("the second page", () -> rows(servingList) == 12);
    }

    @Test
    public void projectsNeedTheProjectBit() {
        ProjectListActivity projects = plusRow(home("nurse01"), R.id.pop_ll_project);
        open(projects, "居家养老服务项目");
        // nurse01 lacks the project bit, so the tap ends in a toast and no screen is started.
        assertEquals("您无权限查看项目相关信息，如有疑问请联系管理员", toast());
        assertNull(shadowOf(projects).getNextStartedActivity());
    }
}
