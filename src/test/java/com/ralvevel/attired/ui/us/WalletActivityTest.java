/*
 * Checks the wallet of a new user who has two orders added to the server state. The wallet must
 * show 10.0 both as total earnings and as balance, and the withdraw button shows a rule dialog
 * that its button closes. The income screen lists the later order at 5.0, and the record screen is
 * empty.
 */
package com.ralvevel.attired.ui.us;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import dressup.Server;
import dressup.State;

public class WalletActivityTest extends AppTest {

	@Test
	public void walletShowsEarningsAndTheWithdrawRule() {
		State.User u = newUser("13912000041", true);
		synchronized (Server.state()) {
			for (int i = 0; i < 2; i++) {
				State.Order o = new State.Order();
				o.collocation_user_id = u.id;
				// The two orders get in_time values one day apart; the income list is expected to
				// show the later one.
				o.in_time = "2024-06-0" + (i + 1) + " 10:00:00";
				Server.state().orders.add(o);
			}
		}
		HomeActivity home = usTab(u.username);
		click(root(home), "我的钱包");
		WalletActivity wallet = next(home);
		// Two orders give 10.0, which is 5.0 per order, the amount the income row shows.
		waitFor(() -> texts(root(wallet)).contains("累计收益：10.0元"));
		assertTrue(texts(root(wallet)).contains("余额（元）\n10.0\n"));
		click(root(wallet), "提现");
		Dialog rule = ShadowDialog.getLatestDialog();
		assertTrue(texts(rule.getWindow().getDecorView()).contains("满一百元才能提现哦（每月提现日10-20号）"));
		rule.findViewById(R.id.btn_sure).performClick();
		assertFalse(rule.isShowing());

		// nothing opens these yet: started as their code expects (no extras; the user from the session)
		IncomeActivity income = open(IncomeActivity.class, new Intent(home, IncomeActivity.class));
		waitFor(() -> texts(root(income)).contains("2024-06-02"));
		assertTrue(texts(root(income)), texts(root(income)).contains("累计收入（元）\n10.0\n推荐的宝贝带来一笔订单\n2024-06-02\n5.0\n"));
		RecordActivity record = open(RecordActivity.class, new Intent(wallet, RecordActivity.class));
		assertTrue(texts(root(record)).contains("记录\n暂无记录"));
	}
}
