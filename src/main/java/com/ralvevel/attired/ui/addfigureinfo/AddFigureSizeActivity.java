/*
 * Collects shoulder, bust, waist and hip measurements for a figure and sends them to the server;
 * the default flow also collects height and weight. Launch extras prefill the four fields and
 * choose the flow: figure_id triggers a fetch of stored values, and intentType decides which rows
 * show and which request the next button sends. The next button checks fields in screen order and
 * stops at the first problem with a toast and focus on that field. It then calls
 * requestFigureType, updateSize or addSize, each of which posts a request whose reply goes to its
 * own callback class.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.DialogUtils;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.TextView;

import java.util.HashMap;
import java.util.Map;

public class AddFigureSizeActivity extends BaseActivity implements
        OnClickListener {
    private ImageView backButton;

    private TextView nextButton, introduceButton;
    TextView changeButton;
    private LinearLayout introduceLayout, heightLayout, weightLayout;

    EditText shoulderInput, bustInput, waistInput, hipInput,
            heightInput, weightInput;

    /**
     * Measuring-guide dialog, created anew each time the introduce button is tapped.
     */
    Dialog introDialog;

    TextView introduceText;
    InputMethodManager inputMethodManager;
    /**
     * Chooses between update and add in the "notice" flow. It starts false and is not changed
     * anywhere in this class.
     */
    boolean editMode = false;

    /**
     * Holds only the most recent request, because each send overwrites it.
     */
    private n<String> request;
    private int figureId;
    /**
     * Prefill values from the launching intent. intentType also selects the submit flow in
     * onClick.
     */
    String shoulderValue, bustValue, waistValue, hipValue, intentType;;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_size);
        Intent intent = getIntent();
        if (intent != null) {
            // -1 is the no-figure sentinel; initViews fetches stored measurements only when the id
            // differs from it.
            figureId = intent.getIntExtra("figure_id", -1);
            intentType = intent.getStringExtra("intentType");
            shoulderValue = intent.getStringExtra("shoulder");
            bustValue = intent.getStringExtra("bust");
            waistValue = intent.getStringExtra("waistline");
            hipValue = intent.getStringExtra("hipline");
        }
        initViews();
    }

    private void initViews() {
        inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        shoulderInput = (EditText) findViewById(R.id.et_shoulder);
        bustInput = (EditText) findViewById(R.id.et_bust);
        waistInput = (EditText) findViewById(R.id.et_waistline);
        hipInput = (EditText) findViewById(R.id.et_hipline);
        heightInput = (EditText) findViewById(R.id.et_height);
        weightInput = (EditText) findViewById(R.id.et_weight);
        nextButton = (TextView) findViewById(R.id.btn_next);
        introduceButton = (TextView) findViewById(R.id.btn_introduce);
        introduceLayout = (LinearLayout) findViewById(R.id.ll_introduce);
        introduceText = (TextView) findViewById(R.id.tv_introduce);
        changeButton = (TextView) findViewById(R.id.btn_change);
        heightLayout = (LinearLayout) findViewById(R.id.ll_height);
        weightLayout = (LinearLayout) findViewById(R.id.ll_weight);

        // A missing extra leaves its field blank instead of showing null.
        shoulderInput.setText(StringUtils.isEmpty(shoulderValue) ? "" : shoulderValue);
        bustInput.setText(StringUtils.isEmpty(bustValue) ? "" : bustValue);
        waistInput.setText(StringUtils.isEmpty(waistValue) ? "" : waistValue);
        hipInput.setText(StringUtils.isEmpty(hipValue) ? "" : hipValue);
        if (-1 != figureId) {
            loadFigureById(figureId);
        }
        // With no intentType, the full form including height and weight is shown and the soft
        // keyboard is toggled. With any intentType, the height and weight rows are hidden and the
        // measuring-guide row is shown.
        if (StringUtils.isEmpty(intentType)) {
            inputMethodManager.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            heightLayout.setVisibility(View.GONE);
            weightLayout.setVisibility(View.GONE);
            introduceLayout.setVisibility(View.VISIBLE);
        }
        backButton = (ImageView) findViewById(R.id.back);
        // Focus starts in the shoulder field whichever flow is active.
        shoulderInput.requestFocus();
        introduceButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        changeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Checks run in a fixed order and the first failing one returns, so only one message
        // appears per tap.
        if (v == nextButton) {
            // All six fields are read up front, although height and weight are checked only in the
            // default flow.
            String shoulder = shoulderInput.getText().toString();
            String bust = bustInput.getText().toString();
            String waist = waistInput.getText().toString();
            String hip = hipInput.getText().toString();
            String height = heightInput.getText().toString();
            String weight = weightInput.getText().toString();
            // 检测肩围、胸围、腰围、臀围
            if (StringUtils.isEmpty(shoulder)) {
                Toast.makeText(mContext, "肩围不能为空", Toast.LENGTH_SHORT).show();
                shoulderInput.requestFocus();
                return;
            }
            else if(Integer.parseInt(shoulder)>150||Integer.parseInt(shoulder)<70){
                Toast.makeText(mContext, getResources().getString(R.string.error_shoulder),
                        Toast.LENGTH_LONG).show();
                shoulderInput.requestFocus();
                return;
            }
            if (StringUtils.isEmpty(bust)) {
                Toast.makeText(mContext, "胸围不能为空", Toast.LENGTH_SHORT).show();
                bustInput.requestFocus();
                return;
            }
            else if(Integer.parseInt(bust)>120||Integer.parseInt(bust)<50){
                Toast.makeText(mContext, getResources().getString(R.string.error_bust),
                        Toast.LENGTH_LONG).show();
                bustInput.requestFocus();
                return;
            }
            if (StringUtils.isEmpty(waist)) {
                Toast.makeText(mContext, "腰围不能为空", Toast.LENGTH_SHORT).show();
                waistInput.requestFocus();
                return;
            }
            else if(Integer.parseInt(waist)>120||Integer.parseInt(waist)<50){
                Toast.makeText(mContext, getResources().getString(R.string.error_waist),
                        Toast.LENGTH_LONG).show();
                waistInput.requestFocus();
                return;
            }
            if (StringUtils.isEmpty(hip)) {
                Toast.makeText(mContext, "臀围不能为空", Toast.LENGTH_SHORT).show();
                hipInput.requestFocus();
                return;
            }
            else if(Integer.parseInt(hip)>120||Integer.parseInt(hip)<50){
                Toast.makeText(mContext, getResources().getString(R.string.error_hip),
                        Toast.LENGTH_LONG).show();
                hipInput.requestFocus();
                return;
            }
            // There are three flows. Any intentType other than "notice" or "main", including none,
            // requires height and weight and asks the server for a figure type. "main" updates
            // with an empty figure id. "notice" updates or adds for figureId, depending on
            // editMode.
            if (StringUtils.isEmpty(intentType) || !"notice".equals(intentType)) {
                if (StringUtils.isEmpty(intentType) || !"main".equals(intentType)) {
                    if (StringUtils.isEmpty(height)) {
                        Toast.makeText(mContext, "身高不能为空", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(mContext, "体重不能为空", Toast.LENGTH_SHORT).show();
                        weightInput.requestFocus();
                        return;
                    }
                    if(Integer.parseInt(weight)<30||Integer.parseInt(weight)>100){
                    	Toast.makeText(mContext, getResources().getString(R.string.error_weight),
                                Toast.LENGTH_LONG).show();
                    	weightInput.requestFocus();
                    	return;
                    }else{
                    	requestFigureType(figureId, height, weight, shoulder,
                            bust, waist, hip);
                    }
                } else {
                    // In this flow the figure id is sent as an empty string.
                    updateSize("", shoulder, bust, waist, hip);
                }
            } else {
                // Only this flow sends the launch figureId with the measurements.
                if (editMode) {
                    updateSize(String.valueOf(figureId), shoulder, bust, waist,
                            hip);
                } else {
                    addSize(figureId, shoulder, bust, waist, hip);
                }

            }
        } else if (v == backButton) {
            ActivityJump.Back(mContext);
        } else if (v == introduceButton) {
            // Shows a one-button dialog titled "如何测量" (how to measure) with the guide text;
            // closing it is handled by a FigureSizeDismissListener bound to this activity.
            introDialog = DialogUtils
                    .showOneButtonDialog(
                            mContext,
                            "如何测量",
                            getResources()
                                    .getString(
                                            R.string.register_thrid_dialog_introduce),
                            new FigureSizeDismissListener(
                                    AddFigureSizeActivity.this));
            introDialog.show();
        } else if (v == changeButton) {
            // Enables the four measurement fields and returns focus to the first one.
            shoulderInput.setEnabled(true);
            bustInput.setEnabled(true);
            waistInput.setEnabled(true);
            hipInput.setEnabled(true);
            shoulderInput.requestFocus();
        }
    }

    /**
     * Posts all six values to GET_FIGURE_TYPE, but the callback receives only the four
     * measurements, not height or weight. Server keys differ from parameter names here: shoulder
     * is sent as shoulder_width and chest as bust.
     */
    private void requestFigureType(int figureId, String height, String weight,
            String shoulder, String chest, String waistLine, String hipLine) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("height", height);
        params.put("weight", weight);
        params.put("shoulder_width", shoulder);
        params.put("bust", chest);
        params.put("waist", waistLine);
        params.put("hip", hipLine);
        request = RequestHelper.postRequest(mContext,
                Constant.GET_FIGURE_TYPE, "figureType", true, params,
                new FigureSizeResultCallback(AddFigureSizeActivity.this,
                        shoulder, chest, waistLine, hipLine));
    }

    /**
     * Fetches the stored measurements for figureId; FourDimensionLoadCallback handles the reply.
     */
    private void loadFigureById(int figureId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(figureId));
        request = RequestHelper.postRequest(mContext,
                Constant.GET_FOURDIMENSION_BYID, "getFourDimension", true,
                params,
                new FourDimensionLoadCallback(AddFigureSizeActivity.this));
    }

    /**
     * Adds measurements for figure fid. The shoulder value uses the key w_shoulder here, not
     * shoulder_width as in requestFigureType.
     */
    private void addSize(int fid, String shoulder, String bust, String waist,
            String hip) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("f_id", String.valueOf(fid));
        params.put("w_shoulder", shoulder);
        params.put("bust", bust);
        params.put("waist", waist);
        params.put("hip", hip);
        request = RequestHelper
                .postRequest(mContext, Constant.ADD_FOURDIMENSION_BYMESSAGE,
                        "addFourDimension", true, params,
                        new FourDimensionAddCallback(
                                AddFigureSizeActivity.this));
    }

    /**
     * Uses the same keys as addSize, plus height and weight fixed at "0". fid is a string so the
     * "main" flow can send it empty.
     */
    private void updateSize(String fid, String shoulder, String bust,
            String waist, String hip) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("f_id", fid);
        params.put("w_shoulder", shoulder);
        params.put("bust", bust);
        params.put("waist", waist);
        params.put("hip", hip);
        params.put("height", "0");
        params.put("weight", "0");
        request = RequestHelper.postRequest(mContext,
                Constant.UPDATE_FOURDIMENSIONAL_MAIN, "updateFourDimension",
                true, params, new FourDimensionEditCallback(
                        AddFigureSizeActivity.this));
    }
}
