/*
 * Holds the REST endpoint addresses the app calls as string constants, mostly built by appending a
 * relative path to the shared HOST base. Network code reads a constant directly and sends its
 * request to that address; nothing here builds query parameters or chooses the HTTP method.
 * Because interface fields are implicitly public static final and each one is a compile-time
 * constant expression, the full strings are fixed at compile time and copied into the classes that
 * use them.
 */
package com.dralero.wdg.net;

/**
 * Every field here is a compile-time constant, so a changed value only reaches callers that are
 * recompiled alongside it.
 */
public interface UrlHost {
    /**
     * HOST ends with a slash and every relative path below starts without one, so concatenation
     * gives exactly one separator; changing HOST moves every endpoint built from it, but not
     * APP_SHARE, which is written as a full absolute address of its own.
     */
    String HOST = "https://api.shop.example/oa/public/index.php/";
    /**
     * Built as HOST plus "index/wechat/login", giving ".../index.php/index/wechat/login"; all the
     * other HOST-based constants follow the same pattern, and TUAN_PAY and MAN_PAY resolve to the
     * same address "index/tuan/pay".
     */
    String WX_CHECK = HOST + "index/wechat/login";
    //发送验证码接口
    String SEND_CODE = HOST + "index/login/sendcode";
    //首页轮播图接口
    String MAIN_AD = HOST + "index/index/adv";
    //首页合伙人图片
    String HEHUO_IMAGE = HOST + "index/index/partner";
    //消息接口
    String SYS_MESSAGE = HOST + "index/index/message";
    //淘宝 京东 亿联 商品接口
    String HOME_PRODUCT = HOST + "index/highreturn/goodsLists";
    //商品评论
    String PING_PRODUCT = HOST + "index/own/sendDiscuss";
    //商品评论列表
    String PING_LIST = HOST + "index/own/discuss";
    //搜索历史
    String SEARCH_HISTORY = HOST + "index/own/history";
    //加入购物车
    String NOTIFY_SHOP = HOST + "index/own/tixing";
    //优惠券
    String COUPON_LIST = HOST + "index/company/myquan";
    //商铺
    String SHOP_INFO = HOST + "index/company/company";
    //优惠券店铺
    String SHOP_COUPON_LIST = HOST + "index/company/quan";
    //典型商家优惠订单
    String ST_ORDER = HOST + "index/company/myOrder";
    //典型商家优惠订单选择
    String ST_DETAIL = HOST + "index/company/code";
    //店铺商品评论列表
    String PING_ST_PRODUCT = HOST + "index/company/discuss";
    //积分历史
    String FEN_HISTORY = HOST + "index/score/myChange";
    //我的拼团列表
    String PIN_ORDER = HOST + "index/kan/mytuan";
    //我的拼团详情列表
    String PIN_ORDER_DETAIL = HOST + "index/tuan/orderdetail";
    //取消拼团订单
    String CANCEL_TUAN_ORDER = HOST + "index/tuan/delorder";
    //经验描述
    String FEN_DESCRIPTION = HOST + "index/index/score";
    //带货等级接口
    String DAI_LEVEL = HOST + "index/index/agencylevel";
    //带货提交审核
    String DAI_SUBMIT = HOST + "index/index/agency";
    //带货状态
    String DAI_STATUS = HOST + "index/login/agencyStatus";
    //推广二维码
    String TUI_GUANG = HOST + "index/score/tui";
    //商家入驻分类
    String SHANG_SHOP_TYPE = HOST + "index/company/cate";
    //入驻状态
    String SHANG_STATUS = HOST + "index/login/companyStatus";
    //商家入住协议
    String XIE_YI = HOST + "index/company/xieyi";
    //提现积分记录
    String TX_LOG = HOST + "index/score/txlog";
    //商家入驻提交审核
    String SHANG_SUBMIT = HOST + "index/company/apply";
    //入驻图片上传
    String SHANG_UPLOAD_PIC = HOST + "index/company/pic";
    //京东类型接口
    String JD_TYPE_LIST = HOST + "index/jingdong/cate";
    //京东列表接口
    String JD_LIST = HOST + "index/jingdong/getCoupon";
    //京东转链接口
    String JD_CONVERT_URL = HOST + "index/jingdong/jingLink";
    //淘宝客转链接
    String CONVERT_TBK_URL = HOST + "index/highreturn/taolink";
    //手机号绑定微信
    String BIND_PHONE = HOST + "index/wechat/bind";
    //我的邀请
    String MY_FEN = HOST + "index/score/myfen";
    //积分兑换领取
    String FEN_ORDER_LIST = HOST + "index/score/fenOrder";
    //积分兑换领取
    String SHOU = HOST + "index/own/receive";
    //获取学员积分
    String ACCOUNT_INFO = HOST + "index/score/mybag";
    //获取学员积分历史
    String ACCOUNT_SHOU = HOST + "index/score/myReceive";
    //获取学员积分历史列表
    String ACCOUNT_SHOU_LIST = HOST + "index/score/ming";
    //二维码分享记录
    String APP_SHARE = "https://api.shop.example/woniu/public/index.php/index/score/share";
    //学员我的伙伴
    String MY_HUI = HOST + "index/hui/myhui";
    //代理我的伙伴
    String MY_KAN = HOST + "index/kan/mykan";
    //分享绑定面对面
    String FACE_TO_FACE = HOST + "index/login/faceRegister";
    //积分页面兑换码查询商品
    String FEN_EXCHANGE = HOST + "index/score/exchange";
    //绑定支付宝
    String BING_ALIPAY = HOST + "index/score/bind";
    //积分的支付宝提现
    String ALIPAY_STATUS = HOST + "index/score/totx";
    //积分提现申请
    String TX_SUBMIT = HOST + "index/score/tx";
    //积分兑换修改地址
    String FEN_GET_ADDRESS = HOST + "index/own/getStatusAddress";
    //我的带货
    String MY_DAI = HOST + "index/index/dai";
    /**
     * Has no comment of its own; it uses the same "index/index/" prefix as MY_DAI above and adds
     * "daidetail", so a change to either path must keep that shared prefix in mind.
     */
    String MY_DAI_DETAIL = HOST + "index/index/daidetail";
    //获取物流信息
    String EMS_DETAIL = HOST + "index/own/getOrderTraces";
    //购物车收藏
    String COLLECT_PRODUCT_LIST = HOST + "index/own/souList";
    //商铺的收藏
    String COLLECT_STORE_LIST = HOST + "index/company/souList";
    //商铺的收藏
    String COLLECT_SHOP = HOST + "index/company/companySou";
    //积分订单详情
    String JF_ORDER_DETAIL = HOST + "index/score/orderdetail";
    //常见问题
    String QUESTION = HOST + "index/login/question";
    //问题详情
    String QUESTION_DETAIL = HOST + "index/login/answer";
    //新手教学
    String NOVICE_VEDIO = HOST + "index/index/teach";
    /**
     * Sits beside NOVICE_VEDIO under the same "index/index/" prefix, ending in "teachWen" instead
     * of "teach"; like the rest, it is only a URL and carries no request parameters.
     */
    String NOVICE_TEXT = HOST + "index/index/teachWen";
    //会员支付
    String PAY_YUE = HOST + "index/yu/pay_company";
    //会员支付宝支付
    String PAY_ALIPAY = HOST + "index/alipay/ali_pay_company";
    //申请退货
    String BACK_ORDER_APLY = HOST + "index/own/back";
    //退货申请信息
    String BACK_ORDER_INFO = HOST + "index/own/aplyback";
    //退货详情
    String BACK_ORDER_DETAIL = HOST + "index/own/backdetail";
    //购物车取消订单
    String CANCEL_ORDER = HOST + "index/own/quxiao";
    //积分详情
    String SCORE_DETAIL = HOST + "index/score/scoreDetail";
    //获取待付款订单信息
    String TUAN_PAY = HOST + "index/tuan/pay";
    //代付款 余额支付
    String DAI_PAY_BALANCE = HOST + "index/yu/pay_aply";
    //代付款 支付宝支付
    String DAI_PAY_ALIPAY = HOST + "index/alipay/ali_pay_aply";
    //代付款 微信支付
    String DAI_PAY_WX = HOST + "index/wxpay/wx_pay_aply";
    //积分代付款 余额支付
    String MAN_PAY = HOST + "index/tuan/pay";
    //会员等级介绍页
    String LEVEL_INFO = HOST +"index/login/levleIntro";
    //会员订单页
    String LEVEL_PAGE = HOST +"index/login/levelC";
    //会员等级支付
    String LEVEL_PAY = HOST +"index/login/levelPay";



}
