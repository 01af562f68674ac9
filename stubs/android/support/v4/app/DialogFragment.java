// Stand-in for support-v4 DialogFragment: a support Fragment that owns a Dialog
// made by onCreateDialog, shows it while started and removes itself when dismissed.
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class DialogFragment extends Fragment {
    public static final int STYLE_NO_TITLE = 1;
    public static final int STYLE_NO_FRAME = 2;
    public static final int STYLE_NO_INPUT = 3;

    /** style (0 normal, 1 no title, 2 no frame, 3 no input) and theme, as set by setStyle */
    private int mStyle = 0;
    private int mTheme = 0;
    /** the dialog (getDialog) */
    public Dialog mDialog;
    /** dismissed, shown by its owner, view destroyed, back stack id */
    public boolean mDismissed;
    public boolean mShownByMe;
    public boolean mViewDestroyed;
    public int mBackStackId = -1;

    public void setStyle(int style, int theme) {
        mStyle = style;
        if (mStyle == STYLE_NO_FRAME || mStyle == STYLE_NO_INPUT) {
            mTheme = android.R.style.Theme_Panel;
        }
        if (theme != 0) {
            mTheme = theme;
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(mActivity, mTheme);
    }

    public void show(FragmentManager manager, String tag) {
        // Only mDismissed is reset; support-v4's show also sets mShownByMe, which nothing here
        // ever sets.
        mDismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        dismissInternal(false);
    }

    /** dismiss() for false, dismissAllowingStateLoss() for true */
    public void dismissInternal(boolean allowStateLoss) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        mViewDestroyed = true;
        android.app.FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        if (mBackStackId >= 0) {
            manager.popBackStack(mBackStackId, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            mBackStackId = -1;
        } else {
            android.app.FragmentTransaction ft = manager.beginTransaction().remove(this);
            if (allowStateLoss) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        }
        FragmentManager.runPending(manager);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The dialog exists before the content view is made (MuzeiPickerDialog styles its window there).
        mDialog = onCreateDialog(savedInstanceState);
        // Every nonzero style only drops the title here; support-v4 also makes a STYLE_NO_INPUT
        // window neither focusable nor touchable.
        if (mStyle != 0) {
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Returns the fragment's own inflater; support-v4 hands back one from the dialog's
        // context, so the views take the dialog's theme.
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) {
            mDialog.setContentView(view);
        }
        mDialog.setOwnerActivity(getActivity());
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // closed by the user (Back, a button of an AlertDialog): drop the fragment too
                if (!mViewDestroyed) {
                    dismissInternal(true);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) {
            mViewDestroyed = false;
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            mViewDestroyed = true;
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
