/*
 * Lets the user buy diamond packs. onCreate shows the cached balance and sends two requests: one
 * lists payment types as checkable rows, the other lists packs as tappable rows. Tapping a pack
 * sends its id, the chosen pay type and the token to beginPay, and the server's class_name picks
 * Alipay, WeChat or a browser URL. An Alipay result reaches mHandler, which adds the pack's
 * diamonds to the balance on success. onResume refreshes the balance and game coins from the user
 * info request, and a failure with tag 504 opens the relogin screen.
 */
package com.dranoto.own.money;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.pay.alipay.Alipay;
import com.dranoto.pay.alipay.PayResult;
import com.dranoto.pay.wechat.Wechat;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;

import java.util.ArrayList;

public class ChargeMoneyActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.charge_container)
    LinearLayout chargeContainer;
    @Bind(R.id.consume)
    TextView consumeText;
    @Bind(R.id.text_my_gold_num)
    TextView goldNumText;
    @Bind(R.id.pay_way_container)
    LinearLayout payWayContainer;
    @Bind(R.id.text_my_game_num)
    TextView gameNumText;
    @Bind(R.id.game)
    TextView gameText;
    @Bind(R.id.game_balance_container)
    LinearLayout gameBalanceContainer;

    private int chargeAmountOne;
    private int chargeAmountTwo;
    private String token;
    /**
     * Holds the diamond count text of the last tapped pack. mHandler reads it back to raise the
     * balance after a successful Alipay payment.
     */
    private String selectedDiamondNum;
    /**
     * Both stay empty until addPayWays selects the first pay type. A pack tapped before the pay
     * types load sends an empty paytype_id.
     */
    private String selectedPayName = "";
    private String selectedPayId = "";
    /**
     * The balance as a string, copied from MyApplication. It must parse as an int for the success
     * branch in mHandler.
     */
    private String balance;

    private static final int MSG_PAY_RESULT = 1;

    /**
     * payModels and payBoxes are parallel lists. addPayWays appends one CheckBox per model in the
     * same order, and selectPayWay relies on index i matching in both.
     */
    ArrayList<PayModel> payModels = new ArrayList<>();
    ArrayList<CheckBox> payBoxes = new ArrayList<>();

    @OnClick(R.id.image_top_back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The token is cached once here for onClick; init re-reads its own copy each time it runs.
        token = (String) SharePrefsUtils.get(this, "user", "token", "");

        MyApplication mya = (MyApplication) getApplication();
        goldNumText.setText(mya.getBalance());
        balance = mya.getBalance();

        Api.getPayType(ChargeMoneyActivity.this, new JSONObject(), new OnRequestDataListener() {
            @Override
            public void requestSuccess(int tag, JSONObject object) {
                // Pay types arrive under "data". Each entry becomes a PayModel, and addPayWays
                // then renders them all in one pass.
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.size(); i++) {
                    PayModel payModel = new PayModel();
                    payModel.setId(jsonArray.getJSONObject(i).getString("id"));
                    payModel.setIcon(jsonArray.getJSONObject(i).getString("icon"));
                    payModel.setName(jsonArray.getJSONObject(i).getString("name"));
                    payModel.setType(jsonArray.getJSONObject(i).getString("type"));
                    payModels.add(payModel);
                }
                addPayWays(payModels);
            }

            @Override
            public void requestFailure(int tag, String str) {
                toast(str);
                // Tag 504 opens the relogin screen. Unlike the other failure handlers, this one
                // leaves the activity open.
                if (504 == tag) {
                    openActivity(Hh000_ReloginActivity.class);
                }
            }
        });

        Api.getChargePack(ChargeMoneyActivity.this, new JSONObject(), new OnRequestDataListener() {
            @Override
            public void requestSuccess(int tag, JSONObject object) {
                // Rows are added only while isActive is true, so a response that arrives otherwise
                // is dropped.
                if (isActive) {
                    JSONArray jsonArray = object.getJSONArray("info");

                    for (int i = 0; i < jsonArray.size(); i++) {
                        View v = LayoutInflater.from(ChargeMoneyActivity.this).inflate(R.layout.item_charge, null);
                        // The row's tag holds the pack id, which onClick reads back as item_id.
                        // The activity itself is the row's click listener.
                        v.setTag(jsonArray.getJSONObject(i).getString("id"));
                        v.setOnClickListener(ChargeMoneyActivity.this);
                        TextView count = (TextView) v.findViewById(R.id.charge_item_num);
                        Button money = (Button) v.findViewById(R.id.charge_item_money);
                        count.setText(jsonArray.getJSONObject(i).getString("diamond_num"));
                        money.setText(jsonArray.getJSONObject(i).getString("money_num"));
                        chargeContainer.addView(v);
                    }
                }
            }

            // A pack list failure other than 504 is silent. A 504 opens relogin and closes this
            // screen.
            @Override
            public void requestFailure(int tag, String str) {
                if (504 == tag) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

        // Hides the game balance row unless getAppE's value for "11" is exactly "1". Any other
        // value, including null, hides it.
        if (!"1".equals((Utile.getAppE(this).getString("11")))) {
            gameBalanceContainer.setVisibility(View.GONE);
        }
    }

    private void addPayWays(ArrayList<PayModel> payModels) {
        for (int i = 0; i < payModels.size(); i++) {
            LinearLayout pay_item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pay_item, null);
            ImageView pay_icon = (ImageView) pay_item.findViewById(R.id.pay_icon);
            TextView pay_name = (TextView) pay_item.findViewById(R.id.pay_name);
            pay_item.setTag(payModels.get(i).getId());
            CheckBox checkBox = (CheckBox) pay_item.findViewById(R.id.checkbox);
            // The first pay type starts checked and selected, so a pack can be bought without
            // touching the pay list. With zero types, nothing is selected.
            if (i == 0) {
                checkBox.setChecked(true);
                selectedPayName = payModels.get(i).getName();
                selectedPayId = payModels.get(i).getId();
            }
            payBoxes.add(checkBox); // 把checkBox存到数组中
            Glide.with(this).load(payModels.get(i).getIcon()).into(pay_icon);
            pay_name.setText(payModels.get(i).getName());
            payWayContainer.addView(pay_item);
            // Each row's tag is its pay id, which selectPayWay matches against payModels.
            pay_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPayWay(v);
                }
            });
        }
    }

    /**
     * 选中支付方式
     */
    private void selectPayWay(View view) {
        String tag = (String) view.getTag();
        // Unchecks every box, then rechecks those whose model id equals the tapped tag. For
        // example, with ids a, b and c, tapping b leaves only the second box checked and selects
        // b. If ids repeat, every match is checked and the last one becomes the selection.
        for (int i = 0; i < payModels.size(); i++) {
            payBoxes.get(i).setChecked(false);
            if (payModels.get(i).getId().equals(tag)) {
                payBoxes.get(i).setChecked(true);
                selectedPayName = payModels.get(i).getName();
                selectedPayId = payModels.get(i).getId();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs after onCreate and on each return to the screen. It shows the cached balance
        // at once, then init replaces it with the server's figure.
        MyApplication mya = (MyApplication) getApplication();
        goldNumText.setText(mya.getBalance());
        balance = mya.getBalance();
        init();
        Utile.setConsume(this, consumeText);
    }

    /**
     * 刷新余额信息
     */
    private void init() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");

        // Without both a token and a user id, no request is sent and the cached balance shown by
        // onResume stays.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            return;
        }

        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", userId);

        Api.getUserInfo(ChargeMoneyActivity.this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int tag, JSONObject object) {
                if (isActive) {
                    JSONObject dataObj = object.getJSONObject("data");
                    MyApplication mya = (MyApplication) getApplication();
                    // The server balance is written back to MyApplication first, so this screen
                    // and the balance field read the same value.
                    mya.setBalance(dataObj.getString("balance"));
                    goldNumText.setText(mya.getBalance());
                    balance = mya.getBalance();
                    gameNumText.setText(dataObj.getString("game_coin"));
                    Utile.setGame(ChargeMoneyActivity.this, gameText);
                }
            }

            @Override
            public void requestFailure(int tag, String str) {
                toast(str);
                if (504 == tag) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_charge_money;
    }

    /**
     * 点击充值项进行充值
     */
    @Override
    public void onClick(View v) {
        // v is a pack row built in the getChargePack handler. Its count text and id tag become
        // selectedDiamondNum and item_id.
        TextView charge_num = (TextView) v.findViewById(R.id.charge_item_num);
        selectedDiamondNum = (String) charge_num.getText();
        String packId = (String) v.getTag();

        JSONObject p = new JSONObject();
        p.put("token", token);
        p.put("item_id", packId);
        p.put("paytype_id", selectedPayId);

        Api.beginPay(ChargeMoneyActivity.this, p, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int tag, JSONObject object) {
                String payInfo;
                // class_name chooses the payment path. Alipay takes request as a string, WeChat
                // takes it as a JSON object that is serialized again, and anything else is treated
                // as a URL and opened with a VIEW intent.
                switch (object.getString("class_name")) {
                    case "alipay_app": // 【支付宝app支付】
                        payInfo = object.getString("request");
                        Alipay alipay = new Alipay(ChargeMoneyActivity.this);
                        alipay.pay(payInfo);
                        // The WeChat and URL paths are not given mHandler, so only Alipay results
                        // update the balance here.
                        alipay.setHander(mHandler);
                        break;
                    case "wxpay_app": // 【微信app支付】
                        JSONObject wePayInfo = object.getJSONObject("request");
                        Wechat wechat = new Wechat(ChargeMoneyActivity.this);
                        wechat.pay(wePayInfo.toJSONString());
                        break;
                    default: // 【h5支付】
                        payInfo = object.getString("request");
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(payInfo);
                        intent.setData(content_url);
                        startActivity(intent);
                        break;
                }

            }

            @Override
            public void requestFailure(int tag, String str) {
                toast(str);
                if (504 == tag) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // msg.obj must be the raw result string from the Alipay path; PayResult parses
                    // the status from it.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {// resultStatus 为“9000”代表支付成功
                        Toast.makeText(ChargeMoneyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        MyApplication mya = (MyApplication) ChargeMoneyActivity.this.getApplication();
                        // Both operands are added as ints before being joined with "". For
                        // example, a pack of 100 and a balance of 50 give "150", not "10050". If
                        // either string fails to parse, this line throws.
                        mya.setBalance(Integer.parseInt(selectedDiamondNum) + Integer.parseInt(balance) + "");
                        goldNumText.setText(Integer.parseInt(selectedDiamondNum) + Integer.parseInt(balance) + "");
                    } else {
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(ChargeMoneyActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {// 其他值视为支付失败
                            Toast.makeText(ChargeMoneyActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
