// Stands in for the host's IDAOSession: transactions and plugin DAOs over one connection.
package uk.ac.warwick.dcs.boss.model.dao;

import java.lang.reflect.ParameterizedType;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ServiceLoader;

import uk.ac.warwick.dcs.boss.model.dao.impl.spi.MySQLPluginEntityDAO;

public class IDAOSession {

	private final Connection connection;

	public IDAOSession(Connection connection) {
		this.connection = connection;
	}

	public void beginTransaction() throws DAOException {
		try {
			connection.setAutoCommit(false);
		} catch (SQLException e) {
			throw new DAOException("sql error", e);
		}
	}

	public void endTransaction() throws DAOException {
		try {
			connection.commit();
		} catch (SQLException e) {
			throw new DAOException("sql error", e);
		}
	}

	public void abortTransaction() {
		try {
			connection.rollback();
		} catch (SQLException e) {
		}
	}

	public MySQLPluginEntityDAO<?> getAdditionalDAOInstance(Class<?> entityClass) throws DAOException {
		for (MySQLPluginEntityDAO<?> dao : ServiceLoader.load(MySQLPluginEntityDAO.class)) {
			if (((ParameterizedType) dao.getClass().getGenericSuperclass()).getActualTypeArguments()[0] == entityClass) {
				dao.setConnection(connection);
				if (!dao.tableCreated()) {
					dao.createTable();
				}
				return dao;
			}
		}
		throw new DAOException("no dao for " + entityClass, null);
	}
}
