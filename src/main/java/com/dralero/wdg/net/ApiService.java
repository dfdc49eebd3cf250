/*
 * Declares the app's HTTP API as a Retrofit interface, where each method ties one relative server
 * path to a typed request. Form-encoded POST methods send their String arguments as named form
 * fields, the bare GET and POST methods send none, and one multipart method uploads a file with
 * extra parts. Every method returns an RxJava Observable of BaseBean, the envelope whose type
 * argument tells the converter how to parse the response data; methods typed with the raw BaseBean
 * declare no payload type. The Retrofit instance that builds this interface supplies the base URL
 * these paths resolve against, and a request is only sent once its Observable is subscribed.
 */
package com.dralero.wdg.net;

import com.dralero.wdg.bean.AddressBean;
import com.dralero.wdg.bean.BannerBean;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.DiscussBean2;
import com.dralero.wdg.bean.MyJfBean;
import com.dralero.wdg.bean.UserInfoBean;
import com.dralero.wdg.bean.ZyOrderBean;
import com.dralero.wdg.bean.cart.ShopcartBean;
import com.dralero.wdg.bean.cart.ShopcartConfirmBean;
import com.dralero.wdg.bean.home.HomeBannerBean;
import com.dralero.wdg.bean.home.InviteBean;
import com.dralero.wdg.bean.response.ShareCodeResponse;
import com.dralero.wdg.bean.st.CompanyBean;
import com.dralero.wdg.bean.st.StGoodsBean;
import com.dralero.wdg.bean.st.StHomeBean;
import com.dralero.wdg.bean.st.StShopDetailBean;
import com.dralero.wdg.bean.zy.CreateIdBean;
import com.dralero.wdg.bean.zy.GoodsBean;
import com.dralero.wdg.bean.zy.GoodsRulesBean;
import com.dralero.wdg.bean.zy.RuleBean;
import com.dralero.wdg.bean.zy.ZyConfirmBean;
import com.dralero.wdg.bean.zy.ZyGoodsBean;
import com.dralero.wdg.bean.zy.ZyOrderDetailBean;
import com.dralero.wdg.pay.WxPayBean;
import com.dralero.wdg.upversion.VersionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiService {
    /**
     * The phone number goes out under the field name mobile, and the reply payload is parsed as a
     * plain String.
     */
    @POST("index/login/sendCode")
    @FormUrlEncoded
    Observable<BaseBean<String>> getMsmCode(@Field("mobile") String mobile);

    /**
     * Parameterless GET; unlike getZyBanner, the payload is one HomeBannerBean object rather than
     * a list.
     */
    @GET("index/index/banner")
    Observable<BaseBean<HomeBannerBean>> getHomeBanner();

    /**
     * getZyBanner, getZyCate and getZyHotCate all parse their payload as a list of BannerBean,
     * even though they hit different paths.
     */
    @GET("index/own/banner")
    Observable<BaseBean<List<BannerBean>>> getZyBanner();

    @GET("index/own/category")
    Observable<BaseBean<List<BannerBean>>> getZyCate();

    @POST("index/own/goodsdetail")
    @FormUrlEncoded
    Observable<BaseBean<ZyGoodsBean>> getZyGoodsdetail(@Field("uid") String uid, @Field("goodsid") String goodsid);

    /**
     * Paged review list for one product; page is the page number written as a string.
     */
    @POST("index/own/discuss")
    @FormUrlEncoded
    Observable<BaseBean<List<DiscussBean2>>> getZyDiscussList(@Field("productid")String productid,@Field("page")String page);
    /**
     * Same path as getZyDiscussList but with an extra type field; if type is null Retrofit drops
     * it, and the request becomes identical to getZyDiscussList.
     */
    @POST("index/own/discuss")
    @FormUrlEncoded
    Observable<BaseBean<List<DiscussBean2>>> getZyDiscussList2(@Field("productid")String productid,@Field("page")String page,@Field("type")String type);

    @GET("index/own/hotcate")
    Observable<BaseBean<List<BannerBean>>> getZyHotCate();

    /**
     * The Java parameter goodsId is sent under the field name productid, so the server receives
     * productid rather than goodsid.
     */
    @POST("index/own/productSou")
    @FormUrlEncoded
    Observable<BaseBean> colZyGoods(@Field("productid") String goodsId, @Field("uid") String uid);

    /**
     * Creates an order from a single rule choice: rule_id goes out as product_rule_id with the
     * quantity num, the address id and the account value, and the reply carries a CreateIdBean.
     */
    @POST("index/own/orderAdd")
    @FormUrlEncoded
    Observable<BaseBean<CreateIdBean>> orderAdd(@Field("uid") String uid, @Field("addressid") String addressid,
                                                @Field("account") String account, @Field("product_rule_id") String rule_id,
                                                @Field("num") String num);

    /**
     * Sends the same product_rule_id and num pair as orderAdd but no address or account, and
     * parses the reply as ZyConfirmBean.
     */
    @POST("index/own/sureOrder")
    @FormUrlEncoded
    Observable<BaseBean<ZyConfirmBean>> sureZyOrder(@Field("uid") String uid, @Field("product_rule_id") String rule_id,
                                                    @Field("num") String num);

    /**
     * Any of cate, keyword, xu or uid passed as null is dropped from the form, so one method
     * serves both filtered and unfiltered requests.
     */
    @POST("index/own/hot")
    @FormUrlEncoded
    Observable<BaseBean<List<GoodsBean>>> getZyHotList(@Field("page") String page, @Field("cate") String cate,
                                                       @Field("keyword") String keyword, @Field("xu") String xu,
                                                       @Field("uid") String uid);

    @GET("index/own/fenlei")
    Observable<BaseBean<List<RuleBean>>> getZyFenlei();

    /**
     * Takes only the goods id and returns one GoodsRulesBean for it.
     */
    @POST("index/own/goodsrule")
    @FormUrlEncoded
    Observable<BaseBean<GoodsRulesBean>> getZyRules(@Field("goodsid") String goodsid);

    /**
     * Sends a product id and a rule id together and returns a single GoodsBean rather than a list.
     */
    @POST("index/own/chooseRule")
    @FormUrlEncoded
    Observable<BaseBean<GoodsBean>> chooseRule(@Field("productid") String productid, @Field("ruleid") String ruleid);

    /**
     * The category id is sent as categoryid here, while getZyCateListByCategory sends its
     * categoryid argument under the field name id to a different path.
     */
    @POST("index/own/subGoods")
    @FormUrlEncoded
    Observable<BaseBean<List<GoodsBean>>> getZyCateList(@Field("page") String page, @Field("categoryid") String categoryid,
                                                        @Field("xu") String xu);

    /**
     * Shares the page, keyword, xu and uid fields of getZyHotList but omits cate.
     */
    @POST("index/own/search")
    @FormUrlEncoded
    Observable<BaseBean<List<GoodsBean>>> getZySearchList(@Field("page") String page, @Field("keyword") String keyword,
                                                          @Field("xu") String xu, @Field("uid") String uid);

    /**
     * The Java name categoryid and the wire name id differ, so renaming the annotation would
     * change what the server receives.
     */
    @POST("index/own/maingoods")
    @FormUrlEncoded
    Observable<BaseBean<List<GoodsBean>>> getZyCateListByCategory(@Field("page") String page, @Field("id") String categoryid,
                                                                  @Field("xu") String xu);

    /**
     * Payments for these orders come in three variants that all send uid, orderid, total and type:
     * this one returns its payload as a String, payZyWx returns a WxPayBean, and payZyYue uses the
     * raw BaseBean with no payload type.
     */
    @POST("index/alipay/ali_pay_own")
    @FormUrlEncoded
    Observable<BaseBean<String>> payZyZfb(@Field("uid") String userid, @Field("orderid") String orderId, @Field("total") String pay,
                                          @Field("type") String orderType);

    @POST("index/wxpay/wx_pay_own")
    @FormUrlEncoded
    Observable<BaseBean<WxPayBean>> payZyWx(@Field("uid") String userid, @Field("orderid") String orderId,
                                            @Field("total") String pay, @Field("type") String orderType);

    @POST("index/yu/pay_own")
    @FormUrlEncoded
    Observable<BaseBean> payZyYue(@Field("uid") String userid, @Field("orderid") String orderId,
                                  @Field("total") String pay, @Field("type") String orderType);

    /**
     * getJfInfo, signUp and getInviteList send only uid, plus page for the invite list.
     */
    @POST("index/score/index")
    @FormUrlEncoded
    Observable<BaseBean<MyJfBean>> getJfInfo(@Field("uid") String uid);

    @POST("index/score/sign")
    @FormUrlEncoded
    Observable<BaseBean> signUp(@Field("uid") String uid);

    /**
     * Reuses the nested MyJfBean.ShopBean type as the payload for a single goods detail.
     */
    @POST("index/score/goods")
    @FormUrlEncoded
    Observable<BaseBean<MyJfBean.ShopBean>> getJfGoodsDetail(@Field("goodsid") String goodsid);

    @POST("index/score/invite")
    @FormUrlEncoded
    Observable<BaseBean<InviteBean>> getInviteList(@Field("uid") String uid, @Field("page") String page);

    /**
     * The psw argument is sent under the field name password, together with username and a_cid.
     */
    @POST("index/login/login")
    @FormUrlEncoded
    Observable<BaseBean<UserInfoBean>> postLogin(@Field("username") String username, @Field("password") String psw,
                                                 @Field("a_cid") String a_cid);

    @GET("index/company/cate")
    Observable<BaseBean<List<BannerBean>>> getStCate();

    /**
     * Paged order list filtered by both type and style; either one is omitted when passed as null.
     */
    @POST("index/own/myOrder")
    @FormUrlEncoded
    Observable<BaseBean<List<ZyOrderBean>>> getZyOrderList(@Field("uid") String uid, @Field("page") String page,
                                                           @Field("type") String type, @Field("style") String style);

    @POST("index/own/orderDetail")
    @FormUrlEncoded
    Observable<BaseBean<ZyOrderDetailBean>> getZyOrderDetail(@Field("uid") String uid, @Field("orderid") String orderid);

    /**
     * Unlike orderAdd, the caller supplies price and an orderid along with product, quantity and
     * account; the reply is again a CreateIdBean.
     */
    @POST("index/company/order")
    @FormUrlEncoded
    Observable<BaseBean<CreateIdBean>> createStOrder(@Field("uid") String uid, @Field("productid") String productid,
                                                     @Field("num") String num, @Field("price") String price,
                                                     @Field("account") String account, @Field("orderid") String orderid);

    /**
     * Location-based paged list: the address text and the lng and lat coordinates are all sent as
     * strings.
     */
    @POST("index/index/fujin")
    @FormUrlEncoded
    Observable<BaseBean<List<CompanyBean>>> getStFjList(@Field("page") String page, @Field("address") String address
            , @Field("lng") String lng, @Field("lat") String lat, @Field("xu") String xu);

    /**
     * Sends the same address, lng and lat trio as getStFjList but without paging, and returns one
     * StHomeBean.
     */
    @POST("index/company/index")
    @FormUrlEncoded
    Observable<BaseBean<StHomeBean>> getStHome(@Field("address") String address
            , @Field("lng") String lng, @Field("lat") String lat);

    /**
     * Takes the company id under the field companyid together with uid.
     */
    @POST("index/company/companyDetail")
    @FormUrlEncoded
    Observable<BaseBean<StShopDetailBean>> getStShopDetail(@Field("companyid") String companyId, @Field("uid") String uid);

    @POST("index/company/goodsDetail")
    @FormUrlEncoded
    Observable<BaseBean<StGoodsBean>> getStGoodsDetail(@Field("productid") String productId);

    /**
     * Eight form fields; the filters type, price and grade are separate fields, and each one
     * passed as null is left out.
     */
    @POST("index/company/getCateCompany")
    @FormUrlEncoded
    Observable<BaseBean<List<CompanyBean>>> getStCateList(@Field("page") String page, @Field("categoryid") String categoryid,
                                                          @Field("address") String address
            , @Field("lng") String lng, @Field("lat") String lat, @Field("type") String type, @Field("price") String price,
                                                          @Field("grade") String grade);

    /**
     * Combines keyword search with the location trio and paging; uid is sent first, but field
     * order has no effect on the form names.
     */
    @POST("index/company/companys")
    @FormUrlEncoded
    Observable<BaseBean<List<CompanyBean>>> getStSearchList(@Field("uid") String uid, @Field("keyword") String keyword,
                                                            @Field("page") String page, @Field("address") String address,
                                                            @Field("lng") String lng, @Field("lat") String lat,
                                                            @Field("xu") String xu);

    /**
     * Payments for company orders mirror the three variants above: WxPayBean here, the raw
     * BaseBean for payStYuE and a String payload for payStZfb.
     */
    @POST("index/wxpay/wx_pay_company")
    @FormUrlEncoded
    Observable<BaseBean<WxPayBean>> payStWx(@Field("uid") String uid, @Field("orderid") String orderid
            , @Field("total") String total, @Field("type") String type);

    @POST("index/yu/pay_company")
    @FormUrlEncoded
    Observable<BaseBean> payStYuE(@Field("uid") String uid, @Field("orderid") String orderid
            , @Field("total") String total, @Field("type") String type);

    @POST("index/alipay/ali_pay_company")
    @FormUrlEncoded
    Observable<BaseBean<String>> payStZfb(@Field("uid") String uid, @Field("orderid") String orderid
            , @Field("total") String total, @Field("type") String type);

    /**
     * Plain GET with no arguments whose payload is parsed as UserInfoBean.
     */
    @GET("index/login/server")
    Observable<BaseBean<UserInfoBean>> getKf();

    @POST("index/login/serverOrder")
    Observable<BaseBean<String>> getFwlk();

    @POST("index/login/inivCode")
    @FormUrlEncoded
    Observable<BaseBean<ShareCodeResponse>> getInviteCode(@Field("uid") String uid);

    /**
     * clearHisSearch sends the same uid and type pair as this call.
     */
    @POST("index/own/history")
    @FormUrlEncoded
    Observable<BaseBean<List<BannerBean>>> getHisSearch(@Field("uid") String uid, @Field("type") String type);

    @POST("index/own/delhistory")
    @FormUrlEncoded
    Observable<BaseBean> clearHisSearch(@Field("uid") String uid, @Field("type") String type);

    /**
     * Parameterless GET that reuses the BannerBean list type for its payload.
     */
    @GET("index/index/city")
    Observable<BaseBean<List<BannerBean>>> getHotCity();

    /**
     * Sends name, alicode and code together with uid; the reply declares no payload type.
     */
    @POST("index/login/bind")
    @FormUrlEncoded
    Observable<BaseBean> bindAli(@Field("uid") String uid, @Field("name") String name,
                                 @Field("alicode") String alicode, @Field("code") String code);

    @POST("index/own/address")
    @FormUrlEncoded
    Observable<BaseBean<List<AddressBean>>> getAddressList(@Field("uid") String uid);

    /**
     * addAddress keys the request by uid, while editAddress sends the same seven address fields
     * keyed by the address id aid instead.
     */
    @POST("index/own/addaddress")
    @FormUrlEncoded
    Observable<BaseBean<String>> addAddress(@Field("uid") String uid, @Field("province") String province,
                                            @Field("city") String city, @Field("county") String county, @Field("address") String address,
                                            @Field("name") String name, @Field("phone") String phone, @Field("status") String status);

    @POST("index/own/editAddress")
    @FormUrlEncoded
    Observable<BaseBean<String>> editAddress(@Field("aid") String aid, @Field("province") String province,
                                             @Field("city") String city, @Field("county") String county, @Field("address") String address,
                                             @Field("name") String name, @Field("phone") String phone, @Field("status") String status);

    /**
     * addressStatus and delAddress each take only the address id aid, with no uid.
     */
    @POST("index/own/addressStatus")
    @FormUrlEncoded
    Observable<BaseBean> addressStatus(@Field("aid") String aid);

    @POST("index/own/delAddress")
    @FormUrlEncoded
    Observable<BaseBean> delAddress(@Field("aid") String aid);

    /**
     * The new password goes out as pass and its repeat as repass, both exactly as given, together
     * with mobile and code.
     */
    @POST("index/login/forgetpass")
    @FormUrlEncoded
    Observable<BaseBean> modifyPsw(@Field("mobile") String mobile, @Field("code") String code,
                                   @Field("pass") String newPsw, @Field("repass") String rePsw);

    /**
     * The new number is sent under the field mobile, alongside uid and code.
     */
    @POST("index/login/editphone")
    @FormUrlEncoded
    Observable<BaseBean> modifyPhone(@Field("uid") String uid, @Field("code") String code,
                                     @Field("mobile") String newphone);

    /**
     * Cart entries are named by the field cardid in the calls below, each sent together with uid.
     */
    @POST("index/own/car")
    @FormUrlEncoded
    Observable<BaseBean<List<ShopcartBean>>> getCartList(@Field("uid") String uid);

    /**
     * Adds by the same product_rule_id and num pair that orderAdd and sureZyOrder use.
     */
    @POST("index/own/addcar")
    @FormUrlEncoded
    Observable<BaseBean> addCart(@Field("uid") String uid, @Field("product_rule_id") String rule_id,
                                               @Field("num") String num);

    @POST("index/own/delcar")
    @FormUrlEncoded
    Observable<BaseBean> delCart(@Field("uid") String uid, @Field("cardid") String cardid);

    @POST("index/own/addnum")
    @FormUrlEncoded
    Observable<BaseBean> editCartNum(@Field("uid") String uid, @Field("cardid") String cardid,
                                     @Field("num") String num);

    /**
     * Several cart entries travel in the one string field cardid; the caller decides how the ids
     * are joined.
     */
    @POST("index/own/carsureorder")
    @FormUrlEncoded
    Observable<BaseBean<ShopcartConfirmBean>> sureCartOrder(@Field("uid") String uid,
                                                            @Field("cardid") String cardids);

    /**
     * Takes the same cardid string as sureCartOrder plus address, account and yun, and returns a
     * CreateIdBean like orderAdd.
     */
    @POST("index/own/carorderadd")
    @FormUrlEncoded
    Observable<BaseBean<CreateIdBean>> createCartOrder(@Field("uid") String uid,
                                                       @Field("cardid") String cardids,
                                                       @Field("addressid") String addressid,
                                                       @Field("account") String account,
                                                       @Field("yun") String yun);

    /**
     * 上传图片
     */
    @POST("index/index/upload")
    @Multipart
    Observable<BaseBean<UserInfoBean>> commitPic(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * 个人中心信息
     */
    @POST("index/login/center")
    @FormUrlEncoded
    Observable<BaseBean<UserInfoBean>> getUserInfo(@Field("uid") String uid);

    /**
     * 账户信息
     */
    @POST("index/login/message")
    @FormUrlEncoded
    Observable<BaseBean<UserInfoBean>> getAccountInfo(@Field("uid") String uid);

    /**
     * Seven fields in one request; any of invicode, province, city or county passed as null is
     * left out of the form.
     */
    @POST("index/login/register")
    @FormUrlEncoded
    Observable<BaseBean> postRegister(@Field("mobile") String mobile, @Field("code") String code, @Field("invicode") String invicode,
                                      @Field("password") String password, @Field("province") String province, @Field("city") String city, @Field("county") String county);

    /**
     * POST with no parameters and no form encoding; the payload is parsed as VersionBean.
     */
    @POST("index/login/version")
    Observable<BaseBean<VersionBean>> getVersion();

    /**
     * All profile fields go in one request, and each argument passed as null is omitted from the
     * form body.
     */
    @POST("index/login/avatar")
    @FormUrlEncoded
    Observable<BaseBean> modifyPersonInfo(@Field("uid") String uid,
                                          @Field("avatar") String avatar,
                                          @Field("nickname") String nickName,
                                          @Field("sex") String sex,
                                          @Field("province") String province,
                                          @Field("city") String city,
                                          @Field("county") String county);

    /**
     * 意见反馈
     */
    @POST("index/login/feedback")
    @FormUrlEncoded
    Observable<BaseBean> postYjfk(@Field("uid") String uid, @Field("content") String content);
}
