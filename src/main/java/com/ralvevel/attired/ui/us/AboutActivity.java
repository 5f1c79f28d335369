/*
 * Shows the About screen: the app name followed by the installed version name, a title bar reading
 * 关于 (About) plus the app name, and two tappable rows. Tapping the update row posts a request with
 * an empty parameter map to Constant.VERSION_UPDATA, and VersionCheckCallback handles the reply.
 * Tapping the introduction row opens FunctionIntroductionActivity. The request handle is kept in
 * updateRequest so that onDestroy can call s() on it.
 */
package com.ralvevel.attired.ui.us;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.views.TitleBarView;

import java.util.HashMap;
import java.util.Map;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private TextView  versionText;            // 版本号
    private TextView  updateVersionText;      // 检查更新
    private TextView  introduceText;          // 功能介绍

    /**
     * Holds only the latest update-check handle. Each tap of the update row replaces it, and it
     * stays null until the first tap, which is why onDestroy checks for null.
     */
    private n<String> updateRequest;

    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_about_activity);
        // initViews must run after setContentView, because its findViewById calls look up views in
        // that layout.
        initViews();
        initTitleBar();
    }

    private void initViews() {

        versionText = (TextView) findViewById(R.id.tv_version);
        updateVersionText = (TextView) findViewById(R.id.tv_update_version);
        introduceText = (TextView) findViewById(R.id.tv_introduce);

        updateVersionText.setOnClickListener(this);
        introduceText.setOnClickListener(this);

        // The app name and version are joined with no separator, so a name X and version 2.1 give
        // "X2.1".
        versionText.setText(getResources().getString(R.string.app_name) + getVersionName());
    }

    private void initTitleBar() {
        TitleBarView titleBarView = (TitleBarView) this.findViewById(R.id.titleBarView);
        titleBarView.setLeftBarType(2);
        titleBarView.setRightBarType(0);
        titleBarView.setTitle("关于" + getResources().getString(R.string.app_name));
        titleBarView.setOnTitleBarClickListener(new AboutTitleBarListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_update_version:
            checkUpdate();
            break;
        case R.id.tv_introduce:
            ActivityJump.NormalJump(mContext, FunctionIntroductionActivity.class);
            break;
        default:
            break;
        }
    }

    /**
     * 获取版本号
     * @return 当前应用的版本号
     */
    public String getVersionName() {
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            String version = info.versionName;
            // Joining with an empty string turns a null versionName into the text "null" instead
            // of returning null.
            return "" + version;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the lookup, such as the package not being found, falls back to the
            // version text "1".
            return "1";
        }
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        Map<String, String> param = new HashMap<String, String>();
        // The map is sent empty, and the true flag is passed to RequestHelper.postRequest
        // unchanged.
        updateRequest = RequestHelper.postRequest(mContext, Constant.VERSION_UPDATA, "getList", true, param,
                new VersionCheckCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != updateRequest) {
            updateRequest.s();
        }
    }

}
