// Stands in for the host's DAOFactory: a session over one connection to the database in hello.db.
package uk.ac.warwick.dcs.boss.model.dao;

import java.sql.DriverManager;
import java.sql.SQLException;

import uk.ac.warwick.dcs.boss.model.FactoryException;

public class DAOFactory {

	public IDAOSession getInstance() throws FactoryException {
		try {
			return new IDAOSession(DriverManager.getConnection(System.getProperty("hello.db",
					"jdbc:mysql://localhost/hello?user=hello&password=hello&scrollTolerantForwardOnly=true")));
		} catch (SQLException e) {
			throw new FactoryException(e);
		}
	}
}
