/*
 * Shows tracking details for one shipment. initData reads the tracking number and carrier type
 * code from the Intent, sets the timeline style of EmsLineView, then getDetail posts both values.
 * On code "200" with data, it fills the carrier code and tracking number and appends one row per
 * trace through createView, with the first trace drawn darker. Any exception while handling the
 * response is caught and reported with a toast.
 */
package com.dralero.wdg.ui.activity.order;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.wdg.R;
import com.dralero.wdg.base.BaseActivity;
import com.dralero.wdg.bean.EmsResponse;
import com.dralero.wdg.util.JsonUtils;
import com.dralero.wdg.util.ToastUtils;
import com.dralero.wdg.widget.EmsLineView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class EmsActivity extends BaseActivity {
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_iv_r)
    ImageView titleIvR;
    @BindView(R.id.title_tv_r)
    TextView titleTvR;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.emsName)
    TextView emsName;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.bh)
    TextView bh;
    @BindView(R.id.emsLineView)
    EmsLineView emsLineView;
    /**
     * The "" defaults are replaced in initData by getStringExtra, which returns null for a missing
     * extra; getDetail checks for that null.
     */
    private String emsTypeCode = "";
    private String emsNo = "";

    @Override
    protected void initData() {
        initStatusBar(topView, false);
        titleContent.setText("物流详情");
        emsNo = getIntent().getStringExtra("emsNo");
        emsTypeCode = getIntent().getStringExtra("emsTypeCode");

        // The timeline is styled before any rows exist; rows are added later in the response
        // callback.
        emsLineView.setLineColor(Color.parseColor("#cccccc"));
        emsLineView.setIsFirst(true);
        emsLineView.setDrawEndPoint(false);
        emsLineView.setNormalIsEmpty(false);
        emsLineView.requestLayout();

        getDetail();
    }

    /**
     * 处理物流数据，生成每一条物流信息的view
     *
     * @param position 物流信息的位置
     * @param station  物流站点信息
     * @param time     物流时间
     * @return 一个代表物流信息的view
     */
    private View createView(int position, String station, String time) {
        // Inflated with no parent, because EmsLineView.addView attaches it afterwards.
        View view = View.inflate(this, R.layout.view_ems, null);

        TextView title = (TextView) view.findViewById(R.id.title);
        TextView content = (TextView) view.findViewById(R.id.content);

        // Only index 0, the first trace in the server's order, gets black3; all later rows get
        // gray_c. With three traces, the first is dark and the other two are grey.
        if (position == 0) {
            title.setTextColor(getResources().getColor(R.color.black3));
            content.setTextColor(getResources().getColor(R.color.black3));
        } else {
            title.setTextColor(getResources().getColor(R.color.gray_c));
            content.setTextColor(getResources().getColor(R.color.gray_c));
        }

        title.setText(station);
        content.setText(time);

        return view;
    }

    private void getDetail() {
        // Only a null value stops the request here, which happens when either extra was absent
        // from the launching Intent.
        if (emsNo == null || emsTypeCode == null) {
            ToastUtils.showToast("单号不正确！");
            return;
        }
        OkHttpUtils
                .post()
                .url("https://shop.example/oa/public/index.php/index/own/getOrderTraces")
                .addParams("code", emsNo)
                .addParams("type", emsTypeCode)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        call.isCanceled();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            // The try covers parsing and every row built from it, so a bad field,
                            // including a null trace list, ends in the "check the tracking number"
                            // toast instead of a crash.
                            try {
                                EmsResponse emsResponse = JsonUtils.parseByGson(response, EmsResponse.class);
                                if (emsResponse == null) {
                                    return;
                                }
                                if ("200".equals(emsResponse.getCode())) {
                                    // The server message is shown as a toast on success as well as
                                    // on failure.
                                    ToastUtils.showToast(emsResponse.getMs());
                                    if (emsResponse.getData() != null) {
                                        emsName.setText(emsResponse.getData().getShipperCode());
                                        // The tel view always gets this fixed text; no phone value
                                        // is read from the response.
                                        tel.setText("手机号暂缺");
                                        bh.setText(emsResponse.getData().getLogisticCode());
                                        List<EmsResponse.DataBean.ListBean> traces = emsResponse.getData().getList();
                                        for (int i = 0; i < traces.size(); i++) {
                                            EmsResponse.DataBean.ListBean bean = traces.get(i);
                                            String acceptTime = bean.getAcceptTime();
                                            String acceptStation = bean.getAcceptStation();
                                            View view = createView(i, acceptStation, acceptTime);
                                            emsLineView.addView(view);
                                        }
                                        // Called once after all rows have been added, so the
                                        // timeline is laid out again with its new children.
                                        emsLineView.requestLayout();
                                    }
                                } else {
                                    ToastUtils.showToast(emsResponse.getMs());
                                }
                            } catch (Exception e) {
                                ToastUtils.showToast("物流信息不完善，请检查单号是否正确！");
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ems;
    }

    @OnClick(R.id.title_finish)
    public void onViewClicked() {
        finish();
    }

    /**
     * Holds a name and content pair of strings with plain getters and setters.
     */
    private class EmsOrder {
        private String name;
        private String content;

        public EmsOrder(String name, String content) {
            this.name = name;
            this.content = content;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
