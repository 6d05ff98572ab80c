/*
 * Tests the hello staff page and its Example DAO against a live MySQL database, reached through
 * the stubbed host classes. Each test starts from a table holding only Ann and Bob, then either
 * renders the page for the person Cy or queries the DAO directly.
 */
package org.example.boss.plugins.hello;

import static org.junit.Assert.*;

import java.io.StringWriter;
import java.sql.ResultSet;
import java.util.ServiceLoader;

import javax.servlet.ServletException;

import org.example.boss.plugins.hello.dao.beans.Example;
import org.example.boss.plugins.hello.dao.beans.impl.MySQLExampleDAO;
import org.junit.Before;
import org.junit.Test;

import uk.ac.warwick.dcs.boss.frontend.PageContext;
import uk.ac.warwick.dcs.boss.frontend.sites.staffpages.spi.StaffPluginPageProvider;
import uk.ac.warwick.dcs.boss.model.dao.DAOFactory;

public class StaffHelloPageTest {

	private MySQLExampleDAO dao;
	private StringWriter out = new StringWriter();

	@Before
	public void setUp() throws Exception {
		// System properties outlive a single test, so the unreachable URL set by
		// getFailsWithoutDatabase must be cleared here, or DAOFactory would not fall back to its
		// default URL.
		System.clearProperty("hello.db");
		// The session calls createTable only while tableCreated() is false, so resetting this
		// first makes each setUp pass through createTable again, as needed after
		// getRendersNothingWhenQueryFails drops the table.
		MySQLExampleDAO.tableCreated = false;
		dao = (MySQLExampleDAO) new DAOFactory().getInstance().getAdditionalDAOInstance(Example.class);
		// TRUNCATE also resets MySQL's auto-increment counter, so Ann and Bob get ids 1 and 2,
		// which the id lookups below rely on.
		sql("TRUNCATE example");
		sql("INSERT INTO example (name) VALUES ('Ann'), ('Bob')");
	}

	private void sql(String sql) throws Exception {
		dao.getConnection().createStatement().executeUpdate(sql);
	}

	private void get() throws Exception {
		ServiceLoader.load(StaffPluginPageProvider.class).iterator().next().get(new PageContext("Cy", out));
	}

	@Test
	public void getGreetsAndListsNames() throws Exception {
		get();
		String page = out.toString();
		assertTrue(page, page.contains("Hello, Cy!") && page.contains("<li>Ann</li>") && page.contains("<li>Bob</li>"));
	}

	@Test
	public void getNameByIdOrNull() throws Exception {
		assertEquals("Bob", dao.getName(2L));
		assertNull(dao.getName(3L));
	}

	@Test
	public void hostCallbacksReadNewestFirst() throws Exception {
		ResultSet row = dao.getConnection().createStatement().executeQuery("SELECT e.* FROM example e ORDER BY " + dao.getMySQLSortingString());
		row.next();
		assertEquals("Bob", dao.createInstanceFromDatabaseValues("e", row).getName());
	}

	@Test
	public void getFailsWithoutDatabase() throws Exception {
		System.setProperty("hello.db", "jdbc:mysql://localhost:1/hello");
		assertEquals("dao init error", assertThrows(ServletException.class, this::get).getMessage());
	}

	@Test
	public void getRendersNothingWhenQueryFails() throws Exception {
		sql("DROP TABLE example");
		assertThrows(ServletException.class, this::get);
		// A failing query must leave the page with no partial output.
		assertEquals("", out.toString());
	}
}
