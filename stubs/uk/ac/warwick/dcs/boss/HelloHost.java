// Stands in for the host's start: hands each registered staff page a GET for the person named first.
package uk.ac.warwick.dcs.boss;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ServiceLoader;

import uk.ac.warwick.dcs.boss.frontend.PageContext;
import uk.ac.warwick.dcs.boss.frontend.sites.staffpages.spi.StaffPluginPageProvider;

public class HelloHost {

	public static void main(String[] args) throws Exception {
		Writer out = new OutputStreamWriter(System.out);
		for (StaffPluginPageProvider page : ServiceLoader.load(StaffPluginPageProvider.class)) {
			page.get(new PageContext(args[0], out));
		}
	}
}
