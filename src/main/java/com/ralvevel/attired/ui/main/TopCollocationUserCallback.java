/*
 * Fills three featured-user slots on MainFragment from a CollactionList response; only return code
 * "1" with a non-empty list is used. Each of entries 0, 1 and 2 that exists and is non-null loads
 * its icon through ImageLoaderHelper. It then sets the item's user id tag, nickname, v_auth_title
 * text and a fans line built from getBelike_count.
 */
package com.ralvevel.attired.ui.main;

import com.c.a.r;
import com.ralvevel.attired.bean.main.CollactionList;
import com.ralvevel.attired.bean.main.CollocationInfo;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.ImageLoaderHelper;

class TopCollocationUserCallback implements ResponseCallback<String> {
    final MainFragment fragment;

    TopCollocationUserCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, r<String> response) {
        CollactionList list = this.fragment.gson.fromJson(response.d(), CollactionList.class);
        if(list.getReturn_code().equals("1") && !list.getList().isEmpty()) {
            if(list.getList().size() > 0 && list.getList().get(0) != null) {
                ImageLoaderHelper.displayUserIcon(((CollocationInfo)list.getList().get(0)).getUser_icon(), this.fragment.collocationIcon1);
                // The tag is set on the whole item view as an Integer user id.
                // ClickToDetailsListener builds its "id" extra from a clicked view's tag, so tag
                // 42 would become "42".
                this.fragment.collocationItem1.setTag (Integer.valueOf(((CollocationInfo)list.getList().get(0)).getUser_id()));
                this.fragment.collocationName1.setText (((CollocationInfo)list.getList().get(0)).getNickname());
                this.fragment.collocationAuth1.setText (((CollocationInfo)list.getList().get(0)).getV_auth_title());
                // The fans line is the fixed label followed by the count, so a count of 120 reads
                // "粉丝数:120".
                this.fragment.collocationFans1.setText ("粉丝数:" + ((CollocationInfo)list.getList().get(0)).getBelike_count());
            }

            if(list.getList().size() > 1 && list.getList().get(1) != null) {
                ImageLoaderHelper.displayUserIcon(((CollocationInfo)list.getList().get(1)).getUser_icon(), this.fragment.collocationIcon2);
                this.fragment.collocationItem2.setTag (Integer.valueOf(((CollocationInfo)list.getList().get(1)).getUser_id()));
                this.fragment.collocationName2.setText (((CollocationInfo)list.getList().get(1)).getNickname());
                this.fragment.collocationAuth2.setText (((CollocationInfo)list.getList().get(1)).getV_auth_title());
                this.fragment.collocationFans2.setText ("粉丝数:" + ((CollocationInfo)list.getList().get(1)).getBelike_count());
            }

            // A list of two fills slots 1 and 2 only; slot 3 keeps any earlier content, since
            // nothing clears it.
            if(list.getList().size() > 2 && list.getList().get(2) != null) {
                ImageLoaderHelper.displayUserIcon(((CollocationInfo)list.getList().get(2)).getUser_icon(), this.fragment.collocationIcon3);
                this.fragment.collocationItem3.setTag (Integer.valueOf(((CollocationInfo)list.getList().get(2)).getUser_id()));
                this.fragment.collocationName3.setText (((CollocationInfo)list.getList().get(2)).getNickname());
                this.fragment.collocationAuth3.setText (((CollocationInfo)list.getList().get(2)).getV_auth_title());
                this.fragment.collocationFans3.setText ("粉丝数:" + ((CollocationInfo)list.getList().get(2)).getBelike_count());
            }
        }
    }

    /**
     * onFinish and onError do nothing, so a failed request leaves all three slots as they were.
     */
    @Override
    public void onFinish(int statusCode) {

    }

    @Override
    public void onError(int statusCode, String content, Object error, CharSequence errorMsg) {

    }
}
