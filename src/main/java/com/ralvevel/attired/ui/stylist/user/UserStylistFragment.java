/*
 * Empty BaseFragment subclass with no behavior of its own.
 */
package com.ralvevel.attired.ui.stylist.user;

import com.ralvevel.attired.common.BaseFragment;

public class UserStylistFragment extends BaseFragment {
}
