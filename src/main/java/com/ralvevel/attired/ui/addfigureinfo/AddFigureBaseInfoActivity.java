/*
 * Walks the user through a form for one figure record: a skin colour, a body shape (one of five,
 * or set from a measurement screen), a multi-select style list and a multi-select list of body
 * parts, then posts the choices to the server. Only one section layout is visible at a time, and
 * currentStep records which one. onClick moves forward with the next button or back with the back
 * button by hiding one section and showing another. canProceed is shared by every selection
 * handler and gates the next button and its green or black look. Face, shape, style and part
 * selections also set the progress fields and start a progress thread, and network calls go
 * through RequestHelper with callback classes that receive this activity.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.CommonTypeResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.BaseApplication;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.RoundProgressBar;
import com.ralvevel.attired.views.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户基础信息分步录入（肤色、体型、风格、不满意部位）
 */


public class AddFigureBaseInfoActivity extends BaseActivity implements
		OnClickListener {
	ImageView backButton;
	private LinearLayout contentLayout;
	TextView nextButton;
	/**
	 * Step sections: faceColorLayout is shown at step 1, shapeLayout at step 2, styleLayout at
	 * step 3 and noThinkLayout at step 4; endLayout only hosts shapeText here.
	 */
	private View faceColorLayout, styleLayout, shapeLayout;
	View noThinkLayout, endLayout;
	/**
	 * Every skin colour check mark, filled by initSelectionLists so showOnlyImage can hide them
	 * all before showing one.
	 */
	private List<ImageView> faceCheckIcons;
	private ImageView whiteFaceIcon, whiteFaceCheck, redFaceIcon, redFaceCheck,
			yellowFaceIcon, yellowFaceCheck, wheatFaceIcon, wheatFaceCheck;
	private TextView option1Text, option2Text, option3Text, option4Text,
			option5Text, option6Text, option7Text;
	/**
	 * Part option views that are currently selected, created on the first toggleDissatisfied call
	 * and kept in step with dissatisfiedValues.
	 */
	private List<TextView> dissatisfiedViews;
	private LinearLayout leftLayout, bodyLayout, rightLayout;
	private TextView style1TitleText, style1DescText, style2TitleText,
			style2DescText, style3TitleText, style3DescText, style4TitleText,
			style4DescText, style5TitleText, style5DescText,
			measureText;
	TextView shapeText;
	private LinearLayout style1Layout, style2Layout, style3Layout,
			style4Layout, style5Layout, style6Layout;
	/**
	 * Titles and descriptions of the five shape rows, which selectStyle resets before highlighting
	 * one; selectedStyleViews mirrors styleValues and is created on the first toggleStyle call.
	 */
	private List<TextView> styleTitleViews, styleDescViews,
			selectedStyleViews;
	private TextView detailOption1Text, detailOption2Text, detailOption3Text,
			detailOption4Text, detailOption5Text, detailOption6Text,
			detailOption7Text, detailOption8Text, detailOption9Text,
			detailOption10Text, detailOption11Text, detailOption12Text,
			detailOption13Text, detailOption14Text;
	private TextView breastOptionText, hipOptionText, waistOptionText,
			kneeOptionText, roundOptionText, pointedOptionText,
			pointedPartOptionText, flatOptionText;

	// selections
	private int skinColor;
	/**
	 * Codes "1" to "14" of the chosen style options in tap order, joined with commas on submit;
	 * while empty, the next button stays disabled at steps 3 and 4.
	 */
	private List<String> styleValues = new ArrayList<String>();
	/**
	 * Codes "1" to "15" of the chosen body parts in tap order; while empty, the next button stays
	 * disabled at step 4.
	 */
	private List<String> dissatisfiedValues = new ArrayList<String>();
	private ImageView style1Image; // X
	private ImageView style2Image; // H
	private ImageView style3Image; // A
	private ImageView style4Image; // Y
	private ImageView style5Image; // O
	/**
	 * Measurements returned by the size screen, passed back to it on the next visit; null until
	 * that screen returns.
	 */
	private String shoulderSize, bustSize, waistSize, hipSize;
	private TextView nonFatOptionText;

	// data
	List<CommonTypeResponse> figureTypes;
	private boolean dirty = false;
	/**
	 * Gates the next button: onClick ignores btn_next while this is false, and updateNextButton
	 * paints the button from it.
	 */
	boolean canProceed = false;
	/**
	 * 1 face colour, 2 shape, 3 style, 4 body parts; at 5 the next button requests a figure switch
	 * instead.
	 */
	int currentStep = 1;
	int lastStep = 0;
	/**
	 * Every assignment sets both progress fields to the same value (25, 50, 75 or 100) just before
	 * a progress thread is started with this activity.
	 */
	int currentProgress;
	int targetProgress;
	RoundProgressBar progressBar;
	/**
	 * Record id from the figure_id intent extra, 0 when absent; sent as id in both requests and
	 * forwarded to the size screen.
	 */
	private int figureId;
	/**
	 * Chosen body shape 1 to 5 from the shape rows, or the tx value returned by the size screen; 0
	 * means none and keeps step 2 from advancing.
	 */
	int figureType;
	/**
	 * The most recent request from submitFigureInfo or requestSwitchFigure, kept so onDestroy can
	 * act on it.
	 */
	private com.c.a.n<String> pendingRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The content view must be set before initViews, since every binder calls findViewById.
		this.setContentView(R.layout.activity_addfigureinfo);
		figureTypes = BaseApplication.getInstance().getFigureType();

		figureId = getIntent().getIntExtra("figure_id", 0);
		initViews();
	}

	/**
	 * Order matters: bindTopViews fills the section layouts that the later binders search inside,
	 * and initSelectionLists stores views the binders have already found.
	 */
	private void initViews() {

		bindTopViews();
		bindFaceViews();
		bindBodyViews();
		bindDetailViews();
		bindStyleViews();
		bindShapeView();
		initSelectionLists();
	}

	/**
	 * Binds the progress bar, the navigation buttons and the five section layouts that the later
	 * binders search within.
	 */
	private void bindTopViews() {
		progressBar = (RoundProgressBar) findViewById(R.id.progressBar);
		backButton = (ImageView) findViewById(R.id.back);
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		nextButton = (TextView) findViewById(R.id.btn_next);
		faceColorLayout = findViewById(R.id.ll_choose_facecolor);
		noThinkLayout = findViewById(R.id.ll_choose_nothink_new);
		styleLayout = findViewById(R.id.ll_choose_style);
		shapeLayout = findViewById(R.id.ll_choose_shape);
		endLayout = findViewById(R.id.ll_choose_end);
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	/**
	 * Face views are searched inside faceColorLayout, so bindTopViews must run first; only the
	 * icons get listeners, while the check marks are display-only.
	 */
	private void bindFaceViews() {
		whiteFaceIcon = (ImageView) faceColorLayout
				.findViewById(R.id.iv_face_white);
		whiteFaceCheck = (ImageView) faceColorLayout
				.findViewById(R.id.iv_face_select1);
		redFaceIcon = (ImageView) faceColorLayout
				.findViewById(R.id.iv_face_red);
		redFaceCheck = (ImageView) faceColorLayout
				.findViewById(R.id.iv_face_select2);
		yellowFaceIcon = (ImageView) faceColorLayout
				.findViewById(R.id.iv_face_yellow);
		yellowFaceCheck = (ImageView) faceColorLayout
				.findViewById(R.id.iv_face_select3);
		wheatFaceIcon = (ImageView) faceColorLayout
				.findViewById(R.id.iv_face_wheat);
		wheatFaceCheck = (ImageView) faceColorLayout
				.findViewById(R.id.iv_face_select4);

		whiteFaceIcon.setOnClickListener(this);
		redFaceIcon.setOnClickListener(this);
		yellowFaceIcon.setOnClickListener(this);
		wheatFaceIcon.setOnClickListener(this);
	}

	/**
	 * Binds the body part options and their containers from the whole activity and routes their
	 * clicks to onClick, where the options map to codes.
	 */
	private void bindBodyViews() {
		leftLayout = (LinearLayout) findViewById(R.id.ll_left);
		option1Text = (TextView) findViewById(R.id.tv_bzc);
		option2Text = (TextView) findViewById(R.id.tv_bzd);
		option3Text = (TextView) findViewById(R.id.tv_xd);
		option4Text = (TextView) findViewById(R.id.tv_xx);
		option5Text = (TextView) findViewById(R.id.tv_yc);
		option6Text = (TextView) findViewById(R.id.tv_dtc);
		option7Text = (TextView) findViewById(R.id.tv_xtc);
		nonFatOptionText = (TextView) findViewById(R.id.tv_zwf);
		bodyLayout = (LinearLayout) findViewById(R.id.ll_body);
		rightLayout = (LinearLayout) findViewById(R.id.ll_right);
		breastOptionText = (TextView) findViewById(R.id.tv_bbrd);
		hipOptionText = (TextView) findViewById(R.id.tv_jbk);
		waistOptionText = (TextView) findViewById(R.id.tv_jbz);
		kneeOptionText = (TextView) findViewById(R.id.tv_gbc);
		roundOptionText = (TextView) findViewById(R.id.tv_ydn);
		pointedOptionText = (TextView) findViewById(R.id.tv_ppd);
		pointedPartOptionText = (TextView) findViewById(R.id.tv_ppx);
		flatOptionText = (TextView) findViewById(R.id.tv_pz);

		leftLayout.setOnClickListener(this);
		option1Text.setOnClickListener(this);
		option2Text.setOnClickListener(this);
		option3Text.setOnClickListener(this);
		option4Text.setOnClickListener(this);
		option5Text.setOnClickListener(this);
		option6Text.setOnClickListener(this);
		option7Text.setOnClickListener(this);
		nonFatOptionText.setOnClickListener(this);

		bodyLayout.setOnClickListener(this);
		rightLayout.setOnClickListener(this);
		breastOptionText.setOnClickListener(this);
		hipOptionText.setOnClickListener(this);
		waistOptionText.setOnClickListener(this);
		kneeOptionText.setOnClickListener(this);
		roundOptionText.setOnClickListener(this);
		pointedOptionText.setOnClickListener(this);
		pointedPartOptionText.setOnClickListener(this);
		flatOptionText.setOnClickListener(this);
	}

	/**
	 * Looks up the fourteen style option texts inside styleLayout, the step 3 section, and routes
	 * their clicks to onClick, which maps them to codes "1" to "14".
	 */
	private void bindDetailViews() {
		detailOption1Text = (TextView) styleLayout
				.findViewById(R.id.tv_rhtmf);
		detailOption2Text = (TextView) styleLayout.findViewById(R.id.tv_om);
		detailOption3Text = (TextView) styleLayout.findViewById(R.id.tv_yl);
		detailOption4Text = (TextView) styleLayout.findViewById(R.id.tv_ydxx);
		detailOption5Text = (TextView) styleLayout.findViewById(R.id.tv_yy);
		detailOption6Text = (TextView) styleLayout.findViewById(R.id.tv_xg);
		detailOption7Text = (TextView) styleLayout.findViewById(R.id.tv_cfjt);
		detailOption8Text = (TextView) styleLayout.findViewById(R.id.tv_xyp);
		detailOption9Text = (TextView) styleLayout.findViewById(R.id.tv_sn);
		detailOption10Text = (TextView) styleLayout.findViewById(R.id.tv_zc);
		detailOption11Text = (TextView) styleLayout.findViewById(R.id.tv_sw);
		detailOption12Text = (TextView) styleLayout.findViewById(R.id.tv_yj);
		detailOption13Text = (TextView) styleLayout.findViewById(R.id.tv_sv);
		detailOption14Text = (TextView) styleLayout.findViewById(R.id.tv_jy);

		detailOption1Text.setOnClickListener(this);
		detailOption2Text.setOnClickListener(this);
		detailOption3Text.setOnClickListener(this);
		detailOption4Text.setOnClickListener(this);
		detailOption5Text.setOnClickListener(this);
		detailOption6Text.setOnClickListener(this);
		detailOption7Text.setOnClickListener(this);
		detailOption8Text.setOnClickListener(this);
		detailOption9Text.setOnClickListener(this);
		detailOption10Text.setOnClickListener(this);
		detailOption11Text.setOnClickListener(this);
		detailOption12Text.setOnClickListener(this);
		detailOption13Text.setOnClickListener(this);
		detailOption14Text.setOnClickListener(this);

	}

	/**
	 * Looks up the six shape rows inside shapeLayout, the step 2 section: rows 1 to 5 pick a shape
	 * and row 6 opens the measurement screen. Titles start at size 14, the unselected size that
	 * selectStyle also restores.
	 */
	private void bindStyleViews() {
		style1Layout = (LinearLayout) shapeLayout.findViewById(R.id.ll_style1);
		style1TitleText = (TextView) shapeLayout.findViewById(R.id.tv_slx_title);
		style1DescText = (TextView) shapeLayout.findViewById(R.id.tv_slx_desc);
		style2Layout = (LinearLayout) shapeLayout.findViewById(R.id.ll_style2);
		style2TitleText = (TextView) shapeLayout.findViewById(R.id.tv_ztx_title);
		style2DescText = (TextView) shapeLayout.findViewById(R.id.tv_ztx_desc);
		style3Layout = (LinearLayout) shapeLayout.findViewById(R.id.ll_style3);
		style3TitleText = (TextView) shapeLayout.findViewById(R.id.tv_zsj_title);
		style3DescText = (TextView) shapeLayout.findViewById(R.id.tv_zsj_desc);
		style4Layout = (LinearLayout) shapeLayout.findViewById(R.id.ll_style4);
		style4TitleText = (TextView) shapeLayout.findViewById(R.id.tv_dsj_title);
		style4DescText = (TextView) shapeLayout.findViewById(R.id.tv_dsj_desc);
		style5Layout = (LinearLayout) shapeLayout.findViewById(R.id.ll_style5);
		style5TitleText = (TextView) shapeLayout.findViewById(R.id.tv_pgx_title);
		style5DescText = (TextView) shapeLayout.findViewById(R.id.tv_pgx_desc);
		style6Layout = (LinearLayout) shapeLayout.findViewById(R.id.ll_style6);
		measureText = (TextView) shapeLayout.findViewById(R.id.tv_shape_measure);

		style1TitleText.setTextSize(14);
		style2TitleText.setTextSize(14);
		style3TitleText.setTextSize(14);
		style4TitleText.setTextSize(14);
		style5TitleText.setTextSize(14);

		style1Image = (ImageView) findViewById(R.id.iv_slx);
		style2Image = (ImageView) findViewById(R.id.iv_ztx);
		style3Image = (ImageView) findViewById(R.id.iv_zsj);
		style4Image = (ImageView) findViewById(R.id.iv_dsj);
		style5Image = (ImageView) findViewById(R.id.iv_pgx);

		style1Layout.setOnClickListener(this);
		style2Layout.setOnClickListener(this);
		style3Layout.setOnClickListener(this);
		style4Layout.setOnClickListener(this);
		style5Layout.setOnClickListener(this);
		style6Layout.setOnClickListener(this);


	}

	/**
	 * shapeText sits in endLayout and later receives the chosen shape's title from selectStyle;
	 * its paint is set to fake bold.
	 */
	private void bindShapeView() {
		shapeText = (TextView) endLayout.findViewById(R.id.tv_shape);
		TextPaint tp = shapeText.getPaint();
		tp.setFakeBoldText(true);
	}

	/**
	 * Single click handler dispatching on view id: next and back move between sections, face icons
	 * set skinColor, option texts toggle codes in their lists, and shape rows set figureType or
	 * open the size screen.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn_next:
			// Clicks while canProceed is false are ignored, so the black button does nothing.
			if (canProceed) {
				if (currentStep == 1) {
					// 下一步
					swapViews(faceColorLayout, shapeLayout);
					updateNextButton(canProceed);
					currentStep = 2;

					// Entering step 2, next is enabled only if a shape was already chosen, e.g.
					// after going back from step 3, and only then does progress jump to 50.
					if (figureType == 0) {
						canProceed = false;
					} else {
						canProceed = true;
					}
					updateNextButton(canProceed);

					if (figureType != 0) {
						targetProgress=50;
						currentProgress=50;
						animateProgressUp();
					}

				} else if (currentStep == 2) {
					// 下一步
					swapViews(shapeLayout, styleLayout);
					updateNextButton(canProceed);
					currentStep = 3;

					// Step 3 needs at least one style code and a chosen shape before next is
					// enabled.
					if (styleValues.size() == 0 || figureType == 0) {
						canProceed = false;
					} else {
						canProceed = true;
					}
					updateNextButton(canProceed);

				} else if (currentStep == 3) {
					// 下一步
					swapViews(styleLayout, noThinkLayout);
					updateNextButton(canProceed);
					currentStep = 4;

					// Step 4 starts enabled only if both lists already hold codes, e.g. when
					// returning after a back press.
					if (styleValues.size() == 0 || dissatisfiedValues.size() == 0) {
						canProceed = false;
					} else {
						canProceed = true;

					}
					updateNextButton(canProceed);
			
				} else if (currentStep == 4) {
					// 下一步
					submitFigureInfo();
				} else if (currentStep == 5) {
					requestSwitchFigure(figureId);
				}
			}
			break;

		case R.id.back:
			// Back always enables next before moving, so the section returned to starts enabled
			// without rechecking its own choice.
			canProceed = true;
			updateNextButton(canProceed);
			if (currentStep == 1) {
				ActivityJump.Back(mContext);

			} else if (currentStep == 2) {

				currentStep = 1;
				// The check mark matching skinColor is shown again; with skinColor 0 none is
				// touched.
				if (skinColor == 1) {
					showOnlyImage(whiteFaceCheck);

				}
				if (skinColor == 2) {
					showOnlyImage(redFaceCheck);

				}
				if (skinColor == 3) {
					showOnlyImage(yellowFaceCheck);

				}
				if (skinColor == 4) {
					showOnlyImage(wheatFaceCheck);

				}

				swapViews(shapeLayout, faceColorLayout);
				targetProgress=25;
				currentProgress=25;
				animateProgressDown();
			} else if (currentStep == 3) {

				currentStep = 2;
				
				// Re-highlights the shape matching figureType; selectStyle also re-enables next
				// and sets progress to 50.
				if(figureType==1){
					selectStyle(style1Layout, style1TitleText, style1DescText, styleTitleViews, styleDescViews);
				}
				if(figureType==2){
					selectStyle(style2Layout, style2TitleText, style2DescText, styleTitleViews, styleDescViews);
				}
				if(figureType==3){
					selectStyle(style3Layout, style3TitleText, style3DescText, styleTitleViews, styleDescViews);
				}
				if(figureType==4){
					selectStyle(style4Layout, style4TitleText, style4DescText, styleTitleViews, styleDescViews);
				}
				if(figureType==5){
					selectStyle(style5Layout, style5TitleText, style5DescText, styleTitleViews, styleDescViews);
				}
				
				swapViews(styleLayout, shapeLayout);
				targetProgress=50;
				currentProgress=50;
				animateProgressDown();

			} 
			else if (currentStep == 4) {
				currentStep = 3;
				// Step 3's selected options get the selected background again before that section
				// is shown.
				for (int i = 0; i < selectedStyleViews.size(); i++) {
					selectedStyleViews.get(i).setBackgroundResource(R.drawable.button_moveon);
				}
				swapViews(noThinkLayout,styleLayout);
				targetProgress=75;
				currentProgress=75;
				animateProgressDown();

			} 
			
			break;

		// Each face icon shows its own check mark through selectFaceColor and then stores its code
		// 1 to 4 in skinColor.
		case R.id.iv_face_white:
			selectFaceColor(whiteFaceIcon, whiteFaceCheck);
			skinColor = 1;
			break;
		case R.id.iv_face_red:
			selectFaceColor(redFaceIcon, redFaceCheck);
			skinColor = 2;
			break;
		case R.id.iv_face_yellow:
			selectFaceColor(yellowFaceIcon, yellowFaceCheck);
			skinColor = 3;
			break;
		case R.id.iv_face_wheat:
			selectFaceColor(wheatFaceIcon, wheatFaceCheck);
			skinColor = 4;
			break;

		// Body part options map to codes "1" to "15" in dissatisfiedValues; a second tap on the
		// same option removes its code.
		case R.id.tv_bzc:
			toggleDissatisfied("1", option1Text, dissatisfiedValues);
			break;
		case R.id.tv_bzd:
			toggleDissatisfied("2", option2Text, dissatisfiedValues);
			break;
		case R.id.tv_xd:
			toggleDissatisfied("3", option3Text, dissatisfiedValues);
			break;
		case R.id.tv_xx:
			toggleDissatisfied("4", option4Text, dissatisfiedValues);
			break;
		case R.id.tv_yc:
			toggleDissatisfied("5", option5Text, dissatisfiedValues);
			break;
		case R.id.tv_dtc:
			toggleDissatisfied("6", option6Text, dissatisfiedValues);
			break;
		case R.id.tv_xtc:
			toggleDissatisfied("7", option7Text, dissatisfiedValues);
			break;

		case R.id.tv_bbrd:
			toggleDissatisfied("8", breastOptionText, dissatisfiedValues);
			break;
		case R.id.tv_jbk:
			toggleDissatisfied("9", hipOptionText, dissatisfiedValues);
			break;
		case R.id.tv_jbz:
			toggleDissatisfied("10", waistOptionText, dissatisfiedValues);
			break;
		case R.id.tv_gbc:
			toggleDissatisfied("11", kneeOptionText, dissatisfiedValues);
			break;
		case R.id.tv_ydn:
			toggleDissatisfied("12", roundOptionText, dissatisfiedValues);
			break;
		case R.id.tv_ppd:
			toggleDissatisfied("13", pointedOptionText, dissatisfiedValues);
			break;
		case R.id.tv_ppx:
			toggleDissatisfied("14", pointedPartOptionText, dissatisfiedValues);
			break;
		case R.id.tv_pz:
			toggleDissatisfied("15", flatOptionText, dissatisfiedValues);
			break;

		// Each shape row highlights its title, resets all images, shows its own image with the
		// selected drawable and stores 1 to 5 in figureType.
		case R.id.ll_style1:
			selectStyle(style1Layout, style1TitleText, style1DescText,styleTitleViews, styleDescViews);
			resetStyleIcons();
			style1Image.setImageResource(R.drawable.tx_x_moveon);
			figureType=1;
			break;
		case R.id.ll_style2:
			selectStyle(style2Layout, style2TitleText, style2DescText,styleTitleViews, styleDescViews);
			resetStyleIcons();
			style2Image.setImageResource(R.drawable.tx_h_moveon);
			figureType=2;
			break;
		case R.id.ll_style3:
			selectStyle(style3Layout, style3TitleText, style3DescText,styleTitleViews, styleDescViews);
			resetStyleIcons();
			style3Image.setImageResource(R.drawable.tx_a_moveon);
			figureType=3;
			break;
		case R.id.ll_style4:
			selectStyle(style4Layout, style4TitleText, style4DescText,styleTitleViews, styleDescViews);
			resetStyleIcons();
			style4Image.setImageResource(R.drawable.tx_y_moveon);
			figureType=4;
			break;
		case R.id.ll_style5:
			selectStyle(style5Layout, style5TitleText, style5DescText,styleTitleViews, styleDescViews);
			resetStyleIcons();
			style5Image.setImageResource(R.drawable.tx_o_moveon);
			figureType=5;
			break;
		case R.id.ll_style6:
			// Opens the size screen with request code 10, which onActivityResult checks;
			// measurements that StringUtils reports empty go as empty strings.
			Bundle bundle=new Bundle();
			bundle.putInt("figure_id", figureId);
			bundle.putString("shoulder", StringUtils.isEmpty(shoulderSize)?"":shoulderSize);
			bundle.putString("bust", StringUtils.isEmpty(bustSize)?"":bustSize);
			bundle.putString("waistline", StringUtils.isEmpty(waistSize)?"":waistSize);
			bundle.putString("hipline", StringUtils.isEmpty(hipSize)?"":hipSize);
			ActivityJump.JumpForResult(this, AddFigureSizeActivity.class, bundle,10);
			break;
			
		
		// Style options map to codes "1" to "14" in styleValues.
		case R.id.tv_rhtmf:
			
			toggleStyle("1", detailOption1Text, styleValues);
			break;
		case R.id.tv_om:
			toggleStyle("2", detailOption2Text, styleValues);
			break;
		case R.id.tv_yl:
			toggleStyle("3", detailOption3Text, styleValues);
			break;
		case R.id.tv_ydxx:
			toggleStyle("4", detailOption4Text, styleValues);
			break;
		case R.id.tv_yy:
			toggleStyle("5", detailOption5Text, styleValues);
			break;
		case R.id.tv_xg:
			toggleStyle("6", detailOption6Text, styleValues);
			break;
		case R.id.tv_cfjt:
			toggleStyle("7", detailOption7Text, styleValues);
			break;
		case R.id.tv_xyp:
			toggleStyle("8", detailOption8Text, styleValues);
			break;
		case R.id.tv_sn:
			toggleStyle("9", detailOption9Text, styleValues);
			break;
		case R.id.tv_zc:
			toggleStyle("10", detailOption10Text, styleValues);
			break;
		case R.id.tv_sw:
			toggleStyle("11", detailOption11Text, styleValues);
			break;
		case R.id.tv_yj:
			toggleStyle("12", detailOption12Text, styleValues);
			break;
		case R.id.tv_sv:
			toggleStyle("13", detailOption13Text, styleValues);
			break;
		case R.id.tv_jy:
			toggleStyle("14", detailOption14Text, styleValues);
			break;
		}



	}

	/**
	 * Puts all five shape images back to their unselected drawables before one is highlighted.
	 */
	private void resetStyleIcons(){
		style5Image.setImageResource(R.drawable.tx_o);
		style1Image.setImageResource(R.drawable.tx_x);
		style2Image.setImageResource(R.drawable.tx_h);
		style3Image.setImageResource(R.drawable.tx_a);
		style4Image.setImageResource(R.drawable.tx_y);
	}
	
	/**
	 * These two visibility changes are the whole section transition; the caller updates
	 * currentStep itself.
	 */
	void swapViews(View oldView, View newView) {
		oldView.setVisibility(View.GONE);
		newView.setVisibility(View.VISIBLE);
	}

	/**
	 * Enabled shows the green drawable and sets the label; disabled only changes the drawable and
	 * leaves the text as it was.
	 */
	public void updateNextButton(boolean enabled) {
		if (enabled) {
			nextButton.setBackgroundResource(R.drawable.btn_round_green);
			nextButton.setText("下一步");
		} else {
			nextButton.setBackgroundResource(R.drawable.btn_round_black);
		}
	}

	/**
	 * Shows this colour's check mark, enables next and moves progress to 25.
	 */
	private void selectFaceColor(ImageView icon, ImageView check) {
		showOnlyImage(check);
		canProceed = true;
		updateNextButton(canProceed);
		targetProgress=25;
		currentProgress=25;
		animateProgressUp();
	}

	/**
	 * Hides every check mark in faceCheckIcons and then shows iv, so at most one is visible; this
	 * needs initSelectionLists to have run.
	 */
	private void showOnlyImage(ImageView iv) {
		// hide others

		for (int i = 0; i < faceCheckIcons.size(); i++) {
			faceCheckIcons.get(i).setVisibility(View.GONE);
		}
		iv.setVisibility(View.VISIBLE);
	}

	/**
	 * Toggles one part code and then moves progress to 100; if the list ends up empty, next is
	 * disabled again and progress drops back to 75. Example: tapping code "4" on and then off
	 * leaves an empty list, so the second tap starts both an up and a down thread.
	 */
	private void toggleDissatisfied(String value, TextView view,
			List<String> list) {
		if (dissatisfiedViews == null) {
			dissatisfiedViews = new ArrayList<TextView>();
		}
		toggleSelection(value, view, list, dissatisfiedViews);
		targetProgress=100;
		currentProgress=100;
		animateProgressUp();
		
		if(dissatisfiedValues.size()==0){
			canProceed=false;
			updateNextButton(canProceed);
			targetProgress=75;
			currentProgress=75;
			animateProgressDown();

		}
	}

	/**
	 * Same pattern as toggleDissatisfied at one step lower: progress goes to 75, and an empty
	 * styleValues disables next and drops progress to 50.
	 */
	private void toggleStyle(String value, TextView view, List<String> list) {
		if (selectedStyleViews == null) {
			selectedStyleViews = new ArrayList<TextView>();
		}
		toggleSelection(value, view, list, selectedStyleViews);
		targetProgress=75;
		currentProgress=75;
		animateProgressUp();
		
		
		if(styleValues.size()==0){
			canProceed=false;
			updateNextButton(canProceed);
			targetProgress=50;
			currentProgress=50;
			animateProgressDown();

		}
		
		
	}
	

	/**
	 * The view first gets the selected background. If value is already listed, it and the view are
	 * removed and the background switches to the unselected one; otherwise both are appended.
	 * Example: taps on "3", "7", "3" leave ["7"]. Next is always enabled here, and callers disable
	 * it again when their list is empty.
	 */
	private void toggleSelection(String value, TextView view,
			List<String> valueList, List<TextView> itemList) {

		view.setBackgroundResource(R.drawable.button_moveon);
		
		if (valueList.contains(value)) {
			valueList.remove(value); // not selected anymore
			itemList.remove(view);
			view.setBackgroundResource(R.drawable.button_moveout);

		} else {
			valueList.add(value);
			itemList.add(view);
		}
		
		canProceed = true;
		updateNextButton(canProceed);
	}

	/**
	 * Resets every shape title to size 14 and every description to the dimmer colour, then
	 * enlarges the chosen title to 16, whitens its description and copies its title into
	 * shapeText; also enables next and sets progress to 50.
	 */
	private void selectStyle(LinearLayout layout, TextView titleView,
			TextView contentView, List<TextView> titleViewList,
			List<TextView> contentViewList) {
		// 未选中模块
		for (int i = 0; i < titleViewList.size(); i++) {
			titleViewList.get(i).setTextSize(14);
		}
		for (int i = 0; i < contentViewList.size(); i++) {
			contentViewList.get(i).setTextColor(
					getResources().getColor(R.color.color_white_60));
		}


		// 选中模块
		canProceed = true;
		updateNextButton(canProceed);
		
		titleView.setTextSize(16);
		contentView.setTextColor(getResources().getColor(R.color.color_white));
		shapeText.setText(titleView.getText());
		
		targetProgress=50;
		currentProgress=50;
		animateProgressUp();
	}

	/**
	 * Builds the fixed lists that showOnlyImage and selectStyle iterate over; it runs last in
	 * initViews because it stores views the binders found.
	 */
	private void initSelectionLists() {
		// all check marks in face selection
		faceCheckIcons = new ArrayList<ImageView>();
		faceCheckIcons.add(whiteFaceCheck);
		faceCheckIcons.add(redFaceCheck);
		faceCheckIcons.add(yellowFaceCheck);
		faceCheckIcons.add(wheatFaceCheck);

		// all style titles
		styleTitleViews = new ArrayList<TextView>();
		styleTitleViews.add(style1TitleText);
		styleTitleViews.add(style2TitleText);
		styleTitleViews.add(style3TitleText);
		styleTitleViews.add(style4TitleText);
		styleTitleViews.add(style5TitleText);
		// all style descriptions
		styleDescViews = new ArrayList<TextView>();
		styleDescViews.add(style1DescText);
		styleDescViews.add(style2DescText);
		styleDescViews.add(style3DescText);
		styleDescViews.add(style4DescText);
		styleDescViews.add(style5DescText);
		
	}

	/**
	 * Starts a new ProgressIncreaseThread with this activity on each call; nothing here waits for
	 * or stops an earlier one.
	 */
	private void animateProgressUp() {
		ProgressIncreaseThread thread = new ProgressIncreaseThread(this);
		thread.start();
	}
	private void animateProgressDown() {
		ProgressDecreaseThread thread = new ProgressDecreaseThread(this);
		thread.start();
	}
	/**
	 * Handles the size screen's reply only for RESULT_OK, request code 10 and non-null data. The
	 * tx extra (0 when absent) becomes figureType and, for 1 to 5, re-highlights that shape as a
	 * row tap would; any other value leaves every image reset and keeps step 2 from advancing. The
	 * four measurements are stored, null when missing, for the next visit.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode==RESULT_OK&&requestCode==10&&data!=null){
			figureType=data.getIntExtra("tx", 0);
			resetStyleIcons();
			if(figureType==1){
				selectStyle(style1Layout, style1TitleText, style1DescText, styleTitleViews, styleDescViews);
				style1Image.setImageResource(R.drawable.tx_x_moveon);
			}else if(figureType==2){
				selectStyle(style2Layout, style2TitleText, style2DescText, styleTitleViews, styleDescViews);
				style2Image.setImageResource(R.drawable.tx_h_moveon);
			}else if(figureType==3){
				selectStyle(style3Layout, style3TitleText, style3DescText, styleTitleViews, styleDescViews);
				style3Image.setImageResource(R.drawable.tx_a_moveon);
			}else if(figureType==4){
				selectStyle(style4Layout, style4TitleText, style4DescText, styleTitleViews, styleDescViews);
				style4Image.setImageResource(R.drawable.tx_y_moveon);
			}else if(figureType==5){
				selectStyle(style5Layout, style5TitleText, style5DescText, styleTitleViews, styleDescViews);
				style5Image.setImageResource(R.drawable.tx_o_moveon);
			}
			shoulderSize=data.getStringExtra("shoulder");
			bustSize=data.getStringExtra("bust");
			waistSize=data.getStringExtra("waistline");
			hipSize=data.getStringExtra("hipline");
		}
	}
	
	/**
	 * Joins each list with commas in tap order, e.g. styleValues ["2","5","11"] gives "2,5,11"; an
	 * empty list leaves its parameter null. Skin colour, figure type and id go as decimal strings,
	 * and the save callback receives this activity.
	 */
	private void submitFigureInfo(){
		Map<String, String> requestParams = new HashMap<String, String>();
		String sizes = null; 
		String dissatisfied = null;


		for (int i = 0; i < styleValues.size(); i++) {
			if (i == 0) {
				sizes = styleValues.get(i);
			} else {
				sizes += "," + styleValues.get(i);
			}
		}

		for (int i = 0; i < dissatisfiedValues.size(); i++) {
			if (i == 0) {
				dissatisfied = dissatisfiedValues.get(i);
			} else {
				dissatisfied += "," + dissatisfiedValues.get(i);
			}
		}

		requestParams.put("skin_color",skinColor+"");
		requestParams.put("style", sizes);
		requestParams.put("dissatisfied", dissatisfied);
		requestParams.put("figure_type",figureType+"" );
		requestParams.put("id",figureId+"");
		pendingRequest = RequestHelper.postRequest(mContext,
				Constant.ADD_FIGURE_INFO,
				"addFigureInfo", true, requestParams,
				new FigureBaseInfoSaveCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the most recent request is held; the null check covers leaving before any request
		// was made.
		if (pendingRequest != null) {
			pendingRequest.s();
		}
	}
	/**
	 * Posts the user id held in ConnData and the given figure id to SWITCH_FIGURE;
	 * FigureBaseInfoBackHomeCallback receives this activity and the returned request replaces
	 * pendingRequest.
	 */
	private void requestSwitchFigure(int id) {
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("user_id", ConnData.user_id);
		requestParams.put("id", id+"");

		pendingRequest = RequestHelper.postRequest(mContext,
				Constant.SWITCH_FIGURE, "adapter", true,
				requestParams, new FigureBaseInfoBackHomeCallback(this));

	}

}
