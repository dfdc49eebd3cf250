/*
 * Wraps the app's HTTP endpoints so that each call runs in the background and hands its result to
 * the caller's RxJava Observer on the Android main thread. Every public method passes its
 * arguments to the matching ApiService method and applies subscribeOn(Schedulers.io()) and
 * observeOn(AndroidSchedulers.mainThread()). It then subscribes the given Observer and returns
 * void, so results, errors and the Disposable reach the caller only through that Observer. All
 * methods share the one ApiService taken at construction. Only commitPic does more than pass its
 * arguments on: it builds a multipart body from the stored user id and a local file.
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
import com.dralero.wdg.util.sp.SharePrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no per-request state, so one instance can serve any number of calls, and calls made at the
 * same time run independently.
 */
public class ApiHelper {
    /**
     * Assigned once, in the constructor. It is protected so subclasses can reach endpoints that
     * have no wrapper here.
     */
    protected ApiService mApiService;
    public ApiHelper() {
        // The service comes from HttpClient's shared instance, so every ApiHelper sends requests
        // through the same client setup.
        this.mApiService = HttpClient.getInstance().getApiService();
    }

    /**
     * filePath is a local file path. It is turned into a File part named "file". The
     * uid is not a parameter; it is read from SharePrefUtils on each call, so the upload goes out
     * under whichever user id is stored at that moment.
     */
    public void commitPic(String filePath, Observer<BaseBean<UserInfoBean>> subscribe){
        // Multipart text fields are keyed by form field name. Each value must be a RequestBody,
        // which is why the uid goes through convertToRequestBody.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("uid", convertToRequestBody(SharePrefUtils.getUserId()));
        // The uid map and the file part go out in one multipart request. The upload runs on the io
        // scheduler, and the Observer's callbacks run on the main thread.
        mApiService.commitPic(map,createPart("file",filePath)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }
    /**
     * Nothing checks filePath here. The part only points at the File, and OkHttp reads its content
     * when the request body is written.
     */
    private MultipartBody.Part createPart(String partName, String filePath) {
        File file = new File(filePath);
        // The file part is labelled multipart/form-data rather than with a type based on the file,
        // so the server gets no image-specific content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The filename sent is File.getName(), the last path segment. For example,
        // "/sdcard/pics/a.jpg" is sent with filename "a.jpg" under the field name given in
        // partName.
        return MultipartBody.Part.createFormData(partName, file.getName(), requestBody);
    }

    /**
     * Wraps a plain string as a text/plain body so it can sit in the same part map as the file.
     */
    private RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    /**
     * All values are passed through as strings with no parsing or validation on
     * this side.
     */
    public void postRegister(String mobile, String code, String invicode, String password, String province,String city, String county,Observer<BaseBean> subscriber) {
        // The seven strings are passed in the order mobile, code, invicode, password, province,
        // city, county. They are all String, so swapped arguments still compile and would send the
        // wrong fields.
        mApiService.postRegister(mobile, code, invicode, password, province,city,county).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The code payload is typed as BaseBean<String>, so whatever the server returns in its data
     * arrives as a string.
     */
    public void getMsmCode(String phone, Observer<BaseBean<String>> subscriber) {
        mApiService.getMsmCode(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * cid is sent along with the credentials. On success the Observer receives the user's
     * UserInfoBean.
     */
    public void postLogin(String phone, String pwd,String cid, Observer<BaseBean<UserInfoBean>> subscriber) {
        mApiService.postLogin(phone, pwd,cid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Both newPsw and rePsw are forwarded. This method does not compare them.
     */
    public void modifyPsw(String mobile, String code, String newPsw, String rePsw, Observer<BaseBean> subscriber) {
        mApiService.modifyPsw(mobile, code, newPsw, rePsw).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The hot-city list uses BannerBean, the same bean type used for banners, categories and
     * search history.
     */
    public void getHotCity(Observer<BaseBean<List<BannerBean>>> subscriber) {
        mApiService.getHotCity().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * getUserInfo and getAccountInfo both take a uid and both parse into UserInfoBean, but they
     * call different ApiService endpoints.
     */
    public void getUserInfo(String uid, Observer<BaseBean<UserInfoBean>> subscriber){
        mApiService.getUserInfo(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * avatar is a string, not a file. The file upload itself goes through commitPic.
     */
    public void modifyPersonInfo(String uid, String avatar, String nickName, String sex, String province, String city, String county,Observer<BaseBean> subscriber) {
        mApiService.modifyPersonInfo(uid, avatar, nickName, sex, province,city, county ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getAccountInfo(String uid, Observer<BaseBean<UserInfoBean>> subscriber)  {
        mApiService.getAccountInfo(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The verification code travels with the uid and the new mobile number.
     */
    public void modifyPhone(String uid, String code, String mobile, Observer<BaseBean> subscriber)  {
        mApiService.modifyPhone(uid, code, mobile).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The argument order uid, name, alicode, code must match ApiService. All are strings.
     */
    public void bindAli(String uid,String name,String alicode,String code,Observer<BaseBean> subscriber)  {
        mApiService.bindAli(uid,name,alicode,code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void postYjfk(String uid,String contents,Observer<BaseBean> subscriber)  {
        mApiService.postYjfk(uid, contents).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Takes no arguments, and the content arrives as a String payload.
     */
    public void getFwlk(Observer<BaseBean<String>> subscriber)  {
        mApiService.getFwlk().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getVersion(Observer<BaseBean<VersionBean>> subscriber) {
        mApiService.getVersion().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Reuses UserInfoBean as the response type even though no uid is sent.
     */
    public void getKf(Observer<BaseBean<UserInfoBean>> subscriber) {
        mApiService.getKf().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Returns a single HomeBannerBean, unlike getZyBanner, which returns a list of BannerBean.
     */
    public void getHomeBanner(Observer<BaseBean<HomeBannerBean>> subscriber) {
        mApiService.getHomeBanner().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The list is fetched per uid, while editAddress, delAddress and addressStatus identify one
     * entry by rec_id alone.
     */
    public void getAddressList(String uid, Observer<BaseBean<List<AddressBean>>> subscriber) {
        mApiService.getAddressList(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * status is a string passed through unchanged; this class puts no meaning or range on it.
     */
    public void addAddress(String uid,String province,String city,String county,String address,String name,String phone,String status,Observer<BaseBean<String>> subscriber) {
        // Creates an address with the same fields editAddress takes, but keys it by uid instead of
        // rec_id. The response data is a String.
        mApiService.addAddress(uid,province,city,county,address,name,phone,status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void editAddress(String rec_id,String province,String city,String county,String address,String name,String phone,String status,Observer<BaseBean<String>> subscriber) {
        // Nothing on this side ties rec_id to a user, so only the id chooses which stored address
        // changes.
        mApiService.editAddress(rec_id,province,city,county,address,name,phone,status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void delAddress(String rec_id,Observer<BaseBean> subscriber) {
        // Sends only rec_id. The Observer receives a plain BaseBean with no typed payload.
        mApiService.delAddress(rec_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void addressStatus(String rec_id,Observer<BaseBean> subscriber) {
        // Takes the same single rec_id as delAddress but calls a different endpoint.
        mApiService.addressStatus(rec_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getZyBanner(Observer<BaseBean<List<BannerBean>>> subscriber) {
        mApiService.getZyBanner().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * page and xu are strings passed as given; this class does no paging or bounds checks.
     */
    public void getZyHotList(String page,String cate,String keyword,String xu,String uid,Observer<BaseBean<List<GoodsBean>>> subscriber) {
        // The parameter order is page, cate, keyword, xu, uid. getZySearchList takes the same
        // fields without cate and in a different order, so each call must follow its own
        // signature.
        mApiService.getZyHotList(page,cate,keyword,xu,uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getZyGoodsdetail(String uid,String goods_id,Observer<BaseBean<ZyGoodsBean>> subscriber) {
        // uid comes before goods_id here, while colZyGoods takes goods_id first. Both are String,
        // so the compiler cannot catch a swap.
        mApiService.getZyGoodsdetail(uid,goods_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getZyDiscussList(String productid,String page,Observer<BaseBean<List<DiscussBean2>>> subscriber) {
        // Discussions are paged by the page string for one productid.
        mApiService.getZyDiscussList(productid,page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void getZyDiscussList2(String productid,String page,String type,Observer<BaseBean<List<DiscussBean2>>> subscriber) {
        // Same as getZyDiscussList with an extra type string forwarded to a separate endpoint.
        mApiService.getZyDiscussList2(productid,page,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void colZyGoods(String goods_id,String uid,Observer<BaseBean> subscriber) {
        // Takes goods_id before uid and returns an untyped BaseBean.
        mApiService.colZyGoods(goods_id,uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getZyRules(String goods_id,Observer<BaseBean<GoodsRulesBean>> subscriber) {
        // Returns GoodsRulesBean for one goods_id. chooseRule then takes a rule_id and returns the
        // matching GoodsBean.
        mApiService.getZyRules(goods_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void chooseRule(String goods_id,String rule_id,Observer<BaseBean<GoodsBean>> subscriber) {
        mApiService.chooseRule(goods_id,rule_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void addCart(String uid,String rule_id,String num,Observer<BaseBean> subscriber) {
        // addCart and sureZyOrder take the same uid, rule_id and num. addCart returns a plain
        // BaseBean, while sureZyOrder returns a ZyConfirmBean.
        mApiService.addCart(uid,rule_id,num).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void sureZyOrder(String uid,String rule_id,String num,Observer<BaseBean<ZyConfirmBean>> subscriber) {
        mApiService.sureZyOrder(uid,rule_id,num).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The goods travel as the product rule id rule_id and the quantity num. Their format is fixed
     * by the caller and ApiService, not checked here. createCartOrder sends the cart ids in place
     * of them.
     */
    public void orderAdd(String uid,String addressid,String account,String rule_id,String num,Observer<BaseBean<CreateIdBean>> subscriber) {
        // Adds addressid and account to the rule_id and num used in sureZyOrder. The created order
        // comes back as CreateIdBean.
        mApiService.orderAdd(uid,addressid,account,rule_id,num).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * For the Zy payment calls the caller chooses type. The St payment calls further down always
     * send "0" in that position.
     */
    public void payZyYue(String uid,String orderId,String total,String type,Observer<BaseBean> subscriber)  {
        // The three Zy payment methods take the same four strings and differ only in endpoint and
        // payload: untyped for balance, WxPayBean for payZyWx, and a String for payZyZfb.
        mApiService.payZyYue(uid, orderId, total,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void payZyWx(String uid,String orderId,String total,String type,Observer<BaseBean<WxPayBean>> subscriber)  {
        // The WxPayBean payload is handed to the Observer as received.
        mApiService.payZyWx(uid, orderId, total,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void payZyZfb(String uid,String orderId,String total,String type,Observer<BaseBean<String>> subscriber)  {
        // The payload arrives as a raw String and is not parsed here.
        mApiService.payZyZfb(uid, orderId, total,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void getZyCate(Observer<BaseBean<List<BannerBean>>> subscriber)  {
        mApiService.getZyCate().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getZyHotCate(Observer<BaseBean<List<BannerBean>>> subscriber)  {
        mApiService.getZyHotCate().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void getHisSearch(String uid,String type,Observer<BaseBean<List<BannerBean>>> subscriber)  {
        // The same uid and type pair is what clearHisSearch takes.
        mApiService.getHisSearch(uid,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**清空历史搜索
     * @param uid
     * @param type
     * @param subscriber
     */
    public void clearHisSearch(String uid,String type,Observer<BaseBean> subscriber)  {
        mApiService.clearHisSearch(uid,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getZyCateList(String page,String categoryid,String xu,Observer<BaseBean<List<GoodsBean>>> subscriber)  {
        // getZyCateList and getZyCateListByCategory take identical arguments but call different
        // ApiService endpoints.
        mApiService.getZyCateList(page,categoryid,xu).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void getZyCateListByCategory(String page,String categoryid,String xu,Observer<BaseBean<List<GoodsBean>>> subscriber) {
        mApiService.getZyCateListByCategory(page,categoryid,xu).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void getZySearchList(String page,String keyword,String xu,String uid,Observer<BaseBean<List<GoodsBean>>> subscriber)  {
        // The argument order is page, keyword, xu, uid, which differs from getZyHotList's order.
        mApiService.getZySearchList(page,keyword,xu,uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void getZyFenlei(Observer<BaseBean<List<RuleBean>>> subscriber)  {
        // Parses into a list of RuleBean, not the BannerBean used by the other category calls.
        mApiService.getZyFenlei().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getStCate(Observer<BaseBean<List<BannerBean>>> subscriber)  {
        mApiService.getStCate().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getStHome(String address,String lng,String lat,Observer<BaseBean<StHomeBean>> subscriber) {
        // address, lng and lat are strings, so no numeric format or range is enforced here.
        mApiService.getStHome(address,lng,lat).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void getStShopDetail(String companyId,String uid,Observer<BaseBean<StShopDetailBean>> subscriber) {
        // Takes companyId before uid.
        mApiService.getStShopDetail(companyId,uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void getStGoodsDetail(String goods_id,Observer<BaseBean<StGoodsBean>> subscriber)  {
        mApiService.getStGoodsDetail(goods_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getStCateList(String page,String categoryid, String address, String lng,String lat, String type,String price,String grade,Observer<BaseBean<List<CompanyBean>>> subscriber) {
        // Eight filter strings go in this fixed order: page, categoryid, address, lng, lat, type,
        // price, grade. All are String, so a misordered call still compiles.
        mApiService.getStCateList(page,categoryid,address,lng,lat,type,price,grade).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void getStFjList(String page,String address,String lng,String lat,String xu,Observer<BaseBean<List<CompanyBean>>> subscriber) {
        // Takes the location triple address, lng, lat in the same order as getStCateList, followed
        // by xu.
        mApiService.getStFjList(page,address,lng,lat,xu).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getStSearchList(String uid,String keyword,String page,String address,String lng,String lat,String xu,Observer<BaseBean<List<CompanyBean>>> subscriber) {
        // uid and keyword come first, and the paging and location fields follow.
        mApiService.getStSearchList(uid,keyword,page,address,lng,lat,xu).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void createStOrder(String uid,String productid,String num,String price,String account,String orderid,Observer<BaseBean<CreateIdBean>> subscriber) {
        // Unlike orderAdd, the caller supplies price and orderid directly, and no address id is
        // sent.
        mApiService.createStOrder(uid,productid,num,price,account,orderid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void payStYuE(String uid,String order_id,String total,Observer<BaseBean> subscriber)  {
        // The St payment methods expose no type parameter, so callers cannot change the constant
        // they send.
        mApiService.payStYuE(uid,order_id,total,"0").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void payStZfb(String uid,String order_id,String total,Observer<BaseBean<String>> subscriber) {
        // The payload is a raw String, as in payZyZfb.
        mApiService.payStZfb(uid,order_id,total,"0").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void payStWx(String uid,String order_id,String total,Observer<BaseBean<WxPayBean>> subscriber)  {
        // Same as payStYuE, with the WxPayBean payload passed to the Observer.
        mApiService.payStWx(uid,order_id,total,"0").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The cart is fetched per uid. Edits and deletes below address items by uid and cardid.
     */
    public void getCartList(String uid,Observer<BaseBean<List<ShopcartBean>>>subscribe){
        mApiService.getCartList(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }
    public void editCartNum(String uid,String cardid,String num,Observer<BaseBean> subscribe){
        // num is sent as a string, and no range or zero check is made here.
        mApiService.editCartNum(uid,cardid,num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }
    public void delCart(String uid,String cardid,Observer<BaseBean> subscribe){
        // Removes the cart entry named by cardid under the given uid.
        mApiService.delCart(uid,cardid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }

    /**
     * cardids selects which cart goods are confirmed. Its format is left to the caller.
     */
    public void sureCartOrder(String uid,String cardids,Observer<BaseBean<ShopcartConfirmBean>>subscribe)  {
        // Returns ShopcartConfirmBean for the chosen cart ids.
        mApiService.sureCartOrder(uid,cardids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }
    public void createCartOrder(String uid,String cardids,String addressid,String account,String yun,Observer<BaseBean<CreateIdBean>> subscriber) {
        // Takes the same cardids string as sureCartOrder, plus addressid, account and yun, and
        // returns CreateIdBean like orderAdd.
        mApiService.createCartOrder(uid,cardids,addressid,account,yun)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    //        获取积分商城首页
    public void getJfInfo(String uid,Observer<BaseBean<MyJfBean>> subscriber) {
        // Fetches a MyJfBean for the given uid.
        mApiService.getJfInfo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    //获取积分商城商品详情
    public void getJfGoodsDetail(String goods_id,Observer<BaseBean<MyJfBean.ShopBean>> subscribe){
        // Returns the nested MyJfBean.ShopBean type for one goods_id, not a full MyJfBean.
        mApiService.getJfGoodsDetail(goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }
    //签到
    public void signUp(String uid,Observer<BaseBean> subscriber) {
        // Sends only the uid. The Observer learns the result from the untyped BaseBean.
        mApiService.signUp(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //获取邀请列表
    public void getInviteList(String uid,String page,Observer<BaseBean<InviteBean>> subscribe){
        // The page is passed as a string, and the whole page is parsed into one InviteBean, not a
        // list.
        mApiService.getInviteList(uid,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }
    //获取邀请码
    public void getInviteCode(String uid,Observer<BaseBean<ShareCodeResponse>> subscribe){
        // Returns a ShareCodeResponse rather than a bean from the bean package.
        mApiService.getInviteCode(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }
    //订单列表
    public void getZyOrderList(String uid,String page,String type,String style,Observer<BaseBean<List<ZyOrderBean>>> subscribe) {
        // type and style are two separate filter strings forwarded unchanged after uid and page.
        mApiService.getZyOrderList(uid,page,type,style)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }
    //订单详情
    public void getZyOrderDetail(String uid,String orderId,Observer<BaseBean<ZyOrderDetailBean>> subscriber) {
        // Takes uid before orderId. Both are strings, so their order must match the signature.
        mApiService.getZyOrderDetail(uid,orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
