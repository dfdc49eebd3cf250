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
 * Thin wrapper over ApiService. Every method subscribes the given Observer at once, so the request
 * starts when the method is called. The network work runs on the RxJava io scheduler, and results
 * and errors arrive on the Android main thread. No Disposable is returned, so a caller that must
 * cancel keeps the one handed to its Observer's onSubscribe.
 */
public class ApiHelper {
    protected ApiService mApiService;
    /**
     * All instances share the ApiService held by the HttpClient singleton; creating an ApiHelper
     * does not build a new client.
     */
    public ApiHelper() {
        this.mApiService = HttpClient.getInstance().getApiService();
    }

    /**
     * Despite its name, url is a local file path. It is turned into a File part named "file". The
     * uid is not a parameter; it is read from SharePrefUtils on each call, so the upload goes out
     * under whichever user id is stored at that moment.
     */
    public void commitPic(String url, Observer<BaseBean<UserInfoBean>> subscribe){
        Map<String, RequestBody> map = new HashMap<>();
        // convertToRequestBody cannot take null. If no user id is stored, this line throws on the
        // calling thread and no request or Observer callback happens.
        map.put("uid", convertToRequestBody(SharePrefUtils.getUserId()));
        mApiService.commitPic(map,createPart("file",url)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }
    /**
     * Builds one multipart part from a file path. The file is not read here; OkHttp reads it when
     * the request body is written on the io thread. A missing or unreadable file therefore reaches
     * the Observer's onError rather than throwing from this method.
     */
    private MultipartBody.Part createPart(String partName, String filePath) {
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Only the last path segment is sent as the file name. For example,
        // "/sdcard/pics/head.jpg" is sent as "head.jpg".
        return MultipartBody.Part.createFormData(partName, file.getName(), requestBody);
    }

    /**
     * Wraps a plain string as a text/plain part so it can travel in the same multipart map as a
     * file. A null param throws NullPointerException inside RequestBody.create.
     */
    private RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    /**
     * All values, including money, are passed through as strings with no parsing or validation on
     * this side.
     */
    public void postRegister(String phone, String code, String pwd, String money, String invite,String birth, String sex,Observer<BaseBean> subscriber) {
        mApiService.postRegister(phone, code, pwd, money, invite,birth,sex).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getMsmCode(String phone, Observer<BaseBean<String>> subscriber) {
        mApiService.getMsmCode(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void postLogin(String phone, String pwd,String cid, Observer<BaseBean<UserInfoBean>> subscriber) {
        mApiService.postLogin(phone, pwd,cid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void modifyPsw(String uid, String phone, String code, String oldPwd, Observer<BaseBean> subscriber) {
        mApiService.modifyPsw(uid, phone, code, oldPwd).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getHotCity(Observer<BaseBean<List<BannerBean>>> subscriber) {
        mApiService.getHotCity().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getUserInfo(String uid, Observer<BaseBean<UserInfoBean>> subscriber){
        mApiService.getUserInfo(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void modifyPersonInfo(String uid, String type, String nickName, String birth, String imgUrl, String address, String xxAddress,Observer<BaseBean> subscriber) {
        mApiService.modifyPersonInfo(uid, type, nickName, birth, imgUrl,address, xxAddress ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getAccountInfo(String uid, Observer<BaseBean<UserInfoBean>> subscriber)  {
        mApiService.getAccountInfo(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void modifyPhone(String uid, String phone, String code, Observer<BaseBean> subscriber)  {
        mApiService.modifyPhone(uid, phone, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void bindAli(String uid,String phone,String name,String aliAccount,Observer<BaseBean> subscriber)  {
        mApiService.bindAli(uid,phone,name,aliAccount).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void postYjfk(String uid,String contents,Observer<BaseBean> subscriber)  {
        mApiService.postYjfk(uid, contents).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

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

    public void getKf(Observer<BaseBean<UserInfoBean>> subscriber) {
        mApiService.getKf().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getHomeBanner(Observer<BaseBean<HomeBannerBean>> subscriber) {
        mApiService.getHomeBanner().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getAddressList(String uid, Observer<BaseBean<List<AddressBean>>> subscriber) {
        mApiService.getAddressList(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * isDefault is a string passed through unchanged; this class puts no meaning or range on it.
     */
    public void addAddress(String uid,String linkMan,String tel,String postCode,String address,String xxaddress,String detailAddr,String isDefault,Observer<BaseBean<String>> subscriber) {
        mApiService.addAddress(uid,linkMan,tel,postCode,address,xxaddress,detailAddr,isDefault).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Edits are keyed by the address record id rec_id, not by uid. The same holds for delAddress
     * and addressStatus below.
     */
    public void editAddress(String rec_id,String linkMan,String tel,String postCode,String address,String xxaddress,String detailAddr,String isDefault,Observer<BaseBean<String>> subscriber) {
        mApiService.editAddress(rec_id,linkMan,tel,postCode,address,xxaddress,detailAddr,isDefault).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void delAddress(String rec_id,Observer<BaseBean> subscriber) {
        mApiService.delAddress(rec_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void addressStatus(String rec_id,Observer<BaseBean> subscriber) {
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
     * page and pagesize are strings passed as given; this class does no paging or bounds checks.
     */
    public void getZyHotList(String type,String uid,String type_id,String page,String pagesize,Observer<BaseBean<List<GoodsBean>>> subscriber) {
        mApiService.getZyHotList(type,uid,type_id,page,pagesize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getZyGoodsdetail(String uid,String goods_id,Observer<BaseBean<ZyGoodsBean>> subscriber) {
        mApiService.getZyGoodsdetail(uid,goods_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getZyDiscussList(String goods_id,String type,Observer<BaseBean<List<DiscussBean2>>> subscriber) {
        mApiService.getZyDiscussList(goods_id,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void getZyDiscussList2(String goods_id,String type,String keyWord,Observer<BaseBean<List<DiscussBean2>>> subscriber) {
        mApiService.getZyDiscussList2(goods_id,type,keyWord).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void colZyGoods(String uid,String goods_id,Observer<BaseBean> subscriber) {
        mApiService.colZyGoods(uid,goods_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getZyRules(String goods_id,Observer<BaseBean<GoodsRulesBean>> subscriber) {
        mApiService.getZyRules(goods_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void chooseRule(String rule_id,String goods_id,Observer<BaseBean<GoodsBean>> subscriber) {
        mApiService.chooseRule(rule_id,goods_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void addCart(String uid,String goods_id,String goods_number,Observer<BaseBean> subscriber) {
        mApiService.addCart(uid,goods_id,goods_number).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void sureZyOrder(String uid,String goods_id,String goods_number,Observer<BaseBean<ZyConfirmBean>> subscriber) {
        mApiService.sureZyOrder(uid,goods_id,goods_number).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The goods list travels as one pre-built string in goodsString. Its format is fixed by the
     * caller and ApiService, not checked here. createCartOrder takes the same arguments for cart
     * orders.
     */
    public void orderAdd(String consignee,String address_id,String inv_desc,String userId,String goodsString,Observer<BaseBean<CreateIdBean>> subscriber) {
        mApiService.orderAdd(consignee,address_id,inv_desc,userId,goodsString).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * For the Zy payment calls the caller chooses push. The St payment calls further down always
     * send "0" in that position.
     */
    public void payZyYue(String uid,String orderId,String coupon_id,String push,Observer<BaseBean> subscriber)  {
        mApiService.payZyYue(uid, orderId, coupon_id,push).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Returns a WxPayBean for the client to continue payment. The Zfb variant returns a plain
     * String instead.
     */
    public void payZyWx(String uid,String orderId,String coupon_id,String push,Observer<BaseBean<WxPayBean>> subscriber)  {
        mApiService.payZyWx(uid, orderId, coupon_id,push).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void payZyZfb(String uid,String orderId,String coupon_id,String push,Observer<BaseBean<String>> subscriber)  {
        mApiService.payZyZfb(uid, orderId, coupon_id,push).subscribeOn(Schedulers.io())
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
        mApiService.getHisSearch(uid,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**清空历史搜索
     * @param uid
     * @param keyWord
     * @param subscriber
     */
    public void clearHisSearch(String uid,String keyWord,Observer<BaseBean> subscriber)  {
        mApiService.clearHisSearch(uid,keyWord).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getZyCateList(String cat_name,String sort,String order,Observer<BaseBean<List<GoodsBean>>> subscriber)  {
        mApiService.getZyCateList(cat_name,sort,order).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void getZyCateListByCategory(String cat_name,String sort,String order,Observer<BaseBean<List<GoodsBean>>> subscriber) {
        mApiService.getZyCateListByCategory(cat_name,sort,order).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void getZySearchList(String cat_name,String sort,String order,String keyWord,Observer<BaseBean<List<GoodsBean>>> subscriber)  {
        mApiService.getZySearchList(cat_name,sort,order,keyWord).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void getZyFenlei(Observer<BaseBean<List<RuleBean>>> subscriber)  {
        mApiService.getZyFenlei().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getStCate(Observer<BaseBean<List<BannerBean>>> subscriber)  {
        mApiService.getStCate().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getStHome(String uid,String area_id,String is_hot,Observer<BaseBean<StHomeBean>> subscriber) {
        mApiService.getStHome(uid,area_id,is_hot).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void getStShopDetail(String uid,String supplier_id,Observer<BaseBean<StShopDetailBean>> subscriber) {
        mApiService.getStShopDetail(uid,supplier_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void getStGoodsDetail(String goods_id,Observer<BaseBean<StGoodsBean>> subscriber)  {
        mApiService.getStGoodsDetail(goods_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * All filters and page are forwarded in this exact order. Reordering parameters here or in
     * ApiService silently sends values to the wrong fields, since all are Strings.
     */
    public void getStCateList(String keyWord,String cat_id, String area_id, String supplier_id,String is_self, String sort,String order,String page,Observer<BaseBean<List<CompanyBean>>> subscriber) {
        mApiService.getStCateList(keyWord,cat_id,area_id,supplier_id,is_self,sort,order,page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void getStFjList(String keyWord,String is_hot,String lat,String lng,String page,Observer<BaseBean<List<CompanyBean>>> subscriber) {
        mApiService.getStFjList(keyWord,is_hot,lat,lng,page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getStSearchList(String rec_id,String goods_name,String keyWord,String sort,String order,String goodsNumber,String supplier_id,Observer<BaseBean<List<CompanyBean>>> subscriber) {
        mApiService.getStSearchList(rec_id,goods_name,keyWord,sort,order,goodsNumber,supplier_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void createStOrder(String uid,String shipping_fee,String cart_id,String address_id,String coupon,String uc_id,Observer<BaseBean<CreateIdBean>> subscriber) {
        mApiService.createStOrder(uid,shipping_fee,cart_id,address_id,coupon,uc_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * The fourth argument is fixed to "0" for every St payment method, so callers cannot change
     * it.
     */
    public void payStYuE(String uid,String order_id,String cid,Observer<BaseBean> subscriber)  {
        mApiService.payStYuE(uid,order_id,cid,"0").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void payStZfb(String uid,String order_id,String cid,Observer<BaseBean<String>> subscriber) {
        mApiService.payStZfb(uid,order_id,cid,"0").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void payStWx(String uid,String order_id,String cid,Observer<BaseBean<WxPayBean>> subscriber)  {
        mApiService.payStWx(uid,order_id,cid,"0").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The cart is fetched per uid. Edits and deletes below address items by ruId and rec_id
     * instead.
     */
    public void getCartList(String uid,Observer<BaseBean<List<ShopcartBean>>>subscribe){
        mApiService.getCartList(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }
    public void editCartNum(String ruId,String rec_id,String goods_number,Observer<BaseBean> subscribe){
        mApiService.editCartNum(ruId,rec_id,goods_number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }
    public void delCart(String ruId,String rec_id,Observer<BaseBean> subscribe){
        mApiService.delCart(ruId,rec_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }

    /**
     * goods_id selects which cart goods are confirmed. Its format is left to the caller.
     */
    public void sureCartOrder(String uid,String goods_id,Observer<BaseBean<ShopcartConfirmBean>>subscribe)  {
        mApiService.sureCartOrder(uid,goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }
    public void createCartOrder(String consignee,String address_id,String inv_desc,String userId,String goodsString,Observer<BaseBean<CreateIdBean>> subscriber) {
        mApiService.createCartOrder(consignee,address_id,inv_desc,userId,goodsString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    //        获取积分商城首页
    public void getJfInfo(String uid,Observer<BaseBean<MyJfBean>> subscriber) {
        mApiService.getJfInfo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    //获取积分商城商品详情
    public void getJfGoodsDetail(String goods_id,Observer<BaseBean<MyJfBean.ShopBean>> subscribe){
        mApiService.getJfGoodsDetail(goods_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }
    //签到
    public void signUp(String uid,Observer<BaseBean> subscriber) {
        mApiService.signUp(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //获取邀请列表
    public void getInviteList(String uid,String page,Observer<BaseBean<InviteBean>> subscribe){
        mApiService.getInviteList(uid,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }
    //获取邀请码
    public void getInviteCode(String uid,Observer<BaseBean<ShareCodeResponse>> subscribe){
        mApiService.getInviteCode(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }
    //订单列表
    public void getZyOrderList(String uid,String tpy,String page,String pageSize,Observer<BaseBean<List<ZyOrderBean>>> subscribe) {
        mApiService.getZyOrderList(uid,tpy,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }
    //订单详情
    public void getZyOrderDetail(String uid,String orderId,Observer<BaseBean<ZyOrderDetailBean>> subscriber) {
        mApiService.getZyOrderDetail(uid,orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
