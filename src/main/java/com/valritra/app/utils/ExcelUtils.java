/*
 * Exports reimbursement records to .xls workbooks through the jxl library, and also offers a
 * reflective getter lookup, a storage permission request and a console dump of a workbook. An
 * export makes two passes over the same file. First initExcel builds the shared cell formats
 * through format(), creates the workbook and writes the title and header row. Then a row writer
 * reopens that file, copies it into a writable workbook and fills one row per record below the
 * header. The static format fields are shared state read by every writer, so format() has to have
 * run before any rows are written.
 */
package com.valritra.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.valritra.app.bean.MyReimbursementListBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class ExcelUtils {

    public static final String UTF8_ENCODING = "UTF-8";
    public static final String GBK_ENCODING = "GBK";
    /**
     * Only BILL_HAVE is ever compared, so any other isReimbursement value, null included, is shown
     * as 无.
     */
    public static final String BILL_HAVE = "Y";//有票据
    public static final String BILL_NO = "N";//无票据
    /**
     * review 审核中， fail 审核不通过,  complete 审核完成 ,finish 已付款
     */
    public static final String STATUS_REVIEW = "review";
    /**
     * In the row writers, review and any unrecognized or null auditingResult give 审核中, fail gives
     * 审核不通过, and complete keeps the default 审核完成.
     */
    public static final String STATUS_FAIL = "fail";
    public static final String STATUS_COMPLETE = "complete";
    /**
     * finish keeps the audit text 审核完成 and is the only status that sets the pay column to 已付款;
     * every other status leaves 未付款.
     */
    public static final String STATUS_FINISH = "finish";
    /**
     * Appended after trim() by write, writeTagToExcel and writeOperateTagToExcel; initExcel and
     * the two row writers use the path exactly as they receive it.
     */
    private static final String FILE_SUFFIX = ".xls";
    /**
     * Null until format() runs. initExcel calls format() on every export and replaces all six
     * objects, while the row writers use arial12format without rebuilding it.
     */
    public static WritableCellFormat arial10format = null;
    public static WritableCellFormat arial12format = null;
    public static WritableCellFormat arial14format = null;
    public static WritableFont arial10font = null;
    public static WritableFont arial12font = null;
    public static WritableFont arial14font = null;

    /**
     * Request code passed to ActivityCompat.requestPermissions, so the activity's
     * onRequestPermissionsResult receives 1 for this request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * 生成Excel数据头
     */
    private static final String[] mContent = new String[]{"编号", "发生时间", "公司", "部门",
            "申请人", "归属项目", "款项用途", "金额", "金额(大写)",
            "备注", "审核人", "审核状态", "付款状态", "附近"
    };



    /**
     * 生成Excel数据操作头
     */
    private static final String[] mOperateData = new String[]{"编号", "发生时间", "公司", "部门",
            "申请人", "归属项目", "款项用途", "金额", "金额(大写)",
            "备注", "审核人", "审核状态", "付款状态", "附近"};

    /**
     * 设置Excel样式
     */
    public static void format() {
        // Builds three styles: 14pt bold light blue, centred on yellow, for the title; 10pt bold,
        // centred on light blue, for headers; and plain 12pt with thin borders for data cells. A
        // WriteException is only printed, so fields assigned before the failing call keep their
        // new values and the later ones keep their old ones.
        try {
            WritableFont font1 = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
            font1.setColour(Colour.LIGHT_BLUE);
            arial14font = font1;
            arial14format = new WritableCellFormat(arial14font);
            arial14format.setAlignment(Alignment.CENTRE);
            arial14format.setBorder(Border.ALL, BorderLineStyle.THIN);
            arial14format.setBackground(Colour.VERY_LIGHT_YELLOW);

            WritableFont font2 = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            arial10font = font2;
            arial10format = new WritableCellFormat(arial10font);
            arial10format.setAlignment(Alignment.CENTRE);
            arial10format.setBorder(Border.ALL, BorderLineStyle.THIN);
            arial10format.setBackground(Colour.LIGHT_BLUE);

            WritableFont font = new WritableFont(WritableFont.ARIAL, 12);
            arial12font = font;
            arial12format = new WritableCellFormat(arial12font);
            arial12format.setBorder(Border.ALL, BorderLineStyle.THIN);

        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /***
     * 操作Excle
     * @param fileName      操作的目录
     **/
    public static void write(String fileName) {
        try {
            // Trims and then adds the suffix, so " report " becomes "report.xls".
            fileName = fileName.trim() + FILE_SUFFIX;

            File file = new File(fileName);
            WorkbookSettings settings = new WorkbookSettings();
            settings.setLocale(new Locale("en", "EN"));
            // Creates a new workbook for the file with an English locale; after write() and
            // close() the file holds only the empty sheet Report, and any earlier contents are
            // replaced.
            WritableWorkbook workbook = Workbook.createWorkbook(file, settings);
            workbook.createSheet("Report", 0);
            workbook.getSheet(0);
            // write() has to come before close(), which releases the workbook. Both exceptions are
            // only printed, so the caller gets no sign of a failure.
            workbook.write();
            workbook.close();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }


    /***
     * 创建excel文件并写入表头
     * @param name      操作的名称
     * @param content   操作的内容
     **/
    public static void initExcel(String name, String[] content) {
        // Rebuilds the shared formats first, so the title and header labels below never receive a
        // null format.
        format();
        WritableWorkbook writableWorkbook = null;
        try {
            File file = new File(name);
            // Creates an empty file if none exists. createWorkbook then builds a fresh workbook
            // for it, so any earlier contents are replaced once write() runs.
            if (!file.exists()) {
                file.createNewFile();
            }
            writableWorkbook = Workbook.createWorkbook(file); // 创建Excel工作簿
            WritableSheet sheet = writableWorkbook.createSheet("tags", 0); // 创建Excel工作表sheet
            // The title cell holds the full path passed in, such as "report.xls", at column 0, row
            // 0, the same row the header loop fills starting at column 0.
            Label tagName = new Label(0, 0, name, arial14format); // 第一行 主题内容
            sheet.addCell(tagName);

            // Writes one header per column in row 0; the 14-entry header arrays fill columns 0 to
            // 13.
            for (int i = 0; i < content.length; i++) {
                Label text = new Label(i, 0, content[i], arial10format);
                sheet.addCell(text);
            }
            writableWorkbook.write();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            // Closing in finally runs after write() on success and also on failure; an error while
            // closing is only printed.
            if (writableWorkbook != null) {
                try {
                    writableWorkbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /***
     * 向excel内添加操作履历数组
     * @param name      操作的名称
     * @param list   操作的内容
     **/
    public static void writeOperateTagToExcel(String name, List<MyReimbursementListBean.DataBean.ReimbursementListBean> list) {
        name = name.trim() + FILE_SUFFIX;
        // initExcel has to run first, because it creates the file and header sheet that
        // writeOperateTagListToExcel then reopens under the same suffixed name.
        initExcel(name, mOperateData);
        writeOperateTagListToExcel(list, name);
    }

    /***
     * 向excel内添加费用数组
     * @param name      操作的名称
     * @param list   操作的内容
     **/
    public static void writeTagToExcel(String name, List<MyReimbursementListBean.DataBean.ReimbursementListBean> list) {
        // The name is trimmed and suffixed once here and passed unchanged to both initExcel and
        // writeObjListToExcel, so both address the same file.
        name = name.trim() + FILE_SUFFIX;
        initExcel(name, mContent);
        writeObjListToExcel(list, name);
    }

    /***
     * 向excel追加写入数据
     * @param objList       向excel插入的对象集合
     * @param fileName      excel的路径
     **/
    public static <T> void writeObjListToExcel(List<T> objList, String fileName) {
        // A null or empty list writes nothing, leaving the file with only the header row written
        // by initExcel.
        if (objList != null && objList.size() > 0) {
            WritableWorkbook writableWorkbook = null;
            InputStream is = null;
            try {
                WorkbookSettings setEncode = new WorkbookSettings();
                setEncode.setEncoding(UTF8_ENCODING);
                is = new FileInputStream(new File(fileName)); // 获取文件
                // Reads the existing workbook and copies it into a writable one aimed at the same
                // file, so the header row survives and the result replaces the file on write().
                Workbook wb = Workbook.getWorkbook(is);
                writableWorkbook = Workbook.createWorkbook(new File(fileName), wb);
                // Sheet 0 is the tags sheet that initExcel created.
                WritableSheet sheet = writableWorkbook.getSheet(0);
                for (int j = 0; j < objList.size(); j++) {
                    ArrayList<String> list = new ArrayList<String>();
                    // Every element is cast to ReimbursementListBean whatever T is. Any other type
                    // throws ClassCastException, which is caught and rethrown below, and write() is
                    // skipped for the whole batch.
                    MyReimbursementListBean.DataBean.ReimbursementListBean itemObj = (MyReimbursementListBean.DataBean.ReimbursementListBean) objList.get(j);
                    String auditResult = "审核完成";
                    String payStatus = "未付款";
                    // Example: "finish" yields 审核完成 and 已付款, "fail" yields 审核不通过 and 未付款, and null
                    // falls through to the else branch, giving 审核中 and 未付款.
                    if (STATUS_REVIEW.equals(itemObj.auditingResult)) {
                        auditResult = "审核中";
                    } else if (STATUS_FAIL.equals(itemObj.auditingResult)) {
                        auditResult = "审核不通过";
                    } else if (STATUS_COMPLETE.equals(itemObj.auditingResult)) {
                        // 审核完成，保持默认值
                    } else if (STATUS_FINISH.equals(itemObj.auditingResult)) {
                        payStatus = "已付款";
                    } else {
                        auditResult = "审核中";
                    }
                    // An isReimbursement of "Y" becomes 有; "N", null or any other value stays 无.
                    String isReimburseMent = "无";
                    if (BILL_HAVE.equals(itemObj.isReimbursement)) {
                        isReimburseMent = "有";
                    }
                    // Fourteen values in header order, so value i lands under header i; the bean
                    // fields are copied as they are, nulls included.
                    list.add(itemObj.oddNum);
                    list.add(itemObj.applicationTime);
                    list.add(itemObj.company);
                    list.add(itemObj.departmentName);
                    list.add(itemObj.userName);
                    list.add(itemObj.belongProject);
                    list.add(itemObj.content);
                    list.add(itemObj.lowercaseMoney);
                    list.add(itemObj.capitalizeMoney);
                    list.add(itemObj.remarks);
                    list.add(itemObj.auditingUserName);
                    list.add(auditResult);
                    list.add(payStatus);
                    list.add(isReimburseMent);
                    for (int i = 0; i < list.size(); i++) {
                        // Row j+1 leaves row 0 for the header, so the first record goes to row 1
                        // and the third to row 3. Each call starts again at row 1, whatever rows
                        // the file already holds.
                        Label label = new Label(i, j + 1, list.get(i), arial12format);
                        sheet.addCell(label);
                    }
                }
                writableWorkbook.write();
            } catch (Exception e) {
                e.printStackTrace();
                // Unlike writeOperateTagListToExcel, this method passes failures to the caller as
                // a RuntimeException after printing the stack trace.
                throw new RuntimeException(e);
            } finally {
                // The writable workbook is closed before the input stream, and each close has its
                // own try so that a failure in one does not skip the other.
                if (writableWorkbook != null) {
                    try {
                        writableWorkbook.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /***
     * 向excel追加写入数据
     * @param objList       向excel插入的对象集合
     * @param fileName      excel的路径
     **/
    public static <T> void writeOperateTagListToExcel(List<T> objList, String fileName) {
        // Uses the same row layout, status mapping and file handling as writeObjListToExcel,
        // except that exceptions are printed and swallowed instead of rethrown.
        if (objList != null && objList.size() > 0) {
            WritableWorkbook writableWorkbook = null;
            InputStream is = null;
            try {
                WorkbookSettings setEncode = new WorkbookSettings();
                setEncode.setEncoding(UTF8_ENCODING);
                is = new FileInputStream(new File(fileName)); // 获取文件
                Workbook wb = Workbook.getWorkbook(is);
                writableWorkbook = Workbook.createWorkbook(new File(fileName), wb);
                WritableSheet sheet = writableWorkbook.getSheet(0);
                for (int j = 0; j < objList.size(); j++) {
                    ArrayList<String> list = new ArrayList<String>();
                    // Each element is cast to ReimbursementListBean whatever T is. A
                    // ClassCastException is swallowed by the catch below, and write() is skipped
                    // for the whole batch.
                    MyReimbursementListBean.DataBean.ReimbursementListBean itemObj = (MyReimbursementListBean.DataBean.ReimbursementListBean) objList.get(j);
                    String auditResult = "审核完成";
                    String payStatus = "未付款";
                    if (STATUS_REVIEW.equals(itemObj.auditingResult)) {
                        auditResult = "审核中";
                    } else if (STATUS_FAIL.equals(itemObj.auditingResult)) {
                        auditResult = "审核不通过";
                    } else if (STATUS_COMPLETE.equals(itemObj.auditingResult)) {
                        // 审核完成，保持默认值
                    } else if (STATUS_FINISH.equals(itemObj.auditingResult)) {
                        payStatus = "已付款";
                    } else {
                        auditResult = "审核中";
                    }
                    String isReimburseMent = "无";
                    if (BILL_HAVE.equals(itemObj.isReimbursement)) {
                        isReimburseMent = "有";
                    }
                    list.add(itemObj.oddNum);
                    list.add(itemObj.applicationTime);
                    list.add(itemObj.company);
                    list.add(itemObj.departmentName);
                    list.add(itemObj.userName);
                    list.add(itemObj.belongProject);
                    list.add(itemObj.content);
                    list.add(itemObj.lowercaseMoney);
                    list.add(itemObj.capitalizeMoney);
                    list.add(itemObj.remarks);
                    list.add(itemObj.auditingUserName);
                    list.add(auditResult);
                    list.add(payStatus);
                    list.add(isReimburseMent);

                    for (int i = 0; i < list.size(); i++) {
                        Label label = new Label(i, j + 1, list.get(i), arial12format);
                        sheet.addCell(label);
                    }
                }
                writableWorkbook.write();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (writableWorkbook != null) {
                    try {
                        writableWorkbook.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * 根据对象 和 变量名 获取值
     */
    public static Object getValueByRef(Object bean, String ref) {
        //获取bean的get方法
        Object value = null;
        // Builds the getter name by upper-casing the first character, so ref "userName" gives
        // "getUserName". An empty ref throws from substring before the try is reached. A null
        // bean, a missing public no-argument getter or a getter that throws is printed and yields
        // null.
        Method method = null;
        //获取方法名
        String methodName = "get" +
                ref.replaceFirst(ref.substring(0, 1), ref.substring(0, 1).toUpperCase());
        try {
            //应用get方法
            method = bean.getClass().getMethod(methodName);
            value = method.invoke(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * Checks only WRITE_EXTERNAL_STORAGE but, when it is not granted, asks for both read and write
     * with request code 1. The call returns at once, and the user's answer arrives later in the
     * activity's onRequestPermissionsResult.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }


    /**
     * Prints the first sheet of an .xls file to standard output and returns nothing. Any failure,
     * such as a missing file or a file that is not in xls format, is printed and ends the method.
     */
    public static void readExcel(String filePath) {
        try {
            // Opening and closing a stream first makes a missing or unreadable path fail with
            // FileNotFoundException before jxl is called.
            new FileInputStream(filePath).close();
            jxl.Workbook rwb = Workbook.getWorkbook(new File(filePath));
            rwb.getNumberOfSheets();
            Sheet rs = rwb.getSheet(0);
            int rsRows = rs.getRows();    //得到所有的行
            int rsColumns = rs.getColumns();  //得到所有的列
            System.out.println("当前工作表的名字:" + rs.getName());
            System.out.println("总行数:" + rsRows);
            System.out.println("总列数:" + rsColumns);
            //双重循环遍历出sheet的第一张里面的所有单元格
            //外循环代表列数
            for (int i = 0; i < rsColumns; i++) {
                //内循环代表行数
                for (int j = 0; j < rsRows; j++) {
                    //获得第i列第j行的单元格
                    Cell rsc = rs.getCell(i, j);
                    System.out.print(rsc.getContents() + "\t");
                }
                // Cells are visited column by column, so each printed line holds one column from
                // top to bottom rather than one row.
                System.out.print("\n");
            }

            Cell languagecell = rs.getCell(0, 0);
            String language = languagecell.getContents();
            System.out.println(language);
            //关闭Excel工作薄对象
            rwb.close();
        } catch (Exception e) {
            System.out.println(e);
        }
    }
}
