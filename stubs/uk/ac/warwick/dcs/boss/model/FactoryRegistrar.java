// Stands in for the host's FactoryRegistrar: makes the factory asked for.
package uk.ac.warwick.dcs.boss.model;

public class FactoryRegistrar {

	public static Object getFactory(Class<?> factoryClass) throws FactoryException {
		try {
			return factoryClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new FactoryException(e);
		}
	}
}
