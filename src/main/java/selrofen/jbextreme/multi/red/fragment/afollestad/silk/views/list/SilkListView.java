package selrofen.jbextreme.multi.red.fragment.afollestad.silk.views.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import selrofen.jbextreme.multi.red.fragment.afollestad.silk.adapters.SilkAdapter;

/**
 * ListView that only accepts SilkAdapters and passes its scroll state on to the adapter.
 */
public class SilkListView extends ListView {

	public SilkListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initScrollListener();
	}

	public SilkListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScrollListener();
	}

	public SilkListView(Context context) {
		super(context);
		initScrollListener();
	}
	
	/**
	 * Last scroll state seen. It starts at 0, so a first report of state 0 is not forwarded.
	 */
	int scrollState;
	OnSilkScrollListener scrollListener;
	
	private void initScrollListener() {
		// Installed through super's setter. This listener forwards scroll state to the adapter,
		// and the caller's listener goes through setOnSilkScrollListener instead.
		super.setOnScrollListener(new ScrollListener(this));
	}
	
	@Override
    public void setAdapter(final ListAdapter adapter) {
		// Any other adapter, including null, is rejected because ScrollListener casts the adapter
		// to SilkAdapter.
		if(!(adapter instanceof SilkAdapter))  throw new RuntimeException("The SilkListView only accepts SilkAdapters.");
		setAdapter((SilkAdapter)adapter);
	}
	
	/**
	 * Sets the SilkAdapter used by the list.
	 * @param adapter
	 */
	public void setAdapter(final SilkAdapter adapter) {
		super.setAdapter(adapter);
	}
	
	/**
	 * Sets the OnSilkScrollListener of this list.
	 * @param listener
	 */
	public void setOnSilkScrollListener(OnSilkScrollListener listener) {
		this.scrollListener = listener;
	}

}
