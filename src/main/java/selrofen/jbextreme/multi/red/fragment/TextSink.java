package selrofen.jbextreme.multi.red.fragment;

/**
 * Implementations append their text to the caller's builder. refresh2 takes no arguments.
 */
public interface TextSink {
	public void refresh2();
	
	public void appendInfo(StringBuilder sb);
}
