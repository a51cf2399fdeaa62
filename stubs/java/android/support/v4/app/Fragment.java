// Stand-in for the support library's Fragment, over the framework.
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
	public FragmentManager mFragmentManager;
	public FragmentActivity mActivity;
	public Bundle mArguments;

	// The app's fragments override this form, which the framework's three-argument onCreateView hands on to.
	public View onCreateView(LayoutInflater inflater, ViewGroup container) { return null; }
	// The creation hook that the licence check (LicenseFragment) overrides; it keeps its name, as the licence check is left as it is.
	public void a(Bundle state) {}

	@Override
	public void setArguments(Bundle args) { super.setArguments(args); mArguments = args; }

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mActivity = (FragmentActivity) getActivity();
		mFragmentManager = mActivity.getSupportFragmentManager();
		mArguments = getArguments();
	}

	@Override
	public void onCreate(Bundle state) { super.onCreate(state); a(state); }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return onCreateView(inflater, container); }
}
