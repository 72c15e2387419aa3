/**
 * Returns the text after key plus one separator character, up to the next '#'. For "name=Bob#x"
 * with key "name", the text runs from index 5 to 8, giving "Bob". A missing key throws
 * IllegalArgumentException.
 */
public class Parsing {

	public String parseString(String serverString, String key){
		serverString = serverString.trim();
		key = key.trim();
		int initialLocation = serverString.indexOf(key);
		if (initialLocation == -1) {
			throw new IllegalArgumentException(key);
		}
		initialLocation = initialLocation + key.length()+1;
		int endLocation = serverString.indexOf("#", initialLocation);
		return (serverString.substring(initialLocation, endLocation));
	}
}
