// Stand-in for the support library's FragmentManager, over the framework.
package android.support.v4.app;

import android.app.Activity;

public class FragmentManager {
	final Activity activity;

	FragmentManager(Activity activity) { this.activity = activity; }

	public ag a() { return new ag(activity); }
	public Fragment a(String tag) { return (Fragment) activity.getFragmentManager().findFragmentByTag(tag); }
	public void c() { activity.getFragmentManager().popBackStack(); }
}
