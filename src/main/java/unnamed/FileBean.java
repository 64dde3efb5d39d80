/*
 * Mutable holder pairing a path string with an int icon id; toString prints both.
 */
package unnamed;

public class FileBean {

	public String path;
	public int iconId;

	public FileBean(String path, int iconId) {
		this.path = path;
		this.iconId = iconId;
	}

	@Override
	public String toString() {
		return "FileBean{path='" + path + "', iconId=" + iconId + "}";
	}

}
