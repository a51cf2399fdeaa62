// Stand-in for the support library's Fragment, over the framework.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
	public FragmentManager C;
	public FragmentActivity D;
	public Bundle r;

	public View a(LayoutInflater inflater, ViewGroup container) { return null; }
	public void a(Bundle state) {}
	public void c(Bundle state) {}
	public void b() {}
	public void a(Menu menu) {}
	public boolean a(MenuItem item) { return false; }

	public void e(Bundle args) { setArguments(args); r = args; }
	public Resources e() { return getResources(); }
	public void a(Intent intent) { startActivity(intent); }
	public void h() { setHasOptionsMenu(true); }
	public void i() { setMenuVisibility(true); }

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		D = (FragmentActivity) getActivity();
		C = D.getSupportFragmentManager();
		r = getArguments();
	}

	@Override
	public void onCreate(Bundle state) { super.onCreate(state); a(state); }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return a(inflater, container); }

	@Override
	public void onActivityCreated(Bundle state) { super.onActivityCreated(state); c(state); }

	@Override
	public void onStart() { super.onStart(); b(); }

	@Override
	public void onPrepareOptionsMenu(Menu menu) { a(menu); }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) { return a(item); }
}
