/*
 * Shows four outfit collocations in fixed slots, each made of a layout, a picture, an introduction
 * and a like count. The change button asks the server for a new random set through
 * CasualResponseCallback. Tapping a slot opens DetailsActivity with the id of the collocation at
 * that slot's index in collocations. The parallel lists itemLayouts, pictures, introduces and
 * likeCounts hold the slot views in the same order, 1 to 4, so index i in each list refers to the
 * same slot.
 */
package com.ralvevel.attired.ui.find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.find.CollocationsList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.ui.details.DetailsActivity;
import com.ralvevel.attired.views.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CasualFragment extends BaseFragment implements View.OnClickListener{
	private n<String> request;
	private TextView changeButton;
	
	private LinearLayout itemLayout1;
	private ImageView picture1;
	private TextView introduce1;
	private TextView likeCount1;
	
	private LinearLayout itemLayout2;
	private ImageView picture2;
	private TextView introduce2;
	private TextView likeCount2;
	
	private LinearLayout itemLayout3;
	private ImageView picture3;
	private TextView introduce3;
	private TextView likeCount3;
	
	private LinearLayout itemLayout4;
	private ImageView picture4;
	private TextView introduce4;
	private TextView likeCount4;
	
	/**
	 * The four slot lists are filled only in bindViews, in slot order, and they stay empty until
	 * then.
	 */
	private List<LinearLayout> itemLayouts = new ArrayList<LinearLayout>();
	List<ImageView> pictures = new ArrayList<ImageView>();
	List<TextView> introduces = new ArrayList<TextView>();
	List<TextView> likeCounts = new ArrayList<TextView>();
	
	/**
	 * Index 0 to 3 of this list pairs with slots 1 to 4 in onClick.
	 */
	List<CollocationsList> collocations = new ArrayList<CollocationsList>();
	
	private int currentIndex = 0;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_casual, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The random request is sent before bindViews looks up the views, so the network call
		// starts as soon as the activity is created.
		loadRandomCollocation();
		bindViews();
	}
	
	/**
	 * Looks up the four slots by their numbered ids and appends each view to its list in order 1
	 * to 4, so a new slot needs its ids, fields and list entries added at the same position.
	 * Finally, the change button and every slot layout get this fragment as their click listener.
	 */
	private void bindViews(){
		itemLayout1 = (LinearLayout)getView().findViewById(R.id.ll_item_1);
		picture1 = (ImageView)getView().findViewById(R.id.iv_picture_1);
		introduce1 = (TextView)getView().findViewById(R.id.tv_introduce_1);
		likeCount1 = (TextView)getView().findViewById(R.id.tv_likeCount_1);
		
		itemLayout2 = (LinearLayout)getView().findViewById(R.id.ll_item_2);
		picture2 = (ImageView)getView().findViewById(R.id.iv_picture_2);
		introduce2 = (TextView)getView().findViewById(R.id.tv_introduce_2);
		likeCount2 = (TextView)getView().findViewById(R.id.tv_likeCount_2);
		
		itemLayout3 = (LinearLayout)getView().findViewById(R.id.ll_item_3);
		picture3 = (ImageView)getView().findViewById(R.id.iv_picture_3);
		introduce3 = (TextView)getView().findViewById(R.id.tv_introduce_3);
		likeCount3 = (TextView)getView().findViewById(R.id.tv_likeCount_3);
		
		itemLayout4 = (LinearLayout)getView().findViewById(R.id.ll_item_4);
		picture4 = (ImageView)getView().findViewById(R.id.iv_picture_4);
		introduce4 = (TextView)getView().findViewById(R.id.tv_introduce_4);
		likeCount4 = (TextView)getView().findViewById(R.id.tv_likeCount_4);
		
		itemLayouts.add(itemLayout1);
		itemLayouts.add(itemLayout2);
		itemLayouts.add(itemLayout3);
		itemLayouts.add(itemLayout4);
		pictures.add(picture1);
		pictures.add(picture2);
		pictures.add(picture3);
		pictures.add(picture4);
		introduces.add(introduce1);
		introduces.add(introduce2);
		introduces.add(introduce3);
		introduces.add(introduce4);
		likeCounts.add(likeCount1);
		likeCounts.add(likeCount2);
		likeCounts.add(likeCount3);
		likeCounts.add(likeCount4);
		
		changeButton = (TextView)getView().findViewById(R.id.btn_change);
		changeButton.setOnClickListener(this);
		for (int i = 0; i < itemLayouts.size(); i++) {
			itemLayouts.get(i).setOnClickListener(this);
		}
	}
	
	private void loadRandomCollocation() {
		HashMap<String, String> params = new HashMap<String, String>();
		// An empty parameter map is sent, and isFirst is passed as true on every call, including
		// each tap on the change button.
		request = RequestHelper.postRequest(getActivity(), Constant.FIND_COLLOCATION_BYRANDOM, "getData", true, params, new CasualResponseCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		// Views are told apart by identity against the stored fields, not by id.
		if (v == changeButton) {
			loadRandomCollocation();
		} else if (v == itemLayout1) {
			Bundle bundle = new Bundle();
			// Slot 1 opens the collocation at index 0, so a tap on slot 1 needs collocations to
			// hold at least one entry and a tap on slot 4 needs at least four.
			bundle.putString("id", collocations.get(0).getId()+"");
			ActivityJump.BundleJump(getActivity(), DetailsActivity.class, bundle);
		} else if (v == itemLayout2) {
			Bundle bundle = new Bundle();
			bundle.putString("id", collocations.get(1).getId()+"");
			ActivityJump.BundleJump(getActivity(), DetailsActivity.class, bundle);
		} else if (v == itemLayout3) {
			Bundle bundle = new Bundle();
			bundle.putString("id", collocations.get(2).getId()+"");
			ActivityJump.BundleJump(getActivity(), DetailsActivity.class, bundle);
		} else if (v == itemLayout4) {
			Bundle bundle = new Bundle();
			bundle.putString("id", collocations.get(3).getId()+"");
			ActivityJump.BundleJump(getActivity(), DetailsActivity.class, bundle);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the last assigned request is reached here, since each load replaces the field.
		if (request != null) {
			request.s();
		}
	}
	
}
