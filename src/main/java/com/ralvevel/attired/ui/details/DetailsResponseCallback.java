/*
 * Handles the response to the details request made by DetailsActivity and fills that screen from
 * it. The string from response.d() is parsed by Gson into a DetailsResponse and stored on the
 * activity. Only when the return code is "1" are the activity's lists and labels updated, the
 * adapters rebuilt and the similarity text, request button and menu popup set up. All shared state
 * lives in the activity's package-private fields, which this callback overwrites. Errors and
 * request completion are ignored.
 */
package com.ralvevel.attired.ui.details;

import android.view.View;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.details.CommentAdapter;
import com.ralvevel.attired.adapter.details.DressAdapter;
import com.ralvevel.attired.bean.details.DetailsResponse;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.StringUtils;

class DetailsResponseCallback
  implements ResponseCallback<String>
{
  /**
   * Owning screen; every read and write in onSuccess goes through its fields.
   */
  final DetailsActivity activity;

  DetailsResponseCallback(DetailsActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Empty, so a failed request leaves the screen showing whatever it had before.
   */
  @Override
  public void onError(int what, String url, Object tag, CharSequence error)
  {
  }

  @Override
  public void onFinish(int what)
  {
  }

  @Override
  public void onSuccess(int what, com.c.a.r<String> response)
  {
    if (response != null)
    {
      // Kept on the activity rather than in a local, so activity methods called afterwards can
      // read the same parsed response.
      this.activity.detailsResponse = this.activity.gson.fromJson(response.d(), DetailsResponse.class);
      // Any other return code skips the whole block and the views keep their previous contents.
      if (this.activity.detailsResponse.getReturn_code().equals("1"))
      {
        // clear() empties the list objects held so far, and the next four lines then replace the
        // references with the response's lists. The adapters created further down are built on
        // these new lists.
        this.activity.comments.clear();
        this.activity.dresses.clear();
        this.activity.belikes.clear();
        this.activity.pictures.clear();
        this.activity.comments = this.activity.detailsResponse.getComments();
        this.activity.dresses = this.activity.detailsResponse.getDresses();
        this.activity.belikes = this.activity.detailsResponse.getBelikes();
        this.activity.pictures = this.activity.detailsResponse.getPictures();
        // Runs after pictures has been reassigned, so it sees this response's pictures.
        this.activity.bindPictures();
        // Empty content hides both the intro text and the divider image. A non-empty value only
        // sets the text and does not change visibility.
        if (StringUtils.isEmpty(this.activity.detailsResponse.getContent()))
        {
          this.activity.introduceText.setVisibility(View.GONE);
          this.activity.lineImage.setVisibility(View.GONE);
        }
        else
        {
          this.activity.introduceText.setText(this.activity.detailsResponse.getContent());
        }
        // The icon changes only when the outfit is not liked; in the liked case the image is left
        // as it was.
        if (!this.activity.detailsResponse.isIsbelike())
          this.activity.likeIcon.setImageResource(R.drawable.details_like_selector);
        // The "" + prefix makes a null icon value the string "null" rather than passing null.
        ImageLoaderHelper.displayUserIcon("" + this.activity.detailsResponse.getModel_icon(), this.activity.modelPhoto);
        // An empty figure type shows a fixed placeholder instead of a blank label.
        this.activity.modelFigure.setText(StringUtils.isEmpty(this.activity.detailsResponse.getModel_type()) ? "未完善" : this.activity.detailsResponse.getModel_type());
        this.activity.modelHeight.setText("身高：" + this.activity.detailsResponse.getModel_height() + "cm");
        this.activity.modelWeight.setText("体重：" + this.activity.detailsResponse.getModel_weight() + "kg");
        ImageLoaderHelper.displayUserIcon("" + this.activity.detailsResponse.getFigure_icon(), this.activity.myPhoto);
        this.activity.myName.setText(this.activity.detailsResponse.getFigure_nickname());
        this.activity.myFigure.setText(StringUtils.isEmpty(this.activity.detailsResponse.getFigure_type()) ? "未完善" : this.activity.detailsResponse.getFigure_type());
        this.activity.myWeight.setText("体重：" + this.activity.detailsResponse.getFigure_weight() + "kg");
        this.activity.myHeight.setText("身高：" + this.activity.detailsResponse.getFigure_height() + "cm");
        // A new DressAdapter is built on every successful response, bound to the freshly assigned
        // dresses list.
        this.activity.dressAdapter = new DressAdapter(this.activity.mContext, this.activity.dresses, R.layout.details_dresses_item);
        this.activity.detailsListView.setAdapter(this.activity.dressAdapter);
        // With no likers the whole section is hidden. Otherwise the count is shown, for example 3
        // likers gives "3人喜欢", and the grid is built.
        if (this.activity.belikes.size() == 0)
        {
          this.activity.likeAllLayout.setVisibility(View.GONE);
        }
        else
        {
          this.activity.likeAllLayout.setVisibility(View.VISIBLE);
          this.activity.likeCount.setText(this.activity.belikes.size() + "人喜欢");
          this.activity.setupBelikeGrid();
        }
        // The label uses the list size, for example 5 comments gives "评论(5)".
        this.activity.commentCount.setText("评论(" + this.activity.comments.size() + ")");
        this.activity.commentAdapter = new CommentAdapter(this.activity.mContext, this.activity.comments, R.layout.details_pinglun_item);
        this.activity.commentListView.setAdapter(this.activity.commentAdapter);
        ImageLoaderHelper.displayUserIcon("" + this.activity.detailsResponse.getIcon(), this.activity.outfitPhoto);
        this.activity.shopCount.setText(this.activity.detailsResponse.getAname() + "晒出了本套装扮，获得了" + this.activity.detailsResponse.getQian() + "元现金奖励");
        // The score is made a string, parsed again and reduced to a bucket: exactly 100 gives
        // "100", 90 and above gives "90", 80–89 gives "80", 65–79 gives "70", and anything lower,
        // including negatives, gives "60". For example 72 gives "70", and 101 falls in the "90"
        // bucket because the first test is for equality.
        this.activity.similarity = (this.activity.detailsResponse.getSimilarity()+"");
        if (Integer.parseInt(this.activity.similarity) == 100)
        {
          this.activity.similarity = "100";
          this.activity.similarityIntroduceText.setText(this.activity.detailsResponse.getFigure_nickname() + "穿上后与图片效果一模一样");
        }
        else if (Integer.parseInt(this.activity.similarity) >= 90)
        {
          this.activity.similarity = "90";
          this.activity.similarityIntroduceText.setText(this.activity.detailsResponse.getFigure_nickname() + "穿上后与图片效果一模一样");
        }
        else if (Integer.parseInt(this.activity.similarity) >= 80)
        {
          this.activity.similarity = "80";
          this.activity.similarityIntroduceText.setText("穿上与效果几乎一样，请选择不同尺码");
        }
        else if (Integer.parseInt(this.activity.similarity) >= 65)
        {
          this.activity.similarity = "70";
          this.activity.similarityIntroduceText.setText("穿上与图片有区别，请选择其他尺码");
        }
        else
        {
          this.activity.similarity = "60";
          this.activity.similarityIntroduceText.setText("穿上与图片区别很大，请选择其他尺码");
        }
        // Called only after similarity holds the bucketed value.
        this.activity.updateSimilarity();
        // ConnData.user_id is parsed as an int for this comparison, so a non-numeric id throws
        // NumberFormatException. A matching aid gives one button label and any other id gives the
        // other.
        if (this.activity.detailsResponse.getAid() == Integer.parseInt(ConnData.user_id))
        {
          this.activity.requestButton.setText("完善单品详情");
        }
        else
        {
          this.activity.requestButton.setText("求单品详情");
        }
        // Built last, after all response data has been applied to the activity.
        this.activity.createMenuPopup();
      }
    }
  }
}
