package net.sf.norteto.model.shared;

/**
 * String helpers that run on the client and on the server.
 */
public class StringUtilsShared {

	/**
	 * Takes the value out of its instance name: {"person":{"id":1}} gives {"id":1}.
	 */
	public static String removeInstanceName(String content) {
		return content.substring(content.indexOf(':') + 1, content.lastIndexOf('}')).trim();
	}
}
