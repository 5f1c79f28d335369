/*
 * Receives the result of an avatar picture upload for UsHomeFragment. It keeps the local bitmap so
 * the fragment can show it together with the returned picture URL.
 */
package com.ralvevel.attired.ui.us;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.ralvevel.attired.bean.UploadPictureResponse;
import com.ralvevel.attired.util.PictureUploader;

class AvatarUploadCallback implements PictureUploader.UploadCallback {

	private final Bitmap bitmap;
	
	AvatarUploadCallback(UsHomeFragment fragment1, Bitmap bitmap1) {
		this.fragment = fragment1;
		bitmap = bitmap1;
	}
	 final UsHomeFragment fragment;
	
	@Override
	public void onUploaded(String response) {
		// A null response does nothing, not even a toast. Return code "1" passes the URL and
		// bitmap to updateUserIcon; any other code shows an upload-failed toast.
		if(response != null){
			UploadPictureResponse result = fragment.gson.fromJson(response, UploadPictureResponse.class);
			if(result.getReturn_code().equals("1")){
				fragment.updateUserIcon(result.getPicture_url(), bitmap);
			}else{
				Toast.makeText(fragment.getActivity(), "头像上传失败，请选择照片后重试", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
