/*
 * Shows the detail of one collocation question, chosen by the id and type in the starting intent,
 * and lets the user claim it or go on to search clothes for it. onCreate reads the extras, starts
 * the detail request, then sets up the title bar and views; the reply goes to a DetailLoadCallback
 * built with this activity. addImages and addLabels fill a LinearLayout with square tappable
 * images and a LabelFlowLayout with text labels. onClick either posts a claim request for the same
 * id or forwards id, type and the stored profile fields to FindClothesActivity.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.matcher.CollocationQuestionItemDetail;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.views.LabelFlowLayout;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搭配提问
 * 
 */
public class CollocationQuestionItemActivity extends BaseActivity implements View.OnClickListener {
    TextView                             userName;
    private TextView                     userHeight;
    TextView                             userHeightCm;
    private TextView                     userWeight;
    TextView                             userWeightKg;
    private TextView                     userAge;
    private TextView                     userAgeSui;
    TextView                             shapeText;
    ImageView                            userIcon;
    TextView                             findDataButton;
    LinearLayout                         userImageLayout;
    TextView                             labelText;
    TextView                             detailContent;
    private TextView                     findOthersButton;
    LinearLayout                         userCollocationLayout;

    /**
     * Question id and type from the intent; both stay 0 when the extras are missing, and itemType
     * picks the endpoint in loadDetail.
     */
    private int                          itemId;
    int                                  itemType;

    private n<String>    request;

    CollocationQuestionItemDetail        itemDetail;

    List<String>                         bodyTags    = new ArrayList<String>();
    List<String>                         imageUrls   = new ArrayList<String>();
    List<String>                         labelTexts  = new ArrayList<String>();
    List<String>                         colorNames  = new ArrayList<String>();
    List<String>                         styleNames  = new ArrayList<String>();

    /**
     * Profile values that onClick forwards to FindClothesActivity; shape and faceColor are sent as
     * strings, info and gender start as empty strings, and defect and style stay null until
     * assigned.
     */
    int                                  shape;
    String                               defect;
    String                               style;
    String                               info        = "";
    String                               gender      = "";
    int                                  faceColor;

    LabelFlowLayout                      labelLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushcollocationquestionitemdetail);
        Intent intent = getIntent();
        if (intent != null) {
            itemId = intent.getIntExtra("id", 0);
            itemType = intent.getIntExtra("type", 0);
        }
        // The detail request starts before setupViews, so the view fields are still unbound when
        // it is sent.
        loadDetail();
        setupViews();
    }

    /** setup all views. */
    private void setupViews() {
        setupTitleBar();
        bindViews();
    }

    void addImages(final List<String> images, List<String> grayImages, LinearLayout linearLayout) {
        // Side of each square image in pixels, the screen width minus 40 dp split three ways.
        // Example: 1080 px wide at 3x density gives (1080 - 120) / 3 = 320 px, and three images
        // with 30 px left margins use 1050 px.
        int imagePixel = (ConnData.screenWidth - DensityUtils.dip2px(mContext, 40)) / 3;

        // Loops over grayImages but reads images at the same index, so images must hold at least
        // as many entries as grayImages.
        for (int i = 0; i < grayImages.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imagePixel, imagePixel);
            params.leftMargin = DensityUtils.dip2px(mContext, 10);
            params.rightMargin = 0;
            params.topMargin = 0;
            params.bottomMargin = 0;
            imageView.setLayoutParams(params);
            ImageLoaderHelper.displayGrayImage(grayImages.get(i), imageView);
            linearLayout.addView(imageView);
            String item = images.get(i);
            // The shown picture comes from grayImages, but the click listener is given the
            // matching entry from images.
            imageView.setOnClickListener(new CopyClickListener(this, item));
        }
    }

    void addLabels(final List<String> textList, LabelFlowLayout labelFlowLayout, boolean isDetail) {
        // One params object is shared by every label added in this call, so all labels get the
        // same margins.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = 0;
        layoutParams.topMargin = DensityUtils.dip2px(mContext, 5);
        layoutParams.bottomMargin = 0;
        // Detail labels get a 10 dp left margin and a button background; otherwise the left margin
        // stays 0 and no background is set here.
        if (isDetail) {
            layoutParams.leftMargin = DensityUtils.dip2px(mContext, 10);
        }
        for (int i = 0; i < textList.size(); i++) {
            TextView textValue = new TextView(mContext);
            textValue.setText(textList.get(i));
            textValue.setTextSize(12);
            if (isDetail) {
                textValue.setBackgroundResource(R.drawable.ws_button_moveout);
            }
            textValue.setTextColor(getResources().getColor(R.color.color_black));
            // 15 dp padding left and right and none vertically; the height comes from
            // wrap_content.
            textValue.setPadding(DensityUtils.dip2px(mContext, 15), 0, DensityUtils.dip2px(mContext, 15), 0);
            textValue.setGravity(Gravity.CENTER);
            labelFlowLayout.addView(textValue, layoutParams);
        }
    }

    private void bindViews() {
        userIcon = (ImageView) findViewById(R.id.iv_user_icon);
        userName = (TextView) findViewById(R.id.tv_user_name);
        userHeight = (TextView) findViewById(R.id.tv_user_height);
        userHeightCm = (TextView) findViewById(R.id.tv_userheight_cm);
        userWeight = (TextView) findViewById(R.id.tv_user_weight);
        userWeightKg = (TextView) findViewById(R.id.tv_userweight_kg);
        shapeText = (TextView) findViewById(R.id.tv_shape_user);
        userAge = (TextView) findViewById(R.id.tv_user_age);
        userAgeSui = (TextView) findViewById(R.id.tv_userage_sui);
        findDataButton = (TextView) findViewById(R.id.tv_find_data);
        userImageLayout = (LinearLayout) findViewById(R.id.ll_user_image);
        detailContent = (TextView) findViewById(R.id.tv_detial_content);
        userCollocationLayout = (LinearLayout) findViewById(R.id.ll_user_collocation);
        findOthersButton = (TextView) findViewById(R.id.tv_find_colothers);
        labelText = (TextView) findViewById(R.id.tv_label);
        labelLayout = (LabelFlowLayout) findViewById(R.id.labelLayout_questionlabel);
        // Only these two views use this activity as click listener, and onClick switches on their
        // ids.
        findDataButton.setOnClickListener(this);
        findOthersButton.setOnClickListener(this);

    }

    /** setup titlebar views*/
    private void setupTitleBar() {
        TitleBarView titleBar = (TitleBarView) findViewById(R.id.titleBarView);
        titleBar.setLeftBarType(2);
        titleBar.setRightBarType(2);
        titleBar.setLeftImage(R.drawable.back_icon);
        titleBar.setRightText(" ");
        titleBar.setTitle(" ");
        titleBar.setOnTitleBarClickListener(new CollocationTitleBarListener(this));
    }

    /**
     * 
     * 加载提问详情
     * 
     */
    private void loadDetail() {
        Map<String, String> params = new HashMap<String, String>();
        Prefs.loadUserInfo(mContext);
        params.put("id", itemId + "");
        // Type 1 uses the question detail endpoint and type 2 the buy detail endpoint; for any
        // other type url stays null.
        String url = null;
        if (itemType == 1) {
            url = Constant.COLLOCATION_LIST_DETAIL;
        } else if (itemType == 2) {
            url = Constant.COLLOCATION_LIST_BUYDETAIL;
        }
        // The reply goes to DetailLoadCallback, which holds this activity; the latest request
        // replaces any earlier one in request.
        request = RequestHelper.postRequest(mContext, url, null, true, params, new DetailLoadCallback(this));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_find_data:
                // Claim request: posts only the question id, and the reply goes to
                // FourDimsSubmitCallback.
                Map<String, String> params = new HashMap<String, String>();
                params.put("id", itemId + "");
                request = RequestHelper.postRequest(mContext, Constant.COLLOCATION_CLAIM_FOUR_LIMBS, null, true,
                        params, new FourDimsSubmitCallback(this));
                break;
            case R.id.tv_find_colothers:
                // These keys and types match what FindClothesActivity reads from its intent: id
                // and type as ints, the rest as strings.
                Bundle bundle = new Bundle();
                bundle.putInt("id", itemId);
                bundle.putInt("type", itemType);
                bundle.putString("facecolor", faceColor + "");
                bundle.putString("shape", shape + "");
                bundle.putString("defect", defect);
                bundle.putString("style", style);
                bundle.putString("info", info);
                bundle.putString("gender", gender);
                ActivityJump.BundleJump(mContext, FindClothesActivity.class, bundle);

                break;

            default:
                break;
        }
    }

}
