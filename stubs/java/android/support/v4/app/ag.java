// Stand-in for the support library's FragmentTransaction (ag), over the framework.
package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentTransaction;

public class ag {
	final Activity activity;
	FragmentTransaction t;

	ag(Activity activity) {
		this.activity = activity;
		t = activity.getFragmentManager().beginTransaction();
	}

	// As in the support library, the replaced fragments' views leave the container before the new fragment is created.
	public ag b(Fragment f, String tag) {
		int id = activity.getResources().getIdentifier("content_frame", "id", activity.getPackageName());
		((android.view.ViewGroup) activity.findViewById(id)).removeAllViews();
		t.replace(id, f, tag);
		return this;
	}
	// Detaching takes effect at once, as in the support library, so a following attach re-creates the view.
	public ag b(Fragment f) {
		t.detach(f).commitNowAllowingStateLoss();
		t = activity.getFragmentManager().beginTransaction();
		return this;
	}
	public ag c(Fragment f) { t.attach(f); return this; }
	public void c() { t.commitAllowingStateLoss(); }
}
