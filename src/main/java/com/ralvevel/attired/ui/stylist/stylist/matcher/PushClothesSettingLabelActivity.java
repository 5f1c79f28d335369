/*
 * Collects traits for a target group: a skin tone from four face images, a body shape, wanted
 * styles, defects, a gender and a message. onCreate first loads the shape, style and defect type
 * lists from the application object, and then initData binds the views and reads the Intent. When
 * the type is not 3, the passed-in face colour, shape, defects, styles, info and gender are shown
 * as preset, and the defect and style ids are copied into the selected id lists. With type 3,
 * every label row starts with nothing highlighted. Taps on labels reach onLabelClick, which sends
 * them to the style or defect toggle so each id list matches its highlighted labels.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.c.a.c.f;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.CommonTypeResponse;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.BaseApplication;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.LabelFlowLayout;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发单:用户特征
 *
 */
public class PushClothesSettingLabelActivity extends BaseActivity implements View.OnClickListener {

    private TextView chooseUserDataText;
    private TextView faceColorText; // 脸色
    private TextView shapeText;// 体型
    private LabelFlowLayout shapeLayout;
    private TextView styleText;// 想要的风格
    private LabelFlowLayout styleLayout;
    private TextView nothinkText;
    private LabelFlowLayout nothinkLayout;
    private TextView heightText;// 身高
    private LinearLayout heightLayout;
    EditText heightMinEdit;
    private TextView minCmText;
    EditText heightMaxEdit;
    private TextView maxCmText;
    private TextView weightText;// 体重
    private LinearLayout weightLayout;
    EditText weightMinEdit;
    private TextView minKgText;
    EditText weightMaxEdit;
    private TextView maxKgText;
    private TextView recommendedReasonText;

    private TextView baseInfoText;// 基本信息
    private TextView manButton;// 男
    private TextView womanButton;// 女

    /**
     * Each face image pairs with a marker: white with 1, red with 2, yellow with 3 and wheat with
     * 4. The marker number is also the faceColorValue code stored on a tap.
     */
    private ImageView faceWhite, faceSelect1, faceRed, faceSelect2, faceYellow, faceSelect3, faceWheat, faceSelect4;

    int itemId;
    int itemType;
    private String info;            // 用户基本信息

    /**
     * faceColorValue holds "1" to "4" once chosen or passed in, and stays null otherwise.
     * shapeValue holds the passed-in shape id string or null.
     */
    String faceColorValue = null;
    String shapeValue = null;
    /**
     * These hold the type ids (the Integer tags of the labels) now selected. They start empty, are
     * seeded from the Intent in initData and then change only through the toggle methods.
     */
    ArrayList<Integer> selectedStyleIds = new ArrayList<Integer>();
    ArrayList<Integer> selectedDefectIds = new ArrayList<Integer>();
    /**
     * These are filled by loadTypes before initData runs, because building the label rows iterates
     * over them.
     */
    List<CommonTypeResponse> figureTypes = null;
    private List<CommonTypeResponse> styleTypes = null;
    private List<CommonTypeResponse> defectTypes = null;

    EditText compileEdit;// 留言
    String itemUrl = "";
    /**
     * This starts as "2", but initData replaces it with the gender extra. When that value is
     * neither "1" nor "2", neither button is restyled until one is tapped.
     */
    String gender = "2";            // '2-woman'  '1-man'

    String rLabels;         // 从链接搭配传过来的效果标签

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushclothessettinglabel);
        // Types must be loaded first, since initData builds the shape, style and defect rows from
        // these lists.
        loadTypes();
        initData();
    }

    private void showFaceSelect() {
        // This only turns on the marker for a preset code from 1 to 4 and hides none. Any other
        // number shows nothing, and a non-numeric value makes parseInt throw
        // NumberFormatException.
        if (Integer.parseInt(faceColorValue) == 1) {
            faceSelect1.setVisibility(View.VISIBLE);
        } else if (Integer.parseInt(faceColorValue) == 2) {
            faceSelect2.setVisibility(View.VISIBLE);
        } else if (Integer.parseInt(faceColorValue) == 3) {
            faceSelect3.setVisibility(View.VISIBLE);
        } else if (Integer.parseInt(faceColorValue) == 4) {
            faceSelect4.setVisibility(View.VISIBLE);
        }
    }

    private void loadTypes() {
        figureTypes = BaseApplication.getInstance().getFigureType();
        styleTypes = BaseApplication.getInstance().getStyleType();
        defectTypes = BaseApplication.getInstance().getDefectType();
    }

    private void initData() {
        // Views are bound before the Intent is read, because the preset handling below sets text,
        // backgrounds and visibility on them.
        bindViews();
        bindFaceViews();
        initTitleBar();
        bindCompileEdit();

        Intent intent = getIntent();
        if (intent != null) {
            itemUrl = intent.getStringExtra("item_url");
            rLabels = intent.getStringExtra("r_labels");
            // itemId and itemType keep their current values (0 at start) when the extra is
            // missing.
            itemId = intent.getIntExtra("id", itemId);
            itemType = intent.getIntExtra("type", itemType);
            info = intent.getStringExtra("info");
            gender = intent.getStringExtra("gender");
            // Type 3 skips every preset. The rows are built with nothing highlighted, and the face
            // markers, info text and gender buttons keep their layout state.
            if (itemType != 3) {
                if(!getIntent().getStringExtra("facecolor").isEmpty()){
                    // An empty facecolor leaves faceColorValue null with no marker shown.
                    faceColorValue = getIntent().getStringExtra("facecolor");
                    showFaceSelect();
                }
                // Shape is single-choice, so its id goes in as a one-element array. With an empty
                // shape the shape row gets labels with none highlighted.
                if (!getIntent().getStringExtra("shape").isEmpty()) {
                    shapeValue = getIntent().getStringExtra("shape");
                }
                // For example, shape "2" becomes {"2"}, so only the shape label whose id is 2 is
                // highlighted.
                addTypeLabels(figureTypes, shapeLayout, false, shapeValue == null ? new String[0] : new String[]{shapeValue});
                // When defect or style is empty, its row is built with none highlighted.
                String defect = getIntent().getStringExtra("defect");
                if (!StringUtils.isEmpty(defect)) {
                    // Ids arrive comma-separated. For example, "3,5" becomes {"3","5"}: 3 and 5
                    // are stored in selectedDefectIds, and the same strings highlight labels 3 and
                    // 5, so the list and the labels start in step. A part with spaces or
                    // non-digits makes parseInt throw.
                    String[] tempDefectTags = defect.split(",");
                    for (int i = 0; i < tempDefectTags.length; i++) {
                        selectedDefectIds.add(Integer.parseInt(tempDefectTags[i]));
                    }
                    addTypeLabels(defectTypes, nothinkLayout, true, tempDefectTags);
                } else {
                    addTypeLabels(defectTypes, nothinkLayout, true, new String[0]);
                }
                String style = getIntent().getStringExtra("style");
                if (!StringUtils.isEmpty(style)) {
                    // Style ids follow the same path as defects: each is stored as an Integer and
                    // highlights its matching label.
                    String[] tempStyleTags = style.split(",");
                    for (int i = 0; i < tempStyleTags.length; i++) {
                        selectedStyleIds.add(Integer.parseInt(tempStyleTags[i]));
                    }
                    addTypeLabels(styleTypes, styleLayout, true, tempStyleTags);
                } else {
                    addTypeLabels(styleTypes, styleLayout, true, new String[0]);
                }
                if (!StringUtils.isEmpty(info)) {
                    // The info is shown after a fixed prefix. With empty info, the text view keeps
                    // what the layout gives it.
                    baseInfoText.setText("该用户特征 > " + info);
                }
                if (!StringUtils.isEmpty(gender)) {
                    // The styling matches onClick, so a passed-in gender looks the same as a
                    // tapped one.
                    if (gender.equals("1")) {
                        manButton.setBackgroundResource(R.drawable.btn_round_orange);
                        womanButton.setBackgroundResource(R.drawable.btn_round_white);
                        manButton.setTextColor(f.a(mContext, R.color.color_white));
                        womanButton.setTextColor(f.a(mContext, R.color.color_black_09));
                    } else if (gender.equals("2")) {
                        womanButton.setBackgroundResource(R.drawable.btn_round_orange);
                        manButton.setBackgroundResource(R.drawable.btn_round_white);
                        womanButton.setTextColor(f.a(mContext, R.color.color_white));
                        manButton.setTextColor(f.a(mContext, R.color.color_black_09));
                    }
                }
            } else {
                // Null is allowed only here, because addTypeLabels reads selectedIds only when
                // itemType is not 3.
                addTypeLabels(figureTypes, shapeLayout, false, null);
                addTypeLabels(styleTypes, styleLayout, true, null);
                addTypeLabels(defectTypes, nothinkLayout, true, null);
            }
        }
    }

    private void bindViews() {
        chooseUserDataText = (TextView) findViewById(R.id.tv_chooseuserdata);
        faceColorText = (TextView) findViewById(R.id.tv_facecolor);
        shapeText = (TextView) findViewById(R.id.tv_shape);
        shapeLayout = (LabelFlowLayout) findViewById(R.id.labelLayout_shape);
        styleLayout = (LabelFlowLayout) findViewById(R.id.labelLayout_style);
        nothinkLayout = (LabelFlowLayout) findViewById(R.id.labelLayout_nothink);
        styleText = (TextView) findViewById(R.id.tv_style);
        nothinkText = (TextView) findViewById(R.id.tv_nothink);
        heightText = (TextView) findViewById(R.id.tv_height);
        heightLayout = (LinearLayout) findViewById(R.id.ll_height);
        heightMinEdit = (EditText) findViewById(R.id.et_height_min);
        baseInfoText = (TextView) findViewById(R.id.tv_baseinfo);
        manButton = (TextView) findViewById(R.id.btn_man);
        womanButton = (TextView) findViewById(R.id.btn_woman);
        // Only the two gender buttons get their click listener here; the other views bound here
        // get none.
        manButton.setOnClickListener(this);
        womanButton.setOnClickListener(this);
        minCmText = (TextView) findViewById(R.id.tv_min_cm);
        heightMaxEdit = (EditText) findViewById(R.id.et_height_max);
        maxCmText = (TextView) findViewById(R.id.tv_max_cm);
        weightText = (TextView) findViewById(R.id.tv_weight);
        weightLayout = (LinearLayout) findViewById(R.id.ll_weight);
        weightMinEdit = (EditText) findViewById(R.id.et_weight_min);
        minKgText = (TextView) findViewById(R.id.tv_min_kg);
        weightMaxEdit = (EditText) findViewById(R.id.et_weight_max);
        maxKgText = (TextView) findViewById(R.id.tv_max_kg);
        recommendedReasonText = (TextView) findViewById(R.id.tv_recommendedreason);
    }

    private void bindFaceViews() {
        faceWhite = (ImageView) findViewById(R.id.iv_face_white);
        faceSelect1 = (ImageView) findViewById(R.id.iv_face_select1);
        faceRed = (ImageView) findViewById(R.id.iv_face_red);
        faceSelect2 = (ImageView) findViewById(R.id.iv_face_select2);
        faceYellow = (ImageView) findViewById(R.id.iv_face_yellow);
        faceSelect3 = (ImageView) findViewById(R.id.iv_face_select3);
        faceWheat = (ImageView) findViewById(R.id.iv_face_wheat);
        faceSelect4 = (ImageView) findViewById(R.id.iv_face_select4);

        // Only the four face images get listeners. The select markers are not given one and only
        // show the current choice.
        faceWhite.setOnClickListener(this);
        faceRed.setOnClickListener(this);
        faceYellow.setOnClickListener(this);
        faceWheat.setOnClickListener(this);
    }

    // 留言
    public void bindCompileEdit() {
        compileEdit = (EditText) findViewById(R.id.et_compile);
        compileEdit.addTextChangedListener(new DescriptionLimitWatcher(this));
    }

    // 设置TitleBar
    private void initTitleBar() {
        TitleBarView titleBar = (TitleBarView) findViewById(R.id.titleBarView);
        titleBar.setLeftBarType(2);
        titleBar.setRightBarType(2);
        titleBar.setLeftImage(R.drawable.back_icon);
        titleBar.setRightText("下一步");
        titleBar.setTitle("选择适合人群");
        titleBar.setOnTitleBarClickListener(new PushSubmitTitleListener(this));
    }

    /**
     * Adds one label per type, in list order, tagged with the type id. With selectMode true,
     * several labels can toggle on and off. With false, the row is single-choice and sets
     * shapeValue. selectedIds must be non-null unless itemType is 3.
     */
    private void addTypeLabels(final List<CommonTypeResponse> list, final LabelFlowLayout labelLayout, final boolean selectMode, String[] selectedIds) {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtils.dip2px(mContext, 10.0F);
        lp.rightMargin = 0;
        lp.topMargin = DensityUtils.dip2px(mContext, 10.0F);
        lp.bottomMargin = 0;
        for (int i = 0; i < list.size(); i++) {
            final TextView textView = new TextView(mContext);
            textView.setText(list.get(i).getType());
            textView.setTextSize(12.0F);
            // The tag is the type id. The toggle methods cast it back to Integer and store it in
            // the selected id lists, so it must stay an Integer.
            textView.setTag(list.get(i).getId());
            // 设置背景
            textView.setBackgroundResource(R.drawable.ws_button_moveout);
            // 设置颜色
            textView.setTextColor(f.a(mContext, R.color.color_black_09));
            if (itemType != 3) {
                // Each label is compared with every selected id. For example, {"3","5"} highlights
                // the labels with id 3 and id 5. Ids that match no type are ignored.
                for (int j = 0; j < selectedIds.length; j++) {
                    if (list.get(i).getId() == Integer.parseInt(selectedIds[j])) {
                        textView.setTextColor(f.a(mContext, R.color.color_white));
                        textView.setBackgroundResource(R.drawable.ws_button_moveon);
                    }
                }
            } else {
                // 设置背景
                textView.setBackgroundResource(R.drawable.ws_button_moveout);
                // 设置颜色
                textView.setTextColor(f.a(mContext, R.color.color_black_09));
            }
            // Padding is set after the background so the drawable's own padding does not override
            // the 15dp sides.
            textView.setPadding(DensityUtils.dip2px(mContext, 15.0F), 0, DensityUtils.dip2px(mContext, 15.0F), 0);
            textView.setGravity(Gravity.CENTER);
            labelLayout.addView(textView, lp);
            // 事件处理
            textView.setOnClickListener(new LabelTagClickListener(this, selectMode, labelLayout, textView));
        }
    }


    @Override
    public void onClick(View v) {
        // The gender buttons restyle both buttons and store "1" for man or "2" for woman. The face
        // images store a code from "1" to "4" and move the marker. Any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_man:
                manButton.setBackgroundResource(R.drawable.btn_round_orange);
                womanButton.setBackgroundResource(R.drawable.btn_round_white);
                manButton.setTextColor(f.a(mContext, R.color.color_white));
                womanButton.setTextColor(f.a(mContext, R.color.color_black_09));
                gender = "1";
                break;
            case R.id.btn_woman:
                womanButton.setBackgroundResource(R.drawable.btn_round_orange);
                manButton.setBackgroundResource(R.drawable.btn_round_white);
                womanButton.setTextColor(f.a(mContext, R.color.color_white));
                manButton.setTextColor(f.a(mContext, R.color.color_black_09));
                gender = "2";
                break;
            case R.id.iv_face_white:
                faceColorValue  = "1";
                selectFaceImage(faceSelect1);
                break;
            case R.id.iv_face_red:
                faceColorValue  = "2";
                selectFaceImage(faceSelect2);
                break;
            case R.id.iv_face_yellow:
                faceColorValue  = "3";
                selectFaceImage(faceSelect3);
                break;
            case R.id.iv_face_wheat:
                faceColorValue  = "4";
                selectFaceImage(faceSelect4);
                break;
        }
    }
    private void selectFaceImage(ImageView faceSelectType) {
        // All four markers are hidden before the chosen one is shown, so exactly one is visible
        // after a tap, even if showFaceSelect showed a preset one.
        faceSelect1.setVisibility(View.INVISIBLE);
        faceSelect2.setVisibility(View.INVISIBLE);
        faceSelect3.setVisibility(View.INVISIBLE);
        faceSelect4.setVisibility(View.INVISIBLE);
        faceSelectType.setVisibility(View.VISIBLE);
    }
    void onLabelClick(LabelFlowLayout layout, TextView tag) {
        // Routing is by layout identity. Taps in the style and defect rows toggle their id lists,
        // and a tap in any other layout, such as the shape row, changes nothing here.
        if (layout == styleLayout) {
            toggleStyle(selectedStyleIds, tag);
        } else if (layout == nothinkLayout) {
            toggleDefect(selectedDefectIds, tag);
        }
    }

    private void toggleStyle(ArrayList<Integer> list, TextView state) {
        // 选中与未选中背景区分开
        if (selectedStyleIds == null) {
            selectedStyleIds = new ArrayList<Integer>();
        }
        // This works on the field selectedStyleIds, not the list parameter. The tag is used as an
        // Integer object, so remove deletes by value, not by index: tag 7 removes the entry 7, not
        // position 7.
        if (selectedStyleIds.contains(state.getTag())) {
            selectedStyleIds.remove((Integer) state.getTag());
            // unselected
            state.setTextColor(f.a(mContext, R.color.color_black_09));
            state.setBackgroundResource(R.drawable.ws_button_moveout);
        } else {
            selectedStyleIds.add((Integer) state.getTag());
            // selected
            state.setBackgroundResource(R.drawable.ws_button_moveon);
            state.setTextColor(f.a(mContext, R.color.color_white));
        }
        state.setPadding(DensityUtils.dip2px(mContext, 15.0F), 0, DensityUtils.dip2px(mContext, 15.0F), 0);
        state.setGravity(Gravity.CENTER);
    }

    private void toggleDefect(ArrayList<Integer> list, TextView state) {
        // 选中与未选中背景区分开
        if (selectedDefectIds == null) {
            selectedDefectIds = new ArrayList<Integer>();
        }
        // This mirrors toggleStyle for selectedDefectIds. Tapping a preset defect label deselects
        // it, because initData stored the same ids the tags carry.
        if (selectedDefectIds.contains(state.getTag())) {
            selectedDefectIds.remove((Integer) state.getTag());
            // unselected
            state.setTextColor(f.a(mContext, R.color.color_black_09));
            state.setBackgroundResource(R.drawable.ws_button_moveout);
        } else {
            selectedDefectIds.add((Integer) state.getTag());
            // selected
            state.setBackgroundResource(R.drawable.ws_button_moveon);
            state.setTextColor(f.a(mContext, R.color.color_white));
        }
        // Padding and centering are reapplied after the background swap for the same reason as in
        // addTypeLabels.
        state.setPadding(DensityUtils.dip2px(mContext, 15.0F), 0, DensityUtils.dip2px(mContext, 15.0F), 0);
        state.setGravity(Gravity.CENTER);
    }

}
