/*
 * Hosts the stylist screen: onCreate sets the activity layout, then puts a new StylistFragment
 * into the R.id.content container, replacing whatever fragment that container held, including
 * after a restore.
 */
package com.ralvevel.attired.ui.stylist;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.os.Bundle;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.BaseFragmentActivity;
import com.ralvevel.attired.ui.stylist.stylist.StylistFragment;

public class StylistActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stylist);
        showStylistFragment();
    }

    private void showStylistFragment(){
        FragmentManager fm = this.getSupportFragmentManager();
        StylistFragment fragment = new StylistFragment();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content, fragment);
        // commitAllowingStateLoss lets this run even after state was saved, but the change may
        // then not be restored.
        ft.commitAllowingStateLoss();
    }

}
