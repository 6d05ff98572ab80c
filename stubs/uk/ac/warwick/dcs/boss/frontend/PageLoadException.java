// Stands in for the host's PageLoadException.
package uk.ac.warwick.dcs.boss.frontend;

public class PageLoadException extends Exception {

	public PageLoadException(Throwable cause) {
		super(cause);
	}
}
