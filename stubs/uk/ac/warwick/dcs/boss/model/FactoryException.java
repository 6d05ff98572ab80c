// Stands in for the host's FactoryException.
package uk.ac.warwick.dcs.boss.model;

public class FactoryException extends Exception {

	public FactoryException(Throwable cause) {
		super(cause);
	}
}
