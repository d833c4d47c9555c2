/*
 * Reimbursement list reply: data.total gives the entry count and reimbursementTotal the summed
 * amount. reimbursementList holds one row per claim with its number, applicant, department,
 * project, content, amounts, reviewer and review result. Amounts and the receipt flag arrive as
 * strings and are kept as given.
 */
package com.valritra.app.bean;

import java.util.List;

/**
 * 报销单列表
 */
public class MyReimbursementListBean {

    public boolean result;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int total;// 总条数
        public String reimbursementTotal;// 报销总金额
        public List<ReimbursementListBean> reimbursementList;

        public static class ReimbursementListBean {

            public String reimbursementId;// 报销单ID
            public String oddNum;// 单号
            public String applicationTime;// 申请时间
            public String company;// 公司
            public String departmentName;// 部门
            public String userName;// 申请人
            public String belongProject;// 所属项目
            public String content;// 报销内容
            public String lowercaseMoney;// 金额（小写）
            /**
             * The same amount written out in Chinese capital numerals, as the server sends it;
             * nothing here converts between this and lowercaseMoney.
             */
            public String capitalizeMoney;// 金额（大写）
            public String remarks;// 备注
            public String auditingUserName;// 审核人
            public String auditingResult;// 审核结果
            public String isReimbursement;// 有无票据
        }
    }
}
