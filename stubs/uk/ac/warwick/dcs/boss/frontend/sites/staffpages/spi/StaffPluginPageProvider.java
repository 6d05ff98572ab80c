// Stands in for the host's StaffPluginPageProvider: loads the page's template and hands it a GET.
package uk.ac.warwick.dcs.boss.frontend.sites.staffpages.spi;

import java.io.IOException;

import javax.servlet.ServletException;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;

import uk.ac.warwick.dcs.boss.frontend.PageContext;
import uk.ac.warwick.dcs.boss.frontend.PageLoadException;

public abstract class StaffPluginPageProvider {

	private final Template template;

	public StaffPluginPageProvider(String templateName) throws PageLoadException {
		try {
			VelocityEngine engine = new VelocityEngine();
			engine.setProperty("resource.loader", "class");
			engine.setProperty("class.resource.loader.class", ClasspathResourceLoader.class.getName());
			engine.init();
			template = engine.getTemplate(templateName + ".vm");
		} catch (Exception e) {
			throw new PageLoadException(e);
		}
	}

	public abstract String getName();

	protected abstract void handleGet(PageContext pageContext, Template template, VelocityContext templateContext) throws ServletException, IOException;

	protected abstract void handlePost(PageContext pageContext, Template template, VelocityContext templateContext) throws ServletException, IOException;

	public void get(PageContext pageContext) throws ServletException, IOException {
		handleGet(pageContext, template, new VelocityContext());
	}
}
