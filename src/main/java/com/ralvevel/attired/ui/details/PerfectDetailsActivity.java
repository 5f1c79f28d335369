/*
 * Lets the user fill in a new item's details or edit an existing one, then submit them: one of
 * nine types, plus brand, price, size and buy link. onCreate reads the intent before initViews,
 * because initViews uses isAdd and dress to prefill the form in edit mode. A tap on the post
 * button validates the fields, tidies the link and collects everything in params. It then either
 * saves straight away when the no-link option is on, or first posts the link for a rebate check.
 * The brand comes back from SearchBrandActivity through onActivityResult.
 */
package com.ralvevel.attired.ui.details;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.details.DressesList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.DialogUtils;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.util.XmlCharUtils;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerfectDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView typeButton1;
	private TextView typeButton2;
	private TextView typeButton3;
	private TextView typeButton4;
	private TextView typeButton5;
	private TextView typeButton6;
	private TextView typeButton7;
	private TextView typeButton8;
	private TextView typeButton9;
	private TextView brandText;
	private EditText priceEdit;
	private EditText sizeEdit;
	private EditText linkEdit;
	private ImageView selectIcon;
	private TextView postButton;
	private ImageView helpButton;
	private LinearLayout selectLayout;

	/**
	 * Index into typeButtons of the chosen type. previousIndex is the button currently
	 * highlighted, so updateTypeSelection knows which one to reset. Both start at 0 to match the
	 * first button, which initViews highlights.
	 */
	private int selectedIndex = 0;
	private int previousIndex = 0;
	private List<TextView> typeButtons = new ArrayList<TextView>();
	/**
	 * True when the user marked the item as having no link. The link field is then disabled and
	 * cleared, link validation is skipped, and posting saves directly instead of running the
	 * rebate check.
	 */
	private boolean linkDisabled = false;

	private final int defaultType = 1;

	private boolean isAdd = true;

	/**
	 * Type codes by button position. Each code equals its index, so a stored dress type maps
	 * straight to a button index in edit mode.
	 */
	private int[] typeCodes = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 };

	private String brand;
	private String size;
	private String price;
	private String link;
	private DressesList dress;
	Dialog helpDialog;
	/**
	 * Filled on each post. Keys are overwritten every time, and "id" is added only in edit mode.
	 */
	Map<String, String> params = new HashMap<String, String>();
	String collocationId;
	/**
	 * A non-empty value makes back navigation reopen DetailsActivity for collocationId instead of
	 * simply going back.
	 */
	String fromActivity;
	/**
	 * The last request issued from this screen, kept so that onDestroy can call s() on it.
	 */
	private com.c.a.n<String> request;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_perfect_details);

		Intent intent = getIntent();
		if (intent != null) {
			collocationId = intent.getStringExtra("collocation_id");
			// Defaults to add mode. A serialized DressesList under "response" is read only in edit
			// mode.
			isAdd = intent.getBooleanExtra("isAdd", true);
			if (!isAdd) {
				dress = (DressesList) intent.getSerializableExtra("response");
			}
			fromActivity = intent.getStringExtra("activity");
		}
		initViews();
		initTitleBar();
	}

	private void initViews() {
		brandText = (TextView) findViewById(R.id.tv_brand);
		priceEdit = (EditText) findViewById(R.id.et_price);
		sizeEdit = (EditText) findViewById(R.id.et_size);
		linkEdit = (EditText) findViewById(R.id.et_chaining);
		selectIcon = (ImageView) findViewById(R.id.iv_select);
		postButton = (TextView) findViewById(R.id.btn_post);
		helpButton = (ImageView) findViewById(R.id.btn_help);
		selectLayout = (LinearLayout) findViewById(R.id.ll_select);

		typeButton1 = (TextView) findViewById(R.id.btn_perfect_1);
		typeButton2 = (TextView) findViewById(R.id.btn_perfect_2);
		typeButton3 = (TextView) findViewById(R.id.btn_perfect_3);
		typeButton4 = (TextView) findViewById(R.id.btn_perfect_4);
		typeButton5 = (TextView) findViewById(R.id.btn_perfect_5);
		typeButton6 = (TextView) findViewById(R.id.btn_perfect_6);
		typeButton7 = (TextView) findViewById(R.id.btn_perfect_7);
		typeButton8 = (TextView) findViewById(R.id.btn_perfect_8);
		typeButton9 = (TextView) findViewById(R.id.btn_perfect_9);

		typeButton1.setBackgroundResource(R.drawable.ws_button_moveon);
		typeButton1.setTextColor(com.c.a.c.f.a(mContext, R.color.color_white));
		typeButtons.add(typeButton1);
		typeButtons.add(typeButton2);
		typeButtons.add(typeButton3);
		typeButtons.add(typeButton4);
		typeButtons.add(typeButton5);
		typeButtons.add(typeButton6);
		typeButtons.add(typeButton7);
		typeButtons.add(typeButton8);
		typeButtons.add(typeButton9);

		if (!isAdd) {
			priceEdit.setText(dress.getPrize() + "");
			sizeEdit.setText(dress.getDress_size());
			brandText.setText(dress.getDress_brand());
			// Example: a dress type of 3 matches index 3, so updateTypeSelection resets button 0
			// and highlights button 3. When nothing matches, the first button stays selected.
			for (int i = 0; i < typeCodes.length; i++) {
				if (typeCodes[i] == dress.getDress_type()) {
					selectedIndex = i;
					updateTypeSelection();
				}
			}
			// An edited dress with no stored link reopens in the no-link state, the same state the
			// ll_select toggle sets.
			if (StringUtils.isEmpty(dress.getLink())) {
				linkDisabled = true;
				linkEdit.setEnabled(false);
				linkEdit.setText("");
				selectIcon.setImageResource(R.drawable.ws_xuanzhong);
			} else {
				linkEdit.setText(dress.getLink());
			}
		}

		for (int i = 0; i < typeButtons.size(); i++) {
			typeButtons.get(i).setOnClickListener(this);
		}
		postButton.setOnClickListener(this);
		brandText.setOnClickListener(this);
		selectLayout.setOnClickListener(this);
		helpButton.setOnClickListener(this);
	}

	/**
	 * Resets the background and text colour of the previously highlighted button, highlights the
	 * selected one, and records it as the new previousIndex. When both indexes are equal, that
	 * button ends up highlighted.
	 */
	private void updateTypeSelection() {
		typeButtons.get(previousIndex).setBackgroundResource(
				R.drawable.ws_button_moveout);
		typeButtons.get(previousIndex).setTextColor(
				com.c.a.c.f.a(mContext, R.color.color_black_09));
		typeButtons.get(selectedIndex).setBackgroundResource(
				R.drawable.ws_button_moveon);
		typeButtons.get(selectedIndex).setTextColor(
				com.c.a.c.f.a(mContext, R.color.color_white));
		previousIndex = selectedIndex;
	}

	private void initTitleBar() {
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.setLeftBarType(2);
		titleBarView.setRightBarType(0);
		titleBarView.setTitle("");
		titleBarView.setOnTitleBarClickListener(new PerfectDetailsTitleListener(
				this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_post:
			size = sizeEdit.getText().toString();
			price = priceEdit.getText().toString();
			link = linkEdit.getText().toString();
			brand = brandText.getText().toString();

			// The checks run in this order and stop at the first empty field, each with a short
			// prompt: brand, price, size, then link. The link is required only when the no-link
			// option is off.
			if (StringUtils.isEmpty(brand)) {
				Toast.makeText(mContext, "请选择品牌", Toast.LENGTH_SHORT).show();
				return;
			}
			if (StringUtils.isEmpty(price)) {
				Toast.makeText(mContext, "请输入价格", Toast.LENGTH_SHORT).show();
				return;
			}
			if (StringUtils.isEmpty(size)) {
				Toast.makeText(mContext, "请输入尺码", Toast.LENGTH_SHORT).show();
				return;
			}
			if (StringUtils.isEmpty(link) && !linkDisabled) {
				Toast.makeText(mContext, "请输入链接", Toast.LENGTH_SHORT).show();
				return;
			}
			
			String cleanedLink = XmlCharUtils.removeInvalidChars(link);
			try {
				if (cleanedLink.contains("淘宝商品") || cleanedLink.contains(" ")) {
					String[] split = cleanedLink.split("\\ ");
					for (int i = 0; i < split.length; i++) {
						if (split[i].contains("http")) {
							cleanedLink = split[i];
						}
					}
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			// The type is sent as selectedIndex, which is the same number as typeCodes at that
			// index. The price goes under the key "prize".
			params.put("type", selectedIndex + "");
			params.put("brand", brand);
			params.put("size", size);
			params.put("prize", price);
			params.put("collocation_id", collocationId);
			params.put("buy_link", cleanedLink);
			if (!isAdd) {
				params.put("id", dress.getId() + "");
			}

			// With no link, the details are saved at once. Otherwise only the link is posted
			// first, and RebateCheckCallback handles the result.
			if (linkDisabled) {
				submitSave();
			} else {
				submitRebate(cleanedLink);
			}
			break;
		case R.id.btn_perfect_1:
			selectedIndex = 0;
			updateTypeSelection();
			break;
		case R.id.btn_perfect_2:
			selectedIndex = 1;
			updateTypeSelection();
			break;
		case R.id.btn_perfect_3:
			selectedIndex = 2;
			updateTypeSelection();
			break;
		case R.id.btn_perfect_4:
			selectedIndex = 3;
			updateTypeSelection();
			break;
		case R.id.btn_perfect_5:
			selectedIndex = 4;
			updateTypeSelection();
			break;
		case R.id.btn_perfect_6:
			selectedIndex = 5;
			updateTypeSelection();
			break;
		case R.id.btn_perfect_7:
			selectedIndex = 6;
			updateTypeSelection();
			break;
		case R.id.btn_perfect_8:
			selectedIndex = 7;
			updateTypeSelection();
			break;
		case R.id.btn_perfect_9:
			selectedIndex = 8;
			updateTypeSelection();
			break;
		case R.id.tv_brand:
			// Request code 1 here must match the check in onActivityResult.
			ActivityJump.JumpForResult(this, SearchBrandActivity.class,
					new Bundle(), 1);
			break;
		case R.id.btn_help:
			// The dialog is kept in a field so that its own button listener can dismiss it.
			helpDialog = DialogUtils.showOneButtonDialog(mContext, null,
					getResources().getString(R.string.perfect_help),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							helpDialog.dismiss();
						}
					});
			helpDialog.show();
			break;
		case R.id.ll_select:
			// Turning the no-link option off enables the field again but does not restore the text
			// cleared when it was turned on.
			linkDisabled = !linkDisabled;
			if (linkDisabled) {
				linkEdit.setEnabled(false);
				linkEdit.setText("");
				selectIcon.setImageResource(R.drawable.ws_xuanzhong);
			} else {
				selectIcon.setImageResource(R.drawable.ws_weixuanzhong);
				linkEdit.setEnabled(true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request code 1, the brand picker, reads data and updates brand and
		// its label.
		if (resultCode == RESULT_OK && requestCode == 1) {
			brand = data.getStringExtra("brand");
			brandText.setText(brand);
		}
	}

	private void submitSave() {
		request = RequestHelper.postRequest(mContext, Constant.SAVE_UPDATE_DRESS, "getData",
				true, params, new PerfectSubmitCallback(this));
	}

	private void submitRebate(String link) {
		// A local map holding only buy_link. The params field keeps what onClick built, for the
		// later save.
		Map<String, String> params = new HashMap<String, String>();
		params.put("buy_link", link);
		request = RequestHelper.postRequest(mContext, Constant.ISCAN_REBATE, "upDataDress",
				true, params, new RebateCheckCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (request != null) {
			request.s();
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed runs first, and the navigation choice follows it.
		super.onBackPressed();
		if (!StringUtils.isEmpty(fromActivity)) {
			Bundle bundle = new Bundle();
			bundle.putString("id", collocationId);
			ActivityJump.JumpNoBackOneActivity(this, DetailsActivity.class,
					bundle);
		} else {
			ActivityJump.Back(mContext);
		}		
	}
}
