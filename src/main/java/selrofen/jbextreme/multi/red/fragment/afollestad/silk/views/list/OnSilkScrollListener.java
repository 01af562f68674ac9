/*
 * Interface with no methods that SilkListView stores as its scroll listener.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.silk.views.list;

public abstract interface OnSilkScrollListener {
}
