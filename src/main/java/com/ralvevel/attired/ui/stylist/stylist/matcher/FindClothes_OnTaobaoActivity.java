/*
 * Shows a screen where a link can be typed or prefilled and any of fifteen effect labels can be
 * picked. onCreate copies the item id, type, user traits, link and gender from the launching
 * Intent into fields, then builds the views. Each effect label becomes a tappable TextView whose
 * click handler goes through toggleLabel. toggleLabel keeps two lists in step: the label text in
 * selectedLabels, and its 1-based position in effectLabels, as a string, in selectedCodes.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.c.a.c.f;
import com.ralvevel.attired.R;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.LabelFlowLayout;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.util.ArrayList;

/**
 * 从链接搭配:输入链接并选择效果
 *
 */
public class FindClothes_OnTaobaoActivity extends BaseActivity implements View.OnClickListener {

    EditText editHref;
    ImageView clearButton;

    private LabelFlowLayout labelLayout;

    /**
     * Order matters: a label's code is its index here plus one, so 显瘦 is "1" and 显臀部丰满 is "15".
     * Inserting or reordering entries shifts the code of every later label.
     */
    String[] effectLabels = new String[]{"显瘦", "显白", "显高", "提亮肤色", "显脖子长", "显胸大",
            "显胸小", "显腰细", "显腿细", "显腿长", "显肩膀窄", "显肩膀宽", "显胳膊细", "遮小肚子", "显臀部丰满"};
    /**
     * Both lists start null and are created on the first toggle, so any read before a label is
     * tapped sees null. Entries are appended and removed together, so both lists hold the same
     * labels in tap order.
     */
    ArrayList<String> selectedLabels = null;
    ArrayList<String> selectedCodes = null;

    // 从上页带来的数据
    private String itemUrl;                 // 链接

    int itemId;
    int itemType;
    String faceColor;
    String shape;
    String defect;
    String style;
    String info;
    String gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findclothes_ontaobao);
        // 接收数据
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves the id and type at 0 and the string fields at null.
            itemId = intent.getIntExtra("id", 0);
            itemType = intent.getIntExtra("type", 0);
            faceColor = intent.getStringExtra("facecolor");
            shape = intent.getStringExtra("shape");
            defect = intent.getStringExtra("defect");
            style = intent.getStringExtra("style");
            itemUrl = intent.getStringExtra("item_url");
            info = intent.getStringExtra("info");
            gender = intent.getStringExtra("gender");
        }
        // 初始化控件
        initViews();
    }

    private void initViews() {
        clearButton = (ImageView) findViewById(R.id.btn_clear);
        labelLayout = (LabelFlowLayout) findViewById(R.id.labelLayout_choose);
        editHref = (EditText) findViewById(R.id.et_href);
        // Only a non-empty link is prefilled. Otherwise the clear button keeps the visibility the
        // layout gives it.
        if (!StringUtils.isEmpty(itemUrl)) {
            editHref.setText(itemUrl);
            clearButton.setVisibility(View.VISIBLE);
        }
        initTitleBar();

        // 标签
        addLabels(effectLabels, labelLayout);

        // 事件监听
        clearButton.setOnClickListener(this);

        // 输入框事件监听
        editHref.addTextChangedListener(new TaobaoLinkWatcher(this));
    }

    // 设置TitleBar
    private void initTitleBar() {
        TitleBarView titleBar = (TitleBarView) findViewById(R.id.titleBarView);
        titleBar.setLeftBarType(2);
        titleBar.setRightBarType(2);
        titleBar.setLeftImage(R.drawable.back_icon);
        titleBar.setRightText("下一步");
        titleBar.setTitle("输入链接");
        titleBar.setOnTitleBarClickListener(new TaobaoTitleBarListener(this));
    }

    private void addLabels(String[] labels, LabelFlowLayout labelLayout) {
        // One margin object is shared by every label: 10dp on the left and top, none on the right
        // or bottom, so each label has a gap before and above it.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtils.dip2px(mContext, 10.0F);
        lp.rightMargin = 0;
        lp.topMargin = DensityUtils.dip2px(mContext, 10.0F);
        lp.bottomMargin = 0;
        for (int i = 0; i < labels.length; i++) {
            // Every label starts in the unselected look that toggleLabel restores on deselect.
            final TextView textView = new TextView(mContext);
            textView.setText(labels[i]);
            textView.setTextSize(12.0F);
            // 设置颜色
            textView.setTextColor(f.a(mContext, R.color.color_black_09));
            // 设置背景
            textView.setBackgroundResource(R.drawable.ws_button_moveout);
            // 设置padding
            textView.setPadding(DensityUtils.dip2px(mContext, 15.0F), 0, DensityUtils.dip2px(mContext, 15.0F), 0);
            textView.setGravity(Gravity.CENTER);
            labelLayout.addView(textView, lp);
            // 事件处理
            textView.setOnClickListener(new TaobaoTagClickListener(this, textView));
        }
    }

    // 切换标签
    final void toggleLabel(TextView state) {
        // 选中与未选中背景区分开
        if (selectedLabels == null) {
            selectedLabels = new ArrayList<String>();
        }
        if (selectedCodes == null) {
            selectedCodes = new ArrayList<String>();
        }
        // A tap flips the label. Selected text is removed from both lists and restyled as
        // unselected; otherwise it is appended to both. For example, tapping 显高 adds "显高" and "3",
        // and tapping it again removes both.
        if (selectedLabels.contains(state.getText())) {
            selectedLabels.remove((String) state.getText());
            // The code is found by scanning all of effectLabels for the tapped text and using that
            // index plus one.
            for (int i = 0; i < effectLabels.length; i++) {
                if (state.getText() == effectLabels[i]) {
                    selectedCodes.remove(String.valueOf(i + 1));
                }
            }
            // unselected
            state.setTextColor(f.a(mContext, R.color.color_black_09));
            state.setBackgroundResource(R.drawable.ws_button_moveout);
        } else {
            selectedLabels.add((String) state.getText());
            for (int i = 0; i < effectLabels.length; i++) {
                if (state.getText() == effectLabels[i]) {
                    selectedCodes.add(String.valueOf(i + 1));
                }
            }
            // selected
            state.setBackgroundResource(R.drawable.ws_button_moveon);
            state.setTextColor(f.a(mContext, R.color.color_white));
        }
        // Swapping the background can replace the view's padding with the drawable's own, so the
        // 15dp side padding and centering are set again after each swap.
        state.setPadding(DensityUtils.dip2px(mContext, 15.0F), 0, DensityUtils.dip2px(mContext, 15.0F), 0);
        state.setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View v) {
        // Only the clear button has this listener. Emptying the box is a text change, so the
        // watcher sees it like any edit.
        if (v == clearButton) {
            editHref.setText("");
        }
    }
}
