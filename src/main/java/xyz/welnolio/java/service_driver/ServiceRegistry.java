/*
 * Builds services by name from registered classes, resolving each one's constructor arguments from
 * a dependency list of other service names and "@"-prefixed variable names. loadService walks that
 * list, loading missing services recursively before their dependents, then calls the class's
 * public constructor whose parameter types match the resolved arguments. Built or directly set
 * instances are cached in a shared map that getService reads.
 */
package xyz.welnolio.java.service_driver;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceRegistry implements IServiceRegistry {

	/**
	 * Built instances by name; filled by loadService or setService.
	 */
	private HashMap<String, IService> services = new HashMap<>();
	/**
	 * Class and dependency list per name; registering the same name again replaces the earlier
	 * entry.
	 */
	private HashMap<String, IServiceContainer> registeredServices = new HashMap<>();
	private HashMap<String, Object> variables = new HashMap<>();

	@Override
	public void registerService(String name, Class service) {
		registeredServices.put(name, new ServiceContainer(service));
	}

	@Override
	public void registerService(String name, Class service, List<String> dependencies) {
		registeredServices.put(name, new ServiceContainer(service, dependencies));
	}

	@Override
	public void registerVariable(String name, Object value) {
		variables.put(name, value);
	}

	@Override
	public void setService(String name, IService service) {
		services.put(name, service);
	}

	@Override
	public void loadService(String name) {
		// An unregistered name returns without storing anything.
		if (registeredServices.get(name) == null) {
			return;
		}

		Class serviceClass = registeredServices.get(name).getServiceClass();
		List<String> dependencyNames = registeredServices.get(name).getDependencies();
		ArrayList<Object> dependencies = new ArrayList<>();
		ArrayList<Class> dependencyTypes = new ArrayList<>();

		for (String dependency : dependencyNames) {

			if (dependency.startsWith("@")) { // Variable
				Object variable = variables.get(dependency.substring(1));
				if (variable == null) {
					// A missing variable is skipped, so the constructor is looked up with one
					// fewer argument.
					continue;
				} else {
					dependencies.add(variable);
					// Matching uses each argument's runtime class exactly: an Integer variable
					// finds only a constructor parameter declared Integer, not int or Number.
					dependencyTypes.add(variable.getClass());
				}
			} else { // Service

				// Service dependencies are built first, recursively, in list order. A dependency that is
				// unregistered or fails to build leaves nothing stored under name.
				if (getService(dependency) == null) { // Load dependency
					loadService(dependency);
				}

				IService requiredService = getService(dependency);
				if (requiredService == null) {
					return;
				}
				dependencies.add(requiredService);
				dependencyTypes.add(requiredService.getClass());
			}

		}

		try {
			IService service = (IService) serviceClass.getConstructor(dependencyTypes.toArray(new Class[dependencyTypes.size()])).newInstance(dependencies.toArray(new Object[dependencies.size()]));
			services.put(name, service);
		} catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
			// On failure nothing is stored under name, and callers see null from getService.
			e.printStackTrace();
		}

	}

	@Override
	public IService getService(String name) {
		// Returns null for names not yet loaded or set; it never triggers loading.
		return services.get(name);
	}
}
