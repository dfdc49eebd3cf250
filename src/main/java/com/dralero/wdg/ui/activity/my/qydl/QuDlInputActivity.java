/*
 * Collects an area-agency application (invite code, name, ID number, phone, province/city/county,
 * agency level and two ID-card photos), submits it, then pays the chosen level's fee from the
 * account balance, through Alipay or through WeChat Pay. initData starts two loads side by side:
 * the region JSON asset is parsed on a worker thread and reported back through mHandler, and the
 * level list is fetched over HTTP into levelList and levelNames. Each picker stays closed until
 * its data is ready. Each photo comes back through CameraUtils into onActivityResult, is
 * compressed and uploaded, and the returned id fills leftid or rightid, which submit requires. A
 * successful submit returns an agency id, and the payment request posts that id with the fee held
 * in money.
 */
package com.dralero.wdg.ui.activity.my.qydl;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.BaseBean;
import com.dralero.wdg.bean.UserInfoBean;
import com.dralero.wdg.bean.response.DaiLiBanlanceResponse;
import com.dralero.wdg.bean.response.DaiLiShenQingResponse;
import com.dralero.wdg.bean.response.DlLevelBean;
import com.dralero.wdg.bean.response.WxQuYuResponse;
import com.dralero.wdg.pay.PayResultListener;
import com.dralero.wdg.pay.WxPayBean;
import com.dralero.wdg.util.Base64Utils;
import com.dralero.wdg.util.ImageUtils;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.PayUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.util.camera.CameraUtils;
import com.dralero.wdg.util.sp.SharePrefUtils;
import com.dralero.wdg.util.statusbar.StatusBarUtil;
import com.dralero.wdg.widget.alertview.AlertUtils;
import com.dralero.wdg.widget.alertview.AlertViewFactory;
import com.dralero.wdg.widget.alertview.OnItemClickListener;
import com.dralero.wdg.widget.city.JsonBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;

/*
 * 申请区域代理
 * */
public class QuDlInputActivity extends BaseActivity implements PayResultListener{
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.yqm)
    EditText yqm;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_id_z)
    ImageView ivIdZ;
    @BindView(R.id.iv_id_f)
    ImageView ivIdF;

    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tv_dj)
    TextView tvDj;


    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_yuE)
    TextView tvYuE;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.iv_wx_choose)
    ImageView ivWxChoose;
    @BindView(R.id.iv_zfb_choose)
    ImageView ivZfbChoose;
    @BindView(R.id.iv_yuE_choose)
    ImageView ivYuEChoose;
    @BindView(R.id.topView)
    View topView;
    /**
     * Read by submit's switch once the application succeeds; the default of 1 matches the balance
     * indicator that initData marks selected.
     */
    private int payType=1;//1余额 2支付宝 3微信

    /**
     * Kept in step with levelList by getLevels, so index i of the level picker names the entry at
     * levelList index i.
     */
    private List<String> levelNames = new ArrayList<>();
    private List<DlLevelBean.DataBean> levelList = new ArrayList<>();
    /**
     * Left null until a picker callback sets them, and submit refuses to send while any of them is
     * null.
     */
    private String province, city, county,levelid;
    private String area;
    private String uid;
    /**
     * Becomes true only when mHandler handles MSG_LOAD_SUCCESS on the main thread, and
     * selectAddress checks it before opening the region picker.
     */
    private boolean isLoaded = false;
    /**
     * Says which ID-card side the next picked photo belongs to (true for the front). It is read
     * both when the image returns and when the upload answers.
     */
    private boolean isLeftClicked = true;
    /**
     * The paths point to compressed copies of the picked images. The ids are the values the upload
     * endpoint returns for them, and only the ids go into the application form.
     */
    private String leftImagePath, rightImagePath, leftid, rightid;
    /**
     * money holds the fee string of the selected level and is sent as "total" by all three payment
     * requests.
     */
    private String realName, shenfenNo, tele, money;
    private OptionsPickerView pvOptions;
    /**
     * Message codes for mHandler: start the parse, parse finished, parse error.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Set once by the MSG_LOAD_DATA case, so a repeated load message does not start a second
     * parse.
     */
    private Thread thread;
    /**
     * Three parallel picker tiers: options2Items.get(p) lists the cities of province p, and
     * options3Items.get(p).get(c) lists the counties of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Opens this screen with no extras; everything it needs is fetched or entered here.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, QuDlInputActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qu_dl_input;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        initStatusBar(topView, true);
        titleContent.setText("填写信息");
        ivYuEChoose.setSelected(true);
        // The region parse is started through the handler rather than directly, so the worker
        // thread is created on the main thread that owns mHandler.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // The level request runs at the same time as the region parse; until it answers, tapping
        // the level field does nothing.
        getLevels();
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.title_finish, R.id.tv_dj,R.id.btn_sure, R.id.iv_id_f, R.id.iv_id_z,
            R.id.ll_pay_yuE,
            R.id.ll_pay_wx,
            R.id.ll_pay_zfb,R.id.tv_address})
    public void onViewClicked(View view) {
        // Each clickable id is routed here, including the three payment rows, which only change
        // payType and the indicators.
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_dj:
                setPickerView();
                break;
            case R.id.btn_sure:
                submit();
                break;
            case R.id.iv_id_f:
                // The side flag must be set before the dialog opens, because the image result and
                // the later upload response both read it.
                isLeftClicked = false;
                AlertViewFactory.getInstance().getPhotoTypeAlertView(this, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position 0 of the photo-type dialog shoots a new photo and position 1
                        // opens the album. Both ask for storage and camera permission first and
                        // then launch from the subscriber.
                        if (position == 0) {
                            new RxPermissions(QuDlInputActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    , Manifest.permission.CAMERA)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) {
                                            CameraUtils.getInstance().takeCamera(QuDlInputActivity.this);
                                        }
                                    });
                        } else if (position == 1) {
                            new RxPermissions(QuDlInputActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    , Manifest.permission.CAMERA)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) {
                                            CameraUtils.getInstance().openAlbum(QuDlInputActivity.this);
                                        }
                                    });
                        }
                    }
                }).show();
                break;
            case R.id.iv_id_z:
                // Same flow as the back side, except that the flag is set to true so the result is
                // stored as the front image.
                isLeftClicked = true;
                AlertViewFactory.getInstance().getPhotoTypeAlertView(this, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            new RxPermissions(QuDlInputActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    , Manifest.permission.CAMERA)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) {
                                            CameraUtils.getInstance().takeCamera(QuDlInputActivity.this);
                                        }
                                    });
                        } else if (position == 1) {
                            new RxPermissions(QuDlInputActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    , Manifest.permission.CAMERA)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) {
                                            CameraUtils.getInstance().openAlbum(QuDlInputActivity.this);
                                        }
                                    });
                        }
                    }
                }).show();
                break;
            case R.id.tv_address:
                selectAddress();
                break;
            case R.id.ll_pay_yuE:
                // Each payment row selects its own indicator and clears the other two, so exactly
                // one shows as chosen and payType matches it.
                payType=1;
                ivYuEChoose.setSelected(true);
                ivZfbChoose.setSelected(false);
                ivWxChoose.setSelected(false);
                break;
            case R.id.ll_pay_zfb:
                payType=2;
                ivYuEChoose.setSelected(false);
                ivZfbChoose.setSelected(true);
                ivWxChoose.setSelected(false);
                break;
            case R.id.ll_pay_wx:
                payType=3;
                ivYuEChoose.setSelected(false);
                ivZfbChoose.setSelected(false);
                ivWxChoose.setSelected(true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CameraUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CameraUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String imagePath) {
                if (isLeftClicked) {
                    // The compressed copy is named after the current time in milliseconds plus
                    // ".png", for example 1700000000000.png, so successive picks get distinct
                    // names.
                    String path = ImageUtils.compress(QuDlInputActivity.this, System.currentTimeMillis() + ".png", new File(imagePath));
                    leftImagePath = path;
                    Glide.with(QuDlInputActivity.this).load(leftImagePath).into(ivIdZ);
                    // The upload starts at once, and its id is stored asynchronously when the
                    // server answers.
                    commitPic(path);
                } else {
                    String path = ImageUtils.compress(QuDlInputActivity.this, System.currentTimeMillis() + ".png", new File(imagePath));
                    rightImagePath = path;
                    Glide.with(QuDlInputActivity.this).load(imagePath).into(ivIdF);
                    commitPic(path);
                }
            }

            @Override
            public void selectPictureFinish(String imagePath) {
                if (isLeftClicked) {
                    // Album picks follow the same path as camera shots: compress, keep the
                    // compressed path, preview it, then upload.
                    String path = ImageUtils.compress(QuDlInputActivity.this, System.currentTimeMillis() + ".png", new File(imagePath));
                    leftImagePath = path;
                    Glide.with(QuDlInputActivity.this).load(leftImagePath).into(ivIdZ);
                    commitPic(path);
                } else {
                    String path = ImageUtils.compress(QuDlInputActivity.this, System.currentTimeMillis() + ".png", new File(imagePath));
                    rightImagePath = path;
                    Glide.with(QuDlInputActivity.this).load(imagePath).into(ivIdF);
                    commitPic(path);
                }
            }

            @Override
            public void cropPictureFinish(String filePath) {

            }
        });
    }

    /**
     * Does nothing until getLevels has filled levelList, so taps made before the level request
     * answers are ignored.
     */
    private void setPickerView() {
        if (levelList.isEmpty()) {
            return;
        }
        pvOptions = new OptionsPickerBuilder(QuDlInputActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker shows levelNames, built in the same order as levelList, so options1
                // indexes straight into levelList. The second and third options are unused for
                // this single-tier picker.
                DlLevelBean.DataBean dataBean = levelList.get(options1);
                tvDj.setText(dataBean.getName());
                tvDj.setTextColor(Color.parseColor("#333333"));
                levelid = dataBean.getLevelid();
                money = dataBean.getService();
                // For example, a level whose service value is "199" shows "199元", and the same
                // "199" is later sent as the payment total.
                tvMoney.setText(money+"元");
            }
        }).build();
        pvOptions.setPicker(levelNames);
        pvOptions.show();
    }


    /**
     * The region picker is built fresh on each tap, but only after the background parse has
     * reported success.
     */
    private void selectAddress() {
        if (!isLoaded) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(QuDlInputActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置


                province = options1Items.get(options1).getPickerViewText();
                // The city and county are looked up in the parallel tiers using the province
                // index, then the city index.
                city = options2Items.get(options1).get(options2);

                county = options3Items.get(options1).get(options2).get(options3);

                // The three names are joined with no separator, which is how the address field
                // displays them; the separate fields are what submit sends.
                String s = province + city + county;
                tvAddress.setText(s);
                tvAddress.setTextColor(Color.parseColor("#333333"));
            }
        })
                .setDividerColor(Color.GRAY)
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .build();

        // Index 15 is preselected in the first tier, so the picker opens on that province when the
        // list is at least that long.
        pvOptions.setSelectOptions(15);
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread started by mHandler. It fills the three option lists and then
     * posts MSG_LOAD_SUCCESS so that isLoaded flips on the main thread.
     */
    private void initJsonData() {//解析数据

        String JsonData = getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         * */
        options1Items = jsonBean;

        // One city list and one list of county lists are built per province, so the three tiers
        // keep matching lengths at the first two levels.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止三个选项长度不匹配
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city with a null or empty area list gets a single empty entry, so the
                    // third tier always has one item to show; choosing it leaves county as "".
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // This success message is sent even when parseData reported a failure, so the picker opens
        // with whatever provinces were parsed.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Each element of the JSON array is converted to a JsonBean one at a time. On an exception it
     * posts MSG_LOAD_FAILED and returns the entries parsed before the error.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object; calling
                // toString on it then throws, which the catch block below handles.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Reads the asset line by line and joins the lines without newlines, which leaves JSON meaning
     * unchanged because line breaks there are only whitespace.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // After an IO failure the text read so far is returned, and parseData decides what
            // happens with it.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Created without an explicit Looper during construction, so it is bound to the main thread
     * and its cases can change state the picker reads.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check ensures that a second MSG_LOAD_DATA does not start a second
                    // parse that would append duplicate provinces to the option lists.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    // A failed parse changes no state; isLoaded stays as it is until a success
                    // message arrives.
                    break;
            }
        }
    };


    /*获取代理等级
     * */
    private void getLevels() {
        // The request is tagged with this activity so calls can be matched by tag. A cancelled
        // call returns quietly, and other errors are also dropped, leaving the level picker
        // unusable.
        OkHttpUtils.post().url("https://api.example/oa/public/index.php/index/index/agencylevel")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                            return;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response == null) {
                            return;
                        }
                        DlLevelBean levelResponse = JsonUtils.parseByGson(response, DlLevelBean.class);
                        if (levelResponse == null) {
                            return;
                        }
                        // The response code is compared as the string "200"; any other code shows
                        // the server's message and keeps the previous lists.
                        if ("200".equals(levelResponse.getCode())) {
                            List<DlLevelBean.DataBean> data = levelResponse.getData();
                            // Both lists are cleared before refilling, so a repeated response
                            // replaces the levels instead of appending duplicates.
                            levelList.clear();
                            levelNames.clear();
                            levelList.addAll(data);
                            for (int i = 0; i < data.size(); i++) {
                                DlLevelBean.DataBean dataBean = data.get(i);
                                String name = dataBean.getName();
                                levelNames.add(name);
                            }
                        } else {
                            ToastUtils.showToast(levelResponse.getMs());
                        }
                    }
                });
    }

    /*
     * 提交申请
     * */
    private void submit() {
        // The checks run in this order, and the first failing one shows its toast and stops, so
        // only one problem is reported per tap.
        if ("".equals(yqm.getText().toString())) {
            ToastUtils.showToast("请填写邀请码!");
            return;
        }
        if ("".equals(etName.getText().toString())) {
            ToastUtils.showToast("请填写姓名!");
            return;
        }
        if ("".equals(etId.getText().toString())) {
            ToastUtils.showToast("请填写身份证号!");
            return;
        }
        // Only the length is checked: for example, a 17-character ID number is rejected, while any
        // 18 characters pass.
        if (etId.getText().toString().length()!=18) {
            ToastUtils.showToast("身份证号码格式不正确!");
            return;
        }
        if ("".equals(etPhone.getText().toString())) {
            ToastUtils.showToast("请填写手机号!");
            return;
        }
        // Same length-only rule for the phone: exactly 11 characters are needed.
        if (etPhone.getText().toString().length()!=11) {
            ToastUtils.showToast("手机号格式不正确!");
            return;
        }
        if (city==null||province==null||county==null) {
            ToastUtils.showToast("请选择城市!");
            return;
        }
        if (levelid == null) {
            ToastUtils.showToast("请选择代理等级!");
            return;
        }
        // leftid and rightid are set only after a successful upload, so a photo that is still
        // uploading or failed to upload blocks submission here.
        if (leftid == null) {
            ToastUtils.showToast("请上传正面身份证!");
            return;
        }
        if (rightid == null) {
            ToastUtils.showToast("请上传反面身份证!");
            return;
        }
        String leftStr = Base64Utils.encodeFile(leftImagePath);
        String rightStr = Base64Utils.encodeFile(rightImagePath);
        // The form carries the uploaded image ids, the address parts and the level id. The fee is
        // not part of it and goes later with the payment request.
        PostFormBuilder builder = OkHttpUtils.post().url("https://api.example/oa/public/index.php/index/index/agency")
                .addParams("uid", SharePrefUtils.getUserId())
                .addParams("code", yqm.getText().toString())
                .addParams("realname",etName.getText().toString() )
                .addParams("IDnumber",etId.getText().toString() )
                .addParams("mobile",etPhone.getText().toString() )
                .addParams("ID_pic_1", leftid)
                .addParams("ID_pic_2", rightid)
                .addParams("province", province)
                .addParams("city", city)
                .addParams("county", county)
                .addParams("level", levelid)
                .tag(this);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (call.isCanceled()) {
                    return;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (response == null) {
                    return;
                }
                DaiLiShenQingResponse applyResponse = JsonUtils.parseByGson(response, DaiLiShenQingResponse.class);
                if (applyResponse == null) {
                    return;
                }
                // On success the data field carries the new agency id, and payType picks which
                // payment request receives it together with money.
                if ("200".equals(applyResponse.getCode())) {
                    String data = applyResponse.getData();//代理ID
                    switch (payType){
                        // Balance and Alipay show the pay alert before their request, while the
                        // WeChat path does not. All three callbacks still call dismissAlert.
                        case 1://余额
                            AlertUtils.payAlert(QuDlInputActivity.this);
                            postYuE(data);
                            break;
                        case 2://支付宝
                            AlertUtils.payAlert(QuDlInputActivity.this);
                            postAliPay(data);
                            break;
                        case 3://微信
                            postWx(data);
                            break;
                    }
                } else {
                    ToastUtils.showToast(applyResponse.getMs());
                }
            }
        });
    }

    /*余额支付
     * */
    private void postYuE(String id){
        OkHttpUtils.post().url("https://api.example/oa/public/index.php/index/yu/pay_aply")
                .addParams("agencyid",id)
                .addParams("total",money)
                .addParams("uid",SharePrefUtils.getUserId())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                            return;
                        }
                        // A cancelled call returns before this line, so the alert is dismissed
                        // only for other errors.
                        AlertUtils.dismissAlert();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The alert is dismissed before any parsing, so it closes even when the
                        // body is null or cannot be parsed.
                        AlertUtils.dismissAlert();
                        if (response == null) {
                            return;
                        }
                        DaiLiBanlanceResponse payResponse = JsonUtils.parseByGson(response, DaiLiBanlanceResponse.class);
                        if (payResponse == null) {
                            return;
                        }
                        if ("200".equals(payResponse.getCode())) {
                            ToastUtils.showToast("支付成功");
                            finish();
                        } else {
                            ToastUtils.showToast(payResponse.getMs());
                        }
                    }
                });
    }
    /*支付宝支付
     * */
    private void postAliPay(String id){
        OkHttpUtils.post().url("https://api.example/oa/public/index.php/index/alipay/ali_pay_aply")
                .addParams("agencyid",id)
                .addParams("total",money)
                .addParams("uid",SharePrefUtils.getUserId())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                            return;
                        }
                        AlertUtils.dismissAlert();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AlertUtils.dismissAlert();
                        if (response == null) {
                            return;
                        }
                        DaiLiBanlanceResponse payResponse = JsonUtils.parseByGson(response, DaiLiBanlanceResponse.class);
                        if (payResponse == null) {
                            return;
                        }
                        if ("200".equals(payResponse.getCode())) {
                            String str = payResponse.getData();
                            // Any "&amp;" in the returned order string is turned back into "&"
                            // before the string is passed on.
                            String content = str.replace("&amp;", "&");//给支付宝传递信息
                            // The 16 passed here is the message code that handler's switch waits
                            // for.
                            PayUtils.startAlipay(QuDlInputActivity.this, handler, 16, content);
                        } else {
                            ToastUtils.showToast(payResponse.getMs());
                        }
                    }
                });
    }

    // 支付宝支付结果
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 16:
                    @SuppressWarnings("unchecked")
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    String resultStatus = resultMap.get("resultStatus");
                    if ("9000".equals(resultStatus)) {
                        Toast.makeText(QuDlInputActivity.this, "支付宝支付成功！", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if ("4000".equals(resultStatus)) {
                        Toast.makeText(QuDlInputActivity.this, "支付宝支付失败！", Toast.LENGTH_SHORT).show();
                    } else if ("6001".equals(resultStatus)) {
                        Toast.makeText(QuDlInputActivity.this, "支付宝支付取消！", Toast.LENGTH_SHORT).show();
                    }
                    Log.e("tag", new Gson().toJson(resultMap));
                    break;
            }
        }
    };
    /*微信支付
     * */
    private void postWx(String id){
        OkHttpUtils.post().url("https://api.example/oa/public/index.php/index/wxpay/wx_pay_aply")
                .addParams("agencyid",id)
                .addParams("total",money)
                .addParams("uid",SharePrefUtils.getUserId())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (call.isCanceled()) {
                            return;
                        }
                        AlertUtils.dismissAlert();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AlertUtils.dismissAlert();
                        if (response == null) {
                            return;
                        }
                        WxQuYuResponse payResponse = JsonUtils.parseByGson(response, WxQuYuResponse.class);
                        if (payResponse == null) {
                            return;
                        }
                        if ("200".equals(payResponse.getCode())) {
                            WxQuYuResponse.DataBean data = payResponse.getData();
                            WxPayBean wxPayBean = new WxPayBean();
                            wxPayBean.setAppid(data.getAppid());
                            wxPayBean.setNoncestr(data.getNoncestr());
                            wxPayBean.setPackageX(data.getPackageX());
                            wxPayBean.setPartnerid(data.getPartnerid());
                            wxPayBean.setPrepayid(data.getPrepayid());
                            wxPayBean.setSign(data.getSign());
                            // The timestamp is turned into a string by appending "", because the
                            // bean stores it as text.
                            wxPayBean.setTimestamp(data.getTimestamp()+"");
                            // getInstance is called with mContext before the static toWxPay call,
                            // and its return value is not kept.
                            PayUtils.getInstance(mContext);
                            PayUtils.toWxPay(wxPayBean);
                        } else {
                            ToastUtils.showToast(payResponse.getMs());
                        }
                    }
                });
    }
    /*图片上传
     * */
    private void commitPic(String path) {
        mApiHelper.commitPic(path, new Observer<BaseBean<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<UserInfoBean> userInfoBeanBaseBean) {
                if (userInfoBeanBaseBean.getCode().equals("200")) {
                    // The side is taken from isLeftClicked when the response arrives, not when the
                    // upload began, so the id goes to whichever side was tapped last.
                    if (isLeftClicked) {
                        leftid = userInfoBeanBaseBean.getData().getId();
                    } else {
                        rightid = userInfoBeanBaseBean.getData().getId();
                    }
                } else {
                    // A non-"200" code only shows the message; the side's id keeps its previous
                    // value, null if no upload has succeeded yet.
                    ToastUtils.showToast(userInfoBeanBaseBean.getMs());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
    
    @Override
    public void onPaySuccess() {
        ToastUtils.showToast("支付成功！");
        finish();
    }

    @Override
    public void onPayError() {
        ToastUtils.showToast("支付失败！");
    }

    @Override
    public void onPayCancel() {
        ToastUtils.showToast("支付取消！");
    }
}
