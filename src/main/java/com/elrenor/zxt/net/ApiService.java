/*
 * Retrofit interface mapping each server endpoint to a Call that runs only when a caller invokes
 * execute or enqueue. Paths are relative and resolve against the base URL of the Retrofit instance
 * that builds this interface. Every method except the last returns a BaseResponse<T> envelope, the
 * shape BasesCallBack<T> unwraps; T is Void where only the envelope status matters. Requests take
 * one of three forms: query parameters on GET, a single form-encoded login POST, and an arbitrary
 * object serialized as the body of the other POSTs.
 */
package com.elrenor.zxt.net;

import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.book.ShopBookData;
import com.elrenor.zxt.model.book.TicketDiData;
import com.elrenor.zxt.model.book.YueData;
import com.elrenor.zxt.model.home.CarouselData;
import com.elrenor.zxt.model.home.HomeGuessLikeData;
import com.elrenor.zxt.model.home.HomeRecommendData;
import com.elrenor.zxt.model.home.HongbaoData;
import com.elrenor.zxt.model.home.MessageData;
import com.elrenor.zxt.model.home.UnreadMsgData;
import com.elrenor.zxt.model.home.UpgradeData;
import com.elrenor.zxt.model.product.CollectActivityData;
import com.elrenor.zxt.model.product.CouponData;
import com.elrenor.zxt.model.product.MapListData;
import com.elrenor.zxt.model.product.MyRemarkData;
import com.elrenor.zxt.model.product.PicData;
import com.elrenor.zxt.model.product.ProductRemarkData;
import com.elrenor.zxt.model.product.ShopActivityData;
import com.elrenor.zxt.model.product.ShopDetailData;
import com.elrenor.zxt.model.product.StoreListData;
import com.elrenor.zxt.model.usercenter.AvatarData;
import com.elrenor.zxt.model.usercenter.BankCardData;
import com.elrenor.zxt.model.usercenter.CapitalDetailData;
import com.elrenor.zxt.model.usercenter.CheckTokenData;
import com.elrenor.zxt.model.usercenter.InviteData;
import com.elrenor.zxt.model.usercenter.MyFavoriteShopData;
import com.elrenor.zxt.model.usercenter.OrderData;
import com.elrenor.zxt.model.usercenter.OrderDetail;
import com.elrenor.zxt.model.usercenter.PayData;
import com.elrenor.zxt.model.usercenter.RebateDetailData;
import com.elrenor.zxt.model.usercenter.UserData;
import com.elrenor.zxt.model.usercenter.UserInfoData;
import com.elrenor.zxt.model.usercenter.VerifyPayPasswordData;
import com.elrenor.zxt.model.usercenter.WithDrawData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Sends the mobile as a query parameter; the reply carries only the envelope status, with no
     * data.
     */
    @GET("user/getMobileCode.do")
    Call<BaseResponse<Void>> getVerifyCode(@Query("mobile") String mobile);

    /**
     * Both mobile and code travel in the URL query, and only the envelope status comes back.
     */
    @GET("user/getCheckCode.do")
    Call<BaseResponse<Void>> verifyCode(@Query("mobile") String mobile, @Query("code") String code);

    /**
     * Any object is accepted here; the configured converter serializes it, so renaming a public
     * field of the body class changes the key the server receives.
     */
    @POST("user/postUserRegister.do")
    Call<BaseResponse<Void>> register(@Body Object requestbody);

    @FormUrlEncoded
    @POST("user/getUserLogin.do")
    Call<BaseResponse<UserData>> login(@Field("loginName") String loginName, @Field("loginPassword") String loginPassword);

    /**
     * Body-based reset; only the envelope status is returned.
     */
    @POST("user/postFindPassword.do")
    Call<BaseResponse<Void>> findPassword(@Body Object requestBody);

    /**
     * Takes no parameters.
     */
    @GET("user/getAdvertisementlList.do")
    Call<BaseResponse<CarouselData>> getCarouselData();

    /**
     * Passes cityId as a query parameter; Retrofit leaves the parameter out when the value is
     * null.
     */
    @GET("user/getTodayRecommends.do")
    Call<BaseResponse<HomeRecommendData>> getRecommendData(@Query("cityId") String cityId);

    /**
     * Paged: page and cityId are strings, and a null value is left out of the query rather than
     * sent empty.
     */
    @GET("user/getLikesData.do")
    Call<BaseResponse<HomeGuessLikeData>> getGuessLikeData(@Query("page") String page, @Query("cityId") String cityId);

    /**
     * Coordinates are named longitude and latitude here, while getSearchData uses lang and lat;
     * each name must match its own endpoint.
     */
    @GET("user/getNearShopList.do")
    Call<BaseResponse<MapListData>> getMapData(@Query("area") String area, @Query("typeId") String typeId, @Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * All seven parameters are Strings, so arguments passed in the wrong order still compile but
     * send wrong values; keep the order page, keyword, area, typeId, sort, lang, lat.
     */
    @GET("user/getSearchList.do")
    Call<BaseResponse<StoreListData>> getSearchData(@Query("page") String page, @Query("keyword") String keyword, @Query("area") String area, @Query("typeId") String typeId, @Query("sort") String sort, @Query("lang") String lang, @Query("lat") String lat);

    @GET("user/getShopDetailInfo.do")
    Call<BaseResponse<ShopDetailData>> getShopDetailData(@Query("shopId") String shopId);

    /**
     * Looks up one activity by its id in the query.
     */
    @GET("user/getActivityDetailInfo.do")
    Call<BaseResponse<ShopActivityData>> getActivityDetailData(@Query("activityId") String activityId);

    /**
     * Sends type and objectId unchanged as query parameters.
     */
    @GET("user/getPicList.do")
    Call<BaseResponse<PicData>> getPicList(@Query("type") String type, @Query("objectId") String objectId);

    @GET("user/getMoreRemark.do")
    Call<BaseResponse<ProductRemarkData>> getProductRemark(@Query("page") String page, @Query("type") String type, @Query("pid") String pid);

    /**
     * Returns the same CollectActivityData type that collectShop also uses.
     */
    @POST("user/postCollectActivity.do")
    Call<BaseResponse<CollectActivityData>> collectActivity(@Body Object requestBody);

    /**
     * This path starts with a capital P, unlike the others; the casing is sent exactly as written.
     */
    @POST("user/PostGrade.do")
    Call<BaseResponse<Void>> submitRemark(@Body Object requestBody);

    @GET("user/getTicketList.do")
    Call<BaseResponse<TicketDiData>> getCouponDi(@Query("shopId") String shopId);

    /**
     * Takes no parameters.
     */
    @GET("user/getMyBalance.do")
    Call<BaseResponse<YueData>> getYue();

    /**
     * Both booking calls return ShopBookData; they differ only in path and in the body object
     * passed.
     */
    @POST("user/postPayForActivity.do")
    Call<BaseResponse<ShopBookData>> bookActivity(@Body Object requestBody);

    @POST("user/postPayForShop.do")
    Call<BaseResponse<ShopBookData>> bookShop(@Body Object requestBody);

    /**
     * Paged by a string page number.
     */
    @GET("user/getMyCoupon.do")
    Call<BaseResponse<CouponData>> getMyCouponData(@Query("page") String page);

    /**
     * Paged, and also filtered by cityId.
     */
    @GET("user/getCouponList.do")
    Call<BaseResponse<HongbaoData>> getHongbaoList(@Query("page") String page, @Query("cityId") String cityId);

    @POST("user/postReceiveCoupon.do")
    Call<BaseResponse<Void>> receiveHongbao(@Body Object requestBody);

    @GET("user/getMyMessage.do")
    Call<BaseResponse<MessageData>> getMessageData(@Query("page") String page);

    /**
     * Takes no parameters.
     */
    @GET("user/getIsNewMessage.do")
    Call<BaseResponse<UnreadMsgData>> getUnReadMsgData();

    @GET("user/getUserLogout.do")
    Call<BaseResponse<Void>> logout();

    /**
     * Direct invites are fetched by GET with a page number, while indirect ones below use a POST
     * body; both return InviteData.
     */
    @GET("user/getMyContacts.do")
    Call<BaseResponse<InviteData>> getInviteData(@Query("page") String page);

    @POST("user/postIndirectContacts.do")
    Call<BaseResponse<InviteData>> getIndirectInviteData(@Body Object requestBody);

    /**
     * Takes no parameters; the reply holds the expiry time as a string.
     */
    @GET("user/getCheckToken.do")
    Call<BaseResponse<CheckTokenData>> checkToken();

    @GET("user/getMyInfo.do")
    Call<BaseResponse<UserInfoData>> getUserInfo();

    @POST("user/postFeedBack.do")
    Call<BaseResponse<Void>> feedback(@Body Object requestBody);

    /**
     * Favorite activities reuse the page shape of HomeGuessLikeData.
     */
    @GET("user/getMyCommodityFavorite.do")
    Call<BaseResponse<HomeGuessLikeData>> getFavoriteActivityData(@Query("page") String page);

    @GET("user/getMyFavoriteShop.do")
    Call<BaseResponse<MyFavoriteShopData>> getFavoriteStoreData(@Query("page") String page);

    /**
     * Shares its response type with collectActivity.
     */
    @POST("user/postBookmark.do")
    Call<BaseResponse<CollectActivityData>> collectShop(@Body Object requestBody);

    /**
     * Orders are fetched by POST with a body, not by page query parameters.
     */
    @POST("user/postMyPosts.do")
    Call<BaseResponse<OrderData>> getOrderData(@Body Object requestBody);

    @GET("user/getMyRemark.do")
    Call<BaseResponse<MyRemarkData>> getMyRemarkData(@Query("page") String page);

    @POST("user/postWithDraw.do")
    Call<BaseResponse<Void>> withdraw(@Body Object requestBody);

    /**
     * This call and the next two are paged lists, each taking a string page number.
     */
    @GET("user/getDrawDetail.do")
    Call<BaseResponse<WithDrawData>> getWithDrawData(@Query("page") String page);

    @GET("user/getCapitalDetail.do")
    Call<BaseResponse<CapitalDetailData>> getCapitalDetailData(@Query("page") String page);

    @GET("user/getRebateDetail.do")
    Call<BaseResponse<RebateDetailData>> getRebateDetailData(@Query("page") String page);

    @POST("user/postBindBankCard.do")
    Call<BaseResponse<Void>> bindCard(@Body Object requestBody);

    @POST("user/postDelBankCard.do")
    Call<BaseResponse<Void>> deleteBankCard(@Body Object requestBody);

    /**
     * Takes no parameters and returns the bound card list.
     */
    @GET("user/getBoundBankCard.do")
    Call<BaseResponse<BankCardData>> getBankData();

    @POST("user/postRefundOrder.do")
    Call<BaseResponse<Void>> refundOrder(@Body Object requestBody);

    @POST("user/postFindPasswordSerlter.do")
    Call<BaseResponse<Void>> findPayPassword(@Body Object requestBody);

    /**
     * The check field of the result is a string, so callers compare text, not a boolean.
     */
    @POST("user/postCheckPayPW.do")
    Call<BaseResponse<VerifyPayPasswordData>> verifyPayPassword(@Body Object requestBody);

    @POST("user/postChangePhone.do")
    Call<BaseResponse<Void>> changePhone(@Body Object requestBody);

    @POST("user/postChangePayPW.do")
    Call<BaseResponse<Void>> changePayPassword(@Body Object requestBody);

    @POST("user/postChangePassword.do")
    Call<BaseResponse<Void>> changePassword(@Body Object requestBody);

    @POST("user/postChangeNickName.do")
    Call<BaseResponse<Void>> changeNickName(@Body Object requestBody);

    /**
     * Unlike the other profile changes, this one returns data: an AvatarData holding an image URL.
     */
    @POST("user/postChangeImg.do")
    Call<BaseResponse<AvatarData>> changeAvatar(@Body Object requestBody);

    /**
     * The query parameter is named orderId.
     */
    @GET("user/getOrderDetail.do")
    Call<BaseResponse<OrderDetail>> getOrderDetail(@Query("orderId") String orderId);

    @POST("user/postCloseOrder.do")
    Call<BaseResponse<Void>> cancelOrder(@Body Object requestBody);

    /**
     * The meaning of the single string in PayData depends on the payment type set in the body.
     */
    @POST("user/postToPay.do")
    Call<BaseResponse<PayData>> postPay(@Body Object requestBody);

    @POST("user/postDoAfterPay.do")
    Call<BaseResponse<Void>> postAfterPay(@Body Object requestBody);

    /**
     * Sends appType as a query parameter.
     */
    @GET("user/getUpdate.do")
    Call<BaseResponse<UpgradeData>> checkUpgradeInfo(@Query("appType") String appType);

    @GET("%e4%bc%97%e4%ba%ab%e5%9b%a2.apk")
    Call<ResponseBody> retrofitDownload();
}
