/*
 * Declares the app's HTTP API as a Retrofit interface, each method mapping to one endpoint. @Query
 * arguments go onto the URL, and @Body objects are serialized by the Retrofit instance's
 * converter. Flowable methods run when subscribed, and Call methods run when the caller executes
 * or enqueues them. Paths with a leading slash resolve from the host root, and the others resolve
 * from the base URL's path.
 */
package com.belleto.dealersalesapp.APICalling;

import com.belleto.dealersalesapp.Model.AppVersion;
import com.belleto.dealersalesapp.Model.BankInfo;
import com.belleto.dealersalesapp.Model.CreditLimitResponse;
import com.belleto.dealersalesapp.Model.DOCAllocation;
import com.belleto.dealersalesapp.Model.DOCRevision;
import com.belleto.dealersalesapp.Model.DailyRateDatabase;
import com.belleto.dealersalesapp.Model.DealerCreditBody;
import com.belleto.dealersalesapp.Model.Depo;
import com.belleto.dealersalesapp.Model.DocSOGenerationModel;
import com.belleto.dealersalesapp.Model.DocSoGenerationMaster;
import com.belleto.dealersalesapp.Model.FeedCategory;
import com.belleto.dealersalesapp.Model.FeedItemRateResponse;
import com.belleto.dealersalesapp.Model.FeedOrderStatusBody;
import com.belleto.dealersalesapp.Model.FeedOrderStatusResponse;
import com.belleto.dealersalesapp.Model.FeedOrderTrackingBody;
import com.belleto.dealersalesapp.Model.FeedRateBody;
import com.belleto.dealersalesapp.Model.FeedRateQuantityBody;
import com.belleto.dealersalesapp.Model.FeedRateRetaintionBody;
import com.belleto.dealersalesapp.Model.FeedSalesItems;
import com.belleto.dealersalesapp.Model.HatcheryInfo;
import com.belleto.dealersalesapp.Model.LedgerBody;
import com.belleto.dealersalesapp.Model.ResultModel;
import com.belleto.dealersalesapp.Model.RetaintionResponse;
import com.belleto.dealersalesapp.Model.SalesCollectionMaster;
import com.belleto.dealersalesapp.Model.UserInfo;
import com.belleto.dealersalesapp.Model.complain_model.AddComplainDataClass;
import com.belleto.dealersalesapp.Model.complain_model.AddComplainResponseDataClass;
import com.belleto.dealersalesapp.Model.complain_model.complai_list_model.ComplainListResponseDataClass;
import com.belleto.dealersalesapp.Model.ledger_response_model.LedgerResponse_New;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetDataService {
  /**
   * The result arrives as a single emission, and a non-2xx status arrives as an error on the
   * Flowable.
   */
  @POST("/api/FeedSales/SaveAgentComments")
  Flowable<AddComplainResponseDataClass> AddComplain(@Body AddComplainDataClass complain);
  
  /**
   * Returns the raw ResponseBody, so the subscriber must read and close it.
   * RejectTheFeedOrderRequest sends the same two query parameters.
   */
  @POST("/api/IBCSToLIL/ApproveSalesBookingEntry")
  Flowable<ResponseBody> ApproveTheFeedOrderRequest(@Query("order_Id") int orderId, @Query("ApprovalState") int approvalState);
  
  /**
   * The dates are sent as plain strings, so their format must match what the server accepts; a
   * null String argument is left off the URL.
   */
  @GET("/api/FeedSales/GetAgentComments")
  Flowable<ComplainListResponseDataClass> ComplainList(@Query("AgentCode") String agentCode, @Query("FromDate") String fromDate, @Query("ToDate") String toDate);
  
  /**
   * The id travels as a query parameter even though this is a POST with no body.
   */
  @POST("SalesCollection/DeleteSalesCollectionMaster")
  Call<ResultModel> DeleteSalesCollection(@Query("collectionId") int collectionId);
  
  /**
   * Uses the same endpoint and parameters as GetDOCSOList, but as a Call. The int filters are
   * always sent, while a null soNumber is omitted.
   */
  @GET("/api/DocSoGenaration/LoadSoGenarationData")
  Call<List<DocSoGenerationMaster>> DocSoListNew(@Query("soDateFrom") String soDateFrom, @Query("soDateTo") String soDateTo, @Query("hatcheryId") int hatcheryId, @Query("agentId") int agentId, @Query("salesPersonId") int salesPersonId, @Query("top") int top, @Query("soNumber") String soNumber);
  
  @Headers({"Content-Type: application/json"})
  @POST("/api/IBCSToLIL/SaveSalesBookingEntry")
  Flowable<FeedItemRateResponse> ERPFeedBooking(@Body FeedRateBody feedRateBody);
  
  /**
   * Shares the SalesBookingEntry path with GetFeedItemRate; only the body type sent and the
   * response type parsed differ.
   */
  @Headers({"Content-Type: application/json"})
  @POST("/api/IBCSToLIL/SalesBookingEntry")
  Flowable<RetaintionResponse> ERPRetaintionComission(@Body FeedRateRetaintionBody retaintionBody);
  
  @GET("SalesCollection/GetAllBank")
  Call<List<BankInfo>> GetAllBank();
  
  @GET("FeedSales/GetFeedDepoInfo")
  Call<List<Depo>> GetAllDepo(@Query("customerCode") String customerCode);
  
  @GET("FeedSales/GetFeedSalesAllItem")
  Flowable<List<FeedSalesItems>> GetAllFeedItem();
  
  @GET("/api/SalesCollection/SalesCollectionList_shofol")
  Call<List<SalesCollectionMaster>> GetAllSalesCollection(@Query("fromDate") String fromDate, @Query("toDate") String toDate, @Query("customerId") int customerId, @Query("companyId") int companyId);
  
  @GET("DealerAppUtility")
  Flowable<AppVersion> GetAppVersionInfo();
  
  /**
   * Uses the same DailyDocRate path as GetDOCRevision; the requests differ only by this method's
   * extra RevisionNo parameter and by the expected response type.
   */
  @GET("DailyDocRate")
  Call<List<DailyRateDatabase>> GetDOCByRevisionNo(@Query("rateOf") String rateOf, @Query("SAreaID") int areaId, @Query("RevisionNo") int revisionNo, @Query("STerritoryId") int territoryId);
  
  @GET("DailyDocRate")
  Call<DOCRevision> GetDOCRevision(@Query("rateOf") String rateOf, @Query("SAreaID") int areaId, @Query("STerritoryId") int territoryId);
  
  @GET("/api/DocSoGenaration/LoadSoGenarationData")
  Flowable<List<DocSoGenerationMaster>> GetDOCSOList(@Query("soDateFrom") String soDateFrom, @Query("soDateTo") String soDateTo, @Query("hatcheryId") int hatcheryId, @Query("agentId") int agentId, @Query("salesPersonId") int salesPersonId, @Query("top") int top, @Query("soNumber") String soNumber);
  
  @Headers({"Content-Type: application/json"})
  @POST("/api/IBCSToLIL/CustomerCreditLimit")
  Flowable<CreditLimitResponse> GetDealerCredit(@Body DealerCreditBody dealerCreditBody);
  
  /**
   * Relative path, so it keeps the base URL's path; allocationDate is sent as given.
   */
  @GET("DailyDocRate/GetDailyDocAllocation")
  Flowable<List<DOCAllocation>> GetDealerDOCAllocation(@Query("allocationDate") String allocationDate, @Query("agentId") int agentId);
  
  @GET("FeedSales/GetFeedCategory")
  Flowable<List<FeedCategory>> GetFeedCategory(@Query("FeedTypeId") int feedTypeId);
  
  @Headers({"Content-Type: application/json"})
  @POST("/api/IBCSToLIL/SalesBookingEntry")
  Flowable<FeedItemRateResponse> GetFeedItemRate(@Body FeedRateQuantityBody feedRateQuantityBody);
  
  @Headers({"Content-Type: application/json"})
  @POST("/api/IBCSToLIL/SalesOrdersHistory")
  Flowable<List<FeedOrderStatusResponse>> GetFeedOrderStatus(@Body FeedOrderStatusBody feedOrderStatusBody);
  
  @GET("DocSoGenaration/HatcharyInfo")
  Call<List<HatcheryInfo>> GetHatcharyInfo(@Query("empID") String empId);
  
  /**
   * Sends both values as query parameters of a GET, and the UserInfo is emitted once per
   * subscription.
   */
  @GET("FeedSales/CheckLogin")
  Flowable<UserInfo> GetUserInfo(@Query("userName") String userName, @Query("pass") String password);
  
  /**
   * Posts to the delete endpoint with the same order_Id and ApprovalState pair as the approve
   * call, and also returns the unparsed ResponseBody.
   */
  @POST("/api/IBCSToLIL/DeleteSalesBookingEntry")
  Flowable<ResponseBody> RejectTheFeedOrderRequest(@Query("order_Id") int orderId, @Query("ApprovalState") int approvalState);
  
  @Headers({"Content-Type: application/json"})
  @POST("FeedSales/SaveDealerOrderTracking")
  Flowable<ResultModel> SaveOrderToAimsServer(@Body FeedOrderTrackingBody orderTrackingBody);
  
  /**
   * On a non-2xx status the Call still delivers a Response whose body is null, so callers must
   * check it before using the ResultModel.
   */
  @POST("SalesCollection/SaveSalesCollectionMaster")
  Call<ResultModel> SaveSalesCollection(@Body SalesCollectionMaster salesCollectionMaster);
  
  @POST("DocSoGenaration/SaveDocSoInfo")
  Call<ResultModel> Save_SO(@Body DocSOGenerationModel docSoGenerationModel);
  
  /**
   * The reply is parsed as a list, which is empty if the server returns an empty array.
   */
  @Headers({"Content-Type: application/json"})
  @POST("/api/IBCSToLIL/GlAccountInquiry")
  Flowable<List<LedgerResponse_New>> getLedgerResponse(@Body LedgerBody ledgerBody);
}
