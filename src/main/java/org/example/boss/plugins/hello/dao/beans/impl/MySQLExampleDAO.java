/*
 * Maps Example beans to a MySQL table named example, with an auto-increment id and a name column,
 * and adds two direct queries. The inherited plugin DAO base drives the generic parts: createTable
 * builds the table, tableCreated reports whether that worked, and the field-name and value lists
 * make name the single stored column. getName and getNames query the connection directly.
 */
package org.example.boss.plugins.hello.dao.beans.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Vector;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.example.boss.plugins.hello.dao.beans.Example;

import uk.ac.warwick.dcs.boss.model.dao.DAOException;
import uk.ac.warwick.dcs.boss.model.dao.impl.spi.MySQLPluginEntityDAO;

public class MySQLExampleDAO extends MySQLPluginEntityDAO<Example>{

	/**
	 * Static, so one flag is shared by all instances; it is set true only after the CREATE
	 * statement runs and false when it fails.
	 */
	public static boolean tableCreated = false;

	@Override
	public void createTable() throws DAOException {
		try(Statement statement = connection.createStatement()){
			StringBuilder sqlQuery = new StringBuilder();
			sqlQuery.append("CREATE TABLE IF NOT EXISTS example ( ");
			sqlQuery.append(" id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, ");
			sqlQuery.append("  name VARCHAR(64) NOT NULL ");
			sqlQuery.append(") ENGINE=InnoDB");
			String sql = sqlQuery.toString();
			Logger.getLogger("mysql").log(Level.TRACE, "Executing: " + sql);
			statement.executeUpdate(sql);
			tableCreated = true;
		} catch(SQLException e){
			tableCreated = false;
			throw new DAOException("sql error", e);
		}
	}

	@Override
	public Example createInstanceFromDatabaseValues(String tableAlias, ResultSet databaseValues) throws SQLException, DAOException {
		Example ex = new Example();		
		// The column is read as alias.name, so the caller's query must qualify columns by the
		// table alias; id is not copied into the bean.
		ex.setName(databaseValues.getString(tableAlias + ".name"));
		return ex;
	}

	@Override
	public Collection<String> getDatabaseFieldNames() {
		Vector<String> fieldNames = new Vector<String>();
		fieldNames.add("name");
		return fieldNames;
	}

	@Override
	public Collection<Object> getDatabaseValues(Example entity) {
		// Values must come in the same order as getDatabaseFieldNames, here one element each.
		Vector<Object> output = new Vector<Object>();
		output.add(entity.getName());
		return output;
	}

	@Override
	public String getMySQLSortingString() {
		// Since id auto-increments, this puts the newest rows first.
		return "id DESC";
	}

	@Override
	public String getTableName() {
		return "example";
	}

	@Override
	public boolean tableCreated() {
		return tableCreated;
	}
	
	public String getName(Long id) throws DAOException{
		try (PreparedStatement check = this.getConnection().prepareStatement("SELECT name FROM example WHERE id=?")) {
			check.setLong(1, id);
			Logger.getLogger("mysql").log(Level.TRACE, "Executing: " + check);
			ResultSet rs = check.executeQuery();
			String retval = null;
			// If no row has the id, null is returned.
			if (rs.first()) {
				retval = rs.getString(1);
			}
			rs.close();
			check.close();
			return retval;
		} catch (SQLException e) {
			throw new DAOException("sql error", e);
		}			
	}
	
	public Collection<String> getNames() throws DAOException{
		try (PreparedStatement check = this.getConnection().prepareStatement("SELECT name FROM example")) {
			Logger.getLogger("mysql").log(Level.TRACE, "Executing: " + check);
			ResultSet rs = check.executeQuery();
			Collection<String> retval = new LinkedList<String>();
			// An empty table gives an empty list, not null; with no ORDER BY, the order is
			// whatever the database returns.
			while(rs.next()){
				retval.add(rs.getString(1));
			}
			rs.close();
			check.close();
			return retval;
		} catch (SQLException e) {
			throw new DAOException("sql error", e);
		}			
	}
	
}
