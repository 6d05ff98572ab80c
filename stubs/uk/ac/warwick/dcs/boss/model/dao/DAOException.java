// Stands in for the host's DAOException.
package uk.ac.warwick.dcs.boss.model.dao;

public class DAOException extends Exception {

	public DAOException(String message, Throwable cause) {
		super(message, cause);
	}
}
