// Stands in for the host's MySQLPluginEntityDAO: a plugin's DAO over the session's connection.
package uk.ac.warwick.dcs.boss.model.dao.impl.spi;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

import uk.ac.warwick.dcs.boss.model.dao.DAOException;

public abstract class MySQLPluginEntityDAO<E> {

	protected Connection connection;

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	public abstract void createTable() throws DAOException;

	public abstract E createInstanceFromDatabaseValues(String tableAlias, ResultSet databaseValues) throws SQLException, DAOException;

	public abstract Collection<String> getDatabaseFieldNames();

	public abstract Collection<Object> getDatabaseValues(E entity);

	public abstract String getMySQLSortingString();

	public abstract String getTableName();

	public abstract boolean tableCreated();
}
