/*
 * Exercises two find screens by starting them directly instead of navigating to them. The first
 * test hosts the find home fragment in a bare FragmentActivity, recreates that activity, switches
 * to the casual tab and reloads its outfits. It then checks that the tapped outfit opens details
 * whose id leads back to the server outfit with the same text. The second test drives Alipay
 * binding through the empty-input toast, the success toast, the zero-yuan coupon screen and
 * sharing, then binds again to reach the already-received marker.
 */
package com.ralvevel.attired.ui.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.details.DetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.onekeyshare.OnekeyShare;
import dressup.Server;
import dressup.State;

/** the find screens nothing opens yet, started as their code expects */
public class UnroutedFindScreensTest extends AppTest {

	@Test
	public void casualTabShowsFourRandomOutfits() {
		logIn("13800000002");
		ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
		// commitNow adds the fragment synchronously, so it is in place before the activity is
		// recreated.
		c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FindHomeFragment()).commitNow();
		// Every lookup after this line must use host, because c.get() from before recreate refers
		// to the old instance.
		FragmentActivity host = c.recreate().get(); // turned: the tabs come back
		click(root(host), "随便看看");
		// Counts the visible fragments whose id is the app's R.id.content; a count of one means
		// the tab switch has finished.
		waitFor(() -> host.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.content && f.isVisible()).count() == 1);
		waitFor(() -> host.findViewById(R.id.tv_introduce_4) != null
				&& ((TextView) host.findViewById(R.id.tv_introduce_4)).getText().length() > 0); // four outfits
		// Keeps the dialog that is showing before the reload, so the wait below can tell the new
		// loading dialog from the old one.
		Dialog loading = ShadowDialog.getLatestDialog();
		click(root(host), "换一换"); // another four, under a new loading dialog
		// Waiting only for a dialog that is not showing could pass on the old, already dismissed
		// dialog, so the dialog must also differ from the one kept above.
		waitFor(() -> ShadowDialog.getLatestDialog() != loading && !ShadowDialog.getLatestDialog().isShowing());
		String content = ((TextView) host.findViewById(R.id.tv_introduce_1)).getText().toString();
		host.findViewById(R.id.ll_item_1).performClick();
		Intent details = shadowOf(host).getNextStartedActivity();
		assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
		// The id extra is a string, so it is parsed before the lookup; the match shows that row 1
		// opened the outfit it displayed.
		assertEquals(content, Server.state().colloc(Integer.parseInt(details.getStringExtra("id"))).content);
	}

	@Test
	public void bindAlipayThenTheZeroYuanCoupon() {
		State.User u = newUser("13900000721", true);
		logIn("13900000721");
		// The same intent is passed to both opens below, so both bindings take the same path.
		Intent from = new Intent().putExtra("jumpActivity", "Double11Fragment");
		BindingAlipayActivity bind = open(BindingAlipayActivity.class, from);
		click(root(bind), "确定");
		// An empty account is refused with an immediate toast.
		assertEquals("请输入支付宝账号", toast());
		((TextView) bind.findViewById(R.id.et_account_number)).setText("mei@alipay.example");
		click(root(bind), "确定");
		waitForToast("绑定成功");
		// The binding is stored on the server-side user record, in its zhifubao field.
		assertEquals("mei@alipay.example", u.zhifubao);
		Money0Activity coupon = waitForNext(bind);
		// The regex drops everything before the first 恭喜, so only the coupon block's texts are
		// compared, in order and one per line.
		assertEquals("恭喜获得0元购优惠券\n1\n张\n分享给好友\n", texts(coupon.findViewById(R.id.tv_count_top).getRootView()).replaceAll("(?s).*?(恭喜)", "$1"));
		click(root(coupon), "分享给好友");
		// lastShared holds what the share button passed on.
		assertEquals("http://www.share-site.example/DoubleElevenAction_share.action", OnekeyShare.lastShared.url);

		BindingAlipayActivity again = open(BindingAlipayActivity.class, from); // one coupon a user
		((TextView) again.findViewById(R.id.et_account_number)).setText("mei@alipay.example");
		click(root(again), "确定");
		// The second binding still opens the coupon screen, but with tv_has shown.
		assertEquals(View.VISIBLE, ((Money0Activity) waitForNext(again)).findViewById(R.id.tv_has).getVisibility());
	}
}
