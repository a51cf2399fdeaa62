// Stand-in for the support library's FragmentTransaction, over the framework.
package android.support.v4.app;

import android.app.Activity;

public class FragmentTransaction {
	final Activity activity;
	android.app.FragmentTransaction t;

	FragmentTransaction(Activity activity) {
		this.activity = activity;
		t = activity.getFragmentManager().beginTransaction();
	}

	// Replaces what content_frame shows (the support library's replace takes that id first). As in the support library, the replaced fragments' views leave the container before the new fragment is created.
	public FragmentTransaction replace(Fragment f, String tag) {
		int id = activity.getResources().getIdentifier("content_frame", "id", activity.getPackageName());
		((android.view.ViewGroup) activity.findViewById(id)).removeAllViews();
		t.replace(id, f, tag);
		return this;
	}
	// Detaching takes effect at once, as in the support library, so a following attach re-creates the view.
	public FragmentTransaction detach(Fragment f) {
		t.detach(f).commitNowAllowingStateLoss();
		t = activity.getFragmentManager().beginTransaction();
		return this;
	}
	public FragmentTransaction attach(Fragment f) { t.attach(f); return this; }
	public void commit() { t.commitAllowingStateLoss(); }
}
