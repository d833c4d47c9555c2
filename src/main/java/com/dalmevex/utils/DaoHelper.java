/*
 * Builds the app's backend requests as static calls that keep no state: a method joins
 * NurseApp.getBaseUrl() with an endpoint path, puts its arguments into RequestParams under the
 * server's field names, and hands both, with the caller's handler, to HttpClientUtil. Results
 * reach the caller only through that handler, since the methods return nothing. login sends a GET,
 * refreshBuyService takes its full URL from HttpUrls, and queryEgedPersons can go through
 * syncPost.
 */
package com.dalmevex.utils;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.valritra.app.config.NurseApp;
import com.valritra.app.config.HttpUrls;
import com.dalmevex.pojo.Account;
import com.valritra.app.bean.AgedPerson;
import com.dalmevex.pojo.Service;
import com.dalmevex.pojo.Work;
import com.dalmevex.pojo.WorkAttach;
import com.dalmevex.pojo.WorkRecord;
import com.dalmevex.pojo.WorkSheet;

import java.util.List;

public class DaoHelper {

    private static final String LOG_TAG = "DaoHelper";

	/**
	 * The account name and password travel as USERNAME and PASSWORD request parameters of a GET,
	 * while the other requests here use POST.
	 */
	public static void login(Account account, TextHttpResponseHandler callback){
		String uri = NurseApp.getBaseUrl()+"appuser/checkLogin.do";
		RequestParams params = new RequestParams();
		params.put("USERNAME", account.getAccount());
		params.put("PASSWORD", account.getPassword());
		HttpClientUtil.get(uri, params, callback);
	}

    public static void unlogin(int userId, TextHttpResponseHandler callback){
        String uri = NurseApp.getBaseUrl()+"account/loginOut";
        RequestParams params = new RequestParams();
        // The int userId is sent under the field id.
        params.put("id", userId);
        HttpClientUtil.post(uri, params, callback);
    }

	//根据accountId查询已接工单
	public static void queryWorkSheetByAccount(String accountId, BaseJsonHttpResponseHandler<List<WorkSheet>> callback){
		String uri = NurseApp.getBaseUrl()+"appWorkorder/getTheRepairOrderDataByAccountId.do";
		RequestParams params = new RequestParams();
		params.put("accountId", accountId);
		HttpClientUtil.post(uri, params, callback);
	}

	//根据id查询附件表
	public static void queryAttachByRecordId(String attachId, BaseJsonHttpResponseHandler<List<WorkAttach>> callback){
		String uri = NurseApp.getBaseUrl()+"appEnclosure/findByRecordId.do";
		RequestParams params = new RequestParams();
		// The value given as attachId is sent under the field recordId.
		params.put("recordId", attachId);
		HttpClientUtil.post(uri, params, callback);
	}

	//根据accountId查询工作记录表
	public static void queryWorkRecordByAccount(String accountId, BaseJsonHttpResponseHandler<List<WorkRecord>> callback){
		String uri = NurseApp.getBaseUrl()+"appWorkrecord/getWorkRecordDataByAccountId";
		RequestParams params = new RequestParams();
		params.put("accountId", accountId);
		HttpClientUtil.post(uri, params, callback);
	}

	//查询老人基本信息
	public static void queryEgedPersons(boolean ifSync,String accountId, BaseJsonHttpResponseHandler<List<AgedPerson>> callback){
		String uri = NurseApp.getBaseUrl()+"appElderuser/getAllBasicInformationAboutTheElderly.do";
		RequestParams params = new RequestParams();
		params.put("accountId", accountId);
		// When ifSync is true the call uses HttpClientUtil.syncPost, and when false it uses post;
		// the URL and parameters are the same either way.
		if(ifSync){
			HttpClientUtil.syncPost(uri, params, callback);
		}else{
			HttpClientUtil.post(uri, params, callback);
		}
	}

	//扫码订单
	public static void submitErCode(String accountId, String sheetId, TextHttpResponseHandler callback) {
		String uri = NurseApp.getBaseUrl()+"appWorkrecord/saveJobLoggingByWorkOrder";
		RequestParams params = new RequestParams();
		params.put("accountId", accountId);
		params.put("sheetId",sheetId);
		HttpClientUtil.post(uri,params,callback);
	}

	//订单评价查询
	public static void queryEvalution(String sheetId,TextHttpResponseHandler callback){
		String uri = NurseApp.getBaseUrl()+"appEvaluate/getEvaluationDataByRecordId";
		RequestParams params = new RequestParams();
		params.put("sheetId",sheetId);
		HttpClientUtil.post(uri,params,callback);
	}

	//评价回复
	public static void responseEvalution(String id,String content,TextHttpResponseHandler callback){
		String uri = NurseApp.getBaseUrl()+"appEvaluate/saveMedicReviewByEvaluateId.do";
		RequestParams params = new RequestParams();
		// The id argument is sent as evaluateId.
		params.put("evaluateId",id);
		params.put("content",content);
		HttpClientUtil.post(uri,params,callback);
	}

	//暂停开始工作
	public static void queryBeginWorkRecord(String accountId,String svcId,String sheetId, String wkType,
			BaseJsonHttpResponseHandler<List<Work>> callback){

	}

	//结束开始工作
	public static void stopWorkRecord(String recordId, BaseJsonHttpResponseHandler<Work> callback){
		String uri = NurseApp.getBaseUrl()+"appWorkrecord/editJobLoggingByRecordId";
		RequestParams params = new RequestParams();
		// Only recordId is sent, and the handler is typed to parse a single Work object from the
		// reply.
		params.put("recordId", recordId);
		HttpClientUtil.post(uri, params, callback);
	}

	//提交评价
	public static void submitEvalution(String accountId,String content,int star,String sheetId,
										  String recordId,TextHttpResponseHandler callback) {
		String uri = NurseApp.getBaseUrl()+"appEvaluate/saveEvaluateByEvaluate.do";
		RequestParams params = new RequestParams();
		// accountId is sent under the field userId, and star goes as an int.
		params.put("userId",accountId);
		params.put("content", content);
		params.put("star", star);
		params.put("sheetId", sheetId);
		params.put("recordId", recordId);
		HttpClientUtil.post(uri,params,callback);
	}

	//查询个人工作消息提醒
	public static void queryPushMsg(String userId, TextHttpResponseHandler callback) {
		String uri = NurseApp.getBaseUrl()+"appPush/getPushInformationByUserid.do";
		RequestParams params = new RequestParams();
		// userId is sent under the lower-case field userid.
		params.put("userid", userId);
		HttpClientUtil.post(uri, params, callback);
	}

	//上传附件
	public static void submitAttach(WorkAttach attach, TextHttpResponseHandler callback) {
		String uri = NurseApp.getBaseUrl()+"appEnclosure/save.do";
		// A null attach sends no request, so the callback is never invoked and the caller gets no
		// reply.
		if(attach!=null){
			RequestParams params = new RequestParams();
			params.put("sheetId", attach.getSheetId());
			params.put("recordId", attach.getRecordId());
			params.put("Type", attach.getType());
			params.put("Annex", attach.getAnnex());
			HttpClientUtil.post(uri, params, callback);
		}
	}

	//开始服务
	public static void startUserService(String svcId,String sheetId,String userId,BaseJsonHttpResponseHandler<Work> callback) {
		String uri = NurseApp.getBaseUrl()+"appWorkorder/getTheRepairOrderDataByUserid";
		RequestParams params = new RequestParams();
		// The three ids go as svcId, userid and sheetId, and the reply is parsed into a single
		// Work.
		params.put("svcId", svcId);
		params.put("userid", userId);
		params.put("sheetId", sheetId);
		HttpClientUtil.post(uri, params, callback);
	}

    //通过用户id刷新已购服务列表
	public static void refreshBuyService(String userId, BaseJsonHttpResponseHandler<List<Service>>  callback) {
		// This full URL does not come from NurseApp.getBaseUrl(), so changing the base URL alone
		// leaves this request pointing where HttpUrls says.
		String uri = HttpUrls.ALREADY_BOUGHT_SERVICES_LIST;
		RequestParams params = new RequestParams();
		params.put("userId",userId);
		HttpClientUtil.post(uri, params, callback);
	}
}
