// Stands in for the host's PageContext: the logged-in person and the writer a page renders into.
package uk.ac.warwick.dcs.boss.frontend;

import java.io.IOException;
import java.io.Writer;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;

public class PageContext {

	public interface Session {
		PersonBinding getPersonBinding();
	}

	public interface PersonBinding {
		String getChosenName();
	}

	private final String chosenName;
	private final Writer writer;

	public PageContext(String chosenName, Writer writer) {
		this.chosenName = chosenName;
		this.writer = writer;
	}

	public Session getSession() {
		return () -> () -> chosenName;
	}

	public void renderTemplate(Template template, VelocityContext context) throws IOException {
		template.merge(context, writer);
		writer.flush();
	}
}
