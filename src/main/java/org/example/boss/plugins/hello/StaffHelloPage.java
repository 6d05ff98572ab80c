/*
 * Serves a staff page that greets the logged-in person by their chosen name and lists every name
 * stored in the example table. On GET it puts the greeting into the Velocity context, gets a DAO
 * session from the registered factory, reads the names inside a transaction through the plugin's
 * MySQL DAO, and then renders the template. POST does nothing.
 */
package org.example.boss.plugins.hello;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.example.boss.plugins.hello.dao.beans.Example;
import org.example.boss.plugins.hello.dao.beans.impl.MySQLExampleDAO;

import uk.ac.warwick.dcs.boss.frontend.PageContext;
import uk.ac.warwick.dcs.boss.frontend.PageLoadException;
import uk.ac.warwick.dcs.boss.frontend.sites.staffpages.spi.StaffPluginPageProvider;
import uk.ac.warwick.dcs.boss.model.FactoryException;
import uk.ac.warwick.dcs.boss.model.FactoryRegistrar;
import uk.ac.warwick.dcs.boss.model.dao.DAOException;
import uk.ac.warwick.dcs.boss.model.dao.DAOFactory;
import uk.ac.warwick.dcs.boss.model.dao.IDAOSession;

public class StaffHelloPage extends StaffPluginPageProvider {

	public StaffHelloPage() throws PageLoadException{
		super("plugin_staff_hello");
	}

	@Override
	public String getName(){
		return "stupid_hello";
	}

	@Override
	protected void handleGet(PageContext pageContext, Template template, VelocityContext templateContext) throws ServletException, IOException {
		templateContext.put("greet", pageContext.getSession().getPersonBinding().getChosenName());
		IDAOSession session;	
		try {
			DAOFactory daoFactory = (DAOFactory) FactoryRegistrar.getFactory(DAOFactory.class);
			session = daoFactory.getInstance();
		} catch (FactoryException e) {
			// A factory failure ends the request here, before any transaction is opened.
			throw new ServletException("dao init error", e);
		}
		try{
			session.beginTransaction();
			// The cast assumes the extra DAO registered for Example is this MySQL class, because
			// getNames exists only there.
			MySQLExampleDAO exampleDao = (MySQLExampleDAO)session.getAdditionalDAOInstance(Example.class);
			Collection<String> names = exampleDao.getNames();
			templateContext.put("names", names);
			session.endTransaction();
		} catch (DAOException e) {
			// Aborting before rethrowing keeps the session from being left mid-transaction, and
			// the template is not rendered.
			session.abortTransaction();
			throw new ServletException();
		}
		pageContext.renderTemplate(template, templateContext);
	}

	@Override
	protected void handlePost(PageContext pageContext, Template template, VelocityContext templateContext) throws ServletException, IOException {
		
	}
}
