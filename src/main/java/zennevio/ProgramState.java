package zennevio;

/**
 * What the main window has done so far in this run.
 */
public class ProgramState {

	boolean coverAdded;
	boolean imagesAdded;
	/**
	 * Starts as "" rather than null.
	 */
	String template_name = "";
}
