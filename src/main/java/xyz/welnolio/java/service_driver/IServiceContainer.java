package xyz.welnolio.java.service_driver;

import java.util.List;

/**
 * Pairs a service class with ordered dependency names; that order is the constructor parameter
 * order used by ServiceRegistry.loadService.
 */
public interface IServiceContainer {

	/**
	 * Set the class of the service
	 * @param service The class of the service
	 */
	public void setServiceClass(Class service);

	/**
	 * Set the dependencies of the service
	 * @param dependencies List of dependencies
	 */
	public void setDependencies(List<String> dependencies);

	/**
	 * Add a dependency to the service
	 * @param dependency Name of the dependency
	 */
	public void addDependency(String dependency);

	/**
	 * Get the dependencies of the service
	 * @return List of dependencies
	 */
	public List<String> getDependencies();

	/**
	 * Get the class of the service
	 * @return The class of the service
	 */
	public Class getServiceClass();

}
