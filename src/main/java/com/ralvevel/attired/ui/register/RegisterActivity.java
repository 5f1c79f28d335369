/*
 * Runs a sign-up flow of four stacked pages in one screen, where the user picks a gender, then
 * age, height and weight, then shoulder, waist, hip and bust, on seek bars under a round progress
 * bar. The int field step records which page is shown and the boolean field canProceed decides
 * whether the Next button acts. onClick moves between pages and onProgressChanged turns seek bar
 * positions into stored offsets and labels. On the measurement page, Next sends the values with
 * RequestHelper: a new figure when the key extra is "register", otherwise after a picture upload.
 * onCreate must read the intent extras before initViews, which must run before any show*Page call,
 * because those calls use the views it finds.
 */
package com.ralvevel.attired.ui.register;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.bean.login.LoginResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.DialogUtils;
import com.ralvevel.attired.util.LogUtils;
import com.ralvevel.attired.util.PictureUploader;
import com.ralvevel.attired.views.RoundProgressBar;
import com.ralvevel.attired.views.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册填写身材信息
 *
 */
public class RegisterActivity extends BaseActivity implements OnClickListener, OnSeekBarChangeListener {
    ImageView backButton;
    TextView introduceButton;
    RoundProgressBar progressBar;
    TextView nextButton;
    private LinearLayout firstPage;
    private LinearLayout secondPage;
    LinearLayout thirdPage;
    LinearLayout fourthPage;
    /**
     * Holds the handle returned by RequestHelper.postRequest so that onDestroy can reach the
     * pending request.
     */
    private com.c.a.n<String> requestHandle;
    Dialog introDialog;
    private ImageView manImage;
    private ImageView womanImage;
    /**
     * The two gender flags are mutually exclusive: tapping one image clears the other flag before
     * toggling its own.
     */
    private boolean manSelected = false;
    private boolean womanSelected = false;
    /**
     * Only seeds the round progress bar in initViews. The step animations work from progressValue
     * and progressTarget instead.
     */
    int progress = 0;
    /**
     * The page index, from 1 to 4. onClick and onProgressChanged branch on it, so it must be
     * updated before a page's seek bars are set up.
     */
    int step = 1;
    /**
     * Gates the Next button. It is set by gender selection, by the page-two check and by the entry
     * into page three.
     */
    boolean canProceed = false;
    // fouth page
    TextView fourthIntro;
    TextView fourthType;
    // second page
    private TextView secondIntro;
    private LinearLayout ageLayout;
    private TextView ageTitle;
    private TextView ageLabel;
    private TextView ageLeft;
    private TextView ageRight;
    private LinearLayout heightLayout;
    private TextView heightTitle;
    private TextView heightLabel;
    private TextView heightLeft;
    private TextView heightRight;
    private LinearLayout weightLayout;
    private TextView weightTitle;
    private TextView weightLabel;
    private TextView weightLeft;
    private TextView weightRight;
    SeekBar ageSeekBar;
    SeekBar heightSeekBar;
    SeekBar weightSeekBar;
    // third page
    private TextView thirdIntro;
    private LinearLayout shoulderLayout;
    private TextView shoulderTitle;
    private TextView shoulderLabel;
    private TextView shoulderLeft;
    private TextView shoulderRight;
    private LinearLayout waistLayout;
    private TextView waistTitle;
    private TextView waistLabel;
    private TextView waistLeft;
    private TextView waistRight;
    private LinearLayout hipLayout;
    private TextView hipTitle;
    private TextView hipLabel;
    private TextView hipLeft;
    private TextView hipRight;
    private LinearLayout bustLayout;
    private TextView bustTitle;
    private TextView bustLabel;
    private TextView bustLeft;
    private TextView bustRight;
    SeekBar shoulderSeekBar;
    SeekBar waistSeekBar;
    SeekBar hipSeekBar;
    SeekBar bustSeekBar;
    /**
     * The progress bar values handed to the step threads. They are set to 0, 30 or 60 for pages
     * one to three before a thread starts.
     */
    int progressValue = 30;
    int progressTarget = 0;
    private String nickname;
    private String key;
    /**
     * Age is stored as the raw seek bar progress, from 0 to 80, and is sent without an offset.
     */
    int age = 0;
    /**
     * The height is stored as an offset from 70 cm. A progress of 100 shows and sends 170 cm.
     */
    int heightOffset = 0;
    /**
     * The weight is stored as an offset from 20 kg. A progress of 45 means 65 kg.
     */
    int weightOffset = 0;
    /**
     * The four body measurements are offsets from 50 cm, from 0 to 100. A value of 0 means "not
     * set" and is sent as "0" by putFigureValues.
     */
    int shoulder = 0;
    int waist = 0;
    int hip = 0;
    int bust = 0;
    private FigureList figure;
    /**
     * Sent as the in_use parameter when a new figure is registered.
     */
    private String inUse = "1";
    private LinearLayout extraLayout;
    /**
     * 1 for the man image and 2 for the woman image. It stays 0 until one is tapped, and keeps its
     * last value after deselection; canProceed is what blocks Next in that case.
     */
    private int gender;
    LoginResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // The key extra picks the mode. "register" brings a LoginResponse. Other keys bring a
        // nickname, and "perfectFigureCom" also brings the FigureList whose id savePerfectFigure
        // sends.
        if (getIntent() != null) {
            key = getIntent().getExtras().getString("key");
            if (!"register".equals(key)) {
                nickname = getIntent().getExtras().getString("nickname");
                if (key.equals("perfectFigureCom")) {
                    figure = (FigureList) getIntent().getSerializableExtra("figure");
                }
            } else {
                response = (LoginResponse) getIntent().getSerializableExtra("response");
            }
        }
        // Views are looked up only after the extras are read, although no view setup here depends
        // on them.
        initViews();
    }

    private void initViews() {
        introduceButton = (TextView) findViewById(R.id.btn_introduce);
        // The "how to measure" button is hidden on the first two pages and shown only by
        // showThirdPage.
        introduceButton.setVisibility(View.GONE);
        backButton = (ImageView) findViewById(R.id.back);
        manImage = (ImageView) findViewById(R.id.iv_man);
        womanImage = (ImageView) findViewById(R.id.iv_woman);

        progressBar = (RoundProgressBar) findViewById(R.id.progressBar);
        progressBar.setProgress(progress);
        nextButton = (TextView) findViewById(R.id.btn_next);
        nextButton.setText("下一步");
        firstPage = (LinearLayout) findViewById(R.id.ll_choose_sex);
        secondPage = (LinearLayout) findViewById(R.id.ll_choose_second);
        thirdPage = (LinearLayout) findViewById(R.id.ll_choose_third);
        fourthPage = (LinearLayout) findViewById(R.id.ll_choose_fouth);
        // The fourth page reuses the same child ids as the other pages, so each lookup is scoped
        // to its page layout rather than to the activity.
        fourthIntro = (TextView) fourthPage.findViewById(R.id.tv_introduce);
        fourthType = (TextView) fourthPage.findViewById(R.id.tv_type);
        manImage.setOnClickListener(this);
        womanImage.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        introduceButton.setOnClickListener(this);
        // init view
        initSecondPage();
        // Both seek bar pages are wired once here; their values and click handlers are filled in
        // each time a page is shown.
        initThirdPage();

    }

    private void initSecondPage() {
        secondIntro = (TextView) secondPage.findViewById(R.id.tv_introduce);
        ageLayout = (LinearLayout) secondPage.findViewById(R.id.ll_choose1);
        heightLayout = (LinearLayout) secondPage.findViewById(R.id.ll_choose2);
        weightLayout = (LinearLayout) secondPage.findViewById(R.id.ll_choose3);
        extraLayout = (LinearLayout) secondPage.findViewById(R.id.ll_choose4);
        // The second page uses only three of its four rows, so the fourth row stays hidden.
        extraLayout.setVisibility(View.GONE);
        ageTitle = (TextView) ageLayout.findViewById(R.id.tv_title);
        ageLabel = (TextView) ageLayout.findViewById(R.id.tv_seekbar_title);
        ageLeft = (TextView) ageLayout.findViewById(R.id.tv_seekbar_left);
        ageRight = (TextView) ageLayout.findViewById(R.id.tv_seekbar_right);
        ageSeekBar = (SeekBar) ageLayout.findViewById(R.id.sb_choose);
        heightTitle = (TextView) heightLayout.findViewById(R.id.tv_title);
        heightLabel = (TextView) heightLayout.findViewById(R.id.tv_seekbar_title);
        heightLeft = (TextView) heightLayout.findViewById(R.id.tv_seekbar_left);
        heightRight = (TextView) heightLayout.findViewById(R.id.tv_seekbar_right);
        heightSeekBar = (SeekBar) heightLayout.findViewById(R.id.sb_choose);
        weightTitle = (TextView) weightLayout.findViewById(R.id.tv_title);
        weightLabel = (TextView) weightLayout.findViewById(R.id.tv_seekbar_title);
        weightLeft = (TextView) weightLayout.findViewById(R.id.tv_seekbar_left);
        weightRight = (TextView) weightLayout.findViewById(R.id.tv_seekbar_right);
        weightSeekBar = (SeekBar) weightLayout.findViewById(R.id.sb_choose);
        ageSeekBar.setOnSeekBarChangeListener(this);
        heightSeekBar.setOnSeekBarChangeListener(this);
        weightSeekBar.setOnSeekBarChangeListener(this);
    }

    private void initThirdPage() {
        thirdIntro = (TextView) thirdPage.findViewById(R.id.tv_introduce);
        shoulderLayout = (LinearLayout) thirdPage.findViewById(R.id.ll_choose1);
        waistLayout = (LinearLayout) thirdPage.findViewById(R.id.ll_choose2);
        hipLayout = (LinearLayout) thirdPage.findViewById(R.id.ll_choose3);
        bustLayout = (LinearLayout) thirdPage.findViewById(R.id.ll_choose4);
        // The bust row is hidden until showThirdPage makes it visible.
        bustLayout.setVisibility(View.GONE);
        shoulderTitle = (TextView) shoulderLayout.findViewById(R.id.tv_title);
        shoulderLabel = (TextView) shoulderLayout.findViewById(R.id.tv_seekbar_title);
        shoulderLeft = (TextView) shoulderLayout.findViewById(R.id.tv_seekbar_left);
        shoulderRight = (TextView) shoulderLayout.findViewById(R.id.tv_seekbar_right);
        shoulderSeekBar = (SeekBar) shoulderLayout.findViewById(R.id.sb_choose);
        waistTitle = (TextView) waistLayout.findViewById(R.id.tv_title);
        waistLabel = (TextView) waistLayout.findViewById(R.id.tv_seekbar_title);
        waistLeft = (TextView) waistLayout.findViewById(R.id.tv_seekbar_left);
        waistRight = (TextView) waistLayout.findViewById(R.id.tv_seekbar_right);
        waistSeekBar = (SeekBar) waistLayout.findViewById(R.id.sb_choose);
        hipTitle = (TextView) hipLayout.findViewById(R.id.tv_title);
        hipLabel = (TextView) hipLayout.findViewById(R.id.tv_seekbar_title);
        hipLeft = (TextView) hipLayout.findViewById(R.id.tv_seekbar_left);
        hipRight = (TextView) hipLayout.findViewById(R.id.tv_seekbar_right);
        hipSeekBar = (SeekBar) hipLayout.findViewById(R.id.sb_choose);
        bustTitle = (TextView) bustLayout.findViewById(R.id.tv_title);
        bustLabel = (TextView) bustLayout.findViewById(R.id.tv_seekbar_title);
        bustLeft = (TextView) bustLayout.findViewById(R.id.tv_seekbar_left);
        bustRight = (TextView) bustLayout.findViewById(R.id.tv_seekbar_right);
        bustSeekBar = (SeekBar) bustLayout.findViewById(R.id.sb_choose);
        shoulderSeekBar.setOnSeekBarChangeListener(this);
        waistSeekBar.setOnSeekBarChangeListener(this);
        hipSeekBar.setOnSeekBarChangeListener(this);
        bustSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Rebuilds page two from the stored offsets, both on first entry and when coming back from
     * page three. Callers set step to 2 first, so the onProgressChanged events triggered by
     * setProgress are handled.
     */
    private void showSecondPage() {
        extraLayout.setVisibility(View.GONE);
        introduceButton.setVisibility(View.GONE);
        // This re-evaluates Next from the seek bars' current progress. When the page is entered
        // from page one, the bars have not yet been set to the stored values on the following
        // lines.
        updateSecondNextState();
        secondIntro.setText(getResources().getString(R.string.register_firstAndSecond));
        ageTitle.setText(getResources().getString(R.string.register_choose_age));
        ageLabel.setText(age + "岁");
        // setMax comes before setProgress so that a stored value above the old maximum is not
        // clamped.
        ageSeekBar.setMax(80);
        ageSeekBar.setProgress(age);
        // The label is placed explicitly because setProgress fires no change event when the value
        // is unchanged, for example 0 on first entry. For age 20, the margin is 120 and the text
        // is "20岁".
        updateSeekBarLabel(ageLabel, age, "岁", 6.0, age);
        // New click listeners are attached on every call; each replaces the one before, so
        // repeated visits do not stack handlers.
        ageLeft.setOnClickListener(new AgeDecreaseListener(this));
        ageRight.setOnClickListener(new SecondProgressIncreaseListener(this));
        heightTitle.setText(getResources().getString(R.string.register_choose_height));
        heightLabel.setText((heightOffset + 70) + "cm");
        heightSeekBar.setMax(130);
        heightSeekBar.setProgress(heightOffset);
        updateSeekBarLabel(heightLabel, heightOffset, "cm", 3.5, heightOffset + 70);
        heightLeft.setOnClickListener(new HeightDecreaseListener(this));
        heightRight.setOnClickListener(new HeightIncreaseListener(this));
        weightTitle.setText(getResources().getString(R.string.register_choose_weight));
        weightLabel.setText((weightOffset + 20) + "kg");
        weightSeekBar.setMax(130);
        weightSeekBar.setProgress(weightOffset);
        updateSeekBarLabel(weightLabel, weightOffset, "kg", 3.5, weightOffset + 20);
        weightLeft.setOnClickListener(new WeightDecreaseListener(this));
        weightRight.setOnClickListener(new WeightIncreaseListener(this));
    }

    /**
     * Restores the four measurement rows from their stored offsets, each with a range of 0 to 100
     * mapped to 50 to 150 cm. The caller sets step to 3 first, so the seek bar events update the
     * fields.
     */
    private void showThirdPage() {
        // The bust row, hidden by initThirdPage, and the measuring help button both appear only on
        // this page.
        bustLayout.setVisibility(View.VISIBLE);
        introduceButton.setVisibility(View.VISIBLE);
        thirdIntro.setText(getResources().getString(R.string.register_thread));
        shoulderTitle.setText(getResources().getString(R.string.register_choose_shoulder));
        shoulderLabel.setText((shoulder + 50) + "cm");
        shoulderSeekBar.setMax(100);
        shoulderSeekBar.setProgress(shoulder);
        updateSeekBarLabel(shoulderLabel, shoulder, "cm", 4.5, shoulder + 50);
        shoulderLeft.setOnClickListener(new ShoulderDecreaseListener(this));
        shoulderRight.setOnClickListener(new ShoulderIncreaseListener(this));
        waistTitle.setText(getResources().getString(R.string.register_choose_waistline));
        waistLabel.setText((waist + 50) + "cm");
        waistSeekBar.setMax(100);
        waistSeekBar.setProgress(waist);
        updateSeekBarLabel(waistLabel, waist, "cm", 4.5, waist + 50);
        waistLeft.setOnClickListener(new WaistDecreaseListener(this));
        waistRight.setOnClickListener(new WaistIncreaseListener(this));
        hipTitle.setText(getResources().getString(R.string.register_choose_hipline));
        hipLabel.setText((hip + 50) + "cm");
        hipSeekBar.setMax(100);
        hipSeekBar.setProgress(hip);
        updateSeekBarLabel(hipLabel, hip, "cm", 4.5, hip + 50);
        hipLeft.setOnClickListener(new HipDecreaseListener(this));
        hipRight.setOnClickListener(new HipIncreaseListener(this));
        bustTitle.setText(getResources().getString(R.string.register_choose_bust));
        bustLabel.setText((bust + 50) + "cm");
        bustSeekBar.setMax(100);
        bustSeekBar.setProgress(bust);
        updateSeekBarLabel(bustLabel, bust, "cm", 4.5, bust + 50);
        bustLeft.setOnClickListener(new BustDecreaseListener(this));
        bustRight.setOnClickListener(new ProgressIncreaseListener(this));
    }

    /**
     * 更新滑动条显示位置
     *
     * @param label
     * @param value
     * @param unit
     */
    private void updateSeekBarLabel(TextView label, int value, String unit, double ratio, int count) {
        // The params are RelativeLayout.LayoutParams, so the offset only takes effect when the
        // label's parent is a RelativeLayout.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The label slides with the thumb by value × ratio, uncast to dp. A shoulder offset of 40
        // with ratio 4.5 gives a margin of 180 and the text "90cm".
        layoutParams.leftMargin = (int) (value * ratio);
        label.setLayoutParams(layoutParams);
        // The padding goes through DensityUtils.dip2px, but the margin above does not.
        label.setPadding(DensityUtils.dip2px(mContext, 5.0F), DensityUtils.dip2px(mContext, 5.0F),
                DensityUtils.dip2px(mContext, 5.0F), DensityUtils.dip2px(mContext, 8.0F));
        label.setText(new StringBuilder().append(count).append(unit).toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back walks one page down. It restores the visibility, step, progress values and
                // button state of the earlier page, then starts the progress-down thread.
                if (step == 1) {
                    ActivityJump.Back(mContext);
                } else if (step == 2) {
                    firstPage.setVisibility(View.VISIBLE);
                    secondPage.setVisibility(View.GONE);
                    introduceButton.setVisibility(View.GONE);
                    step = 1;
                    // A gender must already have been chosen to reach page two, so Next is
                    // re-enabled on return to page one.
                    canProceed = true;
                    progressTarget = 0;
                    progressValue = 0;
                    nextButton.setBackgroundResource(R.drawable.btn_round_green);
                    nextButton.setText("下一步");
                    // progressValue and progressTarget are both set before the thread starts, so
                    // it begins from the earlier page's value.
                    startStepBackTask();
                } else if (step == 3) {
                    secondPage.setVisibility(View.VISIBLE);
                    thirdPage.setVisibility(View.GONE);
                    progressTarget = 30;
                    progressValue = 30;
                    step = 2;
                    nextButton.setBackgroundResource(R.drawable.btn_round_green);
                    nextButton.setText("下一步");
                    showSecondPage();
                    startStepBackTask();
                } else if (step == 4) {
                    // Returning from page four shows page three again without calling
                    // showThirdPage, so its seek bars keep their positions.
                    step = 3;
                    progressTarget = 60;
                    progressValue = 60;
                    secondPage.setVisibility(View.GONE);
                    fourthPage.setVisibility(View.GONE);
                    nextButton.setText("跳过");
                    startStepBackTask();
                    thirdPage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_introduce:
                // The dialog's only button uses DismissDialogListener, which gets this activity;
                // introDialog keeps the dialog for it.
                introDialog = DialogUtils.showOneButtonDialog(mContext, "如何测量",
                        getResources().getString(R.string.register_thrid_dialog_introduce),
                        new DismissDialogListener(this));
                introDialog.show();
                break;
            case R.id.btn_next:
                // Nothing happens on Next while canProceed is false, for example while no gender
                // is selected.
                if (canProceed) {
                    if (step == 1) {
                        firstPage.setVisibility(View.GONE);
                        secondPage.setVisibility(View.VISIBLE);
                        step = 2;
                        canProceed = false;
                        progressValue = 30;
                        progressTarget = 30;
                        startStepSwitchTask();
                        showSecondPage();
                    } else if (step == 2) {
                        // The seek bars are checked again because updateSecondNextState can set
                        // canProceed but never clears it. An age, height or weight left at 0 keeps
                        // the user on page two, so the lowest accepted height is 71 cm.
                        if (ageSeekBar.getProgress() > 0 && heightSeekBar.getProgress() > 0
                                && weightSeekBar.getProgress() > 0) {
                            secondPage.setVisibility(View.GONE);
                            thirdPage.setVisibility(View.VISIBLE);
                            progressValue = 60;
                            progressTarget = 60;
                            step = 3;
                            canProceed = true;
                            // init ui
                            showThirdPage();
                            // Runs after showThirdPage has restored the bars, so the button reads
                            // "完成" only when all four measurements are non-zero and "跳过"
                            // otherwise. Either way Next stays enabled and zero measurements are
                            // submitted as "0".
                            updateThirdNextState();
                            startStepSwitchTask();
                            nextButton.setBackgroundResource(R.drawable.btn_round_green);
                        }
                    } else if (step == 3) {
                        // The "register" key adds the new account's first figure. Any other key
                        // saves the perfected figure through finishPerfect instead.
                        if ("register".equals(key)) {
                            submitRegister();
                        } else {
                            finishPerfect();
                        }
                    } else if (step == 4) {
                        // On the last page, registration returns home, while the perfect-figure
                        // modes go back two steps.
                        if ("register".equals(key)) {
                            ActivityJump.BackToHome(mContext);
                        } else {
                            ActivityJump.BackByStep(mContext, 2);
                        }
                    }
                }
                break;
            case R.id.iv_man:
                playScaleAnimation(manImage);
                // Tapping the selected image again deselects it and blacks out Next. Tapping the
                // other image switches the selection, and both images are redrawn each time.
                womanSelected = false;
                manSelected = !manSelected;
                if (manSelected) {
                    gender = 1;
                    manImage.setImageResource(R.drawable.man_moveon);
                    nextButton.setBackgroundResource(R.drawable.btn_round_green);
                    // A gender selection alone enables Next on page one.
                    canProceed = true;
                } else {
                    manImage.setImageResource(R.drawable.man_moveout);
                    nextButton.setBackgroundResource(R.drawable.btn_round_black);
                    canProceed = false;
                }
                womanImage.setImageResource(R.drawable.weman_moveout);
                break;
            case R.id.iv_woman:
                playScaleAnimation(womanImage);
                manSelected = false;
                womanSelected = !womanSelected;
                if (womanSelected) {
                    gender = 2;
                    womanImage.setImageResource(R.drawable.weman_moveon);
                    nextButton.setBackgroundResource(R.drawable.btn_round_green);
                    canProceed = true;
                } else {
                    womanImage.setImageResource(R.drawable.weman_moveout);
                    nextButton.setBackgroundResource(R.drawable.btn_round_black);
                    canProceed = false;
                }
                manImage.setImageResource(R.drawable.man_moveout);
                break;
        }
    }

    /**
     * Turns Next green and enables it when age, height and weight are all above 0. Otherwise it
     * only changes the background, leaving canProceed as it was, which is why the page-two Next
     * handler checks the bars itself.
     */
    private void updateSecondNextState() {
        if (ageSeekBar.getProgress() > 0 && heightSeekBar.getProgress() > 0
                && weightSeekBar.getProgress() > 0) {
            nextButton.setBackgroundResource(R.drawable.btn_round_green);
            canProceed = true;
        } else {
            nextButton.setBackgroundResource(R.drawable.btn_round_black);
        }
    }

    /**
     * Changes only the Next text on page three. Proceeding stays allowed whether the measurements
     * are filled in or skipped.
     */
    private void updateThirdNextState() {
        if (shoulderSeekBar.getProgress() > 0 && waistSeekBar.getProgress() > 0
                && hipSeekBar.getProgress() > 0 && bustSeekBar.getProgress() > 0) {
            nextButton.setText("完成");
        } else {
            nextButton.setText("跳过");
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Events are routed by the current step, so events that fire while bars are set up for a
        // page other than step's page do not change the stored values.
        if (step == 2) {
            if (ageSeekBar == seekBar) {
                // 1到80岁
                age = seekBar.getProgress();
                updateSeekBarLabel(ageLabel, age, "岁", 6.0, age);
                updateSecondNextState();
                LogUtils.printDebug("age==>" + age);
            } else if (heightSeekBar == seekBar) {
                // 70到200cm
                heightOffset = seekBar.getProgress();
                updateSeekBarLabel(heightLabel, heightOffset, "cm", 3.5, heightOffset + 70);
                updateSecondNextState();
                LogUtils.printDebug("height==>" + heightOffset);
            } else if (weightSeekBar == seekBar) {
                // 20到150千克
                weightOffset = seekBar.getProgress();
                updateSeekBarLabel(weightLabel, weightOffset, "kg", 3.5, weightOffset + 20);
                updateSecondNextState();
                LogUtils.printDebug("weight==>" + weightOffset);
            }
        }
        // Each measurement bar stores its raw progress and relabels it 50 cm higher. For example,
        // a hip progress of 46 is labelled "96cm".
        if (step == 3) {
            // 50到150cm
            if (shoulderSeekBar == seekBar) {
                shoulder = seekBar.getProgress();
                updateSeekBarLabel(shoulderLabel, shoulder, "cm", 4.5, shoulder + 50);
                updateThirdNextState();
                LogUtils.printDebug("bust==>" + shoulder);
            } else if (waistSeekBar == seekBar) {
                waist = seekBar.getProgress();
                updateSeekBarLabel(waistLabel, waist, "cm", 4.5, waist + 50);
                updateThirdNextState();
                LogUtils.printDebug("waistline==>" + waist);
            } else if (hipSeekBar == seekBar) {
                hip = seekBar.getProgress();
                updateSeekBarLabel(hipLabel, hip, "cm", 4.5, hip + 50);
                updateThirdNextState();
                LogUtils.printDebug("hipline==>" + hip);
            } else if (bustSeekBar == seekBar) {
                bust = seekBar.getProgress();
                updateSeekBarLabel(bustLabel, bust, "cm", 4.5, bust + 50);
                updateThirdNextState();
                LogUtils.printDebug("bust==>" + bust);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * A tap bounce of four stages on both axes: shrink to 0.8 in 200 ms, return to 1.0 in 200 ms,
     * dip to 0.9 in 100 ms and return in 100 ms, about 600 ms in all.
     */
    private void playScaleAnimation(View view) {
        AnimatorSet scaled = new AnimatorSet();
        ObjectAnimator mAnimatorScaleSmallX;
        ObjectAnimator mAnimatorScaleSmallY;
        ObjectAnimator mAnimatorScaleLargeX;
        ObjectAnimator mAnimatorScaleLargeY;
        ObjectAnimator mAnimatorScaleNormalX;
        ObjectAnimator mAnimatorScaleNormalY;
        ObjectAnimator mAnimatorScaleSmallXS;
        ObjectAnimator mAnimatorScaleSmallYS;
        mAnimatorScaleSmallX = ObjectAnimator.ofFloat(view, "ScaleX", 1.0f, 0.8f).setDuration(200);
        mAnimatorScaleSmallY = ObjectAnimator.ofFloat(view, "ScaleY", 1.0f, 0.8f).setDuration(200);
        mAnimatorScaleLargeX = ObjectAnimator.ofFloat(view, "ScaleX", 0.8f, 1.0f).setDuration(200);
        mAnimatorScaleLargeY = ObjectAnimator.ofFloat(view, "ScaleY", 0.8f, 1.0f).setDuration(200);
        mAnimatorScaleNormalX = ObjectAnimator.ofFloat(view, "ScaleX", 1.0f, 0.9f).setDuration(100);
        mAnimatorScaleNormalY = ObjectAnimator.ofFloat(view, "ScaleY", 1.0f, 0.9f).setDuration(100);
        mAnimatorScaleSmallXS = ObjectAnimator.ofFloat(view, "ScaleX", 0.9f, 1.0f).setDuration(100);
        mAnimatorScaleSmallYS = ObjectAnimator.ofFloat(view, "ScaleY", 0.9f, 1.0f).setDuration(100);
        // Each X animator is paired with its Y twin, and each pair is chained after the X animator
        // of the pair before it, so the stages run in order.
        scaled.play(mAnimatorScaleSmallX).with(mAnimatorScaleSmallY);
        scaled.play(mAnimatorScaleLargeX).with(mAnimatorScaleLargeY).after(mAnimatorScaleSmallX);
        scaled.play(mAnimatorScaleNormalX).with(mAnimatorScaleNormalY).after(mAnimatorScaleLargeX);
        scaled.play(mAnimatorScaleSmallXS).with(mAnimatorScaleSmallYS).after(mAnimatorScaleNormalX);
        scaled.start();
    }

    /**
     * 步骤前进任务
     */
    final void startStepSwitchTask() {
        // Hands this activity to ProgressUpThread. Callers set progressValue and progressTarget
        // first.
        new ProgressUpThread(this).start();
    }

    /**
     * 步骤后退任务
     */
    private void startStepBackTask() {
        // The counterpart of startStepSwitchTask, used by the Back branches after they reset the
        // progress fields.
        new ProgressDownThread(this).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // requestHandle is only assigned in submitRegister and savePerfectFigure, so it is null
        // unless the figure was submitted.
        if (requestHandle != null) {
            requestHandle.s();
        }
    }

    /**
     * 提交注册
     */
    private void submitRegister() {
        // The user id, nickname and icon come from the static ConnData fields and not from the
        // LoginResponse read in onCreate.
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", ConnData.user_id);
        params.put("nickname", ConnData.nickname);
        params.put("model_icon", ConnData.user_icon);
        putFigureValues(params);
        // inUse is already a String, so appending "" adds nothing to it.
        params.put("in_use", inUse + "");
        // Keeping the handle lets onDestroy act on this request if the screen closes before the
        // response arrives.
        requestHandle = RequestHelper.postRequest(mContext, Constant.ADD_FIGURE, "register", true,
                params, new RegisterResponseCallback(this));
    }

    /**
     * The values the pages collected, as both submitRegister and savePerfectFigure send them.
     */
    private void putFigureValues(Map<String, String> params) {
        // 男：1,女：2
        params.put("gender", gender + "");
        // Age goes out as stored. Height and weight always get their base added: offsets of 100
        // and 45 are sent as "170" and "65".
        params.put("age", age + "");
        params.put("height", (70 + heightOffset) + "");
        params.put("weight", (20 + weightOffset) + "");
        // An untouched measurement is sent as "0" and not as 50. A waist offset of 20 is sent as
        // "70", and an offset of 0 as "0".
        params.put("shoulder_width", shoulder == 0 ? shoulder + "" : (50 + shoulder) + "");
        params.put("waist", waist == 0 ? waist + "" : (50 + waist) + "");
        params.put("hip", hip == 0 ? hip + "" : (50 + hip) + "");
        params.put("bust", bust == 0 ? bust + "" : (50 + bust) + "");
    }

    /**
     * 完成完善身材信息
     */
    private void finishPerfect() {
        // The avatar picked on PerfectFigureActivity is uploaded first; its URL is the figure's
        // icon that savePerfectFigure sends.
        Map<String, String> params = new HashMap<String, String>();
        // One picture path is uploaded, ConnData.comPhotoPath, with a type value of "2".
        params.put("type", "2");
        List<String> paths = new ArrayList<String>();
        paths.add(ConnData.comPhotoPath);
        PictureUploader uploader = new PictureUploader();
        uploader.upload(mContext, Constant.UPLOAD_PICTURE, params, paths);
        // The listener is attached after upload() has been called, and the response goes to
        // PerfectAvatarUploadCallback, which gets this activity.
        uploader.setListener(new PerfectAvatarUploadCallback(this));
    }

    /**
     * Saves the figure under the nickname given on PerfectFigureActivity: "perfectFigureCom"
     * changes the figure it carries, "perfectFigureAdd" adds one.
     */
    final void savePerfectFigure(String iconUrl) {
        Map<String, String> params = new HashMap<String, String>();
        // Only the "perfectFigureCom" mode sends an id, which it takes from the FigureList read in
        // onCreate. So that extra must be present in that mode.
        if (key.equals("perfectFigureCom")) {
            params.put("id", figure.getId() + "");
        }
        params.put("nickname", nickname);
        params.put("model_icon", iconUrl);
        putFigureValues(params);
        // Both perfect-figure modes post to the same UPDATE_FIGUREBYFID endpoint and reuse
        // RegisterResponseCallback. The handle replaces any earlier one.
        requestHandle = RequestHelper.postRequest(mContext, Constant.UPDATE_FIGUREBYFID, "upDate", true,
                params, new RegisterResponseCallback(this));
    }
}
