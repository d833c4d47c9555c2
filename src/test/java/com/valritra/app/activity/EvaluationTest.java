/*
 * Drives the evaluation screens under Robolectric and checks what they produce. From nurse01's
 * mine page it opens the list of forms and opens one form by position. It then fills fields, ticks
 * options and presses the adapter's footer button. Each test checks both the dialog that appears
 * and the rows that the submit adds to the "surveyResults" table of the test store. The helpers go
 * in a fixed order: forms() gives the list, form() waits for its two rows before opening one, and
 * choose() waits until the question at its index exists.
 */
package com.valritra.app.activity;

import static com.valritra.app.TestSupport.mine;
import static com.valritra.app.TestSupport.next;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.rows;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static com.valritra.app.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Customer assessments and online exams, and the record of the results. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    /**
     * Clicks the "my evaluation" entry on the mine page of nurse01; next() returns the activity
     * that the click started.
     */
    private static EvaluationListActivity forms() {
        return next(mine("nurse01"), R.id.nurse_mine_my_evaluation, EvaluationListActivity.class);
    }

    /** The forms of the hub's "评估" row, then the form at this position opened. */
    private static EvaluationActivity form(EvaluationListActivity list, int position) {
        RecyclerView forms = list.findViewById(R.id.question_rv);
        // The list loads asynchronously, and waiting for exactly two rows makes sure that both
        // positions the tests use, 0 and 1, exist.
        TestSupport.waitFor("the forms", () -> rows(forms) == 2);
        return next(list, row(forms, position), EvaluationActivity.class);
    }

    /** Ticks option n of question q. */
    private static void choose(EvaluationActivity form, int q, int n) {
        RecyclerView questions = form.findViewById(R.id.evaluation_rv);
        TestSupport.waitFor("the questions", () -> rows(questions) > q);
        // Option n is the nth child view of the row's RadioGroup, counted from 0 in layout order.
        click(((RadioGroup) row(questions, q).findViewById(R.id.evaluation_rg_options)).getChildAt(n));
    }

    private static void submit(EvaluationActivity form) {
        RecyclerView questions = form.findViewById(R.id.evaluation_rv);
        // The submit control has no id of its own; it is the first child of the BaseQuickAdapter
        // footer.
        click(((BaseQuickAdapter<?, ?>) questions.getAdapter()).getFooterLayout().getChildAt(0));
    }

    private static List<JsonObject> results() {
        // Filters on SAMPLERS equal to U1002, the id that LoginTest shows is saved as sp_id for
        // nurse01.
        return TestSupport.store().where("surveyResults", "SAMPLERS", "U1002");
    }

    @Test
    public void careWorkerAssessesACustomer() {
        EvaluationListActivity list = forms();
        EvaluationActivity form = form(list, 0);
        assertEquals("老年人能力评估表", text(form, R.id.header_tv_title));
        type(form, R.id.evaluation_et_name, "陈老伯");
        type(form, R.id.evaluation_et_number, "360102194505050055");
        choose(form, 0, 1);
        // The customer's record arrives asynchronously after the name and number are typed and an
        // answer is ticked. Waiting for mTargetId before the second answer keeps the asserted
        // ELDER_USER_ID from depending on timing.
        TestSupport.waitFor("the customer's file", () -> ReflectionHelpers.getField(form, "mTargetId") != null);
        choose(form, 1, 0);
        // Counting first lets get(before) pick out the row that the submit appends, as long as the
        // store keeps rows in insertion order.
        int before = results().size();
        submit(form);
        TestSupport.waitFor("the verdict", () -> Ui.dialogShows("总分15分，中度失能"));
        JsonObject result = results().get(before);
        assertEquals("E2001", stubserver.Store.str(result, "ELDER_USER_ID"));
        assertEquals("陈老伯", stubserver.Store.str(result, "RESPONDENTS"));
        assertEquals("15", stubserver.Store.str(result, "TOTAL_SCORE"));

        EvaluationResultListActivity record = next(list, R.id.header_tv_save, EvaluationResultListActivity.class);
        // The record screen's count must match every result of this worker in the store, the new
        // one included.
        TestSupport.waitFor("my results", () -> ("共" + results().size() + "条").equals(text(record, R.id.question_size)));
        // Row 0 is expected to be the newest result, which here is the one just submitted.
        View newest = row(record.findViewById(R.id.question_rv), 0);
        assertEquals("15分", text(newest, R.id.evaluation_result_tv_point));
        assertEquals("老年人能力评估表", text(newest, R.id.evaluation_result_tv_title));
    }

    @Test
    public void examsNeedNoCustomerButAssessmentsDo() {
        EvaluationListActivity list = forms();
        EvaluationActivity exam = form(list, 1);
        // The exam form hides the customer block and fills the name field with the worker's own
        // name.
        assertEquals(View.GONE, exam.findViewById(R.id.evaluation_ll_target).getVisibility());
        assertEquals("王护工", text(exam, R.id.evaluation_et_name));
        choose(exam, 0, 0);
        submit(exam);
        TestSupport.waitFor("the exam result", () -> Ui.dialogShows("总分100分，合格"));

        // The assessment form is opened again from the same list to test its guards. Ticking an
        // answer with no name gives a toast, and with a name but no ID number it gives a dialog
        // about skipping the ID.
        EvaluationActivity form = form(list, 0);
        choose(form, 0, 0);
        assertEquals("请填写评估对象姓名", toast());
        type(form, R.id.evaluation_et_name, "陈老伯");
        choose(form, 0, 1);
        assertTrue(Ui.dialogShows("如果没有身份证号可选择忽略身份证"));

        // The ID card is read by the OCR service, which the stand-in does not provide.
        click(form, R.id.evaluation_tv_check);
        // nextStarted returns the intent that the form started, here the OCR camera screen.
        Intent camera = TestSupport.nextStarted(form);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // A result with contentType IDCardFront is returned as if the camera had taken a
        // front-side photo; the form then asks the OCR service.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("contentType", "IDCardFront"));
        TestSupport.waitFor("the OCR answer", () -> toast().contains("OCR service not available"));
    }
}
