// Stand-in for support-v4 Fragment: hands on to android.app.Fragment, and the framework's
// callbacks hand on to the short names the app overrides.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    /** getActivity() */
    public FragmentActivity mActivity;
    /** getFragmentManager() */
    public FragmentManagerImpl mFragmentManager;
    /** getView() */
    public View mView;
    /** getArguments() */
    public Bundle mArguments;
    /** target fragment and its request code */
    public Fragment mTarget;
    public int mTargetRequestCode;
    /** getChildFragmentManager() */
    public FragmentManagerImpl mChildFragmentManager = new FragmentManagerImpl(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (FragmentActivity) activity;
        mFragmentManager = new FragmentManagerImpl(getFragmentManager());
        mArguments = getArguments();
        a(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mView = getView();
        c(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        c();
    }

    @Override
    public void onResume() {
        super.onResume();
        m();
    }

    @Override
    public void onPause() {
        super.onPause();
        n();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        o();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        a();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        d(outState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        a(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    // Short names, overridden by the app; the base versions do nothing.

    /** onAttach */
    public void a(Activity activity) {
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated */
    public void c(Bundle savedInstanceState) {
    }

    /** onStart */
    public void c() {
    }

    /** onResume */
    public void m() {
    }

    /** onPause */
    public void n() {
    }

    /** onDestroy */
    public void o() {
    }

    /** onDetach */
    public void a() {
    }

    /** onSaveInstanceState */
    public void d(Bundle outState) {
    }

    /** onPrepareOptionsMenu */
    public void a(Menu menu) {
    }

    /** onOptionsItemSelected */
    public boolean a(MenuItem item) {
        return false;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        mArguments = args;
    }
}
