package selrofen.jbextreme.multi.red.fragment;

/**
 * Told when an icon request starts being prepared, and handed the list of requested icons once
 * the zip is ready to send.
 */
public interface TextSink {
	public void onIconRequestStarted();
	
	public void onIconRequestReady(StringBuilder sb);
}
