/*
 * Fills the three-slot ranking block of MainFragment from a CollactionList response. With return
 * code "1" and a non-empty list, baskList is shown. Each of entries 0 to 2 that exists and is
 * non-null then sets its icon, nickname, Integer user id tag and amount line. An empty list hides
 * baskList, and other return codes change nothing.
 */
package com.ralvevel.attired.ui.main;

import android.view.View;

import com.c.a.r;
import com.ralvevel.attired.bean.main.CollactionList;
import com.ralvevel.attired.bean.main.CollocationInfo;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.ImageLoaderHelper;

class EarningsRankCallback implements ResponseCallback<String> {
    final MainFragment fragment;

    EarningsRankCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, r<String> response) {
        CollactionList list = this.fragment.gson.fromJson(response.d(), CollactionList.class);
        if(list.getReturn_code().equals("1")) {
            if(!list.getList().isEmpty()) {
                // A non-empty list shows the ranking again with VISIBLE.
                this.fragment.baskList.setVisibility(View.VISIBLE);
                // number takes each entry's getNumber() in turn, and every slot assigns it before
                // using it.
                int number;
                if(list.getList().size() > 0 && list.getList().get(0) != null) {
                    ImageLoaderHelper.displayUserIcon(((CollocationInfo)list.getList().get(0)).getUser_icon(), this.fragment.baskIcon1);
                    this.fragment.baskName1.setText(((CollocationInfo)list.getList().get(0)).getNickname());
                    // The user id goes on the name view as an Integer tag, where a click handler
                    // that reads view tags can find it.
                    this.fragment.baskName1.setTag(Integer.valueOf(((CollocationInfo)list.getList().get(0)).getUser_id()));
                    number = ((CollocationInfo)list.getList().get(0)).getNumber();
                    // The amount shown is number times five in int arithmetic: an entry with
                    // number 12 reads 60.
                    this.fragment.baskFans1.setText("上周已赚" + number * 5 + "元");
                }

                if(list.getList().size() > 1 && list.getList().get(1) != null) {
                    ImageLoaderHelper.displayUserIcon(((CollocationInfo)list.getList().get(1)).getUser_icon(), this.fragment.baskIcon2);
                    number = ((CollocationInfo)list.getList().get(1)).getNumber();
                    this.fragment.baskName2.setTag(Integer.valueOf(((CollocationInfo)list.getList().get(1)).getUser_id()));
                    this.fragment.baskName2.setText(((CollocationInfo)list.getList().get(1)).getNickname());
                    this.fragment.baskFans2.setText("上周已赚" + number * 5 + "元");
                }

                // With fewer than three entries, the later slots are not touched and keep whatever
                // an earlier response put there.
                if(list.getList().size() > 2 && list.getList().get(2) != null) {
                    ImageLoaderHelper.displayUserIcon(((CollocationInfo)list.getList().get(2)).getUser_icon(), this.fragment.baskIcon3);
                    this.fragment.baskName3.setTag(Integer.valueOf(((CollocationInfo)list.getList().get(2)).getUser_id()));
                    this.fragment.baskName3.setText(((CollocationInfo)list.getList().get(2)).getNickname());
                    number = ((CollocationInfo)list.getList().get(2)).getNumber();
                    this.fragment.baskFans3.setText("上周已赚" + number * 5 + "元");
                }
            } else {
                this.fragment.baskList.setVisibility(View.GONE);
            }

        }
    }

    /**
     * onFinish and onError do nothing, so a failed request leaves the ranking block as it was.
     */
    @Override
    public void onFinish(int statusCode) {

    }

    @Override
    public void onError(int statusCode, String content, Object error, CharSequence errorMsg) {

    }
}
