package xyz.welnolio.java.service_driver;

import java.util.List;

/**
 * Dependency names starting with "@" refer to registered variables; all others refer to services.
 * In ServiceRegistry, registering a name again replaces the earlier entry.
 */
public interface IServiceRegistry {

	/**
	 * Register a new service to the registry
	 *
	 * @param name Name of the service
	 * @param service Service to register
	 */
	public void registerService(String name, Class service);

	/**
	 * Register a new service to the registry
	 *
	 * @param name Name of the service
	 * @param service Service to register
	 * @param dependencies List of dependencies
	 */
	public void registerService(String name, Class service, List<String> dependencies);

	/**
	 * Register a new variable to the registry
	 * A variable can be used to store any value
	 * Example: Integer, String, etc.
	 *
	 * @param name Name of the variable
	 * @param value Value of the variable
	 */
	public void registerVariable(String name, Object value);

	/**
	 * Set the service
	 * @param name name
	 * @param service service
	 */
	public void setService(String name, IService service);

	/**
	 * Load the service
	 * @param name Name of the service
	 */
	public void loadService(String name);

	/**
	 * Get the service
	 * @param name Name of the service
	 */
	public IService getService(String name);

}
