// Stand-in for the support library's FragmentManager, over the framework.
package android.support.v4.app;

import android.app.Activity;

/**
 * Wraps the activity's framework fragment manager, unlike the support library, whose manager keeps
 * its fragments apart from the framework's.
 */
public class FragmentManager {
	final Activity activity;

	FragmentManager(Activity activity) { this.activity = activity; }

	public FragmentTransaction beginTransaction() { return new FragmentTransaction(activity); }
	public Fragment findFragmentByTag(String tag) { return (Fragment) activity.getFragmentManager().findFragmentByTag(tag); }
	public void popBackStack() { activity.getFragmentManager().popBackStack(); }
}
