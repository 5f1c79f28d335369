/*
 * Fragment that inflates the stylist main layout and creates a UserListMainFragment both when its
 * activity is created and on each resume.
 */
package com.ralvevel.attired.ui.stylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.ui.stylist.user.UserListMainFragment;

public class StylistHomeFragment extends BaseFragment {

	private UserListMainFragment userListFragment;
	private BaseFragment homeFragment = null;
	private n<String> request = null;

	// -- override methods --
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_stylist_main, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		createUserListFragment();
	}

	@Override
	protected void resume() {
		super.resume();
		createUserListFragment();
	}

	private void createUserListFragment() {

		// Each call replaces any earlier instance, so the field holds the one made by the latest
		// create or resume, and this method does not attach it to any view.
		userListFragment = new UserListMainFragment();
	}

}
