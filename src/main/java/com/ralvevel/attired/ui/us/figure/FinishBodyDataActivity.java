/*
 * Collects the fields of a body figure profile (avatar, nickname, gender, age, height, weight,
 * skin colour, figure type, styles, defects, four body measurements and pictures) and posts them
 * as one update request from saveFigure. Each row click either opens a dialog with a pick listener
 * or starts a child screen for result, passing the current value. onActivityResult writes each
 * returned value back to both a field and its label. The avatar goes through a camera or gallery
 * result, a square crop, compression and upload. When launched with key "changeFigure", the
 * existing figure is fetched by id first.
 */
package com.ralvevel.attired.ui.us.figure;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.common.enumtype.DefectTypeEnum;
import com.ralvevel.attired.common.enumtype.FigureTypeEnum;
import com.ralvevel.attired.common.enumtype.SkinTypeEnum;
import com.ralvevel.attired.common.enumtype.StyleTypeEnum;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.ui.us.PhotoSelectListener;
import com.ralvevel.attired.util.BitmapCompressor;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.DialogUtils;
import com.ralvevel.attired.util.FileUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.PictureUploader;
import com.ralvevel.attired.util.SelectPopupWindow;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.RoundAngleImageView;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善体型数据
 */
public class FinishBodyDataActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Popup offering camera or album for the avatar; a new one is built on each avatar row click.
     */
    private SelectPopupWindow photoPopup;

    //各个列的控件布局
    private RelativeLayout iconRow;
    private RelativeLayout nicknameRow;
    private RelativeLayout sexRow;
    private RelativeLayout ageRow;
    private RelativeLayout heightRow;
    private RelativeLayout weightRow;
    private RelativeLayout colorRow;
    private RelativeLayout shapeRow;
    private LinearLayout styleRow;
    private LinearLayout defectRow;
    private RelativeLayout fourDimensionRow;
    private RelativeLayout picRow;

    RoundAngleImageView iconImage;
    TextView nicknameText, sexText, ageText, heightText, weightText, colorText, shapeText,
            styleText, defectText, fourDimensionText;
    LinearLayout picListLayout;

    /**
     * intentKey selects the mode: "changeFigure" loads an existing figure, and "addFigure" makes
     * the figure screen receive id -1; intentType is only read from the intent here.
     */
    String intentKey, intentType;
    /**
     * Holds the most recent request started by loadFigure, saveFigure or loadFourDimension; each
     * new call overwrites it.
     */
    n<String> request;
    /**
     * Id of the edited figure from the figure_id extra; it stays 0 outside changeFigure mode, and
     * saveFigure still sends it as the id.
     */
    private int figureId;

    String facePic;
    /**
     * Measurements are kept as the strings the four dimensions screen returns; until then they are
     * null, and saveFigure sends empty strings for them.
     */
    String shoulder, bust, waist, hip;
    /**
     * Index 0 holds the face picture and indexes 1 to 3 hold the body pictures, in the order
     * rebuilt by onActivityResult and read back by saveFigure.
     */
    List<String> userImages = new ArrayList<String>();

    /**
     * Request codes for child screens start at 10, which keeps them apart from codes 1, 2 and 3
     * that onActivityResult uses for camera, gallery and crop results.
     */
    private final int nicknameRequestCode = 10;
    private final int unusedRequestCode = 11;
    private final int fourDimensionRequestCode = 12;
    private final int skinRequestCode = 13;
    private final int figureRequestCode = 14;
    private final int styleRequestCode = 15;
    private final int defectRequestCode = 16;
    private final int picRequestCode = 17;

    /**
     * Skin and figure type are id strings that onActivityResult parses as integers to get enum
     * labels; styles and defects hold lists of such id strings.
     */
    String skinId = "";
    String figureType = "";
    List<String> styles = new ArrayList<String>();
    List<String> defects = new ArrayList<String>();

    /**
     * Uploaded avatar address; saveFigure sends an empty string while it is null.
     */
    String iconUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finishbodydata);
        Intent intent = getIntent();
        if (intent != null) {
            intentKey = intent.getStringExtra("key");
            // Only the changeFigure key starts the fetch; any other key leaves figureId at 0.
            if ("changeFigure".equals(intentKey)) {
                figureId = intent.getIntExtra("figure_id", 0);
                intentType = intent.getStringExtra("intentType");
                loadFigure();
            }
        }
        bindViews();
        setupTitleBar();
    }

    private void bindViews() {
        iconImage = (RoundAngleImageView) findViewById(R.id.iv_user_icondata);
        nicknameText = (TextView) findViewById(R.id.tv_user_nicknamedata);
        sexText = (TextView) findViewById(R.id.tv_user_sexdata);
        ageText = (TextView) findViewById(R.id.tv_user_agedata);
        heightText = (TextView) findViewById(R.id.tv_user_heightdata);
        weightText = (TextView) findViewById(R.id.tv_user_weightdata);
        colorText = (TextView) findViewById(R.id.tv_user_colordata);
        shapeText = (TextView) findViewById(R.id.tv_user_shapedata);
        styleText = (TextView) findViewById(R.id.tv_user_styledata);
        defectText = (TextView) findViewById(R.id.tv_user_defectdata);
        fourDimensionText = (TextView) findViewById(R.id.tv_user_fourdipdata);
        picListLayout = (LinearLayout) findViewById(R.id.ll_user_piclist);

        iconRow = (RelativeLayout) findViewById(R.id.rl_user_icon);
        nicknameRow = (RelativeLayout) findViewById(R.id.rl_user_nickname);
        sexRow = (RelativeLayout) findViewById(R.id.rl_user_sex);
        ageRow = (RelativeLayout) findViewById(R.id.rl_user_age);
        heightRow = (RelativeLayout) findViewById(R.id.rl_user_height);
        weightRow = (RelativeLayout) findViewById(R.id.rl_user_weight);
        colorRow = (RelativeLayout) findViewById(R.id.rl_user_color);
        shapeRow = (RelativeLayout) findViewById(R.id.rl_user_shape);
        styleRow = (LinearLayout) findViewById(R.id.rl_user_style);
        defectRow = (LinearLayout) findViewById(R.id.rl_user_defect);
        fourDimensionRow = (RelativeLayout) findViewById(R.id.rl_user_fourdip);
        picRow = (RelativeLayout) findViewById(R.id.rl_user_pic);

        iconRow.setOnClickListener(this);
        nicknameRow.setOnClickListener(this);
        sexRow.setOnClickListener(this);
        ageRow.setOnClickListener(this);
        heightRow.setOnClickListener(this);
        weightRow.setOnClickListener(this);
        colorRow.setOnClickListener(this);
        shapeRow.setOnClickListener(this);
        styleRow.setOnClickListener(this);
        defectRow.setOnClickListener(this);
        fourDimensionRow.setOnClickListener(this);
        picRow.setOnClickListener(this);
    }

    private void setupTitleBar() {
        TitleBarView titleBarView = (TitleBarView) this.findViewById(R.id.titleBarView);
        titleBarView.setLeftBarType(2);
        titleBarView.setRightBarType(2);
        titleBarView.setLeftImage(R.drawable.back_icon);
        titleBarView.setRightText("完成");
        titleBarView.setTitle("完善身体指标");
        titleBarView.setOnTitleBarClickListener(new FigureSaveClickListener(this));
    }

    /**
     * Rebuilds the layout with one 58dp square, centre-cropped thumbnail per shown path, each
     * after the first given a 10dp left margin. A list of exactly four shows only the first three:
     * for userImages [face, a, b, c] the thumbnails are face, a and b. Any other size shows every
     * path.
     */
    void showPictures(List<String> paths, LinearLayout layout) {
        int size = paths.size();
        int showCount = size == 4 ? 3 : size;
        // Clearing first keeps repeated calls from stacking old thumbnails.
        layout.removeAllViews();
        for (int i = 0; i < showCount; i++) {
            int padding = DensityUtils.dip2px(mContext, 10.0f);
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DensityUtils.dip2px(mContext, 58.0f), DensityUtils.dip2px(mContext, 58.0f));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderHelper.displayGrayImage(paths.get(i), imageView);
            if (i != 0) {
                layoutParams.setMargins(padding, 0, 0, 0);
            }
            layout.addView(imageView, layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_user_icon:
                showAvatarChooser();
                break;
            case R.id.rl_user_nickname:
                // The current label text is passed so the name screen starts from it; the result
                // comes back under the same nickname key.
                String nickname = nicknameText.getText().toString();
                Bundle nicknameExtras = new Bundle();
                nicknameExtras.putString("nickname", nickname);
                ActivityJump.JumpForResult(this, ChangeFigureNameActivity.class, nicknameExtras,
                        nicknameRequestCode);
                break;
            case R.id.rl_user_sex:
                // Gender, age, height and weight are edited in dialogs whose listeners receive
                // this activity, not through onActivityResult.
                DialogUtils.showChoiceDialog(mContext, new GenderPickListener(this));
                break;
            case R.id.rl_user_age:
                // saveFigure strips these same unit strings (岁, CM, KG) from the labels, so they
                // are expected to match whatever the pick listeners write.
                DialogUtils.showEditDialog(mContext, "年龄", "岁", new AgePickListener(this));
                break;
            case R.id.rl_user_height:
                DialogUtils.showEditDialog(mContext, "身高", "CM", new HeightPickListener(this));
                break;
            case R.id.rl_user_weight:
                DialogUtils.showEditDialog(mContext, "体重", "KG", new WeightPickListener(this));
                break;
            case R.id.rl_user_color:
                Bundle skinExtras = new Bundle();
                skinExtras.putString("skin", skinId);
                ActivityJump.JumpForResult(this, ChangeSkinActivity.class, skinExtras, skinRequestCode);
                break;
            case R.id.rl_user_shape:
                Bundle shapeExtras = new Bundle();
                shapeExtras.putString("figure", figureType);
                // An added figure has no server id yet, so the figure screen gets -1 instead of
                // figureId.
                if ("addFigure".equals(intentKey)) {
                    shapeExtras.putInt("figure_id", -1);
                } else {
                    shapeExtras.putInt("figure_id", figureId);
                }
                ActivityJump.JumpForResult(this, ChangeFigureActivity.class, shapeExtras, figureRequestCode);
                break;
            case R.id.rl_user_style:
                Bundle styleExtras = new Bundle();
                if (styles != null) {
                    // The cast holds because styles starts as an ArrayList and is only replaced by
                    // getStringArrayListExtra, which returns an ArrayList.
                    styleExtras.putStringArrayList("styleList", (ArrayList<String>) styles);
                }
                ActivityJump.JumpForResult(this, ChangeStyleActivity.class, styleExtras, styleRequestCode);
                break;
            case R.id.rl_user_defect:
                Bundle defectExtras = new Bundle();
                if (defects != null) {
                    defectExtras.putStringArrayList("defectList", (ArrayList<String>) defects);
                }
                ActivityJump.JumpForResult(this, ChangeDefectActivity.class, defectExtras, defectRequestCode);
                break;
            case R.id.rl_user_fourdip:
                Bundle dimensionExtras = new Bundle();
                dimensionExtras.putString("shoulder", shoulder);
                dimensionExtras.putString("bust", bust);
                dimensionExtras.putString("waist", waist);
                dimensionExtras.putString("hip", hip);
                ActivityJump.JumpForResult(this, ChangeFourDimensionsActivity.class, dimensionExtras, fourDimensionRequestCode);
                break;
            case R.id.rl_user_pic:
                Bundle picExtras = new Bundle();
                picExtras.putString("headerPic", facePic);
                // A copy is sent so that removing the face picture at index 0 leaves userImages
                // intact. The picture screen gets the face picture separately as headerPic and
                // only body pictures in the list.
                List<String> userImageList = new ArrayList<>();
                if (userImages != null) {
                    userImageList.addAll(userImages);
                }
                if (userImageList.size() > 0) {
                    userImageList.remove(0);
                }
                picExtras.putStringArrayList("userImageList", (ArrayList<String>) userImageList);
                ActivityJump.JumpForResult(this, ChangePicActivity.class, picExtras, picRequestCode);
                break;
            default:
                break;
        }
    }

    /**
     * 关闭虚拟键盘
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        View focusView = getCurrentFocus();
        // Nothing is hidden when no view has focus, since there is then no window token to hide
        // from.
        if (focusView != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    focusView.getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void showAvatarChooser() {
        hideKeyboard();
        String[] selectItemStrings = new String[]{
                "拍照", "从相册中选取"};
        WindowManager.LayoutParams windowManager = getWindow().getAttributes();
        // The window keeps half opacity until its alpha is reset; PopupDismissListener is
        // registered for the dismiss event.
        windowManager.alpha = 0.5f; //设置透明度
        getWindow().setAttributes(windowManager);
        photoPopup = new SelectPopupWindow(mContext, selectItemStrings, true, null);
        photoPopup.setListener(new PhotoSelectListener(this));
        photoPopup.showAtLocation(getWindow().getDecorView().getRootView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        photoPopup.setOnDismissListener(new PopupDismissListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled child screen, leaves every field
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Code 1 takes the photo from the shared ConnData.comPhotoPath, not from data;
                // code 2 takes the picked image's Uri from data.
                File file = new File(ConnData.comPhotoPath);
                Uri uri = Uri.fromFile(file);
                startCrop(uri);
            } else if (requestCode == 2) {
                startCrop(data.getData());
            } else if (requestCode == 3) {
                // Code 3 is the crop result. startCrop pointed comPhotoPath at a fresh file before
                // cropping, so the cropped image is compressed, saved and uploaded from that same
                // path.
                BitmapCompressor compressor = new BitmapCompressor();
                Bitmap bitmap = compressor.compressToLimit(ConnData.comPhotoPath);
                FileUtils.savePicture(mContext, bitmap);
                uploadPicture(ConnData.comPhotoPath, bitmap);
            } else if (requestCode == nicknameRequestCode) {
                String nickname = data.getStringExtra("nickname");
                nicknameText.setText(nickname);
            } else if (requestCode == skinRequestCode) {
                skinId = data.getStringExtra("skin");
                // Integer.parseInt throws on a non-numeric id, so the skin screen must return a
                // numeric string.
                colorText.setText(SkinTypeEnum.getValue(Integer.parseInt(skinId)));
            } else if (requestCode == figureRequestCode) {
                figureType = data.getStringExtra("figure");
                shapeText.setText(FigureTypeEnum.getValue(Integer.parseInt(figureType)));
                // A new figure type on an existing figure refetches its four measurements by
                // figureId.
                if ("changeFigure".equals(intentKey)) {
                    loadFourDimension(figureId);
                }
            } else if (requestCode == styleRequestCode) {
                styles = data.getStringArrayListExtra("styleList");
                // Labels are joined with 、 for display: ids [2, 5] show the label of 2, then 、,
                // then the label of 5. An empty list clears the text.
                String styleString = "";
                for (int j = 0; j < styles.size(); j++) {
                    if (j == 0) {
                        styleString = StyleTypeEnum.getValue(Integer.parseInt(styles.get(j)));
                    } else {
                        styleString = styleString + "、" + StyleTypeEnum.getValue(Integer.parseInt(styles.get(j)));
                    }
                }
                styleText.setText(styleString);
            } else if (requestCode == defectRequestCode) {
                // Defects use the same display joining as styles, with DefectTypeEnum labels.
                defects = data.getStringArrayListExtra("defectList");
                String defectString = "";
                for (int j = 0; j < defects.size(); j++) {
                    if (j == 0) {
                        defectString = DefectTypeEnum.getValue(Integer.parseInt(defects.get(j)));
                    } else {
                        defectString = defectString + "、" + DefectTypeEnum.getValue(Integer.parseInt(defects.get(j)));
                    }
                }
                defectText.setText(defectString);
            } else if (requestCode == fourDimensionRequestCode) {
                shoulder = data.getStringExtra("shoulder");
                bust = data.getStringExtra("bust");
                waist = data.getStringExtra("waist");
                hip = data.getStringExtra("hip");
                // For example, 40, 88, 70 and 92 display as 40cm、88cm、70cm、92cm.
                fourDimensionText.setText(shoulder + "cm、" + bust + "cm、" + waist + "cm、" + hip + "cm");
            } else if (requestCode == picRequestCode) {
                facePic = data.getStringExtra("headerPic");
                // userImages is rebuilt with the face picture first and then the body pictures.
                // The pic row click and saveFigure both rely on this layout.
                userImages.clear();
                userImages.add(facePic);
                userImages.addAll(data.getStringArrayListExtra("userImageList"));
                showPictures(userImages, picListLayout);
            }
        }
    }

    /**
     * Asks the system crop activity for a 1:1 crop scaled to 100 by 100 and written to a new file.
     */
    private void startCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        // comPhotoPath is replaced before launch, so the code 3 branch reads the cropped output,
        // not the source photo.
        ConnData.comPhotoPath = FileUtils.generateImagePath();
        intent.putExtra("output", Uri.fromFile(new File(ConnData.comPhotoPath)));
        startActivityForResult(intent, 3);
    }

    /**
     * Fetches the figure by figureId; FigureDataCallback handles the response.
     */
    private void loadFigure() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", figureId + "");
        request = RequestHelper.postRequest(mContext, Constant.GET_FIGUREBYID, "getFigure", true, params, new FigureDataCallback(this));
    }

    /**
     * Builds the update from label texts and fields. Unit suffixes are stripped from age, height
     * and weight, so a 25岁 label sends age 25. Gender is 1 for 男 and 2 for anything else,
     * including an empty label. Null or empty measurements, skin and figure type become empty
     * strings.
     */
    final void saveFigure() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", figureId + "");
        params.put("nickname", nicknameText.getText().toString());
        params.put("model_icon", iconUrl == null ? "" : iconUrl);
        params.put("age", ageText.getText().toString().replace("岁", ""));
        params.put("gender", sexText.getText().toString().equals("男") ? "1" : "2");
        params.put("height", heightText.getText().toString().replace("CM", ""));
        params.put("weight", weightText.getText().toString().replace("KG", ""));
        params.put("shoulder_width", (StringUtils.isEmpty(shoulder) ? "" : shoulder));
        params.put("waist", (StringUtils.isEmpty(waist) ? "" : waist));
        params.put("bust", (StringUtils.isEmpty(bust) ? "" : bust));
        params.put("hip", StringUtils.isEmpty(hip) ? "" : hip);
        params.put("skin_color", StringUtils.isEmpty(skinId) ? "" : skinId);
        // Ids are joined with commas, so styles [2, 5] send 2,5. An empty list leaves the string
        // null, which is sent as an empty string.
        String styleString = null;
        for (int i = 0; i < styles.size(); i++) {
            if (StringUtils.isEmpty(styleString)) {
                styleString = styles.get(i);
            } else {
                styleString += "," + styles.get(i);
            }
        }
        params.put("style", StringUtils.isEmpty(styleString) ? "" : styleString);
        String defectString = null;
        for (int i = 0; i < defects.size(); i++) {
            if (StringUtils.isEmpty(defectString)) {
                defectString = defects.get(i);
            } else {
                defectString += "," + defects.get(i);
            }
        }
        params.put("dissatisfied", StringUtils.isEmpty(defectString) ? "" : defectString);
        params.put("figure_type", StringUtils.isEmpty(figureType) ? "" : figureType);

        String pictureOne = "";
        String pictureTwo = "";
        String pictureThree = "";

        // Body pictures sit at indexes 1 to 3: for [face, a, b], one is a, two is b and three is
        // empty. Entries after index 3 are not sent.
        if (userImages != null && userImages.size() > 0) {
            int count = userImages.size();
            pictureOne = count > 1 ? userImages.get(1) : "";
            pictureTwo = count > 2 ? userImages.get(2) : "";
            pictureThree = count > 3 ? userImages.get(3) : "";
        }
        // facePic is put as it is, without the empty-string fallback used for the other fields.
        params.put("face_pic_url", facePic);
        params.put("body_pic_url_one", pictureOne);
        params.put("body_pic_url_two", pictureTwo);
        params.put("body_pic_url_three", pictureThree);
        request = RequestHelper.postRequest(mContext, Constant.UPDATE_FIGUREBYFID, "upDate", true, params, new FigureUpdateCallback(this));
    }

    /**
     * Uploads one image with type 2; AvatarUploadCallback is given the compressed bitmap along
     * with this activity.
     */
    private void uploadPicture(String path, Bitmap bitmap) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        List<String> paths = new ArrayList<>();
        paths.add(path);
        PictureUploader uploader = new PictureUploader();
        uploader.upload(mContext, Constant.UPLOAD_PICTURE, params, paths);
        uploader.setListener(new AvatarUploadCallback(this, bitmap));
    }

    /**
     * The parameter shadows the field of the same name; FourDimensionCallback handles the
     * response.
     */
    private void loadFourDimension(int figureId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", figureId + "");
        request = RequestHelper.postRequest(mContext, Constant.GET_FOURDIMENSION_BYID, "getFourDimension",
                true, params, new FourDimensionCallback(this));
    }
}
