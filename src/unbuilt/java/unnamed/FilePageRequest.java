/*
 * A PageRequest subtype that passes its two ints and file handle straight through.
 */
package unnamed;

public final class FilePageRequest extends PageRequest {
	public FilePageRequest(int i, int i2, FileHandle fileHandle) {
		super(i, i2, fileHandle);
	}
}
