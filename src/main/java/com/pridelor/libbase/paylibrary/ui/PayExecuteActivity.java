/*
 * Shows the membership purchase page: a feature banner or web page, a selectable list of VIP
 * plans, user comments and a button that starts payment. A click runs confirmOrder, createOrder
 * and choosePayTypeFor, then an Alipay, WeChat or QR-code flow. After the payment SDK reports
 * success, a repeating main-thread runnable queries order status through
 * PayExecuteActivity$PayStatusCallback until a paid status arrives. The order number passes
 * between these steps only through PayConfigManager under ORDER_NUM. lastPayType, pageActive and
 * pendingCancelCheck, changed by lifecycle callbacks, detect a user who leaves during payment and
 * a page that gets covered.
 */
package com.pridelor.libbase.paylibrary.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.paylibrary.PayApi;
import com.pridelor.libbase.paylibrary.PayCodes;
import com.pridelor.libbase.paylibrary.PayConfigManager;
import com.pridelor.libbase.paylibrary.PaySdk;
import com.pridelor.libbase.paylibrary.R;
import com.pridelor.libbase.paylibrary.alipay.AlipayHelper;
import com.pridelor.libbase.paylibrary.base.BasePayActivity;
import com.pridelor.libbase.paylibrary.execeptions.PayCancelException;
import com.pridelor.libbase.paylibrary.execeptions.PayFailureException;
import com.pridelor.libbase.paylibrary.execeptions.QueryPayStatusException;
import com.pridelor.libbase.paylibrary.net.data.AliPayData;
import com.pridelor.libbase.paylibrary.net.data.PayConfigData;
import com.pridelor.libbase.paylibrary.net.data.PayStatusData;
import com.pridelor.libbase.paylibrary.net.data.UserCommentsData;
import com.pridelor.libbase.paylibrary.net.data.VipFeature;
import com.pridelor.libbase.paylibrary.net.data.VipTypeInfo;
import com.pridelor.libbase.paylibrary.net.data.WxPayData;
import com.pridelor.libbase.paylibrary.ui.adapter.UserCommentsAdapter;
import com.pridelor.libbase.paylibrary.ui.adapter.VipFeatureBannerAdapter;
import com.pridelor.libbase.paylibrary.ui.callback.ResetPayListener;
import com.pridelor.libbase.paylibrary.view.WebViewContainer;
import com.pridelor.libbase.paylibrary.wxpay.QWxPay;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import unnamed.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import qcom.common.QApiResult;

import unnamed.ApiCallback;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.ApiRequest2;
import unnamed.HttpClient;
import unnamed.Logger;
import unnamed.PostRequest;
import unnamed.RequestHandle;
import unnamed.ResUtils;
import unnamed.StatusBarUtils2;

public class PayExecuteActivity extends BasePayActivity {
    private static final String TAG = PayExecuteActivity.class.getSimpleName();
    /**
     * The one polling task. It is assigned only in schedulePayStatusCheck and is never cleared, so
     * once it is set, later schedule calls return early, even after stopPayStatusPolling has
     * removed it from the handler.
     */
    private Runnable checkPayRunnable;
    private TextView openButton;
    /**
     * Plan options appended by VipAdapter's constructor; the first starts selected, and
     * onVipItemClick keeps one selected at a time.
     */
    private final List<VipOption> vipTypes = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UserCommentsAdapter commentsAdapter;
    private final ArrayList<UserCommentsData> userComments = new ArrayList<>();
    /**
     * Channel code (201 or 202) of an SDK payment still waiting for its callback. Each callback
     * clears it, and onResume reports a cancel if it is still set after the page was stopped.
     */
    private String lastPayType;
    private ProgressDialog loadingDialog;
    /**
     * Time in epoch millis of the last accepted Alipay launch, used by the three-second guard in
     * startAliPay; it starts at 0, so the first launch passes.
     */
    private long lastPayClickTime;
    /**
     * Kept so onDestroy can cancel the pay-info request if it is still running.
     */
    private RequestHandle aliPayRequest;
    private RequestHandle wxPayRequest;
    private PaySdk.PayResultListener payStatusListener;
    /**
     * Optional hook that confirmOrder runs before it creates an order.
     */
    private PayRequestHandler payHandler;
    /**
     * Set in onStop and consumed by the next onResume to check for an SDK payment left without a
     * result.
     */
    private boolean pendingCancelCheck;
    private QrPayDialog qrcodeDialog;
    private boolean resumed;
    /**
     * True while the page is in front and no planned exit is under way. onPause shows a warning
     * toast when it is still true, so the planned exit paths (pay click, agreement link, home or
     * recents broadcast, back or home key, finish) clear it first.
     */
    private boolean pageActive = true;
    /**
     * Page show and click ids go to DataSdk.recordPage. NEW_OPEN_TAG is the button tag that lets
     * setPriceText update the button when show_open_btn_vip_price is false.
     */
    public static final String
        CLICK_EVENT_ID = "ct_v_ck",
        SHOW_EVENT_ID = "ct_v_sh",
        NEW_OPEN_TAG = "NEW_OPEN";

    public static String AGREEMENT_URL = "https://agree.vendor.example/pay/agreement/i18n";

    private ResetPayListener resetPayListener;

    // Hook called once the payment has been confirmed
    public void onPayResult(String payType, VipOption vipOption) {}

    @Override
    public String getLayoutName() {
        return "qnet_activity_pay_execute";
    }

    // 注册home键广播
    private final BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        public final String reasonKey = "reason";
        public final String homeKeyValue = "homekey";
        public final String recentAppsValue = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                if (TextUtils.equals(reason, homeKeyValue))
                    deactivatePage(PayExecuteActivity.this);
                  else if (TextUtils.equals(reason, recentAppsValue))
                    deactivatePage(PayExecuteActivity.this);

            }
        }
    };

    /**
     * Fills the activity's vipTypes in its constructor, so onPayButtonClick and setPriceText read
     * the same list; a null or empty plan list from the config leaves it empty.
     */
    public class VipAdapter extends RecyclerView.Adapter<VipViewHolder> {
        public VipAdapter() {
            List<VipTypeInfo> vipTypeList = PayConfigManager.getInstance().getVipTypes();
            if (vipTypeList == null || vipTypeList.isEmpty()) return ;
            for (VipTypeInfo vipTypeInfo : vipTypeList) {
                VipOption vipOption = new VipOption();
                vipOption.setTitle(vipTypeInfo .getTitle());
                vipOption.setPrice(vipTypeInfo.getPrice());
                vipOption.setDescription(vipTypeInfo.getDescription());
                vipOption.setDeleteLine(vipTypeInfo.isDeleteLine());
                vipOption.setPromote(vipTypeInfo.getPromote());
                vipOption.setVipTypeNum(vipTypeInfo.getVipTypeNum());
                // Only the plan at index 0 starts selected; initViews relies on this when it shows
                // the first price on the button.
                vipOption.setSelect(vipTypeList.indexOf(vipTypeInfo) == 0);
                vipTypes.add(vipOption);
            }
        }

        @Override
        @NonNull
        public VipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final int resource = PayExecuteActivity.this.getLayoutResource("qnet_item_vip");
            View view = LayoutInflater.from(parent.getContext()).inflate(resource,
                    parent, false);
            return new VipViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VipViewHolder holder, int position) {
            final VipOption vipOption = vipTypes.get(position);
            holder.tvTitle.setText(vipOption.getTitle());
            holder.tvTitle.setSelected(vipOption.isSelect());
            // The position is stored as the background's content description.
            holder.background.setContentDescription(String.valueOf(position));
            holder.background.setSelected(vipOption.isSelect());
            holder.itemBackground.setSelected(vipOption.isSelect());
            holder.tvPromote.setSelected(vipOption.isSelect());
            holder.tvPrice.setSelected(vipOption.isSelect());
            if (!TextUtils.isEmpty(vipOption.getPromote())) {
                holder.tvPromote.setVisibility(View.VISIBLE);
                holder.tvPromote.setText(vipOption.getPromote());
            } else holder.tvPromote.setVisibility(View.GONE);
            final int res = ResUtils.getResId(PayExecuteActivity.this, "qnet_pay_price");
            final String price = PayExecuteActivity.this.getString(res, vipOption.getPrice());
            SpannableString span = new SpannableString(price);
            // Shrinks only the first character of the formatted price to 12dp; the span covers
            // index 0 to 1, so the formatted string must have at least one character.
            span.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, Resources.getSystem().getDisplayMetrics())), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvPrice.setText(span);
            holder.tvDescribe.setText(vipOption.getDescription());
            // The flags are replaced, not combined: strike-through for a plan marked deleteLine, 0
            // otherwise. Resetting them matters because recycled holders keep the previous
            // position's paint.
            if (vipOption.isDeleteLine()) holder.tvDescribe.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            else holder.tvDescribe.getPaint().setFlags(0);
            holder.itemView.setOnClickListener(view -> onVipItemClick(vipOption, view));
        }

        @Override
        public int getItemCount() {
            return vipTypes.size();
        }

        /**
         * Keeps a single selection. VipOption does not override equals, so the match is by
         * identity. Clicking the plan that is already selected does nothing; otherwise every other
         * selected option is cleared, the whole list is redrawn and the button price is updated.
         */
        private void onVipItemClick(VipOption vipOption, View view) {
            if (vipOption.isSelect()) return;
            for (VipOption option : vipTypes) {
                if (option.equals(vipOption)) {
                    option.setSelect(true);
                } else if (option.isSelect) {
                    option.setSelect(false);
                }
            }
            notifyDataSetChanged();
            PayExecuteActivity.updatePriceText(PayExecuteActivity.this, vipOption.getPrice());
        }
    }


    public class VipViewHolder extends RecyclerView.ViewHolder {
        public ImageView background;
        public TextView tvTitle;
        public TextView tvPrice;
        public TextView tvDescribe;
        public TextView tvPromote;
        public View itemBackground;

        public VipViewHolder(@NonNull View itemView) {
            super(itemView);
            final int rid = PayExecuteActivity.this.getIdResource("qnet_vip_background");
            background = itemView.findViewById(rid);
            tvPromote = itemView.findViewById(PayExecuteActivity.this.getIdResource("qnet_vip_promote"));
            tvTitle = itemView.findViewById(PayExecuteActivity.this.getIdResource("qnet_vip_title"));
            tvPrice = itemView.findViewById(PayExecuteActivity.this.getIdResource("qnet_vip_price"));
            tvDescribe = itemView.findViewById(PayExecuteActivity.this.getIdResource("qnet_vip_describe"));
            itemBackground = itemView.findViewById(R.id.qnet_vip_item_backgroud);
        }
    }

    /**
     * One plan as shown in the list. vipTypeNum is sent as goodsId when an order is created, as
     * vipTypeNum to both pay endpoints, and to the QR dialog.
     */
    public static class VipOption implements Serializable {
        private boolean isSelect;
        private boolean isDeleteLine;
        private String title;
        private String price;
        private String description;
        private String promote;
        private String vipTypeNum;

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getVipTypeNum() {
            return vipTypeNum;
        }

        public String getPromote() {
            return promote;
        }

        public boolean isDeleteLine() {
            return isDeleteLine;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setDeleteLine(boolean deleteLine) {
            isDeleteLine = deleteLine;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPromote(String promote) {
            this.promote = promote;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVipTypeNum(String vipTypeNum) {
            this.vipTypeNum = vipTypeNum;
        }
    }

    /**
     * confirmOrder calls this with the current ORDER_NUM. The order is created only if the
     * implementation later calls finish on the callback.
     */
    public interface PayRequestHandler {
        void requestPay(PayFinishCallback callback, String orderNumber);
    }

    public interface PayFinishCallback {
        void finish();
    }

    /**
     * Cancels outstanding pay-info requests and removes the polling task, so no status query runs
     * against the destroyed page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterHomeKeyReceiver();
        Logger.logDebug(TAG, "onDestroy");
        if (aliPayRequest != null)
            HttpClient.cancel(aliPayRequest);
        if (wxPayRequest != null)
            HttpClient.cancel(wxPayRequest);
        if (payHandler != null) payHandler = null;
        stopPayStatusPolling();
    }

    @Override
    public void initViews() {
        LogHelper.logDebug("LoginText", "initData");
        PayConfigData config = PayConfigManager.getInstance().getPayConfig();
        // Without a pay config nothing is set up: openButton, the plan list and the click
        // listeners stay unset, and event 101 is not reported.
        if (config == null) {
            return;
        }
        reportPayEventNoMessage("101", "");
        View closeView = findViewById(R.id.qnet_page_close);
        // Banner mode builds slides from the config's banner list and fills the optional title,
        // subtitle and contact fields only when both the view and the text exist.
        if (isBannerShown()) {
            closeView.setVisibility(View.VISIBLE);
            List<VipFeature> features = new ArrayList<>();
            List<String> bannerList = config.getBuyInfo().getBannerList();
            for (int i = 0; i < bannerList.size(); i++) {
                features.add(new VipFeature(bannerList.get(i)));
            }
            Banner banner = findViewById(R.id.qnet_page_banner);
            banner.addBannerLifecycleObserver(this).setAdapter(new VipFeatureBannerAdapter(features));
            banner.setVisibility(View.VISIBLE);
            CircleIndicator indicator = findViewById(R.id.custom_indicator);
            if (indicator != null) {
                indicator.setVisibility(View.VISIBLE);
                // A layout-provided indicator is used where it is; otherwise a new CircleIndicator
                // is attached to the banner.
                banner.setIndicator(indicator, false);
            } else {
                banner.setIndicator(new CircleIndicator(this));
            }
            TextView tvPayTitle = findViewById(R.id.tv_pay_title);
            TextView tvPaySubTitle = findViewById(R.id.tv_pay_sub_title);
            TextView tvServiceQq = findViewById(R.id.tv_pay_service_qq);
            TextView tvServiceEmail = findViewById(R.id.tv_pay_service_email);
            PayConfigData.BuyInfoDTO buyInfo = config.getBuyInfo();
            if (tvPayTitle != null && !TextUtils.isEmpty(buyInfo.getBuyTitle())) {
                tvPayTitle.setText(buyInfo.getBuyTitle());
                tvPayTitle.setVisibility(View.VISIBLE);
            }
            if (tvPaySubTitle != null && !TextUtils.isEmpty(buyInfo.getBuySubTitle())) {
                tvPaySubTitle.setText(buyInfo.getBuySubTitle());
                tvPaySubTitle.setVisibility(View.VISIBLE);
            }
            if (tvServiceQq != null && !TextUtils.isEmpty(config.getQq())) {
                tvServiceQq.setText(config.getQq());
                tvServiceQq.setVisibility(View.VISIBLE);
            }
            if (tvServiceEmail != null && !TextUtils.isEmpty(config.getEmail())) {
                tvServiceEmail.setText(config.getEmail());
                tvServiceEmail.setVisibility(View.VISIBLE);
            }
        } else {
            // The same array resource is read twice: as a typed array for drawable ids and as an
            // int array only for its length. The titles array must have at least as many entries,
            // or texts[i] throws.
            TypedArray icons = getApplication().getResources().obtainTypedArray(PaySdk.getInstance().getBannerIconsRes());
            int[] iconIds = getResources().getIntArray(PaySdk.getInstance().getBannerIconsRes());
            String[] texts = getResources().getStringArray(PaySdk.getInstance().getBannerTitlesRes());
            if (iconIds.length > 0) {
                List<VipFeature> features = new ArrayList<>();
                for (int i = 0; i < iconIds.length; i++) {
                    // Falls back to the default header image when entry i holds no resource.
                    int resourceId = icons.getResourceId(i, R.mipmap.qent_ic_pay_login_header);
                    String text = texts[i];
                    features.add(new VipFeature(resourceId, text));
                }
                Banner banner = findViewById(R.id.qnet_page_banner);
                banner.addBannerLifecycleObserver(this).setAdapter(new VipFeatureBannerAdapter(features));
                banner.setVisibility(View.VISIBLE);
                CircleIndicator indicator = findViewById(R.id.custom_indicator);
                if (indicator != null) {
                    indicator.setVisibility(View.VISIBLE);
                    banner.setIndicator(indicator, false);
                } else {
                    banner.setIndicator(new CircleIndicator(this));
                }
            } else {
                // With no banner icons, the page shows the config's HTML instead and forwards
                // reset requests to the listener set through setResetPayListener.
                String buyHtml = config.getBuyHtml();
                WebViewContainer webView = findViewById(R.id.qnet_pay_web_container);
                webView.setOnResetPayListener(new ResetPayListener() {
                    @Override
                    public void onResetPay() {
                        ResetPayListener listener = PayExecuteActivity.this.getResetPayListener();
                        if (listener != null) {
                            listener.onResetPay();
                        }
                    }
                });
                webView.loadPage(buyHtml, true);
                webView.setVisibility(View.VISIBLE);
            }
            // The typed array is recycled in both inner branches, after the loop that reads it.
            icons.recycle();
        }
        ((RecyclerView) findViewById(getIdResource("qnet_pay_recycler_view"))).setAdapter(new VipAdapter());
        openButton = findViewById(getIdResource("qnet_tv_open"));
        openButton.setOnClickListener(view -> onPayButtonClick(view));
        if (vipTypes != null && !vipTypes.isEmpty() && vipTypes.get(0) != null) {
            setPriceText(vipTypes.get(0).getPrice());
        }
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayExecuteActivity.this.onBackPressed();
            }
        });
        initComments();
        // The reset listener must be set before initViews runs to get this notice that the page is
        // built.
        if (getResetPayListener() != null) {
            getResetPayListener().onInitFinished();
        }
        TextView tvAgreement = findViewById(R.id.tv_pay_service_agreement);
        if (tvAgreement != null) {
            tvAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The agreement page leaves this one on purpose, so pageActive is cleared
                    // before it opens, which suppresses the onPause warning.
                    deactivatePage(PayExecuteActivity.this);
                    openServiceAgreement(PayExecuteActivity.this);
                }
            });
        }
        // Unless the page was started with renew true, checks at once whether an earlier payment
        // already succeeded.
        if (!getBooleanExtra("renew")) {
            verifyPaymentStatus();
        }
    }

    /**
     * Hides the comments header and list on error or on an empty reply. Otherwise it replaces the
     * contents of userComments in place, so the adapter, built on that same list, sees the new
     * items.
     */
    private void initComments() {
        final ImageView ivUserCommentsTitle = findViewById(R.id.iv_user_comments_title);
        final RecyclerView rvUserCommentsList = findViewById(R.id.rv_user_comments_list);
        rvUserCommentsList.setLayoutManager(new LinearLayoutManager(this));
        commentsAdapter = new UserCommentsAdapter(this, userComments);
        rvUserCommentsList.setAdapter(commentsAdapter);

        PayApi netHelper = new PayApi();
        netHelper.fetchUserComments(new ApiCallback2<ArrayList<UserCommentsData>>() {

            @Override
            public void onSuccess(ArrayList<UserCommentsData> data) {
                if (data == null || data.isEmpty()) {
                    ivUserCommentsTitle.setVisibility(View.GONE);
                    rvUserCommentsList.setVisibility(View.GONE);
                } else {
                    ivUserCommentsTitle.setVisibility(View.VISIBLE);
                    rvUserCommentsList.setVisibility(View.VISIBLE);
                    userComments.clear();
                    userComments.addAll(data);
                    if (commentsAdapter != null)
                        commentsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException throwable) {

                ivUserCommentsTitle.setVisibility(View.GONE);
                rvUserCommentsList.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Sends one order-status query for ORDER_NUM. With silent false it first shows an
     * indeterminate dialog that cannot be cancelled and stores it in loadingDialog, replacing any
     * earlier one; PayStatusCallback later dismisses the dialog stored there.
     */
    private void queryPayStatus(boolean silent, String payType, PayExecuteActivity.VipOption vipOption) {
        if (!silent) {
            loadingDialog = new ProgressDialog(this);//默认创建进度条风格的对话框
            loadingDialog.setMessage(getResources().getString(getStringResource("qnet_downloading_data")));
            loadingDialog.setCancelable(false);//不能被返回键终止
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//对话框风格为进度条
            loadingDialog.setIndeterminate(true);
            loadingDialog.show();//显示到screen
        }
        LogHelper.logDebug(TAG, "getPayStatus--orderNo=" + PayConfigManager.getInstance().getString("ORDER_NUM"));
        ApiRequest2 queryRequest = (ApiRequest2) HttpClient.get("api/v1/order/query").addParam("orderNo", PayConfigManager.getInstance().getString("ORDER_NUM"));
        queryRequest.execute(new ApiCallback<QApiResult<PayStatusData>, PayStatusData>(new PayExecuteActivity$PayStatusCallback(this, payType, vipOption)) {});
    }

    /**
     * Ignores null and does nothing once the activity is destroyed.
     */
    private void dismissLoading(ProgressDialog loadingDialog) {
        if (loadingDialog == null) return;
        if (!this.isDestroyed())
            loadingDialog.dismiss();
    }

    /**
     * Posts goodsId and reads the reply as JSON with code and message. Code 607 shows a non-empty
     * message as a toast; code 600 stores data.orderNo as ORDER_NUM and goes on to the channel
     * choice; other codes or an empty orderNo end here. Example: {code:600, message:"",
     * data:{orderNo:"A1"}} stores A1 and calls choosePayType. A reply without a message key throws
     * JSONException, which is only printed.
     */
    private void createOrder(VipOption vipOption) {

        try {
            PostRequest postRequest = HttpClient.post("api/v1/order/create");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("goodsId", vipOption.vipTypeNum);
            postRequest.setBody(jsonObject.toString());
            ((PostRequest) postRequest.setMode(0)).execute(new ApiCallback<QApiResult<String>, String>(new ApiCallback2<String>() {

                @Override
                public void onSuccess(String data) {
                    try {
                         JSONObject jsonObject = new JSONObject(data);
                         int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        if (code == 607) {
                            if(!TextUtils.isEmpty(message))
                                ToastUtils.showShort(PayExecuteActivity.this, message);
                        } else if (code == 600) {
                            String orderNo = jsonObject.getJSONObject("data").getString("orderNo");
                            LogHelper.logDebug(TAG, "createOrder onSuccess---orderNo=" + orderNo);
                            if (!TextUtils.isEmpty(orderNo)) {
                                PayConfigManager.getInstance().putString("ORDER_NUM", orderNo);
                                choosePayType(PayExecuteActivity.this, vipOption);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onError(ApiException throwable) {
                    LogHelper.logDebug(TAG, "createOrder onError : " + throwable.getMessage());
                    final String errorMessage = throwable.getCode() + ":" + throwable.getMessage();
                    reportPayEventFull(PayExecuteActivity.this, "105", "202", errorMessage);
                }
            }
            ){});
        } catch (Exception ignore){

        }

    }

    /**
     * Asks the server for Alipay order info for ORDER_NUM and the plan, then hands it to
     * startAliPay. A failure is reported as event 105 on channel 202 with the code, message and
     * order number.
     */
    private void requestAliPay(VipOption vipOption) {
        LogHelper.logDebug(TAG, "aliPayClick");
        aliPayRequest = ((ApiRequest2) HttpClient.get("api/v1/goAliPay").setMode(0)
                .addParam("orderNum", PayConfigManager.getInstance().getString("ORDER_NUM"))
                .addParam("vipTypeNum", vipOption.getVipTypeNum()))
                .execute(new ApiCallback<QApiResult<AliPayData>, AliPayData>(new ApiCallback2<AliPayData>() {

            @Override
            public void onSuccess(AliPayData data) {
                LogHelper.logDebug(TAG, "goAliPay---onSuccess");
                startAliPay(data.getOrderInfo(), vipOption);
            }

            @Override
            public void onError(ApiException throwable) {
                LogHelper.logDebug(TAG, "goAliPay onError : " + throwable.getMessage());
                final String errorMessage = throwable.getCode() + ":" + throwable.getMessage() + "："
                        + "支付宝支付:订单号：" + PayConfigManager.getInstance().getString("ORDER_NUM");
                reportPayEventFull(PayExecuteActivity.this, "105", "202", errorMessage);
            }
        }){});
    }

    /**
     * Starts the repeating status poll. The first query runs one interval after scheduling, and
     * each run posts itself again. slow picks 5000 ms and also makes every query silent; otherwise
     * the poll runs every 2000 ms and shows the loading dialog on each query. Example: the QR flow
     * passes slow true, so queries run at 5 s, 10 s and 15 s without a dialog until a paid status
     * stops them.
     */
    private void schedulePayStatusCheck(boolean slow, final String payType, final VipOption vipOption) {
        if (this.isDestroyed()) {
            LogHelper.logDebug(TAG, "getPayStatus---页面已销毁");
            return;
        }
        if (checkPayRunnable != null) {
            LogHelper.logDebug(TAG, "getPayStatus---checkPayRunnable != null");
            return;
        }
        final long interval = slow ? 5000 : 2000;
        checkPayRunnable = new Runnable() {
            @Override
            public void run() {
                queryPayStatusFor(PayExecuteActivity.this, slow, payType, vipOption);
                getMainHandler(PayExecuteActivity.this).postDelayed(this, interval);
            }
        };
        mainHandler.postDelayed(checkPayRunnable, interval);
    }

    /**
     * Refuses to launch on a destroyed page and reports that as event 105. Otherwise it opens
     * Alipay only if more than 3000 ms have passed since the last accepted launch. Example:
     * launches at t=10000 and t=12000 leave the second one ignored with no report or toast.
     */
    public  void startAliPay(final String orderInfo, final VipOption vipOption) {
        if (this.isDestroyed()) {
            reportPayEvent("105", "202", "2023调取支付宝之前页面已被销毁");
            LogHelper.logDebug(TAG, "startAliPay---errorMessage=" + "2023调取支付宝之前页面已被销毁");
            return;
        }
        if (Math.abs(lastPayClickTime - System.currentTimeMillis()) > 3000) {
            lastPayClickTime = System.currentTimeMillis();
            // Marked as pending before the SDK opens, so onResume can report a cancel if the user
            // comes back without any callback.
            lastPayType = "202";
            AlipayHelper.getInstance(PayExecuteActivity.this).pay(orderInfo, new AlipayHelper.PayCallback() {
                @Override
                public void onPaySuccess() {
                    // Each SDK outcome clears the pending type first, so onResume does not report
                    // the same payment again; success then starts the 2000 ms poll.
                    resetLastPayType(PayExecuteActivity.this);
                    scheduleStatusCheckFor(PayExecuteActivity.this, false, "202", vipOption);
                    LogHelper.logDebug(TAG, "startAliPay---onPaySuccess");
                }

                @Override
                public void onPayError(int code, String data) {
                    resetLastPayType(PayExecuteActivity.this);
                    final String errorMessage = code + ":" + data;
                    reportPayEventFull(PayExecuteActivity.this, "105", "202", errorMessage);
                    Toast.makeText(PayExecuteActivity.this, "" + data, Toast.LENGTH_SHORT).show();
                    LogHelper.logDebug(TAG, "startAliPay---onPayError--errorMessage=" + errorMessage);
                }

                @Override
                public void onPayCancel(String message) {
                    Logger.logDebug(TAG, "onPayCancel");
                    resetLastPayType(PayExecuteActivity.this);
                    reportPayEventFull(PayExecuteActivity.this, "104", "202", message);
                    int pay_cancel = ResUtils.getResId(PayExecuteActivity.this, "qnet_pay_cancel");
                    Toast.makeText(PayExecuteActivity.this, pay_cancel, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * These static bridges expose private methods and fields to the callback classes such as
     * PayExecuteActivity$PayStatusCallback. Each one takes the activity instance, which must not
     * be null.
     */
    public static void scheduleStatusCheckFor(PayExecuteActivity activity, boolean slow, String payType, VipOption vipOption) {
        activity.schedulePayStatusCheck(slow, payType, vipOption);
    }

    public static void createOrderFor(PayExecuteActivity activity, VipOption vipOption) {
        activity.createOrder(vipOption);
    }

    public static void queryPayStatusFor(PayExecuteActivity activity, boolean silent, String payType, PayExecuteActivity.VipOption vipOption) {
        activity.queryPayStatus(silent, payType, vipOption);
    }

    /**
     * Returns the value it stored.
     */
    public static boolean setPageActive(PayExecuteActivity activity, boolean active) {
        activity.pageActive = active;
        return active;
    }

    public static void reportPayEventFor(PayExecuteActivity activity, String eventType, String payChannel) {
        activity.reportPayEventNoMessage(eventType, payChannel);
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Returns the live list, so callers see later selection changes.
     */
    public static List getVipTypes(PayExecuteActivity activity) {
        return activity.vipTypes;
    }

    public static String getLastPayType(PayExecuteActivity activity) {
        return activity.lastPayType;
    }

    public static void resetLastPayType(PayExecuteActivity activity) {
        activity.clearLastPayType();
    }

    public static PaySdk.PayResultListener getPayStatusListenerOf(PayExecuteActivity activity) {
        return activity.payStatusListener;
    }

    public static boolean isResumed(PayExecuteActivity activity) {
        return activity.resumed;
    }

    public static void stopStatusPollingFor(PayExecuteActivity activity) {
        activity.stopPayStatusPolling();
    }

    public static void reportPayEventFull(PayExecuteActivity activity, String payFailure, String payChannel, String errorMessage) {
        activity.reportPayEvent(payFailure, payChannel, errorMessage);
    }

    public static ArrayList getUserComments(PayExecuteActivity activity) {
        return activity.userComments;
    }

    public static void updatePriceText(PayExecuteActivity activity, String price) {
        activity.setPriceText(price);
    }

    public static void deactivatePage(PayExecuteActivity activity) {
        activity.setPageInactive();
    }

    public static QrPayDialog getQrcodeDialog(PayExecuteActivity activity) {
        return activity.qrcodeDialog;
    }

    public static ProgressDialog getLoadingDialog(PayExecuteActivity activity) {
        return activity.loadingDialog;
    }

    public static UserCommentsAdapter getUserCommentsAdapter(PayExecuteActivity activity) {
        return activity.commentsAdapter;
    }

    public static void choosePayType(PayExecuteActivity activity, VipOption vipOption) {
        activity.choosePayTypeFor(vipOption);
    }

    public static void dismissLoadingFor(PayExecuteActivity activity, ProgressDialog loadingDialog) {
        activity.dismissLoading(loadingDialog);
    }

    public static Handler getMainHandler(PayExecuteActivity activity) {
        return activity.mainHandler;
    }

    private void clearLastPayType() {
        this.lastPayType = null;
    }

    /**
     * Needs a non-empty price and a bound button. When the show_open_btn_vip_price flag is false,
     * the text changes only if the button's tag is NEW_OPEN. The text is the formatted price, a
     * space and the activate label, with the first character shrunk to 12dp.
     */
    private void setPriceText(String price) {
        if (openButton != null && !TextUtils.isEmpty(price)) {
            if (!getResources().getBoolean(R.bool.show_open_btn_vip_price)) {
                Object tag = openButton.getTag();
                if (tag == null || !NEW_OPEN_TAG.equals(tag.toString())) {
                    return;
                }
            }
            final String priceText = this.getString(ResUtils.getResId(this, "qnet_pay_price"), price);
            final SpannableString span = new SpannableString(priceText + " " + getString(R.string.qnet_activate_now));
            span.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, Resources.getSystem().getDisplayMetrics())), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            openButton.setText(span);
        }
    }

    private void setPageInactive() {
        pageActive = false;
    }

    /**
     * Removes queued runs of the polling task but leaves checkPayRunnable set.
     */
    private void stopPayStatusPolling() {
        LogHelper.logDebug(TAG, "getPayStatus---successPay---stopCheckPay");
        if (mainHandler != null && checkPayRunnable != null) {
            LogHelper.logDebug(TAG, "getPayStatus---handler.removeCallbacks(checkPayRunnable)");
            mainHandler.removeCallbacks(checkPayRunnable);
        }
    }

    /**
     * Opens the agreement page with the URL from the pay_agreement_url string resource; a null
     * context does nothing.
     */
    public static void openServiceAgreement(Context context) {
        if (context == null) {
            return;
        }
        PayServiceAgreementActivity.start(context, context.getString(R.string.pay_agreement_url));
    }

    private void registerHomeKeyReceiver() {
        BroadcastReceiver receiver = this.homeKeyReceiver;
        if (receiver != null) {
            registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    private void unregisterHomeKeyReceiver() {
        BroadcastReceiver receiver = this.homeKeyReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * The dialog reports the chosen channel position and plan back to onPayChannelChosen.
     */
    private void showPayDialog(VipOption vipOption) {
        PayDialog payDialog = PayDialog.newInstance();
        payDialog.setVipOption(vipOption);
        payDialog.setOnPayChannelClickListener((position, option) -> onPayChannelChosen(position, option));
        payDialog.show(getSupportFragmentManager(), "PayDialog");
    }

    /**
     * When a PayRequestHandler is set, it runs first, and the order is created only when it calls
     * finish and the page is still alive; without a handler the order is created at once.
     */
    private void confirmOrder(VipOption vipOption) {
        PayRequestHandler handler = payHandler;
        if (handler != null) {
            handler.requestPay(new PayFinishCallback() {
                @Override
                public void finish() {
                    if (!PayExecuteActivity.this.isDestroyed()) {
                        createOrderFor(PayExecuteActivity.this, vipOption);
                    }
                }
            }, PayConfigManager.getInstance().getString("ORDER_NUM"));
        } else {
            createOrder(vipOption);
        }
    }

    /**
     * Example: ["Wx"] goes straight to WeChat; ["Ali"] or any other single value goes to Alipay;
     * two or more entries, an empty list or null show the channel dialog. It assumes getPayConfig
     * is non-null, which initViews checked.
     */
    private void choosePayTypeFor(PayExecuteActivity.VipOption vipOption) {
        List<String> payTypeList = PayConfigManager.getInstance().getPayConfig().getPayTypeList();
        if (payTypeList != null && !payTypeList.isEmpty()) {
            if (payTypeList.size() < 2) {
                if ("Wx".equals(payTypeList.get(0))) {
                    payWithWxPay(vipOption);
                } else {
                    payWithAliPay(vipOption);
                }
            } else {
                showPayDialog(vipOption);
            }
        } else {
            showPayDialog(vipOption);
        }
    }

    /**
     * Logs every event with readable type and channel names. Only types 105, 104 and 108 get extra
     * handling, and for those an empty message is replaced by a fixed placeholder before it is
     * sent. Types 105 and 108 also send reportPayError, log a crash-reporter exception and record
     * exception_pay_failure; type 104 only logs a PayCancelException.
     */
    private void reportPayEvent(String eventType, String payChannel, String errorMessage) {
        String orderNum = PayConfigManager.getInstance().getString("ORDER_NUM");
        String eventTypeName = PayCodes.getStatusDescription(eventType);
        String channelName = PayCodes.getChannelName(payChannel);
        LogHelper.error("payEventReport,eventType:" + eventTypeName + ":payChannel:" + channelName + ":errorMessage:" + errorMessage + ":订单号：" + orderNum);
        Map<String, Object> errorParams = new HashMap<>();
        errorParams.put("支付方式", payChannel);
        if ("105".equals(eventType)) {
            if (TextUtils.isEmpty(errorMessage)) errorMessage = "没有原因";
            new PayApi().reportPayError(eventType, errorMessage);
            errorParams.put("失败原因", errorMessage);
            CrashReporter.logThrowable(new PayFailureException(eventTypeName));
            DataSdk.recordEvent(this, "exception_pay_failure", errorParams);
        } else if ("104".equals(eventType)) {
                if (TextUtils.isEmpty(errorMessage)) errorMessage = "没有原因";
                errorParams.put("取消原因", errorMessage);
                CrashReporter.logThrowable(new PayCancelException(eventTypeName));
            } else if ("108".equals(eventType)) {
                if (TextUtils.isEmpty(errorMessage)) errorMessage = "没有原因";
                new PayApi().reportPayError(eventType, errorMessage);
                errorParams.put("失败原因", errorMessage);
                CrashReporter.logThrowable(new QueryPayStatusException(eventTypeName));
                DataSdk.recordEvent(this, "exception_pay_failure", errorParams);
            }
        final String eventTypef = eventType;
        final String payChannelf = payChannel;
        final String orderNuml = orderNum;
        // Every event is posted to two endpoints with the same four parameters; success only
        // writes a report log line, and errors are ignored.
        final PostRequest eventReport = (PostRequest) HttpClient.post("pay/eventReport")
                .addParam("eventType", eventType)
                .addParam("payChannel", payChannel)
                .addParam("orderNum", orderNum)
                .addParam("failureReason", errorMessage);
        eventReport.execute(new ApiCallback<QApiResult<String>, String>(new ApiCallback2<String>() {
            @Override
            public void onSuccess(String data) {
                Logger.logReport(eventTypef + payChannelf + orderNuml);
            }

            @Override
            public void onError(ApiException throwable) {
            }
        }){});

        final String eventTypef1 = eventType;
        final String payChannelf1 = payChannel;
        final String orderNumm = orderNum;
        final PostRequest payReport = (PostRequest) HttpClient.post("pay/payReport")
                .addParam("eventType", eventType)
                .addParam("payChannel", payChannel)
                .addParam("orderNum", orderNum)
                .addParam("failureReason", errorMessage);

            payReport.execute(new ApiCallback<QApiResult<String>, String>(new ApiCallback2<String>() {
                @Override
                public void onSuccess(String data) {
                    Logger.logReport(eventTypef1 + payChannelf1 + orderNumm);
                }

                @Override
                public void onError(ApiException throwable) {}
            }){});

    }

    /**
     * Asks the server for WeChat prepay data for ORDER_NUM and the plan and passes its six fields
     * to startWxPay. A failure is reported as event 105 on channel 201.
     */
    private void requestWxPay(VipOption vipOption) {
        LogHelper.logDebug(TAG, "goWxPay");
        ApiRequest2 payRequest = (ApiRequest2) HttpClient.get("api/v1/goWxPay").setMode(0)
                .addParam("orderNum", PayConfigManager.getInstance().getString("ORDER_NUM"))
                .addParam("vipTypeNum", vipOption.getVipTypeNum());

        wxPayRequest = payRequest
                .execute(new ApiCallback<QApiResult<WxPayData>, WxPayData>(new ApiCallback2<WxPayData>() {
                    @Override
                    public void onSuccess(WxPayData data) {
                        LogHelper.logDebug(TAG, "goWxPay onSuccess");
                        final String appid = data.getAppid();
                        final String partnerid = data.getPartnerid();
                        final String prepayid = data.getPrepayid();
                        final String noncestr = data.getNoncestr();
                        final String timestamp = data.getTimestamp();
                        final String sign = data.getSign();
                        startWxPay(appid, partnerid, prepayid, noncestr, timestamp, sign, vipOption);
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        LogHelper.logDebug(TAG, "goWxPay onError : " + throwable.getMessage());
                        final String errorMessage = throwable.getCode() + ":" + throwable.getMessage() + "："
                                + "微信支付:订单号：" + PayConfigManager.getInstance().getString("ORDER_NUM") ;
                        reportPayEventFull(PayExecuteActivity.this, "105", "201", errorMessage);
                    }
                }) {});
    }

    /**
     * Clears pageActive because leaving for a pay app is expected, reports 106, then confirms the
     * selected plan. If no plan is selected, nothing happens after the report; if several are, the
     * last one wins.
     */
    private void onPayButtonClick(View view) {
        setPageInactive();
        reportPayEventNoMessage("106", "");
        VipOption vipOption = null;
        for (VipOption option : vipTypes) {
            if (option.isSelect()) vipOption = option;
        }
        if (vipOption != null) {
            confirmOrder(vipOption);
        }
    }

    /**
     * Runs after the startup fetchGoPay call. If HAS_PAY is 1, the global listener's onCancel
     * fires and a live, non-finishing page is replaced by PaySuccessActivity.
     */
    private void navigateToSuccessIfPaid() {
        if (PayConfigManager.getInstance().getString("HAS_PAY").equals("1")) {
            PaySdk.PayResultListener listener = PaySdk.getInstance().getPayResultListener();
            if (listener != null) listener.onCancel();
            if (!isDestroyed() && !isFinishing()) {
                startActivity(new Intent(this, PaySuccessActivity.class));
                PayExecuteActivity.this.finish();
            }
        }
    }

    /**
     * Position 2 opens the QR-code dialog, 0 opens Alipay, and any other position, such as 1,
     * opens WeChat.
     */
    private void onPayChannelChosen(int position, VipOption vipOption) {
        LogHelper.logDebug(TAG, "点击支付 : " + position);
        DataSdk.recordPage(this, CLICK_EVENT_ID);
        if (position == 2) showQrcodePay(vipOption);
        else if (position == 0) payWithAliPay(vipOption);
        else payWithWxPay(vipOption);
    }

    private void reportPayEventNoMessage(String eventType, String payChannel) {
        reportPayEvent(eventType, payChannel, "");
    }

    public void reloadWebContainer() {
        WebViewContainer webView = findViewById(R.id.qnet_pay_web_container);
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * canClick false is what the WeChat error fallback passes, and it reports 107; true reports
     * 102. Both then request Alipay order info.
     */
    public void reportAndPayWithAliPay(PayExecuteActivity.VipOption vipOption, boolean canClick) {
        if (!canClick) {
            reportPayEventNoMessage("107", "202");
        } else {
            reportPayEventNoMessage("102", "202");
        }
        requestAliPay(vipOption);
    }

    public void payWithAliPay(VipOption vipOption) { reportAndPayWithAliPay(vipOption, true); }

    public ResetPayListener getResetPayListener() {
        return resetPayListener;
    }

    public PaySdk.PayResultListener getPayStatusListener() {
        return payStatusListener;
    }

    /**
     * The result callback fires on both outcomes, and navigateToSuccessIfPaid decides from the
     * stored HAS_PAY flag.
     */
    public void verifyPaymentStatus() {
        new PayApi().fetchGoPay(() -> navigateToSuccessIfPaid());
    }

    /**
     * When PaySdk is ready, the web page reloads in place; otherwise pageActive is cleared so a
     * following pause shows no warning.
     */
    public void onResetPayUpdate() {
        final PaySdk instance = PaySdk.getInstance();
        if (instance.isReady()) {
            WebViewContainer webView = findViewById(R.id.qnet_pay_web_container);
            if (webView != null) webView.reload();
        } else {
            setPageInactive();
        }
    }

    public void setResetPayListener(ResetPayListener listener) {
        resetPayListener = listener;
    }


    public void reportAndPayWithWxPay(PayExecuteActivity.VipOption vipOption, boolean canClick) {
        if (!canClick) {
            reportPayEventNoMessage("107", "201");
        } else {
            reportPayEventNoMessage("102", "201");
        }
        requestWxPay(vipOption);
    }

    public void setLoginText(String loginText) {
        WebViewContainer webView = findViewById(R.id.qnet_pay_web_container);
        if (webView != null) {
            webView.setLoginText(loginText);
        }
    }

    public void setPayStatusListener(PaySdk.PayResultListener listener) {
        payStatusListener = listener;
    }

    public void setPayHandler(PayRequestHandler payHandler) {
        this.payHandler = payHandler;
    }

    @Override
    public void finish() {
        setPageInactive();
        super.finish();
    }

    /**
     * Like startAliPay but with no three-second guard: refuses on a destroyed page and reports
     * 105, otherwise marks 201 as pending and opens the WeChat SDK. Success starts the 2000 ms
     * poll for channel 201.
     */
    public void startWxPay(final String appId, final String partnerId, final String prepayId, final String nonceStr, final String timeStamp, final String sign, final VipOption vipOption) {
        if (this.isDestroyed()) {
            reportPayEvent("105", "201", "2024:调取Wx之前页面已被销毁");
            LogHelper.logDebug(TAG, "startWXPay：" +"2024:调取Wx之前页面已被销毁");
            return;
        }
        lastPayType = "201";
        QWxPay.getInstance(this).toWxPay(appId, partnerId, prepayId, nonceStr, timeStamp, sign, new QWxPay.WxPayListener() {
            @Override
            public void onPaySuccess() {
                LogHelper.logDebug(TAG, "startWXPay---onPaySuccess");
                resetLastPayType(PayExecuteActivity.this);
                scheduleStatusCheckFor(PayExecuteActivity.this, false, "201", vipOption);
            }

            @Override
            public void onPayError(int errCode, String s) {
                resetLastPayType(PayExecuteActivity.this);
                final String errorMessage = errCode + ":" + s;
                reportPayEventFull(PayExecuteActivity.this, "105", "201", errorMessage);
                LogHelper.logDebug(TAG, "startWXPay---onPayError---errorMessage=" + errorMessage);
                // Error code 1 from the WeChat SDK falls back to Alipay for the same plan and
                // reports 107; any other code shows the SDK's message.
                if (errCode == 1) PayExecuteActivity.this.reportAndPayWithAliPay(vipOption, false);
                else Toast.makeText(PayExecuteActivity.this, s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPayCancel(String s) {

                resetLastPayType(PayExecuteActivity.this);
                reportPayEventFull(PayExecuteActivity.this, "104", "201", s);
                int pay_cancel = ResUtils.getResId(PayExecuteActivity.this, "qnet_pay_cancel");
                Toast.makeText(PayExecuteActivity.this, pay_cancel, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void payWithWxPay(VipOption vipOption) { reportAndPayWithWxPay(vipOption, true); }

    /**
     * The PaySdk state callback runs after the default back handling, which normally finishes the
     * page.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PaySdk.StateCallback listener = PaySdk.getInstance().getStateCallback();
        if (listener != null) listener.onStateChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerHomeKeyReceiver();
        DataSdk.recordPage(this, SHOW_EVENT_ID);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Flags the next onResume to check whether an SDK payment was left without a callback.
        pendingCancelCheck = true;
        Logger.logDebug(TAG, "onStop");
    }

    @Override
    public void onPause() {
        Logger.logDebug(TAG, "onResume:" + this.pageActive);
        resumed = false;
        // pageActive still true here means no planned exit cleared it, so the page is treated as
        // covered and a warning toast is shown.
        if (pageActive) {
            unnamed.ToastUtils.showText(this.getApplicationContext(), "您的支付界面被覆盖，请确认支付环境是否安全");
        }
        super.onPause();
    }

    /**
     * When the dialog reports it is finished, the slow silent poll starts for channel 203.
     */
    private void showQrcodePay(VipOption vipOption) {
        qrcodeDialog = QrPayDialog.newInstance(vipOption.getVipTypeNum());
        qrcodeDialog.setListener(new QrPayDialog.QrCodeListener() {
            @Override
            public void onFinished() {
                scheduleStatusCheckFor(PayExecuteActivity.this, true, "203", vipOption);
            }
        });
        qrcodeDialog.show(getSupportFragmentManager(), "QrcodePayDialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logDebug(TAG, "onResume");
        if (getResources().getBoolean(R.bool.is_dark_status_bar)) {
            StatusBarUtils2.setStatusBarStyle(this, true, true, 0);
        }
        // resumed and pageActive are set separately: pageActive returns to true only if the page
        // is still resumed 500 ms later, so a quick pause right after resume keeps the warning
        // off.
        resumed = true;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isResumed(PayExecuteActivity.this)) setPageActive(PayExecuteActivity.this, true);
            }
        }, 500);
        // After a stop, waits 500 ms so a late SDK callback can clear lastPayType first. If it is
        // still set, the payment is reported as event 104 with a reason naming the channel, then
        // cleared.
        if (pendingCancelCheck) {
            pendingCancelCheck = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(getLastPayType(PayExecuteActivity.this))) {
                        Logger.logDebug(TAG, "onResume onPayCancel");
                        reportPayEventFull(PayExecuteActivity.this, "104",
                            getLastPayType(PayExecuteActivity.this), "用户退出了" + PayCodes.getChannelName(getLastPayType(PayExecuteActivity.this)));
                        resetLastPayType(PayExecuteActivity.this);
                    }
                }
            }, 500);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press counts; repeat key events leave pageActive as it is.
        if ((keyCode == KeyEvent.KEYCODE_BACK
            || keyCode == KeyEvent.KEYCODE_HOME)
            && event.getRepeatCount() == 0) {
            setPageInactive();
        }
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.logDebug(TAG, "hasFocus:" + hasFocus);
    }
}
