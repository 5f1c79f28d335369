/*
 * Quick figure registration. The user picks a gender and enters age, height and weight, which are
 * checked and then posted to ADD_FIGURE with the name and icon from ConnData.
 * RegisterLoginCallback handles the reply. When the screen is launched with key "register", the
 * LoginResponse passed in the intent is stored in loginResponse.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.login.LoginResponse;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 用户基础信息注册页面
 * 
 */
public class RegisterByBaseInfoActivity extends BaseActivity implements
        OnClickListener {

    private TextView manButton, womanButton, nextButton;
    private EditText ageInput, heightInput, weightInput;

    /**
     * Launch key. Only "register" causes the serialized LoginResponse extra to be read.
     */
    String entryKey;
	LoginResponse loginResponse;

    /**
     * 1 for man, 2 for woman. It is 1 before any tap.
     */
    private int gender = 1;
    /**
     * Stays null until the next button posts a registration.
     */
    private n<String> request = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_baseinfo_activity);
        Intent intent = getIntent();
        if (intent != null) {
            entryKey = intent.getStringExtra("key");
            if ("register".equals(entryKey)) {
               loginResponse = (LoginResponse) getIntent().getSerializableExtra("response");
            }
        }
        initViews();
    }

    private void initViews() {
        manButton = (TextView) findViewById(R.id.btn_man);
        womanButton = (TextView) findViewById(R.id.btn_woman);
        nextButton = (TextView) findViewById(R.id.btn_next);
        ageInput = (EditText) findViewById(R.id.et_age);
        heightInput = (EditText) findViewById(R.id.et_height);
        weightInput = (EditText) findViewById(R.id.et_weight);
        manButton.setOnClickListener(this);
        womanButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Gender taps move the green highlight between the two buttons and record the choice.
        switch (v.getId()) {
        case R.id.btn_man:
            manButton.setBackgroundResource(R.drawable.btn_round_green);
            womanButton.setBackgroundResource(R.drawable.btn_round_black_30);
            gender = 1;
            break;
        case R.id.btn_woman:
            womanButton.setBackgroundResource(R.drawable.btn_round_green);
            manButton.setBackgroundResource(R.drawable.btn_round_black_30);
            gender = 2;
            break;
        case R.id.btn_next:
            String age = ageInput.getText().toString();
            String height = heightInput.getText().toString();
            String weight = weightInput.getText().toString();
            if (gender == 0) {
                Toast.makeText(mContext, "请选择性别", Toast.LENGTH_SHORT).show();
                return;
            }
            if (StringUtils.isEmpty(age)) {
                Toast.makeText(mContext, "请输入年龄", Toast.LENGTH_SHORT).show();
                ageInput.requestFocus();
                return;
            }
            // Age must be between 1 and 100 inclusive, so "0" fails here.
            if (Integer.parseInt(age) < 1
                    || Integer.parseInt(age) > 100) {
                Toast.makeText(mContext, "请检查年龄（正常范围在0-100）",
                        Toast.LENGTH_LONG).show();
                ageInput.requestFocus();
                return;
            }

            if (StringUtils.isEmpty(height)) {
                Toast.makeText(mContext, "请输入身高", Toast.LENGTH_SHORT).show();
                heightInput.requestFocus();
                return;
            }
            else if(Integer.parseInt(height)<130 || Integer.parseInt(height)>200){
            	Toast.makeText(mContext, getResources().getString(R.string.error_height),
                        Toast.LENGTH_LONG).show();
                heightInput.requestFocus();
                return;
            }

            if (StringUtils.isEmpty(weight)) {
                Toast.makeText(mContext, "请输入体重", Toast.LENGTH_SHORT).show();
                weightInput.requestFocus();
                return;
            }
            if(Integer.parseInt(weight)<30||Integer.parseInt(weight)>100){
            	Toast.makeText(mContext, getResources().getString(R.string.error_weight),
                        Toast.LENGTH_LONG).show();
            	weightInput.requestFocus();
            	return;
            }
            // Reached only when every check passes.
            registerFigure(age, height, weight);
            break;
        }
    }

    /**
     * 注册角色（快速）
     * 必传参数全部传过去，其中身形数据传送0
     * */
    private void registerFigure(String age, String height, String weight) {
        Map<String, String> params = new HashMap<String, String>();
        // Identity fields are read from ConnData at send time; in_use is sent as "1" with the new
        // figure.
        params.put("user_id", ConnData.user_id);
        params.put("gender", String.valueOf(gender));
        params.put("nickname", ConnData.nickname);
        params.put("model_icon", ConnData.user_icon);
        params.put("age", age);
        params.put("height", height);
        params.put("weight", weight);
        params.put("shoulder_width", "0");
        params.put("waist", "0");
        params.put("hip", "0");
        params.put("bust", "0");
        params.put("in_use", "1");
        request = RequestHelper.postRequest(mContext, Constant.ADD_FIGURE,
                "register", true, params, new RegisterLoginCallback(
                        RegisterByBaseInfoActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // s() is called only when a registration was actually sent.
        if (null != request) {
            request.s();
        }
    }
}
