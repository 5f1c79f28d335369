package com.ralvevel.attired.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.details.DetailsActivity;

class CollocationsItemClickListener implements AdapterView.OnItemClickListener {

    final AdapterHomeFragment fragment;

    CollocationsItemClickListener(AdapterHomeFragment adapterHomeFragment) {
        this.fragment = adapterHomeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // While a menu is open, a list tap only closes it and never opens details.
        if (fragment.menuState != 0) {
            fragment.menuView.setVisibility(View.GONE);
            fragment.menuState = 0;
            fragment.showMenuHeaders();
        } else {
            // Position 0 is skipped and other positions are shifted down by one to index
            // collocations. Rows whose id is 0 open nothing.
            if (position != 0 && fragment.collocations.get(position - 1).getId() != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("id", fragment.collocations.get(position - 1).getId() + "");
                ActivityJump.BundleJump(fragment.getActivity(), DetailsActivity.class, bundle);
            }
        }
    }
}
