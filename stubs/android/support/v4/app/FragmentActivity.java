// Stand-in for support-v4 FragmentActivity under its full name: the same class as s.
package android.support.v4.app;

public class FragmentActivity extends s {
}
