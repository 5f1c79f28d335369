/*
 * Shows a fragment of the requested class in a container and hides the current one. The class's
 * simple name serves as the tag, so an existing instance is found and reused rather than
 * recreated. Transactions are committed with commitAllowingStateLoss. The replace flag only
 * decides whether the switch goes onto the back stack; fragments are always added or shown, never
 * replaced.
 */
package com.ralvevel.attired.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentSwitcher {
	
	public static Fragment switchFragment(FragmentManager manager, int containerViewId,
	                                      Fragment fromFragment, Class<? extends Fragment> toFragmentClass, 
	                                      Bundle args, boolean replace) {
		FragmentTransaction transactionCurrentFragment = manager.beginTransaction();
		
		String toFragmentTag = toFragmentClass.getSimpleName();
		Fragment toFragment = manager.findFragmentByTag(toFragmentTag);

		if (toFragment != null) {
			// When the target is already current, its arguments are merged only if both bundles
			// exist, and the begun transaction is never committed.
			if (toFragment == fromFragment) {
				if (toFragment.getArguments() != null && args != null) {
					toFragment.getArguments().putAll(args);
				}
			} else {
				if (fromFragment != null) {
					transactionCurrentFragment.hide(fromFragment);
				}
				transactionCurrentFragment.show(toFragment);
				if (replace) {
					transactionCurrentFragment.addToBackStack(null);
				}
				transactionCurrentFragment.commitAllowingStateLoss();
			}
			
		} else {
			try {
				// newInstance requires an accessible no-argument constructor; if it fails,
				// toFragment stays null.
				toFragment = toFragmentClass.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			// An empty args bundle is ignored. Otherwise it is merged into existing arguments or
			// becomes the arguments.
			if (toFragment != null && args != null && !args.isEmpty()) {
				Bundle fragmentArgs = toFragment.getArguments();
				if (fragmentArgs != null) {
					fragmentArgs.putAll(args);
				} else {
					toFragment.setArguments(args);
				}
			}

			if (fromFragment != null) {
				transactionCurrentFragment.hide(fromFragment);
			}

			transactionCurrentFragment.add(containerViewId, toFragment, toFragmentTag);
			if (replace) {
				transactionCurrentFragment.addToBackStack(null);
			}

			transactionCurrentFragment.commitAllowingStateLoss();
		}

		return toFragment;
	}
	
	
	
}
