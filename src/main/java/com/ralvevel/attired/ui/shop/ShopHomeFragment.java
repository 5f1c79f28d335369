package com.ralvevel.attired.ui.shop;

import com.ralvevel.attired.common.BaseFragment;

/**
 * 店铺首页
 */
public class ShopHomeFragment extends BaseFragment {
}
