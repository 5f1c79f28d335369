/*
 * Handles SMS SDK results that ForgetPwd1SmsEventHandler forwards as Messages, with the event in
 * arg1, the result in arg2 and the data in obj. It first dismisses the activity's loading dialog.
 * A completed result either confirms that the code was sent, or, once a submitted code is
 * verified, opens ForgetPWD2Activity with the phone number. Any other result reads a numeric
 * status out of the error text and shows a matching toast.
 */
package com.ralvevel.attired.ui.register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.smssdk.SMSSDK;

import com.ralvevel.attired.common.ActivityJump;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetPwd1ResultHandler extends Handler {
    final ForgetPWD1Activity activity;

    ForgetPwd1ResultHandler(ForgetPWD1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // This unpacking must match the fields ForgetPwd1SmsEventHandler sets on the Message.
        int event = msg.arg1;
        int result = msg.arg2;
        Object data = msg.obj;
        // Dismissed on every message, success or failure, so the dialog shown before the SMS
        // request closes whatever the outcome.
        activity.loadingDialog.dismiss();
        if (result == SMSSDK.RESULT_COMPLETE) {
            // Completed events other than the two cases below fall through without any visible
            // effect.
            switch (event) {
                //成功得到验证码
                case SMSSDK.EVENT_GET_VERIFICATION_CODE: {
                    Toast.makeText(activity.getApplicationContext(), "验证码已经通过手机短信发送给您，请注意查收", Toast.LENGTH_SHORT).show();
                    break;
                }
                //验证码验证成功
                case SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE: {
                    Bundle bundle = new Bundle();
                    // The number is read from the edit field at this moment, so an edit made after
                    // requesting the code changes what is passed on.
                    bundle.putString("account", activity.phoneEdit.getText().toString());
                    // ForgetPWD2Activity receives the phone number under the key "account".
                    ActivityJump.BundleJump(activity.mContext, ForgetPWD2Activity.class, bundle);
                    break;
                }
            }
        } else {
            //从错误信息中取出json数据
            String message = ((Throwable) data).toString().substring(21, ((Throwable) data).toString().length());
            // On this path data is cast to Throwable. Its string form, with the first 21
            // characters dropped, is what gets parsed below.
            try {
                JSONObject jsonObject = new JSONObject(message);
                // The status is held as a string in the JSON and converted to int for the switch.
                int code = Integer.parseInt(jsonObject.getString("status"));
                // Each listed status shows its own toast, and 457 and 518 share one message. Any
                // other status shows nothing but is still logged below.
                switch (code) {
                    case 457: {
                        Toast.makeText(activity.getApplicationContext(), "您的号码不符合中国大陆地区规范，请检查", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 467: {
                        Toast.makeText(activity.getApplicationContext(), "5分钟内校验错误超过3次，验证码失效。", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 468: {
                        Toast.makeText(activity.getApplicationContext(), "验证码错误，请重新获取", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 472: {
                        Toast.makeText(activity.getApplicationContext(), "客户端请求发送短信验证过于频繁", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 478: {
                        Toast.makeText(activity.getApplicationContext(), "当前手机号码在当前应用下12小时内最多可发送文本验证码5条", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 500: {
                        Toast.makeText(activity.getApplicationContext(), "服务端程序报错。", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 518: {
                        Toast.makeText(activity.getApplicationContext(), "您的号码不符合中国大陆地区规范，请检查", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 520: {
                        Toast.makeText(activity.getApplicationContext(), "验证码输入错误", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            } catch (JSONException e) {
                // A parse failure is only printed, and no toast appears in that case.
                e.printStackTrace();
            }
            // Logs the extracted text whether or not parsing succeeded.
            Log.e("ERROR", message);
        }
    }
}
