/*
 * Parses the details reply for one custom question and fills UserCustomDetailsActivity with its
 * labels, intro text and up to three pictures, then starts the recommendation load for the same
 * id. Only a return_code of "1" updates the screen. A JSONException, such as from a missing key,
 * is printed and the rest of the parse is skipped, including loadRecommend.
 */
package com.ralvevel.attired.ui.stylist.user;

import android.view.View;

import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CustomDetailsCallback implements ResponseCallback<String>
{
	final UserCustomDetailsActivity activity;
	/**
	 * Question id, passed to loadRecommend once the details are shown.
	 */
	private final long id;

	CustomDetailsCallback(UserCustomDetailsActivity activity, long id)
	{
		this.activity = activity;
		this.id = id;
	}

	@Override
	public void onSuccess(int what, com.c.a.r<String> result)
	{
		try
		{
			JSONObject jsonObject = new JSONObject(result.d());
			if ("1".equals(jsonObject.getString("return_code")))
			{
				JSONArray labelsJson = jsonObject.getJSONArray("label");
				String[] labels = new String[labelsJson.length()];
				for (int index = 0; index < labelsJson.length(); index++)
				{
					labels[index] = labelsJson.getString(index);
				}

				activity.addLabels(labels);

				activity.introduceText.setText(jsonObject.getString("content"));

				String pic1, pic2, pic3;
				String pic1_l = "", pic2_l = "", pic3_l = "";
				pic1 = jsonObject.getString("picture_url_one");
				pic2 = jsonObject.getString("picture_url_two");
				pic3 = jsonObject.getString("picture_url_three");

				pic1_l = jsonObject.getString("picture_url_one_l");
				pic2_l = jsonObject.getString("picture_url_two_l");
				pic3_l = jsonObject.getString("picture_url_three_l");

				// When all three picture urls are empty, the picture area is hidden and
				// addPictures is not called.
				if (StringUtils.isEmpty(pic1)
						&& StringUtils.isEmpty(pic2)
						&& StringUtils.isEmpty(pic3))
				{
					activity.pictureLayout.setVisibility(View.GONE);
				}
				else
				{
					// Each url and its paired *_l value are appended together, so pictureUrls and
					// pictureIds stay index-aligned; with only pic2 present, each list gets
					// exactly one entry.
					if (!StringUtils.isEmpty(pic1))
					{
						activity.pictureUrls.add(pic1);
						activity.pictureIds.add(pic1_l);
					}

					if (!StringUtils.isEmpty(pic2))
					{
						activity.pictureUrls.add(pic2);
						activity.pictureIds.add(pic2_l);
					}

					if (!StringUtils.isEmpty(pic3))
					{
						activity.pictureUrls.add(pic3);
						activity.pictureIds.add(pic3_l);
					}
					activity.addPictures();
				}

				activity.loadRecommend(id);
			}
		}
		catch (JSONException e1)
		{
			e1.printStackTrace();
		}
	}

	@Override
	public void onFinish(int what)
	{
	}

	@Override
	public void onError(int what, String arg1, Object arg2, CharSequence arg3)
	{
	}
}
