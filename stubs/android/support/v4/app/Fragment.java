// Stand-in for support-v4 Fragment: hands on to android.app.Fragment, and keeps the fields that
// support-v4 fills (mActivity, mFragmentManager, mArguments, mView) up to date.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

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
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mView stays null until onActivityCreated; support-v4 sets it as soon as onCreateView
        // returns.
        mView = getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mView = null;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        mArguments = args;
    }
}
