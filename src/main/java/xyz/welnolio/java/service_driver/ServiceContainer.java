/*
 * Pairs a service class with the ordered names its constructor needs, which the registry reads
 * when building it.
 */
package xyz.welnolio.java.service_driver;

import java.util.ArrayList;
import java.util.List;

public class ServiceContainer implements IServiceContainer {

	private Class serviceClass;
	private List<String> dependencies;

	public ServiceContainer(Class serviceClass) {
		// Starts with an empty ArrayList so addDependency can append.
		this(serviceClass, new ArrayList<>());
	}

	public ServiceContainer(Class serviceClass, List<String> dependencies) {
		this.serviceClass = serviceClass;
		// The list is kept as given, not copied, so later changes by the caller show here.
		this.dependencies = dependencies;
	}

	@Override
	public void setServiceClass(Class serviceClass) {
		this.serviceClass = serviceClass;
	}

	@Override
	public void setDependencies(List<String> dependencies) {
		this.dependencies = dependencies;
	}

	@Override
	public void addDependency(String name) {
		dependencies.add(name);
	}

	@Override
	public List<String> getDependencies() {
		return dependencies;
	}

	@Override
	public Class getServiceClass() {
		return serviceClass;
	}
}
